// Stand-in for Jieli component, written from the app's calls: only what it uses.
package com.jieli.component.utils;

import android.content.Context;

public class ValueUtil {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
