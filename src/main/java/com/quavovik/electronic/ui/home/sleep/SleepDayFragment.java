/*
 * Shows one day of sleep for the date picked in the calendar selector, as a segment chart plus a
 * total sleep time. init builds the view model and the views and wires the listeners, then sets
 * the selector to a starting day and asks the view model to refresh for that day's start and end.
 * Before 19:00 the latest day offered is yesterday, and the selector's listener applies the same
 * rule when the user reaches today. Each vo the view model publishes is stored in the base class
 * field and, if it has entities, handed to refreshData. getChartData turns the vo's entities into
 * SleepDayEntry segments over a time axis and updates the total-time view.
 */
package com.quavovik.electronic.ui.home.sleep;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.SyncManager;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.sleep.SleepBaseVo;
import com.quavovik.electronic.api.data.vo.sleep.SleepDayVo;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.ValueUtil;
import com.quavovik.electronic.ui.home.SleepViewModel;
import com.quavovik.electronic.ui.home.sleep.adapter.AnalysisEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.MultiSleepEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.SleepAnalysisEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.SleepItemAdapter;
import com.quavovik.electronic.ui.home.sleep.charts.day.SleepDayChart;
import com.quavovik.electronic.ui.home.sleep.charts.day.SleepDayData;
import com.quavovik.electronic.ui.home.sleep.charts.day.SleepDayDataSet;
import com.quavovik.electronic.ui.home.sleep.charts.day.SleepDayEntry;
import com.quavovik.electronic.ui.home.sleep.charts.formatter.DayValueFormatter;
import com.quavovik.electronic.ui.home.steps.charts.CustomBarChart;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CalendarSelectorLayout;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 睡眠日数据视图.
 */
public class SleepDayFragment extends SleepBaseFragment {

    @BindView(R.id.fl_charts) FrameLayout frameLayout;
    @BindView(R.id.rv_data_analysis) RecyclerView recyclerView;
    //睡眠小时显示
    @BindView(R.id.tv_sleep_time_hour) TextView tvSleepTimeHour;
    //睡眠分钟显示
    @BindView(R.id.tv_sleep_time_min) TextView tvSleepTimeMin;
    @BindView(R.id.rl_selected_timeline) CalendarSelectorLayout rlSelectedTimeline;

    /**
     * Created in init and observed in addEventListener, so it must exist before the listeners are
     * registered.
     */
    private SleepViewModel mViewModel;
    protected CustomBarChart barChart;

