package com.quavovik.electronic.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from assets, one instance per path. A missing asset falls back to the system
 * font, bold for the bold and semi-bold files, and is not retried.
 */
public class FontCache {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface getTypeface(String path, Context context) {
        if (CACHE.containsKey(path)) {
            return CACHE.get(path);
        }
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            typeface = path.matches("(?i).*(bold|600|700).*") ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        }
        CACHE.put(path, typeface);
        return typeface;
    }
}
