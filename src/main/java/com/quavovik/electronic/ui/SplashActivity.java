/*
 * Launch screen that routes the user onward. init drops saved fragment state, sets transparent
 * full-screen bars, observes tokenStateLiveData, then calls checkAppStatus. Without policy consent
 * it opens PolicyActivity and finishes. With consent it calls checkLogin, and after a one-second
 * delay the result opens MainActivity when true or LoginActivity when false.
 */
package com.quavovik.electronic.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseActivity;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.model.SplashViewModel;

public class SplashActivity extends BaseActivity {

    private SplashViewModel mViewModel;
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";

    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Removing the saved fragment state key stops fragments from being restored into this
        // screen after recreation.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .fullScreen(true)
                .init();
        mViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        runOnUiThread(() -> {
        });
        //跳转目标的界面
        mViewModel.tokenStateLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.i("SplashActivity", "is logined "+ aBoolean);
                Intent intent = new Intent(SplashActivity.this, aBoolean ? MainActivity.class : LoginActivity.class);
                // The 1000 ms delay keeps the splash visible before navigating and finishing.
                mUIHandler.postDelayed(() -> {
                    startActivity(intent);
                    finish();
                }, 1000);
            }
        });
        checkAppStatus();
        // When this activity is brought to the front of an existing task, it finishes right away.
        // checkAppStatus has already run by then.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is removed after super has written it, so the saved bundle carries no fragment
        // state.
        if (outState != null && clearFragmentsTag()) {
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    private void checkAppStatus() {
        if (mViewModel.isAgreePolicy()) {
            mViewModel.checkLogin();
        } else {
            startActivity(new Intent(this, PolicyActivity.class));
            finish();
        }
    }

    /**
     * 是否清除碎片标签
     *
     * @return true清除，false不清除
     */
    protected boolean clearFragmentsTag() {
        // True here, so both places that check it remove the fragment state. A subclass may
        // override this.
        return true;
    }

}
