/*
 * Lets the user pick a date, hour and minute on three wheel views, never later than the moment the
 * dialog was constructed. The constructor takes that moment and clamps the requested start value
 * to it. onViewCreated builds the wheels through updateTimeSelector(true, ...) and only then
 * attaches listeners. Picking a date rebuilds all three lists, while picking an hour rebuilds only
 * the minute list. Each list stops at the current hour or minute when today, and for minutes the
 * current hour, is chosen. The confirm button reads the three wheels and hands the values to the
 * optional OnDateSelected callback.
 */
package com.quavovik.electronic.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogChooseDatetimeBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChooseDateTimeDialog extends BaseDialogFragment {
    public ChooseDateTimeDialog() {
        this(0, 0, 0, 0, 0, null);
    }

    /**
     * Month is 1-based here and everywhere else in this class, matching the +1 applied to
     * Calendar.MONTH below.
     */
    public ChooseDateTimeDialog(int year, int month, int day, int hour, int min, OnDateSelected onDateSelected) {
        Calendar todayTime = Calendar.getInstance();
        currYear = todayTime.get(Calendar.YEAR);
        currMonth = todayTime.get(Calendar.MONTH) + 1;
        currDay = todayTime.get(Calendar.DAY_OF_MONTH);
        currHour = todayTime.get(Calendar.HOUR_OF_DAY);
        currMinute = todayTime.get(Calendar.MINUTE);
        // The requested values replace the field defaults, which hold the current time, only when
        // year, month and day are all positive. The no-argument constructor's zeros therefore open
        // the dialog at now. hour and min are not range-checked.
        if (year > 0 && month > 0 && day > 0) {
            // Each value is clamped to "now", using the already clamped higher fields
            year = year > currYear ? currYear : year;
            this.year = year;
            month = year == currYear && month > currMonth ? currMonth : month;
            this.month = month;
            day = year == currYear && month == currMonth && day > currDay ? currDay : day;
            this.day = day;
            // For example, with the current time at hour 14 minute 20, a request for today at hour
            // 15 minute 40 becomes hour 14. Because the hour then equals the current hour, the
            // next line cuts the minute to 20.
            hour = year == currYear && month == currMonth && day == currDay && hour > currHour ? currHour : hour;
            this.hour = hour;
            this.min = year == currYear && month == currMonth && day == currDay && hour == currHour && min > currMinute ? currMinute : min;
        }
        this.onDateSelected = onDateSelected;
    }

    /**
     * These five fields read the clock once, at construction, and bound every later list; they are
     * not refreshed while the dialog stays open.
     */
    private final int currYear;
    private final int currMonth;
    private final int currDay;
    private final int currHour;
    private final int currMinute;
    /**
     * May be null; the confirm handler checks before calling it.
     */
    private final OnDateSelected onDateSelected;
    /**
     * Set in onCreateView; updateTimeSelector, updateMinuteData and all listeners reach the wheels
     * through it, so none may run before the view is inflated.
     */
    private DialogChooseDatetimeBinding binding;

    public interface OnDateSelected {
        /**
         * Month arrives 1-based, hour in 0 to 23 and minute in 0 to 59.
         */
        void onSelected(int y, int m, int d, int hour, int min);
    }


    private int prevYear = -1;
    private int prevDaysOfYear = -1;
    /**
     * Field initializers run before the constructor body, so these hold the current time unless
     * the constructor overwrites them.
     */
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    private int min = Calendar.getInstance().get(Calendar.MINUTE);
    /**
     * String resource id for the title; -1 shows an empty title.
     */
    private int title = R.string.date;
    private int step = 30;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature is requested here, before the layout is inflated and returned.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The window is sized to 90 percent of getScreenWidth() and centred, with a
            // transparent background so only the inflated layout's own background is drawn.
            layoutParams.width = Math.round(getScreenWidth() * 0.90F);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_choose_datetime, container, false);
        binding = DialogChooseDatetimeBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This installs the DateItemAdapter and NumberAdapter objects that the listeners below
        // cast their items from, and selects the starting values.
        updateTimeSelector(true, year, month, day, hour, min);

        // -1 is the marker from setTitle for a blank title; any other value is passed to setText
        // as a resource id.
        if (title == -1)
            binding.tvDialogChoseDatetimeTitle.setText("");
        else
            binding.tvDialogChoseDatetimeTitle.setText(title);

        binding.wheelviewDatetimeChoseDate.setOnItemSelectedListener(index -> {
            Log.i(TAG, "Chose datetime : " + index);
            // Picking a date also rebuilds the hour and minute wheels. Their current values are
            // passed so updateTimeSelector can keep them where they are still allowed.
            DateItem dateItem = (DateItem) binding.wheelviewDatetimeChoseDate.getAdapter().getItem(index);
            updateTimeSelector(false, dateItem.year, dateItem.month, dateItem.day,
                    (int) binding.wheelviewDatetimeChoseHour.getAdapter().getItem(binding.wheelviewDatetimeChoseHour.getCurrentItem()),
                    (int) binding.wheelviewDatetimeChoseMinute.getAdapter().getItem(binding.wheelviewDatetimeChoseMinute.getCurrentItem()));
        });
        binding.wheelviewDatetimeChoseHour.setOnItemSelectedListener(index -> {
            Log.i(TAG, "Chose hour : " + index);
            DateItem dateItem = (DateItem) binding.wheelviewDatetimeChoseDate.getAdapter().getItem(binding.wheelviewDatetimeChoseDate.getCurrentItem());
            int y = dateItem.year;
            int m = dateItem.month;
            int d = dateItem.day;
            int hour = (int) binding.wheelviewDatetimeChoseHour.getAdapter().getItem(index);
            // Minutes are capped at the current minute only when today and the current hour are
            // both selected; any other combination allows 0 to 59.
            int max = y == currYear && m == currMonth && d == currDay && hour == currHour ? currMinute : 59;
            updateMinuteData(max);
        });
        binding.btnNumberChoseCancel.setOnClickListener(v -> dismiss());
        binding.btnNumberChoseSure.setOnClickListener(v -> {
            // The result is read from the wheel adapters at their current positions. The year,
            // month, day, hour and min fields are not used here; they only hold the starting
            // value.
            DateItem dateItem = (DateItem) binding.wheelviewDatetimeChoseDate.getAdapter().getItem(binding.wheelviewDatetimeChoseDate.getCurrentItem());
            int hour = (int) binding.wheelviewDatetimeChoseHour.getAdapter().getItem(binding.wheelviewDatetimeChoseHour.getCurrentItem());
            int min = (int) binding.wheelviewDatetimeChoseMinute.getAdapter().getItem(binding.wheelviewDatetimeChoseMinute.getCurrentItem());
            if (onDateSelected != null)
                onDateSelected.onSelected(dateItem.year, dateItem.month, dateItem.day, hour, min);
            dismiss();
        });
    }

    /**
     * Takes effect only when called before onViewCreated, the one place title is read.
     */
    public void setTitle(int titleId) {
        title = titleId;
    }

    /**
     * Rebuilds the three wheel lists around the given date. With init true it styles the wheels
     * and creates adapters; with false it swaps lists into the existing adapters. The class-wide
     * lock makes calls from any instance run one at a time.
     */
    private void updateTimeSelector(boolean init, int year, int month, int day, int hour, int min) {
        synchronized (ChooseDateTimeDialog.class) {
            Log.i(TAG, "year=" + year);
            binding.tvDialogChoseDatetimeYear.setText(Integer.toString(year));
            List<DateItem> yearsArrayList = new ArrayList<>();
            Calendar minDay = Calendar.getInstance();
            Date date = new Date();// 获取当前时间
            minDay.setTime(date);
            Calendar calendar = Calendar.getInstance();
            // Calendar months are 0-based, hence month - 1. The time of day stays at the moment
            // getInstance() was called.
            calendar.set(year, month - 1, day);

            Calendar min30Calendar = Calendar.getInstance();
            // i runs from 0 to 89, giving offsets of -90 up to -1 days, so the 90 earlier dates
            // are listed oldest first.
            for (int i = 0; i < 30 * 3; i++) {
                // Each pass restarts from the selected date's millis, so every offset is relative
                // to that date rather than accumulating.
                min30Calendar.clear();
                min30Calendar.setTimeInMillis(calendar.getTimeInMillis());
                min30Calendar.add(Calendar.DAY_OF_MONTH, -(30 * 3 - i));
                DateItem dateItem = new DateItem();
                dateItem.year = min30Calendar.get(Calendar.YEAR);
                dateItem.month = min30Calendar.get(Calendar.MONTH) + 1;
                dateItem.day = min30Calendar.get(Calendar.DAY_OF_MONTH);
                yearsArrayList.add(dateItem);
            }
            // The selected date always lands at index 90. indexOf later finds it by reference,
            // since DateItem does not override equals.
            DateItem dateItem = new DateItem();
            dateItem.year = year;
            dateItem.month = month;
            dateItem.day = day;
            yearsArrayList.add(dateItem);
            // calendar keeps its own time of day, read a moment after minDay. The whole-day count
            // is therefore rounded to the nearest day. For today it is 0, so no later
            // days are listed.
            int l = (int) Math.round((minDay.getTimeInMillis() - calendar.getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
            // At most 30 later days are listed, and a negative l, for a date after today, adds
            // none. For example, a date 5 days before today gives l = 5, five later days and a
            // list of 96 entries.
            int count = l > 30 ? 30 : l;

            Calendar max30Calendar = Calendar.getInstance();
            for (int i = 0; i < count; i++) {
                max30Calendar.clear();
                max30Calendar.setTimeInMillis(calendar.getTimeInMillis());
                // i + 1 runs from 1 to count, the days after the selected date.
                max30Calendar.add(Calendar.DAY_OF_MONTH, i + 1);
                DateItem dateItem2 = new DateItem();
                dateItem2.year = max30Calendar.get(Calendar.YEAR);
                dateItem2.month = max30Calendar.get(Calendar.MONTH) + 1;
                dateItem2.day = max30Calendar.get(Calendar.DAY_OF_MONTH);
                yearsArrayList.add(dateItem2);
            }
            if (init) {
                initDateStyle(binding.wheelviewDatetimeChoseDate, yearsArrayList);
                binding.wheelviewDatetimeChoseDate.setLabel("");
                binding.wheelviewDatetimeChoseDate.isCenterLabel(true);
                // indexOf returns 90 here, centring the wheel on the requested date.
                binding.wheelviewDatetimeChoseDate.setCurrentItem(yearsArrayList.indexOf(dateItem));
            } else {
                // index is where the user has just stopped the date wheel.
                int index = binding.wheelviewDatetimeChoseDate.getCurrentItem();
                Log.i(TAG, "index " + index);
                // The list is replaced only when the chosen entry is among the first 30, or lies
                // past the centre while more than 30 days remain until today. Otherwise the old
                // list and position stay, and the list built above is dropped. For example,
                // stopping at index 20 rebuilds the list so that date sits at index 90 again.
                boolean resetPosition = (l > 30 && index > 90) || index < 30;
                if (resetPosition) {
                    ((DateItemAdapter) binding.wheelviewDatetimeChoseDate.getAdapter()).setList(yearsArrayList);
                    binding.wheelviewDatetimeChoseDate.setCurrentItem(yearsArrayList.indexOf(dateItem));
                    binding.wheelviewDatetimeChoseDate.invalidate();
                }
            }

            int h;
            // Hours run only to the current hour when today is selected, otherwise to 23. The list
            // starts at 0, so each hour value equals its index.
            if (year == currYear && month == currMonth && day == currDay) {
                h = currHour;
            } else {
                h = 23;
            }
            List<Integer> hourArrayList = new ArrayList<>();
            for (int i = 0; i <= h; i++) {
                hourArrayList.add(i);
            }

            if (init) {
                initStyle(binding.wheelviewDatetimeChoseHour, hourArrayList);
                binding.wheelviewDatetimeChoseHour.setLabel(getString(R.string.calendar_type_hour));
                binding.wheelviewDatetimeChoseHour.setCurrentItem(hourArrayList.indexOf(hour));
            } else {
                ((NumberAdapter) binding.wheelviewDatetimeChoseHour.getAdapter()).setList(hourArrayList);
                // A chosen hour beyond the limit is pulled down to it, and the hour then serves as
                // its own index. For example, hour 20 becomes 14 when today is picked at hour 14.
                // The clamped value also feeds the minute check below.
                hour = Math.min(hour, h);
                binding.wheelviewDatetimeChoseHour.setCurrentItem(hour);
                binding.wheelviewDatetimeChoseHour.invalidate();
            }

            int min2;
            // Same rule as in the hour listener: the current minute bounds the list only for today
            // at the current hour.
            if (year == currYear && month == currMonth && day == currDay && hour == currHour) {
                min2 = currMinute;
            } else {
                min2 = 59;
            }
            List<Integer> minArrayList = new ArrayList<>();
            // The list starts at 0, so the value doubles as its index.
            for (int i = 0; i <= min2; i++) {
                minArrayList.add(i);
            }
            if (init) {
                initStyle(binding.wheelviewDatetimeChoseMinute, minArrayList);
                binding.wheelviewDatetimeChoseMinute.setLabel(getString(R.string.calendar_type_minute));
                // A value not in the list falls back to index 0, which is minute 0.
                binding.wheelviewDatetimeChoseMinute.setCurrentItem(Math.max(minArrayList.indexOf(min), 0));
            } else {
                ((NumberAdapter) binding.wheelviewDatetimeChoseMinute.getAdapter()).setList(minArrayList);
                // The value is mapped to its index in the minute list
                binding.wheelviewDatetimeChoseMinute.setCurrentItem(Math.max(minArrayList.indexOf(min), 0));
                binding.wheelviewDatetimeChoseMinute.invalidate();
            }
        }
    }

    /**
     * 更新分钟的数据
     *
     * @param maxMinute 最大分钟数量
     */
    private void updateMinuteData(int maxMinute) {
        // This is the same 0-based minute list as in updateTimeSelector: minute v sits at index v.
        List<Integer> minArrayList = new ArrayList<>();
        // maxMinute 59 yields 60 entries; maxMinute 0 yields only minute 0.
        for (int i = 0; i <= maxMinute; i++) {
            minArrayList.add(i);
        }
        ((NumberAdapter) binding.wheelviewDatetimeChoseMinute.getAdapter()).setList(minArrayList);
        // 验证当前的数值是否超出分钟上限
        if (binding.wheelviewDatetimeChoseMinute.getCurrentItem() >= maxMinute) {
            // For example, maxMinute 5 with index 7 (minute 7) selected moves to index 5, which is
            // minute 5.
            binding.wheelviewDatetimeChoseMinute.setCurrentItem(maxMinute);
        }
        // Redraws the wheel so the swapped list is shown.
        binding.wheelviewDatetimeChoseMinute.invalidate();
    }

    /**
     * Styles the date wheel like initStyle: five visible rows, and non-cyclic so it stops at the
     * first and last entry. The adapter is attached last.
     */
    private void initDateStyle(WheelView wv, List<DateItem> numbers) {
        wv.setItemsVisibleCount(5);
        // 设置两端的内容颜色
        wv.setTextColorCenter(getResources().getColor(R.color.text_important_color));
        wv.setTextColorOut(getResources().getColor(R.color.text_secondary_disable_color));
        // 设置text的大小
        wv.setTextSize(24f);
        wv.setCyclic(false);
        wv.setLineSpacingMultiplier(2f);
        wv.setLabelTextSize(15);
        wv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // 设置分割线的颜色
        wv.setDividerColor(getResources().getColor(R.color.line_color));
        // 设置数据
        wv.setAdapter(new DateItemAdapter(numbers));
    }

    /**
     * Used by both the hour and minute wheels; the styling is identical to initDateStyle, but with
     * a NumberAdapter of integers.
     */
    private void initStyle(WheelView wv, List<Integer> numbers) {
        // 设置显示数量
        wv.setItemsVisibleCount(5);
        // 设置两端的内容颜色
        wv.setTextColorCenter(getResources().getColor(R.color.text_important_color));
        wv.setTextColorOut(getResources().getColor(R.color.text_secondary_disable_color));
        // 设置text的大小
        wv.setTextSize(24f);
        wv.setCyclic(false);
        wv.setLineSpacingMultiplier(2f);
        wv.setLabelTextSize(15);
        wv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // 设置分割线的颜色
        wv.setDividerColor(getResources().getColor(R.color.line_color));
        // 设置数据
        wv.setAdapter(new NumberAdapter(numbers));
    }

    /**
     * One entry of the date wheel, with a 1-based month. As a non-static inner class, each
     * instance holds a reference to its dialog, and each owns its own formatter.
     */
    public class DateItem {
        public int year;
        public int month;
        public int day;
        SimpleDateFormat dd = new SimpleDateFormat();

        public DateItem() {
            dd.applyPattern("yyyy-MM-dd");
        }

        @Override
        public String toString() {
            // This Date constructor takes years since 1900 and a 0-based month, so the fields are
            // shifted to fit.
            Date date = new Date(year - 1900, month - 1, day);
            return dd.format(date);
        }
    }

    /**
     * Wraps a list of DateItem for the WheelView. setList swaps the reference without copying, and
     * callers invalidate the wheel afterwards. indexOf matches by reference.
     */
    private static class DateItemAdapter implements WheelAdapter<DateItem> {
        private List<DateItem> list;

        public DateItemAdapter(List<DateItem> list) {
            this.list = list;
        }

        public void setList(List<DateItem> list) {
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public DateItem getItem(int i) {
            return list.get(i);
        }

        @Override
        public int indexOf(DateItem dateItem) {
            return list.indexOf(dateItem);
        }
    }

    /**
     * Same wrapper for integer hour or minute values. indexOf compares by value, which is how
     * updateTimeSelector finds the index of an hour or minute.
     */
    private static class NumberAdapter implements WheelAdapter<Integer> {
        private List<Integer> list;

        public NumberAdapter(List<Integer> list) {
            this.list = list;
        }

        public void setList(List<Integer> list) {
            this.list = list;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public Integer getItem(int i) {
            return list.get(i);
        }

        @Override
        public int indexOf(Integer integer) {
            return list.indexOf(integer);
        }
    }
}
