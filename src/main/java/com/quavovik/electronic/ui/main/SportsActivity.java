/*
 * Hosts a single fragment chosen by class name. The static start methods put the fragment's
 * canonical class name and an optional Bundle into an Intent, and onCreate or onNewIntent reads
 * them back and calls reloadFragment, which builds that class by reflection and swaps it into
 * R.id.cl_content. A process-wide map throttles repeated starts of the same fragment class to one
 * per second and is emptied when any instance is destroyed. A missing name finishes the activity
 * in onCreate, onStart and onNewIntent, and activity results are passed on to whichever hosted
 * fragments are visible.
 */
package com.quavovik.electronic.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.base.BaseActivity;
import com.quavovik.electronic.base.NetWorkViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SportsActivity extends AppCompatActivity {
    /**
     * Extra keys written by the start methods and read by the lifecycle callbacks; the value
     * stored under FRAGMENT_TAG, the canonical class name, is also used as the fragment manager
     * tag in reloadFragment.
     */
    public static final String FRAGMENT_TAG = "fragment_tag";
    public static final String FRAGMENT_DATA = "fragment_data";

    private static String TAG = SportsActivity.class.getSimpleName();

    protected NetWorkViewModel mNetWorkViewModel;

    /**
     * 最小启动间隔时间
     */
    private static final long MIN_START_SPACE_TIME = 1000L;
    /**
     * Static, so shared by every caller in the process: maps a canonical class name to the last
     * time in milliseconds a start for it was allowed. Entries are never removed one by one;
     * onDestroy clears the whole map.
     */
    private static final Map<String, Long> fastClickLimit = new HashMap<>();
    /**
     * Set through setOnBackPressIntercept; onCreate registers a back callback only if this is
     * non-null and intercept() returns true at that moment.
     */
    private BaseActivity.OnBackPressIntercept mOnBackPressIntercept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout from getLayoutId must contain R.id.cl_content, because reloadFragment adds
        // the fragment into that container.
        setContentView(getLayoutId());

        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .autoNavigationBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();

        String fragmentName = getIntent().getStringExtra(FRAGMENT_TAG);
        if (fragmentName == null) {//没有设置Fragment Name，直接关闭此Activity
            // The return is needed because finish() does not stop the rest of onCreate from
            // running.
            finish();
            return;
        }
        // Read as a Parcelable because the start methods store the Bundle with putExtra; it is
        // null when no data was passed.
        Bundle fragmentData = getIntent().getParcelableExtra(FRAGMENT_DATA);
        reloadFragment(R.id.cl_content, fragmentName, fragmentData);

        Log.i(TAG, "onCreate " + fragmentName);
        if (fragmentData != null) {
            Set<String> keySet = fragmentData.keySet();
            for (String key : keySet) {
                Object s = fragmentData.get(key);
                Log.i(TAG, "onCreate " + s);
            }
        }

        // The ViewModel is created only for a subclass that implements
        // NetworkStateManager.Listener, since this class does not implement it.
        addNetWorkObserver();
        if (mOnBackPressIntercept != null) {
            if (mOnBackPressIntercept.intercept()) {
                getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        Log.i("DEMO", "onBackPressed getOnBackPressedDispatcher");
                        mOnBackPressIntercept.handleOnBackPressed();
                    }
                });
            }
        }
    }

    public void setOnBackPressIntercept(BaseActivity.OnBackPressIntercept intercept) {
        mOnBackPressIntercept = intercept;
    }

    private void addNetWorkObserver() {
        if (this instanceof NetworkStateManager.Listener) {
            mNetWorkViewModel = new ViewModelProvider(this).get(NetWorkViewModel.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, but only checks and logs
        // the extras; the fragment is not rebuilt here, so it survives a stop and start.
        String fragmentName = getIntent().getStringExtra(FRAGMENT_TAG);
        if (fragmentName == null) {//没有设置Fragment Name，直接关闭此Activity
            finish();
            return;
        }

        Log.i(TAG, "onStart " + fragmentName);
        Bundle fragmentData = getIntent().getParcelableExtra(FRAGMENT_DATA);
        if (fragmentData != null) {
            Set<String> keySet = fragmentData.keySet();
            for (String key : keySet) {
                Object s = fragmentData.get(key);
                Log.i(TAG, "onStart " + s);
            }
        }
    }


    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent here and in later onStart calls sees the new
        // extras; the hosted fragment is then replaced with the one this Intent names.
        setIntent(intent);
        String fragmentName = getIntent().getStringExtra(FRAGMENT_TAG);
        if (fragmentName == null) {//没有设置Fragment Name，直接关闭此Activity
            finish();
            return;
        }

        Log.i(TAG, "onNewIntent " + fragmentName);
        Bundle fragmentData = getIntent().getParcelableExtra(FRAGMENT_DATA);
        if (fragmentData != null) {
            Set<String> keySet = fragmentData.keySet();
            for (String key : keySet) {
                Object s = fragmentData.get(key);
                Log.i(TAG, "onNewIntent " + s);
            }
        }

        reloadFragment(R.id.cl_content, fragmentName, fragmentData);
    }

    /*启动一个无参数的 Fragment*/
    public static void startContentActivity(Context context, Class<?> fragmentClass) {
        startContentActivity(context, fragmentClass, null);
    }


    public static void startContentActivity(Context context, Class<?> fragmentClass, Bundle data) {
        if (context == null) {
            return;
        }
        // The call returns without starting anything when fastStart rejects the class; the
        // canonical class name becomes both the extra and the throttle key.
        if (fastStart(fragmentClass.getCanonicalName())) {
            return;
        }
        Intent intent = new Intent(context, SportsActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentClass.getCanonicalName());
        intent.putExtra(FRAGMENT_DATA, data);
        context.startActivity(intent);

        Log.i("SyncSportsStatusTask", "to open");
    }

    /**
     * Same Intent as above, but the result goes back to the given fragment under requestCode.
     */
    public static void startContentActivityForResult(Fragment fragment, Class<?> fragmentClass, Bundle data, int requestCode) {
        if (fragment == null) {
            return;
        }
        if (fastStart(fragmentClass.getCanonicalName())) {
            return;
        }
        Intent intent = new Intent(fragment.requireContext(), SportsActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentClass.getCanonicalName());
        intent.putExtra(FRAGMENT_DATA, data);
        fragment.startActivityForResult(intent, requestCode);
    }


    public static void startContentActivityForResult(Fragment fragment, Class<?> fragmentClass, Bundle data, ActivityResultLauncher<Intent> launcher) {
        if (fragment == null) {
            return;
        }
        // A null fragment or launcher aborts before fastStart runs, so an aborted call does not
        // use up the one-second window.
        if (launcher == null) {
            return;
        }
        if (fastStart(fragmentClass.getCanonicalName())) {
            return;
        }
        Intent intent = new Intent(fragment.requireContext(), SportsActivity.class);
        intent.putExtra(FRAGMENT_TAG, fragmentClass.getCanonicalName());
        intent.putExtra(FRAGMENT_DATA, data);
        launcher.launch(intent);
    }


    /**
     * Returns true to block a start. Example: a start for X at t=5000 stores 5000; one at 5600
     * gives 600 < 1000 and is blocked without updating the stored time; one at 6000 gives 1000,
     * which is not less, so it is allowed and stores 6000. A null name is always blocked.
     */
    private static boolean fastStart(String fragmentName) {
        if (fragmentName == null) {
            return true;
        }
        Map<String, Long> fastClickLimit = SportsActivity.fastClickLimit;
        // preventing double, using threshold of 1000 ms
        Long lastClickTime = fastClickLimit.get(fragmentName);
        long nowTime = System.currentTimeMillis();
        if (lastClickTime != null && nowTime - lastClickTime < MIN_START_SPACE_TIME) {
            return true;
        }
        fastClickLimit.put(fragmentName, nowTime);

        return false;
    }


    public void reloadFragment(@IdRes int contentId, String fragmentName, Bundle fragmentData) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentName);

        // Always tries to build a fresh instance by reflection, which needs a public no-argument
        // constructor; if loading or instantiation throws, the exception is printed and the
        // fragment found by tag, or null, is kept.
        try {
            Class.forName(fragmentName);
            Class<?> fragmentClass = Class.forName(fragmentName);
            fragment = (Fragment) fragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("SyncSportsStatusTask", "fragment is null " + (fragment == null));

        if (fragment != null) {
            // 对于在 Activity（Fragment）中添加的 Fragment 可以直接通过 getArguments 方法获取传递的数据。
            ArrayList<Fragment> fragments = new ArrayList<>(getSupportFragmentManager().getFragments());
            // All fragments now in the manager are removed in the same transaction as the add, so
            // the new fragment replaces every one of them.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            for (Fragment item : fragments) {
                ft.remove(item);
            }
            // Without data the fragment's arguments are left unchanged; they must be set before
            // the add is committed.
            if (fragmentData != null) {
                fragment.setArguments(fragmentData);
            }

            // Runs the transaction at once rather than queuing it, and does not throw when the
            // activity's state has already been saved.
            ft.add(contentId, fragment, fragmentName).commitNowAllowingStateLoss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to every hosted fragment that is visible; hidden ones do not get it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Every finish, including the early ones for a missing fragment name, plays this slide
        // animation pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    protected int getLayoutId() {
        return R.layout.activity_content_yellow;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared map after any instance is destroyed lets every fragment class be
        // started again at once, not only the one this instance hosted.
        fastClickLimit.clear();
    }

    public interface OnBackPressIntercept {
        boolean intercept();

        void handleOnBackPressed();
    }
}
