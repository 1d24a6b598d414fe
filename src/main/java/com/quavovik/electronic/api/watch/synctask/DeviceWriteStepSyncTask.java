/*
 * Runs the same guard sequence as the other watch write tasks on the shared thread pool: login,
 * connection, firmware update, then user and gamer id lookup. Every branch of run calls end()
 * without sending anything to the watch. The step value is only kept so that copies from
 * newInstance carry it.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.text.TextUtils;
import android.util.Log;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;

public class DeviceWriteStepSyncTask extends AbstractSyncTask implements Runnable {

    private final GameApiManager mGameApiManager;
    private final WatchManager mWatchManager;

    private final int step;

    public DeviceWriteStepSyncTask(SyncTaskFinishListener listener, Integer step) {
        super(listener);
        // A null step becomes 0, so unboxing can never throw here.
        this.step = step == null ? 0 : step;
        mGameApiManager = GameApiManager.getInstance();
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        Log.i(tag, "uid=" + uid);
        // No logged-in user means the task ends at once.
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
            // Both outcomes of the gamer id check end the task the same way.
            if (user != null && !TextUtils.isEmpty(user.getGamerId())) {
                end();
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
        // start marks the task started through the superclass before queuing it, so run always
        // follows that state change.
        ThreadUtils.getInstance().execute(this);

    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the listener, the step and the state listener.
        AbstractSyncTask instance = new DeviceWriteStepSyncTask(finishListener, step);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() {
        return 8213;
    }
}
