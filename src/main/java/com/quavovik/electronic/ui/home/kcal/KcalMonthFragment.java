/*
 * Shows one month of calorie data as a bar chart with one bar per day, with a two-row summary list
 * below it. The CalendarSelectorLayout holds the selected range. A new range, or a date picked in
 * the calendar dialog, asks StepsViewModel to reload for the user. Its observer stores the result
 * in the inherited vo field and calls the inherited refreshData, for which the overrides here
 * supply the bars, the axis style and the summary rows. init must run initUI before
 * addEventListener, because addEventListener attaches a click listener to the adapter that initUI
 * creates.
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
import com.quavovik.electronic.api.data.vo.step.StepBaseVo;
import com.quavovik.electronic.api.data.vo.step.KcalMonthVo;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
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

public class KcalMonthFragment extends KcalBaseFragment {

    public static KcalMonthFragment newInstance() {
        return new KcalMonthFragment();
    }

    /**
     * These three views are assigned by KcalMonthFragment_ViewBinding, which looks each one up by
     * its id and sets it back to null on unbind.
     */
    @BindView(R.id.fl_charts) FrameLayout frameLayout;
    @BindView(R.id.rv_data_analysis) RecyclerView recyclerView;
    @BindView(R.id.rl_selected_timeline) CalendarSelectorLayout rlSelectedTimeline;

    /**
     * Created in init; every reload goes out through its refresh and comes back through the getVo
     * observer.
     */
    private StepsViewModel mViewModel;

    @Override
    protected StepBaseVo createVo() {
        // Used in init as the value object handed to StepsViewModel.Factory.
        return new KcalMonthVo();
    }

    @Override
    protected Calendar getCurrentCalendar() {
        // The month is read from the selector's start time, so getAnalysisData divides by the
        // length of the shown month rather than the current one.
        long startTime = rlSelectedTimeline.getStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        return calendar;
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0 while this method receives them from 1, so March arrives as
        // 3 and is set as 2; the time of day stays that of Calendar.getInstance.
        calendar.set(year, month - 1, dayOfMonth);
        rlSelectedTimeline.updateTime(calendar.getTimeInMillis());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // ViewModelProvider returns the instance it already holds for this fragment if there is
        // one, and then the factory and its new value object go unused.
        mViewModel = new ViewModelProvider(this, new StepsViewModel.Factory(createVo()))
                .get(StepsViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        // Clearing first keeps a second initUI call from stacking another chart in the frame.
        frameLayout.removeAllViews();
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(chartView);
        analysisAdapter = new KcalItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, row updates appear without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new BlankItemDecoration(
                getResources().getDimension(R.dimen.blankSize)));
        recyclerView.setAdapter(analysisAdapter);
        // Type 2 comes from getTimeType below; the week fragment passes 1.
        rlSelectedTimeline.setType(getTimeType());
    }

    private void addEventListener() {
        // Each new range from the selector triggers a reload for that start and end time.
        rlSelectedTimeline.setListener((type, startTime, endTime) ->
                mViewModel.refresh(getUid(), startTime, endTime));
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });
        // Only rows of type 1 open HtmlActivity, with a fixed page address in the webUrl extra.
        // That is the description row built in getAnalysisData, so tapping the overview row does
        // nothing.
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
            // A result without entities is kept in vo but refreshData is not run on it, so no
            // chart is built from a null list.
            if (vo.getEntities() == null) return;
            refreshData();
        });
        // Loads the range the selector starts with; later loads come from its listener or from the
        // calendar dialog.
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    @Override
    protected List<KcalItem> getAnalysisData() {
        List<KcalItem> items = new ArrayList<>();
        // Worked example for the division below: 3115 kcal over a 31-day month gives an average of
        // 100, and the remainder of 15 is dropped.
        int totalKcal = vo.getTotalKcal();
        // This is integer division by the number of days in the shown month.
        int kcal = totalKcal / getCurrentCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        KcalItem overview = new KcalItem();
        overview.setName(getResources().getString(R.string.month_overview));
        overview.setKcal(totalKcal);
        overview.setAverageKcal(kcal);
        items.add(overview);
        // Type 1 marks this row for the click handler in addEventListener.
        KcalItem kcalDesc = new KcalItem();
        kcalDesc.setName(getResources().getString(R.string.kcal_desc));
        kcalDesc.setType(1);
        items.add(kcalDesc);
        return items;
    }

    @Override
    protected void updateChartSetting(int size, int maxCount) {
        super.updateChartSetting(size, maxCount);
        // Runs after super, so this maximum is the one left in effect. With size 30 the axis ends
        // at 30.5, replacing the 31.5 from setChartStyle so a short month leaves no empty slot.
        chartView.getXAxis().setAxisMaximum(size + 0.5f);
    }

    @Override
    protected BarData getChartData() {
        // Both drawables are wrapped in Fill and passed to every entry as its data object;
        // requireNonNull fails at once if either resource cannot be loaded.
        Fill[] fills = new Fill[] {
                new Fill(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_sel))),
                new Fill(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_nol)))
        };
        List<BarEntry> entries = new ArrayList<>();
        // The entity list is untyped, so it is cast to StepChartData; each item's index becomes
        // the bar's x position, one per day.
        for (StepBaseVo.StepChartData data : (List<StepBaseVo.StepChartData>) vo.getEntities()) {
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
        // Each bar takes 0.7 of one x unit, leaving a gap of 0.3 between neighbouring days.
        barData.setBarWidth(0.7f);
        return barData;
    }

    @Override
    protected void setChartStyle(BarChart mChart) {
        super.setChartStyle(mChart);
        XAxis xAxis = mChart.getXAxis();
        // Starting half a unit before day 1 centres the first bar, as 31.5 does for day 31.
        xAxis.setAxisMinimum(0.5f);
        xAxis.setAxisMaximum(31.5f);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels can fall between whole days, so the value is nudged down by 0.01 and
                // clamped to the axis minimum before rounding. 0.5 becomes round(0.5) = 1, 2.5
                // becomes round(2.49) = 2 and 31.5 becomes round(31.49) = 31.
                int index = Math.round(value - 0.01f < xAxis.getAxisMinimum() ? xAxis.getAxisMinimum() : value - 0.01f);
                return CustomTimeFormatUtil.getMonthDayByLocale(index);
            }
        });
        // Forcing 14 labels spreads them evenly from 0.5 to the axis maximum, which is why the
        // formatter has to round values that are not whole.
        xAxis.setLabelCount(14, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kcal_data;
    }

    @Override
    protected int getTimeType() {
        // The selector receives this value through initUI.
        return 2;
    }
}
