/*
 * Single-item adapter for the period page header. It inflates one overview card, gives it a shadow
 * background and fills today's date labels from the embedded calendar. It also hands the calendar
 * the marked days and the selection listener. Both setters only store their values. setSchemeDate
 * also rebinds position 0, so new marks reach the calendar at once. A listener set after binding
 * reaches the calendar only on the next bind.
 */
package com.quavovik.electronic.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.Map;

public class PeriodHeaderAdapter extends BaseSingleItemAdapter<PeriodHeaderItem, QuickViewHolder> {

    private static String TAG = "PeriodHeaderAdapter";
    private Map<String, Calendar> schemeDates;
    private CalendarView.OnCalendarSelectListener onCalendarSelectListener;

    /** The days the calendar marks (keyed as the calendar keys them), shown at once. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates;
        // Position 0 is the only item, so this runs onBindViewHolder again, which pushes the
        // stored map into the CalendarView.
        notifyItemChanged(0);
    }

    /** Hears the days picked on the calendar. */
    public void setOnCalendarSelectListener(CalendarView.OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.layout_period_overview, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, PeriodHeaderItem model) {
        ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_overview),
                Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 10),
                Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);

        // The calendar is looked up from the bound layout on each bind, so marks and listener are
        // reapplied to whichever holder is current.
        CalendarView mCalendarView = (CalendarView) holder.getView(R.id.calendarView);
        // The labels come from the calendar's current date, not the selected one. For day 15 of
        // month 3 they read 3月15日, with 15 in the day field.
        holder.setText(R.id.tv_year, String.valueOf(mCalendarView.getCurYear()));
        holder.setText(R.id.tv_month_day, mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        holder.setText(R.id.tv_lunar, "今日");
        holder.setText(R.id.tv_current_day, String.valueOf(mCalendarView.getCurDay()));
        mCalendarView.setSchemeDate(schemeDates);
        mCalendarView.setOnCalendarSelectListener(onCalendarSelectListener);
    }
}
