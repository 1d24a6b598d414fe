/*
 * Writes the given gamer id and name to the watch through GameApiManager. start queues run on the
 * ThreadUtils pool. run needs a positive uid and a connected watch, and ends the task at once
 * otherwise. The stored user is read from the local database and its gamer id is logged. The write
 * callback ends the task whatever its result.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.text.TextUtils;
import android.util.Log;

import com.jieli.bluetooth_connect.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;

///
/// 手机游戏名称同步到手表
///
public class DeviceAddGamerIdSyncTask extends DeviceSyncTask implements Runnable{

    private final String gamerId;
    private final String gamerName;
    private final GameApiManager mGameApiManager;

    public DeviceAddGamerIdSyncTask(String gamerId, String gamerName, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.gamerId = gamerId;
        this.gamerName = gamerName;
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public void run() {
        // A zero or negative uid skips the write entirely and ends the task.
        Long userId = TmApiManager.getInstance().getUid();
        Log.i(tag,"userId="+userId);
        if (userId > 0L) {
            if (!mWatchManager.isConnected()) {
                end();
                return;
            }
            UserEntity user = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(userId);
            // Only the database value is logged; the value written comes from the constructor
            // arguments.
            JL_Log.i(tag,"gamerId="+user.getGamerId());

            // Both branches make the same write and end the task, and differ only in what they
            // log.
            if(!TextUtils.isEmpty(gamerId))
            {
                mGameApiManager.writeGamerId(gamerId,gamerName, (Boolean result) -> {
                    JL_Log.i(tag,"end======="+result);
                    result.booleanValue();
                    end();
                });
            }
            else {
                mGameApiManager.writeGamerId(gamerId,gamerName, (Boolean result) -> {
                    Log.i(tag,"end");
                    end();
                });
            }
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
     * Rebuilds the task with the same id, name, finish listener and state listener.
     */
    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceAddGamerIdSyncTask(gamerId,gamerName, finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    /**
     * Shares 8208 with DeviceCleanGamerIdSyncTask.
     */
    @Override
    public int getType() {
        return 8208;
    }
}
