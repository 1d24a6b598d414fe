// Stand-in for Jieli component, written from the app's calls: only what it uses.
package com.jieli.component.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts on the main thread with the context given to init. */
public class ToastUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void showToastShort(String text) {
        if (sContext == null || text == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show());
    }

    public static void showToastShort(int resId) {
        if (sContext != null) showToastShort(sContext.getString(resId));
    }
}
