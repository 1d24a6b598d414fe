package com.quavovik.electronic.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

/**
 * Activity that shows getLayoutId(), binds its @BindView fields and then calls init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /**
     * Shows the fragment of the given class name in the container, in place of what it held. A
     * fragment already added under that name is reused; data, when not null, becomes the
     * arguments of a new one.
     */
    public void replaceFragment(@IdRes int containerId, String fragmentName, Bundle data) {
        if (fragmentName == null || isFinishing() || isDestroyed()) return;
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(fragmentName);
        if (fragment == null) {
            fragment = fm.getFragmentFactory().instantiate(getClassLoader(), fragmentName);
            if (data != null) fragment.setArguments(data);
        }
        fm.beginTransaction().replace(containerId, fragment, fragmentName).commitAllowingStateLoss();
    }

    public void showToast(@StringRes int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Lets a screen take over the back key while intercept() returns true.
     */
    public interface OnBackPressIntercept {
        boolean intercept();

        void handleOnBackPressed();
    }
}
