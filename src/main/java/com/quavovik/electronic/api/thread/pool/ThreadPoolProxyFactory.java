package com.quavovik.electronic.api.thread.pool;

public class ThreadPoolProxyFactory {
    private static CacheThreadPool cacheThreadPool;

    /**
     * Shares one pool until it is shut down; the next call then builds a fresh one.
     */
    public static synchronized CacheThreadPool getCacheThreadPool() {
        if (cacheThreadPool == null || cacheThreadPool.isShutdown()) {
            cacheThreadPool = new CacheThreadPool();
        }
        return cacheThreadPool;
    }
}
