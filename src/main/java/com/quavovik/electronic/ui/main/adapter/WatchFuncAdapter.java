/*
 * Binds a list of FuncItem entries to rows that use the item_mine layout. Each row shows the
 * item's icon on the left and its name beside it.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

/**
 * 手表功能
 */
public class WatchFuncAdapter extends BaseQuickAdapter<FuncItem, QuickViewHolder> {
    /**
     * Each row, whatever its viewType, inflates the same item_mine layout.
     */
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_mine, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, FuncItem item) {
        // A resId of 0 or less shows no icon, clearing any image a reused row's view
        // already held.
        if (item.getResId() > 0) {
            holder.setImageResource(R.id.iv_mine_item_left, item.getResId());
        } else {
            holder.setImageResource(R.id.iv_mine_item_left, 0);
        }
        holder.setText(R.id.tv_mine_item_name, item.getName());
    }
}
