/*
 * onViewCreated fills the year wheel and then calls refit to build the month and day wheels for
 * that year. The year and month listeners call refit again with the months and days now selected,
 * so those survive wherever they still exist. selected reads the Integer value behind a wheel's
 * current index. today is read once and sets every upper limit.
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
import com.quavovik.electronic.databinding.DialogChooseDateBinding;

import java.util.Calendar;

/**
 * Bottom sheet with year, month and day wheels for a past date (birthday, last period): from
 * 1900 up to today. The month is 1-based in and out. Changing year or month refits the month
 * and day lists; sure reports the date and closes.
 */
public class ChooseDateDialog extends BindingDialog<DialogChooseDateBinding> {

    private static final int MIN_YEAR = 1900;

    private final int year;
    private final int month;
    private final int day;
    private final OnDateSelected onDateSelected;
    /**
     * Read only in onViewCreated, so setTitle must come before the view is created.
     */
    private int titleId = R.string.date;
    /**
     * Taken when the dialog is constructed; all "not after today" limits compare against this one
     * moment.
     */
    private final Calendar today = Calendar.getInstance();

    public ChooseDateDialog(int year, int month, int day, OnDateSelected onDateSelected) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.onDateSelected = onDateSelected;
    }

    public void setTitle(int titleId) {
        this.titleId = titleId;
    }

    @Override
    protected DialogChooseDateBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogChooseDateBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvDialogChoseDateTitle.setText(titleId);
        int curYear = today.get(Calendar.YEAR);
        // Clamps the opening year: 1850 becomes 1900, and a year after this one becomes this year.
        int y = Math.max(MIN_YEAR, Math.min(curYear, year));
        NumberWheelAdapter.style(binding.wheelviewDateChoseYear, 22f, false, getString(R.string.calendar_type_year));
        NumberWheelAdapter.style(binding.wheelviewDateChoseMonth, 22f, false, getString(R.string.calendar_type_month));
        NumberWheelAdapter.style(binding.wheelviewDateChoseDay, 22f, false, getString(R.string.calendar_type_day));
        binding.wheelviewDateChoseYear.setAdapter(new NumberWheelAdapter(NumberWheelAdapter.range(MIN_YEAR, curYear)));
        // The list starts at 1900, so year 1990 is index 90.
        binding.wheelviewDateChoseYear.setCurrentItem(y - MIN_YEAR);
        refit(month, day);
        // The day wheel needs no listener, because a day change never changes the other lists.
        binding.wheelviewDateChoseYear.setOnItemSelectedListener(index -> refit(selected(binding.wheelviewDateChoseMonth), selected(binding.wheelviewDateChoseDay)));
        binding.wheelviewDateChoseMonth.setOnItemSelectedListener(index -> refit(selected(binding.wheelviewDateChoseMonth), selected(binding.wheelviewDateChoseDay)));
        binding.btnNumberChoseCancel.setOnClickListener(v -> dismiss());
        binding.btnNumberChoseSure.setOnClickListener(v -> {
            if (onDateSelected != null) {
                // Reports the values on the wheels, not their indexes.
                onDateSelected.onSelected(selected(binding.wheelviewDateChoseYear),
                        selected(binding.wheelviewDateChoseMonth), selected(binding.wheelviewDateChoseDay));
            }
            dismiss();
        });
    }

    /**
     * Rebuilds the month and day lists for the selected year, keeping the wanted month and day
     * where they still exist and never going past today.
     */
    private void refit(int wantMonth, int wantDay) {
        int y = selected(binding.wheelviewDateChoseYear);
        boolean thisYear = y == today.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so in March of this year maxMonth is 3 and later months are
        // not offered.
        int maxMonth = thisYear ? today.get(Calendar.MONTH) + 1 : 12;
        // A wanted December in this year's March gives 3; a wanted 0 gives 1.
        int m = Math.max(1, Math.min(maxMonth, wantMonth));
        binding.wheelviewDateChoseMonth.setAdapter(new NumberWheelAdapter(NumberWheelAdapter.range(1, maxMonth)));
        binding.wheelviewDateChoseMonth.setCurrentItem(m - 1);
        Calendar c = Calendar.getInstance();
        // Cleared so that leftover time fields cannot shift the date. With day 1 set,
        // getActualMaximum gives the month's length, e.g. 29 for February 2024.
        c.clear();
        c.set(y, m - 1, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In this year's current month the days stop at today.
        if (thisYear && m == maxMonth) {
            maxDay = today.get(Calendar.DAY_OF_MONTH);
        }
        binding.wheelviewDateChoseDay.setAdapter(new NumberWheelAdapter(NumberWheelAdapter.range(1, maxDay)));
        // A wanted 31 in April lands on 30.
        binding.wheelviewDateChoseDay.setCurrentItem(Math.max(1, Math.min(maxDay, wantDay)) - 1);
    }

    private static int selected(WheelView wv) {
        // The cast holds because every wheel here uses a NumberWheelAdapter.
        return (Integer) wv.getAdapter().getItem(wv.getCurrentItem());
    }

    public interface OnDateSelected {
        void onSelected(int year, int month, int day);
    }
}
