package com.quavovik.electronic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.databinding.ViewCalenderSelectorBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Period picker of the health charts (layout view_calender_selector): previous button, the period
 * as text, next button. Type 0 is a day, 1 a week (Monday to Sunday), 2 a month. The period
 * starts today and cannot go past the one holding maxTime (default: now). The buttons and
 * updateTime report the new period to the listener; setType and setTime do not.
 * Start and end are inclusive (end is the last millisecond of the period).
 */
public class CalendarSelectorLayout extends FrameLayout {
    private static final int TYPE_DAY = 0;
    private static final int TYPE_WEEK = 1;
    private static final int TYPE_MONTH = 2;

    private final ViewCalenderSelectorBinding binding;
    private int type = TYPE_DAY;
    private long startTime;
    private long endTime;
    private long maxTime = System.currentTimeMillis();
    private OnTimeChangedListener listener;

    public CalendarSelectorLayout(Context context) {
        this(context, null);
    }

    public CalendarSelectorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarSelectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewCalenderSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ibtCalenderLast.setOnClickListener(v -> move(-1));
        binding.ibtCalenderNext.setOnClickListener(v -> move(1));
        setTime(System.currentTimeMillis());
    }

    public void setListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
        setTime(startTime);
    }

    /**
     * Latest time that may be shown; a later current period is pulled back to it.
     */
    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
        if (startTime > maxTime) {
            setTime(maxTime);
        } else {
            refreshView();
        }
    }

    /**
     * Shows the period holding time, without telling the listener.
     */
    public void setTime(long time) {
        Calendar c = periodStart(Math.min(time, maxTime));
        startTime = c.getTimeInMillis();
        endTime = nextPeriod(c, 1).getTimeInMillis() - 1;
        refreshView();
    }

    /**
     * Shows the period holding time (at most the one of maxTime) and reports it.
     */
    public void updateTime(long time) {
        setTime(time);
        notifyChanged();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    private void move(int step) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        long next = nextPeriod(c, step).getTimeInMillis();
        if (step > 0 && next > maxTime) {
            return;
        }
        setTime(next);
        notifyChanged();
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onTimeChanged(type, startTime, endTime);
        }
    }

    private Calendar periodStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(CalendarUtil.removeTime(time));
        if (type == TYPE_WEEK) {
            int day = c.get(Calendar.DAY_OF_WEEK);
            c.add(Calendar.DAY_OF_MONTH, day == Calendar.SUNDAY ? -6 : Calendar.MONDAY - day);
        } else if (type == TYPE_MONTH) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c;
    }

    private Calendar nextPeriod(Calendar start, int step) {
        Calendar c = (Calendar) start.clone();
        if (type == TYPE_WEEK) {
            c.add(Calendar.DAY_OF_MONTH, 7 * step);
        } else if (type == TYPE_MONTH) {
            c.add(Calendar.MONTH, step);
        } else {
            c.add(Calendar.DAY_OF_MONTH, step);
        }
        return c;
    }

    private void refreshView() {
        String text;
        if (type == TYPE_WEEK) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            SimpleDateFormat g = new SimpleDateFormat("MM/dd", Locale.getDefault());
            text = f.format(startTime) + " - " + g.format(endTime);
        } else if (type == TYPE_MONTH) {
            text = new SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(startTime);
        } else {
            text = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(startTime);
        }
        binding.tvTime.setText(text);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startTime);
        boolean hasNext = nextPeriod(c, 1).getTimeInMillis() <= maxTime;
        binding.ibtCalenderNext.setEnabled(hasNext);
        binding.ibtCalenderNext.setAlpha(hasNext ? 1f : 0.3f);
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(int type, long startTime, long endTime);
    }
}
