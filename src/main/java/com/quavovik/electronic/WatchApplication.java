/*
 * Sets up libraries and the app's managers at process start, and tracks whether the app is in the
 * background. onCreate creates the shared AppViewModel before calling init, because init starts
 * its listener and observes its audio data. init brings up SyncTaskManager and SyncManager before
 * prepareSyncTask, which needs SyncManager.getInstance to succeed. The background flag is set when
 * the last started activity stops, the screen turns off, or a UI-hidden memory trim arrives. It is
 * cleared when an activity starts while it is set, and each change is logged by notifyForeground
 * or notifyBackground.
 */
package com.quavovik.electronic;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import com.clj.fastble.BleManager;
import com.jieli.jl_rcsp.util.JL_Log;
import com.liulishuo.okdownload.core.Util;
import com.tencent.bugly.crashreport.CrashReport;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.util.phone.PhoneUtil;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.base.ActivityManager;
import com.quavovik.electronic.base.AppViewModel;
import com.quavovik.electronic.history.HistoryRecordManager;
import com.quavovik.electronic.service.NetStateCheckService;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.utils.LanguageUtils;

import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Acts as the ViewModelStoreOwner for app-scoped view models, using the store created in onCreate.
 */
public class WatchApplication extends Application implements ViewModelStoreOwner {
   private static final String TAG = WatchApplication.class.getSimpleName();

    /**
     * Number of started but not yet stopped activities; the start and stop callbacks keep it
     * balanced, and zero means none are visible.
     */
    private int mActivityCount = 0;

    /**
     * Starts true, so the first activity start reports foreground.
     */
    private boolean isBackground = true;

    /**
     * Static, so getAppViewModel works without a reference to the Application; it stays null until
     * onCreate assigns it.
     */
    private static AppViewModel appViewModel;

    public static AppViewModel getAppViewModel() {
        return appViewModel;
    }

    private ViewModelStore viewModelStore;

    @Override
    public void onCreate() {
        super.onCreate();

        //global shared viewmodel
        appViewModel = new AppViewModel(this);

        viewModelStore = new ViewModelStore();

        BleManager.getInstance().init(this);

        NetworkStateManager.init(this);
        //错误日志收集
        CrashHandler.getInstance().init(this);
        //错误日志收集上传腾讯
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        init();

        // Forces Chinese as both the app language and the JVM default locale, whatever the device
        // setting is.
        Locale locale = new Locale("zh");
        LanguageUtils.switchAppLanguage(this, locale, true);
        Locale.setDefault(locale);

        listenForForeground();
        listenForScreenTurningOff();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }


    private void listenForForeground() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only a start while in the background flips to foreground; further starts just
                // raise the count. Example: A starts (count 1, foreground), B starts (2), A stops
                // (1, still foreground), B stops (0, background).
                mActivityCount++;
                if (isBackground) {
                    isBackground = false;
                    notifyForeground();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mActivityCount--;
                if (mActivityCount == 0) {
                    isBackground = true;
                    notifyBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void listenForScreenTurningOff() {
        // Screen off marks the app as background even while activities are still started, so the
        // flag stays set until the next activity start.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        BroadcastReceiver mScreenOnOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                isBackground = true;
                notifyBackground();
            }
        };
        registerReceiver(mScreenOnOffReceiver, intentFilter);
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible, a second
        // background signal alongside the activity count.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            isBackground = true;
            notifyBackground();
        }
    }

    private void notifyForeground() {
        JL_Log.i(TAG, "app notifyForeground");
    }

    private void notifyBackground() {
        JL_Log.i(TAG, "app notifyBackground");
    }

    public boolean isBackground() {
        return isBackground;
    }


    private void init() {
        JL_Log.setTagPrefix("health");
        JL_Log.configureLog(getApplicationContext(), false, false);
        com.jieli.bluetooth_connect.util.JL_Log.setLog(false);
        com.jieli.jl_bt_ota.util.JL_Log.setLog(false);
        Util.enableConsoleLog();

        // SyncManager.init must come before SyncManager.getInstance below; otherwise getInstance
        // throws NullPointerException.
        TmApiManager.init(this);
        HistoryRecordManager.init(this);
        ActivityManager.init(this);
        com.jieli.component.ActivityManager.init(this);
        ServiceApiManager.init(this);

        SyncTaskManager.init(this);
        SyncManager.init(this);

        SyncManager.getInstance().prepareSyncTask();

        new NetStateCheckService();
        // Depends on appViewModel, which onCreate assigns before calling init.
        appViewModel.startListener();

        registerActivityLifecycleCallbacks(LanguageUtils.callbacks);

        BaseUnitConverter.setType(AppSettings.getInstance().getUnitType());

        AutoSize.initCompatMultiProcess(this);
        //支持 dp/sp 转换为 px
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
                                                            @Override
                                                            public void onAdaptBefore(Object target, Activity activity) {
                                                                //使用以下代码, 可以解决横竖屏切换时的屏幕适配问题
                                                                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                                                                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
                                                                //横竖屏使用不同的设计尺寸
                                                                Configuration configuration = activity.getResources().getConfiguration();
                                                                // AutoSize scales by screen width over design width,
                                                                // so a 1080 px wide portrait screen maps one design
                                                                // dp to 1080 / 375 = 2.88 px. In landscape the
                                                                // design width switches to 812.
                                                                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                                                    AutoSizeConfig.getInstance().setDesignWidthInDp(812).setDesignHeightInDp(375);
                                                                } else {
                                                                    AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(812);
                                                                }

                                                            }

                                                            @Override
                                                            public void onAdaptAfter(Object target, Activity activity) {
                                                            }
                                                        }).getUnitsManager().setSupportDP(true)
                .setSupportSP(true).setSupportSubunits(Subunits.MM);

        Log.i(TAG, "is null app=" + (AutoSizeConfig.getInstance().getApplication() == null));
        // observeForever has no lifecycle owner, so this logging observer stays registered for the
        // life of the process.
        getAppViewModel().audioLiveData.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.i(TAG, "audio=" + aBoolean);
            }
        });
        PhoneUtil.init(this);

    }

    //-------------------------------------- 以下是Log的输出配置方式 -----------------------------------------------------------
    private static void logOutputFirst(String logContent) {
        JL_Log.addLogOutput(logContent);
    }

    private static void logOutputSecond(String logContent) {
        JL_Log.addLogOutput(logContent);
    }

    //-------------------------------------------------------------------------------------------------------------


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, before onCreate, so classes in secondary dex files can load on platforms
        // without native multidex.
        MultiDex.install(this);
    }

    @Override
    protected void finalize() throws Throwable {
        JL_Log.configureLog(this, false, false);
        super.finalize();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

}
