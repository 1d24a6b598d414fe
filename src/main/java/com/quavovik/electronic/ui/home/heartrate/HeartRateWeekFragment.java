/*
 * Shows one week of heart-rate readings as a line chart with one point per weekday, plus a two-row
 * summary list, for the week picked in a time selector. init builds the view model with a week
 * value object. initUI then puts a new chart in the frame and sets up the list, and
 * addEventListener wires the selector, the row click and the LiveData observer before requesting
 * the first load. Each published value object replaces the shared vo field, and the inherited
 * refreshData runs only when it carries entities. getChartData builds points from those entities
 * on an X axis fixed to seven weekday slots, which updateChartSetting does not change.
 */
package com.quavovik.electronic.ui.home.heartrate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateBaseVo;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateWeekVo;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.home.Fill;
import com.quavovik.electronic.ui.home.HeartRateViewModel;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeAdapter;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeItem;
import com.quavovik.electronic.ui.home.heartrate.charts.HearRateLineChartRendererModify;
import com.quavovik.electronic.ui.home.heartrate.charts.HeartRateLineChart;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * 心率-周
 */
public class HeartRateWeekFragment extends HeartRateBaseFragment {

    /**
     * Assigned by HeartRateWeekFragment_ViewBinding, which is why these fields are package-private
     * rather than private.
     */
    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;
    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;
    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;

    /**
     * Created in init before any listener uses it; ViewModelProvider scopes it to this fragment,
     * so the same instance is returned while the fragment lives.
     */
    private HeartRateViewModel mViewModel;

    public static HeartRateWeekFragment newInstance() {
        return new HeartRateWeekFragment();
    }

    /**
     * Serves both as the seed for the view model factory and as the empty fallback in
     * getAnalysisData while vo is null.
     */
    @NonNull
    @Override
    protected HeartRateBaseVo createVo() {
        return new HeartRateWeekVo();
    }

    /**
     * The selector's start time becomes the date the calendar dialog opens on, read in the default
     * time zone.
     */
    @Override
    protected Calendar getCurrentCalendar() {
        long startTime = rlSelectedTimeline.getStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        return calendar;
    }

