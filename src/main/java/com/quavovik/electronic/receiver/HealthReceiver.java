/*
 * Receiver that dispatches on the broadcast action string: the restart action starts
 * HealthService, while the two sport actions look up the current top activity through
 * ActivityManager and log whether one exists.
 */
package com.quavovik.electronic.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.quavovik.electronic.base.ActivityManager;
import com.quavovik.electronic.service.HealthService;

public class HealthReceiver extends BroadcastReceiver {

    private static String tag = "HealthReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        //handle intent
        Log.i(tag, "action=" + intent.getAction());
        // A broadcast with no action is ignored, because switching on a null String would throw
        // NullPointerException.
        if (intent.getAction() == null)
            return;
        switch (intent.getAction()) {
            case "com.quavovik.electronic.SERVICE_RESTART": {
                Intent healthService = new Intent(context, HealthService.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From Android 8.0 (API 26) a service started while the app may be in the
                // background must go through startForegroundService, and the service then has to
                // call startForeground within a few seconds; older versions use a plain
                // startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(healthService);
                } else {
                    context.startService(healthService);
                }
            }
            break;
            case "com.quavovik.electronic.HOME_ACTIVITY_TO_SPORT":
                int type = intent.getIntExtra("RUNNING_TYPE", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("RUNNING_TYPE", type);
                Activity activity = ActivityManager.getInstance().getTopActivity();
                Log.i(tag, "activity is null =" + (activity == null));
                break;
            case "com.quavovik.electronic.HOME_ACTIVITY_CLOSE_SPORT":
                 activity = ActivityManager.getInstance().getTopActivity();
                Log.i(tag, "activity HOME_ACTIVITY_CLOSE_SPORT is null =" + (activity == null));
                break;
        }
    }
}
