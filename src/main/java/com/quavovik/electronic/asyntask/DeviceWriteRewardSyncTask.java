/*
 * Writes a weekly reward command for the gamer in gameReward to the watch and ends the task when
 * the watch answers. start() ends without writing when the watch is disconnected or a firmware OTA
 * is in progress. Only the gamer id is taken from gameReward; the other three arguments are fixed
 * zeros.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameReward;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.text.SimpleDateFormat;

public class DeviceWriteRewardSyncTask extends DeviceSyncTask {
    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");
    private final GameReward gameReward;

    private final GameApiManager mGameApiManager = GameApiManager.getInstance();

    public DeviceWriteRewardSyncTask(SyncTaskFinishListener finishListener, GameReward gameReward) {
        super(finishListener);
        this.gameReward = gameReward;
    }

    @Override
    public void start() {
        super.start();
        if (!mWatchManager.isConnected()) {
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        // end() runs whatever watchError holds, so a failed write still finishes the task.
        mGameApiManager.writeWeeklyReward(gameReward.getGamerId(), 0, 0, 0L, watchError -> end());
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy shares the same gameReward object and listeners.
        AbstractSyncTask task = new DeviceWriteRewardSyncTask(finishListener, gameReward);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return 8198;
    }
}
