/*
 * Sends a device-type value of 0 to the watch on a worker thread. start hands the task to
 * ThreadUtils, and run skips the write, calling end() directly, when no user is set, the watch is
 * disconnected, or a firmware OTA is running. On the write path, end() is called from the write
 * callback once the result arrives, so each path ends the task exactly once.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.bluetooth_connect.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;

public class DeviceTypeSyncTask extends DeviceSyncTask implements Runnable {
    private final GameApiManager mGameApiManager;

    public DeviceTypeSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        // A non-positive uid skips the write entirely.
        if (uid > 0) {
            if (!mWatchManager.isConnected()) {
                end();
                return;
            }
            if (mWatchManager.isFirmwareOTA()) {
                end();
                return;
            }
            mGameApiManager.writeDeviceType((byte) 0, result -> {
                JL_Log.i(tag, "end " + result);
                end();
            });
        } else {
            end();
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public AbstractSyncTask newInstance() {
        DeviceSyncTask demoTask = new DeviceTypeSyncTask(finishListener);
        demoTask.setOnTaskStateListener(mOnTaskStateListener);
        return demoTask;
    }

    @Override
    public int getType() {
        // Fixed task type, distinct from the 0x2000-based type returned by the step sync task.
        return 0x2010;
    }
}
