/*
 * Generic one-method callback that receives a single result of type T.
 */
package com.quavovik.electronic.api.bluetooth;

public interface OnCallbackRunnable<T> {
    void onResult(T entity);
}
