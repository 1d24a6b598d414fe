/*
 * Supplies one fixed row, inflated from view_illustrated_tips, as a single-item section of a list.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.main.adapter.HeaderItem;

import org.jetbrains.annotations.NotNull;

public class IllustratedTipsAdapter extends BaseSingleItemAdapter<HeaderItem, QuickViewHolder> {

    private static String TAG = "IllustratedTipsAdapter";
    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.view_illustrated_tips,parent);
    }

    /**
     * Binding is empty, so the row shows only its layout's content, and the HeaderItem passed in,
     * null or not, is never read.
     */
    @Override
    protected void onBindViewHolder(@NotNull QuickViewHolder holder, @Nullable HeaderItem data) {

    }
}
