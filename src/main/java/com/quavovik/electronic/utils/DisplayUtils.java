package com.quavovik.electronic.utils;

import android.content.Context;

/**
 * Converts design sizes in dp to pixels of the current screen.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
