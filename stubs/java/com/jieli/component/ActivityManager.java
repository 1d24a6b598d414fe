// Stand-in for Jieli component, written from the app's calls: only what it uses.
package com.jieli.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Keeps the started activities of the application in order, the newest last. */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static ActivityManager sInstance;
    private final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        if (sInstance == null) {
            sInstance = new ActivityManager();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
    }

    public static ActivityManager getInstance() {
        if (sInstance == null) sInstance = new ActivityManager();
        return sInstance;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity findActivityByName(String className) {
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(className)) return activity;
        }
        return null;
    }

    public void popActivity(Activity activity) {
        if (activity != null && activities.remove(activity)) activity.finish();
    }

    public void popAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) popActivity(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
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
}
