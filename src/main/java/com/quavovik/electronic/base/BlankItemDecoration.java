package com.quavovik.electronic.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a blank gap of the given size (px) between consecutive rows of a list; none before the
 * first row.
 */
public class BlankItemDecoration extends RecyclerView.ItemDecoration {
    private final int blank;

    public BlankItemDecoration(float blank) {
        this.blank = Math.round(blank);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = blank;
        }
    }
}
