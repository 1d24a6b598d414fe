// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A pie chart: one slice per entry of the data set, in the data set's colours, starting at the
 * top and going clockwise, with an optional hole, entry labels and values. A tap highlights a
 * slice (drawn pulled out; the highlight's x is the slice index); a drag turns the pie when
 * rotation is enabled.
 */
public class PieChart extends Chart<PieData> {
    private float mHoleRadiusPercent;
    private boolean mDrawEntryLabels;
    private boolean mRotateEnabled;
    private float mRotationAngle;
    private float mSelectionShift;
    private Paint mSlicePaint;
    private Paint mTextPaint;
    private RectF mCircleBox;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mHoleRadiusPercent = 50f;
        mDrawEntryLabels = true;
        mRotateEnabled = true;
        mRotationAngle = 270f;
        mSelectionShift = Utils.convertDpToPixel(12f);
        mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCircleBox = new RectF();
    }

    /** Radius of the hole in the middle, in percent of the pie's radius (0 = no hole). */
    public void setHoleRadius(float percent) {
        // The percent is clamped to 0..100 in this stub, unlike MPAndroidChart, which stores the
        // value as given.
        mHoleRadiusPercent = Math.max(0f, Math.min(100f, percent));
    }

    /** No centre text is ever set on this stand-in, so there is none to show or hide. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** Whether each slice shows its entry's label. */
    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** Whether a drag turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    private void computeCircle() {
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float legend = legendSpace();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legend;
        } else {
            bottom -= legend;
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - mSelectionShift);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    private boolean isHighlighted(int index) {
        // Only the first highlight is checked, so at most one slice is drawn pulled out in this
        // stub, unlike MPAndroidChart, which pulls out every highlighted slice.
        return valuesToHighlight() && (int) mIndicesToHighlight[0].getX() == index;
    }

    @Override
    protected void drawChart(Canvas c) {
        computeCircle();
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        float radius = mCircleBox.width() / 2f;
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        if (total > 0f) {
            float angle = mRotationAngle;
            RectF shifted = new RectF();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
                mSlicePaint.setColor(set.getColor(i));
                RectF box = mCircleBox;
                if (isHighlighted(i)) {
                    shifted.set(mCircleBox);
                    shifted.inset(-mSelectionShift, -mSelectionShift);
                    box = shifted;
                }
                c.drawArc(box, angle, sweep, true, mSlicePaint);
                angle += sweep;
            }
        }
        float hole = radius * mHoleRadiusPercent / 100f;
        if (hole > 0f) {
            mSlicePaint.setColor(Color.WHITE);
            c.drawCircle(cx, cy, hole, mSlicePaint);
        }
        if (total > 0f) {
            drawTexts(c, set, total, cx, cy, hole > 0f ? (radius + hole) / 2f : radius * 0.6f);
        }
        drawLegend(c);
    }

    private void drawTexts(Canvas c, PieDataSet set, float total, float cx, float cy, float textRadius) {
        float angle = mRotationAngle;
        // Entry labels and values share the value text size here, unlike MPAndroidChart, which
        // sizes entry labels separately through setEntryLabelTextSize.
        mTextPaint.setTextSize(set.getValueTextSize());
        float lineHeight = Utils.calcTextHeight(mTextPaint);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid)) + Utils.centerBaselineOffset(mTextPaint);
            String label = mDrawEntryLabels ? e.getLabel() : null;
            String value = set.isDrawValuesEnabled() ? set.getValueFormatter().getFormattedValue(e.getY()) : null;
            boolean hasLabel = label != null && !label.isEmpty();
            boolean hasValue = value != null && !value.isEmpty();
            if (hasLabel) {
                mTextPaint.setColor(Color.WHITE);
                c.drawText(label, x, hasValue ? y - lineHeight / 2f : y, mTextPaint);
            }
            if (hasValue) {
                mTextPaint.setColor(set.getValueTextColor());
                c.drawText(value, x, hasLabel ? y + lineHeight / 2f : y, mTextPaint);
            }
        }
    }

    /** The pie's legend has one entry per slice with a label. */
    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    /** Angle in degrees (0 = right, clockwise) of a point seen from the pie's centre. */
    private float angleAt(float x, float y) {
        double deg = Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        return (float) ((deg + 360.0) % 360.0);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getYValueSum() <= 0f) {
            return null;
        }
        float radius = mCircleBox.width() / 2f;
        double distance = Math.hypot(x - mCircleBox.centerX(), y - mCircleBox.centerY());
        if (distance > radius || distance < radius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float angle = (angleAt(x, y) - mRotationAngle + 720f) % 360f;
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            start += sweep;
        }
        return null;
    }

    /** A pie highlight keeps the slice index as its x. */
    @Override
    protected Highlight snapHighlight(Highlight asked, Entry e) {
        return new Highlight(asked.getX(), e.getY(), asked.getDataSetIndex());
    }

    @Override
    protected boolean canDrag() {
        return mRotateEnabled;
    }

    @Override
    protected void onDrag(float x, float y, float lastX, float lastY) {
        mRotationAngle = (mRotationAngle + angleAt(x, y) - angleAt(lastX, lastY) + 720f) % 360f;
        invalidate();
    }
}
