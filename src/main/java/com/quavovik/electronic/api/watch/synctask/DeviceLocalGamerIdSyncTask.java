/*
 * Makes the watch hold the same gamer id and name as the local user record. run() runs on the
 * ThreadUtils executor and ends the task early unless four checks pass: the user id is positive,
 * the watch is connected, no firmware OTA is running and a user row exists. It then reads the
 * gamer info from the device and writes the local values only when they differ. Each branch
 * finishes with end().
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;

import java.util.Objects;

public class DeviceLocalGamerIdSyncTask extends AbstractSyncTask implements Runnable {

    private final GameApiManager mGameApiManager;
    private final WatchManager mWatchManager;

    public DeviceLocalGamerIdSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        Log.i(tag, "userId=" + uid);
        if (uid > 0) {
            if (!mWatchManager.isConnected()) {
                end();
                return;
            }
            if (mWatchManager.isFirmwareOTA()) {
                end();
                return;
            }
            UserEntity userEntity = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
            if (userEntity == null) {
                end();
                return;
            }
            Log.i(tag, "gamerId=" + userEntity.getGamerId());
            mGameApiManager.readGamerId(gameInfo -> {
                // Objects.equals treats two nulls as equal, so a null gamer id or name on both
                // sides counts as a match. A null gameInfo always leads to a write.
                if (gameInfo != null &&
                        Objects.equals(gameInfo.getGamerId(), userEntity.getGamerId()) &&
                        Objects.equals(gameInfo.getName(), userEntity.getNickname())) {
                    end();
                } else {
                    // The isOK result is not checked, so the task ends the same way whether the
                    // write succeeded or not.
                    mGameApiManager.writeGamerId(userEntity.getGamerId(), userEntity.getNickname(), isOK -> {
                        Log.i(tag, "end");
                        end();
                    });
                }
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
        AbstractSyncTask abstractSyncTask = new DeviceLocalGamerIdSyncTask(finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public int getType() {
        return 0x2010;
    }
}
