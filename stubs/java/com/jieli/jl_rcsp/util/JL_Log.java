// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.util;

import android.util.Log;

/** Logging through android.util.Log, switched off by setLog(false); lines may also be kept. */
public class JL_Log {
    private static volatile boolean enabled = true;
    private static String prefix = "";
    private static final StringBuilder kept = new StringBuilder();

    public static void setLog(boolean enable) {
        enabled = enable;
    }

    public static void setTagPrefix(String tagPrefix) {
        prefix = tagPrefix == null ? "" : tagPrefix + "_";
    }

    public static void configureLog(android.content.Context context, boolean enable, boolean saveFile) {
        enabled = enable;
    }

    public static synchronized void addLogOutput(String line) {
        if (enabled) kept.append(line).append('\n');
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(prefix + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (enabled) Log.i(prefix + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (enabled) Log.w(prefix + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (enabled) Log.e(prefix + tag, String.valueOf(msg));
    }
}
