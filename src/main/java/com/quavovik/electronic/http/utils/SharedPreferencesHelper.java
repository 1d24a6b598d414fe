/*
 * Typed get and put over one private preferences file, chosen by the runtime class of the default
 * or the value. Boolean, Integer, Long and Float map to their own preference types. Anything else,
 * including Double and null, is stored and read as a string.
 */
package com.quavovik.electronic.http.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one value of the "share_data" preferences; the default value's type picks the
 * stored type.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "share_data";

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // If a key was stored with a different type than the default's, SharedPreferences throws
        // ClassCastException.
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Integer) return sp.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Long) return sp.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return sp.getFloat(key, (Float) defaultValue);
        // A null default gives null when the key is absent. A Double default of 1.5 comes back as
        // the String "1.5", not a Double.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // String.valueOf turns a null value into the text "null" instead of removing the key.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, String.valueOf(value));
        // apply() returns at once and writes to disk in the background; a following get already
        // sees the new value.
        editor.apply();
    }
}
