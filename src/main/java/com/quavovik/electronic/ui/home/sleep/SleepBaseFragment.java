/*
 * Shared base for the sleep pages of a day, week, month or year. Each subclass supplies its time
 * type, its current Calendar, a vo of sleep totals and the chart data. refreshData is the main
 * path: it turns vo into a summary entity plus six graded analysis rows for the adapter. It then
 * clears chartView, sets fresh data and calls the updateHighLight and updateChartSetting hooks.
 * setChartStyle prepares a bar chart with 24 x slots and both Y axes fixed to yAxisMin..yAxisMax.
 * calendarSelect opens a date dialog at the current date and hands the chosen date to the
 * subclass.
 */
package com.quavovik.electronic.ui.home.sleep;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.Log;
import android.widget.TextView;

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
import com.quavovik.electronic.api.data.vo.sleep.SleepDayVo;
import com.quavovik.electronic.api.util.ValueUtil;
import com.quavovik.electronic.ui.home.sleep.adapter.AnalysisEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.MultiSleepEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.SleepAnalysisEntity;
import com.quavovik.electronic.ui.home.sleep.adapter.SleepItemAdapter;
import com.quavovik.electronic.utils.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class SleepBaseFragment<T extends SleepBaseVo> extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * Time types shared by getTimeType and CalendarDialog: day is 0, week 1, month 2 and year 3.
     */
    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = TYPE_DAY+1;
    public static final int TYPE_MONTH = TYPE_DAY+2;
    public static final int TYPE_YEAR = TYPE_DAY+3;

    /**
     * Sleep totals read by getAnalysisData, showAverageNight and refreshData. Its durations are
     * divided by 1000 and 60000 below, so they are handled as milliseconds.
     */
    protected T vo;
    protected SleepItemAdapter analysisAdapter;
    /**
     * Created lazily by getCharts. refreshData leaves the chart alone while this is null.
     */
    protected Chart chartView;
    protected float Y_DEFAULT_EMPTY = 0;
    /**
     * Upper bound of both Y axes. A subclass must change yAxisMax before setChartStyle runs,
     * because that is when the value is read.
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
        // Any time type outside 0 to 3 keeps the TYPE_DAY value for the dialog.
        final int type = getTimeType();
        int _type = TYPE_DAY;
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
        // Calendar months start at 0, so adding 1 gives the dialog months 1 to 12.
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

    /**
     * The structure of the sleep and its graded rows: a day's own, or the average night of a week
     * or month.
     */
    protected List<MultiSleepEntity> getAnalysisData() {
        List<MultiSleepEntity> data = new ArrayList<>();
        // With no vo, the adapter receives an empty list.
        if (vo == null) return data;

        SleepAnalysisEntity analysisEntity = new SleepAnalysisEntity();
        // The summary holds seconds, and its light time also counts napSleepTime and remSleepTime.
        analysisEntity.setDeepSleepTime(vo.deepSleepTime / 1000);
        analysisEntity.setLightSleepTime((vo.lightSleepTime + vo.napSleepTime + vo.remSleepTime) / 1000);
        analysisEntity.setAwakeTime(vo.awakeTime / 1000);

        Log.i(TAG, "sleep data=" + vo);
        // The values are cast to int before the call. Items 0, 1 and 2 of the returned list feed
        // rows 1, 2 and 3 below, both in their titles and in their grades.
        List<Integer> analysisListData = ValueUtil.analysisPercent((int) vo.deepSleepTime,
                (int) (vo.lightSleepTime + vo.napSleepTime), (int) vo.remSleepTime, (int) vo.awakeTime);

        int[] titleRess;
        // Anything other than a SleepDayVo uses the average wording.
        if (!(vo instanceof SleepDayVo)) {
            titleRess = new int[]{R.string.sleep_analysis_avg_type1,
                    R.string.sleep_analysis_avg_type2,
                    R.string.sleep_analysis_avg_type3,
                    R.string.sleep_analysis_avg_type4,
                    R.string.sleep_analysis_avg_type5,
                    R.string.sleep_analysis_avg_type6};
        } else {
            titleRess = new int[]{R.string.sleep_analysis_type1,
                    R.string.sleep_analysis_type2,
                    R.string.sleep_analysis_type3,
                    R.string.sleep_analysis_type4,
                    R.string.sleep_analysis_type5,
                    R.string.sleep_analysis_type6};
        }

        AnalysisEntity entity0 = new AnalysisEntity();
        // darkSleepTime is converted to minutes and split for the title. For example, 450 gives
        // "7" hours and "30" minutes, which lies inside 360..600 and is graded normal.
        int dayTime = (int) (vo.darkSleepTime / 1000 / 60);
        String time = dayTime / 60 + "";
        String minutes = dayTime % 60 + "";
        entity0.title = getString(titleRess[0], time, minutes);
        entity0.reference = getString(R.string.references) + "6-10 " + getString(R.string.hour);
        // 参考范围 6-10 小时，以分钟计
        int allSleepDark = 360;
        int allSleepNormal = 600;
        handlerAnalysisLevel(allSleepDark, allSleepNormal, dayTime, entity0);

        AnalysisEntity entity1 = new AnalysisEntity();
        entity1.title = getString(titleRess[1], analysisListData.get(0) + "");
        entity1.reference = getString(R.string.references) + "20-60%";
        int weakMin = 20;
        int weakMax = 60;
        // Bounds are inclusive in handlerAnalysisLevel, so 20 and 60 both count as normal.
        handlerAnalysisLevel(weakMin, weakMax, analysisListData.get(0), entity1);

        AnalysisEntity entity2 = new AnalysisEntity();
        entity2.title = getString(titleRess[2], analysisListData.get(1) + "");
        entity2.reference = getString(R.string.references) + "<55%";
        int lightMin = 0;
        // The reference reads <55%, so 54 is the highest normal value and 55 is graded high.
        int lightMax = 54;
        handlerAnalysisLevel(lightMin, lightMax, analysisListData.get(1), entity2);

        AnalysisEntity entity3 = new AnalysisEntity();
        entity3.title = getString(titleRess[3], analysisListData.get(2) + "");
        entity3.reference = getString(R.string.references) + "10-30%";
        int remMin = 10;
        int remMax = 30;
        handlerAnalysisLevel(remMin, remMax, analysisListData.get(2), entity3);

        AnalysisEntity entity4 = new AnalysisEntity();
        // This row and the last one use values from vo itself, not percentages. vo.analysis must
        // be non-null here.
        entity4.title = getString(titleRess[4], vo.analysis.analysisDeepSleepGrade + "");
        entity4.reference = getString(R.string.references) + "80-100%";
        int deepSleepGradeMin = 80;
        int deepSleepGradeMax = 100;
        handlerAnalysisLevel(deepSleepGradeMin, deepSleepGradeMax, vo.analysis.analysisDeepSleepGrade, entity4);

        AnalysisEntity entity5 = new AnalysisEntity();
        entity5.title = getString(titleRess[5], vo.awakeNum + "");
        entity5.reference = getString(R.string.references) + "0-2" + getString(R.string.count_format);
        int awakeNumMin = 0;
        int awakeNumMax = 2;
        // Three or more awakenings are graded high.
        handlerAnalysisLevel(awakeNumMin, awakeNumMax, vo.awakeNum, entity5);

        // The summary comes first, then the six rows in title order, and the adapter shows them in
        // this order.
        data.add(analysisEntity);
        data.addAll(Arrays.asList(entity0, entity1, entity2, entity3, entity4, entity5));
        return data;
    }

    /**
     * Grades value against the inclusive range min..max: below it is low with yellow, above it is
     * high with red, and inside it is normal with green. levelColor holds a colour resource id,
     * not a colour value.
     */
    private void handlerAnalysisLevel(int min, int max, int value, AnalysisEntity analysisEntity) {
        int levelResColor;
        String level;

        if (value < min) {
            level = getString(R.string.status_low);
            levelResColor = R.color.yellow_FFC15D;
        } else if (value > max) {
            level = getString(R.string.status_high);
            levelResColor = R.color.red_E16F7D;
        } else {
            level = getString(R.string.status_normal);
            levelResColor = R.color.green_7EC97D;
        }
        analysisEntity.level = level;
        analysisEntity.levelColor = levelResColor;
    }


    protected void updateHighLightTimeView(int averageTime) {
        // averageTime is in minutes, so 452 shows 7 and 32. Exactly 0 shows "-" in both fields.
        int hour = averageTime / 60;
        int minute = averageTime % 60;

        String hourStr = String.valueOf(hour);
        String min = String.valueOf(minute);

        if (averageTime == 0) {
            hourStr = "-";
            min = "-";
        }

        ((TextView) rootView.findViewById(R.id.tv_sleep_time_hour)).setText(hourStr);
        ((TextView) rootView.findViewById(R.id.tv_sleep_time_min)).setText(min);
    }

    /** The header of a week or month: its average night's sleep, awake time left out as on the day page. */
    protected void showAverageNight() {
        // The milliseconds are summed and divided by 60000 to give minutes. napSleepTime is not
        // added here, although the summary entity counts it with light sleep.
        updateHighLightTimeView((int) ((vo.deepSleepTime + vo.lightSleepTime + vo.remSleepTime) / 60000));
    }


   protected abstract ChartData getChartData();

   /**
    * Hook that refreshData calls right after non-null data is set. It does nothing here.
    */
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

    /**
     * Hook that refreshData calls with the entry count and vo.max. Because refreshData reads
     * vo.max, vo must be non-null whenever getChartData returns data.
     */
    protected void updateChartSetting(int dataCount, float max) {

    }

    protected void refreshData() {
        // The analysis list is refreshed even when there is no chart.
        if(analysisAdapter != null){
            analysisAdapter.submitList(getAnalysisData());
        }
        if(chartView == null){
            return;
        }
        // Clearing first removes the old data and its highlight before the new set is drawn.
        chartView.clear();
        final ChartData chartData = getChartData();
        chartView.setData(chartData);
        if(chartData!=null){
            updateHighLight(chartData);
            updateChartSetting(chartData.getEntryCount(), vo.max);
        }

    }

    protected Long getUid(){
        return WatchApplication.getAppViewModel().getUid();
    }


    protected Chart getCharts() {
        if (chartView == null) {
            // The chart is built once with requireContext, so the first call must happen while the
            // fragment is attached.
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

        // Taps on bars are reported to onValueSelected.
        chartView.setOnChartValueSelectedListener(this);
        XAxis xAxis = chartView.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The range 0.5 to 24.5 gives one slot to each whole x from 1 to 24, with each bar centred
        // on its value.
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
                // The cast applies before the subtraction, so 12.7 gives 12 - 8 = 4 hours, which
                // is 14,400,000 ms from the epoch, formatted with mFormat.
                long millis = TimeUnit.HOURS.toMillis((long) value - 8);
                return mFormat.format(new Date(millis));
            }
        });
        // Forcing five labels places them at 0.5, 6.5, 12.5, 18.5 and 24.5, which the formatter
        // truncates to 0, 6, 12, 18 and 24 before the shift.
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
        yAxis.setSpaceBottom(0);
        yAxis.setSpaceTop(0);
        yAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        // Both Y axes get the same fixed range, so the left grid lines and the right labels line
        // up.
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
                // Rounds up to the next ten. With the default max of 111, ceil(11.1) = 12, which
                // gives "120".
                int count = (int) Math.ceil(value / 10f) * 10;
                return String.valueOf(count);
            }
        });
        // Two forced labels mark only the ends of the axis, which are "0" and "120" by default.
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