    /**
     * The dialog month is 1-based and Calendar months are 0-based, so a picked month 7 is set as
     * 6; only the date fields change, and the time of day stays at the current time.
     */
    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        rlSelectedTimeline.updateTime(calendar.getTimeInMillis());
    }

    /**
     * Order matters: mViewModel must exist before addEventListener uses it, and initUI must create
     * heartDescribeAdapter and chartView before listeners are attached.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this, new HeartRateViewModel.Factory(createVo())).get(HeartRateViewModel.class);

        initUI();

        addEventListener();
    }

    private void initUI() {
        // Clearing first keeps a repeated init from stacking two charts; -1 in both directions is
        // MATCH_PARENT.
        frameLayout.removeAllViews();
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frameLayout.addView(chartView);

        //设置数据分析的布局
        heartDescribeAdapter = new HeartDescribeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new BlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        recyclerView.setAdapter(heartDescribeAdapter);

        // The selector receives the same type value, 1, that getTimeType gives the rest of the
        // fragment.
        rlSelectedTimeline.setType(getTimeType());
    }


    private void addEventListener() {
        heartDescribeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HeartDescribeItem>() {

            @Override
            public void onClick(@NonNull BaseQuickAdapter<HeartDescribeItem, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only the row given type 1 in getAnalysisData reacts; the overview row is not
                // given that type, so tapping it does nothing.
                HeartDescribeItem item = baseQuickAdapter.getItem(i);
                //heart rate
                if(item.getType() == 1) {
                    Intent intent = new Intent(requireContext(), HtmlActivity.class);
                    intent.putExtra("webUrl", "https://www.vendor.example");
                    startActivity(intent);
                }
            }
        });

        // Runs before any data has loaded, so the rows are first built from an empty week object.
        heartDescribeAdapter.setItems(getAnalysisData());

        // Every range change from the selector reloads data for the current user over the new
        // start and end times; the type argument is not used.
        rlSelectedTimeline.setListener((type, startTime, endTime) -> mViewModel.refresh(getUid(), startTime, endTime));

        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });

        mViewModel.getVo().observe(this, vo -> {
            // vo is replaced before the entities check, so a result without entities still becomes
            // the current vo while refreshData is skipped.
            HeartRateWeekFragment.this.vo = vo;
            if (vo.getEntities() == null) {
                return;
            }

            refreshData();
        });

        // First load for the selector's initial range, issued once the observer is registered.
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected Chart getCharts() {
        HeartRateLineChart chart = new HeartRateLineChart(requireContext());
        chart.setClickable(true);
        chart.setRenderCallback(new HearRateLineChartRendererModify.RenderCallback() {
            @Override
            public void onCurrentPointerPositionValueX(float xValue) {

            }

            @Override
            public void onHighLightX(Entry entry) {
            }
        });

        // 设置样式
        setChartStyle(chart);
        return chart;
    }

    /**
     * 构建本页面的数据分析
     *
     * @return list
     */
    @Override
    protected List<HeartDescribeItem> getAnalysisData() {

        List<HeartDescribeItem> list = new ArrayList<>();
        // vo stays null until the view model first publishes; createVo supplies default figures so
        // the overview row can be built.
        if (vo == null) {
            vo = createVo();
        }

        HeartDescribeItem item = new HeartDescribeItem(R.drawable.ic_heart_rate_describe, R.string.week_overview);
        // The overview row's average comes from restingAvg, shown with the max and min of the same
        // value object.
        item.setAverage(vo.restingAvg);
        item.setMax(vo.max);
        item.setMin(vo.min);
        list.add(item);

        HeartDescribeItem item1 = new HeartDescribeItem(R.drawable.ic_heart_rate_describe, R.string.heart_rate_description);
        item1.setType(1);
        list.add(item1);

        return list;
    }

    /**
     * Left empty and without a super call, so the base adjustment for data length is skipped and
     * nothing here changes the 0.5 to 7.5 range set in setChartStyle.
     */
    @Override
    protected void updateChartSetting(int dataLen) {
    }

    @Override
    protected int getTimeType() {
        // The month fragment uses 2 for the same purpose.
        return 1; //周
    }

    @Override
    protected LineData getChartData() {

        Drawable startDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_sel);
        Objects.requireNonNull(startDrawable);
        new Fill(startDrawable);

        Drawable endDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_nol);
        Objects.requireNonNull(endDrawable);
        new Fill(endDrawable);

        List<Entry> mainList = new ArrayList<>();
        List<HeartRateBaseVo.HeartRateChartData> entities = (List<HeartRateBaseVo.HeartRateChartData>) vo.getEntities();
        for (HeartRateBaseVo.HeartRateChartData entity : entities) {
            // A day without readings holds Y_DEFAULT_EMPTY, which breaks the line there.
            mainList.add(new Entry(entity.index, entity.getValue() > 0 ? entity.getValue() : Y_DEFAULT_EMPTY));
        }

        // One data set only; icons and per-point value labels are turned off.
        LineDataSet dataSet = new LineDataSet(mainList, "step");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        return new LineData(dataSets);
    }

    /**
     * 设置X轴样式
     *
     * @param chart LineChart
     */
    @Override
    protected void setChartStyle(HeartRateLineChart chart) {
        super.setChartStyle(chart);

        XAxis xAxis = chart.getXAxis();
        xAxis.setAxisMinimum(0.5f); //X轴的最小轴值，防止数据点在两边被截
        // 7.5 leaves half a unit past the seventh weekday index, matching the 0.5 before the
        // first.
        xAxis.setAxisMaximum(7.5f); //X轴的最大轴值， 防止数据点在两边被截
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The weekday names are read again each time a label is formatted.
                String[] weeks = getResources().getStringArray(R.array.alarm_weeks);
                //X轴的值从1开始，对应数组下标需要减1
                int index = (int) value - 1;
                // 3.0 gives index 2, the third name, and 3.7 truncates to that same index; the
                // array must hold seven names, and X values below 1 have no name.
                return weeks[index];
            }
        });

        // At most seven labels and not forced, so the chart library picks the interval rather than
        // dividing 0.5 to 7.5 evenly.
        xAxis.setLabelCount(7, false);
    }

    @Override
    protected int getLayoutId() {
        // The same layout as the month fragment, which must contain all three bound view ids.
        return R.layout.fragment_heart_rate_data;
    }
}
