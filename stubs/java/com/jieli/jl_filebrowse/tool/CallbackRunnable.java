// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse.tool;

import java.util.ArrayList;
import java.util.List;

/** Calls impl for each listener of a snapshot of the list. */
public class CallbackRunnable<T> implements Runnable {
    private final List<T> listeners;
    private final CallbackImpl<T> impl;

    public CallbackRunnable(List<T> listeners, CallbackImpl<T> impl) {
        this.listeners = listeners;
        this.impl = impl;
    }

    @Override
    public void run() {
        for (T l : new ArrayList<>(listeners)) impl.onCallback(l);
    }
}
