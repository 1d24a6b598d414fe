/*
 * Binds HealthSettingsItem rows to item_health_option views, choosing per row which end widget
 * shows. Any null text is shown as an empty string.
 */
package com.quavovik.electronic.ui.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;

/**
 * Health option rows: title, optional hint, the current value at the end and either a next arrow
 * or a switch.
 */
public class HealthSettingsAdapter extends BaseQuickAdapter<HealthSettingsItem, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_health_option, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HealthSettingsItem item) {
        if (item == null) return;
        holder.setText(R.id.tv_health_item_name, item.getTitle());
        holder.setText(R.id.tv_health_item_tail, item.getTailString() == null ? "" : item.getTailString());
        holder.setText(R.id.tv_health_hint, item.getHintText() == null ? "" : item.getHintText());
        // An empty or null hint hides its line, so a row without one takes no extra height.
        holder.setGone(R.id.tv_health_hint, TextUtils.isEmpty(item.getHintText()));
        // The left and right icons of the shared layout are never used here.
        holder.setGone(R.id.iv_health_item_left, true);
        holder.setGone(R.id.iv_health_item_right, true);
        // A switch row shows neither the arrow nor the tail text, even when showNext is true, so a
        // row has at most one end widget.
        holder.setGone(R.id.iv_health_item_next, !item.isShowNext() || item.isShowSw());
        holder.setGone(R.id.tv_health_item_tail, item.isShowSw());
        SwitchButton sw = holder.getView(R.id.sw_health_common);
        sw.setVisibility(item.isShowSw() ? android.view.View.VISIBLE : android.view.View.GONE);
        // The state is set without a change event, so rebinding a recycled row does not fire the
        // switch's listener.
        sw.setCheckedImmediatelyNoEvent(item.isSwChecked());
    }
}
