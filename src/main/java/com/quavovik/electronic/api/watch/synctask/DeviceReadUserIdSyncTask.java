/*
 * Reads the user id stored on the watch and passes it to callBack, off the caller's thread. start
 * marks the task started and hands run to the ThreadUtils executor. run answers 0 without
 * contacting the watch when there is no logged-in user, no connection or a firmware update in
 * progress; otherwise it asks GameApiManager for the watch's id. In each branch end is called
 * before the callback, so the task is already finished when the caller sees the id.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.bluetooth_connect.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;

public class DeviceReadUserIdSyncTask extends DeviceSyncTask implements Runnable {
    private final GameApiManager mGameApiManager;
    private final RequestCallBack<Long> callBack;

    public DeviceReadUserIdSyncTask(SyncTaskFinishListener finishListener,
                                    RequestCallBack<Long> callBack) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
        this.callBack = callBack;
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        // A non-positive uid is treated as no logged-in user and answered with 0.
        if (uid > 0) {
            if (!mWatchManager.isConnected()) {
                end();
                if (callBack != null) {
                    callBack.onResponse(0L);
                }
                return;
            }
            if (mWatchManager.isFirmwareOTA()) {
                end();
                if (callBack != null) {
                    callBack.onResponse(0L);
                }
                return;
            }
            JL_Log.i(tag, "start write userId=" + uid);
            mGameApiManager.readUserId(watchUserId -> {
                end();
                if (callBack != null) {
                    callBack.onResponse(watchUserId);
                }
            });
        }
        else {
            end();
            if (callBack != null) {
                callBack.onResponse(0L);
            }
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // run executes later on the pool thread, so start returns before any device check happens.
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask abstractSyncTask = new DeviceReadUserIdSyncTask(finishListener, callBack);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public int getType() {
        // A fixed code, 0x2010, rather than 0x2000 plus a file type.
        return 0x2010;
    }
}
