package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

public class ListItemAdapter extends BaseQuickAdapter<ListItem, QuickViewHolder> {

    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_list, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, ListItem item) {
        ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_item_container),
                Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 14),
                Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 10), 0, 0);
        // A resId of 0 counts as no icon, and the left image is cleared.
        if (item.resId > 0) {
            holder.setImageResource(R.id.iv_list_item_left, item.resId);
        } else {
            holder.setImageResource(R.id.iv_list_item_left, 0);
        }
        // Only a non-empty hint is shown, and only then is the right arrow hidden. Both are
        // reset for an item without a hint.
        if (!TextUtils.isEmpty(item.getHint())) {
            holder.setText(R.id.tv_list_item_hint, item.getHint());
            holder.setGone(R.id.iv_list_item_right, true);
        } else {
            holder.setText(R.id.tv_list_item_hint, "");
            holder.setGone(R.id.iv_list_item_right, false);
        }
        holder.setText(R.id.tv_list_item_name, item.name);
    }
}
