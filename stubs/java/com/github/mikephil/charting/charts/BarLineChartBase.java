// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis and a left and a right y axis. Each draw works out the axis ranges (set
 * ones or from the data), the label positions and the data area, then draws grid, data (through
 * mRenderer), limit lines, highlight, axis lines, values, labels and legend. All data is drawn
 * against the left axis; the right axis has its own range for its labels and limit lines. The
 * whole x range is always shown (no zooming or scrolling).
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mDrawGridBackground;
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisLinePaint;
    protected Paint mAxisLabelPaint;
    protected Path mAxisLinePath;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis();
        mAxisRight = new YAxis();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePath = new Path();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /** Fills the data area with a light grey before drawing. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** This chart never zooms, so pinch zoom is always off. */
    public void setPinchZoom(boolean enabled) {
    }

    /** This chart never zooms, so double-tap zoom is always off. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** This chart never zooms, so scaling is always off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The y range never follows a visible part of the data, since the whole range is always shown. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    /** Sets the axis ranges from the data where no minimum or maximum was set. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Ranges, labels, data area and value-to-pixel mapping for the current data and size. */
    protected void prepareForDraw() {
        calcMinMax();
        mXAxis.computeLabels();
        mAxisLeft.computeLabels();
        mAxisRight.computeLabels();
        calculateOffsets();
        mLeftAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange);
        mRightAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisMinimum, mAxisRight.mAxisRange);
    }

    protected void calculateOffsets() {
        // Every side of the data area gets at least 10 dp here, whereas the library's default
        // minimum offset is 15 dp.
        float min = Utils.convertDpToPixel(10f);
        float top = 0f;
        float bottom = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            float height = Utils.calcTextHeight(mAxisLabelPaint) + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        float legend = legendSpace();
        if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
            top += legend;
        } else {
            bottom += legend;
        }
        mViewPortHandler.restrainViewPort(getPaddingLeft() + Math.max(min, yLabelSpace(mAxisLeft)),
                getPaddingTop() + Math.max(min, top),
                getPaddingRight() + Math.max(min, yLabelSpace(mAxisRight)),
                getPaddingBottom() + Math.max(min, bottom));
    }

    private float yLabelSpace(YAxis axis) {
        if (!axis.needsOffset()) {
            return 0f;
        }
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            width = Math.max(width, Utils.calcTextWidth(mAxisLabelPaint, axis.getFormattedLabel(i)));
        }
        return width + axis.getXOffset() * 2f;
    }

    @Override
    protected void drawChart(Canvas c) {
        prepareForDraw();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            c.drawRect(content, mGridBackgroundPaint);
        }
        drawGridLines(c);
        int save = c.save();
        c.clipRect(content);
        mRenderer.drawData(c);
        drawLimitLines(c, mAxisLeft, mLeftAxisTransformer);
        drawLimitLines(c, mAxisRight, mRightAxisTransformer);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(c, mIndicesToHighlight);
        }
        c.restoreToCount(save);
        drawAxisLines(c);
        mRenderer.drawValues(c);
        drawXLabels(c);
        drawYLabels(c, mAxisLeft, mLeftAxisTransformer, true);
        drawYLabels(c, mAxisRight, mRightAxisTransformer, false);
        drawLegend(c);
    }

    private void drawLine(Canvas c, float x1, float y1, float x2, float y2, int color, float width, DashPathEffect effect) {
        mAxisLinePaint.setColor(color);
        mAxisLinePaint.setStrokeWidth(width);
        mAxisLinePaint.setPathEffect(effect);
        mAxisLinePath.reset();
        mAxisLinePath.moveTo(x1, y1);
        mAxisLinePath.lineTo(x2, y2);
        c.drawPath(mAxisLinePath, mAxisLinePaint);
    }

    private static boolean inRange(float v, float from, float to) {
        return v >= from - 1f && v <= to + 1f;
    }

    protected void drawGridLines(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float v : mXAxis.mEntries) {
                float x = mLeftAxisTransformer.xToPixel(v);
                if (inRange(x, r.left, r.right)) {
                    drawLine(c, x, r.top, x, r.bottom, mXAxis.getGridColor(), mXAxis.getGridLineWidth(),
                            mXAxis.getGridDashPathEffect());
                }
            }
        }
        drawYGridLines(c, mAxisLeft, mLeftAxisTransformer);
        drawYGridLines(c, mAxisRight, mRightAxisTransformer);
    }

    private void drawYGridLines(Canvas c, YAxis axis, Transformer trans) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        for (float v : axis.mEntries) {
            float y = trans.yToPixel(v);
            if (inRange(y, r.top, r.bottom)) {
                drawLine(c, r.left, y, r.right, y, axis.getGridColor(), axis.getGridLineWidth(), axis.getGridDashPathEffect());
            }
        }
    }

    protected void drawLimitLines(Canvas c, YAxis axis, Transformer trans) {
        RectF r = mViewPortHandler.getContentRect();
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = trans.yToPixel(line.getLimit());
            drawLine(c, r.left, y, r.right, y, line.getLineColor(), line.getLineWidth(), line.getDashPathEffect());
            String label = line.getLabel();
            if (label != null && !label.isEmpty()) {
                mAxisLabelPaint.setTextSize(line.getTextSize());
                mAxisLabelPaint.setColor(line.getTextColor());
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                float gap = line.getYOffset() + line.getLineWidth();
                // Only RIGHT_TOP puts the label above the line; every other position draws it
                // below the line at the right edge here, while the library also has LEFT_TOP and
                // LEFT_BOTTOM, which place the label at the left.
                float baseline = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        ? y - gap : y + gap + Utils.calcTextHeight(mAxisLabelPaint);
                c.drawText(label, r.right - line.getXOffset(), baseline, mAxisLabelPaint);
            }
        }
    }

    protected void drawAxisLines(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? r.bottom : r.top;
            drawAxisLine(c, mXAxis, r.left, y, r.right, y);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            drawAxisLine(c, mAxisLeft, r.left, r.top, r.left, r.bottom);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            drawAxisLine(c, mAxisRight, r.right, r.top, r.right, r.bottom);
        }
    }

    private void drawAxisLine(Canvas c, AxisBase axis, float x1, float y1, float x2, float y2) {
        drawLine(c, x1, y1, x2, y2, axis.getAxisLineColor(), axis.getAxisLineWidth(), axis.getAxisLineDashPathEffect());
    }

    protected void drawXLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float baseline = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? r.bottom + mXAxis.getYOffset() - fm.ascent
                : r.top - mXAxis.getYOffset() - fm.descent;
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            float x = mLeftAxisTransformer.xToPixel(mXAxis.mEntries[i]);
            if (!inRange(x, r.left, r.right)) {
                continue;
            }
            String label = mXAxis.getFormattedLabel(i);
            // Every label is clamped to lie inside the view here; the library's option moves only
            // the first and last labels, and only when they would otherwise be cut off.
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = Utils.calcTextWidth(mAxisLabelPaint, label) / 2f;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            c.drawText(label, x, baseline, mAxisLabelPaint);
        }
    }

    protected void drawYLabels(Canvas c, YAxis axis, Transformer trans, boolean left) {
        if (!axis.needsOffset()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = left ? r.left - axis.getXOffset() : r.right + axis.getXOffset();
        float shift = Utils.centerBaselineOffset(mAxisLabelPaint);
        for (int i = 0; i < axis.mEntries.length; i++) {
            float y = trans.yToPixel(axis.mEntries[i]);
            if (inRange(y, r.top, r.bottom)) {
                c.drawText(axis.getFormattedLabel(i), x, y + shift, mAxisLabelPaint);
            }
        }
    }

    /** Per data set the entry with the closest x; of those, the one nearest the touch in px. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float[] pts = {x, y};
        mLeftAxisTransformer.pixelsToValue(pts);
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Entry e = mData.getDataSetByIndex(i).getEntryForXValue(pts[0]);
            if (e == null) {
                continue;
            }
            double distance = Math.hypot(mLeftAxisTransformer.xToPixel(e.getX()) - x,
                    mLeftAxisTransformer.yToPixel(e.getY()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }
}
