/*
 * Spaces RecyclerView items into two columns. The item at adapter position 0 gets no offsets, and
 * later items alternate columns starting from position 1. Side margins are sized so each cell
 * leaves room for an item width derived from a 375dp design.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridTwoItemDecorator extends RecyclerView.ItemDecoration {

    private static String TAG = "GridTwoItemDecorator";

    int spanCount = 2;// 列数

    public GridTwoItemDecorator() {
    }

    private int dp2px(int dpValue, View view) {
        float scale = view.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values.
        return (int) (dpValue * scale + 0.5);
    }

    public static int dip2px(Context context, Float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        Log.i(TAG,"View"+position);
        if(position == 0) {
            outRect.left = 0;
            outRect.right = 0;
        }else {
            int column =  (position-1) % spanCount; // item column
            int totalSpace = parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int baseSpace = totalSpace / spanCount;
            // 按 375dp 宽度、16dp 间距算出 item 宽度
            int itemWidth = (375 - (spanCount + 1)*16) / spanCount;
            itemWidth = dp2px(itemWidth,view);
            int doubleSpace = baseSpace - itemWidth;
            Log.i(TAG, "item width:"+itemWidth);
            // For example, at density 3 with 1080px of usable width: itemWidth 163dp becomes
            // 489px, baseSpace is 540, doubleSpace is 51 and space is (1080-978)/3 = 34. Column 0
            // then gets left 34 and right 17, and column 1 gets left 17 and right 34, so each
            // item's two side offsets add up to doubleSpace.
            int space = (totalSpace - spanCount * itemWidth) / (spanCount + 1); //列间距
            int verticalSpace = space; // item上下间距
            if (column == 0) { // 第一列
                outRect.left = space;
                outRect.right = doubleSpace-space;
            } else if (column == 1) { // 第二列
                outRect.left = doubleSpace - space;
                outRect.right = space;
            }
            outRect.bottom = verticalSpace; // item bottom
        }


    }

}
