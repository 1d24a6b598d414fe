package com.quavovik.electronic.api.watch.synctask;

import com.quavovik.electronic.api.watch.WatchManager;

/**
 * A sync task that talks to the connected watch.
 */
public abstract class DeviceSyncTask extends AbstractSyncTask {
    protected final WatchManager mWatchManager;

    public DeviceSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mWatchManager = WatchManager.getInstance();
    }
}
