package com.quavovik.electronic.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.device.adapter.WeekDayAdapter;
import com.quavovik.electronic.ui.device.adapter.WeekDayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * An alarm page under the common title bar (back closes it, an optional icon at the right acts),
 * with the weekday list of a repeat mask: bits 1 to 7 are Monday to Sunday, 1 alone means once.
 */
abstract class AlarmBaseFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.iv_common_question)
    ImageView ivQuestion;

    /** Title and back; the right icon shows only when iconId is not 0. */
    protected void initTitleBar(int titleId, int iconId, View.OnClickListener onIcon) {
        tvTitle.setText(titleId);
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        if (iconId != 0) {
            ivQuestion.setVisibility(View.VISIBLE);
            ivQuestion.setImageResource(iconId);
            ivQuestion.setOnClickListener(onIcon);
        }
    }

    /** Ends the page's activity with RESULT_OK and data. */
    protected void finishWithResult(Intent data) {
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    /** Shows the seven days of repeat in adapter; a tap toggles a day. */
    protected static void showWeekDays(WeekDayAdapter adapter, int repeat) {
        List<WeekDayItem> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(new WeekDayItem(i, (repeat >> (i + 1) & 1) == 1));
        }
        adapter.submitList(days);
        adapter.setOnItemClickListener((a, view, position) -> {
            WeekDayItem item = adapter.getItem(position);
            if (item == null) return;
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
        });
    }

    /** The repeat mask of the days chosen in adapter; 1 (once) when none is. */
    protected static int getRepeat(WeekDayAdapter adapter) {
        int mask = 0;
        for (WeekDayItem item : adapter.getItems()) {
            if (item.isSelected()) mask |= 1 << (item.getIndex() + 1);
        }
        return mask == 0 ? 1 : mask;
    }
}
