package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical divider decoration. It draws a line along the bottom edge of each visible child except
 * the first two and last two.
 */
public class FirendItemDecoration extends DividerItemDecoration {

    private final Rect mBounds = new Rect();
    public FirendItemDecoration(Context context) {
        super(context, VERTICAL);
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager or a divider drawable there is nothing to measure or draw.
        if (parent.getLayoutManager() == null || getDrawable() == null) {
            return;
        }
        drawVertical(c, parent);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Save and restore keep the padding clip from affecting later drawing on the same canvas.
        canvas.save();
        final int left;
        final int right;

        // With clipToPadding the divider spans only the padded area. Otherwise it runs the full
        // width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // The skip counts visible children, not adapter positions, so the rows that go without a
        // divider change while scrolling.
        for (int i = 0; i < childCount; i++) {
            // 前两个和最后两个子项不画分割线
            if(i > 1 && i < (childCount-2)) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // Adding translation makes the divider follow the child during item animations.
                final int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                // The divider sits inside the decorated bottom edge. For example, bottom 300 with
                // intrinsic height 2 draws from 298 to 300.
                final int top = bottom - getDrawable().getIntrinsicHeight();
                getDrawable().setBounds(left, top, right, bottom);
                getDrawable().draw(canvas);
            }

        }
        canvas.restore();
    }


    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            final int right = mBounds.right + Math.round(child.getTranslationX());
            final int left = right - getDrawable().getIntrinsicWidth();
            getDrawable().setBounds(left, top, right, bottom);
            getDrawable().draw(canvas);
        }
        canvas.restore();
    }
}
