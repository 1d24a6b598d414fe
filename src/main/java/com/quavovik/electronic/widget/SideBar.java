/*
 * Draws a vertical column of labels in the padded height and turns touches on it into a selected
 * row that is reported to a listener. In type 0 the labels are the characters of the letters
 * attribute, or the default set. In type 1 they come from reset(), and the row height reserves
 * maxCount rows so that a short list keeps the same spacing. onTouchEvent sets the selected row
 * and onDraw reads it: the selected row is drawn pink and bold, and the highlight is cleared on
 * release.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quavovik.electronic.R;

/**
 * Vertical letter index beside a sorted list. Type 0 shows the fixed letters (attribute
 * lib_ui_view_sidebar_letters, default A-Z and #); type 1 shows the letters given to reset(), at
 * most maxCount rows high. Touching or dragging over a letter reports its index and text.
 */
public class SideBar extends View {
    private static final String DEFAULT_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept apart from letters so that setType(0) can restore the fixed set after type 1 has
     * replaced it.
     */
    private final String fixedLetters;
    private String[] letters;
    private int type;
    private int maxCount;
    /**
     * -1 means no row is highlighted; reset() and the end of a touch set it back to -1.
     */
    private int selected = -1;
    private OnLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_view_SideBar);
        String text = a.getString(R.styleable.lib_ui_view_SideBar_lib_ui_view_sidebar_letters);
        type = a.getInt(R.styleable.lib_ui_view_SideBar_lib_ui_view_sidebar_type, 0);
        // Defaults to 27, the length of DEFAULT_LETTERS.
        maxCount = a.getInt(R.styleable.lib_ui_view_SideBar_lib_ui_view_sidebar_maxCount, DEFAULT_LETTERS.length());
        a.recycle();
        // A missing or empty attribute falls back to the default letters.
        fixedLetters = TextUtils.isEmpty(text) ? DEFAULT_LETTERS : text;
        letters = split(fixedLetters);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    private static String[] split(String text) {
        String[] result = new String[text.length()];
        for (int i = 0; i < text.length(); i++) {
            result[i] = String.valueOf(text.charAt(i));
        }
        return result;
    }

    /**
     * Only type 0 reloads the fixed letters; any other type keeps the current letters until
     * reset() replaces them.
     */
    public void setType(int type) {
        this.type = type;
        if (type == 0) {
            letters = split(fixedLetters);
        }
        invalidate();
    }

    /**
     * New letters for type 1; null shows none.
     */
    public void reset(String[] letters) {
        // In type 0 the fixed letters cannot be replaced.
        if (type == 0) {
            return;
        }
        this.letters = letters == null ? new String[0] : letters;
        // The old selection is cleared because its index may be beyond the new array.
        selected = -1;
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // In type 1 at least maxCount rows are reserved. Example: maxCount 27, 5 letters, 540 px
        // of padded height gives 27 rows of 20 px. If there are more letters than maxCount, every
        // letter still gets a row. An empty array divides by 1, not 0.
        int rows = Math.max(letters.length, type == 1 ? Math.max(maxCount, 1) : 1);
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits a wide glyph plus 12dp and the horizontal padding; the height takes
        // whatever the parent's spec gives.
        int width = Math.round(paint.measureText("W") + 12 * getResources().getDisplayMetrics().density)
                + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float row = rowHeight();
        // Centres the block of letters in the padded area. Example: 540 px of height with 5 rows
        // of 20 px gives top = (540 - 100) / 2 = 220.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - row * letters.length) / 2;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FF77BD") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == selected);
            // The ascent is negative, so subtracting the mean of ascent and descent centres the
            // glyph in its row.
            float baseline = top + row * i + row / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, touches are not consumed.
        if (letters.length == 0) {
            return false;
        }
        float row = rowHeight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - row * letters.length) / 2;
        // Example: top 220, row 20, y 255 gives 1.75, truncated to row 1. Touches above or below
        // the letters are clamped to the first or last row.
        int index = (int) ((event.getY() - top) / row);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the row changes, so dragging within one row reports
                // it once.
                if (index != selected) {
                    selected = index;
                    if (listener != null) {
                        listener.onChange(index, letters[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing or cancelling clears the highlight and routes through performClick so
                // that click handling runs.
                selected = -1;
                invalidate();
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnLetterChangedListener {
        void onChange(int position, String letter);
    }
}
