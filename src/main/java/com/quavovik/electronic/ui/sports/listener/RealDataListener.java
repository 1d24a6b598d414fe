/*
 * Callback that hands one real-time data value of type T to a listener.
 */
package com.quavovik.electronic.ui.sports.listener;

public interface RealDataListener<T> {

    void onRealDataChange(T runningRealData);
}
