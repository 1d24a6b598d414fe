package com.quavovik.electronic.api.watch.synctask;

/**
 * Told when a task starts and when it ends, so the next queued task can run.
 */
public interface SyncTaskFinishListener {
    void onStart(AbstractSyncTask task);

    void onFinish(AbstractSyncTask task);
}
