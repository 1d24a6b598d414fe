package com.quavovik.electronic.ui.home.sleep;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.BarChart;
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
import com.quavovik.electronic.api.data.vo.sleep.SleepBaseVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.CalendarDialog;
import com.quavovik.electronic.ui.home.sleep.adapter.MultiSleepEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.SleepItemAdapter;
import com.quavovik.electronic.utils.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base for the sleep statistics pages. Subclasses supply the time range, the calendar, the list
 * data, the chart data and the vo.
 */
public abstract class SleepBaseFragment<T extends SleepBaseVo> extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * Range types 0 to 3. They are passed to CalendarDialog as the selection mode.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = TYPE_DAY+1;
    public static final int TYPE_MONTH = TYPE_DAY+2;
    public static final int TYPE_YEAR = TYPE_DAY+3;

    protected T vo;
    protected SleepItemAdapter analysisAdapter;
    protected Chart chartView;
    protected float Y_DEFAULT_EMPTY = 0;
    /**
     * Starting Y range. setChartStyle reads yAxisMax and yAxisMin, so changes to them must come
     * before it is called.
     */
    protected final float DefaultYAxisMax = 111f;
    protected float yAxisMax = DefaultYAxisMax;
    protected float yAxisMin =0f;

    protected int[] colors = new int[]{
            Color.parseColor("#ffa375ec"),
            Color.parseColor("#ff7bd2f1"),
            Color.parseColor("#ffdb79A4"),
            Color.parseColor("#fffbe178"),
            Color.parseColor("#fffbe178")
    };

    private boolean isFirstRefreshData = true;

    public void calendarSelect() {
        final int type = getTimeType();
        int _type = TYPE_DAY;
        // Only the four known types pass through unchanged. Any other value falls back to
        // TYPE_DAY.
        switch (type){
            case TYPE_DAY:
                _type = TYPE_DAY;
                break;
            case TYPE_WEEK:
                _type = TYPE_WEEK;
                break;
            case TYPE_MONTH:
                _type = TYPE_MONTH;
                break;
            case TYPE_YEAR:
                _type = TYPE_YEAR;
                break;
        }
        Calendar calendar = getCurrentCalendar();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0 and is passed as 1.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        CalendarDialog dialog = new CalendarDialog(year,
                month,
                day,
                _type,
                (y, m, d) -> onCalendarDialogChangeDate(y, m, d));
        dialog.show(getFragmentManager(), dialog.getClass().getCanonicalName());
    }

    protected abstract int getTimeType();

    protected abstract Calendar getCurrentCalendar();

    protected abstract List<MultiSleepEntity> getAnalysisData();

   protected abstract ChartData getChartData();

   protected void updateHighLight(ChartData chartData){

   }


    protected abstract T createVo();

   /**
    * 日历弹窗选择日期后的回调
    *
    * @param year
    * @param month
    * @param day
    */
    protected abstract void onCalendarDialogChangeDate(int year, int month, int day);

    protected void updateChartSetting(int dataCount, float max) {

    }

    /**
     * The list is refreshed even when no chart exists. The chart is cleared before new data is
     * set.
     */
    protected void refreshData() {
        if(analysisAdapter != null){
            analysisAdapter.submitList(getAnalysisData());
        }
        if(chartView == null){
            return;
        }
        chartView.clear();
        final ChartData chartData = getChartData();
        chartView.setData(chartData);
        if(chartData!=null){
            updateHighLight(chartData);
            // vo.max is read here, so vo must be set whenever getChartData returns non-null.
            updateChartSetting(chartData.getEntryCount(), vo.max);
        }

    }

    protected Long getUid(){
        return WatchApplication.getAppViewModel().getUid();
    }


    /**
     * Creates a BarChart on the first call and returns the same instance after that.
     */
    protected Chart getCharts() {
        if (chartView == null) {
            chartView = new BarChart(requireContext());
        }
        return chartView;
    }

    protected void setChartStyle(BarChart chartView) {
        chartView.getDescription().setEnabled(false);
        //设置图标是否支持手势缩放
        chartView.setPinchZoom(false);
        //是否支持双击缩小
        chartView.setDoubleTapToZoomEnabled(false);
        //设置表格背景
        chartView.setDrawGridBackground(false);
        //设置是否支持缩放
        chartView.setScaleEnabled(false);
        //刻度数字根据设置的最大、小值在不断变化
        chartView.setAutoScaleMinMaxEnabled(false);

        chartView.setOnChartValueSelectedListener(this);
        XAxis xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A range of 0.5 to 24.5 leaves half a slot on each side of x values 1 to 24.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(24.5f);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        //x轴的第一个数字与坐标轴的冲突，如果有冲突则将第一个数字隐藏
        xAxis.setAvoidFirstLastClipping(true);

        xAxis.setTextSize(10);
        xAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        xAxis.setValueFormatter(new ValueFormatter() {

            private final SimpleDateFormat mFormat = TimeFormatUtils.dateFormat("HH:mm");

            @Override
            public String getFormattedValue(float value) {
                // The value is truncated to whole hours and shifted back 8 hours from the epoch
                // before formatting, e.g. 9.7 gives 1 hour after the epoch. The text shown depends
                // on the time zone of the formatter from TimeFormatUtils.
                long millis = TimeUnit.HOURS.toMillis((long) value - 8);
                return mFormat.format(new Date(millis));
            }
        });
        // Five labels are forced evenly across the range: 0.5, 6.5, 12.5, 18.5 and 24.5. These
        // truncate to hours 0, 6, 12, 18 and 24.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.gray_E5E5E5));
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10, 5}, 0));

        YAxis yAxis = chartView.getAxisLeft();
        yAxis.setDrawLabels(false);//主网格标签
        yAxis.setGridColor(getResources().getColor(R.color.gray_E5E5E5));
        yAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));
        yAxis.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));
        yAxis.setDrawAxisLine(false);//主轴线
        // Zero padding makes the axis span exactly yAxisMin to yAxisMax.
        yAxis.setSpaceBottom(0);
        yAxis.setSpaceTop(0);
        yAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        yAxis.setAxisMaximum(yAxisMax);
        yAxis.setAxisMinimum(yAxisMin);

        YAxis yAxisRight = chartView.getAxisRight();
        yAxisRight.setDrawLabels(true);
        yAxisRight.setGridColor(getResources().getColor(R.color.gray_E5E5E5));
        yAxisRight.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));
        yAxisRight.setDrawAxisLine(false);//主轴线
        yAxisRight.setSpaceBottom(0);
        yAxisRight.setSpaceTop(0);
        yAxisRight.setAxisMaximum(yAxisMax);
        yAxisRight.setAxisMinimum(yAxisMin);
        yAxisRight.setTextSize(10);
        yAxisRight.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        yAxisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels are rounded up to a multiple of 10, e.g. 111 gives 120 and 0 stays 0.
                int count = (int) Math.ceil(value / 10f) * 10;
                return String.valueOf(count);
            }
        });
        // With two forced labels, only the minimum and maximum are labelled.
        yAxisRight.setLabelCount(2, true);
                yAxisRight.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));
        Legend legend = chartView.getLegend();
        legend.setEnabled(false);

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        final float y = e.getY();
        if (y > 0) {
            String.valueOf((int) e.getY());
        }
    }

    @Override
    public void onNothingSelected() {

    }

}
