/*
 * Day page of the weight charts: it places the base class's LineChart in fl_charts, a describe
 * list in rv_data_analysis, and a CalendarSelectorLayout for the day. Data flows from the
 * selector's start and end times through WeightViewModel.refresh to the vo LiveData. The LiveData
 * observer stores the vo and calls refreshData, which builds the points through getChartData.
 * Tapping the selector opens the calendar dialog, and a chosen date goes back to the selector
 * through onCalendarDialogChangeDate. init must build the view model before addEventListener
 * observes it and triggers the first load.
 */
package com.quavovik.electronic.ui.home.weight;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.vo.weight.WeightBaseVo;
import com.quavovik.electronic.api.data.vo.weight.WeightDayVo;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.home.WeightViewModel;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeAdapter;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeItem;
import com.quavovik.electronic.ui.home.weight.adapter.AnalysisAdapter;
import com.quavovik.electronic.ui.home.weight.adapter.AnalysisEntity;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeightDayFragment extends WeightBaseFragment {
    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;
    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;
    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;
    /**
     * Created with the WeightDayVo from createVo; its vo LiveData feeds this page.
     */
    private WeightViewModel mViewModel;

    public static WeightDayFragment newInstance() {
        return new WeightDayFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weight_data;
    }

    @Override
    protected int getTimeType() {
        // 0 is the day type: weightEntries uses time-of-day x values, and calendarSelect opens a
        // day dialog.
        return 0;
    }

    @Override
    protected WeightBaseVo createVo() {
        return new WeightDayVo();
    }

    @Override
    protected Calendar getCurrentCalendar() {
        // The dialog opens on the day the selector currently starts at.
        long startTime = rlSelectedTimeline.getStartTime();

        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(startTime);
        return calendar1;
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int day) {
        Calendar instance = Calendar.getInstance();
        // Calendar months count from 0, so the dialog's 1-based month is lowered by one; only the
        // date changes, and hour and minute stay those of now.
        instance.set(year, month - 1, day);
        rlSelectedTimeline.updateTime(instance.getTimeInMillis());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this, new WeightViewModel.Factory(createVo())).get(WeightViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        // Empties the container before the chart is added, so it holds only that chart.
        frameLayout.removeAllViews();
        chartView = getCharts();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        chartView.setLayoutParams(params);
        frameLayout.addView(chartView);
        // The list ends up with heartDescribeAdapter as its adapter, because it is set last below;
        // refreshData fills that adapter from getAnalysisData.
        analysisAdapter = new AnalysisAdapter();
        recyclerView.setAdapter(analysisAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        heartDescribeAdapter = new HeartDescribeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, refills from refreshData swap the rows without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new BlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        recyclerView.setAdapter(heartDescribeAdapter);

    }

    private void addEventListener() {
        heartDescribeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HeartDescribeItem>() {
            @Override
            public void onClick(BaseQuickAdapter<HeartDescribeItem, ?> baseQuickAdapter, View view, int i) {
                HeartDescribeItem item = baseQuickAdapter.getItem(i);
                // Only type 1 items react, opening HtmlActivity on a fixed web page passed as
                // webUrl.
                if (item.getType() == 1) {
                    Intent intent = new Intent(requireContext(), HtmlActivity.class);
                    intent.putExtra("webUrl", "https://www.vendor.example");
                    startActivity(intent);
                }
            }
        });
        rlSelectedTimeline.setListener((timeType, startDate, endDate) -> {
            // Each period the selector reports reloads the signed-in user's weighings for that
            // period.
            mViewModel.refresh(getUid(), startDate, endDate);
        });
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });
        mViewModel.getVo().observe(this, (e) -> {
            // vo is stored even when it has no entities, but only a vo with entities is drawn,
            // because weightEntries iterates over them; otherwise the previous chart stays.
            this.vo = e;
            if (e.getEntities() == null) {
                return;
            }
            refreshData();
        });

        // the signed-in user's weighings of the day the selector shows, as its listener loads them
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    @Override
    protected List<AnalysisEntity> getAnalysisData() {
        // Empty, so the describe list is cleared on each refresh.
        return new ArrayList<>();
    }

    @Override
    protected void updateChartSetting(int dataLen) {
        super.updateChartSetting(dataLen);
    }

    @Override
    protected LineData getChartData() {
        ArrayList<Entry> values = weightEntries();
        // The label never shows, because setChartStyle disables the legend.
        lineDataSet = new LineDataSet(values, "DataSet 1");

        lineDataSet.setDrawIcons(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);

        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // The fill reaches down to the left axis minimum, which is yAxisMin (0 by
                // default), rather than to the lowest point.
                return chartView.getAxisLeft().getAxisMinimum();
            }
        });

        // Drawable fills need API 18; older devices get plain white instead.
        if (Utils.getSDKInt() >= 18) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shap_heart_rate_white);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.WHITE);
        }

        lineDataSet.setColor(Color.WHITE);
        lineDataSet.setCircleHoleColor(0xFFA3D07D);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Values are hidden; circles mark the weighings on the line over the fill.
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(true); // each weighing a point: a lone one draws no line
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSets.add(lineDataSet);
        return new LineData(dataSets);
    }


}
