/*
 * Keeps a registry of activities driven by lifecycle callbacks. After init registers it with the
 * Application, creation appends an activity to the list and destruction removes it, while resume
 * and pause track the foreground one. All state is read and written under the instance's monitor,
 * so the list and the resumed reference stay consistent across threads. popAllActivity snapshots
 * and clears under the lock, then finishes the activities outside it.
 */
package com.quavovik.electronic.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's living activities in creation order (the newest on top) and the one that is
 * resumed.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Created lazily by getInstance; the same instance serves init and every caller.
     */
    private static volatile ActivityManager sInstance;
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mResumedActivity;

    /**
     * Prevents a second registration when init is called again, which would add each created
     * activity to the list twice.
     */
    private boolean mRegistered;

    public static synchronized void init(Application application) {
        ActivityManager manager = getInstance();
        if (!manager.mRegistered) {
            manager.mRegistered = true;
            application.registerActivityLifecycleCallbacks(manager);
        }
    }

    /**
     * Before init the manager tracks nothing, so it reports no activity.
     */
    public static synchronized ActivityManager getInstance() {
        if (sInstance == null) sInstance = new ActivityManager();
        return sInstance;
    }

    public synchronized Activity getTopActivity() {
        // This is the most recently created living activity, not necessarily the resumed one. For
        // example, with A then B created, B is returned even while B is paused.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * The activity in the foreground now, or null while none is resumed.
     */
    public synchronized Activity peekActivity() {
        return mResumedActivity;
    }

    /**
     * Stops tracking the activity; the caller finishes it.
     */
    public synchronized void popActivity(Activity activity) {
        mActivities.remove(activity);
        // Clearing the resumed slot keeps peekActivity from returning an activity that is no
        // longer tracked.
        if (mResumedActivity == activity) mResumedActivity = null;
    }

    public void popAllActivity() {
        List<Activity> activities;
        synchronized (this) {
            // The list is copied so finish() runs outside the lock. Later destroyed callbacks call
            // popActivity on the emptied list, where removal finds nothing.
            activities = new ArrayList<>(mActivities);
            mActivities.clear();
            mResumedActivity = null;
        }
        for (Activity activity : activities) {
            // Activities already finishing are skipped, so finish is not requested twice.
            if (!activity.isFinishing()) activity.finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        mResumedActivity = activity;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // The check keeps a pause for some other activity from erasing the current resumed one.
        if (mResumedActivity == activity) mResumedActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A destroyed activity leaves both the list and the resumed slot.
        popActivity(activity);
    }
}
