package com.quavovik.electronic.api.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ValueUtil {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Whole percentages of each value in the total that add up to exactly 100 (largest remainders
     * get the leftover points); all zeros when the total is zero.
     */
    public static List<Integer> analysisPercent(int... values) {
        long total = 0;
        for (int v : values) total += Math.max(v, 0);
        List<Integer> result = new ArrayList<>();
        if (total == 0) {
            for (int ignored : values) result.add(0);
            return result;
        }
        long[] rest = new long[values.length];
        int sum = 0;
        for (int i = 0; i < values.length; i++) {
            long scaled = Math.max(values[i], 0) * 100L;
            result.add((int) (scaled / total));
            rest[i] = scaled % total;
            sum += result.get(i);
        }
        for (; sum < 100; sum++) {
            int best = 0;
            for (int i = 1; i < rest.length; i++) if (rest[i] > rest[best]) best = i;
            result.set(best, result.get(best) + 1);
            rest[best] = -1;
        }
        return result;
    }
}
