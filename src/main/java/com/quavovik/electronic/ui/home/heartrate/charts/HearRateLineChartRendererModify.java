/*
 * Replaces the line drawing of LineChartRenderer for heart-rate data. drawDataSet splits each set
 * into runs of readings above Y_DEFAULT_EMPTY. A run of two or more entries is drawn as a filled
 * line, and a one-entry run as a dot. For a HeartRateLineDataSet, circles are then drawn over
 * readings at or below its resting rate. drawHighlighted draws a full-height line at each
 * highlight with an optional enlarged circle, and passes the highlighted entry and x value to the
 * RenderCallback on every draw.
 */
package com.quavovik.electronic.ui.home.heartrate.charts;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws heart-rate lines in runs of readings: a reading at Y_DEFAULT_EMPTY or below means "no
 * reading" and breaks the line and its fill; a lone reading is drawn as a dot. The highlight is a
 * vertical line with a circle on the selected reading, reported through the RenderCallback.
 */
public class HearRateLineChartRendererModify extends LineChartRenderer {
    /** The y value of entries that hold no reading. */
    public static final float Y_DEFAULT_EMPTY = 0f;

    /**
     * Optional listener; when it is null, highlights are still drawn but nobody is told about
     * them.
     */
    private RenderCallback renderCallback;

    public HearRateLineChartRendererModify(LineDataProvider chart, ChartAnimator animator,
                                           ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRenderCallback(RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
    }

    @Override
    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        // pts holds pixel pairs, entry i at indices 2i and 2i+1, and it is shared by the run and
        // circle drawing below.
        float[] pts = entryPixels(dataSet);
        int count = dataSet.getEntryCount();
        int start = -1;
        // The loop runs one step past the last entry and treats that step as empty, so a run
        // reaching the end is still drawn. For example, y values 0, 80, 85, 0, 90 give the line
        // run [1,3) and the single-dot run [4,5).
        for (int i = 0; i <= count; i++) {
            boolean empty = i == count || dataSet.getEntryForIndex(i).getY() <= Y_DEFAULT_EMPTY;
            if (!empty && start < 0) {
                start = i;
            } else if (empty && start >= 0) {
                drawRun(c, dataSet, pts, start, i);
                start = -1;
            }
        }
        // Resting circles are drawn after every run, so they sit on top of the lines.
        if (dataSet instanceof HeartRateLineDataSet) {
            drawRestingCircles(c, (HeartRateLineDataSet) dataSet, pts);
        }
    }

    /** Draws the readings from index start to end (exclusive) as one line with its fill. */
    private void drawRun(Canvas c, ILineDataSet dataSet, float[] pts, int start, int end) {
        mRenderPaint.setColor(dataSet.getColor());
        // A one-entry run has no segment to draw, so it becomes a filled circle of the set's
        // circle radius.
        if (end - start == 1) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            c.drawCircle(pts[start * 2], pts[start * 2 + 1], dataSet.getCircleRadius(), mRenderPaint);
            return;
        }
        // Only this run's pixel pairs are copied, so neither the fill nor the line can bridge a
        // gap.
        float[] run = new float[(end - start) * 2];
        System.arraycopy(pts, start * 2, run, 0, run.length);
        // The fill is drawn before the line so that the line stays visible on top.
        if (dataSet.isDrawFilledEnabled()) {
            drawLinearFill(c, dataSet, run);
        }
        drawLinear(c, dataSet, run);
    }

    private void drawRestingCircles(Canvas c, HeartRateLineDataSet dataSet, float[] pts) {
        int resting = dataSet.getRestingRate();
        // A resting rate of 0 or below turns the circles off.
        if (resting <= 0) {
            return;
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(dataSet.getCircleHoleColor());
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            float y = dataSet.getEntryForIndex(i).getY();
            // Empty readings are skipped. With a resting rate of 60, a reading of 55 or 60 gets a
            // circle and a reading of 70 does not.
            if (y > Y_DEFAULT_EMPTY && y <= resting) {
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], dataSet.getCircleRadius(), mRenderPaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        // Without data or highlights there is nothing to draw and no callback fires.
        if (data == null || indices == null) {
            return;
        }
        // The left-axis transformer is used for every set, so all sets are assumed to be plotted
        // against the left axis.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            Entry e = set == null ? null : set.getEntryForXValue(high.getX());
            if (e == null) {
                continue;
            }
            // The y value is scaled by the animation phase, so the circle follows the line while
            // it animates in.
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            trans.pointValuesToPixel(pt);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            // The highlight line spans the whole content height regardless of the entry's value.
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            boolean circle = !(set instanceof HeartRateLineDataSet) || ((HeartRateLineDataSet) set).isDrawSelectedCircleEnable();
            // A plain LineDataSet always gets the circle. A HeartRateLineDataSet gets it only if
            // enabled, and an empty reading never does.
            if (circle && e.getY() > Y_DEFAULT_EMPTY) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getHighLightColor());
                c.drawCircle(pt[0], pt[1], set.getCircleRadius() * 1.5f, mRenderPaint);
            }
            // The x value is reported before the entry, and both are reported on every redraw, not
            // only when the selection changes.
            if (renderCallback != null) {
                renderCallback.onCurrentPointerPositionValueX(high.getX());
                renderCallback.onHighLightX(e);
            }
        }
    }

    /** Told, on each draw, which entry is highlighted and at which x value the pointer is. */
    public interface RenderCallback {
        /**
         * Receives the highlighted entry itself, as found by its x value.
         */
        void onHighLightX(Entry e);

        /**
         * Receives the highlight's x value in chart units, not in pixels.
         */
        void onCurrentPointerPositionValueX(float x);
    }
}
