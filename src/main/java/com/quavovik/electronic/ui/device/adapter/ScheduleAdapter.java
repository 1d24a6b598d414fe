/*
 * Binds schedule rows from ScheduleEntity items into item_schedule, showing the name, a
 * zero-padded alarm time and the repeat days as text. The static repeatText turns the repeat bit
 * mask into one fixed phrase or a comma-separated list of weekday names, and it can be called
 * without an adapter instance.
 */
package com.quavovik.electronic.ui.device.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;

import java.util.Locale;

/**
 * Schedule rows: name, reminder time and repeat days. A row whose delFlag is set (toggled by its
 * icon) shows its delete button.
 */
public class ScheduleAdapter extends BaseQuickAdapter<ScheduleEntity, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_schedule, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ScheduleEntity item) {
        if (item == null) return;
        holder.setText(R.id.tv_schedule_name, item.getName() == null ? "" : item.getName());
        // Locale.ROOT keeps the digits ASCII whatever the device language is, so 7 and 5 always
        // render as "07:05".
        holder.setText(R.id.tv_schedule_time, String.format(Locale.ROOT, "%02d:%02d",
                item.getAlarmHour(), item.getAlarmMinute()));
        // Only the low eight bits are passed on, so a sign-extended byte such as -2 still reaches
        // repeatText as 254.
        holder.setText(R.id.tv_alarm_week, repeatText(getContext(), item.getRepeatType() & 0xFF));
        holder.setImageResource(R.id.iv_schedule_icon, R.mipmap.ic_alarm);
        // The delete button shows only when delFlag is non-null and above zero; a null or zero
        // flag hides it and frees its space.
        holder.setGone(R.id.iv_schedule_delete, item.getDelFlag() == null || item.getDelFlag() <= 0);
    }

    /**
     * Bit 0 alone is a single occurrence; bits 1 to 7 are Monday to Sunday.
     */
    public static String repeatText(Context context, int repeat) {
        // The three fixed phrases are checked before building a list: 254 has bits 1 to 7 set
        // (every day) and 62 has bits 1 to 5 set (Monday to Friday).
        if (repeat == 1) return context.getString(R.string.alarm_repeat_single);
        if (repeat == 254) return context.getString(R.string.alarm_repeat_every_day);
        if (repeat == 62) return context.getString(R.string.alarm_repeat_on_workday);
        String[] weeks = context.getResources().getStringArray(R.array.alarm_weeks_simple);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < weeks.length; i++) {
            // Entry i of the weeks array is tested against bit i+1. For example, repeat 10 (bits 1
            // and 3) gives weeks[0] and weeks[2] joined by ", ". A mask of 0 returns an empty
            // string.
            if ((repeat >> (i + 1) & 1) == 1) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(weeks[i]);
            }
        }
        return sb.toString();
    }
}
