/*
 * Writes the gamer's cap and fibre reward totals from gameReward to the watch and ends the task
 * when the watch answers. start() ends early, without writing, when the watch is disconnected or a
 * firmware OTA is running. getType() returns the same code, 8198, as DeviceWriteRewardSyncTask.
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

/**
 * 把奖励总数更新到设备
 *
 */
public class DeviceWriteRewardTotalSyncTask extends DeviceSyncTask {
    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");
    private final GameReward gameReward;

    private final GameApiManager mGameApiManager = GameApiManager.getInstance();

    public DeviceWriteRewardTotalSyncTask(SyncTaskFinishListener finishListener, GameReward gameReward) {
        super(finishListener);
        this.gameReward = gameReward;
    }

    @Override
    public void start() {
        // super.start() runs before the checks, so even the early exits call end() on a task whose
        // start has already run.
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
        // The callback ends the task whether or not watchError reports a failure.
        mGameApiManager.writeTotalReward(gameReward.getGamerId(), gameReward.getCapTotal(),gameReward.getFibreTotal(),
                                         watchError -> end());
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceWriteRewardTotalSyncTask(finishListener, gameReward);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return 8198;
    }
}
