// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** Base of all data sets: keeps the entries, their bounds, colours and value text style. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    protected final List<T> mEntries;
    protected final String mLabel;
    protected final List<Integer> mColors = new ArrayList<>();
    protected ValueFormatter mValueFormatter;
    protected int mValueTextColor = Color.BLACK;
    protected float mValueTextSize = Utils.convertDpToPixel(10f);
    protected boolean mDrawValues = true;
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    protected float mYMax;
    protected float mYMin;
    protected float mXMax;
    protected float mXMin;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /**
     * Scans every entry, so unsorted entries work and on equal distance the first one wins; the
     * library does a binary search and expects entries sorted by x.
     */
    @Override
    public T getEntryForXValue(float x) {
        T closest = null;
        for (T e : mEntries) {
            if (closest == null || Math.abs(e.getX() - x) < Math.abs(closest.getX() - x)) {
                closest = e;
            }
        }
        return closest;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(Math.abs(index) % mColors.size());
    }

    /** One colour for all entries. */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    /** Colours used in turn by the entries (or by the parts of a stacked bar). */
    public void setColors(int... colors) {
        // A null or empty array leaves the colours unchanged here; the library replaces the list
        // with the given colours.
        if (colors == null || colors.length == 0) {
            return;
        }
        mColors.clear();
        for (int c : colors) {
            mColors.add(c);
        }
    }

    public void setColors(List<Integer> colors) {
        if (colors == null || colors.isEmpty()) {
            return;
        }
        mColors.clear();
        mColors.addAll(colors);
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    /** Entries of this stand-in carry no icons, so there is never an icon to draw or hide. */
    public void setDrawIcons(boolean enabled) {
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : DEFAULT_FORMATTER;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = Utils.convertDpToPixel(size);
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }
}
