/*
 * Shared base for heart-rate chart pages over a day, week, month or year. Subclasses supply the
 * data object, the chart, its data, the analysis rows and the period in view. This class redraws
 * them and styles a HeartRateLineChart. refreshData posts to the main thread, resubmits the
 * analysis list, replaces the chart data, lets subclasses adjust settings by entry count and
 * highlights vo.highLightIndex on the first refresh. calendarSelect opens a CalendarDialog matched
 * to getTimeType and hands the picked date back through onCalendarDialogChangeDate. yAxisMax and
 * yAxisMin are copied into the axes when setChartStyle runs.
 */
package com.quavovik.electronic.ui.home.heartrate;

import android.graphics.DashPathEffect;
import android.os.Handler;
import android.os.Looper;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateBaseVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.CalendarDialog;
import com.quavovik.electronic.ui.home.HeartRateViewModel;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeAdapter;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeItem;
import com.quavovik.electronic.ui.home.heartrate.charts.HeartRateLineChart;
import com.quavovik.electronic.utils.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class HeartRateBaseFragment<T extends HeartRateBaseVo> extends BaseFragment
        implements OnChartValueSelectedListener {
    /**
     * Period codes returned by getTimeType; calendarSelect maps them to the dialog's own type
     * codes.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;
    protected final float DefaultYAxisMax = 200;
    /**
     * Main-looper handler, so refreshData can be called from any thread.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    protected Chart chartView;
    protected HeartDescribeAdapter heartDescribeAdapter;
    protected HeartRateViewModel mViewModel;
    protected T vo;
    protected LineDataSet lineDataSet;
    protected float Y_DEFAULT_EMPTY = 0; // 默认曲线表示
    protected float yAxisMax = DefaultYAxisMax;  // y轴最大值
    protected float yAxisMin = 0;  // y轴最小值
    /**
     * Cleared after the first pass through updateHighLight, which then skips later refreshes while
     * the fragment is resumed.
     */
    private boolean isFirstRefreshData = true;

    protected void refreshData() {
        // Posting runs the whole refresh on the main thread after the current main-thread task
        // finishes.
        mUIHandler.post(() -> {
            if (heartDescribeAdapter != null) {
                // The analysis list is updated even when no chart is attached.
                heartDescribeAdapter.submitList(getAnalysisData());
            }

            if (chartView == null) {
                return;
            }

            ChartData chartData = getChartData();
            // Clearing drops the old data and highlight first. A null result leaves the chart
            // empty and skips the settings and highlight steps.
            chartView.clear();
            chartView.setData(chartData);
            if (chartData != null) {
                updateChartSetting(chartData.getEntryCount());
                updateHighLight(chartData);
            }
            chartView.invalidate();
        });
    }

    private void updateHighLight(ChartData chartData) {
        // 第一次打开调用此方法，后面通过隐藏显示当Tab时也会调用，但不再需要执行高亮显示
        if (isResumed() && !isFirstRefreshData) {
            return;
        }

        // 标识之前调用过
        isFirstRefreshData = false;
        if (chartData != null && chartView != null) {
            // Highlights the x value vo.highLightIndex in data set 0.
            chartView.highlightValue(vo.highLightIndex, 0);
        }
    }

    /**
     * Hook for subclasses, called with the new data's entry count after each non-null refresh.
     */
    protected void updateChartSetting(int dataLen) {

    }

    /**
     * Empty by default. setChartStyle registers this fragment as the chart's listener, so
     * subclasses override these methods to react to taps.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    protected void setChartStyle(HeartRateLineChart chart) {
        Description description = chart.getDescription();
        description.setEnabled(false);
        // Zoom, scaling and auto min-max are off, so the axis ranges set below stay fixed.
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setAutoScaleMinMaxEnabled(false);
        chart.setOnChartValueSelectedListener(this);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // These bounds place 96 quarter-hour slots, numbered 1 to 96, between 0.5 and 96.5.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(96.5f);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.gray_AEAEAE));
        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = TimeFormatUtils.dateFormat("HH:mm");

            @Override
            public String getFormattedValue(float value) {
                // The right edge is labeled 24:00 directly, without the calculation below.
                if (value == 96.5f) {
                    return "24:00";
                }
                // The slot value times 15, divided by 60, truncates to whole hours; for example,
                // 48.5 gives 12.125 and then 12. The hour count is shifted back by 8 and turned
                // into epoch milliseconds for formatting, so labels show whole hours only.
                long ts = (long) (value * 15 / 60);
                ts = TimeUnit.HOURS.toMillis(ts - 8);
                return mFormat.format(new Date(ts));
            }
        });
        // Five forced labels fall at 0.5, 24.5, 48.5, 72.5 and 96.5. Before the shift these give
        // hours 0, 6, 12 and 18, plus the direct 24:00 label.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_color)); //直线颜色
        xAxis.setAxisLineWidth(1.0f); //直线厚度
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10, 5}, 0f));

        YAxis yAxisLeft = chart.getAxisLeft();

        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setGridColor(getResources().getColor(R.color.gray_E5E5E5));
        yAxisLeft.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0f));
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.gray_AEAEAE)); //直线颜色
        yAxisLeft.setSpaceBottom(0);
        yAxisLeft.setSpaceTop(0);
        yAxisLeft.setTextColor(getResources().getColor(R.color.gray_AEAEAE));
        // The current yAxisMax and yAxisMin are copied into both y axes here, so later changes to
        // these fields need setChartStyle to run again.
        yAxisLeft.setAxisMaximum(yAxisMax);
        yAxisLeft.setAxisMinimum(yAxisMin);

        // 右侧y轴参数
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setDrawLabels(false);
        yAxisRight.setGridColor(getResources().getColor(R.color.gray_E5E5E5));
        yAxisRight.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0f));
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setSpaceBottom(0);
        yAxisRight.setSpaceTop(0);
        yAxisRight.setAxisMaximum(yAxisMax);
        yAxisRight.setAxisMinimum(yAxisMin);
        yAxisRight.setTextSize(10f);
        yAxisRight.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        yAxisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds up to the next multiple of ten: 193 gives 19.3, which rounds up to 20,
                // giving the label 200. An exact value such as 200 stays 200.
                return String.valueOf((int) Math.ceil((value / 10)) * 10);
            }
        });
        // Two forced labels sit at the axis minimum and maximum.
        yAxisRight.setLabelCount(2, true);
        yAxisRight.setAxisLineColor(getResources().getColor(R.color.line_color)); //直线颜色

        // 隐藏legend
        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    /**
     * 创建VO数据模型
     *
     * @return
     */
    protected abstract T createVo();

    /**
     * 获取图表数据
     *
     * @return
     */
    protected abstract ChartData getChartData();

    /**
     * 获取分析数据
     *
     * @return
     */
    protected abstract List<HeartDescribeItem> getAnalysisData();

    /**
     * 获取UID
     *
     * @return
     */
    protected Long getUid() {
        return WatchApplication.getAppViewModel().getUid();
    }

    /**
     * 获取图表对象
     *
     * @return
     */
    protected abstract Chart getCharts();

    /**
     * 打开选择日期对话框
     */
    public void calendarSelect() {
        int type = getTimeType();
        int dialogType = 0;
        // TYPE_WEEK, TYPE_MONTH and TYPE_YEAR map to dialog types 1 to 3; TYPE_DAY and any other
        // value keep 0.
        switch (type) {
            case TYPE_WEEK:
                dialogType = 1;
                break;
            case TYPE_MONTH:
                dialogType = 2;
                break;
            case TYPE_YEAR:
                dialogType = 3;
                break;
        }

        Calendar current = getCurrentCalendar();
        int year = current.get(Calendar.YEAR);
        // Calendar months are zero-based, so the dialog receives a 1-based month.
        int month = current.get(Calendar.MONTH) + 1;
        int dayOfMonth = current.get(Calendar.DAY_OF_MONTH);

        // The dialog opens on the subclass's current date, and its selection is forwarded
        // unchanged to the subclass.
        CalendarDialog dialog = new CalendarDialog(year, month, dayOfMonth, dialogType,
                (selectedYear, selectedMonth, selectedDay) -> {
                    // 各子类自行处理时间数据
                    onCalendarDialogChangeDate(selectedYear, selectedMonth, selectedDay);
                });

        // Shown on the fragment's own FragmentManager, tagged with the dialog's class name.
        dialog.show(getFragmentManager(), dialog.getClass().getCanonicalName());
    }

    /**
     * 显示曲线的时间类型，由各子类指定
     *
     * @return
     */
    protected abstract int getTimeType();

    /**
     * 获取指定时间数据
     *
     * @return
     */
    protected abstract Calendar getCurrentCalendar();

    /**
     * 当日期选择对话框选择后返回的日期数据，由各子类处理
     *
     * @param selectedYear
     * @param selectedMonth
     * @param selectedDay
     */
    protected abstract void onCalendarDialogChangeDate(int selectedYear, int selectedMonth, int selectedDay);
}
