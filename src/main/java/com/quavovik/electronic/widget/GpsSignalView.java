/*
 * Measures and draws a fixed-size indicator from density-scaled constants. The width is the label
 * plus a 4 dp gap and four 6 dp bar slots, the height is 16 dp, and padding is added to both.
 * onDraw uses the same constants, so the drawing fits the measured size.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * "GPS" label followed by four signal bars of rising height. This app reads no GPS signal
 * strength, so the bars are drawn empty.
 */
public class GpsSignalView extends View {
    private static final int BARS = 4;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GpsSignalView(Context context) {
        this(context, null);
    }

    public GpsSignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setFakeBoldText(true);
        barPaint.setColor(Color.parseColor("#D9D9D9"));
        barPaint.setStrokeWidth(d);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Example at density 2: a 40 px label plus (4 + 24) * 2 gives 96 px, plus padding;
        // resolveSize lets an exact or smaller size from the parent take precedence.
        int w = Math.round(textPaint.measureText("GPS") + (4 + BARS * 6) * d) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(16 * d) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        float bottom = getHeight() - getPaddingBottom();
        float top = getPaddingTop();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the text's glyph box vertically between
        // the top and bottom padding.
        canvas.drawText("GPS", getPaddingLeft(), (top + bottom) / 2 - (fm.ascent + fm.descent) / 2, textPaint);
        float x = getPaddingLeft() + textPaint.measureText("GPS") + 4 * d;
        for (int i = 0; i < BARS; i++) {
            // Bar i reaches (i + 1) quarters of the inner height; with 32 px available, the bars
            // are 8, 16, 24 and 32 px tall.
            float barTop = bottom - (bottom - top) * (i + 1) / BARS;
            // Each bar is 4 dp wide with a 2 dp gap, which matches the 6 dp step used in
            // onMeasure.
            canvas.drawRect(x, barTop, x + 4 * d, bottom, barPaint);
            x += 6 * d;
        }
    }
}
