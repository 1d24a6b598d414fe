/*
 * Shows a month of sleep data as a day-by-day bar chart above a list, with a calendar selector
 * picking the date range. init creates the view model, builds the chart and list, then wires
 * listeners and requests the first range. Each range change or calendar-dialog pick calls refresh
 * on the view model, whose observed value is stored in the shared vo field before refreshData
 * redraws. getChartData turns vo's entries into bars at x = index + 1, and the axis styling maps
 * those x values to day labels.
 */
package com.quavovik.electronic.ui.home.sleep;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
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
import com.quavovik.electronic.api.data.vo.sleep.SleepMonthVo;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.ui.home.SleepViewModel;
import com.quavovik.electronic.ui.home.sleep.adapter.AnalysisEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.MultiSleepEntity;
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
 * Field bindings are filled by SleepMonthFragment_ViewBinding, so they are usable only between
 * bind and unbind.
 */
public class SleepMonthFragment extends SleepBaseFragment {
    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;
    /**
     * Kept as the concrete chart type so updateChartSetting can reach its x axis after getCharts
     * has created it.
     */
    protected CustomBarChart barChart;
    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;
    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;
    private SleepViewModel mViewModel;

    public static SleepMonthFragment newInstance() {
        return new SleepMonthFragment();
    }

    @Override
    protected SleepBaseVo createVo() {
        return new SleepMonthVo();
    }

