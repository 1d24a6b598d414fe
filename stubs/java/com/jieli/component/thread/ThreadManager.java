// Stand-in for Jieli component, written from the app's calls: only what it uses.
package com.jieli.component.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs posted work on a shared pool of background threads. */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void postRunnable(Runnable runnable) {
        pool.execute(runnable);
    }
}
