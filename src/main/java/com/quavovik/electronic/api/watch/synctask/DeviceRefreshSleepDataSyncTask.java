/*
 * Asks the watch, through GameApiManager, to reload its sleep data, and finishes the task one
 * second after the reload callback. As in the user-id task, start hands run to the ThreadUtils
 * executor, and run ends at once when the watch is disconnected or updating firmware.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.os.Handler;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;

public class DeviceRefreshSleepDataSyncTask extends DeviceSyncTask implements Runnable {

    private final GameApiManager mGameApiManager;

    public DeviceRefreshSleepDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public void run() {
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "device is not connected.");
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        // The callback's value is not examined; any reply leads to the delayed end.
        mGameApiManager.reloadSleepData(b -> {
            // new Handler() binds to the looper of the thread delivering this callback, so that
            // thread must have one; the 1000 ms delay keeps the task open before end.
            new Handler().postDelayed(() -> end(), 1000);
        });
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask abstractSyncTask = new DeviceRefreshSleepDataSyncTask(finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public int getType() {
        // A fixed code, 0x2020, distinct from the other device tasks shown.
        return 0x2020;
    }
}
