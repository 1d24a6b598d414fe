package com.quavovik.electronic.ui.device;

import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.device.health.SleepDetection;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.game.GameApiManager;

/**
 * Raise to wake: off, all day or between a start and an end time. The watch keeps the mode and the
 * window as a health setting and the on/off flag, which the More screen's switch also sets, as the
 * app's own packet: the flag off shows off whatever the mode, on with mode off shows all day.
 */
public class LiftWristDetectionFragment extends SwitchSettingFragment {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GameApiManager mGameApiManager = GameApiManager.getInstance();
    private Boolean mOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lift_wrist_detection;
    }

    @Override
    protected int func() {
        return HealthSettingInfo.LIFT_WRIST_DETECTION;
    }

    @Override
    protected int titleId() {
        return R.string.bright_screen;
    }

    @Override
    protected SleepDetection setting(HealthSettingInfo info) {
        SleepDetection d = info.getLiftWristDetection();
        if (Boolean.FALSE.equals(mOpen)) {
            d.setStatus(SleepDetection.STATUS_CLOSE);
        } else if (Boolean.TRUE.equals(mOpen) && d.getStatus() == SleepDetection.STATUS_CLOSE) {
            d.setStatus(SleepDetection.STATUS_ALL_DAY);
        }
        return d;
    }

    @Override
    protected void load() {
        mGameApiManager.readLiftWristOpen(open -> mHandler.post(() -> {
            if (!isFragmentValid()) return;
            mOpen = open;
            super.load();
        }));
    }

    @Override
    protected void onChange(int status) {
        mOpen = status != SleepDetection.STATUS_CLOSE;
        mGameApiManager.setLiftWristOpen(mOpen, result -> mHandler.post(() -> {
            if (Boolean.TRUE.equals(result) || !isFragmentValid()) return;
            showToast(R.string.ai_operation_failed);
            load();
        }));
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
