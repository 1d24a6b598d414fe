package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.game.GameApiManager;

/**
 * Raise to wake: off or on all day. The watch takes only the on/off flag.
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
    protected void init(Bundle savedInstanceState) {
        initSwitchPage(R.string.bright_screen);
        mGameApiManager.readLiftWristOpen(open -> mHandler.post(() -> {
            if (!isFragmentValid() || open == null) return;
            mOpen = open;
            showStatus(open);
        }));
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected void onSwitch(boolean open) {
        if (mOpen != null && mOpen == open) return;
        showStatus(open);
        mGameApiManager.setLiftWristOpen(open, result -> mHandler.post(() -> {
            if (!isFragmentValid()) return;
            if (Boolean.TRUE.equals(result)) {
                mOpen = open;
            } else {
                showStatus(mOpen != null && mOpen);
                showToast(R.string.ai_operation_failed);
            }
        }));
    }
}
