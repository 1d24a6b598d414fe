/*
 * Reads and writes one boolean flag under the key first_enter through SharedPreferencesHelper;
 * reading gives true until a value has been stored.
 */
package com.quavovik.electronic.utils;

import android.content.Context;

import com.quavovik.electronic.http.utils.SharedPreferencesHelper;

public class SharedPreferencesUtils {
    private static final String FIRST_ENTER = "first_enter";

    public static boolean getIsFirstEnter(Context context) {
        return (boolean) SharedPreferencesHelper.get(context, FIRST_ENTER, true);
    }

    public static void setIsFirstEnter(Context context, boolean isFirstEnter) {
        SharedPreferencesHelper.put(context, FIRST_ENTER, isFirstEnter);
    }

}
