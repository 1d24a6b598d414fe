/*
 * Binds PeriodItem rows into the shared card layout, so each row shows an optional icon, a title
 * and a hint. The adapter inflates item_card for every view type and reads only the icon resource,
 * name and hint of each item.
 */
package com.quavovik.electronic.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

public class PeriodAdapter extends BaseQuickAdapter<PeriodItem, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable PeriodItem item) {
        // Null items are skipped and leave the holder's views as they were.
        if (item == null) {
            return;
        }

        // Recycled holders keep the previous row's image, so rows with no positive resource hide
        // the icon view. A resId of 0 therefore means no icon.
        if (item.getResId() > 0) {
            holder.setImageResource(R.id.iv_card_item_icon, item.getResId());
            holder.setGone(R.id.iv_card_item_icon, false);
        } else {
            holder.setGone(R.id.iv_card_item_icon, true);
        }
        holder.setText(R.id.tv_card_item_title, item.getName());
        holder.setText(R.id.tv_card_item_hint, item.getHnit());
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_card, parent);
    }
}
