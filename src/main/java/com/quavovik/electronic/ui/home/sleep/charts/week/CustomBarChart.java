/*
 * Plugs a RoundedStackRenderer into the steps chart's renderer hook. For each entry it builds the
 * rounded outline of the full bar, from 0 to the entry's y, and clips the canvas to it. It then
 * paints each positive stack value as a slice in the data set colour at that value's position. A
 * highlight fills the same outline with the highlight colour and alpha. Bars under half a pixel
 * tall are neither drawn nor highlighted.
 */
package com.quavovik.electronic.ui.home.sleep.charts.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart of stacked sleep bars (deep, light, REM, awake) with rounded ends: each stack is
 * clipped to one rounded rectangle, and the highlighted bar is covered by a rounded overlay.
 */
public class CustomBarChart extends com.quavovik.electronic.ui.home.steps.charts.CustomBarChart {

    public CustomBarChart(Context context) {
        super(context);
    }

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BarChartRenderer createRenderer() {
        return new RoundedStackRenderer(this, mAnimator, mViewPortHandler);
    }

    private static class RoundedStackRenderer extends EntryRenderer {
        private final RectF mStackRect = new RectF();
        /**
         * Reused on every draw; prepareStack rewrites both before each use.
         */
        private final Path mClipPath = new Path();

        RoundedStackRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        /** Puts the rounded outline of the whole bar into mClipPath; false for an empty bar. */
        private boolean prepareStack(BarEntry e, float barWidthHalf, Transformer trans) {
            // prepareBarRect fills the inherited mBarRect in pixels. It is copied into mStackRect
            // because the slice loop below reuses mBarRect.
            prepareBarRect(e.getX(), 0f, e.getY(), barWidthHalf, trans);
            mStackRect.set(mBarRect);
            if (mStackRect.height() < 0.5f) {
                return false;
            }
            // Half the smaller side gives fully round ends: a bar 40 px wide and 200 px tall gets
            // radius 20, while one 40 px wide and 10 px tall gets radius 5.
            float radius = Math.min(mStackRect.width(), mStackRect.height()) / 2f;
            mClipPath.reset();
            mClipPath.addRoundRect(mStackRect, radius, radius, Path.Direction.CW);
            return true;
        }

        @Override
        protected void drawEntry(Canvas c, IBarDataSet dataSet, int i, BarEntry e, float barWidthHalf, Transformer trans) {
            if (!prepareStack(e, barWidthHalf, trans)) {
                return;
            }
            // restoreToCount undoes the clip, so it does not cut into the next bar.
            int save = c.save();
            c.clipPath(mClipPath);
            float[] vals = e.getYVals();
            // An entry without stack values is drawn as one solid rectangle in the colour for its
            // own index.
            if (vals == null) {
                mRenderPaint.setColor(dataSet.getColor(i));
                c.drawRect(mStackRect, mRenderPaint);
            } else {
                float base = 0f;
                for (int k = 0; k < vals.length; k++) {
                    // Zero or negative stages are skipped without moving base, but the colour
                    // index k still follows position: values {2, 0, 1} give colour 0 from 0 to 2
                    // and colour 2 from 2 to 3.
                    if (vals[k] <= 0f) {
                        continue;
                    }
                    prepareBarRect(e.getX(), base, base + vals[k], barWidthHalf, trans);
                    base += vals[k];
                    mRenderPaint.setColor(dataSet.getColor(k));
                    c.drawRect(mBarRect, mRenderPaint);
                }
            }
            c.restoreToCount(save);
        }

        @Override
        protected void drawHighlight(Canvas c, Highlight high, IBarDataSet set, BarEntry e, float barWidthHalf, Transformer trans) {
            if (!prepareStack(e, barWidthHalf, trans)) {
                return;
            }
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getHighLightColor());
            // Alpha is set after the colour, because setColor also resets the paint's alpha.
            mRenderPaint.setAlpha(set.getHighLightAlpha());
            c.drawPath(mClipPath, mRenderPaint);
        }
    }
}
