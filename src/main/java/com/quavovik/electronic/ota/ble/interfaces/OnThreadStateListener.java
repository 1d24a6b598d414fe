/*
 * Callback pair told when a thread, given by id and name, starts and ends.
 */
package com.quavovik.electronic.ota.ble.interfaces;

public interface OnThreadStateListener {

    void onStart(long threadId, String threadName);

    void onEnd(long threadId, String threadName);
}
