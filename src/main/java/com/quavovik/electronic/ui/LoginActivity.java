package com.quavovik.electronic.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseActivity;
import com.quavovik.electronic.ui.user.LoginByPwdFragment;

/**
 * Hosts the login screens in cl_container. It opens on the password login; the login fragments
 * switch between password and code login in the same container.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Opens the activity class from any context (a new task when the context is not an activity).
     */
    public static void startActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // After a restore the fragment manager already holds the screen that was shown.
        if (savedInstanceState == null) {
            replaceFragment(R.id.cl_container, LoginByPwdFragment.class.getCanonicalName(), null);
        }
    }
}
