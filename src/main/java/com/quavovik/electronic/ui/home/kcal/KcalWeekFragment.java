/*
 * Shows one week of calorie data as seven bars labelled with weekday names, with a list of an
 * overview row and a description row below it. A range change from the CalendarSelectorLayout, or
 * a date picked in the calendar dialog, asks StepsViewModel to reload. The observer stores the
 * result in the inherited vo and calls refreshData, for which the overrides here supply the bars,
 * the axis style and the rows. The weekly average is taken from the value object rather than
 * computed here. initUI has to run before addEventListener, which attaches a click listener to the
 * adapter that initUI creates.
 */
package com.quavovik.electronic.ui.home.kcal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.vo.step.KcalWeekVo;
import com.quavovik.electronic.api.data.vo.step.StepBaseVo;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.home.Fill;
import com.quavovik.electronic.ui.home.StepsViewModel;
import com.quavovik.electronic.ui.home.kcal.adapter.KcalItem;
import com.quavovik.electronic.ui.home.kcal.adapter.KcalItemAdapter;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class KcalWeekFragment extends KcalBaseFragment {

    public static KcalWeekFragment newInstance() {
        return new KcalWeekFragment();
    }

    /**
     * Assigned by KcalWeekFragment_ViewBinding from the ids given here, and nulled again when it
     * unbinds.
     */
    @BindView(R.id.fl_charts) FrameLayout frameLayout;
    @BindView(R.id.rv_data_analysis) RecyclerView recyclerView;
    @BindView(R.id.rl_selected_timeline) CalendarSelectorLayout rlSelectedTimeline;

    private StepsViewModel mViewModel;

    @Override
    protected StepBaseVo createVo() {
        // Used in init as the value object handed to StepsViewModel.Factory.
        return new KcalWeekVo();
    }

    @Override
    protected Calendar getCurrentCalendar() {
        // The selected week is derived from the selector's start time.
        long startTime = rlSelectedTimeline.getStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        return calendar;
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The month argument counts from 1 while Calendar counts from 0, hence the minus one; the
        // time of day is left as it was in Calendar.getInstance.
        calendar.set(year, month - 1, dayOfMonth);
        rlSelectedTimeline.updateTime(calendar.getTimeInMillis());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If this fragment already has a StepsViewModel, ViewModelProvider returns it and the
        // factory is not used.
        mViewModel = new ViewModelProvider(this,
                new StepsViewModel.Factory(createVo()))
                .get(StepsViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        // Removing old children first keeps repeated initialisation from adding a second chart.
        frameLayout.removeAllViews();
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(chartView);
        analysisAdapter = new KcalItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new BlankItemDecoration(
                getResources().getDimension(R.dimen.blankSize)));
        recyclerView.setAdapter(analysisAdapter);
        // Type 1 comes from getTimeType below; the month fragment passes 2.
        rlSelectedTimeline.setType(getTimeType());
    }

    private void addEventListener() {
        // A new range from the selector reloads data for that start and end time.
        rlSelectedTimeline.setListener((type, startTime, endTime) ->
                mViewModel.refresh(getUid(), startTime, endTime));
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });
        // Only the type 1 description row opens HtmlActivity with a fixed page in the webUrl
        // extra; the overview row has type 0 unless KcalItem defaults otherwise, so it is ignored
        // here.
        analysisAdapter.setOnItemClickListener((adapter, v, position) -> {
            KcalItem item = adapter.getItem(position);
            if (item.getType() == 1) {
                Intent intent = new Intent(requireContext(), HtmlActivity.class);
                intent.putExtra("webUrl", "https://www.vendor.example");
                startActivity(intent);
            }
        });
        mViewModel.getVo().observe(this, vo -> {
            this.vo = vo;
            // Results without entities are stored but not drawn, so refreshData never meets a null
            // list.
            if (vo.getEntities() == null) return;
            refreshData();
        });
        // First load, for the range the selector shows when the fragment starts.
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    @Override
    protected List<KcalItem> getAnalysisData() {
        List<KcalItem> items = new ArrayList<>();

        int totalKcal = vo.getTotalKcal();
        KcalItem overview = new KcalItem();
        overview.setName(getResources().getString(R.string.week_overview));
        overview.setKcal(totalKcal);
        // Unlike the month view, which divides the total by the days in the month, this row takes
        // its average straight from the value object.
        overview.setAverageKcal(vo.getAvgKcal());
        items.add(overview);
        KcalItem kcalDesc = new KcalItem();
        kcalDesc.setName(getResources().getString(R.string.kcal_desc));
        // Type 1 is what the item click handler checks for.
        kcalDesc.setType(1);
        items.add(kcalDesc);

        return items;
    }

    @Override
    protected void updateChartSetting(int size, int maxCount) {
        // No axis maximum is set here, unlike the month view, so the 7.5 from setChartStyle is not
        // replaced by this method.
        super.updateChartSetting(size, maxCount);
    }

    @Override
    protected BarData getChartData() {
        // Both Fill objects go to every entry as its data; requireNonNull fails at once if a
        // drawable cannot be loaded.
        Fill[] fills = new Fill[] {
                new Fill(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_sel))),
                new Fill(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_nol)))
        };
        List<BarEntry> entries = new ArrayList<>();
        // Entities are cast to KcalChartData. Each item's index is its x position, and a zero
        // value is drawn at Y_DEFAULT_EMPTY height.
        for (StepBaseVo.KcalChartData data : (List<StepBaseVo.KcalChartData>) vo.getEntities()) {
            // days without data still get a small placeholder bar
            BarEntry barEntry = data.value != 0
                    ? new BarEntry(data.index, data.value, fills)
                    : new BarEntry(data.index, Y_DEFAULT_EMPTY, fills);
            entries.add(barEntry);
        }
        BarDataSet dataSet = new BarDataSet(entries, "step");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData barData = new BarData(dataSets);
        // A width of 0.7 x units leaves a 0.3 gap between days.
        barData.setBarWidth(0.7f);
        return barData;
    }

    @Override
    protected void setChartStyle(BarChart mChart) {
        super.setChartStyle(mChart);
        XAxis xAxis = mChart.getXAxis();
        // The range 0.5 to 7.5 gives seven slots, each bar centred on a whole index from 1 to 7.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(7.5f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // The value is truncated and shifted down by one, so x = 1 reads element 0 of
                // alarm_weeks and x = 7 reads element 6.
                return requireContext().getResources().getStringArray(R.array.alarm_weeks)[(int) value - 1];
            }
        });
        // Seven labels, not forced, so the chart keeps its own step placement instead of spreading
        // them evenly as the month view does.
        xAxis.setLabelCount(7, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kcal_data;
    }

    @Override
    protected int getTimeType() {
        // Handed to the selector in initUI.
        return 1;
    }
}
