/*
 * Shows one day of heart-rate readings as a line chart, with a summary list underneath. The date
 * selector supplies a start and end time, which go to the view model's refresh. The view model's
 * vo LiveData then stores its result in the shared vo field. From that field, getAnalysisData
 * builds the summary items and getChartData builds the chart entries. Tapping a chart point makes
 * onValueSelected post the reading and its time to two LiveData strings, which observers copy into
 * the header text views. loadData asks the sync manager for new readings and refreshes the same
 * range once the sync answers.
 */
package com.quavovik.electronic.ui.home.heartrate;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.quavovik.electronic.R;
import com.quavovik.electronic.SyncManager;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateBaseVo;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateDayVo;
import com.quavovik.electronic.base.BlankItemDecoration;
import com.quavovik.electronic.ui.home.Fill;
import com.quavovik.electronic.ui.home.HeartRateDescFragment;
import com.quavovik.electronic.ui.home.HeartRateViewModel;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeAdapter;
import com.quavovik.electronic.ui.home.heartrate.adapter.HeartDescribeItem;
import com.quavovik.electronic.ui.home.heartrate.charts.HearRateLineChartRendererModify;
import com.quavovik.electronic.ui.home.heartrate.charts.HeartRateLineChart;
import com.quavovik.electronic.ui.home.heartrate.charts.HeartRateLineDataSet;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.NoteFragment;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.TimeFormatUtils;
import com.quavovik.electronic.widget.CalendarSelectorLayout;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HeartRateDayFragment extends HeartRateBaseFragment<HeartRateDayVo> {
    private static String TAG = "HeartRateDayFragment";

    @BindView(R.id.rl_selected_timeline)
    CalendarSelectorLayout rlSelectedTimeline;

    @BindView(R.id.fl_charts)
    FrameLayout frameLayout;

    @BindView(R.id.rv_data_analysis)
    RecyclerView recyclerView;

    @BindView(R.id.tv_heart_rate_number)
    TextView tvHeartRate;

    @BindView(R.id.tv_heart_rate_time)
    TextView tvHeartRateTime;

    /**
     * The current resting-rate line on the left axis. It is kept so showRestingLimitLine can
     * remove the old line first, leaving only one such line on the axis at a time.
     */
    private LimitLine restingLimitLine;

    /**
     * Header text shown when the selected point's value is zero or below.
     */
    private final String EMPTY = "- -";

    /**
     * Sync callbacks are posted through this main-looper handler, so the view-model and view work
     * they trigger runs on the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Set each time getChartData runs. The resting-line methods change this data set, so they
     * depend on the chart data having been built first.
     */
    private HeartRateLineDataSet heartRateLineDataSet;

    public static HeartRateDayFragment newInstance() {
        return new HeartRateDayFragment();
    }

    @Override
    protected HeartRateDayVo createVo() {
        return new HeartRateDayVo();
    }

    @Override
    protected Calendar getCurrentCalendar() {
        // Turns the selector's start time for the shown day into a Calendar for the base fragment.
        long startTime = rlSelectedTimeline.getStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        return calendar;
    }

    @Override
    protected void onCalendarDialogChangeDate(int year, int month, int dayOfMonth) {
        // The incoming month is one-based while Calendar months start at zero, so month 1 is set
        // as index 0 (January). Only the date fields are set; the hour, minute and second keep the
        // current time's values.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(year, month - 1, dayOfMonth);
        rlSelectedTimeline.updateTime(todayStart.getTimeInMillis());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The view model is scoped to this fragment and seeded with an empty day vo.
        mViewModel = new ViewModelProvider(this, new HeartRateViewModel.Factory(createVo())).get(HeartRateViewModel.class);

        // initUI must run first because it creates heartDescribeAdapter, which addEventListener
        // then configures. The first refresh uses whatever range the selector holds at start.
        initUI();
        addEventListener();

        mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
    }

    public void loadData() {
        // The callback may arrive on another thread, so its work is posted to the main thread. The
        // refresh runs whatever the success flag says, and is skipped once the fragment is no
        // longer added or valid.
        SyncManager.getInstance().requestHeartRateDataSync(success -> uiHandler.post(() -> {
            if (!isAdded() || !isFragmentValid()) return;
            if (rlSelectedTimeline != null) {
                mViewModel.refresh(getUid(), rlSelectedTimeline.getStartTime(), rlSelectedTimeline.getEndTime());
            }
        }));
    }

    private void initUI() {
        // Clearing the container first keeps a repeated initUI from stacking a second chart over
        // the first.
        frameLayout.removeAllViews();
        chartView = getCharts();
        chartView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(chartView);
        // Taps on chart points are delivered to onValueSelected.
        chartView.setOnChartValueSelectedListener(this);

        heartDescribeAdapter = new HeartDescribeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, replacing the two summary items updates them in place without a
        // change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new BlankItemDecoration(getResources().getDimension(R.dimen.blankSize)));
        recyclerView.setAdapter(heartDescribeAdapter);

        // The selector gets the same time type that onValueSelected passes to TimeFormatUtils.
        rlSelectedTimeline.setType(getTimeType());

        ShadowDrawable.setShadowDrawable(rootView.findViewById(R.id.cl_calendar), Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);
    }

    private void addEventListener() {
        heartDescribeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<HeartDescribeItem>() {
            @Override
            public void onClick(BaseQuickAdapter<HeartDescribeItem, ?> adapter, View view, int position) {
                // type 1 is the resting heart rate item
                if (adapter.getItem(position).getType() == 1) {
                    Bundle saveArgs = new Bundle();
                    saveArgs.putInt(NoteFragment.NOTE_TYPE_KEY, NoteFragment.NOTE_TYPE_HEART);
                    ContentActivity.startContentActivity(requireContext(), HeartRateDescFragment.class, saveArgs);
                }
            }
        });

        // The first items come from whatever vo holds at this moment; before any data arrives,
        // getAnalysisData fills in a default vo.
        heartDescribeAdapter.setItems(getAnalysisData());

        // Moving the selector to another period reloads data for that period's start and end.
        rlSelectedTimeline.setListener((type, startTime, endTime) -> {
            mViewModel.refresh(getUid(), startTime, endTime);
        });
        rlSelectedTimeline.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                calendarSelect();
            }
        });
        // Stores each result in the vo field read by getAnalysisData, getChartData and
        // onValueSelected. A vo with null entities is stored but not drawn, because getChartData
        // loops over the entities.
        mViewModel.getVo().observe(this, vo -> {
            this.vo = (HeartRateDayVo) vo;
            Log.i(TAG, "vo cc=" + vo.getEntities());
            if (vo.getEntities() == null) return;
            refreshData();
        });

        // onValueSelected and showRestingLimitLine post to these two LiveData, and these observers
        // copy the text into the header.
        mViewModel.timeIntervalHeartRateLiveData.observe(this, s -> tvHeartRate.setText(s));
        mViewModel.timeIntervalLiveData.observe(this, s -> tvHeartRateTime.setText(s));
    }

    @Override
    protected int getTimeType() {
        // Zero marks the day view, both for the selector and for the time text of a selected
        // point.
        return 0;
    }


    @Override
    protected List<HeartDescribeItem> getAnalysisData() {
        // Builds two items: the resting-rate item, whose type 1 makes it the one the click
        // listener opens, and the day overview with average, maximum and minimum.
        List<HeartDescribeItem> itemList = new ArrayList<>();
        HeartDescribeItem item = new HeartDescribeItem(R.drawable.ic_heart_rate_describe, R.string.resting_heart_rate);
        item.setType(1);
        itemList.add(item);

        // Assigning the default to the field means later readers of vo also get this empty vo
        // instead of null.
        if(vo == null) vo = createVo();
        item.setAverage(vo.restingRate);
        Log.i(TAG, "day vo.max=" + vo.max);
        Log.i(TAG, "day vo.min=" + vo.min);
        Log.i(TAG, "day vo.av=" + vo.restingAvg);

        HeartDescribeItem itemDes = new HeartDescribeItem(R.drawable.ic_heart_rate_describe, R.string.today_overview);
        itemDes.setAverage(vo.restingAvg);
        itemDes.setMax(vo.max);
        itemDes.setMin(vo.min);

        itemList.add(itemDes);
        Log.i(TAG, "day vo desc=" + itemList.size());
        return itemList;
    }

    @Override
    protected void updateChartSetting(int length) {
        super.updateChartSetting(length);
    }

    @Override
    protected Chart getCharts() {
        // The chart is created in code, and initUI places it into the fl_charts container.
        HeartRateLineChart heartRateLineChart = new HeartRateLineChart(requireContext());

        heartRateLineChart.setClickable(true);
        // The renderer reports the highlighted entry here, where it is only logged; the pointer x
        // position is not used.
        heartRateLineChart.setRenderCallback(new HearRateLineChartRendererModify.RenderCallback() {
            @Override
            public void onHighLightX(Entry e) {
                Log.d(TAG, "onHighLightX: " + e);
            }

            @Override
            public void onCurrentPointerPositionValueX(float x) {
            }
        });

        // setChartStyle is inherited from the base fragment.
        setChartStyle(heartRateLineChart);
        return heartRateLineChart;
    }


    @Override
    protected ChartData getChartData() {
        ArrayList<Entry> values = new ArrayList<>();
        // Needs vo with non-null entities; the vo observer only goes on to refreshData when
        // entities are present.
        List<HeartRateBaseVo.HeartRateChartData> entities = vo.getEntities();
        Fill[] fills = new Fill[]{new Fill(requireContext().getDrawable(R.drawable.bg_sports_detail_heart_rate_line_chart)),
                new Fill(requireContext().getDrawable(R.drawable.bg_sports_detail_heart_rate_line_chart))};
        for (HeartRateBaseVo.HeartRateChartData data : entities) {
            Entry entry;
            // Each reading becomes one entry whose x is its index. A value of zero or below is
            // placed at the renderer's Y_DEFAULT_EMPTY level instead of its own value.
            if (data.getValue() > 0) {
                entry = new Entry(data.index, data.getValue(), fills);
            } else {
                entry = new Entry(data.index, HearRateLineChartRendererModify.Y_DEFAULT_EMPTY, fills);
            }

            if (data.min != data.max && data.min > 0 && data.max > 0) {
            }
            Log.i(TAG, "value list=" + data.getValue());
            values.add(entry);
        }

        Log.i(TAG, "size=" + values.size() + ":" + entities.size());
        // 创建一个数据集,并给它一个类型
        heartRateLineDataSet = new HeartRateLineDataSet(values, "DataSet 1");
        heartRateLineDataSet.setDrawIcons(false);
        heartRateLineDataSet.setLineWidth(1f);
        heartRateLineDataSet.setCircleRadius(3f);
        heartRateLineDataSet.setDrawCircleHole(false);
        heartRateLineDataSet.setDrawFilled(true);
        // Filling down to the left axis minimum, rather than to y = 0, shades the area between the
        // line and the bottom of the axis even when the axis does not start at zero.
        heartRateLineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return ((HeartRateLineChart) chartView).getAxisLeft().getAxisMinimum();
            }
        });

        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_sports_detail_heart_rate_line_chart);
            heartRateLineDataSet.setFillDrawable(drawable);
        } else {
            heartRateLineDataSet.setFillColor(Color.RED);
        }
        heartRateLineDataSet.setColor(0xFFF96498);
        heartRateLineDataSet.setCircleHoleColor(0xFFA3D07D);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Values, circles and curve smoothing are all off, so the line is drawn as straight
        // segments between readings.
        heartRateLineDataSet.setDrawValues(false);
        heartRateLineDataSet.setDrawCircles(false);
        heartRateLineDataSet.setMode(LineDataSet.Mode.LINEAR);
        // 将数据集添加到数据集合里
        dataSets.add(heartRateLineDataSet);

        // create a data object with the data sets
        return new LineData(dataSets);
    }

    /**
     * Replaces any earlier resting line with one at restingValue on the left axis. It then clears
     * the header time text, turns off the selected-point circle, gives the rate to the data set
     * and redraws.
     */
    private void showRestingLimitLine(int restingValue) {
        Log.d(TAG, "showRestingLimitLine: " + restingValue);

        if (restingLimitLine != null) {
            ((HeartRateLineChart) chartView).getAxisLeft().removeLimitLine(restingLimitLine);
        }
        int color = Color.parseColor("#a3d07d");
        restingLimitLine = new LimitLine(restingValue, null);
        restingLimitLine.setLineWidth(1.2F);// 设置限制线的宽度
        restingLimitLine.setLineColor(color);// 设置限制线的颜色
        restingLimitLine.setEnabled(true);
        restingLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);//限制线标签位置
        ((HeartRateLineChart) chartView).getAxisLeft().addLimitLine(restingLimitLine);//添加一条限制线

        mViewModel.timeIntervalLiveData.postValue("");
        heartRateLineDataSet.setDrawSelectedCircleEnable(false);
        heartRateLineDataSet.setRestingRate(restingValue);
        chartView.invalidate();
    }

    /**
     * Reverses showRestingLimitLine: it drops the line, restores the selected-point circle and
     * resets the data set's resting rate to 0 before redrawing.
     */
    private void hideRestingLimitLine() {
        ((HeartRateLineChart) chartView).getAxisLeft().removeLimitLine(restingLimitLine);
        restingLimitLine = null;
        heartRateLineDataSet.setDrawSelectedCircleEnable(true);
        heartRateLineDataSet.setRestingRate(0);
        chartView.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Casting to int drops the fraction, so 72.6 shows as 72; a value of zero or below shows
        // the EMPTY placeholder.
        String tips = e.getY() > 0 ? String.valueOf((int) e.getY()) : EMPTY;
        // Finds the reading behind the tapped point by comparing each index with the entry's x.
        // With no match, the single value above is kept.
        List<HeartRateBaseVo.HeartRateChartData> entities = vo.getEntities();
        HeartRateBaseVo.HeartRateChartData heartRateChartData = null;
        for (HeartRateBaseVo.HeartRateChartData data : entities) {
            if (data.index == e.getX()) {
                heartRateChartData = data;
                break;
            }
        }
        // show a min-max range when the selected point covers several values
        if (heartRateChartData != null && heartRateChartData.min != heartRateChartData.max
                && heartRateChartData.min > 0 && heartRateChartData.max > 0) {
            // %.0f rounds each end, so a min of 61.4 and a max of 88.5 give 61-89.
            tips = String.format("%.0f", heartRateChartData.min) + "-" + String.format("%.0f", heartRateChartData.max);
        }

        mViewModel.timeIntervalHeartRateLiveData.postValue(tips);
        // The time text is built from the day's start time and x divided by 4, so a point at x 10
        // passes 2.5.
        mViewModel.timeIntervalLiveData.postValue(TimeFormatUtils.getTimeInterval(rlSelectedTimeline.getStartTime(), e.getX() / 4, getTimeType()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate_data;
    }
}
