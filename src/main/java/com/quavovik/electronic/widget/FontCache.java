/*
 * Loads each asset font once and returns the same Typeface for the same path. The method is
 * synchronized, so callers on different threads share one map. The context is used only on a
 * path's first load.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the app's assets (fonts/…), one instance per path.
 */
public class FontCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface getTypeface(String path, Context context) {
        Typeface typeface = CACHE.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            CACHE.put(path, typeface);
        }
        return typeface;
    }
}
