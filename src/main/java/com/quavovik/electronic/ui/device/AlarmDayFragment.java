package com.quavovik.electronic.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.device.adapter.WeekDayAdapter;
import com.quavovik.electronic.ui.device.adapter.WeekDayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an alarm's repeat days. The repeat mask comes in and goes back under KEY_REPEAT: bits 1
 * to 7 are Monday to Sunday, and 1 alone (no day) means once.
 */
public class AlarmDayFragment extends BaseFragment {
    static final String KEY_REPEAT = "repeat";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;
    @BindView(R.id.rv_alarm_week)
    RecyclerView rvAlarmWeek;

    private final WeekDayAdapter mAdapter = new WeekDayAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_day;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.alarm_repeat_week);
        int repeat = getArguments() == null ? 1 : requireArguments().getInt(KEY_REPEAT, 1);
        List<WeekDayItem> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(new WeekDayItem(i, (repeat >> (i + 1) & 1) == 1));
        }
        mAdapter.submitList(days);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            WeekDayItem item = mAdapter.getItem(position);
            if (item == null) return;
            item.setSelected(!item.isSelected());
            mAdapter.notifyItemChanged(position);
        });
        rvAlarmWeek.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvAlarmWeek.setAdapter(mAdapter);
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        ivQuestion.setVisibility(View.VISIBLE);
        ivQuestion.setImageResource(R.drawable.ic_check);
        ivQuestion.setOnClickListener(v -> {
            int mask = 0;
            for (WeekDayItem item : mAdapter.getItems()) {
                if (item.isSelected()) mask |= 1 << (item.getIndex() + 1);
            }
            Intent data = new Intent();
            data.putExtra(KEY_REPEAT, mask == 0 ? 1 : mask);
            requireActivity().setResult(Activity.RESULT_OK, data);
            requireActivity().finish();
        });
    }
}
