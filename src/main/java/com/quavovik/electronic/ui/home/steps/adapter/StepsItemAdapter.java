/*
 * Fills each row of a card-style step list from one StepsItem, with a white rounded background and
 * light shadow, then an optional distance unit and the step, distance and kcal values. Every row
 * inflates the same layout, and any zero metric shows the dash placeholder instead of a number.
 */
package com.quavovik.electronic.ui.home.steps.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

public class StepsItemAdapter extends BaseQuickAdapter<StepsItem, QuickViewHolder> {

    /**
     * Placeholder for a metric equal to zero, so an empty period reads as no data rather than 0.
     */
    private final String EMPTY = "- -";

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, StepsItem item) {
        ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_box), Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 19), 0, 0);

        // Only a non-empty unit replaces the text, so otherwise the row keeps the layout's default
        // or a recycled row's last unit.
        if (!TextUtils.isEmpty(item.getDistanceUnit())) {
            holder.setText(R.id.tv_distance_unit, item.getDistanceUnit());
        }

        holder.setText(R.id.tv_step_value, item.getStep()==0 ? EMPTY : Integer.toString(item.getStep()));
        // Distance is divided by 1000 before formatting, so 2350 becomes 2.35 and shows as "2.35".
        holder.setText(R.id.tv_distance_value, item.getDistance()==0f ? EMPTY : com.quavovik.electronic.api.util.CalendarUtil.formatString("%.2f", item.getDistance() / 1000f));
        holder.setText(R.id.tv_kcal_value, item.getKcal() == 0 ? EMPTY : Integer.toString(item.getKcal()));
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(
            Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_steps_row_analysis, parent);
    }
}
