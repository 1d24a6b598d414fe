/*
 * Keeps one lazily created holder for two executors: a cached pool from the proxy factory for
 * immediate tasks, and a scheduled pool sized to the CPU core count for delayed ones. Callers get
 * the holder through getInstance, then submit work with execute or schedule. destroy shuts both
 * pools down and clears the instance, so the next getInstance builds fresh pools. After that,
 * execute and schedule on an old reference do nothing, because its pool fields are null.
 */
package com.quavovik.electronic.api.thread;

import com.quavovik.electronic.api.thread.pool.CacheThreadPool;
import com.quavovik.electronic.api.thread.pool.ThreadPoolProxyFactory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    /**
     * This must be volatile for the double-checked locking in getInstance, so that no thread can
     * see a half-built object.
     */
    private static volatile ThreadUtils instance;
    private BlockingQueue<Runnable> taskQueue;
    private ExecutorService executorService;
    private CacheThreadPool threadPool;
    private ScheduledThreadPoolExecutor scheduledThreadPool;     //定时调度线程池

    private ThreadUtils() {
        taskQueue = new LinkedBlockingQueue<>();
        executorService = null;
        threadPool = ThreadPoolProxyFactory.getCacheThreadPool();
        int cpuCore = Runtime.getRuntime().availableProcessors();
        //创建一个定时调度的线程池，线程池容量为cpu核心数
        scheduledThreadPool = new ScheduledThreadPoolExecutor(cpuCore);
    }

    public static ThreadUtils getInstance() {
        if (instance == null) {
            synchronized (ThreadUtils.class) {
                // This second check under the lock stops two threads that both passed the first
                // check from each building an instance.
                if (instance == null) {
                    instance = new ThreadUtils();
                }
            }
        }
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            instance.threadPool.shutdown();
            instance.threadPool = null;
            instance.scheduledThreadPool.shutdown();
            instance.scheduledThreadPool = null;
            instance = null;
        }
    }

    public void execute(Runnable runnable) {
        if (threadPool != null) {
            threadPool.execute(runnable);
        }
    }



    /**
     * The delay is in whole seconds, so 5 runs the task about five seconds later.
     */
    public void schedule(Runnable runnable, int delay) {
        if (scheduledThreadPool != null) {
            scheduledThreadPool.schedule(runnable, delay, TimeUnit.SECONDS);
        }
    }
}
