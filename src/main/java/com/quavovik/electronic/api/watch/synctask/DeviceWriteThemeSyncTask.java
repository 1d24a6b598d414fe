/*
 * Writes the selected theme id to the watch through the game API. start queues run on the shared
 * thread pool. run ends early if no user is logged in, the watch is not connected or a firmware
 * update is running. It also swaps a null or zero id for a fixed default before checking the
 * user's gamer id. The task ends directly or from the write callback.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.text.TextUtils;
import android.util.Log;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;

public class DeviceWriteThemeSyncTask extends AbstractSyncTask implements Runnable {

    private final GameApiManager mGameApiManager;
    private final WatchManager mWatchManager;

    /**
     * Kept as given, null included, so newInstance copies see the same raw value and apply the
     * same fallback.
     */
    private final Long themeId;

    public DeviceWriteThemeSyncTask(SyncTaskFinishListener finishListener, Long themeId) {
        super(finishListener);
        this.themeId = themeId;
        mGameApiManager = GameApiManager.getInstance();
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        Log.i(tag, "uid=" + uid);
        if (uid > 0) {
            //是否连接手表
            if (!mWatchManager.isConnected()) {
                end();
                return;
            }
            //是否处于升级状态
            if (mWatchManager.isFirmwareOTA()) {
                end();
                return;
            }
            // Fall back to the default theme when none is set
            Long themeId = this.themeId;
            // The fallback changes only a local copy, so the field keeps null and a copy of the
            // task falls back again in the same way.
            if (themeId == null) {
                themeId = 126354353823939L;
            }

            // equals is used because themeId is a boxed Long; == would compare object references,
            // not values.
            if (themeId.equals(0L)) {
                themeId = 126354353823939L;
            }

            UserEntity user = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
            if (user != null && !TextUtils.isEmpty(user.getGamerId())) {
                // The task ends only when the write callback fires, whatever data it returns.
                mGameApiManager.writeThemeId(themeId, data -> end());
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
        AbstractSyncTask instance = new DeviceWriteThemeSyncTask(finishListener, themeId);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() {
        return 8211;
    }

}
