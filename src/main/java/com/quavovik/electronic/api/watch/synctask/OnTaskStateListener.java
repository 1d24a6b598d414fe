/*
 * Callback pair that tells a listener when a sync task starts and ends.
 */
package com.quavovik.electronic.api.watch.synctask;

public interface OnTaskStateListener {
    void onStart(AbstractSyncTask task);
    void onEnd(AbstractSyncTask task);
}
