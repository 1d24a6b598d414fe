/*
 * Extends BarChart so that each bar, and each highlighted bar, is drawn by a single overridable
 * call. init installs the renderer that createRenderer returns. EntryRenderer walks the entries of
 * a set and the current highlights, handing each one to drawEntry or drawHighlight along with the
 * bar half-width and the left axis transformer. FillBarRenderer paints the bar rectangle, from 0
 * to y, with a Fill taken from the entry's data. When there is no Fill, it falls back to a plain
 * colour or to the library's own highlight.
 */
package com.quavovik.electronic.ui.home.steps.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import com.quavovik.electronic.ui.home.Fill;

/**
 * A bar chart whose bars are painted with the Fill array each entry carries as its data: the
 * second fill normally, the first one for the highlighted bar. Entries without fills are drawn
 * in the data set's colour. Subclasses draw their bars with another EntryRenderer.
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
        // Set after super.init, so mAnimator and mViewPortHandler exist. init runs inside the
        // constructor, so an override of createRenderer must not use its own subclass's fields,
        // which are not yet assigned.
        mRenderer = createRenderer();
    }

    protected BarChartRenderer createRenderer() {
        return new FillBarRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Draws every entry of a set, and every highlighted entry, through one call each. */
    protected abstract static class EntryRenderer extends BarChartRenderer {

        protected EntryRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        /**
         * Called once for each entry in a set, in index order, with the paint already set to fill.
         */
        protected abstract void drawEntry(Canvas c, IBarDataSet dataSet, int i, BarEntry e,
                                          float barWidthHalf, Transformer trans);

        /**
         * Called once for each highlight whose data set and entry are both found.
         */
        protected abstract void drawHighlight(Canvas c, Highlight high, IBarDataSet set, BarEntry e,
                                              float barWidthHalf, Transformer trans);

        @Override
        protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
            // All bars use the left axis transformer.
            Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
            // Half the bar width in x units: with a width of 0.5, a bar at x 3 spans 2.75 to 3.25.
            float barWidthHalf = mChart.getBarData().getBarWidth() / 2f;
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                drawEntry(c, dataSet, i, dataSet.getEntryForIndex(i), barWidthHalf, trans);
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
                // Each highlight is matched back to an entry by its x; a set or entry that cannot
                // be found is skipped.
                BarEntry e = set == null ? null : set.getEntryForXValue(high.getX());
                if (e != null) {
                    drawHighlight(c, high, set, e, data.getBarWidth() / 2f, trans);
                }
            }
        }

        /** The library's own highlight of one entry. */
        protected final void drawDefaultHighlight(Canvas c, Highlight high) {
            // Wraps the single highlight in an array for the library's drawHighlighted.
            super.drawHighlighted(c, new Highlight[]{high});
        }
    }

    private static class FillBarRenderer extends EntryRenderer {

        FillBarRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        @Override
        protected void drawEntry(Canvas c, IBarDataSet dataSet, int i, BarEntry e, float barWidthHalf, Transformer trans) {
            // Fill index 1 is the normal fill; when it is null, drawBar paints the data set's
            // colour for this index.
            drawBar(c, e, Fill.of(e.getData(), 1), dataSet.getColor(i), barWidthHalf, trans);
        }

        @Override
        protected void drawHighlight(Canvas c, Highlight high, IBarDataSet set, BarEntry e, float barWidthHalf, Transformer trans) {
            // Highlighted bars use fill index 0; without it, the library's own highlight is drawn
            // instead.
            Fill fill = Fill.of(e.getData(), 0);
            if (fill == null) {
                drawDefaultHighlight(c, high);
            } else {
                drawBar(c, e, fill, set.getColor(0), barWidthHalf, trans);
            }
        }

        private void drawBar(Canvas c, BarEntry e, Fill fill, int color, float barWidthHalf, Transformer trans) {
            // The bar runs from 0 to the entry's y and is converted to pixels in mBarRect.
            prepareBarRect(e.getX(), 0f, e.getY(), barWidthHalf, trans);
            if (fill != null) {
                // The Fill receives the pixel edges and paints the area itself.
                fill.fillRect(c, mBarRect.left, mBarRect.top, mBarRect.right, mBarRect.bottom);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(color);
                c.drawRect(mBarRect, mRenderPaint);
            }
        }
    }
}
