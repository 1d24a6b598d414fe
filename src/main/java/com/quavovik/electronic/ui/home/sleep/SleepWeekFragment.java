/*
 * Shows a week of sleep as bars at x 1 to 7, with the week's average below them. init builds the
 * view model and the chart before it starts listening. Each range change in the date selector
 * calls refresh on the view model. The observed vo is stored in the vo field and, when it has
 * entities, is redrawn through the base class's refreshData. getChartData and updateHighLight are
 * the hooks this class supplies for turning that vo into bars. The calendar dialog feeds its date
 * back into the selector, not into the view model directly.
 */
package com.quavovik.electronic.ui.home.sleep;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.vo.sleep.SleepBaseVo;
import com.quavovik.electronic.api.data.vo.sleep.SleepWeekVo;
import com.quavovik.electronic.ui.home.SleepViewModel;
import com.quavovik.electronic.ui.home.sleep.adapter.MultiSleepEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.SleepAnalysisEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.SleepItemAdapter;
import com.quavovik.electronic.ui.home.sleep.charts.week.CustomBarChart;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CalendarSelectorLayout;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Week view of sleep data: one stacked bar per weekday (Monday first) and the week's average
 * stage times below it. The date selector drives reloads through the view model.
 */
public class SleepWeekFragment extends SleepBaseFragment<SleepBaseVo> {
    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;
    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;
    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;
    protected CustomBarChart barChart;
    private SleepViewModel mViewModel;

    public static SleepWeekFragment newInstance() {
        return new SleepWeekFragment();
    }

    @Override
    protected SleepBaseVo createVo() {
        return new SleepWeekVo();
    }

    @Override
    protected int getTimeType() {
        return TYPE_WEEK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_data;
    }

    /**
     * The week shown is the one that starts at the selector's start time, so callers get a
     * Calendar set to that start.
     */
    @Override
    protected Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(rlSelectedTimeline.getStartTime());
        return calendar;
    }

    /**
     * The dialog's month is 1-based and Calendar's is 0-based, hence month - 1: a month of 3
     * becomes Calendar value 2, which is March. Only the selector is updated here.
     */
    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        rlSelectedTimeline.updateTime(calendar.getTimeInMillis());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Passing createVo() to the factory makes the view model hold a SleepWeekVo. initUI must
        // run before addEventListener, because the observer and the first refresh work with the
        // chart and adapter that initUI creates.
        mViewModel = new ViewModelProvider(this, new SleepViewModel.Factory(createVo())).get(SleepViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        // Clears the container first, so a second init does not leave an old chart under the new
        // one.
        frameLayout.removeAllViews();
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(chartView);

        // Starts empty; the analysis rows arrive with the data.
        analysisAdapter = new SleepItemAdapter(new ArrayList<>());
        recyclerView.setAdapter(analysisAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Puts the selector in week mode, so its start and end times span a week.
        rlSelectedTimeline.setType(getTimeType());
        // Gives the calendar bar a white background with a light grey shadow; the sizes are given
        // in dp and converted to pixels for this screen.
        ShadowDrawable.setShadowDrawable(rootView.findViewById(R.id.cl_calendar), Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);
    }

    private void addEventListener() {
        // Each new range from the selector reloads the sleep data of getUid() for that start and
        // end.
        rlSelectedTimeline.setListener((type, startTime, endTime) ->
                mViewModel.refresh(getUid(), startTime, endTime));
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });
        // vo is stored even when it has no entities, but then nothing is redrawn, so the chart
        // keeps its previous bars.
        mViewModel.getVo().observe(this, vo -> {
            this.vo = vo;
            if (vo.getEntities() == null) {
                return;
            }
            refreshData();
        });
        // Requests the first load for the range the selector shows when the screen opens.
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    @Override
    protected Chart getCharts() {
        // Zoom, scaling and auto-scaling are all turned off, so the view stays on the fixed axis
        // range set below.
        barChart = new CustomBarChart(requireContext());
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        barChart.setAutoScaleMinMaxEnabled(false);
        barChart.setOnChartValueSelectedListener(this);

        // Bars sit at x 1 to 7, Monday to Sunday.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A half-unit margin on each side keeps the first and last bars, at x 1 and 7, fully
        // inside the axis.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(7.5f);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10);
        xAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        final String[] weeks = getResources().getStringArray(R.array.alarm_weeks);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds the axis value and shifts it to a 0-based index: 3.0 gives weeks[2].
                // Values outside 1 to weeks.length give an empty label.
                int index = Math.round(value) - 1;
                return index >= 0 && index < weeks.length ? weeks[index] : "";
            }
        });
        // Asks for seven labels without forcing the count, so the axis may place them itself.
        xAxis.setLabelCount(7, false);
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray_E5E5E5));
        xAxis.setAxisLineWidth(1f);
        // Dashes of 10 pixels drawn and 5 skipped.
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10f, 5f}, 0f));

        // The bars are stage times in milliseconds, so the left axis follows the data.
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        // No padding is added beyond the data's range at either end of the left axis.
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(0);

        // The right axis is hidden completely; only the left one scales the bars.
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        barChart.getLegend().setEnabled(false);
        return barChart;
    }

    @Override
    protected ChartData getChartData() {
        List<BarEntry> values = new ArrayList<>();
        // Each day's bar goes to x = index + 1, so index 0 (Monday) sits at 1. A day without data
        // gets Y_DEFAULT_EMPTY, so it still has an entry.
        for (SleepBaseVo.SleepBarCharData bar : (List<SleepBaseVo.SleepBarCharData>) vo.getEntities()) {
            values.add(bar.data != null ? new BarEntry(bar.index + 1, bar.data)
                    : new BarEntry(bar.index + 1, Y_DEFAULT_EMPTY));
        }
        BarDataSet set = new BarDataSet(values, "sleep week");
        set.setDrawIcons(false);
        // Values are not printed on the bars.
        set.setDrawValues(false);
        // colors comes from the base class; for stacked entries the renderer gives each stage the
        // colour at its position.
        set.setColors(colors);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        // Each bar takes half of the one-unit spacing, leaving an equal gap between bars.
        data.setBarWidth(0.5f);
        // Building the chart data also refreshes the average night, so both stay in step on every
        // rebuild.
        showAverageNight();
        return data;
    }

    /** Highlights the last weekday with sleep (the vo's 1-based highLightIndex). */
    @Override
    protected void updateHighLight(ChartData chartData) {
        // highLightIndex is already 1-based, so it equals the bar's x; at 0 or less nothing is
        // highlighted here. The false argument keeps the chart's value-selected listener, this
        // fragment, from being called.
        if (vo != null && vo.highLightIndex > 0) {
            barChart.highlightValue(vo.highLightIndex, 0, false);
        }
    }
}
