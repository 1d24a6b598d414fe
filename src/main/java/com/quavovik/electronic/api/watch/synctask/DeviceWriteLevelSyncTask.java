/*
 * Syncs the local level to the watch, but only raises it and never lowers it. start queues run on
 * the shared thread pool. run checks login, connection, firmware update state and gamer id in that
 * order. It then reads the watch's level and writes the local one only if the watch's value is
 * lower. The task ends once on every path, either directly or from the read or write callback.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.text.TextUtils;
import android.util.Log;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;

public class DeviceWriteLevelSyncTask extends AbstractSyncTask implements Runnable {

    private final GameApiManager mGameApiManager;
    private final WatchManager mWatchManager;

    private final int level;

    public DeviceWriteLevelSyncTask(SyncTaskFinishListener finishListener, Integer level) {
        super(finishListener);
        // A null level becomes 0, so the compare below can never raise the watch's level from a
        // missing value.
        this.level = level == null ? 0 : level;
        mGameApiManager = GameApiManager.getInstance();
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        Log.i(tag, "uid=" + uid);
        if (uid > 0) {
            if (!mWatchManager.isConnected()) {
                end();
                return;
            }
            if (mWatchManager.isFirmwareOTA()) {
                end();
                return;
            }
            UserEntity user = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
            if (user != null && !TextUtils.isEmpty(user.getGamerId())) {
                // Only write when the device's level is lower than the local one
                mGameApiManager.readLevel(level -> {
                    // If the read returns nothing, the task ends without writing.
                    if (level != null) {
                        // The lambda parameter level hides the field, so this.level is the local
                        // value. With 3 on the watch and 5 locally, 5 is written. With 5 or 7 on
                        // the watch, nothing is written.
                        if (level.getLevel() < this.level) {
                            mGameApiManager.writeLevel(this.level, data -> {
                                end();
                            });
                            // This return stops the end() below from also running, since the write
                            // callback already ends the task.
                            return;
                        }
                    }
                    end();
                });
            } else {
                end();
            }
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
        // The copy carries the same local level and the same listeners.
        AbstractSyncTask instance = new DeviceWriteLevelSyncTask(finishListener, level);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() {
        return 8213;
    }
}
