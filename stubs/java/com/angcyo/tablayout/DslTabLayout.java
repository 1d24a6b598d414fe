// Stand-in for DslTabLayout (com.angcyo.tablayout), written for this app: only what it calls.
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A horizontal tab bar whose children are the tabs. One tab is selected at a time: tapping a
 * child selects it, the selected child gets setSelected(true) and the others false, and a bar is
 * drawn under it. The first tab is selected on the first layout. Tabs share the width equally
 * when they fit, otherwise they keep their own widths and the bar scrolls sideways.
 */
public class DslTabLayout extends ViewGroup {

    private final DslTabLayoutConfig config = new DslTabLayoutConfig();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int touchSlop;

    private View selectedView;
    /** Where the indicator is drawn: a tab index plus the pager's scroll offset towards the next. */
    private int indicatorIndex = -1;
    private float indicatorOffset;

    private float downX;
    private float lastX;
    private boolean dragging;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // This stub reads none of its own attributes from attrs and always draws a 3dp indicator
        // in this fixed colour, whereas the library's DslTabLayout takes its indicator and tab
        // settings from XML attributes.
        indicatorHeight = Math.round(3 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0xFF3A7BF7);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Runs action on this layout's callback settings. */
    public void configTabLayoutConfig(Function1<DslTabLayoutConfig, Unit> action) {
        action.invoke(config);
    }

    /** ViewPager2 callback: moves the indicator along with the swipe. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicatorIndex = position;
        indicatorOffset = positionOffset;
        invalidate();
    }

    /** ViewPager2 callback: selects the tab of the page (fromUser false). */
    public void onPageSelected(int position) {
        if (position != indexOfChild(selectedView)) {
            select(position, false);
        }
    }

    /** ViewPager2 callback: when the pager comes to rest, the indicator rests on the selection. */
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            indicatorIndex = indexOfChild(selectedView);
            indicatorOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> select(indexOfChild(v), true));
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == selectedView) {
            selectedView = null;
            indicatorIndex = -1;
        }
    }

    private void select(int index, boolean fromUser) {
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        View target = getChildAt(index);
        if (config.onSelectItemView != null
                && Boolean.TRUE.equals(config.onSelectItemView.invoke(target, index, true, fromUser))) {
            return;
        }
        View fromView = selectedView;
        int fromIndex = indexOfChild(fromView);
        boolean reselect = target == fromView;
        selectedView = target;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        indicatorIndex = index;
        indicatorOffset = 0;
        scrollToShow(target);
        invalidate();
        if (config.onSelectViewChange != null) {
            config.onSelectViewChange.invoke(fromView, Collections.singletonList(target), reselect, fromUser);
        }
        if (config.onSelectIndexChange != null) {
            config.onSelectIndexChange.invoke(fromIndex, Collections.singletonList(index), reselect, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom() + indicatorHeight;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int visible = 0;
        int total = 0;
        int widest = 0;
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    heightMode == MeasureSpec.UNSPECIFIED ? heightMeasureSpec
                            : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - paddingV), MeasureSpec.AT_MOST));
            visible++;
            total += child.getMeasuredWidth();
            widest = Math.max(widest, child.getMeasuredWidth());
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        int width = resolveSize(total + paddingH, widthMeasureSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : resolveSize(tallest + paddingV, heightMeasureSpec);
        int available = width - paddingH;
        boolean equal = visible > 0 && widest * visible <= available;
        int childHeight = Math.max(0, height - paddingV);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = equal ? available / visible : child.getMeasuredWidth();
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        if (selectedView == null && getChildCount() > 0) {
            select(0, false);
        } else if (selectedView != null) {
            scrollToShow(selectedView);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (indicatorIndex < 0 || indicatorIndex >= getChildCount()) {
            return;
        }
        View from = getChildAt(indicatorIndex);
        float left = from.getLeft();
        float right = from.getRight();
        if (indicatorOffset > 0 && indicatorIndex + 1 < getChildCount()) {
            View to = getChildAt(indicatorIndex + 1);
            left += (to.getLeft() - left) * indicatorOffset;
            right += (to.getRight() - right) * indicatorOffset;
        }
        // The indicator is a third as wide as the tab, centred under it.
        float inset = (right - left) / 3;
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left + inset, bottom - indicatorHeight, right - inset, bottom, indicatorPaint);
    }

    private int maxScroll() {
        int contentRight = getPaddingRight();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                contentRight += getChildAt(i).getRight();
                break;
            }
        }
        return Math.max(0, contentRight - getWidth());
    }

    private void scrollToShow(View child) {
        int x = getScrollX();
        if (child.getLeft() - getPaddingLeft() < x) {
            x = child.getLeft() - getPaddingLeft();
        } else if (child.getRight() + getPaddingRight() > x + getWidth()) {
            x = child.getRight() + getPaddingRight() - getWidth();
        }
        scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (maxScroll() > 0 && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return maxScroll() > 0;
            case MotionEvent.ACTION_MOVE:
                int x = Math.round(getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
