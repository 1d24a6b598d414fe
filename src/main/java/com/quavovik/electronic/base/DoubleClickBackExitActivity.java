package com.quavovik.electronic.base;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;

import com.quavovik.electronic.R;

/**
 * A root screen that leaves the app only when back is pressed twice within two seconds; the first
 * press shows a hint.
 */
public abstract class DoubleClickBackExitActivity extends BaseActivity {
    private static final long EXIT_INTERVAL = 2000;
    private long mLastBackTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                long now = SystemClock.elapsedRealtime();
                if (now - mLastBackTime > EXIT_INTERVAL) {
                    mLastBackTime = now;
                    showToast(R.string.double_tap_to_exit);
                } else {
                    finishAffinity();
                }
            }
        });
    }
}
