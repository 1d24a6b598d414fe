/*
 * Builds a health record from one risk value, stores it through the health DAO, and reports
 * progress through the OpStatus LiveData. save posts START, then SUCCESS or ERROR depending on
 * whether the insert throws, and screens observe OpStatus to react. syns prepares a file transfer
 * task for the chosen target device. Factory lets a ViewModelProvider create this model.
 */
package com.quavovik.electronic.ui.user;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.util.DeviceChoseUtil;
import com.jieli.jl_rcsp.task.TaskListener;
import com.jieli.jl_rcsp.task.TransferTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.ui.model.WatchViewModel;

import java.util.Calendar;

public class IllustratedViewModel extends WatchViewModel {
    private final String TAG = getClass().getSimpleName();

    /**
     * These codes are the values posted to OpStatus.
     */
    public final static int OP_STATE_START   =0;      //开始
    public final static int OP_STATE_FINISH  =1;      //完成
    public final static int OP_STATE_SUCCESS =2;      //保存成功
    public final static int OP_STATE_ERROR   =3;      //保存出错

    /**
     * Values are set with postValue, so save may run off the main thread, and observers may see
     * only the last of several quick posts.
     */
    public MutableLiveData<Integer> OpStatus = new MutableLiveData<>();

    /**
     * 从手表同步数据
     */
    public void syns() {
        SDCardBean targetDev = DeviceChoseUtil.getTargetDev();

        // With no chosen device, nothing is built.
        if (targetDev==null) return;

        TransferTask.Param par = new TransferTask.Param();
        par.devHandler = targetDev.getDevHandler();
        par.useFlash   = true;

        TransferTask transferTask=new TransferTask(mWatchManager, "需要传输的文件路径", par);
        transferTask.setListener(new TaskListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onCancel(int reason) {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void refresh(Long id, long start_time, long end_time){

    }

    public void save(Long id, long start_time, int risk){


        // START is posted before any database work, so observers can show progress first.
        OpStatus.postValue(OP_STATE_START);
        HealthEntity healthEntity=new HealthEntity();
        healthEntity.setUid(id);
        healthEntity.setSync(false);
        healthEntity.setSpace((byte) 5);
        // Dividing twice makes the id count whole minutes, so 90,000 ms gives id 1 and two saves
        // in the same minute share an id.
        healthEntity.setId(start_time/1000/60);//分钟级别唯一
        healthEntity.setTime(start_time);
        healthEntity.setVersion((byte)0);
        healthEntity.setDataSource((byte)1);
        healthEntity.setType((byte)3);

        // Byte 0 holds 0x3, bytes 1-4 the date, 7-8 and 11-14 the fixed fields set below, and
        // bytes 15-302 the risk value. Bytes 5, 6, 9 and 10 stay zero.
        byte[] data = new byte[303];

        data[0]=0x3;
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(start_time);

        int year  = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        int month = c.get(Calendar.MONTH)+1;
        int day   = c.get(Calendar.DAY_OF_MONTH);
        byte[] yearBytes = CHexConver.int2byte2(year);
        data[1]=yearBytes[0];
        data[2]=yearBytes[1];
        data[3]=(byte)month;
        data[4]=(byte)day;
        data[7]=(byte)0;
        data[8]=(byte)5;
        int hour=c.get(Calendar.HOUR_OF_DAY);
        int min = c.get(Calendar.MINUTE);

        data[11]=(byte)hour;
        data[12]=(byte)min;
        // The value 288 matches the number of bytes filled below, since 303 minus 15 is 288.
        byte[] countBytes = CHexConver.int2byte2(288);
        data[13]=countBytes[0];
        data[14]=countBytes[1];
        // The cast keeps only the low 8 bits, so a risk of 300 is stored as 44.
        for(int i=15;i<303;i++)
            data[i]=(byte)risk;

        healthEntity.setData(data);

        HealthDao healthDao =  TmApiManager.getInstance().getDbManager().getHealthDao();

        try {
            healthDao.insert(healthEntity);

            Log.i(TAG, "save==");
            OpStatus.postValue(OP_STATE_SUCCESS);



        }
        catch(Exception e){

            // Any exception from the insert ends in ERROR and is not passed on to the caller.
            Log.i(TAG, "save error");
            OpStatus.postValue(OP_STATE_ERROR);

        }

    }

    public static class Factory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The requested class is ignored and the cast is unchecked, so this factory always
            // returns an IllustratedViewModel.
            return (T) new IllustratedViewModel();
        }
    }
}