    /**
     * Bound to the main looper so the refresh posted from the sync callback in loadData runs on
     * the UI thread and can touch the views.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static SleepDayFragment newInstance() {
        return new SleepDayFragment();
    }

    @Override
    protected SleepBaseVo createVo() {
        return new SleepDayVo();
    }

    @Override
    protected int getTimeType() {
        // Handed to rlSelectedTimeline.setType in initUI so the selector steps by the range this
        // fragment shows.
        return 0;
    }

    @Override
    protected Calendar getCurrentCalendar() {
        // Built from the selector's start time; getChartData's empty case uses it to pick which
        // midnight to show.
        long startTime = rlSelectedTimeline.getStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        return calendar;
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int day) {
        //选择了诸如 2004-2-12 的数据
        Calendar calendar = Calendar.getInstance();
        // The dialog gives a 1-based month and Calendar months are 0-based, so 2004-2-12 becomes
        // set(2004, 1, 12); the hour and minute stay those of the current time.
        calendar.set(year, month - 1, day);
        rlSelectedTimeline.updateTime(calendar.getTimeInMillis());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The factory receives a SleepDayVo, so the view model loads and publishes day-type data.
        mViewModel = new ViewModelProvider(this, new SleepViewModel.Factory(createVo())).get(SleepViewModel.class);
        // initUI runs before addEventListener because it creates analysisAdapter, which
        // addEventListener registers a click listener on.
        initUI();
        addEventListener();
        //统计至前一天
        Calendar calendar = Calendar.getInstance();
        // Before 19:00 the selector is set to midnight of yesterday, and that day is also its
        // upper limit. From 19:00 it is set to midnight of today. For example, at 08:30 on the
        // 12th it shows the 11th at 00:00. Both branches then refresh using the selector's own
        // start and end.
        if (calendar.get(Calendar.HOUR_OF_DAY) < 19) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // The day is subtracted after the time is zeroed, and Calendar rolls the month over,
            // so the 1st becomes the last day of the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            rlSelectedTimeline.setTime(calendar.getTimeInMillis());
            rlSelectedTimeline.setMaxTime(calendar.getTimeInMillis());
            Log.i(TAG, "sleep start=" + rlSelectedTimeline.getStartTime());
            mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            rlSelectedTimeline.setTime(calendar.getTimeInMillis());
            rlSelectedTimeline.setMaxTime(calendar.getTimeInMillis());
            mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
        }
    }

    private void initUI() {
        // Clears the container so that a repeated init does not stack a second chart on top of the
        // first.
        frameLayout.removeAllViews();
        // chartView is a base class field; getChartData later sets its x-axis limits, so it must
        // exist before any data arrives.
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(chartView);

        analysisAdapter = new SleepItemAdapter(new ArrayList<>());
        recyclerView.setAdapter(analysisAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        rlSelectedTimeline.setType(getTimeType());

        // Gives the calendar header a white background with a light grey shadow, with the dp sizes
        // converted to pixels for the device.
        View view = rootView.findViewById(R.id.cl_calendar);
        ShadowDrawable.setShadowDrawable(view, Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);
    }

    private void addEventListener() {
        // When the chosen start falls on today's date and it is before 19:00, the selection is
        // pushed back to midnight of yesterday, which also becomes the maximum, and the refresh
        // uses the corrected range. For example, stepping forward to today at 10:00 lands on
        // yesterday. Any other day refreshes with the range as given.
        rlSelectedTimeline.setListener((type, startTime, endTime) -> {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(startTime);
            if (instance.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                    instance.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                    instance.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH) && hour < 19) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                rlSelectedTimeline.setTime(calendar.getTimeInMillis());
                rlSelectedTimeline.setMaxTime(calendar.getTimeInMillis());
                mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
            } else {
                mViewModel.refresh(getUid(), startTime, endTime);
            }
        });

        // A click on the selector opens calendarSelect, and the date chosen there comes back
        // through onCalendarDialogChangeDate.
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });

        analysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MultiSleepEntity>() {
            @Override
            public void onClick(BaseQuickAdapter<MultiSleepEntity, ?> adapter, View view, int position) {
                MultiSleepEntity multiEntity = adapter.getItem(position);
            }
        });

        // Observed with the fragment as lifecycle owner. The vo is stored before the null check,
        // so a vo without entities still replaces the previous one but does not redraw the chart.
        mViewModel.getVo().observe(this, vo -> {
            this.vo = vo;
            if (vo.getEntities() == null) {
                return;
            }
            Log.i(TAG, "refreshData data=" + vo);
            refreshData();
        });
    }

    /**
     * Starts a health sleep sync and, in its callback, refreshes the currently selected range on
     * the main thread. The callback can come after the views are unbound, which sets
     * rlSelectedTimeline to null, so both checks guard the refresh.
     */
    public void loadData() {
        SyncManager.getInstance().requestHealthSleepDataSync(v -> uiHandler.post(() -> {
            if (!isFragmentValid() || rlSelectedTimeline == null) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_data;
    }

    @Override
    protected Chart getCharts() {
        final SleepDayChart chart = new SleepDayChart(requireContext());

        chart.setPinchZoom(false);

        chart.setDoubleTapToZoomEnabled(false);

        // The left axis spans -0.2 to 6.7 with its labels, grid and axis line hidden, and the
        // space at both ends is zero so the chart keeps exactly this range. A dashed limit line is
        // drawn at 6.
        chart.getAxisLeft().setAxisMaximum(6.7f);
        chart.getAxisLeft().setAxisMinimum(-0.2f);
        chart.getAxisLeft().setDrawLabels(false);
        //显示或隐藏y轴网格线
        chart.getAxisLeft().setDrawGridLines(false);
        //隐藏或显示Y轴线
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setSpaceBottom(0);
        chart.getAxisLeft().setSpaceTop(0);

        final int startColor = Color.parseColor("#2AFFFFFF");
        LimitLine limitLine = new LimitLine(6f, null);
        limitLine.setLineWidth(1f);
        limitLine.setEnabled(true);
        limitLine.setLineColor(startColor);
        limitLine.enableDashedLine(10f, 5f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        chart.getAxisLeft().addLimitLine(limitLine);


        // The right axis gets its own range, but it is disabled, so it is not drawn.
        chart.getAxisRight().setAxisMaximum(6.7f);
        chart.getAxisRight().setAxisMinimum(-0.8f);
        chart.getAxisRight().setEnabled(false);

        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setAxisLineColor(Color.argb(25, 255, 255, 255));
        chart.getXAxis().setAxisLineWidth(1);
        chart.getXAxis().setAxisLineDashedLine(new DashPathEffect(new float[]{10f, 5f}, 0f));
        // x values come from SleepDayEntry.toX, and DayValueFormatter turns them into labels.
        chart.getXAxis().setValueFormatter(new DayValueFormatter());
        chart.invalidate();

        // do not show the description
        chart.setDescription(null);

        Legend legend = chart.getLegend();
        // modify the legend ...
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend is disabled, so the alignment and spacing settings around it only take effect
        // if it is enabled again.
        legend.setEnabled(false);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                SleepDayEntry entry = (SleepDayEntry) e;
            }

            @Override
            public void onNothingSelected() {
            }
        });
        return chart;
    }

    /**
     * 将日历的时间和值转成当日时间
     */
    @Override
    protected ChartData getChartData() {
        List<SleepDayEntry> dataList = new ArrayList<>();
        // With no entities there is nothing to draw, so an eight-hour window starting at midnight
        // of the selected day sets the axis range. For example, selecting the 11th gives 00:00 to
        // 08:00. 1000*60*60*8 is 28,800,000 ms, which fits in an int.
        if (vo == null || vo.getEntities() == null || vo.getEntities().size() <= 0) {
            //虚拟一段当日时间
            long startTime = CalendarUtil.removeTime(getCurrentCalendar().getTimeInMillis());
            long endTime = startTime + 1000 * 60 * 60 * 8;

            // minTime and maxTime are static and shared by every SleepDayEntry, so they are
            // assigned before toX is called and before any entries are built.
            SleepDayEntry.minTime = startTime;
            SleepDayEntry.maxTime = endTime;

            chartView.getXAxis().setAxisMinimum(SleepDayEntry.toX(startTime));
            chartView.getXAxis().setAxisMaximum(SleepDayEntry.toX(endTime));
        } else {
            List<? extends ParseEntity> entities = vo.getEntities();
            // The axis spans from the first entity's start to the last entity's end, so the
            // entities are expected to be in time order.
            long startTime = entities.get(0).getStartTime();
            long endTime = entities.get(vo.getEntities().size() - 1).getEndTime();

            SleepDayEntry.minTime = startTime;
            SleepDayEntry.maxTime = endTime;

            for (ParseEntity entity : entities) {
                // The entity value, cast to int, is both the entry's level and its index into
                // colors, so every value must be a valid index into that array.
                dataList.add(new SleepDayEntry(entity.getStartTime(), entity.getEndTime(), (int) entity.getValue(),
                        colors[(int) entity.getValue()]));
            }

            chartView.getXAxis().setAxisMinimum(SleepDayEntry.toX(startTime));
            chartView.getXAxis().setAxisMaximum(SleepDayEntry.toX(endTime));
        }

        SleepDayDataSet set = new SleepDayDataSet(dataList, "sleep");
        ChartData data = new SleepDayData();
        ((SleepDayData) data).addDataSet(set);

        // Passes the total sleep minutes from getAverageTime, which is a sum and not an average.
        updateHighLightTimeView(getAverageTime());
        return data;
    }

    /**
     * Adds the minutes of every entity whose value is not 3. Each endpoint is cut down to whole
     * minutes before subtracting. For example, 23:10:30 to 23:40:59 becomes 23:10 to 23:40, which
     * is 30 minutes. A null vo or an empty list gives 0.
     */
    private int getAverageTime() {
        long totSleepTime = 0;
        if (vo != null) {
            for (ParseEntity e : vo.getEntities()) {
                if (e.getValue() != 3) {
                    long startTime = e.getStartTime();
                    long endTime = e.getEndTime();

                    long s = startTime / 1000 / 60;
                    long end = endTime / 1000 / 60;
                    totSleepTime += end - s;
                }
            }
        }

        // The long total is narrowed to int; a day's worth of minutes is well within int range.
        return (int) totSleepTime;
    }
}
