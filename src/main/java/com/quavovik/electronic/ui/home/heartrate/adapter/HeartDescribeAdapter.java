package com.quavovik.electronic.ui.home.heartrate.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

/**
 * Binds HeartDescribeItem rows into item_heart_describe. A type 1 row shows only its title, its
 * average (when above 0) and an arrow; other rows show the average, max and min values, a zero
 * value as the EMPTY placeholder.
 */
public class HeartDescribeAdapter extends BaseQuickAdapter<HeartDescribeItem, QuickViewHolder> {

    private final String EMPTY = "- -";

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, HeartDescribeItem item) {
        holder.setImageResource(R.id.iv_analysis_icon, item.getIconRes());
        holder.setText(R.id.tv_analysis_title, item.getTitleRes());
        boolean link = item.getType() == 1;
        holder.setGone(R.id.iv_analysis_arrow, !link);
        // a link row may carry one value of its own (the resting heart rate) in its average
        holder.setText(R.id.tv_analysis_value, link && item.getAverage() > 0
                ? item.getAverage() + " " + getContext().getString(R.string.heart_rate_unit) : "");
        holder.setGone(R.id.rl_av_row, link);
        holder.setGone(R.id.rl_max_row, link);
        holder.setGone(R.id.rl_min_row, link);
        holder.setGone(R.id.v_line_01, link);
        holder.setText(R.id.tv_average_value, format(item.getAverage()));
        holder.setText(R.id.tv_max_value, format(item.getMax()));
        holder.setText(R.id.tv_min_value, format(item.getMin()));
    }

    private String format(int value) {
        return value == 0 ? EMPTY : Integer.toString(value);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_heart_describe, parent);
    }
}
