/*
 * Draws a square slider drawable over mask text that fades as the slider moves right, and handles
 * the drag. A touch must start on the slider. Moves keep sliderX between 0 and maxSlide(), and the
 * release picks a pass by distance or by speed. animateTo() then runs the slider to the end or
 * back to the start. done blocks touches from the start of a finishing run until unlock(); onDone
 * is called when that run ends.
 */
package com.quavovik.electronic.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.quavovik.electronic.R;

/**
 * Slide-to-unlock bar: the slider is dragged to the right over the mask text. Released past
 * effectiveLength, or flung faster than effectiveVelocity (px/s), it runs to the end and onDone
 * is called; otherwise it springs back. unlock() puts it back at the start.
 */
public class SlideView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable slider;
    private final String maskText;
    private final float maskTextMarginLeft;
    private final float maskTextMarginTop;
    private final float sliderMarginLeft;
    private final float sliderMarginTop;
    private final float effectiveVelocity;
    /**
     * 0 means 70% of maxSlide() is needed to pass.
     */
    private float effectiveLength;
    /**
     * 0 means the whole track can be used.
     */
    private float slidableLength;

    private float sliderX;
    /**
     * The finger's offset from the slider's left position, so the slider does not jump under the
     * finger.
     */
    private float downX;
    private boolean tracking;
    private boolean done;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private SlideListener slideListener;

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideView);
        effectiveLength = a.getDimension(R.styleable.SlideView_effectiveLength, 0);
        // In pixels per second, matching computeCurrentVelocity(1000); the default is 1500dp per
        // second.
        effectiveVelocity = a.getDimension(R.styleable.SlideView_effectiveVelocity, 1500 * d);
        String text = a.getString(R.styleable.SlideView_maskText);
        // -1 means the text is centred on that axis; onDraw tests for >= 0.
        maskTextMarginLeft = a.getDimension(R.styleable.SlideView_maskTextMarginLeft, -1);
        maskTextMarginTop = a.getDimension(R.styleable.SlideView_maskTextMarginTop, -1);
        textPaint.setTextSize(a.getDimension(R.styleable.SlideView_maskTextSize, 15 * getResources().getDisplayMetrics().scaledDensity));
        slidableLength = a.getDimension(R.styleable.SlideView_slidableLength, 0);
        Drawable drawable = a.getDrawable(R.styleable.SlideView_slider);
        sliderMarginLeft = a.getDimension(R.styleable.SlideView_sliderMarginLeft, 4 * d);
        sliderMarginTop = a.getDimension(R.styleable.SlideView_sliderMarginTop, 4 * d);
        a.recycle();
        maskText = text == null ? context.getString(R.string.slide_to_unlock) : text;
        textPaint.setColor(Color.WHITE);
        if (drawable == null) {
            GradientDrawable round = new GradientDrawable();
            round.setShape(GradientDrawable.OVAL);
            round.setColor(Color.WHITE);
            drawable = round;
        }
        slider = drawable;
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.bg_sport_slider_lock);
        }
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Returns the slider to the start so the bar can be used again.
     */
    public void unlock() {
        if (animator != null) {
            animator.cancel();
        }
        done = false;
        sliderX = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private int sliderSize() {
        // The slider is square, as tall as the view minus the top and bottom margins. Example: a
        // 112 px height with 8 px margins gives 96.
        return Math.round(getHeight() - 2 * sliderMarginTop);
    }

    private float maxSlide() {
        // Example: width 600, margin 8, slider 96 gives 488; a slidableLength of 300 caps it at
        // 300.
        float max = getWidth() - 2 * sliderMarginLeft - sliderSize();
        return slidableLength > 0 ? Math.min(slidableLength, max) : max;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (done) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = sliderMarginLeft + sliderX;
                // If ACTION_DOWN is not consumed, the view gets no more events of that gesture, so
                // only a touch on the slider starts a drag.
                if (event.getX() < left || event.getX() > left + sliderSize()) {
                    return false;
                }
                // Touches are blocked during a finishing run, so only a spring-back can be
                // cancelled here; the drag resumes from where it stopped.
                if (animator != null) {
                    animator.cancel();
                }
                tracking = true;
                downX = event.getX() - sliderX;
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // Keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                velocityTracker.addMovement(event);
                // Example: a down at x 30 with sliderX 0 sets downX to 30; a move to 230 gives
                // sliderX 200, clamped to [0, maxSlide()].
                sliderX = Math.max(0, Math.min(maxSlide(), event.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Example: maxSlide 488 gives needed 341.6. A release at 350 passes; a release at
                // 200 passes only if the fling is at least effectiveVelocity.
                float needed = effectiveLength > 0 ? effectiveLength : maxSlide() * 0.7f;
                // A cancelled gesture never passes; it always springs back.
                boolean passed = event.getActionMasked() == MotionEvent.ACTION_UP
                        && (sliderX >= needed || velocity >= effectiveVelocity);
                animateTo(passed ? maxSlide() : 0, passed);
                if (passed) {
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void animateTo(float to, boolean finish) {
        // Set before the run starts, so touches are ignored while the slider runs to the end. A
        // spring-back clears it at once.
        done = finish;
        animator = ValueAnimator.ofFloat(sliderX, to);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            sliderX = (float) a.getAnimatedValue();
            invalidate();
        });
        // Only a finishing run gets the end listener, so a spring-back never calls onDone.
        if (finish) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (done && slideListener != null) {
                        slideListener.onDone();
                    }
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = sliderSize();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // A non-negative margin places the text; otherwise it is centred horizontally.
        float textX = maskTextMarginLeft >= 0 ? maskTextMarginLeft
                : (getWidth() - textPaint.measureText(maskText)) / 2f;
        // With a top margin, the text's top edge sits at the margin (the ascent is negative).
        // Without one, the glyphs are centred vertically.
        float baseline = maskTextMarginTop >= 0 ? maskTextMarginTop - fm.ascent
                : getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        // Example: sliderX 244 of 488 gives fade 0.5 and alpha 128. A track with no room keeps
        // full alpha, and the max(0) keeps alpha from going negative.
        float fade = maxSlide() > 0 ? 1f - sliderX / maxSlide() : 1f;
        textPaint.setAlpha(Math.round(255 * Math.max(0f, fade)));
        canvas.drawText(maskText, textX, baseline, textPaint);
        int left = Math.round(sliderMarginLeft + sliderX);
        int top = Math.round(sliderMarginTop);
        slider.setBounds(left, top, left + size, top + size);
        slider.draw(canvas);
    }

    public interface SlideListener {
        void onDone();
    }
}
