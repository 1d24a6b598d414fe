/*
 * Lets the user pick a number on a horizontal scale by dragging or flinging it under a fixed
 * centre pointer. All position state is offset, the pixel distance from minValue to the pointer.
 * Touches change offset directly, an OverScroller drives it through computeScroll during a fling,
 * and getValue turns it back into the nearest scale value. A drag reports through onChange, the
 * release through onActionUp and a fling through onFling, with lastReported suppressing repeats.
 * setCurrentPosition and setMinValueAndMaxValue set offset from code, and onDraw draws only the
 * scales visible around the pointer.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.quavovik.electronic.R;

/**
 * Horizontal ruler picked by dragging or flinging under a fixed centre pointer. Positions run from
 * minValue to maxValue in steps of intervalValue (one small scale); every bigScaleIntervalValue
 * scales a long mark is labelled with the position divided by ten, as the callers keep positions
 * in tenths of the shown value. The pointer always rests on a scale. Defaults: positions 0 to 1000,
 * one small scale per shown unit (intervalValue 10), a label every 10 scales.
 */
public class RulerView extends View {
    private final Paint smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bigPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs flings between offset 0 and maxOffset; computeScroll copies its position into offset.
     */
    private final OverScroller scroller;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;

    private float minValue;
    private float maxValue;
    private final float intervalValue;
    private final int bigScaleInterval;
    private final float intervalDistance;
    private final float smallScaleHeight;
    private final float bigScaleHeight;
    private final float textMargin;

