/*
 * Supplies centimetre and inch converters for length values, chosen by a unit flag in
 * getConverter, where 0 selects metric and any other value imperial. Each converter reads its unit
 * label from string resources through the context it is given. The single-context constructor
 * passes a null activity, a value of 0 and a null listener to the base class.
 */
package com.quavovik.electronic.unit;

import android.app.Activity;
import android.content.Context;

import com.quavovik.electronic.R;

public class CMUintConverter extends BaseUnitConverter {

    /**
     * Passed to each converter that getConverter creates. The activity constructor stores the
     * activity here.
     */
    Context mContext;

    public CMUintConverter(Activity activity, double value, IUnitListener unit) {
        super(activity, value, unit);
        mContext = activity;
    }

    public CMUintConverter(Context context) {
        super(null, 0, null);
        mContext = context;
    }

    @Override
    public Converter getConverter(int unit) {
        // 0 selects metric units
        if (unit == 0) {
            return new MetricConverter(mContext);
        } else {
            return new ImperialConverter(mContext);
        }
    }

    private static class MetricConverter implements Converter {

        Context mContext;

        public MetricConverter(Context context) {
            mContext = context;
        }

        @Override
        public String unit() {
            return mContext.getString(R.string.unit_cm);
        }

        @Override
        public double origin(double t) {
            // Metric values need no scaling, so both directions return the input as is.
            return t;
        }

        @Override
        public double value(double t) {
            return t;
        }
    }

    private static class ImperialConverter implements Converter {
        Context mContext;

        public ImperialConverter(Context context) {
            mContext = context;
        }

        @Override
        public String unit() {
            return mContext.getString(R.string.unit_in);
        }

        @Override
        public double origin(double t) {
            // Inverse of value: 3.94 inches divided by 0.394 gives 10 centimetres.
            return t / 0.394;
        }

        @Override
        public double value(double t) {
            // Centimetres to inches: 10 times 0.394 gives 3.94.
            return t * 0.394;
        }
    }
}
