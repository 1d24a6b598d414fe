/*
 * Listener told when a thread, given by id and name, starts and ends.
 */
package com.quavovik.electronic.api.bluetooth.interfaces;

public interface OnThreadStateListener {
    void onStart(long id, String threadName);
    void onEnd(long id, String threadName);
}
