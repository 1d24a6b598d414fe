/*
 * Holds one HealthLiveData for a WeightBaseVo, reloaded by refresh for a user and time range. It
 * also stores a hand-entered weighing as a HealthEntity through the health DAO. save posts START
 * first and then SUCCESS or ERROR to OpStatus, so observers can track the write. The Factory
 * builds every instance on one given vo, and save reads that vo's type for the record.
 */
package com.quavovik.electronic.ui.home;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.HealthLiveData;
import com.quavovik.electronic.api.data.vo.weight.WeightBaseVo;

import java.util.Calendar;

/**
 * Holds weight data for one base vo and writes manually added weighings. The progress of save is
 * reported through OpStatus.
 */
public class WeightViewModel extends ViewModel {
    /**
     * Values posted to OpStatus. save posts START, then either SUCCESS or ERROR.
     */
    public static final int OP_STATE_START = 0;
    public static final int OP_STATE_FINISH = 1;
    public static final int OP_STATE_SUCCESS = 2;
    public static final int OP_STATE_ERROR = 3;

    private final String TAG = getClass().getSimpleName();
    /**
     * save uses postValue, so observers receive these states on the main thread even when save
     * runs elsewhere.
     */
    public MutableLiveData<Integer> OpStatus = new MutableLiveData<>();
    private final HealthLiveData<WeightBaseVo> voLiveData;

    public WeightViewModel(WeightBaseVo vo) {
        this.voLiveData = new HealthLiveData<>(vo);
    }

    public HealthLiveData<WeightBaseVo> getVo() {
        return voLiveData;
    }

    /**
     * @param uid       用户id
     * @param startTime UTC时间戳
     * @param endTime   UTC时间戳
     */
    public void refresh(Long uid, long startTime, long endTime) {
        voLiveData.refresh(uid, startTime, endTime);
    }

    /**
     * Stores one weighing of whole kilograms at time as a record the weight parser reads: mode
     * 0xFF, date, then one entry of hour, minute, length 2 and the weight (kg, hundredths 0).
     */
    public void save(Long uid, long time, int weight) {
        OpStatus.postValue(OP_STATE_START);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Bytes 5 to 10 and byte 16 are left at zero; only the header, the entry time, the length
        // and the weight are filled in.
        byte[] data = new byte[17];
        data[0] = (byte) 0xFF;
        // The year is split into two bytes by CHexConver.int2byte2, in its own byte order.
        byte[] year = CHexConver.int2byte2(calendar.get(Calendar.YEAR));
        data[1] = year[0];
        data[2] = year[1];
        // Calendar months count from 0, so January is stored as 1.
        data[3] = (byte) (calendar.get(Calendar.MONTH) + 1);
        data[4] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        data[11] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        data[12] = (byte) calendar.get(Calendar.MINUTE);
        byte[] len = CHexConver.int2byte2(2);
        data[13] = len[0];
        data[14] = len[1];
        // Only the low eight bits of the weight are kept, so whole kilograms from 0 to 255 are
        // stored as given.
        data[15] = (byte) weight;

        HealthEntity entity = new HealthEntity();
        entity.setUid(uid);
        entity.setSync(false);
        entity.setSpace((byte) 0);
        // The id is whole minutes since the epoch; for example, time 180000 gives id 3. Two saves
        // within the same minute therefore get the same id.
        entity.setId(time / 1000 / 60);
        entity.setTime(time);
        entity.setVersion((byte) 0);
        // Data source 1 marks a record as added by hand, which HeartRateAdapter.submitAdded
        // filters on.
        entity.setDataSource((byte) 1);
        entity.setType(voLiveData.getValue().getType());
        entity.setData(data);

        HealthDao healthDao = TmDataDbManager.getInstance().getHealthDao();
        // The insert runs on the calling thread. Any exception is logged and reported as ERROR
        // rather than rethrown.
        try {
            healthDao.insert(entity);
            OpStatus.postValue(OP_STATE_SUCCESS);
        } catch (Exception e) {
            Log.i(TAG, "save error", e);
            OpStatus.postValue(OP_STATE_ERROR);
        }
    }

    /**
     * The requested class is ignored; a WeightViewModel on the stored vo is always returned.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final WeightBaseVo baseVo;

        public Factory(WeightBaseVo baseVo) {
            this.baseVo = baseVo;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new WeightViewModel(baseVo);
        }
    }
}
