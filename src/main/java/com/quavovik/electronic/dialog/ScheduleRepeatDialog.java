/*
 * Bottom-sheet dialog where the user either picks one calendar day or chooses weekdays for a
 * weekly repeat, and gets back a one-byte mask plus a start and end in milliseconds. Bit 0 of the
 * mask means a single date, and bits 1 to 7 mean Monday through Sunday. The mask is held in two
 * places, repeatType and the grid adapter's mode. The switch, grid taps and calendar callbacks
 * keep the two in step, and on confirm the adapter's mode wins. In weekly mode, every matching
 * weekday of the shown month is painted as a scheme on the calendar, and the marks are rebuilt on
 * each grid tap, month change and non-click selection.
 */
package com.quavovik.electronic.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogScheduleRepeatBinding;
import com.quavovik.electronic.ui.model.BellViewModel;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the calendar's single-select, range-select and month-change listeners, but only
 * single-select and month change carry logic.
 */
public class ScheduleRepeatDialog extends BaseDialogFragment implements CalendarView.OnCalendarSelectListener,
    CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {
    /** The range a weekly repeat always reports (2023-01-01 to 2050-12-31, China time). */
    public static final long WEEKLY_START = 1672502400000L, WEEKLY_END = 2556115199000L;

    private BellViewModel mViewModel;
    /**
     * Year and 1-based month of the month the calendar shows. They start at the current month, are
     * updated by onMonthChange, and the grid-tap loop builds its day range from them.
     */
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    private int selectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int selectedDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    private DialogScheduleRepeatBinding binding;
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private int title = R.string.date_of_birth;
    private final OnScheduleRepeatSelected onScheduleRepeatSelected;
    /**
     * Current mask. The byte is signed, so with the Sunday bit 0x80 set it reads as negative, and
     * reads mask it with 0xff before logging or reporting it.
     */
    private byte repeatType;
    /**
     * Day tapped in single-date mode; it is null until a tap and is cleared again when weekly
     * repeat is switched on.
     */
    private Date selectedDate = null;
    /**
     * Bounds reported on confirm. They are never null after construction because the constructor
     * fills in today's bounds for a missing value.
     */
    private Long startTime;
    private Long endTime;

    /**
     * Defaults to single-date mode with today's bounds and no listener, so the confirm and cancel
     * buttons then notify nobody.
     */
    public ScheduleRepeatDialog() {
        this((byte) 0x1, null, null, null);
    }

    /**
     * 重复场景配置
     *
     * @param repeatType 0x01表示选中单个日期，0x02-周1...0x40-周6，0x80-周日
     */
    public ScheduleRepeatDialog(byte repeatType, Long startTime, Long endTime, OnScheduleRepeatSelected onScheduleRepeatSelected) {
        this.repeatType = (byte) (repeatType & 0xff);
        this.startTime = startTime;
        // A null start or end falls back to today: getTodayTime zeroes the clock, and
        // CustomTimeFormatUtil widens that moment to the day's start and end.
        long currentTimeMillis = getTodayTime();
        long startTimeMillis = CustomTimeFormatUtil.getADayStartTime(currentTimeMillis);
        long endTimeMillis = CustomTimeFormatUtil.getADayEndTime(currentTimeMillis);
        if (startTime == null) {
            this.startTime = startTimeMillis;
        }
        this.endTime = endTime;
        if (endTime == null) {
            this.endTime = endTimeMillis;
        }
        this.onScheduleRepeatSelected = onScheduleRepeatSelected;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = requireDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width, with the height set to the screen height minus 56 dp in pixels and
            // anchored at the bottom. For example, a 2000 px screen at density 3 loses 168 px and
            // gets 1832 px.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 减去高度
            lp.height = Math.round(getScreenHeight() - DisplayUtils.dip2px(requireContext(), 56));
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Makes the status bar transparent with dark icons, sets a white navigation bar and hides
        // the bars in full screen; onDestroyView undoes this with ImmersionBar.destroy.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fullScreen(true)
            .init();
        View view = inflater.inflate(R.layout.dialog_schedule_repeat, container, false);
        // All later view code goes through binding, so it is only usable from this point on.
        binding = DialogScheduleRepeatBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(BellViewModel.class);
        String[] canRepeatWeeks = getResources().getStringArray(R.array.alarm_weeks_simple);
        ArrayList<String> repeatWeeks = new ArrayList<>(Arrays.asList(canRepeatWeeks));
        // The adapter starts from the constructor mask, so the seven-column grid shows any
        // preselected weekdays.
        repeatModeAdapter = new RepeatModeAdapter(repeatType);
        binding.rvRepeat.setAdapter(repeatModeAdapter);
        binding.rvRepeat.setLayoutManager(new GridLayoutManager(requireContext(), 7));
        repeatModeAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            int mode = repeatModeAdapter.getMode();
            // Position p maps to bit p+1 because bit 0 is taken by the single-date flag.
            boolean isRepeat = ((mode >> (position + 1)) & 0x1) == 1;
            // 已选中则清除该位，否则置位
            int result = isRepeat ? (mode & ((0xFE >> (8 - (position + 1))) | (0xFE << (position + 1)))) : (mode | (0x1 << (position + 1)));
            // Clearing ANDs with a value that has all low bits set except bit p+1. For p=0 that is
            // 0x01 | 0x1FC = 0x1FD, so mode 0x06 (Monday and Tuesday) becomes 0x04, and tapping
            // p=0 again sets it back to 0x06.
            repeatModeAdapter.setMode(result);
            Log.i(TAG, "mode=" + result);
            // setMode does not redraw anything, so every cell is rebound to show the new
            // selection.
            repeatModeAdapter.notifyDataSetChanged();
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            // Rebuilds the marks for the shown month by stepping one day at a time from the first
            // day at midnight to the last day late in the evening, keeping each day whose weekday
            // bit is set.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(selectedYear, selectedMonth - 1, 1);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(selectedYear, selectedMonth - 1, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.MILLISECOND, 59);
            while (startCalendar.before(endCalendar)) {
                int calDay = startCalendar.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK counts Sunday as 1, so Monday through Saturday (2 to 7) become
                // indexes 1 to 6 and Sunday becomes 7, matching the mask bits.
                int index = calDay == Calendar.SUNDAY ? 7 : calDay - 1;
                Log.i(TAG, "index=" + index);
                // Example: index 5 (Friday) with mode 0x22 gives 0x20 & 0x22 = 0x20, which shifted
                // right by 5 is 1, so the day is marked.
                boolean mark = ((0x1 << index) & repeatModeAdapter.getMode()) >> index == 1;
                if (mark) {
                    com.haibin.calendarview.Calendar calendar = getSchemeCalendar(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH), 0xFFFFE837, "假");
                    if (!map.containsKey(calendar.toString())) {
                        map.put(calendar.toString(), calendar);
                    }
                }
                startCalendar.add(Calendar.DATE, 1);
            }
            binding.calendarView.setSchemeDate(map);
        });
        repeatModeAdapter.submitList(repeatWeeks);
        Log.i(TAG, "repeatType=" + repeatType);
        // Cancel only forwards to the listener; neither button handler calls dismiss.
        binding.btnChoseCancel.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                if (onScheduleRepeatSelected != null) {
                    onScheduleRepeatSelected.onCancel();
                }
            }
        });
        binding.btnChoseSure.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                // On confirm, the adapter's mode replaces whatever repeatType held.
                repeatType = (byte) repeatModeAdapter.getMode();
                binding.calendarView.getSelectedCalendar();
                Log.i(TAG, "is null=" + (selectedDate == null) + (repeatType & 0xff));
                if (selectedDate != null) {
                    Log.i(TAG, TimeFormatUtils.parseTime3(selectedDate.getTime()));
                }

                // In single-date mode with no tapped day, the current time is used, so the
                // reported range covers today.
                if ((repeatType & 0x1) == 0x1 && selectedDate == null) {
                    selectedDate = Calendar.getInstance().getTime();
                }

                // The bounds are 00:00:00.000 and 23:59:59.000 of the chosen day in the default
                // time zone.
                if ((repeatType & 0x1) == 0x1 && selectedDate != null) {
                    //有选中特定日期
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(selectedDate.getTime());
                    instance.set(Calendar.HOUR_OF_DAY, 0);
                    instance.set(Calendar.MINUTE, 0);
                    instance.set(Calendar.SECOND, 0);
                    instance.set(Calendar.MILLISECOND, 0);
                    startTime = instance.getTimeInMillis();
                    instance.setTimeInMillis(selectedDate.getTime());
                    instance.set(Calendar.HOUR_OF_DAY, 23);
                    instance.set(Calendar.MINUTE, 59);
                    instance.set(Calendar.SECOND, 59);
                    instance.set(Calendar.MILLISECOND, 0);
                    endTime = instance.getTimeInMillis();
                }

                // Weekly repeat with no weekday chosen shows a toast and returns without calling
                // the listener. Otherwise the range is always the fixed WEEKLY_START to WEEKLY_END
                // pair, whatever the calendar shows.
                if ((repeatType & 0x1) == 0x0) {
                    //按周重复，校验是否有选中的天
                    if (repeatType == 0x0) {
                        showToast("请选择重复模式");
                        return;
                    }
                    startTime = WEEKLY_START;
                    endTime = WEEKLY_END;
                }

                Log.i(TAG, "startTime=" + startTime + "endTime=" + endTime);
                if (onScheduleRepeatSelected != null) {
                    onScheduleRepeatSelected.onSelected((byte) (repeatType & 0xff), startTime, endTime);
                }
            }
        });
        // Switching on shows the grid, drops the date selection and clears bit 0 while keeping the
        // weekday bits. Switching off hides the grid, resets the mask to exactly 0x1, and discards
        // the chosen weekdays and their marks.
        binding.swRepeatOpen.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                //开启按周重复
                binding.rvRepeat.setVisibility(View.VISIBLE);
                binding.calendarView.clearSingleSelect();
                repeatType = (byte) (repeatType & 0xFE);
                repeatModeAdapter.setMode(repeatType);
                repeatModeAdapter.notifyDataSetChanged();
                selectedDate = null;
            } else {
                binding.rvRepeat.setVisibility(View.GONE);
                repeatType = 0x1;
                binding.calendarView.clearSchemeDate();
                repeatModeAdapter.setMode(repeatType);
                repeatModeAdapter.notifyDataSetChanged();
            }
        });
        // The initial state comes from the constructor values. A single-date mask selects the
        // start and end days on the calendar with the switch off, and any other mask turns the
        // switch on. The switch listener is already attached, so setChecked runs it whenever it
        // changes the checked state.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int sYear = calendar.get(Calendar.YEAR);
        int sMonth = calendar.get(Calendar.MONTH) + 1;
        int sDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(endTime);
        int eYear = calendar.get(Calendar.YEAR);
        int eMonth = calendar.get(Calendar.MONTH) + 1;
        int eDay = calendar.get(Calendar.DAY_OF_MONTH);
        if ((repeatType & 0x1) == 0x1) {
            binding.swRepeatOpen.setChecked(false);
            binding.calendarView.setSelectStartCalendar(sYear, sMonth, sDay);
            binding.calendarView.setSelectEndCalendar(eYear, eMonth, eDay);
        } else {
            binding.swRepeatOpen.setChecked(true);
        }
        // The header starts at the current year and month, because selectedYear and selectedMonth
        // are initialised from today.
        binding.tvCurrentCalendar.setText(selectedYear + "年" + selectedMonth + "月");
        binding.calendarView.setOnCalendarRangeSelectListener(this);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnMonthChangeListener(this);
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Returns the current moment with hour, minute and millisecond set to zero; seconds keep their
     * current value.
     */
    private long getTodayTime() {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ImmersionBar.destroy(this);
    }


    /**
     * Keeps selectedYear and selectedMonth and the header in step with the month the calendar
     * pages to.
     */
    @Override
    public void onMonthChange(int year, int month) {
        Log.i(TAG, "chanage");
        selectedYear = year;
        selectedMonth = month;
        binding.tvCurrentCalendar.setText(selectedYear + "年" + selectedMonth + "月");
        // The weekday marks are rebuilt for the new month only in weekly mode, judged by bit 0 of
        // repeatType; the loop is the same one the grid tap uses.
        if (!((repeatType & 0x1) == 0x1)) {
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(selectedYear, selectedMonth - 1, 1);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(selectedYear, selectedMonth - 1, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.MILLISECOND, 59);
            while (startCalendar.before(endCalendar)) {
                int calDay = startCalendar.get(Calendar.DAY_OF_WEEK);
                int index = calDay == Calendar.SUNDAY ? 7 : calDay - 1;
                Log.i(TAG, "index=" + index);
                boolean mark = ((0x1 << index) & repeatModeAdapter.getMode()) >> index == 1;
                if (mark) {
                    com.haibin.calendarview.Calendar calendar = getSchemeCalendar(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH), 0xFFFFE837, "假");
                    if (!map.containsKey(calendar.toString())) {
                        map.put(calendar.toString(), calendar);
                    }
                }
                startCalendar.add(Calendar.DATE, 1);
            }
            binding.calendarView.setSchemeDate(map);
        }
    }

    //单选日期制
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean b) {
        Log.i(TAG, "selected" + b);
        // Both branches first set startTime and endTime to the bounds of the reported day.
        long dayTimeMillis = calendar.getTimeInMillis();
        long startTimeMillis = CustomTimeFormatUtil.getADayStartTime(dayTimeMillis);
        long endTimeMillis = CustomTimeFormatUtil.getADayEndTime(dayTimeMillis);
        startTime = startTimeMillis;
        endTime = endTimeMillis;
        //是否是单击选择
        if (b) {
            //单击选中某天
            binding.swRepeatOpen.setChecked(false);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(calendar.getTimeInMillis());
            selectedDate = instance.getTime();
        } else {
            //按重复模式标记当月对应的周天
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            // Here the month comes from the reported day, not from selectedYear and selectedMonth:
            // the loop runs from its first day to its last.
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(startTimeMillis);
            startCalendar.set(Calendar.DATE, startCalendar.getActualMinimum(Calendar.DATE));
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startCalendar.set(Calendar.MILLISECOND, 0);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(startTimeMillis);
            endCalendar.set(Calendar.DATE, startCalendar.getActualMaximum(Calendar.DATE));
            endCalendar.set(Calendar.HOUR_OF_DAY, 23);
            endCalendar.set(Calendar.MINUTE, 59);
            endCalendar.set(Calendar.MILLISECOND, 59);
            while (startCalendar.before(endCalendar)) {
                int calDay = startCalendar.get(Calendar.DAY_OF_WEEK);
                int index = calDay == Calendar.SUNDAY ? 7 : calDay - 1;
                // Same bit test as the grid, read from the adapter's current mode.
                boolean mark = ((0x1 << index) & repeatModeAdapter.getMode()) >> index == 1;
                Log.i(TAG, "index=" + index + ";repeat=" + (repeatType & 0xFF) + ";mark=" + mark + (((0x1 << index) & repeatType) >> index));
                if (mark) {
                    com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH), 0xFFFFE837, "假");
                    if (!map.containsKey(schemeCalendar.toString())) {
                        map.put(schemeCalendar.toString(), schemeCalendar);
                    }
                }
                startCalendar.add(Calendar.DATE, 1);
            }
            Log.i(TAG, "ssss=" + map.size());
            binding.calendarView.setSchemeDate(map);
        }
    }

    /**
     * Builds a library calendar entry with a 1-based month, a scheme colour and text. The callers
     * use its toString as the map key, so each day appears once.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color,
                                       String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * This callback and the other out-of-range and range-select callbacks are empty, so those
     * events change no state.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }


    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean b) {

    }

    //区间选择方式
    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
    }

    /**
     * onSelected receives the mask and millisecond bounds from the confirm button, and onCancel is
     * called from the cancel button.
     */
    public interface OnScheduleRepeatSelected {
        void onSelected(byte repeatType, long startTime, long endTime);

        void onCancel();
    }

    /**
     * Created in onViewCreated and null before it; the listeners and onMonthChange read it.
     */
    RepeatModeAdapter repeatModeAdapter;

    /**
     * Grid of weekday labels whose highlight follows the bits of mode.
     */
    private static class RepeatModeAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
        /**
         * Same layout as repeatType but kept as an int, so a negative byte passed in is
         * sign-extended and its low eight bits are unchanged.
         */
        private int mode;

        public RepeatModeAdapter(int mode) {
            setMode(mode);
        }

        public int getMode() {
            return mode;
        }

        /**
         * Only stores the value; callers must refresh the views themselves.
         */
        public void setMode(int mode) {
            this.mode = mode;
        }

        @Override
        protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable String item) {
            // Cell p is selected when bit p+1 is set, so with mode 0x80 only cell 6 lights up.
            boolean selected = ((mode >> (position + 1)) & 0x1) == 1;
            Log.i("RepeatModeAdapter", "selected=" + selected + ";mode=" + mode);
            holder.setText(R.id.tv_week_text, item);
            holder.getView(R.id.tv_week_text).setSelected(selected);
        }

        @NonNull
        @Override
        protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
            // Each cell inflates item_alarm_repeat, whose tv_week_text holds the label and the
            // selected state.
            return new QuickViewHolder(R.layout.item_alarm_repeat, viewGroup);
        }
    }
}
