/*
 * The constructor reserves one text line plus 4 dp at the top of the view. Each draw writes the
 * progress value into that strip, centred horizontally on the thumb.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar that writes its current value above the thumb. Room for the number is added to the top
 * padding.
 */
public class NumSeekBar extends AppCompatSeekBar {
    private final Paint numPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textRoom;

    public NumSeekBar(Context context) {
        this(context, null);
    }

    public NumSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public NumSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        numPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        numPaint.setColor(Color.parseColor("#333333"));
        numPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = numPaint.getFontMetrics();
        textRoom = Math.round(fm.descent - fm.ascent + 4 * getResources().getDisplayMetrics().density);
        // The room is added to the top padding from XML or the style, so a layout's own top
        // padding stays above the number.
        setPadding(getPaddingLeft(), getPaddingTop() + textRoom, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect thumb = getThumb() == null ? null : getThumb().getBounds();
        float x;
        if (thumb != null && !thumb.isEmpty()) {
            // The thumb's bounds are relative to the track, which is drawn shifted by paddingLeft
            // minus thumbOffset; adding the same shift gives the thumb's centre in view
            // coordinates.
            x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        } else {
            // Without thumb bounds, x is interpolated along the track, and max(..., 1) avoids
            // division by zero when max equals min. Example: min 0, max 100, progress 25, width
            // 400 and padding 20 on each side give 20 + 360 * 25 / 100 = 110.
            int range = Math.max(getMax() - getMin(), 1);
            x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight())
                    * (getProgress() - getMin()) / (float) range;
        }
        // paddingTop minus textRoom is the original top padding; subtracting the negative ascent
        // places the baseline so the top of the text sits at that edge.
        canvas.drawText(String.valueOf(getProgress()), x, getPaddingTop() - textRoom - numPaint.getFontMetrics().ascent, numPaint);
    }
}
