/*
 * Static helpers with no state of their own. They read the app's versionName from the package
 * manager and check the running-process list to tell whether this app's process is in the
 * foreground. They can also relaunch the launcher intent to bring the task forward, and set up a
 * transparent status bar on a given window.
 */
package com.quavovik.electronic.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

/**
 * App version, foreground state and status bar helpers.
 */
public class SystemUtils {

    /**
     * The app's versionName, or "" when the package cannot be read.
     */
    public static String getVersioName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing activity manager or process list counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Matches only the process whose name equals the package name, so processes with a
            // suffixed name are not checked.
            if (info.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts; a visible but lower importance gives false.
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Brings the app's task to the front by starting its launcher activity.
     */
    public static void moveAppToFront(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        // NEW_TASK lets this start from a context that is not an activity; together with
        // RESET_TASK_IF_NEEDED, an existing task for the app is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    /**
     * Draws the layout under a transparent status bar, with dark icons when darkFont.
     */
    public static void setImmersiveStateBar(Window window, boolean darkFont) {
        // The translucent flag is cleared and system bar backgrounds are enabled so that the
        // transparent colour set next is applied to the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // These flags let the layout extend under the status bar while its insets stay stable; the
        // light-status-bar flag switches the icons to dark.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
