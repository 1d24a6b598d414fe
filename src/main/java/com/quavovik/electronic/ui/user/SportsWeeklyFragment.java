/*
 * The screen keeps four data holders: calories and steps for the selected week, and the same two
 * for the week before. load refreshes all four from the selector's range, and again with that
 * range moved back one week. Each holder's observer redraws from whatever values are present.
 * showSteps draws the two step lines, then calls showSummary. showSummary fills the totals, the
 * percent changes, the goal count and the calorie bars. The step goal comes from TargetViewModel
 * into targetSteps and is also applied through showSummary.
 */
package com.quavovik.electronic.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.vo.HealthLiveData;
import com.quavovik.electronic.api.data.vo.step.KcalWeekVo;
import com.quavovik.electronic.api.data.vo.step.StepBaseVo;
import com.quavovik.electronic.api.data.vo.step.StepWeekVo;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.model.TargetViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Weekly sports report: the week picked in the selector (Monday to Sunday) against the week
 * before it. Distance, steps and calories with their change in percent, the days the step goal
 * was reached, daily steps of both weeks as lines and daily calories as bars.
 */
public class SportsWeeklyFragment extends BaseFragment {
    /**
     * One week in milliseconds (604,800,000); load subtracts it from both ends of the selected
     * range to get the previous week's bounds.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;
    /**
     * Passed to the selector so its ranges and listener callbacks are for whole weeks.
     */
    private static final int TYPE_WEEK = 1;

    ImageView btnBack;
    TextView tvTitle;
    TextView txtSubTile;
    CalendarSelectorLayout csvSportsWeekly;
    ConstraintLayout layoutSportWeeklyData;
    TextView tvSportsWeeklyUpState;
    TextView tvSportsWeeklyTarget;
    TextView tvDistance;
    TextView tvDistanceUnit;
    TextView tvDistanceUp;
    TextView tvStep;
    TextView tvHot;
    TextView tvHotUp;
    TextView tvStepUp;
    LineChart lineChartSportWeekly;
    BarChart barChartSportWeekly;

