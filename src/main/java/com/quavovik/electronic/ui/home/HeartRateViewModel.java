/*
 * Holds heart-rate state: a HealthLiveData wrapping the supplied HeartRateBaseVo, which refresh
 * reloads for a user and UTC time range, plus LiveData for operation status and two time-interval
 * strings. save builds one HealthEntity for a manual reading, packs it into a fixed 303-byte
 * record, inserts it through HealthDao and posts START, then SUCCESS or ERROR, to OpStatus.
 * Instances come from the nested Factory, which passes the vo to the constructor because the class
 * has no no-argument constructor.
 */
package com.quavovik.electronic.ui.home;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.HealthLiveData;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateBaseVo;

import java.util.Calendar;

public class HeartRateViewModel extends ViewModel {
    public static final int OP_STATE_START = 0;
    public static final int OP_STATE_FINISH = 1;
    public static final int OP_STATE_SUCCESS = 2;
    public static final int OP_STATE_ERROR = 3;

    private final String TAG = getClass().getSimpleName();
    /**
     * Written with postValue, so save may run off the main thread. If START and the final state
     * are both posted before the main thread runs, observers may see only the last one.
     */
    public MutableLiveData<Integer> OpStatus = new MutableLiveData<>();
    private HealthLiveData<HeartRateBaseVo> voLiveData;
    public MutableLiveData<String> timeIntervalLiveData = new MutableLiveData<>();
    public MutableLiveData<String> timeIntervalHeartRateLiveData = new MutableLiveData<>();

    public HeartRateViewModel(HeartRateBaseVo vo) {
        this.voLiveData = new HealthLiveData<>(vo);
    }

    public HealthLiveData<HeartRateBaseVo> getVo() {
        return voLiveData;
    }

    /**
     * @param uid  用户id
     * @param startTime  UTC时间戳
     * @param endTime  UTC时间戳
     */
    public void refresh(Long uid, long startTime, long endTime){
        voLiveData.refresh(uid, startTime, endTime);
    }

    //保存手动添加的记录
    public void save(Long uid,long startTime,int heartRate){
        OpStatus.postValue(OP_STATE_START);
        HealthEntity entity = new HealthEntity(); //构造一个对象
        entity.setUid(uid); //用户id
        entity.setSync(false); //设置未同步到服务器
        entity.setSpace((byte) 5); //设置为5分钟
        // The id is the start time in whole minutes since the epoch. For example, startTime
        // 1800000 ms gives 1800000 / 1000 / 60 = 30.
        entity.setId(startTime / 1000 / 60); //记录id
        entity.setTime(startTime); //记录时间戳
        entity.setVersion((byte) 0); //设置版本号，默认0
        entity.setDataSource((byte) 1);
        entity.setType((byte) 0X03); //记住存心率的type是0x03
        //开始写数据(验真码+日期+间隔+开始时间+条数+心率数据)
        byte[] saveData=new byte[303]; //长度应该是固定的303
        saveData[0]=(byte)0X03; //验真码
        // Calendar.getInstance uses the device's default time zone, so the year, date, hour and
        // minute written below are local values even though startTime is a UTC timestamp.
        Calendar calendarTime= Calendar.getInstance(); //日历类
        calendarTime.setTimeInMillis(startTime); //指定毫秒数（即当前操作时间）
        int yyyy = calendarTime.get(Calendar.YEAR); //获取年份
        int MM = calendarTime.get(Calendar.MONTH); //获取月份
        int dd = calendarTime.get(Calendar.DAY_OF_MONTH); //获取天数
        byte[] yyyy_bytes = CHexConver.int2byte2(yyyy); //返回的是2个byte
        //写年份
        saveData[1]=yyyy_bytes[0]; //[1]放yyyy的高位byte
        saveData[2]=yyyy_bytes[1]; //[2]放yyyy的低位byte
        //写月份
        saveData[3]=(byte)(MM+1); //0表示1月，需要‘+1’
        //写天数
        saveData[4]=(byte)(dd); //天数
        //写间隔时间,跳过[5][6]位
        saveData[7]=(byte)0X00; //时间间隔的高位byte
        saveData[8]=(byte)0X05; //时间间隔的低位byte
        //写开始时间
        int h = calendarTime.get(Calendar.HOUR_OF_DAY); //小时
        int m = calendarTime.get(Calendar.MINUTE); //分钟
        saveData[11]=(byte)h; //hh数
        saveData[12]=(byte)m; //mm数
        // 288 records at the 5-minute interval written above cover 288 × 5 = 1440 minutes, one
        // full day.
        byte[] kcal_data = CHexConver.int2byte2(288); //写288条记录
        saveData[13]=kcal_data[0]; //总条数的高位byte
        saveData[14]=kcal_data[1]; //总条数的低位byte
        int num=288;
        int index=15;
        //每一条数据从index=15的位置开始，全部写入同一心率值
        for(int i=0;i<num;i++) {
            // The cast keeps only the low 8 bits, so values above 127 become negative bytes: 150
            // is stored as -106.
            saveData[index]=(byte) heartRate;
            index++;
        }
        entity.setData(saveData); //加进去

        //写入到数据库中
        HealthDao healthDao =  TmApiManager.getInstance().getDbManager().getHealthDao();
        // Any exception thrown by insert ends in OP_STATE_ERROR on OpStatus, not in a crash.
        try {
            healthDao.insert(entity);
            Log.i(TAG, "save==");
            OpStatus.postValue(OP_STATE_SUCCESS);
        } catch (Exception e) {
            Log.i(TAG, "save error");
            OpStatus.postValue(OP_STATE_ERROR);
        }

    }

    public static class Factory implements ViewModelProvider.Factory {
        private HeartRateBaseVo baseVo;

        public Factory(HeartRateBaseVo baseVo) {
            this.baseVo = baseVo;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

            // modelClass is ignored, and every request yields a HeartRateViewModel around the same
            // baseVo. So this factory must only be asked for that class, or the unchecked cast
            // fails where the result is used.
            return (T) new HeartRateViewModel(baseVo);
        }
    }
}
