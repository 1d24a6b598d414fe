/*
 * Binds weekday rows for a selectable list: each item's index picks a label from the alarm_weeks
 * string array, and its selected flag toggles a trailing check icon.
 */
package com.quavovik.electronic.ui.device.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

import java.util.ArrayList;
import java.util.Arrays;

public class WeekDayAdapter extends BaseQuickAdapter<WeekDayItem, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, WeekDayItem item) {
        if (item == null) return;
        String[] weeks = getContext().getResources().getStringArray(R.array.alarm_weeks);
        ArrayList<String> weekList = new ArrayList<>(Arrays.asList(weeks));
        // The item's index must lie within the alarm_weeks array, or get throws
        // IndexOutOfBoundsException; index 0 shows the array's first label.
        holder.setText(R.id.tv_item_title, weekList.get(item.getIndex()));
        TextView weekTxt = holder.findView(R.id.tv_item_title);
        if (item.isSelected()) {
            weekTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_choose_blue, 0);
        } else {
            // All drawables are cleared because holders are recycled and would otherwise keep a
            // previous row's check icon.
            weekTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_week, viewGroup);
    }

}
