/*
 * Draws each entry of the chart's SleepDayData as a filled rectangle in place of the base chart's
 * own rendering. init swaps in SleepDayRenderer, which reads the data back through getSleepData.
 * Each rectangle spans the entry's x to its end x and drops ROW_HEIGHT below its y, mapped to
 * pixels by the left axis transformer. A highlighted entry gets an outline of the same rectangle.
 */
package com.quavovik.electronic.ui.home.sleep.charts.day;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The sleep stages of one night: each segment is a block from its start to its end time, in the
 * row of its stage (deep at the bottom, awake at the top) and in its own colour.
 */
public class SleepDayChart extends BarLineChartBase<SleepDayData> implements SleepDayDataProvider {

    public SleepDayChart(Context context) {
        super(context);
    }

    public SleepDayChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SleepDayChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // Replaced after super.init, so the animator and view port handler already exist. Because
        // init runs during construction, every constructor gets this renderer.
        mRenderer = new SleepDayRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public SleepDayData getSleepData() {
        return mData;
    }

    private static class SleepDayRenderer extends DataRenderer {
        private final SleepDayDataProvider mChart;
        /**
         * One rectangle is reused for every block, so drawing allocates nothing per entry.
         */
        private final RectF mRect = new RectF();

        SleepDayRenderer(SleepDayDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(animator, viewPortHandler);
            mChart = chart;
        }

        /** Puts the pixel rectangle of the entry's block into mRect. */
        private void prepareRect(SleepDayEntry e) {
            Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
            // Scaling y by the animation phase moves the whole block rather than changing its
            // height. At level 2, y is 4.5, so the block runs from 4.5 down to 3.0 at full phase,
            // and from 0 down to -1.5 at phase 0.
            float top = e.getY() * mAnimator.getPhaseY();
            mRect.set(e.getX(), top, e.getXEnd(), top - SleepDayEntry.ROW_HEIGHT);
            // Converts the value rectangle to pixels in place.
            trans.rectValueToPixel(mRect);
        }

        @Override
        public void drawData(Canvas c) {
            SleepDayData data = mChart.getSleepData();
            if (data == null) {
                return;
            }
            // Uses fill style for the blocks; each block is painted in its own entry's colour.
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (ISleepDayDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    SleepDayEntry e = set.getEntryForIndex(i);
                    prepareRect(e);
                    mRenderPaint.setColor(e.getColor());
                    c.drawRect(mRect, mRenderPaint);
                }
            }
        }

        /**
         * Nothing is written on the blocks.
         */
        @Override
        public void drawValues(Canvas c) {
        }

        /** The highlighted block gets a frame in the highlight colour. */
        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
            SleepDayData data = mChart.getSleepData();
            if (data == null || indices == null) {
                return;
            }
            for (Highlight high : indices) {
                ISleepDayDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
                // The data set's lookup by x returns the segment that contains the highlight's x,
                // or else the nearest start. A missing data set or entry skips that highlight.
                SleepDayEntry e = set == null ? null : set.getEntryForXValue(high.getX());
                if (e == null) {
                    continue;
                }
                prepareRect(e);
                mHighlightPaint.setColor(set.getHighLightColor());
                // The highlight line width is tripled for the frame. The library's highlight paint
                // is a stroke paint, so only the outline is drawn.
                mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth() * 3f);
                c.drawRect(mRect, mHighlightPaint);
            }
        }
    }
}
