/*
 * Reads the connected watch's sport state once per run and records it in SyncSportsStatusTask's
 * manager, SyncTaskManager. start() ends at once when no device is connected or a firmware update
 * is running. Otherwise it issues readSportsInfo and calls end() inside the success or failure
 * callback, so each path finishes the task. toSportsUi is static and can be called without a task;
 * it posts its work to the main looper. newInstance builds a fresh task carrying the same finish
 * and state listeners.
 */
package com.quavovik.electronic.asyntask;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.health.SportsInfo;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.base.ActivityManager;
import com.quavovik.electronic.ui.main.SportsActivity;
import com.quavovik.electronic.ui.sports.SportsMonitorFragment;

/**
 * Reads the watch's sport state. When a sport started on the watch is running or paused, the
 * phone opens its live sports screen for that sport type.
 */
public class SyncSportsStatusTask extends DeviceSyncTask {

    public SyncSportsStatusTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public synchronized void start() {
        super.start();
        // The read is skipped when the watch is disconnected or in OTA, but end() still runs so
        // the task completes.
        if (!mWatchManager.isConnected() || mWatchManager.isFirmwareOTA()) {
            end();
            return;
        }
        // The answer arrives asynchronously, so end() is called in the callbacks rather than after
        // this call.
        new HealthOpImpl(mWatchManager).readSportsInfo(mWatchManager.getConnectedDevice(), new OnOperationCallback<SportsInfo>() {
            @Override
            public void onSuccess(SportsInfo info) {
                JL_Log.i(tag, "sports state=" + info.getState() + ", mode=" + info.getMode());
                // A zero state is stored too, so each successful read replaces the manager's
                // value.
                SyncTaskManager.getInstance().setSportState(info.getState());
                // The mode is passed on as the sport type; for example, state 1 with mode 3 opens
                // the screen for type 3.
                if (info.getState() != 0) toSportsUi(info.getMode());
                end();
            }

            @Override
            public void onFailed(BaseError error) {
                // On failure the stored sport state is left as it was and no screen is opened.
                JL_Log.w(tag, "readSportsInfo failed: " + error);
                end();
            }
        });
    }

    /**
     * Opens the live sports screen over the top activity, unless it is already showing.
     */
    public static void toSportsUi(int type) {
        // Posting to the main looper runs the activity check and start on the UI thread, whatever
        // thread calls this.
        new Handler(Looper.getMainLooper()).post(() -> {
            Activity activity = ActivityManager.getInstance().getTopActivity();
            // The top activity is null while ActivityManager tracks nothing. A SportsActivity on
            // top means the screen is already open, so a second copy is not started.
            if (activity == null || activity instanceof SportsActivity) return;
            Bundle bundle = new Bundle();
            // SportsMonitorFragment reads the type from its arguments under this key.
            bundle.putInt(SportsMonitorFragment.KEY_RUNNING_TYPE, type);
            SportsActivity.startContentActivity(activity, SportsMonitorFragment.class, bundle);
        });
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the same finish listener and state listener, so a re-run reports to the
        // same places.
        AbstractSyncTask task = new SyncSportsStatusTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        // This constant identifies the task type to callers of getType.
        return 0x2040;
    }
}
