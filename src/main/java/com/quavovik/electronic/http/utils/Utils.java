package com.quavovik.electronic.http.utils;

import android.content.Context;

/**
 * Holds the application context for the http helpers.
 */
public class Utils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
