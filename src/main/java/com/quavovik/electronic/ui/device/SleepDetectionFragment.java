package com.quavovik.electronic.ui.device;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.model.device.health.SedentaryReminder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.model.HealthSettingsViewModel;

/**
 * Sleep detection on the watch: off or on (status 0 or 1, as the health settings list shows it).
 */
public class SleepDetectionFragment extends SwitchSettingFragment {
    private HealthSettingsViewModel mViewModel;
    private SedentaryReminder mSleepDetection;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_detection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HealthSettingsViewModel.class);
        initSwitchPage(R.string.science_sleep);
        mViewModel.healthSettingInfoLiveData().observe(this, info -> {
            if (info == null) return;
            mSleepDetection = info.getSleepDetection();
            showStatus(mSleepDetection.getStatus() != 0);
        });
        mViewModel.requestHealthSettingInfo(252);
    }

    @Override
    protected void onSwitch(boolean open) {
        int status = open ? 1 : 0;
        if (mSleepDetection == null || mSleepDetection.getStatus() == status) return;
        int old = mSleepDetection.getStatus();
        mSleepDetection.setStatus(status);
        showStatus(open);
        mViewModel.sendSettingCmd(mSleepDetection, new OperatCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode) {
                mSleepDetection.setStatus(old);
                if (!isFragmentValid()) return;
                showStatus(old != 0);
                showToast(R.string.ai_operation_failed);
            }
        });
    }
}
