package com.quavovik.electronic.http.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast on the main thread; does nothing before Utils.init.
 */
public class ToastUtils {

    public static void show(String text) {
        if (Utils.getContext() == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
