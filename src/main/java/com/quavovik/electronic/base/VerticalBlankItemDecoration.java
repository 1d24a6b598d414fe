package com.quavovik.electronic.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given blank (px) below every row, the last one included, so the list also ends with
 * a gap.
 */
public class VerticalBlankItemDecoration extends RecyclerView.ItemDecoration {
    private final int blank;

    public VerticalBlankItemDecoration(float blank) {
        this.blank = Math.round(blank);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != RecyclerView.NO_POSITION) {
            outRect.bottom = blank;
        }
    }
}
