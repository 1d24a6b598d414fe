/*
 * Adds horizontal insets for a two-column grid that sits under one full-width first item. Position
 * 0 gets no side insets. Later positions alternate between a left column with a 10 dp left inset
 * and a right column with a 10 dp right inset. Top and bottom offsets are never set.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ThemeGridTwoDecorator extends RecyclerView.ItemDecoration {
    private static String TAG = "ThemeGridTwoDecorator";

    private int dp2px(int dpValue, View view) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, for example 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * view.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int dip2px(Context context, Float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5);
    }

    int spanCount = 2;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This returns -1 for a view with no adapter position. In Java (-1 - 1) % 2 is 0, so such
        // a view gets the left-column inset.
        int position = parent.getChildAdapterPosition(view);
        Log.i(TAG, "View" + position);
        if (position == 0) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // Subtracting 1 skips the full-width first item: position 1 gives column 0, position 2
            // gives column 1, and position 3 gives column 0.
            int column = (position - 1) % spanCount; //item column
            int width = (parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight());
            int itemW = width / spanCount;

            // With spanCount 2 this is (375 - 48) / 2 = 163 dp in integer division. At density 2
            // that is 326 px, and the value is written to the log.
            int itemWidth = dp2px((375 - (spanCount + 1) * 16) / spanCount, view);
            Log.i(TAG, "item width:" + itemWidth);
            int cha = (width - itemWidth * spanCount) / (spanCount + 1);

            // Only the outer side of each column gets the 10 dp inset, so the two columns sit
            // directly next to each other.
            if (column == 0) {
                outRect.left = dp2px(10, view);
                outRect.right = 0;
            } else if (column == 1) {
                outRect.left = 0;
                outRect.right = dp2px(10, view);
            }
        }
    }
}
