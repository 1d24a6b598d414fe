/*
 * Reads a step value from the watch through GameApiManager and stores it as the current user's
 * target step in the local database. start ends at once when the watch is disconnected or updating
 * firmware; otherwise the task ends inside the read callback, after the optional database update.
 * The caller learns nothing beyond the finish listener.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;

public class DeviceReadStepSyncTask extends DeviceSyncTask {
    private final byte type = 0x09;
    private final GameApiManager mGameApiManager;
    private Long uid;

    public DeviceReadStepSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public void start() {
        super.start();
        uid = TmApiManager.getInstance().getUid();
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
        // end runs whether or not a value arrived or a user row was found, so a null reply or
        // missing user still completes the task.
        mGameApiManager.readStepDiff(stepDiff -> {
            JL_Log.i(tag, "step=" + stepDiff);
            if (stepDiff != null) {
                stepDiff.getStep();
                UserEntity userEntity = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
                if (userEntity != null) {
                    userEntity.setTargetStep(stepDiff.getStep());
                    // The fetched row, with only targetStep changed, is passed back to insert.
                    TmApiManager.getInstance().getDbManager().getUserDao().insert(userEntity);
                }
            }
            end();
        });
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask abstractSyncTask = new DeviceReadStepSyncTask(finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public int getType() {
        // 0x2000 + 0x09 gives 0x2009, following the same scheme as DeviceReadScheduleFileSyncTask.
        return (0x2000 + type) & 0xFFFF;
    }
}
