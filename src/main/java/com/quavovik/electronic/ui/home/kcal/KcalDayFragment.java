/*
 * Day view of calorie data, showing bars for the selected day and a two-row summary list. A
 * StepsViewModel, scoped to this fragment and built from a fresh KcalDayVo, loads data for the uid
 * and the time range shown by the timeline selector. Its LiveData observer stores the result in vo
 * and calls refreshData, which in turn calls this class's getAnalysisData and getChartData. The
 * timeline and the calendar dialog both change the range.
 */
package com.quavovik.electronic.ui.home.kcal;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.vo.step.KcalDayVo;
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

public class KcalDayFragment extends KcalBaseFragment {
    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;
    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;
    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;

    /**
     * Created in init; addEventListener needs it for both the refresh listener and the observer.
     */
    private StepsViewModel mViewModel;

    public static KcalDayFragment newInstance() {
        return new KcalDayFragment();
    }

    @Override
    protected StepBaseVo createVo() {
        return new KcalDayVo();
    }

    @Override
    protected Calendar getCurrentCalendar() {
        long startTime = rlSelectedTimeline.getStartTime();
        Calendar c = Calendar.getInstance();
        // Seeds the calendar dialog with the start of the selected range, not the current time.
        c.setTimeInMillis(startTime);
        return c;
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day, so only the date fields change;
        // month arrives 1-based and is turned back to zero-based.
        c.set(year, month - 1, day);
        rlSelectedTimeline.updateTime(c.getTimeInMillis());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kcal_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this, new StepsViewModel.Factory(createVo())).get(StepsViewModel.class);

        // initUI must run first, because addEventListener registers a click listener on the
        // adapter it creates.
        initUI();

        addEventListener();
    }

    private void initUI() {
        frameLayout.removeAllViews();
        BarChart charts = getCharts();
        // -1 is MATCH_PARENT, so the chart fills the container.
        charts.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frameLayout.addView(charts);

        analysisAdapter = new KcalItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new BlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        recyclerView.setAdapter(analysisAdapter);

        rlSelectedTimeline.setType(getTimeType());
    }

    private void addEventListener() {
        // Any range change on the timeline reloads data for the new start and end times.
        rlSelectedTimeline.setListener((type, startTime, endTime) ->
                mViewModel.refresh(getUid(), startTime, endTime));

        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                //日历选择
                KcalDayFragment.this.calendarSelect();
            }
        });

        analysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<KcalItem>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<KcalItem, ?> baseQuickAdapter, @NonNull View view, int i) {
                KcalItem item = baseQuickAdapter.getItem(i);
                int type = item.getType();
                // Only the description row, marked as type 1 in getAnalysisData, opens the in-app
                // web page.
                if (type == 1) {
                    Intent intent = new Intent(requireContext(), HtmlActivity.class);
                    intent.putExtra("webUrl", "https://www.vendor.example");
                    startActivity(intent);
                }
            }
        });

        mViewModel.getVo().observe(this, vo -> {
            // vo is replaced even when its entities are null; the refresh is then skipped and the
            // chart keeps its old bars.
            this.vo = vo;
            if (vo.getEntities() == null) return;
            refreshData();
        });

        // Initial load for the range the timeline shows when the screen opens.
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    @Override
    protected List<KcalItem> getAnalysisData() {
        ArrayList<KcalItem> items = new ArrayList<>();

        int totalKcal = vo.getTotalKcal();

        KcalItem item = new KcalItem();
        item.setName(getResources().getString(R.string.today_overview));
        // The overview row has no type set, so clicking it does nothing.
        item.setKcal(totalKcal);
        items.add(item);

        KcalItem item2 = new KcalItem();
        item2.setName(getResources().getString(R.string.kcal_desc));
        item2.setType(1);
        items.add(item2);

        return items;
    }

    @Override
    protected void updateChartSetting(int dataLength, int max) {
        Log.i("updateChartSetting", "updateChartSetting=" + max);
        super.updateChartSetting(dataLength, max);
        // The base class changes axis settings without redrawing, so the chart is redrawn here.
        chartView.invalidate();
    }

    @Override
    protected BarData getChartData() {
        Fill[] fills = new Fill[2];
        Drawable fillDrawable0 = ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_sel);
        // Fails fast with NullPointerException if a drawable resource cannot be loaded.
        Objects.requireNonNull(fillDrawable0);
        fills[0] = new Fill(fillDrawable0);
        Drawable fillDrawable1 = ContextCompat.getDrawable(requireContext(), R.drawable.bg_step_chart_shape_nol);
        Objects.requireNonNull(fillDrawable1);
        fills[1] = new Fill(fillDrawable1);

        ArrayList<BarEntry> entries = new ArrayList<>();
        // The cast is unchecked because the raw base type makes vo a StepBaseVo; a KcalDayVo is
        // expected to hold KcalChartData entities.
        for (StepBaseVo.KcalChartData entity : (List<StepBaseVo.KcalChartData>) vo.getEntities()) {
            BarEntry stepEntry;
            if (entity.value != 0) {
                Log.i("updateChartSetting", "BarEntry=" + entity.value);
                // Each bar sits at the entity's index as x and gets the two fills as its data
                // object, e.g. index 9 with value 0 becomes a bar at x 9 with height
                // Y_DEFAULT_EMPTY.
                stepEntry = new BarEntry(entity.index, entity.value, fills);
            } else {
                stepEntry = new BarEntry(entity.index, Y_DEFAULT_EMPTY, fills);
            }
            entries.add(stepEntry);
        }

        BarDataSet dataSet = new BarDataSet(entries, "step");
        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);

        List<IBarDataSet> sets = new ArrayList<>();
        sets.add(dataSet);

        BarData barData = new BarData(sets);
        // Bars take 0.7 of each x unit, leaving a 0.3 gap between neighbours.
        barData.setBarWidth(0.7f);
        return barData;
    }

    @Override
    protected int getTimeType() {
        // Selects the day picker in calendarSelect and the day mode of the timeline in initUI.
        return KcalBaseFragment.TYPE_DAY;
    }
}
