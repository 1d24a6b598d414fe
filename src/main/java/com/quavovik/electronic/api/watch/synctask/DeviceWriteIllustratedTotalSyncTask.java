/*
 * Pushes an illustrated total to the connected watch through the game API, off the caller's
 * thread. start runs the superclass start, then queues this task on the shared thread pool. run
 * then checks in order that a user is logged in, that the watch is connected, that no firmware
 * update is running, and that the user has a gamer id. Each path either calls end() directly or
 * leaves it to the write callback.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.text.TextUtils;
import android.util.Log;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;

public class DeviceWriteIllustratedTotalSyncTask extends AbstractSyncTask implements Runnable {

    private final GameApiManager mGameApiManager;
    private final WatchManager mWatchManager;

    private final int total;

    public DeviceWriteIllustratedTotalSyncTask(SyncTaskFinishListener listener, Integer total) {
        super(listener);
        // A null total becomes 0, so a missing value is written as 0 instead of failing on
        // unboxing.
        this.total = total == null ? 0 : total;
        mGameApiManager = GameApiManager.getInstance();
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        Log.i(tag, "uid=" + uid);
        // A uid of 0 or below means no logged-in user, so the task ends without touching the
        // watch.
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
            // The user is read from the local database on the worker thread. Only a stored user
            // with a non-empty gamer id goes on to the write.
            if (user != null && !TextUtils.isEmpty(user.getGamerId())) {
                // end() waits until the write callback fires, so the task stays open for the whole
                // device round trip. The callback data is ignored.
                mGameApiManager.writeIllustratedTotal(total, data -> {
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
        // The copy keeps the finish listener, the total and the state listener, so running it
        // again repeats the same write.
        AbstractSyncTask instance = new DeviceWriteIllustratedTotalSyncTask(finishListener, total);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() { return 8212; }
}
