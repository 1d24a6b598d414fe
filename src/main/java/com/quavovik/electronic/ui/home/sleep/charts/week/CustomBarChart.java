package com.quavovik.electronic.ui.home.sleep.charts.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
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
public class CustomBarChart extends BarChart {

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
    protected void init() {
        super.init();
        mRenderer = new RoundedStackRenderer(this, mAnimator, mViewPortHandler);
    }

    private static class RoundedStackRenderer extends BarChartRenderer {
        private final RectF mStackRect = new RectF();
        private final Path mClipPath = new Path();

        RoundedStackRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        /** Puts the rounded outline of the whole bar into mClipPath; false for an empty bar. */
        private boolean prepareStack(BarEntry e, float barWidthHalf, Transformer trans) {
            prepareBarRect(e.getX(), 0f, e.getY(), barWidthHalf, trans);
            mStackRect.set(mBarRect);
            if (mStackRect.height() < 0.5f) {
                return false;
            }
            float radius = Math.min(mStackRect.width(), mStackRect.height()) / 2f;
            mClipPath.reset();
            mClipPath.addRoundRect(mStackRect, radius, radius, Path.Direction.CW);
            return true;
        }

        @Override
        protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
            Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
            float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                BarEntry e = dataSet.getEntryForIndex(i);
                if (!prepareStack(e, barWidthHalf, trans)) {
                    continue;
                }
                int save = c.save();
                c.clipPath(mClipPath);
                float[] vals = e.getYVals();
                if (vals == null) {
                    mRenderPaint.setColor(dataSet.getColor(i));
                    c.drawRect(mStackRect, mRenderPaint);
                } else {
                    float base = 0f;
                    for (int k = 0; k < vals.length; k++) {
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
        }

        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            BarData data = mChart.getBarData();
            if (data == null || indices == null) {
                return;
            }
            Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
            for (Highlight high : indices) {
                IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
                BarEntry e = set == null ? null : set.getEntryForXValue(high.getX());
                if (e == null || !prepareStack(e, data.getBarWidth() / 2f, trans)) {
                    continue;
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getHighLightColor());
                mRenderPaint.setAlpha(set.getHighLightAlpha());
                c.drawPath(mClipPath, mRenderPaint);
            }
        }
    }
}
