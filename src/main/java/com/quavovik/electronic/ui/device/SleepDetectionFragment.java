package com.quavovik.electronic.ui.device;

import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.device.health.SleepDetection;
import com.quavovik.electronic.R;

/**
 * Sleep detection on the watch: off, all day or between a start and an end time.
 */
public class SleepDetectionFragment extends SwitchSettingFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_detection;
    }

    @Override
    protected int func() {
        return HealthSettingInfo.SLEEP_DETECTION;
    }

    @Override
    protected int titleId() {
        return R.string.science_sleep;
    }

    @Override
    protected SleepDetection setting(HealthSettingInfo info) {
        return info.getSleepDetection();
    }
}
