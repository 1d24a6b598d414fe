/*
 * Writes the logged-in user id from TmApiManager to the watch through GameApiManager. start marks
 * the task started and runs run() on a ThreadUtils worker. run writes only when the uid is
 * positive and the watch is connected and not in firmware OTA. Every branch ends with end(); the
 * write path does so only after writeUserId reports back.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.bluetooth_connect.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;

/**
 * 设备同步TmApiManager用户id 同步
 */
public class DeviceUserIdSyncTask extends DeviceSyncTask implements Runnable{

    private final GameApiManager mGameApiManager;

    public DeviceUserIdSyncTask(SyncTaskFinishListener finishListener){
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public void run() {
        Long uid=TmApiManager.getInstance().getUid();
        // A uid of 0 or below skips the write and ends the task immediately.
        if(uid > 0) {
            if (!mWatchManager.isConnected()) {
                end();
                return;
            }
            if (mWatchManager.isFirmwareOTA()) {
                end();
                return;
            }
            JL_Log.i(tag, "start write userId=" + uid);
            mGameApiManager.writeUserId(uid, result -> {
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
        // Builds a fresh task that shares the finish and state listeners, so the same sync can run
        // again as a new object.
        AbstractSyncTask instance = new DeviceUserIdSyncTask(finishListener);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() {
        return 8208;
    }
}
