/*
 * Draws a progress gauge: a fixed 270-degree track open at the bottom, a gradient arc whose sweep
 * follows an animated progress fraction, an optional indicator bitmap riding the arc's end, and
 * the value text with a smaller label above and below it. setValue stores value and target for the
 * text and animates progress from its current level toward value/target. Each animation frame
 * invalidates, and onDraw derives every shape from progress and the padded square of the view.
 * Colours, widths and labels come from XML attributes read once in the constructor, with
 * density-scaled defaults.
 */
package com.quavovik.electronic.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.quavovik.electronic.R;

/**
 * Step ring: a 270-degree background arc, a gradient arc for value / target that grows in an
 * animation, an indicator image at the arc's end, and the value with its unit and description in
 * the middle.
 */
public class RotatingView extends View {
    /**
     * Angles are in degrees clockwise from 3 o'clock. 135 is lower-left, so a 270-degree sweep
     * ends at lower-right (405 = 45) and leaves the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final int startColor;
    private final int endColor;
    private final float paddingWidth;
    private final String unitType;
    private final String unitTypeDescribe;
    private Bitmap indicator;

    private int target;
    private int value;
    /**
     * Fraction of the track that is filled, animated toward value/target; it starts at 0.
     */
    private float progress;
    private ValueAnimator animator;

    public RotatingView(Context context) {
        this(context, null);
    }

    public RotatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotatingView);
        bgPaint.setColor(a.getColor(R.styleable.RotatingView_arcBackgroundColor, Color.parseColor("#F2F2F2")));
        bgPaint.setStrokeWidth(a.getDimension(R.styleable.RotatingView_backgroundLineWidth, 12 * density));
        contentPaint.setStrokeWidth(a.getDimension(R.styleable.RotatingView_contentLineWidth, 12 * density));
        startColor = a.getColor(R.styleable.RotatingView_contentStartColor, Color.parseColor("#FFC1E0"));
        endColor = a.getColor(R.styleable.RotatingView_contentEndColor, Color.parseColor("#FF77BD"));
        textPaint.setColor(a.getColor(R.styleable.RotatingView_contentTextColor, Color.parseColor("#333333")));
        textPaint.setTextSize(a.getDimension(R.styleable.RotatingView_rTextSize, 28 * density));
        unitPaint.setColor(a.getColor(R.styleable.RotatingView_unitTextColor, Color.parseColor("#999999")));
        unitPaint.setTextSize(a.getDimension(R.styleable.RotatingView_unitTextSize, 12 * density));
        paddingWidth = a.getDimension(R.styleable.RotatingView_paddingWidth, 8 * density);
        String unit = a.getString(R.styleable.RotatingView_unitType);
        String describe = a.getString(R.styleable.RotatingView_unitTypeDescribe);
        int indicatorRes = a.getResourceId(R.styleable.RotatingView_indicatorImage, 0);
        a.recycle();
        // Missing attributes become empty strings, so onDraw can call isEmpty and drawText without
        // null checks.
        unitType = unit == null ? "" : unit;
        unitTypeDescribe = describe == null ? "" : describe;
        // A resource id of 0 means no indicatorImage attribute was given; indicator then stays
        // null and is not drawn.
        if (indicatorRes != 0) {
            indicator = BitmapFactory.decodeResource(getResources(), indicatorRes);
        }
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        contentPaint.setStyle(Paint.Style.STROKE);
        contentPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        unitPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows value of target; the arc fills value / target (at most full) in a short animation.
     */
    public void setValue(int target, int value) {
        this.target = target;
        this.value = value;
        // A target of 0 or less gives an empty arc instead of dividing by zero, and values above
        // target are capped at a full arc: setValue(10000, 5000) gives 0.5f, and setValue(8000,
        // 10000) gives 1f. A negative value gives a negative fraction, which onDraw does not paint
        // as an arc.
        float to = target <= 0 ? 0f : Math.min(1f, value / (float) target);
        if (animator != null) {
            animator.cancel();
        }
        // Animating from the current progress rather than 0 makes repeated calls glide on from the
        // last shown level.
        animator = ValueAnimator.ofFloat(progress, to);
        animator.setDuration(600);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 160 dp in each direction. resolveSize uses this for wrap_content and yields to
        // an exact size or a smaller at-most limit from the parent.
        int size = Math.round(160 * getResources().getDisplayMetrics().density);
        int w = resolveSize(size, widthMeasureSpec);
        int h = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thicker of the two strokes sets the inset, so neither arc is clipped at the view
        // edge.
        float stroke = Math.max(bgPaint.getStrokeWidth(), contentPaint.getStrokeWidth());
        // The ring fits the smaller side of the padded area and is centred in it. For example, a
        // 200x160 px view with no padding, 12 px strokes and 8 px paddingWidth gives an inset of
        // 14 and a radius of 66.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float inset = stroke / 2 + paddingWidth;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2 - inset;
        // Padding, strokes and paddingWidth can use up the whole size; then nothing is drawn, not
        // even the text.
        if (radius <= 0) {
            return;
        }
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);

        float sweep = SWEEP_ANGLE * progress;
        if (sweep > 0) {
            // The gradient runs from startColor to endColor over the first 270/360 of a turn and
            // holds endColor for the rest. Rotating it by START_ANGLE lines its 0 up with the arc
            // start, so a colour marks a fraction of the whole track rather than an angle on
            // screen.
            SweepGradient gradient = new SweepGradient(cx, cy,
                    new int[]{startColor, endColor, endColor}, new float[]{0f, SWEEP_ANGLE / 360f, 1f});
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setRotate(START_ANGLE, cx, cy);
            gradient.setLocalMatrix(matrix);
            contentPaint.setShader(gradient);
            canvas.drawArc(arcRect, START_ANGLE, sweep, false, contentPaint);
        }
        if (indicator != null) {
            // The indicator is centred on the arc's centre line at the sweep end: at START_ANGLE
            // for progress 0, and at 405 degrees for progress 1.
            double angle = Math.toRadians(START_ANGLE + sweep);
            float ix = (float) (cx + radius * Math.cos(angle));
            float iy = (float) (cy + radius * Math.sin(angle));
            canvas.drawBitmap(indicator, ix - indicator.getWidth() / 2f, iy - indicator.getHeight() / 2f, null);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // This baseline centres the value's glyph box (ascent to descent) on cy; ascent is
        // negative, so the baseline moves below cy.
        float valueBaseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(String.valueOf(value), cx, valueBaseline, textPaint);
        Paint.FontMetrics um = unitPaint.getFontMetrics();
        String top = unitTypeDescribe;
        // Without a description, the line above the value shows the target as "/target", e.g.
        // "/10000".
        if (top.isEmpty()) {
            top = "/" + target;
        }
        // The upper label's descent meets the top of the value text's ascent, and the lower
        // label's ascent starts at the value's descent, so the three lines stack without
        // overlapping.
        canvas.drawText(top, cx, valueBaseline + fm.ascent - um.descent, unitPaint);
        canvas.drawText(unitType, cx, valueBaseline + fm.descent - um.ascent, unitPaint);
    }
}
