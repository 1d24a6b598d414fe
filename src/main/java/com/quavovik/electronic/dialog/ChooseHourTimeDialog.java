package com.quavovik.electronic.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogChooseHourBinding;

import java.util.List;

/**
 * Bottom sheet with an hour wheel (0-23) and a minute wheel (0-59), both cyclic, opening on the
 * given time. Sure reports the chosen hour and minute and closes.
 */
public class ChooseHourTimeDialog extends BaseDialogFragment {

    private final int hour;
    private final int minute;
    private final int titleId;
    private final OnTimeSelected onTimeSelected;

    public ChooseHourTimeDialog(int hour, int minute, int titleId, OnTimeSelected onTimeSelected) {
        this.hour = hour;
        this.minute = minute;
        this.titleId = titleId;
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = requireDialog().getWindow();
        if (window != null) {
            requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getScreenWidth();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        return DialogChooseHourBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogChooseHourBinding binding = DialogChooseHourBinding.bind(view);
        binding.tvDialogChoseDateTitle.setText(titleId);
        WheelView hourWheel = binding.wheelviewDateChoseYear;
        WheelView minuteWheel = binding.wheelviewDateChoseDay;
        initWheel(hourWheel, NumberWheelAdapter.range(0, 23), getString(R.string.calendar_type_hour));
        initWheel(minuteWheel, NumberWheelAdapter.range(0, 59), getString(R.string.calendar_type_minute));
        hourWheel.setCurrentItem(Math.max(0, Math.min(23, hour)));
        minuteWheel.setCurrentItem(Math.max(0, Math.min(59, minute)));
        binding.btnNumberChoseCancel.setOnClickListener(v -> dismiss());
        binding.btnNumberChoseSure.setOnClickListener(v -> {
            if (onTimeSelected != null) {
                onTimeSelected.onSelected(hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
            }
            dismiss();
        });
    }

    private void initWheel(WheelView wv, List<Integer> values, String label) {
        wv.setItemsVisibleCount(5);
        wv.setTextColorCenter(getResources().getColor(R.color.text_important_color));
        wv.setTextColorOut(getResources().getColor(R.color.text_secondary_disable_color));
        wv.setTextSize(24f);
        wv.setLabelTextSize(15);
        wv.setLineSpacingMultiplier(2f);
        wv.setCyclic(true);
        wv.setDividerColor(getResources().getColor(R.color.line_color));
        wv.setLabel(label);
        wv.isCenterLabel(true);
        wv.setAdapter(new NumberWheelAdapter(values));
    }

    public interface OnTimeSelected {
        void onSelected(int hourOfDay, int minute);
    }
}
