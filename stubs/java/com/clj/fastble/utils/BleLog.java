// Stand-in for FastBle (com.clj.fastble), written from the app's calls: only what it uses.
package com.clj.fastble.utils;

import android.util.Log;

public class BleLog {
    private static final String TAG = "FastBle";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
