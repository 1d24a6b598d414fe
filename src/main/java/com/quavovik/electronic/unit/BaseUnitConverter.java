package com.quavovik.electronic.unit;

import android.app.Activity;

/**
 * Base of the unit converters. The unit type is app-wide: 0 metric, anything else imperial.
 */
public abstract class BaseUnitConverter {
    private static int sType;

    private Activity mActivity;
    private IUnitListener mListener;

    public BaseUnitConverter(Activity activity, double value, IUnitListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public static int getType() {
        return sType;
    }

    public static void setType(int type) {
        sType = type;
    }

    public abstract Converter getConverter(int unit);

    /**
     * Drops the activity and listener so a kept converter holds neither.
     */
    public void release() {
        mActivity = null;
        mListener = null;
    }
}
