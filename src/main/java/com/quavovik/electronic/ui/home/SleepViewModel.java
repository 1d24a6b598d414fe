package com.quavovik.electronic.ui.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.api.data.vo.HealthLiveData;
import com.quavovik.electronic.api.data.vo.sleep.SleepBaseVo;

/**
 * Holds the sleep data of one range for one sleep vo (day, week or month).
 */
public class SleepViewModel extends ViewModel {
    private final HealthLiveData<SleepBaseVo> voLiveData;

    public SleepViewModel(SleepBaseVo vo) {
        this.voLiveData = new HealthLiveData<>(vo);
    }

    public HealthLiveData<SleepBaseVo> getVo() {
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

    public static class Factory implements ViewModelProvider.Factory {
        private final SleepBaseVo baseVo;

        public Factory(SleepBaseVo baseVo) {
            this.baseVo = baseVo;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new SleepViewModel(baseVo);
        }
    }
}
