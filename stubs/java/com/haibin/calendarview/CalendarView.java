// Stand-in for CalendarView by haibin (com.haibin.calendarview), written for this app: only what it calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid: a row of weekday names (Sunday first) and six rows of the shown month's days.
 * Days with a scheme get a filled circle in the scheme colour and the scheme text in a corner;
 * the selected day (or the selected range) gets a ring; today is drawn bold. A tap selects a
 * day; a horizontal swipe shows the next or previous month, and the selection follows to today
 * or to the first day of that month. There is no minimum or maximum date, so the out-of-range
 * callbacks are never made.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        /** isClick is true for a tap, false when the selection moved with the month or was only reported. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int DEFAULT_SCHEME_COLOR = 0xFFFFE837;
    private static final int SELECT_COLOR = 0xFF3F7BFF;
    private static final int TEXT_COLOR = 0xFF333333;
    private static final int WEEK_TEXT_COLOR = 0xFF999999;

    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private final Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private Calendar rangeEnd;
    private boolean selectionShown = true;

    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;

    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(sp(15));
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(sp(13));
        weekPaint.setColor(WEEK_TEXT_COLOR);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);
        schemeTextPaint.setTextSize(sp(9));
        schemeTextPaint.setColor(WEEK_TEXT_COLOR);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dp(2));
        ringPaint.setColor(SELECT_COLOR);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = dayOf(shownYear, shownMonth, getCurDay());
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The selected day (today at first), with its scheme if it has one. */
    public Calendar getSelectedCalendar() {
        return dayOf(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    /** Replaces all marks with the given days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            for (Calendar c : schemeDates.values()) {
                schemes.put(c.toString(), c);
            }
        }
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    /** Hides the selection ring; getSelectedCalendar still returns the last selected day. */
    public void clearSingleSelect() {
        selectionShown = false;
        rangeEnd = null;
        invalidate();
    }

    /** Selects the given day (month 1-based) as the start of a range and shows its month. */
    public void setSelectStartCalendar(int year, int month, int day) {
        selected = dayOf(year, month, day);
        rangeEnd = null;
        selectionShown = true;
        showMonth(selected.getYear(), selected.getMonth());
        invalidate();
        if (rangeListener != null) {
            rangeListener.onCalendarRangeSelect(getSelectedCalendar(), false);
        }
    }

    /** Ends the selected range at the given day; an end before the start is ignored. */
    public void setSelectEndCalendar(int year, int month, int day) {
        Calendar end = dayOf(year, month, day);
        if (end.dayNumber() < selected.dayNumber()) {
            return;
        }
        rangeEnd = end;
        invalidate();
        if (rangeListener != null) {
            rangeListener.onCalendarRangeSelect(end, true);
        }
    }

    /** Selects the given day (month 1-based) and shows its month; the listener hears isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        selected = dayOf(year, month, day);
        rangeEnd = null;
        selectionShown = true;
        showMonth(selected.getYear(), selected.getMonth());
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    /** Sets the listener and reports the current selection to it at once (isClick false). */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(getSelectedCalendar(), false);
        }
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(7 * 48), widthMeasureSpec);
        int height = resolveSize((int) (weekBarHeight() + 6 * dp(48)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = cellWidth();
        float cellH = cellHeight();
        float weekBar = weekBarHeight();
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], getPaddingLeft() + cellW * (i + 0.5f),
                    getPaddingTop() + weekBar / 2 - (weekPaint.ascent() + weekPaint.descent()) / 2, weekPaint);
        }
        int offset = firstDayOffset();
        int days = daysInShownMonth();
        int curYear = getCurYear();
        int curMonth = getCurMonth();
        int curDay = getCurDay();
        float radius = Math.min(cellW, cellH) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            float cx = getPaddingLeft() + cellW * (index % 7 + 0.5f);
            float cy = getPaddingTop() + weekBar + cellH * (index / 7 + 0.5f);
            Calendar c = dayOf(shownYear, shownMonth, day);
            if (c.getScheme() != null || schemes.containsKey(c.toString())) {
                fillPaint.setColor(c.getSchemeColor() != 0 ? c.getSchemeColor() : DEFAULT_SCHEME_COLOR);
                canvas.drawCircle(cx, cy, radius, fillPaint);
                if (c.getScheme() != null) {
                    canvas.drawText(c.getScheme(), cx + radius, cy - radius * 0.6f, schemeTextPaint);
                }
            }
            if (isHighlighted(c)) {
                canvas.drawCircle(cx, cy, radius, ringPaint);
            }
            boolean today = shownYear == curYear && shownMonth == curMonth && day == curDay;
            dayPaint.setColor(today ? SELECT_COLOR : TEXT_COLOR);
            dayPaint.setTypeface(today ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(day), cx, cy - (dayPaint.ascent() + dayPaint.descent()) / 2, dayPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > Math.max(touchSlop, getWidth() / 6f) && Math.abs(dx) > Math.abs(dy)) {
                    moveMonth(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    performClick();
                    int day = dayAt(event.getX(), event.getY());
                    if (day > 0) {
                        selectDay(day);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void selectDay(int day) {
        selected = dayOf(shownYear, shownMonth, day);
        rangeEnd = null;
        selectionShown = true;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), true);
        }
    }

    /** Shows the month delta months away; the selection moves to today or to its first day. */
    private void moveMonth(int delta) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1 + delta, 1);
        int year = c.get(java.util.Calendar.YEAR);
        int month = c.get(java.util.Calendar.MONTH) + 1;
        boolean current = year == getCurYear() && month == getCurMonth();
        selected = dayOf(year, month, current ? getCurDay() : 1);
        rangeEnd = null;
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(getSelectedCalendar(), false);
        }
        notifyMonthChanged(oldYear);
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        notifyMonthChanged(oldYear);
    }

    private void notifyMonthChanged(int oldYear) {
        if (monthListener != null) {
            monthListener.onMonthChange(shownYear, shownMonth);
        }
        if (yearListener != null && oldYear != shownYear) {
            yearListener.onYearChange(shownYear);
        }
    }

    private boolean isHighlighted(Calendar c) {
        if (!selectionShown) {
            return false;
        }
        if (rangeEnd == null) {
            return c.sameDay(selected);
        }
        int n = c.dayNumber();
        return n >= selected.dayNumber() && n <= rangeEnd.dayNumber();
    }

    /** The day of the shown month under the point, or 0. */
    private int dayAt(float x, float y) {
        float top = getPaddingTop() + weekBarHeight();
        if (y < top || x < getPaddingLeft()) {
            return 0;
        }
        int col = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - top) / cellHeight());
        if (col > 6 || row > 5) {
            return 0;
        }
        int day = row * 7 + col - firstDayOffset() + 1;
        return day >= 1 && day <= daysInShownMonth() ? day : 0;
    }

    /** A new day with the scheme of that day copied from the scheme map, if there is one. */
    private Calendar dayOf(int year, int month, int day) {
        java.util.Calendar n = java.util.Calendar.getInstance();
        n.clear();
        n.set(year, month - 1, day);
        Calendar c = new Calendar();
        c.setYear(n.get(java.util.Calendar.YEAR));
        c.setMonth(n.get(java.util.Calendar.MONTH) + 1);
        c.setDay(n.get(java.util.Calendar.DAY_OF_MONTH));
        Calendar scheme = schemes.get(c.toString());
        if (scheme != null) {
            c.setScheme(scheme.getScheme());
            c.setSchemeColor(scheme.getSchemeColor());
        }
        return c;
    }

    /** How many cells precede the first day of the shown month (Sunday first). */
    private int firstDayOffset() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInShownMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom() - weekBarHeight()) / 6f;
    }

    private float weekBarHeight() {
        return dp(32);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
