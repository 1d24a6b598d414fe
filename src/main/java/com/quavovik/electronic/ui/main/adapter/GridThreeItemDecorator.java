/*
 * Spaces a three-column RecyclerView grid by computing left, right and bottom offsets for each
 * child from the list's content width and a fixed item width in dp. The column is the adapter
 * position modulo three.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridThreeItemDecorator extends RecyclerView.ItemDecoration {
    private static String TAG = "GridThreeItemDecorator";
    int spanCount = 3;

    public GridThreeItemDecorator() {
    }

    /**
     * Converts dp to pixels with the view's display density, adding 0.5 so the cast rounds to the
     * nearest pixel instead of truncating.
     */
    private int dp2px(final int dpValue, View view) {
        final float scale = view.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }


    /**
     * convert dp to its equivalent px
     * 将dp转换为与之相等的px
     */
    public static int dip2px(Context context, Float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view without an adapter position reports -1. Java's remainder keeps the sign, so the
        // column is -1, no branch matches, and only the bottom offset is set.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        Log.i(TAG, "View"+childAdapterPosition);
        {//左侧添加padding

            // The badge list has no header, so the column counts from the first item.
            int currentPos = childAdapterPosition % spanCount;
            //RecyclerView的宽度
            int rvWidth = parent.getMeasuredWidth()
                    - parent.getPaddingLeft() - parent.getPaddingRight();
            //每个item的width,已经设置了占父容器的宽度比
            int itemW = rvWidth / spanCount;
            //设置item的实际宽度
            int imgViewWidth = dp2px(((375-(spanCount+1)*16)/spanCount), view);
            //设置divider的宽度
            int divW = itemW - imgViewWidth;
            Log.i(TAG, "item width:"+imgViewWidth);

            // Item width is (375 - 4 * 16) / 3 = 103 dp in integer math, and the spare width is
            // split into four margins. Each column's left plus right adds up to divW, so every
            // item keeps the same width. Since 4 * leftMargin is about 3 * divW, the gaps between
            // neighbouring columns also come out close to leftMargin.
            int leftMargin = (rvWidth - imgViewWidth*spanCount)/(spanCount+1);
            // Column 0 gets 38 on the left and 13 on the right; column 1 gets 25 and 26; column 2
            // gets 13 and 38.
            if (currentPos == 0) {
                outRect.left = leftMargin;
                //divW减leftmargin得右侧留白
                outRect.right = divW - leftMargin;
            } else if (currentPos == 1) {
                outRect.left = 2 * leftMargin - divW;
                outRect.right = 2 * divW - 2 * leftMargin;
            } else if (currentPos == 2) {
                //divW - leftMargin是第一列留白，再右侧加个leftmargin是设置的最小边距
                outRect.left = divW - leftMargin;
                outRect.right = leftMargin;
            }
            // The same margin serves as the vertical gap below each row.
            outRect.bottom = leftMargin;
        }
    }
}
