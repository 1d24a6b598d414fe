/*
 * Charts a week of weighings as a filled line above an analysis list, following a date selector
 * set up with 7 and the alarm_weeks string array. It runs like the month view: a fragment-scoped
 * WeightViewModel around a WeightWeekVo is observed, each value goes into the inherited vo and is
 * redrawn through refreshData when it has entities, and the selector reloads the view model for
 * each range. Unlike the month view, updateChartSetting pins both y axes to the inherited yAxisMin
 * and yAxisMax and can mark the maximum with a dashed limit line.
 */
package com.quavovik.electronic.ui.home.weight;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.vo.weight.WeightBaseVo;
import com.quavovik.electronic.api.data.vo.weight.WeightWeekVo;
import com.quavovik.electronic.ui.home.WeightViewModel;
import com.quavovik.electronic.ui.home.weight.adapter.AnalysisAdapter;
import com.quavovik.electronic.ui.home.weight.adapter.AnalysisEntity;
import com.quavovik.electronic.widget.CalendarSelectorLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeightWeekFragment extends WeightBaseFragment {

    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;
    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;
    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;

    private WeightViewModel mViewModel;

    public static WeightWeekFragment newInstance() {
        return new WeightWeekFragment();
    }

    @Override
    protected WeightBaseVo createVo() {
        return new WeightWeekVo();
    }

    @Override
    protected Calendar getCurrentCalendar() {
        // The calendar starts from the selector's start time, not from now, so a date dialog
        // begins at the week shown.
        long mCurrentTime = rlSelectedTimeline.getStartTime();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(mCurrentTime);
        return instance;
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int dateOfMonth) {
        // Calendar months count from 0, so a picked month 3 becomes index 2. The time of day stays
        // at the current clock time, because only the date fields are set.
        Calendar instance = Calendar.getInstance();
        instance.set(year, month - 1, dateOfMonth);
        rlSelectedTimeline.updateTime(instance.getTimeInMillis());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this,
                new WeightViewModel.Factory(createVo())).get(WeightViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        // Clearing the frame first keeps it to a single chart if initUI runs again.
        frameLayout.removeAllViews();
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        frameLayout.addView(chartView);

        analysisAdapter = new AnalysisAdapter();
        recyclerView.setAdapter(analysisAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    private void addEventListener() {
        mViewModel.getVo().observe(this, weightBaseVo -> {
            // vo is updated even when it has no entities; only the redraw is skipped then.
            vo = weightBaseVo;
            if (vo.getEntities() == null) {
                return;
            }
            refreshData();
        });

        // the signed-in user's weighings of the period the selector shows, and of each it moves to
        showDays(rlSelectedTimeline, 7, getResources().getStringArray(R.array.alarm_weeks));
        // Added only after showDays has been given the selector, so both this listener and the
        // first load below read the range it shows.
        rlSelectedTimeline.setListener((type, start, end) -> mViewModel.refresh(getUid(), start, end));
        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    @Override
    protected List<AnalysisEntity> getAnalysisData() {
        List<AnalysisEntity> list = new ArrayList<>();

        return list;
    }

    @Override
    protected void updateChartSetting(int dataLen) {
        // Left and right axes get the same yAxisMin to yAxisMax range, so their scales line up.
        YAxis axisLeft = chartView.getAxisLeft();
        axisLeft.setAxisMaximum(yAxisMax);
        axisLeft.setAxisMinimum(yAxisMin);

        YAxis axisRight = chartView.getAxisRight();
        axisRight.setAxisMaximum(yAxisMax);
        axisRight.setAxisMinimum(yAxisMin);
        // Right-axis labels are hidden exactly when the maximum is 200, which is also the case
        // that returns before any limit line is drawn.
        axisRight.setDrawLabels(yAxisMax != 200);

        if (yAxisMax == 200) {
            return;
        }
        // A single marker at the maximum, cast to int: a yAxisMax of 82.7 places the dashed line
        // at 82.
        Integer[] markers = new Integer[] {(int) yAxisMax};
        int borderColor = Color.parseColor("#2AFFFFFF");
        // Earlier limit lines are removed first, so repeated calls leave one line instead of a
        // growing stack.
        chartView.getAxisLeft().removeAllLimitLines();
        for (int i = 0; i < markers.length; i++) {
            LimitLine llLow = new LimitLine(markers[i], null);
            llLow.setLineWidth(1f);
            llLow.setEnabled(true);
            llLow.setLineColor(borderColor);
            // Dashes of 10 drawn and 5 skipped, with no phase offset.
            llLow.enableDashedLine(10f, 5f, 0f);
            llLow.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);

            chartView.getAxisLeft().addLimitLine(llLow);
        }
    }

    @Override
    protected LineData getChartData() {
        // create a dataset and give it a type
        List<Entry> values = weightEntries();
        lineDataSet = new LineDataSet(values, "DataSet 1");

        lineDataSet.setDrawIcons(false);

        // line thickness and point size
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);

        // draw points as solid circles
        lineDataSet.setDrawCircleHole(false);

        // set the filled area
        lineDataSet.setDrawFilled(true);

        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                // This is asked at draw time, so the fill follows the minimum that
                // updateChartSetting sets on the left axis.
                return chartView.getAxisLeft().getAxisMinimum();
            }
        });

        // set color of filled area
        if (Utils.getSDKInt() >= 18) {
            // drawables only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shap_heart_rate_white);
            lineDataSet.setFillDrawable(drawable);
        } else {
            lineDataSet.setFillColor(Color.WHITE);
        }

        lineDataSet.setColor(Color.WHITE);
        lineDataSet.setCircleHoleColor(0xffa3d07d);

        List<ILineDataSet> dataSets = new ArrayList<>();
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(true); // each weighing a point: a lone one draws no line
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        dataSets.add(lineDataSet); // add the datasets

        // create a data object with the datasets
        return new LineData(dataSets);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weight_data;
    }

    @Override
    protected int getTimeType() {
        // This week fragment returns 1 here; the month fragment returns 2.
        return 1;
    }
}
