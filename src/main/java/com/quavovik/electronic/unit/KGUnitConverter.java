/*
 * Supplies kilogram and pound converters for weight values, chosen by a unit flag in getConverter,
 * where 0 selects metric and any other value imperial. Each converter reads its unit label from
 * string resources through the context it is given. The single-context constructor passes a null
 * activity, a value of 0 and a null listener to the base class.
 */
package com.quavovik.electronic.unit;

import android.app.Activity;
import android.content.Context;

import com.quavovik.electronic.R;

public class KGUnitConverter extends BaseUnitConverter {

    /**
     * Passed to each converter that getConverter creates. The activity constructor stores the
     * activity here.
     */
    Context mContext;

    public KGUnitConverter(Activity activity, double value, IUnitListener unit) {
        super(activity, value, unit);
        mContext = activity;
    }

    public KGUnitConverter(Context context) {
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
            return mContext.getString(R.string.unit_kg);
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
            return mContext.getString(R.string.unit_lb);
        }

        @Override
        public double origin(double t) {
            // Inverse of value: 22.05 pounds divided by 2.205 gives 10 kilograms.
            return t / 2.205;
        }

        @Override
        public double value(double t) {
            // Kilograms to pounds: 10 times 2.205 gives 22.05.
            return t * 2.205;
        }
    }
}
