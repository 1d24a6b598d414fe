/*
 * Shows one day's step data in a bar chart, a bar chart of the seven days ending on that day, and
 * a one-row summary list, all driven by the date in the calendar selector. init builds two view
 * models, one holding a StepDayVo and one a StepLast7Vo, then sets up both charts and the
 * listeners before asking for the first load. Each refresh in this class asks the day model for
 * the selector's range and the week model for the same range widened back by six days. Day data is
 * stored in the inherited vo field and goes through refreshData, while week data goes straight to
 * fillWeekData. Both charts read and write the inherited yAxisMax, so whichever chart updates last
 * sets the fallback the other uses when it next receives all-zero data.
 */
package com.quavovik.electronic.ui.home.steps;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.quavovik.electronic.R;
import com.quavovik.electronic.SyncManager;
import com.quavovik.electronic.api.data.vo.step.StepBaseVo;
import com.quavovik.electronic.api.data.vo.step.StepDayVo;
import com.quavovik.electronic.api.data.vo.step.StepLast7Vo;
import com.quavovik.electronic.base.VerticalBlankItemDecoration;
import com.quavovik.electronic.ui.home.Fill;
import com.quavovik.electronic.ui.home.StepsViewModel;
import com.quavovik.electronic.ui.home.StepsWeekViewModel;
import com.quavovik.electronic.ui.home.steps.adapter.StepsItem;
import com.quavovik.electronic.ui.home.steps.adapter.StepsItemAdapter;
import com.quavovik.electronic.ui.home.steps.charts.CustomBarChart;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.KMUnitConverter;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.TimeFormatUtils;
import com.quavovik.electronic.widget.CalendarSelectorLayout;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class StepsDayFragment extends StepsBaseFragment {

    private static String TAG = "StepsDayFragment";

    /**
     * Day model: its VO feeds the main chart and the summary list, and its two string LiveData
     * fields carry the text for the tapped bar.
     */
    private StepsViewModel mViewModel;
    /**
     * Week model, loaded with the seven-day range; its VO goes only to fillWeekData.
     */
    private StepsWeekViewModel mWeekViewModel;

    public static StepsDayFragment newInstance() {
        return new StepsDayFragment();
    }

    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;
    @BindView(R.id.fl_week_charts)
    FrameLayout weekFrameLayout;
    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;
    @BindView(R.id.tv_step_time)
    TextView tvStepTime;
    @BindView(R.id.tv_step_number)
    TextView tvStepNumber;
    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;

    /**
     * Built in initUI rather than bound from the layout, and redrawn on every fillWeekData call.
     */
    CustomBarChart weekChart;

    /**
     * Sync callbacks are posted through this main-looper handler before any view or view model is
     * touched.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Supplies the day VO that init hands to the day model's factory.
     */
    @Override
    protected StepBaseVo createVo() {
        return new StepDayVo();
    }

    /**
     * Rebuilds a Calendar at the selector's current start time.
     */
    @Override
    protected Calendar getCurrentCalendar() {
        long time = rlSelectedTimeline.getStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * The incoming month is 1-based while Calendar months are 0-based, so month 3 is stored as
     * index 2 (March). The time of day stays at the current clock time, and that instant is passed
     * to the selector.
     */
    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, dayOfMonth);
        rlSelectedTimeline.updateTime(calendar.getTimeInMillis());
    }

    /**
     * The view models must exist before addEventListener registers observers on them, and initUI
     * sets the selector's type before its start and end times are read for the first refresh.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this, new StepsViewModel.Factory(createVo())).get(StepsViewModel.class);
        // The week model comes from the same StepsViewModel.Factory but with a StepLast7Vo, so
        // each model holds its own VO type.
        mWeekViewModel = new ViewModelProvider(this, new StepsViewModel.Factory(new StepLast7Vo())).get(StepsWeekViewModel.class);
        initUI();
        addEventListener();
        Log.i(TAG, "week start=" + (rlSelectedTimeline.getStartTime() - 6 * (1000 * 60 * 60 * 24)));
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
        // The week window starts 6 × 86,400,000 = 518,400,000 ms before the selected start, so it
        // covers the selected day and the six before it. The product still fits in an int.
        mWeekViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime() - 6 * (1000 * 60 * 60 * 24), rlSelectedTimeline.getEndTime());
    }

    /**
     * Asks SyncManager for a step sync and, once it answers, reloads both models whatever the
     * success flag says. The reload is posted to the main thread and skipped if the fragment is no
     * longer valid or the bindings were cleared, which sets rlSelectedTimeline to null.
     */
    public void loadData() {
        SyncManager.getInstance().requestHealthStepDataSync(success -> uiHandler.post(() -> {
            if (!isFragmentValid() || rlSelectedTimeline == null) {
                return;
            }
            mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
            mWeekViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime() - 6 * (1000 * 60 * 60 * 24), rlSelectedTimeline.getEndTime());
        }));
    }

    /**
     * Each container is emptied first, so calling this again replaces the charts rather than
     * stacking a second one. chartView must hold the chart from getCharts, because
     * updateChartSetting casts it to CustomBarChart.
     */
    private void initUI() {
        frameLayout.removeAllViews();
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        frameLayout.addView(chartView);

        weekFrameLayout.removeAllViews();
        weekChart = getWeekCharts();
        weekChart.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        weekFrameLayout.addView(weekChart);

        // The calendar card and the week card get the same shadow styling.
        ShadowDrawable.setShadowDrawable(rootView.findViewById(R.id.cl_calendar), Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(),10), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(),19),
                0, 0);
        ShadowDrawable.setShadowDrawable(rootView.findViewById(R.id.cl_week_data), Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(),10), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(),19),
                0, 0);

        analysisAdapter = new StepsItemAdapter();

        // Item animations are off, so replacing the list contents is not animated.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new VerticalBlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        recyclerView.setAdapter(analysisAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The selector gets the same period type that onValueSelected later passes to
        // getTimeInterval.
        rlSelectedTimeline.setType(getTimeType());
    }

    private void addEventListener() {
        // A date change from the selector reloads the day data and the seven days ending on it.
        rlSelectedTimeline.setListener((type, startTime, endTime) -> {
            mViewModel.refresh(getUid(), startTime, endTime);
            mWeekViewModel.refresh(getUid(), startTime - 6 * (1000 * 60 * 60 * 24), endTime);
        });
        // Tapping the selector starts the inherited calendarSelect flow.
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });

        // These two labels change only through the LiveData that onValueSelected posts to.
        mViewModel.timeIntervalStepLiveData.observe(this, s -> tvStepNumber.setText(s));
        mViewModel.timeIntervalLiveData.observe(this, s -> tvStepTime.setText(s));
        // The VO is stored even when its entities are null, so later reads of vo see the latest
        // object. Only a VO that has entities reaches refreshData.
        mViewModel.getVo().observe(this, vo -> {
            this.vo = vo;
            Log.i(TAG, "data=" + vo.getEntities());
            if (vo.getEntities() == null) {
                return;
            }

            Log.i(TAG, "data=" + vo.getEntities());

            refreshData();
        });
        // Week data bypasses the vo field. The cast expects the StepLast7Vo given to the week
        // model's factory in init.
        mWeekViewModel.getVo().observe(this, vo -> {
            Log.i(TAG, "week data=" + vo.getEntities());
            if (vo.getEntities() == null) {
                return;
            }
            Log.i(TAG, "week data=" + vo.getEntities());
            fillWeekData((StepLast7Vo) vo);
        });

    }

    /**
     * Builds the single summary row from the stored day VO. The distance passes through
     * KMUnitConverter for the current unit type and is then truncated, so a converted 3.8 shows as
     * 3. Unit type 0 labels it in kilometres and any other type in miles. Steps and kcal are
     * copied as they are.
     */
    @Override
    protected List<StepsItem> getAnalysisData() {
        List<StepsItem> list = new ArrayList<>();
        float distance = vo.getTotalDistance();
        StepsItem item = new StepsItem();
        item.setName(getResources().getString(R.string.today_overview));
        item.setStep(vo.getTotalStep());
        KMUnitConverter distanceUnitConverter = new KMUnitConverter(requireContext());
        item.setDistance((int) (float) distanceUnitConverter.getConverter(BaseUnitConverter.getType()).value(distance));
        item.setDistanceUnit(getString(BaseUnitConverter.getType() == 0 ? R.string.kilometre : R.string.unit_mile));
        item.setKcal(vo.getTotalKcal());
        list.add(item);
        return list;
    }

    /**
     * Turns the seven-day VO into bars at each entry's index and rescales the week chart. A
     * zero-step day is drawn at Y_DEFAULT_EMPTY, but yMax tracks the raw values, so that
     * placeholder height never raises the axis.
     */
    private void fillWeekData(StepLast7Vo weekVo) {

        // Two fills built from the bar drawable, passed as each entry's data object.
        Fill fill = new Fill(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_nol)));
        Fill startFill = new Fill(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_nol)));
        Fill[] fills = new Fill[]{fill, startFill};

        List<BarEntry> values = new ArrayList<>();

        List<StepBaseVo.StepChartData> sourceDataArray = (List<StepBaseVo.StepChartData>) weekVo.getEntities();
        Log.i(TAG, "sourceDataArray" + sourceDataArray.size());
        float yMax = 0;
        for (StepBaseVo.StepChartData data : sourceDataArray) {
            BarEntry entry;
            if (data.value != 0) {
                entry = new BarEntry(data.index, data.value, fills);
            } else {
                entry = new BarEntry(data.index, Y_DEFAULT_EMPTY, fills);
            }

            values.add(entry);

            yMax = Math.max(yMax, data.value);
        }

        // create a dataset and give it a type
        BarDataSet set1 = new BarDataSet(values, "step");


        set1.setDrawIcons(false);
        set1.setDrawValues(true);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);


        ArrayList<Entry> values2 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            values2.add(new Entry(i + 1, 5000f));
        }
        LineDataSet set2 = new LineDataSet(values2, "标签2");

        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.4f);
        data.setValueTextColor(Color.BLACK);
        // Value labels appear only above positive bars, as the rounded count followed by 步, so
        // 8234 shows as "8234步".
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value > 0) {
                    return String.format("%.0f", value) + "步";
                }
                return "";
            }
        });

        XAxis xAxis = weekChart.getXAxis();

        // The axis top is the week's highest count, or the previous yAxisMax if every day was
        // zero, plus 20% headroom. A peak of 8000 gives axes up to 9600 and a limit line at 8000.
        yAxisMax = yMax == 0 ? yAxisMax : yMax;
        YAxis yAxisLeft = weekChart.getAxisLeft();
        yAxisLeft.setAxisMaximum(yAxisMax * 1.2f);
        yAxisLeft.setAxisMinimum(yAxisMin);
        YAxis yAxisRight = weekChart.getAxisRight();
        yAxisRight.setAxisMaximum(yAxisMax * 1.2f);
        yAxisRight.setAxisMinimum(yAxisMin);

        // Right-axis labels are hidden exactly when yAxisMax is 5000.
        yAxisRight.setDrawLabels(yAxisMax != 5000f);

        Integer[] limitLineArray = new Integer[1];
        limitLineArray[0] = (int) yAxisMax;
        // The limit line is a translucent white. Old limit lines are removed first, so only the
        // current peak is marked.
        int color = Color.parseColor("#2AFFFFFF");
        weekChart.getAxisLeft().removeAllLimitLines();
        for (int i = 0; i < 1; i++) {
            Integer limitLineValue = limitLineArray[i];

            LimitLine limitLine = new LimitLine(limitLineValue, null);
            limitLine.setLineWidth(1.0f);
            limitLine.setEnabled(true);
            limitLine.setLineColor(color);
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            weekChart.getAxisLeft().addLimitLine(limitLine);
        }

        // set data
        weekChart.setData(data);
        weekChart.invalidate();
    }

    /**
     * Builds the week chart with its fixed style; data arrives later through fillWeekData.
     */
    private CustomBarChart getWeekCharts() {
        CustomBarChart chart = new CustomBarChart(requireContext());
        setWeekChartStyle(chart);
        return chart;
    }

    /**
     * Today's date with hour, minute and millisecond set to zero.
     */
    private long getTodayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Fixes zoom, axes, label formatting and legend for the week chart. The axis maxima set here
     * are replaced on every fillWeekData call.
     */
    private void setWeekChartStyle(CustomBarChart chart) {
        chart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        //背景色
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setAutoScaleMinMaxEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setCenterAxisLabels(false);
        // The x range from 0.5 to 7.5 leaves half a unit on either side of the bars at x = 1 to 7,
        // one per day, with seven labels.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(7.5f);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        // The formatter reads the selector each time it draws, so the labels follow the currently
        // selected day.
        xAxis.setValueFormatter(new ValueFormatter() {
            // Built once with the formatter and reused for every label.
            private final SimpleDateFormat mFormat = TimeFormatUtils.dateFormat("MM-dd");

            @Override
            public String getFormattedValue(float value) {
                Log.i(TAG, "value=" + value);
                // Counts back from the selected day: value 7 gives that day, value 1 gives six days
                // earlier, and fractional values are floored first.
                long time = rlSelectedTimeline.getStartTime() - (long) (7 - Math.floor(value)) * 24 * 60 * 60 * 1000;

                return mFormat.format(new Date(time));
            }
        });
        xAxis.setLabelCount(7);
        xAxis.setAxisLineColor(getResources().getColor(R.color.line_color));
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineDashedLine(new DashPathEffect(new float[]{10, 5}, 0));

        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawLabels(false);
        //设置网格颜色
        yAxisLeft.setGridColor(getResources().getColor(R.color.gray_E5E5E5));
        //设置网格虚线
        yAxisLeft.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));
        //是否显示轴线
        yAxisLeft.setDrawAxisLine(false);
        //轴线颜色
        yAxisLeft.setAxisLineColor(getResources().getColor(R.color.gray_4B4B4B));
        // No space is added above or below the data, so the axis ends exactly at the set maximum
        // and minimum.
        yAxisLeft.setSpaceBottom(0f);
        yAxisLeft.setSpaceTop(0f);
        yAxisLeft.setTextColor(getResources().getColor(R.color.line_color));

        //设置最大值和最小值
        yAxisLeft.setAxisMaximum(yAxisMax);
        yAxisLeft.setAxisMinimum(yAxisMin);

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setDrawLabels(false);
        //设置网格颜色
        yAxisRight.setGridColor(getResources().getColor(R.color.gray_E5E5E5));
        //设置网格虚线
        yAxisRight.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));
        //是否显示轴线
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setSpaceBottom(0f);
        yAxisRight.setSpaceTop(0f);
        //设置最大值和最小值
        yAxisRight.setAxisMaximum(yAxisMax);
        yAxisRight.setAxisMinimum(yAxisMin);
        yAxisRight.setTextSize(10f);
        yAxisRight.setTextColor(getResources().getColor(R.color.gray_4B4B4B));
        // Labels are rounded up to a multiple of ten: 9603 gives ceil(960.3) = 961, which shows as
        // 9610, while 9600 stays 9600. setLabelCount(2, true) forces exactly two labels, the axis
        // minimum and maximum.
        yAxisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)Math.ceil(value / 10) * 10);
            }
        });
        yAxisRight.setLabelCount(2, true);
        yAxisRight.setAxisLineColor(getResources().getColor(R.color.line_color));

        // The legend is configured but then disabled.
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setEnabled(false);

    }

    /**
     * Returns a CustomBarChart, which updateChartSetting relies on when it casts chartView.
     */
    @Override
    protected Chart getCharts() {
        CustomBarChart chart = new CustomBarChart(requireContext());
        setChartStyle(chart);
        return chart;
    }


    /**
     * Builds the day bars the same way as fillWeekData, with zero entries drawn at
     * Y_DEFAULT_EMPTY. Unlike the week chart, it draws no value labels, colours the bars black and
     * uses wider bars (0.7 against 0.4). It sets no axis range; that is left to
     * updateChartSetting.
     */
    @Override
    protected ChartData getChartData() {
        Fill fill = new Fill(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_nol)));
        Fill startFill = new Fill(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_nol)));
        Fill[] fills = new Fill[]{fill, startFill};

        List<BarEntry> values = new ArrayList<>();

        List<StepBaseVo.StepChartData> sourceDataArray = (List<StepBaseVo.StepChartData>) vo.getEntities();
        for (StepBaseVo.StepChartData data : sourceDataArray) {
            BarEntry entry;
            if (data.value != 0) {
                entry = new BarEntry(data.index, data.value, fills);
            } else {
                entry = new BarEntry(data.index, Y_DEFAULT_EMPTY, fills);
            }

            values.add(entry);
        }

        // create a dataset and give it a type
        BarDataSet set1 = new BarDataSet(values, "step");


        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setColor(ContextCompat.getColor(requireContext(), R.color.black));
        set1.setBarBorderColor(ContextCompat.getColor(requireContext(), R.color.black));

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);


        // create a data object with the data sets
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.7f);
        return data;
    }

    /**
     * Applies a new peak to the day chart. A max of 0 keeps the previous yAxisMax, which may have
     * been set by the week chart. Unlike the week chart, the axes end exactly at the peak with no
     * headroom, so a peak of 12000 gives a range from yAxisMin to 12000 with the limit line on the
     * top edge.
     */
    @Override
    protected void updateChartSetting(int dataCount, int max) {
        CustomBarChart barChart = (CustomBarChart) chartView;

        yAxisMax = max == 0 ? yAxisMax : max;

        YAxis yAxisLeft = barChart.getAxisLeft();

        yAxisLeft.setAxisMaximum(yAxisMax);
        yAxisLeft.setAxisMinimum(yAxisMin);
        YAxis yAxisRight = barChart.getAxisRight();
        yAxisRight.setAxisMaximum(yAxisMax);
        yAxisRight.setAxisMinimum(yAxisMin);

        // As in the week chart, right-axis labels are hidden when the top is exactly 5000.
        yAxisRight.setDrawLabels(yAxisMax != 5000f);

        // At exactly 5000 the old limit lines are cleared and no new one is added.
        if (yAxisMax == 5000f) {
            barChart.getAxisLeft().removeAllLimitLines();
            return;
        }

        Integer[] limitLineArray = new Integer[1];
        limitLineArray[0] = (int) yAxisMax;
        int color = Color.parseColor("#2AFFFFFF");
        // Existing lines are cleared before the single new one is added, so repeated updates do
        // not pile up lines.
        barChart.getAxisLeft().removeAllLimitLines();
        for (Integer limitLineValue : limitLineArray) {
            LimitLine limitLine = new LimitLine(limitLineValue, null);
            limitLine.setLineWidth(1.0f);
            limitLine.setEnabled(true);
            limitLine.setLineColor(color);
            limitLine.enableDashedLine(10f, 5f, 0f);
            limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
            barChart.getAxisLeft().addLimitLine(limitLine);
        }
    }

    /**
     * Shared by the selector setup in initUI and by getTimeInterval, so both use the same period
     * type.
     */
    @Override
    protected int getTimeType() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_steps_data;
    }

    /**
     * Shows the tapped bar's count truncated to an integer, or "- -" for a bar at zero or below.
     * postValue lets the observers in addEventListener set the labels on the main thread.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        String steps;
        if (e.getY() > 0) {
            steps = String.valueOf((int) e.getY());
        } else {
            steps = "- -";
        }
        mViewModel.timeIntervalStepLiveData.postValue(steps);
        // The interval formatter receives the bar's x (1 to 24): the end of its hour.
        mViewModel.timeIntervalLiveData.postValue(TimeFormatUtils.getTimeInterval(rlSelectedTimeline.getStartTime(), e.getX(), getTimeType()));
    }
}
