/*
 * Callback notified when a thread starts and ends, by id and name.
 */
package com.clj.fastble.data;

public interface OnThreadStateListener {

    void onStart(long threadId, String name);

    void onEnd(long threadId, String name);
}
