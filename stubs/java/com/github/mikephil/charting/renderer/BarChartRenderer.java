// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws every bar as a rectangle from 0 to its value in the data set's colour for that entry; a
 * stacked bar is drawn part on part, each part in the next colour. A highlighted bar gets a
 * translucent overlay in the highlight colour.
 */
public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // Always maps with the left axis; the library uses the axis the data set depends on.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Every entry is drawn, with no check against the visible area; the library skips bars
        // outside the viewport.
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry e = dataSet.getEntryForIndex(i);
            float[] vals = e.getYVals();
            if (vals == null) {
                prepareBarRect(e.getX(), 0f, e.getY(), barWidthHalf, trans);
                mRenderPaint.setColor(dataSet.getColor(i));
                c.drawRect(mBarRect, mRenderPaint);
                drawBorder(c, dataSet);
                continue;
            }
            float posBase = 0f;
            float negBase = 0f;
            for (int k = 0; k < vals.length; k++) {
                float base = vals[k] >= 0f ? posBase : negBase;
                prepareBarRect(e.getX(), base, base + vals[k], barWidthHalf, trans);
                if (vals[k] >= 0f) {
                    posBase += vals[k];
                } else {
                    negBase += vals[k];
                }
                mRenderPaint.setColor(dataSet.getColor(k));
                c.drawRect(mBarRect, mRenderPaint);
                drawBorder(c, dataSet);
            }
        }
    }

    private void drawBorder(Canvas c, IBarDataSet dataSet) {
        if (dataSet.getBarBorderWidth() <= 0f) {
            return;
        }
        mHighlightPaint.setColor(dataSet.getBarBorderColor());
        mHighlightPaint.setStrokeWidth(dataSet.getBarBorderWidth());
        c.drawRect(mBarRect, mHighlightPaint);
    }

    /** Puts into mBarRect the pixel rectangle of a bar at x spanning the values y1 to y2. */
    protected void prepareBarRect(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        float phase = mAnimator.getPhaseY();
        mBarRect.set(x - barWidthHalf, Math.max(y1, y2) * phase, x + barWidthHalf, Math.min(y1, y2) * phase);
        trans.rectValueToPixel(mBarRect);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float gap = Utils.convertDpToPixel(4.5f);
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                float y = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
                float baseline = e.getY() >= 0f ? y - gap : y + gap + mValuePaint.getTextSize();
                drawValue(c, text, trans.xToPixel(e.getX()), baseline, set.getValueTextColor());
            }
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
            if (e == null) {
                continue;
            }
            // The whole bar from 0 to its total is overlaid even for a stacked bar; the library
            // can highlight a single stack part when the highlight names one.
            prepareBarRect(e.getX(), 0f, e.getY(), data.getBarWidth() / 2f, trans);
            Paint paint = mRenderPaint;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getHighLightColor());
            paint.setAlpha(set.getHighLightAlpha());
            c.drawRect(mBarRect, paint);
        }
    }
}
