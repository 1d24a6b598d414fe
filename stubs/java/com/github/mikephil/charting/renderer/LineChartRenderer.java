// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each line data set as a polyline in its colour and width, with its fill below and its
 * circles; a highlight is drawn as a vertical and a horizontal line through the value.
 */
public class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider mChart;
    protected final Path mLinePath = new Path();
    protected final Path mFillPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator,
                             ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        // Every data set with entries is drawn here; MPAndroidChart also skips data sets that are
        // not visible.
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        // Only straight segments are drawn whatever the set's mode, unlike MPAndroidChart, which
        // also draws stepped and cubic lines.
        float[] pts = entryPixels(dataSet);
        if (dataSet.isDrawFilledEnabled()) {
            drawLinearFill(c, dataSet, pts);
        }
        drawLinear(c, dataSet, pts);
        if (dataSet.isDrawCirclesEnabled()) {
            drawCircles(c, dataSet, pts);
        }
    }

    /** Pixel positions (x0, y0, x1, y1, ...) of the data set's entries. */
    protected float[] entryPixels(ILineDataSet dataSet) {
        int count = dataSet.getEntryCount();
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        // Always uses the left axis transformer, where MPAndroidChart uses each set's axis
        // dependency; the X animation phase is ignored here too.
        mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
        return pts;
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet, float[] pts) {
        mLinePath.reset();
        for (int i = 0; i < pts.length; i += 2) {
            if (i == 0) {
                mLinePath.moveTo(pts[0], pts[1]);
            } else {
                mLinePath.lineTo(pts[i], pts[i + 1]);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        c.drawPath(mLinePath, mRenderPaint);
    }

    /** Fills between the line and the fill formatter's y (the left axis minimum without one). */
    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, float[] pts) {
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float fillY = dataSet.getFillFormatter() != null
                ? dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart)
                : mChart.getAxis(YAxis.AxisDependency.LEFT).getAxisMinimum();
        float baseY = trans.yToPixel(fillY);
        float firstX = pts[0];
        float lastX = pts[pts.length - 2];
        mFillPath.reset();
        mFillPath.moveTo(firstX, baseY);
        for (int i = 0; i < pts.length; i += 2) {
            mFillPath.lineTo(pts[i], pts[i + 1]);
        }
        mFillPath.lineTo(lastX, baseY);
        mFillPath.close();
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            int save = c.save();
            c.clipPath(mFillPath);
            drawable.setBounds((int) firstX, (int) mViewPortHandler.contentTop(), (int) lastX, (int) baseY);
            drawable.draw(c);
            c.restoreToCount(save);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getFillColor());
            mRenderPaint.setAlpha(dataSet.getFillAlpha());
            c.drawPath(mFillPath, mRenderPaint);
        }
    }

    protected void drawCircles(Canvas c, ILineDataSet dataSet, float[] pts) {
        float radius = dataSet.getCircleRadius();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < pts.length; i += 2) {
            // Circles take the line colour and a hole of half the radius, where MPAndroidChart
            // uses the set's circle colours and hole radius.
            mRenderPaint.setColor(dataSet.getColor(i / 2));
            c.drawCircle(pts[i], pts[i + 1], radius, mRenderPaint);
            if (dataSet.isDrawCircleHoleEnabled()) {
                mRenderPaint.setColor(dataSet.getCircleHoleColor());
                c.drawCircle(pts[i], pts[i + 1], radius / 2f, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        // A fixed 5 dp gap, where MPAndroidChart offsets values by the circle radius.
        float gap = Utils.convertDpToPixel(5f);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            float[] pts = entryPixels(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                String text = set.getValueFormatter().getFormattedValue(set.getEntryForIndex(i).getY());
                drawValue(c, text, pts[i * 2], pts[i * 2 + 1] - gap, set.getValueTextColor());
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            Entry e = set == null ? null : set.getEntryForXValue(high.getX());
            if (e == null) {
                continue;
            }
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pt);
            drawHighlightLines(c, pt[0], pt[1], set);
        }
    }

    /** Draws the vertical and horizontal highlight lines crossing at (x, y). */
    protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet<?> set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        // Both lines are always drawn, where MPAndroidChart checks whether the set allows
        // highlighting and whether each indicator is enabled.
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mHighlightPaint);
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mHighlightPaint);
    }
}
