/*
 * Single-method callback that receives one result of type T.
 */
package com.quavovik.electronic.api.callback;

public interface RequestCallBack<T> {

    void onResponse(T t);
}
