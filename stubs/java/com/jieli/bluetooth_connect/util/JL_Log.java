// Stand-in for Jieli bluetooth_connect, written from the app's calls: only what it uses.
package com.jieli.bluetooth_connect.util;

/** Logging, shared with the RCSP library's log switch. */
public class JL_Log {

    public static void setLog(boolean enable) {
        com.jieli.jl_rcsp.util.JL_Log.setLog(enable);
    }

    public static void d(String tag, String msg) {
        com.jieli.jl_rcsp.util.JL_Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        com.jieli.jl_rcsp.util.JL_Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        com.jieli.jl_rcsp.util.JL_Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        com.jieli.jl_rcsp.util.JL_Log.e(tag, msg);
    }
}