    /**
     * Derives the calendar from the selector's start time, so a dialog opened from it starts on
     * the shown range.
     */
    @Override
    protected Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(rlSelectedTimeline.getStartTime());
        return calendar;
    }

    /**
     * newMonth is 1-based and converted to Calendar's 0-based month, e.g. 3 becomes 2 for March.
     * Hour and minute stay those of the current time, since set(y, m, d) leaves them untouched.
     */
    @Override
    protected void onCalendarDialogChangeDate(int newYear, int newMonth, int newDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(newYear, newMonth - 1, newDay);
        rlSelectedTimeline.updateTime(calendar.getTimeInMillis());
    }

    /**
     * The view model must exist before addEventListener observes it, and initUI must create the
     * chart and adapter before the first data arrives.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The factory receives a fresh SleepMonthVo, and the ViewModelProvider is scoped to this
        // fragment, so a later lookup within the same fragment returns the same instance.
        ViewModelProvider.Factory factory = new SleepViewModel.Factory(createVo());
        mViewModel = new ViewModelProvider(this, factory).get(SleepViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        // Clears the container first, so a chart created by an earlier call is not stacked under
        // the new one.
        frameLayout.removeAllViews();
        chartView = getCharts();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        chartView.setLayoutParams(layoutParams);
        frameLayout.addView(chartView);

        analysisAdapter = new SleepItemAdapter(new ArrayList<>());
        recyclerView.setAdapter(analysisAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Tells the selector which kind of range to step through, using getTimeType.
        rlSelectedTimeline.setType(getTimeType());
        ShadowDrawable.setShadowDrawable(rootView.findViewById(R.id.cl_calendar), Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);
    }

    private void addEventListener() {
        // Each range change triggers a new request for the current user with the new start and end
        // times.
        rlSelectedTimeline.setListener((type, startTime, endTime) -> {
            // 切换时间
            mViewModel.refresh(getUid(), startTime, endTime);
        });
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });

        // 更新数据
        mViewModel.getVo().observe(this, vo -> {
            this.vo = vo;
            if (vo.getEntities() == null) {
                return;
            }

            refreshData();
        });
        // 初始化时请求数据
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    /**
     * The chart is passed as a CustomBarChart, so the setChartStyle(CustomBarChart) overload below
     * is the one called here.
     */
    @Override
    protected Chart getCharts() {
        barChart = new CustomBarChart(requireContext());
        setChartStyle(barChart);
        return barChart;
    }

    protected void setChartStyle(CustomBarChart barChart) {
        barChart.getDescription().setEnabled(false);

        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);
        barChart.setAutoScaleMinMaxEnabled(false);
        barChart.setOnChartValueSelectedListener(this);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The week-style range and weekday labels set here are replaced by the month settings
        // further down in this method.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(7.5f);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10);
        xAxis.setTextColor(0xB3FFFFFF);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps x = 1..7 to entries 0..6 of the weekday array, so a value outside 1..7
                // would index past it.
                return requireContext().getResources().getStringArray(R.array.alarm_weeks)[(int) value - 1];
            }
        });
        xAxis.setLabelCount(7, false);
        xAxis.setAxisLineColor(Color.parseColor("#2AFFFFFF"));
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10f, 5f}, 0f));

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(0);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setSpaceBottom(0);
        rightAxis.setSpaceTop(0);
        // The right axis range comes from the yAxisMax and yAxisMin fields.
        rightAxis.setAxisMaximum(yAxisMax);
        rightAxis.setAxisMinimum(yAxisMin);
        rightAxis.setTextSize(10);
        rightAxis.setTextColor(0xB3FFFFFF);

        Legend l = barChart.getLegend();
        l.setEnabled(false);

        // Bars sit at x = 1..31, so 0.5..31.5 leaves half a slot on each side of the outer bars.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(31.5f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Shifting down by 0.01 makes half-points round down, e.g. 1.5 becomes 1.49 and
                // labels day 1 rather than 2; 0.5 becomes 0.49, is clamped to 0.5 and rounds to
                // day 1.
                value -= 0.01f;

                if (value < xAxis.getAxisMinimum()) {
                    value = xAxis.getAxisMinimum();
                }

                return CustomTimeFormatUtil.getMonthDayByLocale(Math.round(value));
            }
        });
        // Forcing 14 labels spreads them evenly over the 31-unit range, about 2.38 units apart, so
        // not every day is labelled.
        xAxis.setLabelCount(14, true);
    }

    /**
     * Both limits are inclusive for the normal band, e.g. with limits 6 and 9 a total of 9 is
     * normal and 10 is high. levelColor receives a color resource ID, not a resolved color value.
     */
    private void handlerAnalysisLevel(int lowLimit, int highLimit, int stepTotal, AnalysisEntity analysisEntity) {
        String label;
        int color;
        if (stepTotal < lowLimit) {
            label = getString(R.string.status_low);
            color = R.color.yellow_FFC15D;
        } else if (stepTotal > highLimit) {
            label = getString(R.string.status_high);
            color = R.color.red_E16F7D;
        } else {
            label = getString(R.string.status_normal);
            color = R.color.green_7EC97D;
        }
        analysisEntity.level = label;
        analysisEntity.levelColor = color;
    }

    @Override
    protected ChartData getChartData() {
        ArrayList<BarEntry> values = new ArrayList<>();

        // Each entry's index becomes x = index + 1, so index 0 is drawn on day 1. A null data
        // value is drawn with Y_DEFAULT_EMPTY instead.
        for (SleepBaseVo.SleepBarCharData sleepBarCharData : (List<SleepBaseVo.SleepBarCharData>) vo.getEntities()) {
            Log.d("ZHM", "getChartData: index :" + sleepBarCharData.index);
            BarEntry barEntry = sleepBarCharData.data != null ?
                    new BarEntry(sleepBarCharData.index + 1, sleepBarCharData.data) : new BarEntry(sleepBarCharData.index + 1, Y_DEFAULT_EMPTY);
            values.add(barEntry);
        }

        BarDataSet set1 = new BarDataSet(values, "step week");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // A width of 0.7 leaves a 0.3 gap between neighbouring bars, which are one x unit apart.
        data.setBarWidth(0.7f);
        showAverageNight();
        return data;
    }

    /**
     * Shrinks the x range to the number of entries, e.g. 30 entries end the axis at 30.5.
     */
    protected void updateChartSetting(float minIndex) {
        barChart.getXAxis().setAxisMaximum(vo.getEntities().size() + 0.5f);
    }

    /**
     * Applies the same month axis range and day labels to any BarChart passed through the base
     * class's styling path, but without first/last label clipping avoidance.
     */
    @Override
    protected void setChartStyle(BarChart barChart) {
        super.setChartStyle(barChart);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(31.5f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                value -= 0.01f;

                if (value < xAxis.getAxisMinimum()) {
                    value = xAxis.getAxisMinimum();
                }

                return CustomTimeFormatUtil.getMonthDayByLocale(Math.round(value));
            }
        });
        xAxis.setLabelCount(14, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_data;
    }

    /**
     * The value is passed to the selector through setType in initUI.
     */
    @Override
    protected int getTimeType() {
        return 2;
    }
}
