/*
 * Clears the gamer id and name on the watch by writing two empty strings through GameApiManager.
 * start queues run on the ThreadUtils pool. run needs a positive uid, a connected watch and no
 * firmware OTA, and ends the task at once if any check fails. The write callback ends the task
 * without looking at its result.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;

///
/// 清除手表上的游戏名称
///
public class DeviceCleanGamerIdSyncTask extends DeviceSyncTask implements Runnable{

    private final GameApiManager mGameApiManager;

    public DeviceCleanGamerIdSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public void run() {
        Long userId = TmApiManager.getInstance().getUid();
        Log.i(tag,"userId="+userId);
        // A zero or negative uid means no write is attempted.
        if (userId > 0L) {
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
            mGameApiManager.writeGamerId("","", new RequestCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    Log.i(tag,"end");
                    end();
                }
            });
        }
        else {
            end();
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * Fresh copy carrying the same finish and state listeners.
     */
    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceCleanGamerIdSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return 8208;
    }
}
