/*
 * Fills each row of a step-analysis list from one StepsItem. A type 1 row shows only its title and
 * an arrow, while every other type shows an icon, step and distance totals, and their averages.
 * Zero values show the dash placeholder, and a zero average also hides that average's whole row.
 */
package com.quavovik.electronic.ui.home.steps.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.CalendarUtil;

public class StepsItemTwoAdapter extends BaseQuickAdapter<StepsItem, QuickViewHolder> {

    private final String EMPTY = "- -";

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, StepsItem item) {
        holder.setText(R.id.tv_analysis_title, item.getName());

        // Type 1 hides all value rows, the icon and the divider, and keeps the arrow. Every other
        // type shows those and hides only the arrow. Each is set either way, as a recycled row
        // keeps what it last showed.
        boolean linkRow = item.getType() == 1;
        holder.setGone(R.id.rl_step_row, linkRow);
        holder.setGone(R.id.rl_average_step_row, linkRow);
        holder.setGone(R.id.rl_distance_row, linkRow);
        holder.setGone(R.id.rl_average_distance_row, linkRow);
        holder.setGone(R.id.iv_analysis_icon, linkRow);
        holder.setGone(R.id.v_line_01, linkRow);
        holder.setGone(R.id.iv_analysis_arrow, !linkRow);

        // A resource id of zero or below means none was set, so the default movement-record icon
        // is used.
        if(item.getResId() > 0) {
            holder.setImageResource(R.id.iv_analysis_icon, item.getResId());
        } else {
            holder.setImageResource(R.id.iv_analysis_icon, R.drawable.ic_health_movement_record);
        }

        // One unit labels both distance rows, and it is replaced only when non-empty, so a
        // recycled row may keep its last unit.
        if (!TextUtils.isEmpty(item.getDistanceUnit())) {
            holder.setText(R.id.tv_average_distance_unit, item.getDistanceUnit());
            holder.setText(R.id.tv_distance_unit, item.getDistanceUnit());
        }

        holder.setText(R.id.tv_step_value, item.getStep()==0 ? EMPTY : Integer.toString(item.getStep()));
        // Unlike the other step adapter, distance is not divided here, so the item must already
        // hold display units: 2.35 shows as "2.35".
        holder.setText(R.id.tv_distance_value, item.getDistance()==0f ? EMPTY : com.quavovik.electronic.api.util.CalendarUtil.formatString("%.2f", item.getDistance()));

        holder.setText(R.id.tv_average_step_value, item.getAverageStep()==0 ? EMPTY : Integer.toString(item.getAverageStep()));
        holder.setText(R.id.tv_average_distance_value, item.getAverageDistance()==0f ? EMPTY : com.quavovik.electronic.api.util.CalendarUtil.formatString("%.2f", item.getAverageDistance()));

        // These checks must come after the type-based visibility above, since that code shows both
        // average rows for any type other than 1. Running them first would let that code show the
        // rows again. The placeholder text set for a zero average is therefore never visible.
        if(item.getAverageStep() == 0) {
            holder.setGone(R.id.rl_average_step_row, true);
        }
        if(item.getAverageDistance() == 0f) {
            holder.setGone(R.id.rl_average_distance_row, true);
        }
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(
            Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_steps_analysis, parent);
    }
}
