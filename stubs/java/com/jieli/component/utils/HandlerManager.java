// Stand-in for Jieli component, written from the app's calls: only what it uses.
package com.jieli.component.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerManager {
    private static final HandlerManager INSTANCE = new HandlerManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HandlerManager getInstance() {
        return INSTANCE;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
