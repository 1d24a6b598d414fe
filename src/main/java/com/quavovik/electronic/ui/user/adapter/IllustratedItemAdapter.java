/*
 * Binds IllustratedItem rows to the item_steps_analysis layout in a list. Each bind sets the
 * title, then sets row visibility by item type, picks the icon and fills the unit labels. It then
 * writes the four values, where a zero value shows a placeholder, and a zero average also hides
 * its row.
 */
package com.quavovik.electronic.ui.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.CalendarUtil;

public class IllustratedItemAdapter extends BaseQuickAdapter<IllustratedItem, QuickViewHolder> {
    /**
     * Placeholder text shown in place of any value equal to zero.
     */
    private final String EMPTY = "- -";

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_steps_analysis, viewGroup);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, IllustratedItem item) {
        quickViewHolder.setText(R.id.tv_analysis_title, item.getName());

        // Link rows keep the title and arrow and hide the stats rows, icon and divider. Normal
        // rows show those and hide the arrow instead. Each is set either way, as a recycled row
        // keeps what it last showed.
        boolean linkRow = item.getType() == IllustratedItem.ITEM_TYPE_LINK;
        quickViewHolder.setGone(R.id.rl_step_row, linkRow);
        quickViewHolder.setGone(R.id.rl_average_step_row, linkRow);
        quickViewHolder.setGone(R.id.rl_distance_row, linkRow);
        quickViewHolder.setGone(R.id.rl_average_distance_row, linkRow);
        quickViewHolder.setGone(R.id.iv_analysis_icon, linkRow);
        quickViewHolder.setGone(R.id.v_line_01, linkRow);
        quickViewHolder.setGone(R.id.iv_analysis_arrow, !linkRow);

        // A resource id of zero or below selects the default movement record icon, so a row
        // without its own icon still gets one.
        if (item.getResId() > 0) {
            quickViewHolder.setImageResource(R.id.iv_analysis_icon, item.getResId());
        } else {
            quickViewHolder.setImageResource(R.id.iv_analysis_icon, R.drawable.ic_health_movement_record);
        }

        // Both unit labels get the same unit. A null or empty unit leaves their text as it was.
        if (!TextUtils.isEmpty(item.getDistanceUnit())) {
            quickViewHolder.setText(R.id.tv_average_distance_unit, item.getDistanceUnit());
            quickViewHolder.setText(R.id.tv_distance_unit, item.getDistanceUnit());
        }

        // Values are compared to zero exactly, so a distance of 0.0 shows the placeholder while
        // 0.001 is formatted with the "%.2f" pattern.
        quickViewHolder.setText(R.id.tv_step_value, item.getStep() == 0 ?
                EMPTY : Integer.toString(item.getStep()));
        quickViewHolder.setText(R.id.tv_distance_value,
                (item.getDistance() == 0 ? EMPTY :
                        CalendarUtil.formatString("%.2f",item.getDistance())));
        quickViewHolder.setText(R.id.tv_average_step_value, item.getAverageStep() == 0 ?
                EMPTY : Integer.toString(item.getAverageStep()));
        quickViewHolder.setText(R.id.tv_average_distance_value, (item.getAverageDistance() == 0 ?
                EMPTY : CalendarUtil.formatString("%.2f", item.getAverageDistance())));
        // These checks run after the type toggles above, so a zero average hides its row even on a
        // normal row, while a nonzero average keeps the visibility set earlier. For example,
        // averageStep 0 with averageDistance 1.5 hides only the average step row.
        if (item.getAverageStep() == 0) {
            quickViewHolder.setGone(R.id.rl_average_step_row, true);
        }
        if (item.getAverageDistance() == 0) {
            quickViewHolder.setGone(R.id.rl_average_distance_row, true);
        }

    }
}
