/*
 * Handles two layouts chosen once in onViewCreated from type. In the grid layout the CalendarView
 * does its own paging and its month listener keeps the title current. In the list layout pageYear
 * is the only changing state: prev and next move it by a step, and showPage redraws the title and
 * all twelve cells from it. Every pick goes through select, which closes the dialog and then calls
 * back.
 */
package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.databinding.DialogCalendarBinding;
import com.quavovik.electronic.databinding.ItemCalendarBinding;

import java.util.Locale;

/**
 * Picks the date a health chart shows. Type 0 (day) and 1 (week) show a month grid and report the
 * tapped day; type 2 (month) lists the twelve months of a year, type 3 (year) a page of twelve
 * years, and report the first day of the tapped month or year. Prev/next page through months,
 * years or twelve-year pages. Months are 1-based in and out.
 */
public class CalendarDialog extends BindingDialog<DialogCalendarBinding> {

    private static final int TYPE_MONTH = 2;
    private static final int TYPE_YEAR = 3;
    /**
     * Also the cell count in month mode, since a year has twelve months.
     */
    private static final int YEARS_PER_PAGE = 12;

    private final int year;
    private final int month;
    private final int day;
    private final int type;
    private final OnCalendarSelected onCalendarSelected;
    /** Month and year types: the year shown, or the first year of the shown page. */
    private int pageYear;

    /**
     * Passes month unchanged to scrollToCalendar and compares it with 1-based cell values, so
     * callers pass it 1-based. The dialog is 92% of the screen width.
     */
    public CalendarDialog(int year, int month, int day, int type, OnCalendarSelected onCalendarSelected) {
        super(0.92f, Gravity.CENTER);
        this.year = year;
        this.month = month;
        this.day = day;
        this.type = type;
        this.onCalendarSelected = onCalendarSelected;
    }

    @Override
    protected DialogCalendarBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogCalendarBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any type other than 2 or 3 takes the grid path, not only 0 and 1.
        boolean grid = type != TYPE_MONTH && type != TYPE_YEAR;
        binding.calendarLayout.setVisibility(grid ? View.VISIBLE : View.GONE);
        binding.calendarView.setVisibility(grid ? View.VISIBLE : View.GONE);
        binding.rvMonthAndYear.setVisibility(grid ? View.GONE : View.VISIBLE);
        if (grid) {
            CalendarView cv = binding.calendarView;
            // Set before scrolling so that paging with prev and next or by swiping keeps the title
            // in step.
            cv.setOnMonthChangeListener((y, m) -> showTitle(y, m));
            cv.scrollToCalendar(year, month, day);
            // Sets the first title directly, whether or not the initial scroll fires the month
            // listener.
            showTitle(year, month);
            cv.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
                @Override
                public void onCalendarOutOfRange(Calendar calendar) {
                }

                @Override
                public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    // Only taps report a date; selection events without a click are ignored.
                    if (isClick) select(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                }
            });
            binding.btPrev.setOnClickListener(v -> cv.scrollToPre());
            binding.btNext.setOnClickListener(v -> cv.scrollToNext());
        } else {
            // Year mode pages by whole twelve-year pages and month mode by one year.
            int step = type == TYPE_YEAR ? YEARS_PER_PAGE : 1;
            // In year mode the first page ends on the opened year: for year 2024, pageYear is 2013
            // and the page shows 2013 to 2024.
            pageYear = type == TYPE_YEAR ? year - (YEARS_PER_PAGE - 1) : year;
            // Three columns make the twelve cells four rows.
            binding.rvMonthAndYear.setLayoutManager(new GridLayoutManager(requireContext(), 3));
            binding.rvMonthAndYear.setAdapter(new PageAdapter());
            showPage();
            binding.btPrev.setOnClickListener(v -> {
                pageYear -= step;
                showPage();
            });
            binding.btNext.setOnClickListener(v -> {
                pageYear += step;
                showPage();
            });
        }
    }

    private void showTitle(int y, int m) {
        // Guarded because the calendar listener, not only onViewCreated, calls this.
        if (binding != null) {
            binding.tvCurrentCalendar.setText(String.format(Locale.getDefault(), "%d-%02d", y, m));
        }
    }

    private void showPage() {
        // The title reads "2013 - 2024" in year mode, or "2024" in month mode.
        binding.tvCurrentCalendar.setText(type == TYPE_YEAR
                ? pageYear + " - " + (pageYear + YEARS_PER_PAGE - 1) : String.valueOf(pageYear));
        // Every cell depends on pageYear, so the whole list is rebound.
        binding.rvMonthAndYear.getAdapter().notifyDataSetChanged();
    }

    private void select(int y, int m, int d) {
        // Closes first, then reports, so the callback runs after the dismiss call.
        dismiss();
        if (onCalendarSelected != null) {
            onCalendarSelected.onSelected(y, m, d);
        }
    }

    public interface OnCalendarSelected {
        void onSelected(int year, int month, int day);
    }

    /**
     * Twelve cells: the months of pageYear, or the years pageYear..pageYear+11. The one the
     * dialog was opened on is marked selected.
     */
    private class PageAdapter extends RecyclerView.Adapter<PageAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            boolean years = type == TYPE_YEAR;
            // At position 0 this gives 2013 for year cells and 1 (January) for month cells.
            int value = years ? pageYear + position : position + 1;
            holder.binding.tvCalendar.setText(String.valueOf(value));
            // In month mode the opened month is marked only on its own year's page.
            holder.binding.tvCalendar.setSelected(years ? value == year : pageYear == year && value == month);
            // Set on every bind because holders are reused and each listener captures its own
            // value.
            holder.itemView.setOnClickListener(v -> {
                if (years) {
                    // A year reports January 1 of that year, and a month reports the 1st of that
                    // month.
                    select(value, 1, 1);
                } else {
                    select(pageYear, value, 1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return YEARS_PER_PAGE;
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemCalendarBinding binding;

            Holder(ItemCalendarBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
