package com.quavovik.electronic.ui.device;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.device.adapter.WeekDayAdapter;

/**
 * Picks an alarm's repeat days. The repeat mask comes in and goes back under KEY_REPEAT: bits 1
 * to 7 are Monday to Sunday, and 1 alone (no day) means once.
 */
public class AlarmDayFragment extends AlarmBaseFragment {
    static final String KEY_REPEAT = "repeat";

    @BindView(R.id.rv_alarm_week)
    RecyclerView rvAlarmWeek;

    private final WeekDayAdapter mAdapter = new WeekDayAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_day;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        showWeekDays(mAdapter, getArguments() == null ? 1 : requireArguments().getInt(KEY_REPEAT, 1));
        rvAlarmWeek.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvAlarmWeek.setAdapter(mAdapter);
        initTitleBar(R.string.alarm_repeat_week, R.drawable.ic_check,
                v -> finishWithResult(new Intent().putExtra(KEY_REPEAT, getRepeat(mAdapter))));
    }
}