    /** Distance in px from the position minValue to the pointer. */
    private float offset;
    /**
     * Finger x at the last touch event; each move shifts offset by the difference.
     */
    private float lastX;
    /**
     * Last value sent to onChange or onFling. MIN_VALUE makes the first change always report.
     * setCurrentPosition updates it too, so a position set from code is not echoed back.
     */
    private int lastReported = Integer.MIN_VALUE;
    /**
     * True from down until up or cancel; while it holds, computeScroll leaves offset to the
     * finger.
     */
    private boolean dragging;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fmRulerView);
        minValue = a.getFloat(R.styleable.fmRulerView_minValue, 0f);
        maxValue = a.getFloat(R.styleable.fmRulerView_maxValue, 1000f);
        // The floors keep the divisions by intervalValue finite and the modulo by bigScaleInterval
        // valid; a 0 from XML would otherwise make maxOffset non-finite and make i % 0 throw.
        intervalValue = Math.max(a.getFloat(R.styleable.fmRulerView_intervalValue, 10f), 0.0001f);
        bigScaleInterval = Math.max(a.getInt(R.styleable.fmRulerView_bigScaleIntervalValue, 10), 1);
        intervalDistance = a.getDimension(R.styleable.fmRulerView_intervalDistance, 10 * d);
        smallScaleHeight = a.getDimension(R.styleable.fmRulerView_smallScaleHeight, 12 * d);
        bigScaleHeight = a.getDimension(R.styleable.fmRulerView_bigScaleHeight, 22 * d);
        textMargin = a.getDimension(R.styleable.fmRulerView_textAndScaleMargin, 8 * d);
        smallPaint.setColor(a.getColor(R.styleable.fmRulerView_smallScaleColor, Color.parseColor("#CCCCCC")));
        smallPaint.setStrokeWidth(a.getDimension(R.styleable.fmRulerView_smallScaleLineWidth, 1 * d));
        bigPaint.setColor(a.getColor(R.styleable.fmRulerView_bigScaleColor, Color.parseColor("#999999")));
        bigPaint.setStrokeWidth(a.getDimension(R.styleable.fmRulerView_bigScaleLineWidth, 2 * d));
        textPaint.setColor(a.getColor(R.styleable.fmRulerView_textColor, Color.parseColor("#666666")));
        // The default text size scales by scaledDensity, so it follows the user's font size; the
        // other defaults use density.
        textPaint.setTextSize(a.getDimension(R.styleable.fmRulerView_textSize, 12 * getResources().getDisplayMetrics().scaledDensity));
        pointerPaint.setColor(a.getColor(R.styleable.fmRulerView_existColor, Color.parseColor("#FF77BD")));
        pointerPaint.setStrokeWidth(3 * d);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        a.recycle();
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * New range; the current position is kept inside it.
     */
    public void setMinValueAndMaxValue(int minValue, int maxValue) {
        float oldMinValue = this.minValue;
        this.minValue = minValue;
        // A max below min collapses the range to a single position.
        this.maxValue = Math.max(minValue, maxValue);
        // Keeps the pointer on the same value. Lowering minValue by 100, with intervalValue 10 and
        // 10 px per scale, adds 100 px to offset; clamp then pulls it into the new range. offset
        // is not snapped here, and nothing is reported.
        offset = clamp(offset + (oldMinValue - minValue) / intervalValue * intervalDistance);
        invalidate();
    }

    /**
     * Moves the pointer to the scale nearest value (inside the range) without reporting it.
     */
    public void setCurrentPosition(int value) {
        // Stops any fling, so computeScroll does not move the pointer away again.
        scroller.forceFinished(true);
        // For example, value 655 with minValue 0, intervalValue 10 and 10 px spacing gives 655 px,
        // which snaps to 660 px (value 660). Out-of-range values land on the nearest end.
        offset = snap(clamp((value - minValue) / intervalValue * intervalDistance));
        lastReported = getValue();
        invalidate();
    }

    private float maxOffset() {
        // Pixel length of the whole range: (1000 - 0) / 10 * 10 px gives 1000 px with the default
        // values and a 10 px spacing.
        return (maxValue - minValue) / intervalValue * intervalDistance;
    }

    private float clamp(float o) {
        return Math.max(0, Math.min(maxOffset(), o));
    }

    private float snap(float o) {
        // Rounds to the nearest multiple of intervalDistance so the pointer rests on a scale; a
        // value exactly halfway rounds up.
        return Math.round(o / intervalDistance) * intervalDistance;
    }

    private int getValue() {
        // Counts whole scales from minValue, so a pointer between scales reads as the nearest one;
        // the outer round turns a fractional result into an int. With the defaults, offset 237 px
        // at 10 px spacing is scale 24, which is value 240.
        return Math.round(minValue + Math.round(offset / intervalDistance) * intervalValue);
    }

    private void reportChange() {
        int value = getValue();
        if (value != lastReported) {
            lastReported = value;
            if (listener != null) {
                listener.onChange(value);
            }
        }
    }

    private void reportFling(boolean isEndOfScroll) {
        int value = getValue();
        // The final call always goes out, even when the value has not changed, so the listener
        // learns that the fling ended.
        if (value != lastReported || isEndOfScroll) {
            lastReported = value;
            if (listener != null) {
                listener.onFling(value, isEndOfScroll);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height fits the long mark, the gap and one line of label text between the paddings;
        // the width takes whatever the parent offers.
        int h = Math.round(getPaddingTop() + bigScaleHeight + textMargin + fm.descent - fm.ascent + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event, down and up included, goes into the tracker, so the release velocity covers
        // the whole gesture.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running fling where it is.
                scroller.forceFinished(true);
                lastX = event.getX();
                dragging = true;
                // Keeps parents, such as a scrolling container, from intercepting the rest of this
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases offset, which slides the scale left and raises
                // the value.
                float wanted = offset + lastX - event.getX();
                offset = clamp(wanted);
                lastX = event.getX();
                // wanted differs from offset only when clamp cut it, i.e. the drag pushed past
                // minValue or maxValue. This fires on every such move, not just once.
                if (wanted != offset && listener != null) {
                    listener.onCanNotSlide();
                }
                reportChange();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Velocity is in pixels per second, capped at the system maximum; vx is truncated
                // to an int.
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                int vx = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                boolean fling = Math.abs(vx) > minFling;
                // A slow release snaps to the nearest scale at once; reportChange then reports
                // only if the snap changed the value.
                if (!fling) {
                    offset = snap(clamp(offset));
                    invalidate();
                    reportChange();
                }
                if (listener != null) {
                    // Called before any fling starts, so after a fling this is the value at
                    // release, not where the ruler will stop.
                    listener.onActionUp(getValue());
                }
                if (fling) {
                    // The velocity is negated because offset moves opposite to the finger. The
                    // bounds 0 to maxOffset, rounded to whole pixels, keep the fling inside the
                    // ruler.
                    scroller.fling(Math.round(offset), 0, -vx, 0, 0, Math.round(maxOffset()), 0, 0);
                    postInvalidateOnAnimation();
                }
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        // Skipped during a drag, so a leftover scroller cannot move offset under the finger.
        if (dragging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = clamp(scroller.getCurrX());
            // The final frame snaps to a scale and sends the end report; earlier frames report
            // changes and schedule the next frame.
            if (scroller.isFinished()) {
                offset = snap(offset);
                reportFling(true);
            } else {
                reportFling(false);
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float top = getPaddingTop();
        // Only scale indices within half the view width of the pointer are drawn, clipped to
        // 0..count. With offset 500 px, width 300 px and 10 px spacing, that is indices 35 to 65.
        int first = (int) Math.floor((offset - centerX) / intervalDistance);
        int last = (int) Math.ceil((offset + centerX) / intervalDistance);
        int count = Math.round((maxValue - minValue) / intervalValue);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = Math.max(0, first); i <= Math.min(count, last); i++) {
            float x = centerX + i * intervalDistance - offset;
            // Long marks are counted from minValue, so they fall every bigScaleInterval scales
            // from the start of the range rather than at round values.
            if (i % bigScaleInterval == 0) {
                canvas.drawLine(x, top, x, top + bigScaleHeight, bigPaint);
                // Labels show a tenth of the position. With the defaults, index 50 is position 500
                // and reads "50", while a position of 505 would read 50.5, formatted with one
                // decimal in the default locale.
                float shown = (minValue + i * intervalValue) / 10f;
                String label = shown == Math.floor(shown) ? String.valueOf((long) shown) : String.format("%.1f", shown);
                canvas.drawText(label, x, top + bigScaleHeight + textMargin - fm.ascent, textPaint);
            } else {
                canvas.drawLine(x, top, x, top + smallScaleHeight, smallPaint);
            }
        }
        // The pointer is drawn last, over the scales, and is 1.2 times as tall as a long mark.
        canvas.drawLine(centerX, top, centerX, top + bigScaleHeight * 1.2f, pointerPaint);
    }

    public interface OnValueChangeListener {
        /** The value under the pointer changed while dragging. */
        void onChange(int value);

        /** The finger left the ruler; value is the position it rests on (or starts a fling from). */
        void onActionUp(int value);

        /** The value changed during a fling; isEndOfScroll on the last call, once it rests. */
        void onFling(int value, boolean isEndOfScroll);

        /** A drag tried to go past either end. */
        void onCanNotSlide();
    }
}
