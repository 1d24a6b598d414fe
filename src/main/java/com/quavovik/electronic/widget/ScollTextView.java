/*
 * Cycles one line of text through a list inside a TextSwitcher, each change sliding the old text
 * out and the new one in. The next runnable advances index and reposts itself every delayTime ms.
 * setData, onAttachedToWindow and onDetachedFromWindow all remove it before any new post, so at
 * most one is pending. The factory builds each child text view with the styling read in the
 * constructor.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import com.quavovik.electronic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice scroller: shows the texts of setData in turn, each for delayTime ms, sliding in
 * the given direction (default up). A single text stays still.
 */
public class ScollTextView extends TextSwitcher {
    /**
     * Values of the direction attribute. slide treats anything other than LEFT or RIGHT as
     * vertical, and anything other than RIGHT or DOWN as unmirrored, so an unknown value behaves
     * like UP.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int UP = 2;
    private static final int DOWN = 3;

    private final List<String> data = new ArrayList<>();
    private final int delayTime;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With fewer than two texts the cycle ends here and is not reposted.
            if (data.size() < 2) {
                return;
            }
            // Wraps to the first text after the last: with 3 texts, index runs 0, 1, 2, 0.
            index = (index + 1) % data.size();
            // setText, unlike setCurrentText, runs the in and out animations.
            setText(data.get(index));
            postDelayed(this, delayTime);
        }
    };

    public ScollTextView(Context context) {
        this(context, null);
    }

    public ScollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseScollTextView);
        // Values below 500 ms are raised to 500, so changes come no faster than that and the 400
        // ms slide fits inside each interval.
        delayTime = Math.max(a.getInt(R.styleable.BaseScollTextView_delayTime, 3000), 500);
        int direction = a.getInt(R.styleable.BaseScollTextView_direction, UP);
        int textColor = a.getColor(R.styleable.BaseScollTextView_textColor, Color.parseColor("#333333"));
        float textSize = a.getDimension(R.styleable.BaseScollTextView_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        int gravity = a.getInt(R.styleable.BaseScollTextView_gravity, Gravity.CENTER_VERTICAL | Gravity.START);
        // 1 and 2 select START and MIDDLE; any other value, including the default 3, gives END.
        int ellipsize = a.getInt(R.styleable.BaseScollTextView_ellipsize, 3);
        a.recycle();
        TextUtils.TruncateAt truncateAt = ellipsize == 1 ? TextUtils.TruncateAt.START
                : ellipsize == 2 ? TextUtils.TruncateAt.MIDDLE : TextUtils.TruncateAt.END;
        // A TextSwitcher holds two children and calls the factory for each, so both get the same
        // style.
        setFactory(() -> {
            FontTextView view = new FontTextView(getContext());
            // Full-size children let the gravity attribute place the text anywhere in the whole
            // view.
            view.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view.setTextColor(textColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            view.setGravity(gravity);
            view.setSingleLine(true);
            view.setEllipsize(truncateAt);
            return view;
        });
        setInAnimation(slide(direction, true));
        setOutAnimation(slide(direction, false));
    }

    private static Animation slide(int direction, boolean in) {
        // Positions are fractions of the view's own size. The incoming text moves from 1 to 0 (one
        // full size away to in place) and the outgoing one from 0 to -1, so with UP both travel
        // upward. RIGHT and DOWN negate both, so the text moves the other way.
        float from = in ? 1f : 0f;
        float to = in ? 0f : -1f;
        boolean horizontal = direction == LEFT || direction == RIGHT;
        if (direction == RIGHT || direction == DOWN) {
            from = -from;
            to = -to;
        }
        TranslateAnimation animation = horizontal
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(400);
        return animation;
    }

    /**
     * Replaces the texts and starts again from the first.
     */
    public void setData(List<String> list) {
        removeCallbacks(next);
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        index = 0;
        // setCurrentText shows the first text at once, without animation; an empty list clears the
        // text.
        setCurrentText(data.isEmpty() ? "" : data.get(0));
        // A view that is not attached posts nothing here; onAttachedToWindow starts the cycle
        // later.
        if (data.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first keeps a second attach from doubling the timer; the cycle restarts from
        // the current index after a full delay.
        removeCallbacks(next);
        if (data.size() > 1) {
            postDelayed(next, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle, so no text changes are queued while the view is detached; index is kept
        // for the next attach.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
