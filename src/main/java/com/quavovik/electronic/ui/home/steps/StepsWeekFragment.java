/*
 * Shows a week of step data as a seven-bar chart with a one-row summary list, built on the hooks
 * of StepsBaseFragment. init gets a StepsViewModel seeded with a StepWeekVo, builds the chart and
 * list, then wires the date selector so that each range change calls mViewModel.refresh. Every
 * posted value is kept in the inherited vo field, and only values with entities go on to
 * refreshData. getAnalysisData and getChartData read that field. Dates chosen in the calendar
 * dialog are pushed back into rlSelectedTimeline.
 */
package com.quavovik.electronic.ui.home.steps;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.vo.step.StepBaseVo;
import com.quavovik.electronic.api.data.vo.step.StepWeekVo;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.ui.home.Fill;
import com.quavovik.electronic.ui.home.StepsViewModel;
import com.quavovik.electronic.ui.home.steps.adapter.StepsItem;
import com.quavovik.electronic.ui.home.steps.adapter.StepsItemAdapter;
import com.quavovik.electronic.ui.home.steps.charts.CustomBarChart;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.Converter;
import com.quavovik.electronic.unit.KMUnitConverter;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CalendarSelectorLayout;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class StepsWeekFragment extends StepsBaseFragment {
    /**
     * Chart host, emptied and refilled by initUI.
     */
    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;
    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;
    /**
     * Date range selector whose start and end drive every refresh; its start time also seeds
     * getCurrentCalendar.
     */
    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;
    /**
     * Obtained once in init and shared by the selector listener and the LiveData observer.
     */
    private StepsViewModel mViewModel;

    public static StepsWeekFragment newInstance() {
        return new StepsWeekFragment();
    }

    @Override
    protected StepBaseVo createVo() {
        return new StepWeekVo();
    }

    @Override
    protected Calendar getCurrentCalendar() {
        // Returns a new Calendar on each call, set to the selector's start time.
        long startTime = rlSelectedTimeline.getStartTime();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(startTime);
        return instance;
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int day) {
        Calendar instance = Calendar.getInstance();
        // Calendar months are 0-based while the dialog's month is 1-based, so 1 maps to index 0;
        // the time of day stays at the current time.
        instance.set(year, month - 1, day);
        rlSelectedTimeline.updateTime(instance.getTimeInMillis());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // When a StepsViewModel already exists for this fragment, the factory is not used and this
        // StepWeekVo is discarded.
        mViewModel = new ViewModelProvider(this, new StepsViewModel.Factory(createVo()))
                .get(StepsViewModel.class);
        // The views must be built before addEventListener, since that method asks for data
        // straight away.
        initUI();
        addEventListener();
    }

    private void initUI() {
        // Clearing first keeps a repeated init from adding a second chart.
        frameLayout.removeAllViews();
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(chartView);
        // Fills the inherited adapter and chart fields.
        analysisAdapter = new StepsItemAdapter();
        recyclerView.setAdapter(analysisAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Disables row animations when the summary is replaced.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(
                new BlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        rlSelectedTimeline.setType(getTimeType());
        // Shadowed background for the calendar bar, with the dp sizes converted to pixels.
        ShadowDrawable.setShadowDrawable(rootView.findViewById(R.id.cl_calendar),
                                         Color.parseColor("#FFFFFF"),
                                         DisplayUtils.dip2px(getContext(), 10),
                                         Color.parseColor("#f7f7f7"),
                                         DisplayUtils.dip2px(getContext(), 19), 0, 0);
    }

    private void addEventListener() {
        // Each new start and end from the selector triggers a reload for that range.
        rlSelectedTimeline.setListener((type, start, end) -> mViewModel.refresh(
                getUid(), start, end));
        // Clicks go to the inherited calendarSelect.
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });
        mViewModel.getVo().observe(this, vo -> {
            // Stored even when entities are null, so the field always holds the newest value.
            this.vo = vo;
            // Without entities the chart and list keep their previous contents.
            if (vo.getEntities() == null) {
                return;
            }
            refreshData();
        });
        // Loads the range shown when the screen first opens.
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(),
                           rlSelectedTimeline.getEndTime());
    }

    @Override
    protected List<StepsItem> getAnalysisData() {
        // The list always holds a single overview row.
        ArrayList<StepsItem> items = new ArrayList<>();
        StepsItem item = new StepsItem();
        item.setName(getResources().getString(R.string.week_overview));
        item.setStep(vo.getTotalStep());
        item.setDistance(vo.getTotalDistance());
        item.setAverageStep(vo.getAvgStep());

        // Unit type 0 selects kilometres for both the converter and the label; any other type
        // selects miles.
        Converter converter = new KMUnitConverter(requireContext()).getConverter(BaseUnitConverter.getType());
        item.setDistanceUnit(getString(BaseUnitConverter.getType() == 0
                                               ? R.string.kilometre : R.string.unit_mile));
        // Metres, converted when the unit type is not 0; StepsItemAdapter shows them as km.
        item.setDistance((float) converter.value(vo.getTotalDistance()));
        item.setKcal(vo.getTotalKcal());
        // The average is divided by 1000 before conversion, so 1200 becomes 1.2.
        item.setAverageDistance((float) converter.value(vo.getAvgDistance() / 1000F));

        items.add(item);
        return items;
    }

    @Override
    protected Chart getCharts() {
        // Styled at creation, before it is placed in the layout.
        CustomBarChart chart = new CustomBarChart(requireContext());
        setChartStyle(chart);
        return chart;
    }

    /**
     * Builds one BarEntry per chart point, each with the shared Fill array as its data: selected
     * drawable first, unselected second. requireNonNull throws at once if either drawable is
     * missing.
     */
    @Override
    protected BarData getChartData() {
        // 选中类型Drawable
        Drawable selDrawable = Objects.requireNonNull(ContextCompat.getDrawable(requireContext(),
                                                                                R.drawable.bg_step_chart_shape_sel));
        Fill fillSelect = new Fill(selDrawable);
        // 未选中类型Drawable
        Drawable nolDrawable = Objects.requireNonNull(ContextCompat.getDrawable(requireContext(),
                                                                                R.drawable.bg_step_chart_shape_nol));
        Fill fillNolSelect = new Fill(nolDrawable);
        Fill[] filled = new Fill[]{fillSelect, fillNolSelect};

        ArrayList<BarEntry> values = new ArrayList<>();
        // vo in the header is still the field; the loop variable only comes into scope inside the
        // body.
        for (StepBaseVo.StepChartData vo : vo.getEntities()) {
            BarEntry entry;
            // Days with zero steps get the inherited Y_DEFAULT_EMPTY height instead of 0.
            if (vo.value != 0) {
                entry = new BarEntry(vo.index, vo.value, filled);
            } else {
                entry = new BarEntry(vo.index, Y_DEFAULT_EMPTY, filled);
            }
            values.add(entry);
        }

        // Bars are drawn without icons or value text.
        BarDataSet set = new BarDataSet(values, "step");
        set.setDrawIcons(false);
        set.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        // Bars are 0.7 wide on a one-unit spacing, leaving a 0.3 gap.
        BarData data = new BarData(dataSets);
        // 设置柱宽
        data.setBarWidth(.7f);

        return data;
    }

    @Override
    protected void setChartStyle(CustomBarChart chart) {
        super.setChartStyle(chart);
        final XAxis xAxis = chart.getXAxis();
        // Seven bars on 1 to 7 need half a unit of room at each end, which gives 0.5 and 7.5.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(7.5f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Value 1 maps to the first entry of alarm_weeks; the cast truncates, so 3.0 and
                // 3.9 both give index 2.
                return requireContext().getResources()
                        .getStringArray(R.array.alarm_weeks)[((int) value) - 1];
            }
        });
        // Not forced, unlike the month chart, so label values are not spread evenly from 0.5 to
        // 7.5.
        xAxis.setLabelCount(7, false);
    }

    @Override
    protected void updateChartSetting(int dataLen, int max) {
        // Adds nothing to the base; unlike the month view, it does not reset the axis maximum
        // here.
        super.updateChartSetting(dataLen, max);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_steps_data;
    }

    @Override
    protected int getTimeType() {
        // Week ranges use type 1, which initUI passes to the selector.
        return 1;
    }
}
