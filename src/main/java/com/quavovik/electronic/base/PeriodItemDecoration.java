package com.quavovik.electronic.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap (px) between the period screen's cards: above every row but the first and below the last
 * one, so the tips at the end do not touch the screen edge.
 */
public class PeriodItemDecoration extends RecyclerView.ItemDecoration {
    private final int blank;

    public PeriodItemDecoration(float blank) {
        this.blank = Math.round(blank);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position > 0) {
            outRect.top = blank;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && position == adapter.getItemCount() - 1) {
            outRect.bottom = blank;
        }
    }
}
