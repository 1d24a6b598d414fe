package com.quavovik.electronic.api.util.phone;

import android.content.Context;

/**
 * Holds the application context for the phone helpers; init runs once from the Application.
 */
public class PhoneUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
