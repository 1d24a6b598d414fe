/*
 * onViewCreated styles and fills two independent wheels, with no limits linking them. Both lists
 * start at 0, so a wheel's index equals its value. Because of this the opening time is set as an
 * index and the chosen time is read back as one.
 */
package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.databinding.DialogChooseHourBinding;

/**
 * Bottom sheet with an hour wheel (0-23) and a minute wheel (0-59), both cyclic, opening on the
 * given time. Sure reports the chosen hour and minute and closes.
 */
public class ChooseHourTimeDialog extends BindingDialog<DialogChooseHourBinding> {

    private final int hour;
    private final int minute;
    /**
     * A string resource id, shown as the title.
     */
    private final int titleId;
    private final OnTimeSelected onTimeSelected;

    public ChooseHourTimeDialog(int hour, int minute, int titleId, OnTimeSelected onTimeSelected) {
        this.hour = hour;
        this.minute = minute;
        this.titleId = titleId;
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    protected DialogChooseHourBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogChooseHourBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvDialogChoseDateTitle.setText(titleId);
        // Uses the layout's year and day wheels for hour and minute.
        WheelView hourWheel = binding.wheelviewDateChoseYear;
        WheelView minuteWheel = binding.wheelviewDateChoseDay;
        // Cyclic, so scrolling past 23 wraps to 0.
        NumberWheelAdapter.style(hourWheel, 24f, true, getString(R.string.calendar_type_hour));
        hourWheel.setAdapter(new NumberWheelAdapter(NumberWheelAdapter.range(0, 23)));
        NumberWheelAdapter.style(minuteWheel, 24f, true, getString(R.string.calendar_type_minute));
        minuteWheel.setAdapter(new NumberWheelAdapter(NumberWheelAdapter.range(0, 59)));
        // Clamped to a valid index: hour 25 opens on 23 and -1 on 0.
        hourWheel.setCurrentItem(Math.max(0, Math.min(23, hour)));
        minuteWheel.setCurrentItem(Math.max(0, Math.min(59, minute)));
        binding.btnNumberChoseCancel.setOnClickListener(v -> dismiss());
        binding.btnNumberChoseSure.setOnClickListener(v -> {
            if (onTimeSelected != null) {
                // Indexes are reported directly; they equal the hours and minutes because both
                // ranges start at 0.
                onTimeSelected.onSelected(hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
            }
            dismiss();
        });
    }

    public interface OnTimeSelected {
        void onSelected(int hourOfDay, int minute);
    }
}
