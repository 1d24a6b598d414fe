/*
 * Turns a press-and-hold on an image into a 0-to-100 progress ring and a click. onTouchEvent sets
 * isPress and calls animateTo, which replaces any running animator with a linear one starting at
 * the current progress. Each changed step updates progress, redraws through onDraw and is passed
 * to the listener. On release, performClick fires only when progress has already reached 100, and
 * the ring then runs back from wherever it stands.
 */
package com.quavovik.electronic.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button that must be held: while pressed a ring fills from 0 to 100 in PRESS_DURATION ms;
 * releasing early runs it back to 0. Every step is reported with whether the finger is still
 * down, so 100 with isPress true means the hold completed.
 */
public class PressProgressView extends AppCompatImageView {
    /**
     * Time for a full 0-to-100 fill while held; shorter runs scale by the distance left, and runs
     * back are three times faster.
     */
    private static final long PRESS_DURATION = 1500;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    /**
     * Current ring fill, 0 to 100; it starts at 0, so nothing is drawn before the first press.
     */
    private int progress;
    /**
     * Read by animateTo to pick the speed, and passed to the listener on every step.
     */
    private boolean isPress;
    private ValueAnimator animator;
    private OnPressProgressListener listener;

    public PressProgressView(Context context) {
        this(context, null);
    }

    public PressProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.parseColor("#FF4D4F"));
        setClickable(true);
    }

    public void setOnPressProgressListener(OnPressProgressListener listener) {
        this.listener = listener;
    }

    private void animateTo(int to) {
        if (animator != null) {
            animator.cancel();
        }
        // Duration scales with the distance still to go, so the speed stays constant. Released at
        // 40 and heading to 0, this gives 1500*40/100 = 600 ms, cut to 200 ms below; pressed again
        // at 40 toward 100, it gives 900 ms.
        long duration = PRESS_DURATION * Math.abs(to - progress) / 100;
        // Starting from the current progress rather than 0 lets a new press pick up where the
        // reverse run left off.
        animator = ValueAnimator.ofInt(progress, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(isPress ? duration : duration / 3);
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            // An int animation repeats the same value over several frames. Skipping repeats keeps
            // the listener to one call per changed step, and also skips the first frame, which
            // equals the start value.
            if (value == progress) {
                return;
            }
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onProgress(progress, isPress);
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view neither starts the ring nor consumes the touch.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isPress = true;
                setPressed(true);
                animateTo(100);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isPress = false;
                setPressed(false);
                // Only a completed hold counts as a click. ACTION_CANCEL takes this path too.
                // progress is checked before animateTo(0) starts the run back, so a release at
                // exactly 100 still clicks.
                if (progress >= 100) {
                    performClick();
                }
                animateTo(0);
                return true;
        }
        // Moves and other actions are consumed as well, so the rest of the gesture stays with this
        // view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops further updates to progress and listener calls once the view leaves the
        // window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0) {
            return;
        }
        // Insetting by half the stroke keeps the ring's outer edge inside the view bounds.
        float half = ringPaint.getStrokeWidth() / 2;
        ringRect.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90 degrees (the top) and sweeps clockwise by progress percent of a full
        // circle: 25 gives 90 degrees.
        canvas.drawArc(ringRect, -90, 360f * progress / 100, false, ringPaint);
    }

    public interface OnPressProgressListener {
        /**
         * isPress is the touch state at that step: true while held, false while the ring runs
         * back.
         */
        void onProgress(int currentProgress, boolean isPress);
    }
}
