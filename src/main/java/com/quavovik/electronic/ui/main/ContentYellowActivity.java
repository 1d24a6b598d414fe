/*
 * Hosts a fragment named in the launch intent inside the activity_content_yellow layout, with
 * transparent system bars and dark icons. The static launchers encode the fragment's canonical
 * class name and an optional Bundle, throttle repeats through fastStart, and start the page
 * directly, for a fragment result, or via an ActivityResultLauncher. fastStart's static map is
 * this class's own, is shared by all its launchers, and is cleared when any instance is destroyed.
 */
package com.quavovik.electronic.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ContentYellowActivity extends BaseActivity {

    public static final String FRAGMENT_TAG = "fragment_tag"; //Fragment对应的TAG

    public static final String FRAGMENT_DATA = "fragment_data";

    private static final long MIN_START_SPACE_TIME = 1000L;

    /**
     * Holds, per fragment class name, the millisecond time of the last launch that was let
     * through.
     */
    private static final Map<String, Long> fastClickLimit = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_yellow;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String fragmentTag = getIntent().getStringExtra(FRAGMENT_TAG);
        // No fragment name means nothing to host, so the page closes before the bars are set up.
        if (fragmentTag == null) {
            finish();
            return;
        }

        // The optional Bundle travels as a Parcelable extra and is null when the launcher got
        // none.
        Bundle fragmentData = getIntent().getParcelableExtra(FRAGMENT_DATA);
        replaceFragment(R.id.cl_content, fragmentTag, fragmentData);

        ImmersionBar.with(this)
                .transparentNavigationBar()
                .transparentStatusBar()
                .navigationBarDarkIcon(true)
                .autoNavigationBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 打开Fragment页面,使用默认的转场动画
     *
     * @param context 上下文
     * @param cls     Fragment类
     */
    public static void startContentActivity(Context context, Class<?> cls) {
        startContentActivity(context, cls, null);
    }

    /**
     * 打开Fragment页面,使用默认的转场动画,并附带数据
     *
     * @param context 上下文
     * @param cls     Fragment类
     * @param bh      extras
     */
    public static void startContentActivity(Context context, Class<?> cls, Bundle bh) {
        if (context == null) return;
        // cls must not be null; when it has no canonical name, as with anonymous or local classes,
        // fastStart refuses the launch.
        String tag = cls.getCanonicalName();
        if (fastStart(tag)) return;

        Intent intent = new Intent(context, ContentYellowActivity.class);
        intent.putExtra(FRAGMENT_TAG, cls.getCanonicalName());
        intent.putExtra(FRAGMENT_DATA, bh);
        context.startActivity(intent);

        // The right-slide transition needs an Activity caller; any other context starts the page
        // with the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        } else if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    /**
     * 从Fragment跳转到新页面，新页面关闭后设置返回结果
     *
     * @param fragment    返回结果的Fragment
     * @param cls         Fragment类
     * @param bh          extras
     * @param requestCode 请求码
     */
    public static void startContentActivityForResult(Fragment fragment, Class<?> cls, Bundle bh, int requestCode) {
        if (fragment == null) return;
        String tag = cls.getCanonicalName();
        if (fastStart(tag)) return;

        // requireContext throws for a detached fragment, and by then fastStart has already
        // recorded the launch.
        Intent intent = new Intent(fragment.requireContext(), ContentYellowActivity.class);
        intent.putExtra(FRAGMENT_TAG, cls.getCanonicalName());
        intent.putExtra(FRAGMENT_DATA, bh);
        // The result returns to this fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 从Fragment跳转到新页面，新页面关闭后设置返回结果
     *
     * @param fragment       返回结果的Fragment
     * @param cls            Fragment类
     * @param bh             extras
     * @param activityLaunch 用于启动页面的ActivityResultLauncher
     */
    public static void startContentActivityForResult(Fragment fragment, Class<?> cls, Bundle bh, ActivityResultLauncher<Intent> activityLaunch) {
        // A null fragment or launcher ends the call quietly; otherwise the launcher delivers the
        // result.
        if (fragment == null || activityLaunch == null) return;
        String tag = cls.getCanonicalName();
        if (fastStart(tag)) return;

        Intent intent = new Intent(fragment.requireContext(), ContentYellowActivity.class);
        intent.putExtra(FRAGMENT_TAG, cls.getCanonicalName());
        intent.putExtra(FRAGMENT_DATA, bh);
        activityLaunch.launch(intent);
    }

    /**
     * 判断是否是快速启动,快速启动不再respond
     *
     * @param tag The Tag return by {@link Class#getCanonicalName()}
     * @return true if start fast, false otherwise.
     */
    private static boolean fastStart(String tag) {
        if (tag == null) return true;
        Long lastClickTime = fastClickLimit.get(tag);
        final long currentTimeMillis = System.currentTimeMillis();
        // Example: with a stamp of 8000 ms, a launch at 8999 is blocked and the stamp stays 8000,
        // while one at 9000 is allowed and becomes the new stamp.
        if (lastClickTime != null && (currentTimeMillis - lastClickTime) < MIN_START_SPACE_TIME) {
            return true;
        }
        // Blocked calls never reach this line, so only launches that happen move the window
        // forward.
        fastClickLimit.put(tag, currentTimeMillis);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The result is forwarded to every fragment that is currently visible; hidden ones do not
        // receive it.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.isVisible()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Follows super.finish so the left slide applies to this close, including the one from a
        // missing fragment name.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptying the map here lets every class be launched again at once after any instance is
        // destroyed.
        fastClickLimit.clear();
    }
}
