package com.quavovik.electronic.ui.home;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.api.data.vo.HealthLiveData;
import com.quavovik.electronic.api.data.vo.step.StepBaseVo;

/**
 * Holds step (or kcal) data for one step vo, recomputed from the health records of the asked
 * time range, and the texts of the bar the user selected.
 */
public class StepsViewModel extends ViewModel {
    private final HealthLiveData<StepBaseVo> voLiveData;
    public MutableLiveData<String> timeIntervalLiveData = new MutableLiveData<>();
    public MutableLiveData<String> timeIntervalStepLiveData = new MutableLiveData<>();

    public StepsViewModel(StepBaseVo vo) {
        voLiveData = new HealthLiveData<>(vo);
    }

    public HealthLiveData<StepBaseVo> getVo() {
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

    /** Builds the asked class (StepsViewModel or a subclass taking a StepBaseVo) on the given vo. */
    public static class Factory implements ViewModelProvider.Factory {
        private final StepBaseVo baseVo;

        public Factory(StepBaseVo baseVo) {
            this.baseVo = baseVo;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                return modelClass.getConstructor(StepBaseVo.class).newInstance(baseVo);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
            }
        }
    }
}
