/*
 * Supplies kilometre and mile converters for distance values, chosen by a unit flag in
 * getConverter, where 0 selects metric and any other value imperial. Each converter reads its unit
 * label from string resources through the context it is given. The single-context constructor
 * passes a null activity, a value of 0 and a null listener to the base class.
 */
package com.quavovik.electronic.unit;

import android.app.Activity;
import android.content.Context;

import com.quavovik.electronic.R;

public class KMUnitConverter extends BaseUnitConverter {

    /**
     * Passed to each converter that getConverter creates. The activity constructor stores the
     * activity here.
     */
    Context mContext;

    public KMUnitConverter(Activity activity,
                           double value, IUnitListener unit) {
        super(activity, value, unit);
        mContext = activity;
    }

    public KMUnitConverter(Context context) {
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
            return mContext.getString(R.string.unit_km);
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
            return mContext.getString(R.string.unit_mile);
        }

        @Override
        public double origin(double t) {
            // Inverse of value: 6.21 miles divided by 0.621 gives 10 kilometres.
            return t / 0.621;
        }

        @Override
        public double value(double t) {
            // Kilometres to miles: 10 times 0.621 gives 6.21.
            return t * 0.621;
        }
    }
}
