package com.quavovik.electronic.api.util;

import android.content.Context;

import java.io.File;

/**
 * The app's small disk cache, a folder "ACache" under the cache directory; one instance per folder.
 */
public class ACache {
    private static ACache sInstance;
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (sInstance == null || !sInstance.cacheDir.equals(dir)) {
            sInstance = new ACache(dir);
        }
        return sInstance;
    }
}
