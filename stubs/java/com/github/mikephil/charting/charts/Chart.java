// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this app: only what it calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of all charts: a View that keeps the data, the highlighted value and the components, draws
 * a "no data" text while there is nothing to show, and turns taps (and, where the chart allows,
 * drags) into highlights reported to the OnChartValueSelectedListener.
 *
 * Subclasses set up their parts in init(), which the constructors call; fields set there must not
 * have initialisers in the subclass (those would run afterwards and overwrite them).
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected DataRenderer mRenderer;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected Paint mInfoPaint;
    protected Paint mLegendPaint;
    protected String mNoDataText;
    private int mTouchSlop;
    private float mTouchDownX;
    private float mTouchDownY;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mMoved;
    private boolean mDragging;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        mAnimator = new ChartAnimator();
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mDescription = new Description();
        mLegend = new Legend();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNoDataText = "No chart data available.";
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** Shows new data; any highlight is dropped. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Removes the data and the highlight; the chart shows its "no data" text. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the entry closest to x in the given data set and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
        }
    }

    /** Highlights the value (null removes the highlight) and tells the listener if asked to. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = high == null || mData == null ? null : mData.getEntryForHighlight(high);
        if (e == null) {
            high = null;
            mIndicesToHighlight = null;
        } else {
            high = snapHighlight(high, e);
            mIndicesToHighlight = new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (high == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /** The highlight kept for an entry that was asked for: by default at the entry's own x and y. */
    protected Highlight snapHighlight(Highlight asked, Entry e) {
        return new Highlight(e.getX(), e.getY(), asked.getDataSetIndex());
    }

    /** The value a touch at (x, y) in px points at, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Draws the chart; only called when there is data with at least one entry. */
    protected abstract void drawChart(Canvas c);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        drawChart(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mData.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = x;
                mTouchDownY = y;
                mLastTouchX = x;
                mLastTouchY = y;
                mMoved = false;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.hypot(x - mTouchDownX, y - mTouchDownY) > mTouchSlop) {
                    mMoved = true;
                    // Mostly vertical moves are left to a scrolling parent.
                    mDragging = canDrag() && Math.abs(x - mTouchDownX) >= Math.abs(y - mTouchDownY);
                    if (mDragging && getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    onDrag(x, y, mLastTouchX, mLastTouchY);
                }
                mLastTouchX = x;
                mLastTouchY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    onTap(x, y);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** Whether a sideways drag is used by the chart (see onDrag). */
    protected boolean canDrag() {
        return true;
    }

    /** A drag moves the highlight to the value under the finger. */
    protected void onDrag(float x, float y, float lastX, float lastY) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h != null && !(valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
            highlightValue(h, true);
        }
    }

    /** A tap highlights the value under it; tapping the highlighted value again removes it. */
    protected void onTap(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || (valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]))) {
            highlightValue(null, true);
        } else {
            highlightValue(h, true);
        }
    }

    /** Labels and colours shown in the legend: one per data set with a label. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    /** Width and height of the legend box, or null when no legend is drawn. */
    private float[] legendSize(List<String> labels) {
        if (mLegend == null || !mLegend.isEnabled() || labels.isEmpty()) {
            return null;
        }
        mLegendPaint.setTextSize(mLegend.getTextSize());
        float form = mLegend.getFormSize();
        float lineHeight = Math.max(form, Utils.calcTextHeight(mLegendPaint));
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float width = 0f;
        for (String label : labels) {
            float entry = form * 1.5f + mLegendPaint.measureText(label);
            width = horizontal ? width + entry : Math.max(width, entry);
        }
        int n = labels.size();
        if (horizontal) {
            return new float[]{width + mLegend.getXEntrySpace() * (n - 1), lineHeight};
        }
        return new float[]{width, lineHeight * n + mLegend.getYEntrySpace() * (n - 1)};
    }

    /** Height the legend takes outside the data area (0 when drawn inside or not at all). */
    protected float legendSpace() {
        if (mData == null || mLegend == null || mLegend.isDrawInsideEnabled()) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        collectLegend(labels, new ArrayList<>());
        float[] size = legendSize(labels);
        return size == null ? 0f : size[1] + mLegend.getYOffset() * 2f;
    }

    protected void drawLegend(Canvas c) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        float[] size = legendSize(labels);
        if (size == null) {
            return;
        }
        float form = mLegend.getFormSize();
        float lineHeight = Math.max(form, Utils.calcTextHeight(mLegendPaint));
        boolean horizontal = mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT
                ? getPaddingLeft() + mLegend.getXOffset()
                : getWidth() - getPaddingRight() - mLegend.getXOffset() - size[0];
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + mLegend.getYOffset()
                : getHeight() - getPaddingBottom() - mLegend.getYOffset() - size[1];
        float startX = x;
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            float centerY = y + lineHeight / 2f;
            mLegendPaint.setColor(colors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mLegendPaint.setStrokeWidth(Utils.convertDpToPixel(3f));
                c.drawLine(x, centerY, x + form, centerY, mLegendPaint);
            } else {
                c.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mLegendPaint);
            }
            mLegendPaint.setColor(mLegend.getTextColor());
            c.drawText(labels.get(i), x + form * 1.5f, centerY + Utils.centerBaselineOffset(mLegendPaint), mLegendPaint);
            if (horizontal) {
                x += form * 1.5f + mLegendPaint.measureText(labels.get(i)) + mLegend.getXEntrySpace();
            } else {
                x = startX;
                y += lineHeight + mLegend.getYEntrySpace();
            }
        }
    }
}
