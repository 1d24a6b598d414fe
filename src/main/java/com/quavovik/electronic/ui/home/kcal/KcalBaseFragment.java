/*
 * Shared base for the calorie chart screens, which holds the current data object and draws it as a
 * bar chart with a summary list underneath. Subclasses set vo, then call refreshData, which pulls
 * list rows from getAnalysisData and bars from getChartData. The y-axis top comes from vo.max, and
 * bars are highlighted at vo.highLightIndex. The chart is created once through getCharts, which
 * applies setChartStyle. calendarSelect opens a date picker seeded from getCurrentCalendar and
 * sends the picked date to onCalendarDialogChangeDate.
 */
package com.quavovik.electronic.ui.home.kcal;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.step.StepBaseVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.CalendarDialog;
import com.quavovik.electronic.ui.home.kcal.adapter.KcalItem;
import com.quavovik.electronic.ui.home.kcal.adapter.KcalItemAdapter;
import com.quavovik.electronic.utils.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class KcalBaseFragment<T extends StepBaseVo> extends BaseFragment implements OnChartValueSelectedListener {
    public static final int TYPE_DAY = 0;//天
    public static final int TYPE_WEEK = 1;//周
    public static final int TYPE_MONTH = 2;//月
    public static final int TYPE_YEAR = 3;//年

    /**
     * Set by subclasses before refreshData runs; refreshData and updateHighLight read vo.max and
     * vo.highLightIndex without a null check.
     */
    protected T vo;

    protected BarChart chartView;
    protected KcalItemAdapter analysisAdapter;

    /**
     * Y value given to bars whose source value is zero.
     */
    protected float Y_DEFAULT_EMPTY = 0f;
    /**
     * While yAxisMax still equals this value, updateChartSetting hides the right-axis labels and
     * draws no limit line.
     */
    protected final float DefaultYAxisMax = 111f;
    /**
     * Carries over between refreshes, because a max of zero keeps whatever top the previous data
     * set.
     */
    protected float yAxisMax = DefaultYAxisMax;
    protected float yAxisMin = 0f;
    /**
     * Cleared by the first updateHighLight call, even when that call then finds no data to
     * highlight.
     */
    private boolean isFirstRefreshData = true;

    protected abstract T createVo();

    protected abstract List<KcalItem> getAnalysisData();

    protected abstract BarData getChartData();

    protected abstract int getTimeType();

    //日历选择
    public void calendarSelect() {
        // The constants have the same values as the dialog types, so the mapping is one to one;
        // any unknown time type falls back to the day picker.
        int type;
        int time = getTimeType();
        switch (time) {
            case TYPE_WEEK:
                type = 1;
                break;
            case TYPE_MONTH:
                type = 2;
                break;
            case TYPE_YEAR:
                type = 3;
                break;
            case TYPE_DAY:
            default:
                type = 0;
                break;
        }

        Calendar calendar = getCurrentCalendar();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the dialog gets a 1-based month;
        // onCalendarDialogChangeDate receives it 1-based and must subtract one.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);

        CalendarDialog calendarDialog = new CalendarDialog(year, month, day, type, this::onCalendarDialogChangeDate);

        calendarDialog.show(getFragmentManager(), calendarDialog.getClass().getCanonicalName());
    }


    protected abstract Calendar getCurrentCalendar();

    protected abstract void onCalendarDialogChangeDate(int year, int month, int day);

    protected void refreshData() {
        // The list is updated before the chart, so rows still refresh when no chart view exists
        // yet.
        if (analysisAdapter != null)
            analysisAdapter.submitList(getAnalysisData());

        BarData chartData = getChartData();
        if (chartView == null) return;
        // Clearing first drops the old entries and highlight before the new data is set.
        chartView.clear();
        chartView.setData(chartData);
        if (chartData != null) {
            updateChartSetting(chartData.getEntryCount(), vo.max);
            updateHighLight(chartData);
        }
    }

    private void updateHighLight(ChartData barData) {
        // 仅在首次刷新或页面未处于 resumed 状态时进行高亮，避免重复高亮
        if (isResumed() && !isFirstRefreshData) {
            return;
        }

        isFirstRefreshData = false;

        if (barData == null || chartView == null) return;
        // Uses highLightIndex as an x value on the first data set, matching the entity index used
        // as bar x.
        chartView.highlightValue(vo.highLightIndex, 0);
    }

    protected Long getUid() {
        return WatchApplication.getAppViewModel().getUid();
    }

    protected void updateChartSetting(int dataLength, int max) {
        // Example: max 500 gives a top of 500 and an axis maximum of 550; max 0 with the default
        // top gives about 122.1 with labels hidden.
        float max0 = max == 0 ? yAxisMax : max;
        yAxisMax = max0;
        YAxis yAxis0 = chartView.getAxisLeft();
        yAxis0.setAxisMaximum(yAxisMax * 1.1f);
        yAxis0.setAxisMinimum(yAxisMin);
        //右侧y轴
        YAxis yAxis = chartView.getAxisRight();
        yAxis.setAxisMaximum(yAxisMax * 1.1f);
        yAxis.setAxisMinimum(yAxisMin);
        yAxis.setDrawLabels(yAxisMax != DefaultYAxisMax);

        if (yAxisMax == DefaultYAxisMax) return;

        // A single-element array, so the loop adds one dashed line on the left axis at the current
        // top.
        Integer[] integers = {(int) yAxisMax};
        int color = Color.parseColor("#2AFFFFFF");
        // Removes the previous top line so lines do not pile up across refreshes.
        chartView.getAxisLeft().removeAllLimitLines();
        for (int i = 0; i < integers.length; i++) {
            Integer stepTarget = integers[i];
            LimitLine stepTargetValue = new LimitLine(stepTarget, null);
            stepTargetValue.setLineWidth(1f);
            stepTargetValue.setEnabled(true);
            stepTargetValue.setLineColor(color);
            stepTargetValue.enableDashedLine(10, 5, 0);
            stepTargetValue.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            chartView.getAxisLeft().addLimitLine(stepTargetValue);
        }
    }

    protected BarChart getCharts() {
        // Created lazily and styled only once; requireContext throws if the fragment is not
        // attached.
        if (chartView == null) {
            chartView = new BarChart(requireContext());
            setChartStyle(chartView);
            return chartView;
        }
        return chartView;
    }

    protected void setChartStyle(BarChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);

        chart.setDrawGridBackground(false);

        chart.setScaleEnabled(false);
        chart.setAutoScaleMinMaxEnabled(false);
        chart.setOnChartValueSelectedListener(this);

        // x axis
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A range of 0.5 to 24.5 leaves room for half a bar on each side of x positions 1 through
        // 24.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(24.5f);

        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = TimeFormatUtils.dateFormat("HH:mm");


            @Override
            public String getFormattedValue(float value) {
                // The cast truncates fractional hours, so 6.9 is formatted like 6; shifted back 8
                // hours from the epoch, as the steps axis is.
                long millis = TimeUnit.HOURS.toMillis((long) value - 8);
                return mFormat.format(new Date(millis));
            }
        });
        // Forced five labels over a width of 24 fall at 0.5, 6.5, 12.5, 18.5 and 24.5, which the
        // formatter truncates to hours 0, 6, 12, 18 and 24.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));
        xAxis.setAxisLineWidth(1f);

        // left axis
        YAxis leftAxis = chart.getAxisLeft();
        // Left labels stay hidden; the left axis only carries the limit line and shares its range
        // with the right axis.
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));
        leftAxis.setSpaceBottom(0f);
        leftAxis.setSpaceTop(0f);
        leftAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        //设置y轴最大值
        leftAxis.setAxisMaximum(yAxisMax);
        //设置y轴最小值
        leftAxis.setAxisMinimum(yAxisMin);

        // right axis
        YAxis yAxis = chart.getAxisRight();
        yAxis.setDrawLabels(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setSpaceBottom(0f);
        yAxis.setSpaceTop(0f);
        //设置y轴最大值
        yAxis.setAxisMaximum(yAxisMax);
        yAxis.setAxisMinimum(yAxisMin);
        yAxis.setTextSize(10f);
        yAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds labels up to a multiple of ten, e.g. 122.1 becomes 130 and 550 stays 550.
                int ceil = (int) Math.ceil(value / 10f) * 10;
                return String.valueOf(ceil);
            }
        });
        // With the count forced to two, labels show only at the axis minimum and maximum.
        yAxis.setLabelCount(2, true);
        yAxis.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));

        Legend l = chart.getLegend();
        l.setEnabled(false);
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e.getY() > 0) {
            String v = String.valueOf((int) e.getY());
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
