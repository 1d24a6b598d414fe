package com.quavovik.electronic.api.thread.pool;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A cached pool: a new thread for each task when none is idle; idle threads end after 60 s.
 */
public class CacheThreadPool extends ThreadPoolExecutor {

    CacheThreadPool() {
        super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }
}