    /**
     * Calorie values for the selected week and the week before; showSummary draws nothing until
     * both have a value.
     */
    private final HealthLiveData<KcalWeekVo> thisWeek = new HealthLiveData<>(new KcalWeekVo());
    private final HealthLiveData<KcalWeekVo> lastWeek = new HealthLiveData<>(new KcalWeekVo());
    /**
     * Step values for the two weeks: showSteps draws them as lines, and showSummary takes the
     * distance and the days that reached the goal from them.
     */
    private final HealthLiveData<StepWeekVo> thisWeekSteps = new HealthLiveData<>(new StepWeekVo());
    private final HealthLiveData<StepWeekVo> lastWeekSteps = new HealthLiveData<>(new StepWeekVo());
    /**
     * Stays 0 until a target arrives, and is 0 when the target is null; at 0 no day is counted as
     * reaching the goal.
     */
    private int targetSteps;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sports_weekly;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.week_overview);
        tvDistanceUnit.setText(R.string.unit_km);
        OnViewFastClickListener back = new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        };
        btnBack.setOnClickListener(back);
        tvTitle.setOnClickListener(back);
        initChart();

        TargetViewModel targetViewModel = new ViewModelProvider(this).get(TargetViewModel.class);
        // A null target sets the goal to 0, and the summary is redrawn so the goal text follows
        // the new value.
        targetViewModel.userTargetLiveData.observe(getViewLifecycleOwner(), target -> {
            targetSteps = target == null ? 0 : target.getSteps();
            showSummary();
        });
        targetViewModel.loadTarget();

        // Calorie changes redraw only the summary; step changes go through showSteps, which also
        // redraws the summary.
        thisWeek.observe(getViewLifecycleOwner(), vo -> showSummary());
        lastWeek.observe(getViewLifecycleOwner(), vo -> showSummary());
        thisWeekSteps.observe(getViewLifecycleOwner(), vo -> showSteps());
        lastWeekSteps.observe(getViewLifecycleOwner(), vo -> showSteps());

        csvSportsWeekly.setType(TYPE_WEEK);
        // Each new week picked in the selector reloads all four holders for that range.
        csvSportsWeekly.setListener((type, startTime, endTime) -> load(startTime, endTime));
        // First load, using the range the selector already shows.
        load(csvSportsWeekly.getStartTime(), csvSportsWeekly.getEndTime());
    }

    private void load(long startTime, long endTime) {
        Long uid = WatchApplication.getAppViewModel().getUid();
        thisWeek.refresh(uid, startTime, endTime);
        thisWeekSteps.refresh(uid, startTime, endTime);
        lastWeek.refresh(uid, startTime - WEEK, endTime - WEEK);
        lastWeekSteps.refresh(uid, startTime - WEEK, endTime - WEEK);
    }

    private void showSummary() {
        KcalWeekVo now = thisWeek.getValue();
        KcalWeekVo before = lastWeek.getValue();
        // Returns early until both calorie values exist and the views are bound.
        if (now == null || before == null || tvDistance == null) return;
        // distance in metres from the step records, as the steps pages count it
        StepWeekVo steps = thisWeekSteps.getValue(), stepsBefore = lastWeekSteps.getValue();
        // Total distance is in metres and is shown as km with two decimals, e.g. 12345 gives
        // "12.35".
        tvDistance.setText(String.format(Locale.getDefault(), "%.2f", steps.getTotalDistance() / 1000f));
        tvStep.setText(String.valueOf(now.getTotalStep()));
        tvHot.setText(String.valueOf(now.getTotalKcal()));
        // Distance is compared using the step records of both weeks; steps and calories use the
        // calorie records.
        showChange(tvDistanceUp, steps.getTotalDistance(), stepsBefore.getTotalDistance());
        showChange(tvStepUp, now.getTotalStep(), before.getTotalStep());
        showChange(tvHotUp, now.getTotalKcal(), before.getTotalKcal());
        // Equal step totals are shown as "more".
        tvSportsWeeklyUpState.setText(now.getTotalStep() >= before.getTotalStep()
                ? R.string.sports_weekly_more : R.string.sports_weekly_less);

        // Counts the selected week's days whose steps are at or above the goal, e.g. goal 8000
        // with days 9000, 7000 and 8000 gives 2; null days are skipped.
        int reached = 0;
        List<? extends StepBaseVo.StepChartData> days = thisWeekSteps.getValue() == null ? null : thisWeekSteps.getValue().getEntities();
        if (days != null && targetSteps > 0) {
            for (StepBaseVo.StepChartData day : days) {
                if (day != null && day.value >= targetSteps) reached++;
            }
        }
        tvSportsWeeklyTarget.setText(getString(R.string.sports_weekly_target, reached, targetSteps));

        List<BarEntry> bars = new ArrayList<>();
        List<? extends StepBaseVo.StepChartData> kcal = now.getEntities();
        if (kcal != null) {
            for (StepBaseVo.StepChartData day : kcal) {
                // Each bar sits at the day's index, which the x axis maps to a weekday label.
                if (day != null) bars.add(new BarEntry(day.index, day.value));
            }
        }
        BarDataSet set = new BarDataSet(bars, getString(R.string.weekly_kcal));
        set.setColor(Color.parseColor("#FFFF9F43"));
        set.setDrawValues(false);
        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(set);
        BarData data = new BarData(sets);
        // Half of the one-unit slot each day gets on the 0.5 to 7.5 axis.
        data.setBarWidth(0.5f);
        barChartSportWeekly.setData(data);
        barChartSportWeekly.invalidate();
    }

    private void showSteps() {
        if (lineChartSportWeekly == null) return;
        List<ILineDataSet> sets = new ArrayList<>();
        // Last week is added first, so this week's line is drawn over it.
        sets.add(lineOf(lastWeekSteps.getValue(), getString(R.string.sports_weekly_last_week), Color.parseColor("#FFBDBDBD")));
        sets.add(lineOf(thisWeekSteps.getValue(), getString(R.string.sports_weekly_this_week), Color.parseColor("#FF3F7BFF")));
        lineChartSportWeekly.setData(new LineData(sets));
        lineChartSportWeekly.invalidate();
        // Needed because distance and the goal count read the step holders, whose observers only
        // call showSteps.
        showSummary();
    }

    private static LineDataSet lineOf(StepWeekVo vo, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        List<? extends StepBaseVo.StepChartData> days = vo == null ? null : vo.getEntities();
        if (days != null) {
            for (StepBaseVo.StepChartData day : days) {
                entries.add(new Entry(day.index, day.value));
            }
        }
        LineDataSet set = new LineDataSet(entries, label);
        set.setColor(color);
        set.setLineWidth(2f);
        set.setDrawCircles(true);
        set.setCircleRadius(3f);
        set.setDrawValues(false);
        set.setMode(LineDataSet.Mode.LINEAR);
        return set;
    }

    /**
     * "+12%" or "-5%" against last week; "--" when last week has nothing to compare with.
     */
    private static void showChange(TextView tv, int now, int before) {
        // With no previous value (0 or less), "--" is shown in grey instead of dividing by zero.
        if (before <= 0) {
            tv.setText("--");
            tv.setTextColor(Color.parseColor("#FF9E9E9E"));
            return;
        }
        // Float percent rounded half up, e.g. now 1120 and before 1000 give 12, so "+12%"; now 950
        // gives -5, so "-5%"; no change shows "+0%" in green.
        int percent = Math.round((now - before) * 100f / before);
        tv.setText(String.format(Locale.getDefault(), "%+d%%", percent));
        tv.setTextColor(Color.parseColor(percent >= 0 ? "#FF2E7D32" : "#FFC62828"));
    }

    private void initChart() {
        String[] days = getResources().getStringArray(R.array.sports_weekly_days);
        ValueFormatter dayFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Day indices 1 to 7 map to days[0] to days[6], e.g. 3 gives days[2]; any other
                // value gets an empty label.
                int i = Math.round(value) - 1;
                return i >= 0 && i < days.length ? days[i] : "";
            }
        };
        for (XAxis x : new XAxis[]{lineChartSportWeekly.getXAxis(), barChartSportWeekly.getXAxis()}) {
            x.setPosition(XAxis.XAxisPosition.BOTTOM);
            x.setDrawGridLines(false);
            // Seven labels on an axis from 0.5 to 7.5 put a label under each whole index, 1 to 7,
            // in both charts.
            x.setLabelCount(7);
            x.setAxisMinimum(0.5f);
            x.setAxisMaximum(7.5f);
            x.setValueFormatter(dayFormatter);
        }
        lineChartSportWeekly.getAxisRight().setEnabled(false);
        barChartSportWeekly.getAxisRight().setEnabled(false);
        // Both value axes start at zero, so small weeks are not drawn as if they started from a
        // higher baseline.
        lineChartSportWeekly.getAxisLeft().setAxisMinimum(0f);
        barChartSportWeekly.getAxisLeft().setAxisMinimum(0f);
        lineChartSportWeekly.getDescription().setEnabled(false);
        barChartSportWeekly.getDescription().setEnabled(false);
        lineChartSportWeekly.setScaleEnabled(false);
        barChartSportWeekly.setScaleEnabled(false);
    }
}
