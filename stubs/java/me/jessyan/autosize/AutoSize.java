// Stand-in for AndroidAutoSize (me.jessyan.autosize), written for this app: only what it calls.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Screen adaptation: as each activity is created, its and the application's DisplayMetrics are
 * set so that the design width in dp (and, for Subunits.MM, in mm) spans the screen width.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /** Starts adapting every activity created from now on; later calls do nothing. */
    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.application != null) {
            return;
        }
        Application application = (Application) context.getApplicationContext();
        config.application = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.onAdaptListener != null) {
            config.onAdaptListener.onAdaptBefore(activity, activity);
        }
        if (config.designWidthInDp > 0) {
            int screenWidth = config.screenWidth > 0 ? config.screenWidth : ScreenUtils.getScreenSize(activity)[0];
            float density = (float) screenWidth / config.designWidthInDp;
            // The user's font scale, as the unmodified system metrics show it, is kept for sp.
            DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
            float scaledDensity = density * (system.scaledDensity / system.density);
            apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, screenWidth, config);
            apply(config.application.getResources().getDisplayMetrics(), density, scaledDensity, screenWidth, config);
        }
        if (config.onAdaptListener != null) {
            config.onAdaptListener.onAdaptAfter(activity, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int screenWidth,
                              AutoSizeConfig config) {
        UnitsManager units = config.getUnitsManager();
        if (units.isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = scaledDensity;
        }
        if (units.getSupportSubunits() == Subunits.MM) {
            // One mm is xdpi / 25.4 pixels, so the design width in mm spans the screen.
            metrics.xdpi = screenWidth * 25.4f / config.designWidthInDp;
        }
    }
}
