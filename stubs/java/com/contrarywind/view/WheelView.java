// Stand-in for Android-PickerView's WheelView (com.contrarywind), written for this app: only what it calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical picker: the adapter's current item in the middle between two divider lines, the
 * items around it above and below. It scrolls by drag and fling, snaps to the nearest item and
 * then reports that index to its OnItemSelectedListener (setCurrentItem does not report). The
 * label is drawn right of the middle item, or after every item when it is not a centre label.
 * Text sizes are in dp.
 */
public class WheelView extends View {

    private static final int IDLE = 0;
    private static final int FLING = 1;
    private static final int SNAP = 2;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    /** How far, in pixels, the items are scrolled past the current item (positive: towards later items). */
    private float offset;
    private int state = IDLE;
    private int itemsVisible = 5;
    private boolean cyclic;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private boolean centerLabel = true;

    private VelocityTracker velocityTracker;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF2A2A2A);
        outPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(0xFFA8A8A8);
        labelPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(dp(1));
        setTextSize(20);
        setLabelTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        stopScrolling();
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the given item in the middle, without telling the listener. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        stopScrolling();
        invalidate();
    }

    /** The middle item, kept within the adapter's current item count. */
    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return Math.floorMod(currentItem, count);
        }
        return Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = Math.max(1, visibleCount);
        requestLayout();
        invalidate();
    }

    public void setTextSize(float size) {
        centerPaint.setTextSize(dp(size));
        outPaint.setTextSize(dp(size));
        requestLayout();
        invalidate();
    }

    public void setLabelTextSize(float size) {
        labelPaint.setTextSize(dp(size));
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        labelPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** Item height is the text height times this. */
    public void setLineSpacingMultiplier(float multiplier) {
        // Any multiplier is used as given here; the library's WheelView clamps the line spacing
        // multiplier to the range 1 to 4.
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** True: the label is drawn once, right of the middle item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < itemCount(); i++) {
            textWidth = Math.max(textWidth, centerPaint.measureText(itemText(i)));
        }
        if (label != null) {
            textWidth += 2 * (labelPaint.measureText(label) + dp(4));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cx = (left + right) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left, cy - h / 2, right, cy - h / 2, dividerPaint);
        canvas.drawLine(left, cy + h / 2, right, cy + h / 2, dividerPaint);
        int count = itemCount();
        if (count == 0 || h <= 0) {
            return;
        }
        boolean hasLabel = label != null && !label.isEmpty();
        float center = getCurrentItem() + offset / h;
        int half = itemsVisible / 2 + 1;
        for (int i = (int) Math.floor(center) - half; i <= (int) Math.ceil(center) + half; i++) {
            int index = cyclic ? Math.floorMod(i, count) : i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Items sit in a flat column at full size here, each one item height from the next;
            // the library's WheelView draws them on a curved wheel, so items shrink and crowd
            // together towards the top and bottom edges.
            float y = cy + (i - center) * h;
            boolean middle = Math.abs(i - center) < 0.5f;
            Paint paint = middle ? centerPaint : outPaint;
            String text = itemText(index);
            if (hasLabel && !centerLabel) {
                text += label;
            }
            canvas.drawText(text, cx, y - (paint.ascent() + paint.descent()) / 2, paint);
            if (hasLabel && centerLabel && middle) {
                canvas.drawText(label, cx + paint.measureText(text) / 2 + dp(4),
                        y - (paint.ascent() + paint.descent()) / 2, labelPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0 || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                state = IDLE;
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                offset -= event.getY() - lastY;
                offset = Math.max(minOffset(), Math.min(maxOffset(), offset));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, (int) offset, 0, (int) -velocity, 0, 0, minOffset(), maxOffset());
                    state = FLING;
                    postInvalidateOnAnimation();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (state == IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (state == FLING) {
            snap();
        } else {
            settle();
        }
    }

    /** Scrolls to the nearest whole item. */
    private void snap() {
        float h = itemHeight();
        int target = h <= 0 ? 0 : Math.round(Math.round(offset / h) * h);
        target = Math.max(minOffset(), Math.min(maxOffset(), target));
        if (target == Math.round(offset)) {
            settle();
            return;
        }
        scroller.startScroll(0, Math.round(offset), 0, target - Math.round(offset), 200);
        state = SNAP;
        postInvalidateOnAnimation();
    }

    /** Makes the item in the middle the current one and tells the listener if it changed. */
    private void settle() {
        float h = itemHeight();
        int steps = h <= 0 ? 0 : Math.round(offset / h);
        int old = getCurrentItem();
        currentItem = old + steps;
        offset = 0;
        state = IDLE;
        currentItem = getCurrentItem();
        invalidate();
        if (currentItem != old && listener != null) {
            listener.onItemSelected(currentItem);
        }
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        state = IDLE;
        offset = 0;
    }

    private int minOffset() {
        return cyclic ? Integer.MIN_VALUE / 4 : Math.round(-getCurrentItem() * itemHeight());
    }

    private int maxOffset() {
        return cyclic ? Integer.MAX_VALUE / 4 : Math.round((itemCount() - 1 - getCurrentItem()) * itemHeight());
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String itemText(int index) {
        return String.valueOf(adapter.getItem(index));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, centerPaint.getTextSize()) * lineSpacingMultiplier;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
