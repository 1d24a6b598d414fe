/*
 * Async result handler where subclasses implement onResponse for success and onError for failure.
 */
package com.quavovik.electronic.api.callback;

public abstract class OpCallback<T> {

    public abstract void onResponse(T object);

    public abstract void onError(Throwable error);
}
