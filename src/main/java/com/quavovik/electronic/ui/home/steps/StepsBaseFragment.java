/*
 * Base fragment for step-statistics screens that show a bar chart and an analysis list for a day,
 * week, month or year period. Subclasses supply the value object, the chart, the list items, the
 * chart data and the current calendar. refreshData pushes the list to the adapter, replaces the
 * chart data, rescales both Y axes from vo.max and may highlight vo.highLightIndex. setChartStyle
 * gives every subclass the same fixed, non-zoomable chart. calendarSelect opens a date picker for
 * the current period and hands the picked date back to the subclass.
 */
package com.quavovik.electronic.ui.home.steps;

import android.graphics.DashPathEffect;
import android.util.Log;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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
import com.quavovik.electronic.ui.home.steps.adapter.StepsItem;
import com.quavovik.electronic.ui.home.steps.adapter.StepsItemAdapter;
import com.quavovik.electronic.ui.home.steps.charts.CustomBarChart;
import com.quavovik.electronic.utils.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class StepsBaseFragment<T extends StepBaseVo> extends BaseFragment
        implements OnChartValueSelectedListener {
    // 按天分析，按周分析，按月分析
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;

    protected StepsItemAdapter analysisAdapter;
    /**
     * Must be set before refreshData gets non-null chart data, because its max and highLightIndex
     * are read there.
     */
    protected T vo;
    /**
     * Expected to be a CustomBarChart, because updateChartSetting casts it; while it is null,
     * refreshData updates only the list.
     */
    protected Chart chartView;

    protected float Y_DEFAULT_EMPTY = 0;
    // 默认Y刻度最大值
    protected final float DefaultYAxisMax = 5000;
    /**
     * Shared by both Y axes. It starts at 5000 and keeps the last non-zero max from refreshData,
     * so setChartStyle applies whichever value is current when it runs.
     */
    protected float yAxisMax = DefaultYAxisMax;
    protected float yAxisMin = 0;

    /**
     * Lets updateHighLight apply the highlight on the first refresh even when the fragment is
     * already resumed.
     */
    private boolean isFirstRefreshData = true;

    /** 创建Vo*/
    protected abstract T createVo();
    protected abstract int getTimeType();
    protected abstract Chart getCharts();
    protected abstract List<StepsItem> getAnalysisData();
    protected abstract ChartData getChartData();
    protected abstract Calendar getCurrentCalendar();
    protected abstract void onCalendarDialogChangeDate(int year, int month, int date);

    /**
     * 更新Y坐标轴刻度最大值
     */
    protected void updateChartSetting(int dataLen, int max) {
        // A max of 0 keeps the previous scale; otherwise the tallest bar reaches the top.
        yAxisMax = max == 0 ? yAxisMax : max;
        ((CustomBarChart) chartView).getAxisLeft().setAxisMaximum(yAxisMax);
        ((CustomBarChart) chartView).getAxisRight().setAxisMaximum(yAxisMax);
    }

    public void calendarSelect() {
        int timeType = getTimeType();
        // 日历弹窗的显示类型：0 日，1 周，2 月，3 年
        int showType = 0;
        // Each TYPE_ value maps to the same dialog mode number, and any other value leaves mode 0
        // (day).
        switch (timeType) {
            case TYPE_DAY:
                showType = 0;
                break;
            case TYPE_WEEK:
                showType = 1;
                break;
            case TYPE_MONTH:
                showType = 2;
                break;
            case TYPE_YEAR:
                showType = 3;
                break;
        }
        Calendar currentCalendar = getCurrentCalendar();
        int year = currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the dialog gets a one-based month: MONTH 0 becomes 1
        // for January.
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
        CalendarDialog dialog = new CalendarDialog(year, month, day, showType, (y, m, d) -> {
            onCalendarDialogChangeDate(y, m, d);
        });
        dialog.show(getFragmentManager(), dialog.getClass().getCanonicalName());
    }

    /**
     * The list and the chart are updated independently, so a missing adapter does not block the
     * chart and a missing chart does not block the list.
     */
    protected void refreshData() {
        if (analysisAdapter != null) {
            analysisAdapter.submitList(getAnalysisData());
        }

        Chart chart = chartView;
        if (chart == null) {
            return;
        }

        // Clearing first drops the old data and any highlight. If the subclass returns null data,
        // the chart stays empty and axis scaling and highlighting are skipped.
        chart.clear();
        ChartData data = getChartData();
        chart.setData(data);
        if (data != null) {
            updateChartSetting(data.getEntryCount(), vo.max);
            updateHighLight(data);
        }
    }

    /**
     * Highlights x = vo.highLightIndex in data set 0. This happens only on the first refresh or
     * while the fragment is not resumed; later refreshes on a resumed screen skip it.
     */
    private void updateHighLight(ChartData data) {
        // 降低无效调用下面的highlightValue方法刷新Chart
        if (isResumed() && !isFirstRefreshData){
            return;
        }

        // The flag is cleared before the null check, so the first call uses it up even if nothing
        // gets highlighted.
        isFirstRefreshData = false;
        Log.i(TAG, "highLightIndex=" + vo.highLightIndex);
        if (data != null && chartView != null) {
            chartView.highlightValue(vo.highLightIndex, 0);
        }
    }

    protected Long getUid() {
        return WatchApplication.getAppViewModel().getUid();
    }

    /**
     * Sets up a fixed chart: no zoom or scaling, axis ranges set explicitly, labels drawn only on
     * the X axis, no legend, and this fragment as the selection listener.
     */
    protected void setChartStyle(CustomBarChart barChart) {
        barChart.getDescription().setEnabled(false);
        // 不可以自由缩放
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(false);
        // 不可以手动放大
        barChart.setScaleEnabled(false);
        barChart.setAutoScaleMinMaxEnabled(false);

        barChart.setOnChartValueSelectedListener(this);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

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
                // Values of 24 and above get a fixed 24:00 label, which an HH:mm pattern cannot
                // produce.
                if (value >= 24) {
                    return "24:00";
                }
                // Truncates the value to whole hours, subtracts 8 and formats that many hours
                // after the epoch. For example, 12.5 gives 4 hours, so the label text depends on
                // the time zone mFormat uses.
                long millis = TimeUnit.HOURS.toMillis((long) value - 8);
                return mFormat.format(new Date(millis));
            }
        });
        // Forcing 5 labels spreads them evenly over 0.5–24.5, at 0.5, 6.5, 12.5, 18.5 and 24.5;
        // the last one takes the 24:00 branch.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_color));
        xAxis.setAxisLineWidth(1);
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10, 5}, 0));

        YAxis leftAxis = barChart.getAxisLeft();

        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(getResources().getColor(R.color.gray_E5E5E5));
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));

        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(0);
        leftAxis.setTextColor(getResources().getColor(R.color.line_color));
        leftAxis.setAxisMaximum(yAxisMax);
        leftAxis.setAxisMinimum(yAxisMin);
        // 右边Y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setGridColor(getResources().getColor(R.color.gray_E5E5E5));
        rightAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));

        rightAxis.setDrawAxisLine(false);
        rightAxis.setSpaceBottom(0);
        rightAxis.setSpaceTop(0);

        rightAxis.setAxisMaximum(yAxisMax);
        rightAxis.setAxisMinimum(yAxisMin);
        rightAxis.setTextSize(10f);
        rightAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds up to the next multiple of 10: 4995 gives ceil(499.5) = 500, and the
                // label is 5000.
                int ceil = (int) Math.ceil(value / 10.0f);
                return String.valueOf(ceil * 10);
            }
        });
        // The two forced labels sit at the axis minimum and maximum.
        rightAxis.setLabelCount(2, true);
        rightAxis.setAxisLineColor(getResources().getColor(R.color.line_color));

        // 隐藏图例
        Legend mLegend = barChart.getLegend();
        mLegend.setEnabled(false);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Selections of bars with zero or negative height are ignored.
        if (e.getY() > 0) {
            String str = String.valueOf((int) e.getY());
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
