// Stand-in for SwipeDelMenuLayout (com.mcxtzhang.swipemenulib), written for this app: only what it calls.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * A row whose first child is the content, as wide as the row, and whose other children are menu
 * buttons laid out right of it, as tall as the content. Swiping left reveals the menu, swiping
 * right hides it; on release it opens if more than half of the menu shows (or on a fast left
 * fling) and closes otherwise. While open, a tap on the content closes it. It closes when it
 * leaves the window, so a recycled row comes back closed.
 */
public class SwipeMenuLayout extends ViewGroup {

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;

    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentHeight = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
        }
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int menuHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()),
                MeasureSpec.EXACTLY);
        menuWidth = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int menuWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    0, menu.getLayoutParams().width);
            menu.measure(menuWidthSpec, menuHeight);
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = i == 0 ? getWidth() - getPaddingLeft() - getPaddingRight() : child.getMeasuredWidth();
            child.layout(left, top, left + childWidth, top + child.getMeasuredHeight());
            left += childWidth;
        }
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Unlike the library, which keeps at most one menu open and closes the previously
            // opened row when another is touched, this stub handles each row alone, so several
            // rows can stay open at once.
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                dragging = false;
                // While open, a touch on the visible part of the content belongs to this layout.
                return getScrollX() > 0 && downX < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    startDrag(event.getX());
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = event.getX();
                downY = event.getY();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop
                        && Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    startDrag(event.getX());
                }
                if (dragging) {
                    int x = Math.round(getScrollX() + lastX - event.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                if (dragging) {
                    if (velocity < -minFlingVelocity) {
                        smoothScrollTo(menuWidth);
                    } else if (velocity > minFlingVelocity) {
                        smoothScrollTo(0);
                    } else {
                        smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                    }
                } else if (getScrollX() > 0) {
                    smoothScrollTo(0);
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                endTouch();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scroller.forceFinished(true);
        // This stub snaps the row shut at once on detach, whereas the library closes its open menu
        // with a smooth-close animation.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    private void startDrag(float x) {
        dragging = true;
        lastX = x;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void smoothScrollTo(int x) {
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }
}
