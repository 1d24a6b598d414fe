/*
 * Base for the weight chart pages. A subclass supplies its period type, vo, chart data, analysis
 * items and calendar handling, while this class builds and styles one LineChart, turns the vo's
 * weighings into points and redraws on demand. refreshData posts to the main thread, refills the
 * describe adapter, replaces the chart data, reapplies the y bounds and, on the first refresh,
 * highlights vo.highLightIndex. calendarSelect opens a CalendarDialog on the subclass's current
 * date and passes the chosen day back through onCalendarDialogChangeDate. Subclasses must set vo
 * before refreshData, and must call getCharts before showDays or before refreshData can draw
 * anything.
 */
package com.quavovik.electronic.ui.home.weight;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.weight.WeightBaseVo;
import com.quavovik.electronic.api.data.vo.weight.WeightWeekVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.CalendarDialog;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeAdapter;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeItem;
import com.quavovik.electronic.ui.home.weight.adapter.AnalysisAdapter;
import com.quavovik.electronic.utils.TimeFormatUtils;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class WeightBaseFragment<T extends WeightBaseVo> extends BaseFragment implements OnChartValueSelectedListener {
    protected float Y_DEFAULT_EMPTY = 0f;
    /**
     * Default top of the y axis; updateChartSetting compares yAxisMax with it to decide whether
     * the right-hand labels and the limit line appear.
     */
    protected final float DefaultYAxisMax = 200f;

    protected LineChart chartView;
    /**
     * These bounds are applied to both y axes in setChartStyle and again in each
     * updateChartSetting, so a change between refreshes takes effect on the next one.
     */
    protected float yAxisMax = 200;
    protected float yAxisMin = 0;
    protected LineDataSet lineDataSet;
    protected AnalysisAdapter analysisAdapter;
    protected HeartDescribeAdapter heartDescribeAdapter;
    /**
     * Set by subclasses, as WeightDayFragment does in its view-model observer; weightEntries and
     * updateHighLight read it without a null check.
     */
    protected T vo;
    /**
     * refreshData posts here so that chart and adapter work runs on the UI thread, whichever
     * thread calls it.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Cleared by the first updateHighLight, so the initial highlight is applied once even while
     * the fragment is resumed.
     */
    private boolean isFirstRefreshData = true;
    protected void refreshData() {
        // The whole body is posted, so vo is read when the message runs, not when refreshData is
        // called.
        mUIHandler.post(() -> {
            if (heartDescribeAdapter != null) {
                Log.i("setItems", "setItems");
                heartDescribeAdapter.setItems(getAnalysisData());
            }
            LineData chartData = getChartData();
            // The adapter refill above runs even when no chart exists yet; only the chart steps
            // are skipped.
            if (chartView == null) {
                return;
            }
            // clear drops the old data and highlight before setData, so no stale points remain.
            chartView.clear();
            chartView.setData(chartData);

            // Null chart data skips the axis bounds and the highlight, but invalidate still
            // redraws.
            if (chartData != null) {
                updateChartSetting(chartData.getEntryCount());
                updateHighLight(chartData);
            }
            chartView.invalidate();
        });
    }

    private void updateHighLight(ChartData chartData) {
        // Highlights on the first refresh, and on any refresh while the fragment is not resumed; a
        // later refresh while resumed keeps the user's own selection.
        if (isResumed() && !isFirstRefreshData) {
            return;
        }
        isFirstRefreshData = false;
        if (chartData != null && chartView != null
        ) {
            // Highlights the point at x = vo.highLightIndex in data set 0.
            chartView.highlightValue(vo.highLightIndex, 0);
        }
    }

    protected void updateChartSetting(int dataLen) {

        YAxis yAxis = chartView.getAxisLeft();
        yAxis.setAxisMaximum(yAxisMax);
        yAxis.setAxisMinimum(yAxisMin);
        YAxis rightYAxis = chartView.getAxisRight();
        rightYAxis.setAxisMaximum(yAxisMax);
        rightYAxis.setAxisMinimum(yAxisMin);
        // Right labels show only when the max differs from 200; at the default max the method
        // stops here, after the bounds are set.
        rightYAxis.setDrawLabels(yAxisMax != DefaultYAxisMax);
        if (yAxisMax == DefaultYAxisMax) {
            return;
        }
        // Adds one dashed line at the top bound: with yAxisMax 120, a faint white dashed line is
        // drawn at 120, and the int cast turns a max of 120.7 into a line at 120.
        Integer[] lines = new Integer[1];
        lines[0] = (int) (yAxisMax);
        float mLineWidth = 1f;
        int mLineColor = Color.parseColor("#2AFFFFFF");
        // Old limit lines are removed first, so repeated refreshes do not stack lines.
        chartView.getAxisLeft().removeAllLimitLines();
        for (Integer l : lines) {
            LimitLine limitLine = new LimitLine(l, null);
            limitLine.setLineWidth(mLineWidth);
            limitLine.setEnabled(true);
            limitLine.setLineColor(mLineColor);
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            chartView.getAxisLeft().addLimitLine(limitLine);
        }
    }

    protected LineChart getCharts() {
        // Created lazily and styled once; later calls return the same chart, so changes made
        // afterwards, such as those from showDays, persist.
        if (chartView == null) {
            chartView = new LineChart(requireContext());
            setChartStyle(chartView);
        }
        return chartView;
    }

    protected void setChartStyle(LineChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false); // if disabled, scaling can be done on x- and y-axis seperately
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setScaleEnabled(false);
        mChart.setAutoScaleMinMaxEnabled(false);

        mChart.setOnChartValueSelectedListener(this);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // This span covers the day page's weightEntries x values: a weighing at 23:59 gives about
        // 24.48, still inside the axis.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(24.5f);
        // vertical grid lines
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        // make so first value & end were not clipped
        xAxis.setAvoidFirstLastClipping(true);

        //设置X Y轴文字颜色和大小
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));

        xAxis.setValueFormatter(new ValueFormatter() {
            private final SimpleDateFormat mFormat = TimeFormatUtils.dateFormat("HH:mm");

            @Override
            public String getFormattedValue(float value) {
                // The cast drops fractions: 13.7 becomes 13 hours, shifted back 8 hours from the
                // epoch as the steps axis is; the shown hour follows mFormat's time zone.
                long milliseconds = TimeUnit.HOURS.toMillis((long) value - 8);
                Date date = new Date(milliseconds);
                return mFormat.format(date);
            }
        });
        // Five forced labels fall at x = 0.5, 6.5, 12.5, 18.5 and 24.5, which the formatter
        // truncates to 0, 6, 12, 18 and 24 before its shift.
        xAxis.setLabelCount(5, true);

        xAxis.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));
        xAxis.setAxisLineWidth(1f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));
        // Zero spacing keeps the axis exactly at yAxisMin..yAxisMax, with no padding.
        leftAxis.setSpaceBottom(0);
        leftAxis.setSpaceTop(0);


        leftAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        leftAxis.setAxisMaximum(yAxisMax);
        leftAxis.setAxisMinimum(yAxisMin);


        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawLabels(true);
        rightAxis.setSpaceBottom(0);
        rightAxis.setSpaceTop(0);
        rightAxis.setAxisMaximum(yAxisMax);
        rightAxis.setAxisMinimum(yAxisMin);
        rightAxis.setTextSize(10f);
        rightAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounds up to the next multiple of ten: 67 gives ceil(6.7) * 10 = 70, while 70
                // stays 70.
                int x = (int) Math.ceil(value / 10.0f) * 10;
                return String.valueOf(x);
            }
        });
        // Two forced labels put one label at each bound, yAxisMin and yAxisMax.
        rightAxis.setLabelCount(2, true);
        rightAxis.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));
        mChart.getLegend().setEnabled(false);

    }

    protected Long getUid() {
        return WatchApplication.getAppViewModel().getUid();
    }

    public static final int TYPE_DAY = 0;
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;

    protected abstract LineData getChartData();

    /**
     * The vo's weighings as points: x is the time of day on the day page (the axis reads hour h
     * at h + 0.5), else the day of the week (1 to 7) or of the month.
     */
    protected ArrayList<Entry> weightEntries() {
        ArrayList<Entry> entries = new ArrayList<>();
        // vo.getEntities must be non-null here, and each element is cast to ParseEntity.
        for (Object o : vo.getEntities()) {
            ParseEntity weighing = (ParseEntity) o;
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(weighing.getStartTime());
            // On the day page, a weighing at 13:30 gives 13 + 0.5 + 30/60 = 14.0. Other pages cast
            // vo to WeightWeekVo, so their vo must be that type or a subclass of it.
            float x = getTimeType() == 0 ? at.get(Calendar.HOUR_OF_DAY) + 0.5f + at.get(Calendar.MINUTE) / 60f
                    : ((WeightWeekVo) vo).getDayOfPosition(weighing.getStartTime());
            entries.add(new Entry(x, weighing.getValue()));
        }
        return entries;
    }

    /** The week and month pages: their days on the x axis (named, or numbered when names is null), the selector's period. */
    protected void showDays(CalendarSelectorLayout selector, int days, String[] names) {
        XAxis xAxis = chartView.getXAxis();
        xAxis.setAxisMinimum(0.5f);
        // Day n sits at x = n with half a unit on either side, so 7 days span 0.5 to 7.5.
        xAxis.setAxisMaximum(days + 0.5f);
        // Named days get one label per day; numbered days get about six labels, not forced, so the
        // chart picks their positions.
        xAxis.setLabelCount(names == null ? 6 : days, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels round to the nearest day: with names, 3.2 gives names[2], and positions
                // outside 1..days give an empty label.
                int day = Math.round(value);
                return names == null ? String.valueOf(day) : day >= 1 && day <= days ? names[day - 1] : "";
            }
        });
        // Keeps the selector's period in step with this page's type.
        selector.setType(getTimeType());
    }

    protected abstract List<HeartDescribeItem> getAnalysisData();

    protected abstract void onCalendarDialogChangeDate(int year, int month, int day);

    protected abstract Calendar getCurrentCalendar();

    protected abstract T createVo();

    protected abstract int getTimeType();

    public void calendarSelect() {
        int timeType = getTimeType();
        int type = TYPE_DAY;
        // Time types 0 to 3 map to the TYPE_ constants of the same value; any other value stays
        // TYPE_DAY.
        switch (timeType) {
            case 0:
                type = TYPE_DAY;
                break;
            case 1:
                type = TYPE_WEEK;
                break;
            case 2:
                type = TYPE_MONTH;
                break;
            case 3:
                type = TYPE_YEAR;
                break;
        }

        Calendar currentCalendar = getCurrentCalendar();
        int year = currentCalendar.get(Calendar.YEAR);
        // Calendar months count from 0; the dialog is given months 1 to 12, and its callback
        // passes the chosen values through unchanged.
        int month = currentCalendar.get(Calendar.MONTH) + 1;
        int day = currentCalendar.get(Calendar.DATE);
        CalendarDialog calendarDialog = new CalendarDialog(year, month, day, type, (selectedYear, selectedMonth, selectedDay) -> {
            onCalendarDialogChangeDate(selectedYear, selectedMonth, selectedDay);
        });

        // Shown with getFragmentManager, the manager this fragment belongs to, and tagged by class
        // name.
        calendarDialog.show(getFragmentManager(), calendarDialog.getClass().getCanonicalName());
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e.getY() > 0) {
            int val = (int) (e.getY());
            String str = String.valueOf(val);
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
