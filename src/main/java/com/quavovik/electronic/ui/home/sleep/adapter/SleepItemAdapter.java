/*
 * Binds a mixed list of sleep items in a RecyclerView: onItemViewType reads each entity's getType,
 * which selects one of two registered handlers. Type 0 rows expect a SleepAnalysisEntity and fill
 * a card with four formatted stage totals plus a pie chart. Type 1 rows expect an AnalysisEntity
 * and copy its text fields and level color. getTimeView turns second counts into the hour and
 * minute strings shown on the card.
 */
package com.quavovik.electronic.ui.home.sleep.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.ValueUtil;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;

public class SleepItemAdapter extends BaseMultiItemAdapter<MultiSleepEntity> {

    public SleepItemAdapter(List<MultiSleepEntity> data) {
        super(data);

        addItemType(MultiSleepEntity.TYPE_ANALYSIS, new OnMultiItem<MultiSleepEntity, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_sleep_analysis,parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, MultiSleepEntity item) {
                // The shadow is applied before the null check, so a null item still gets the
                // styled card.
                View cardView = holder.getView(R.id.cl_card);
                //setShadow
                ShadowDrawable.setShadowDrawable(cardView, Color.parseColor("#FFFFFF"),
                        DisplayUtils.dip2px(getContext(),10),Color.parseColor("#f7f7f7"),
                        DisplayUtils.dip2px(getContext(),19),0,0);

                if (item == null) return;
                // Any item reporting TYPE_ANALYSIS must be a SleepAnalysisEntity, or this cast
                // throws ClassCastException.
                SleepAnalysisEntity entity = (SleepAnalysisEntity) item;

                // Each total is read as seconds, e.g. 3725 shows as 01时02分.
                holder.setText(R.id.tv_sleep_color_tag_depth_value,getTimeView(entity.getDeepSleepTime()));
                holder.setText(R.id.tv_sleep_color_tag_shallow_value,getTimeView(entity.getLightSleepTime()));
                holder.setText(R.id.tv_sleep_color_eye_move_value,getTimeView(entity.getRemSleepTime()));
                holder.setText(R.id.tv_sleep_color_awake_value,getTimeView(entity.getAwakeTime()));

                //饼图
                PieChart pieChart = holder.findView(R.id.sleep_charts);
                // No description, hole, center text, slice labels or legend, so only the percent
                // values from the formatter appear on the chart.
                pieChart.getDescription().setEnabled(false);
                pieChart.setHoleRadius(0f);
                pieChart.setDrawCenterText(false);
                pieChart.setDrawEntryLabels(false);
                pieChart.getLegend().setEnabled(false);  //设置比例图
                pieChart.setRotationEnabled(false);     //设置是否可以一圆心为中心旋转

                List<PieEntry> entries = new ArrayList<>();
                // The long totals are narrowed to int, and the returned list is read by index 0 to
                // 3 in the order passed: deep, light, REM, awake.
                List<Integer> parts = ValueUtil.analysisPercent((int)entity.getDeepSleepTime(),
                        (int)entity.getLightSleepTime(),(int)entity.getRemSleepTime(),(int)entity.getAwakeTime());

                PieEntry blue1 = new PieEntry(parts.get(0));
                blue1.setLabel("深睡");
                entries.add(blue1);
                PieEntry blue2 = new PieEntry(parts.get(1));
                blue2.setLabel("浅睡");
                entries.add(blue2);
                // REM entry is labelled but not shown in the chart
                PieEntry blue3 = new PieEntry(parts.get(2));
                blue3.setLabel("快速眼动");
                PieEntry blue4 = new PieEntry(parts.get(3));
                blue4.setLabel("清醒");
                entries.add(blue4);

                // Holds three entries (deep, light, awake); the empty label is never visible
                // because the legend is off.
                PieDataSet dataSet = new PieDataSet(entries, "");

                // Colors pair with entries by position: the first goes to deep sleep, the second
                // to light, the third to awake.
                List<Integer> color = new ArrayList<>();
                color.add(Color.parseColor("#a375ec"));
                color.add(Color.parseColor("#7bd2f1"));
                color.add(Color.parseColor("#fbe178"));
                dataSet.setColors(color);
                PieData pieData = new PieData(dataSet);
                pieData.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Rounds to a whole percent, e.g. 42.6 shows as 43%; a zero slice gets an
                        // empty string, so it carries no text.
                        if (value > 0) {
                            return String.format("%.0f", value) + "%";
                        }
                        return "";
                    }
                });
                // Replaces any data left from an earlier bind, since a recycled holder reuses the
                // same chart view.
                pieChart.setData(pieData);
            }
        }).addItemType(MultiSleepEntity.TYPE_GRADE, new OnMultiItem<MultiSleepEntity, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_sleep_grade, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, MultiSleepEntity item) {
                // Unlike the analysis row there is no null check, so every TYPE_GRADE item must be
                // a non-null AnalysisEntity.
                AnalysisEntity entity = (AnalysisEntity) item;
                holder.setText(R.id.tv_grade_title, entity.title);
                holder.setText(R.id.tv_grade_level, entity.level);
                holder.setTextColorRes(R.id.tv_grade_level, entity.levelColor);
                holder.setText(R.id.tv_grade_reference, entity.reference);
            }
        }).onItemViewType((position , entities) -> entities.get(position).getType());
    }

    /**
     * 时间转时
     */
    private String getTimeView(long timeSum) {
        // Leftover seconds are dropped, e.g. 3725 gives hour 1 and min 2.
        long hour = timeSum / 60 / 60;
        long min = timeSum / 60 % 60;

        // Single digits get a leading zero; values above 9 replace it, and hours past 99 just show
        // more digits, e.g. 360000 gives 100时00分.
        String hourStr = "0" + String.valueOf(hour);
        String minStr = "0" + String.valueOf(min);

        if (hour > 9)
            hourStr = String.valueOf(hour);
        if (min > 9)
            minStr = String.valueOf(min);

        // Anything under a minute, e.g. 45, reads as 00时00分.
        if (timeSum / 60 == 0){
            hourStr = "00";
            minStr = "00";
        }
        return hourStr + "时" + minStr + "分";
    }
}
