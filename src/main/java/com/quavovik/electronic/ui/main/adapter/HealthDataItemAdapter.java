/*
 * Builds the health dashboard's card list from MultiHealthEntity items, with one card layout per
 * item type. The constructor registers one OnMultiItem delegate for each TYPE_ constant in a
 * single chain. The chain ends with a view-type lookup that returns the item's getType, so each
 * row is created and bound by the delegate registered for that type. Every bind first draws the
 * same white rounded card with a light shadow on cl_data_card. Step, sleep and heart-rate cards
 * show values from their entity, the period card works out today's cycle phase from three stored
 * numbers, and the other four types only get the card.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.ui.bean.HeartRateEntity;
import com.quavovik.electronic.ui.bean.PeriodViewEntity;
import com.quavovik.electronic.ui.bean.SleepEntity;
import com.quavovik.electronic.ui.bean.StepEntity;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.TimeFormatUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthDataItemAdapter extends BaseMultiItemAdapter<MultiHealthEntity> {

    /**
     * The list goes to the base adapter, and the view-type lookup at the end of the chain calls
     * getType on the entry at each position, so a null entry cannot be shown.
     */
    public HealthDataItemAdapter(List<MultiHealthEntity> list) {
        super(list);
        // addItemType returns the adapter, so each registration chains onto the last. The chain
        // ends with onItemViewType, whose lambda maps a position to list1.get(position).getType().
        // Steps, sleep, heart rate and period each inflate their own layout, while blood oxygen,
        // weight, blood pressure and kcal share item_health_card.
        addItemType(MultiHealthEntity.TYPE_STEPS, new OnMultiItem<MultiHealthEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_health_card_step, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable MultiHealthEntity item) {
                // White and #f7f7f7 colours with 10dp and 9dp sizes, converted to pixels for the
                // screen density by dip2px; the same call opens the bind of every delegate in this
                // chain.
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_data_card),
                        Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10),
                        Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);

                // The shared icon view is hidden on this card, whereas the period card puts an
                // image into it.
                holder.setVisible(R.id.iv_data_icon, false);
                holder.setBackgroundResource(R.id.cl_data_mark, R.mipmap.ic_step_card);

                // Only a StepEntity fills in the values; any other item leaves the three text
                // views unchanged.
                if (item instanceof StepEntity) {
                    StepEntity stepItem = (StepEntity) item;
                    holder.setText(R.id.tv_step_value, Integer.toString(stepItem.getSteps()));
                    // Distance is divided by 1000 as a float, so 3456 becomes 3.456 and is shown
                    // as "3.46" plus the km string; String.format uses the default locale, so the
                    // decimal separator can be a comma.
                    float km = stepItem.getDistance() / (float) 1000;
                    String kmString = String.format("%.2f", km) + getContext().getString(R.string.km);
                    holder.setText(R.id.tv_step_distance, kmString);
                    // Heat quantity is shown as a whole number followed by the kcal string.
                    int kcal = stepItem.getHeatQuantity();
                    holder.setText(R.id.tv_step_kcal, kcal + getContext().getString(R.string.kcal));
                }
            }
        }).addItemType(MultiHealthEntity.TYPE_SLEEP, new OnMultiItem<MultiHealthEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_health_card_sleep, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position,
                               @Nullable MultiHealthEntity item) {
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_data_card),
                        Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10),
                        Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);

                holder.setVisible(R.id.iv_data_icon, false);
                holder.setBackgroundResource(R.id.cl_data_mark, R.mipmap.ic_sleep_card);
                // The cast assumes every TYPE_SLEEP item is a SleepEntity; any other subclass
                // throws ClassCastException here.
                SleepEntity sleep = (SleepEntity) item;
                // An empty sleep record shows "-" for both hours and minutes; otherwise getHour
                // and getMin are shown as separate numbers.
                holder.setText(R.id.tv_sleep_hour_value, sleep.isEmpty() ? "-" : String.valueOf(sleep.getHour()));
                holder.setText(R.id.tv_sleep_minute_value, !sleep.isEmpty() ? String.valueOf(sleep.getMin()) : "-");

                // Each phase icon is given 16dp square bounds because setCompoundDrawables draws a
                // drawable with the bounds it already has, and without setBounds the icon would
                // not show.
                Drawable deepDrawable = getContext().getDrawable(R.mipmap.ic_sleep_deep);
                deepDrawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(), 16),
                        DisplayUtils.dip2px(getContext(), 16));
                // The icon goes on the left of a TextView, even though its id starts with iv_.
                TextView deepDrawableTextView = holder.findView(R.id.iv_sleep_deep_icon);
                deepDrawableTextView.setCompoundDrawables(deepDrawable, null, null, null);
                // Each of the deep, light and awake durations is divided by 1000 before
                // CalendarUtil.formatSeconds2 formats it, so 5400000 is passed as 5400.
                String deepSleepTime = CalendarUtil.formatSeconds2(sleep.deepSleepTime / 1000);
                holder.setText(R.id.tv_sleep_deep_value, deepSleepTime);

                Drawable lightDrawable = getContext().getDrawable(R.mipmap.ic_sleep_light);
                lightDrawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(), 16),
                        DisplayUtils.dip2px(getContext(), 16));
                TextView lightDrawableTextView = holder.findView(R.id.iv_sleep_light_icon);
                lightDrawableTextView.setCompoundDrawables(lightDrawable, null, null, null);
                String lightSleepTime = CalendarUtil.formatSeconds2(sleep.lightSleepTime / 1000);
                holder.setText(R.id.tv_sleep_light, lightSleepTime);

                Drawable awakeDrawable = getContext().getDrawable(R.mipmap.ic_awake);
                awakeDrawable.setBounds(0, 0, DisplayUtils.dip2px(getContext(), 16),
                        DisplayUtils.dip2px(getContext(), 16));
                TextView awakeDrawableTextView = holder.findView(R.id.iv_sleep_awake_icon);
                awakeDrawableTextView.setCompoundDrawables(awakeDrawable, null, null, null);
                String awakeSleepTime = CalendarUtil.formatSeconds2(sleep.awakeTime / 1000);
                holder.setText(R.id.tv_sleep_awake, awakeSleepTime);
            }
        }).addItemType(MultiHealthEntity.TYPE_HEART_RATE, new OnMultiItem<MultiHealthEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_health_card_heartrate, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable MultiHealthEntity item) {
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_data_card),
                        Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10),
                        Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);
                holder.setVisible(R.id.iv_data_icon, false);
                holder.setBackgroundResource(R.id.cl_data_mark, R.mipmap.ic_heartrate_card);
                // The date shown is today's, formatted as yyyy-MM-dd, not a time read from the
                // item.
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                holder.setText(R.id.tv_heartrate_date,  sdf.format(date));
                // As with sleep, the cast assumes a HeartRateEntity; the card shows only the last
                // heartbeat value.
                HeartRateEntity heartRateItem = (HeartRateEntity) item;
                holder.setText(R.id.tv_heartrate_value,
                       Integer.toString(heartRateItem.getLastHeartBeat()));
            }
        }).addItemType(MultiHealthEntity.TYPE_BLOODOCYGEN, new OnMultiItem<MultiHealthEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_health_card, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable MultiHealthEntity item) {
                // Only the card shadow is drawn and the item is not read; the weight, blood
                // pressure and kcal delegates below bind the same way.
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_data_card),
                        Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10),
                        Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);
            }
        }).addItemType(MultiHealthEntity.TYPE_WEIGTH, new OnMultiItem<MultiHealthEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_health_card, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable MultiHealthEntity item) {
                // Same shadow-only bind as blood oxygen.
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_data_card),
                        Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10),
                        Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);
            }
        }).addItemType(MultiHealthEntity.TYPE_PERIOD, new OnMultiItem<MultiHealthEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_health_card_period, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable MultiHealthEntity item) {
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_data_card),
                        Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10),
                        Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);
                // Unlike the other cards, this one puts a female icon into the icon view and a
                // pink rectangle behind the mark.
                holder.setImageResource(R.id.iv_data_icon, R.mipmap.ic_female);
                holder.setBackgroundResource(R.id.cl_data_mark, R.mipmap.ic_rectangle_pink);
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                holder.setText(R.id.tv_female_date,  sdf.format(date));
                // The cast assumes every TYPE_PERIOD item is a PeriodViewEntity.
                PeriodViewEntity usePeriodItem = (PeriodViewEntity) item;
                // The three lists collect date strings for period, fertile and ovulation days over
                // three consecutive cycles. Each add is guarded by contains, so a date that two
                // windows both reach is kept only once.
                List<String> periodDates = new ArrayList<>();
                List<String> fertileDates = new ArrayList<>();
                List<String> ovulationDates = new ArrayList<>();

                // lastPeriodTime is in seconds, as the multiplication by 1000 below shows.
                // periodDays is the number of dates in each period window, and menstruationDays is
                // the step between the window starts.
                long lastPeriodTime = usePeriodItem.getLastPeriodTime();
                int periodDays = usePeriodItem.getPeriodDays();
                Log.e("lcq","当前月经期长度h1===>>>"+periodDays);
                int menstruationDays = usePeriodItem.getMenstruationDays();
                // nowDate is the string checked against every generated date at the end. It must
                // be in the same format as the strings from getSpecifiedDayAfter and
                // getSpecifiedDayBefore, or no date ever matches and the card always shows the
                // safe-period text.
                String nowDate = TimeFormatUtils.timeToDay1();//现在的时间

                // When this check fails, tv_female_value is cleared in this bind.
                holder.setText(R.id.tv_female_value, "");
                // All three values must be positive: the seconds value sets the calendar,
                // periodDays bounds the loops, and menstruationDays is a divisor below.
                if(lastPeriodTime>0 && periodDays>0 && menstruationDays>0){
                    Calendar calendar = Calendar.getInstance();
                    // Seconds are turned into milliseconds for Calendar, which reads them in the
                    // device's default time zone.
                    calendar.setTimeInMillis(lastPeriodTime*1000);
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so one is added. date1 is built as
                    // year-month-day without zero padding, and every offset below counts from it.
                    int month = calendar.get(Calendar.MONTH);
                    month = month+1;
                    int day = calendar.get(Calendar.DATE);
                    String date1 = year + "-" + month + "-" + day;

                    //根据获取的上次经期时间（月经开始时间），来确定生理期。
                    int nowDay = Calendar.getInstance().get(Calendar.DATE);//今天
                    //上次经期时间，然后判断月经周期
                    String nowDate1 = TimeFormatUtils.getCurrentYear()+"-"+TimeFormatUtils.getCurrentMonth()+"-"+nowDay;
                    // The end date is today: the current year, month and day of the month.
                    long dayInterval = TimeFormatUtils.dateDiff(date1,nowDate1);//上次经期时间与现在的时间相差的天数
                    // Integer division by menstruationDays, the cycle length used as the step
                    // below, so it must not be zero; the check above ensures that. E.g. 60 days
                    // over a 28-day cycle gives 2.
                    int menstruationCount = (int) (dayInterval/menstruationDays);//经期个数
                    // m is the index of the cycle that contains today, counted from date1. A
                    // 60-day gap with a 28-day cycle gives m = 2, the cycle that starts 56 days
                    // after date1. While today is still in the first cycle the count is 0, so m is
                    // raised to 1 to keep m - 1 from going negative.
                    int m = menstruationCount;
                    if(m == 0){
                        m = 1;
                    }
                    /*计算经期*/
                    for(int j=0;j<periodDays;j++){
                        String perioDate= TimeFormatUtils.
                                getSpecifiedDayAfter(date1,(m-1)*menstruationDays+j);
                        if(!periodDates.contains(perioDate)){
                            periodDates.add(perioDate);
                        }
                    }
                    // The cycle that contains today, offsets 56 to 60 in the same example.
                    for(int j=0;j<periodDays;j++){
                        String perioDate= TimeFormatUtils.
                                getSpecifiedDayAfter(date1,(m)*menstruationDays+j);
                        if(!periodDates.contains(perioDate)){
                            periodDates.add(perioDate);
                        }
                    }
                    // Next cycle, offsets 84 to 88, so a period just ahead of today is predicted
                    // as well.
                    for(int j=0;j<periodDays;j++){
                        String perioDate= TimeFormatUtils.
                                getSpecifiedDayAfter(date1,(m+1)*menstruationDays+j);
                        if(!periodDates.contains(perioDate)){
                            periodDates.add(perioDate);
                        }
                    }

                    //计算排卵日
                    String OvulationDay1 = TimeFormatUtils.
                            getSpecifiedDayAfter(date1,(m)*menstruationDays);
                    //上个月排卵日
                    String BackOvulationDay1 = TimeFormatUtils.
                            getSpecifiedDayAfter(date1,(m-1)*menstruationDays);
                    //下个月排卵日
                    String FrontOvulationDay1 = TimeFormatUtils.
                            getSpecifiedDayAfter(date1,(m+1)*menstruationDays);
                    // Each ovulation day falls 14 days before the start of a cycle. With m = 2 and
                    // a 28-day cycle, the current, previous and next ovulation days land at
                    // offsets 42, 14 and 70 from date1.
                    String OvulationDay = TimeFormatUtils.
                            getSpecifiedDayBefore(OvulationDay1,14);//本月排卵日
                    String BackOvulationDay = TimeFormatUtils.
                            getSpecifiedDayBefore(BackOvulationDay1,14);//上个月排卵日
                    String FrontOvulationDay = TimeFormatUtils.
                            getSpecifiedDayBefore(FrontOvulationDay1,14);//下个月排卵日
                    if(!ovulationDates.contains(OvulationDay)){
                        ovulationDates.add(OvulationDay);
                    }
                    if(!ovulationDates.contains(BackOvulationDay)){
                        ovulationDates.add(BackOvulationDay);
                    }
                    if(!ovulationDates.contains(FrontOvulationDay)){
                        ovulationDates.add(FrontOvulationDay);
                    }
                    //计算易育期
                    for(int p=0;p<5;p++){
                        // Fertile window around the current ovulation day: the five days before it
                        // (offsets 37 to 41 in the example) come from this loop, and the four days
                        // after it (43 to 46) come from the next loop. The ovulation day itself is
                        // left out.
                        String ovulationWeek = TimeFormatUtils.
                                getSpecifiedDayBefore(OvulationDay,p+1);
                        if(!fertileDates.contains(ovulationWeek)){
                            fertileDates.add(ovulationWeek);
                        }
                    }
                    for(int p=0;p<4;p++){
                        String ovulationWeek = TimeFormatUtils.
                                getSpecifiedDayAfter(OvulationDay,p+1);
                        if(!fertileDates.contains(ovulationWeek)){
                            fertileDates.add(ovulationWeek);
                        }
                    }

                    // The same nine days, around the previous cycle's ovulation day.
                    for(int p=0;p<5;p++){
                        String ovulationWeek1 = TimeFormatUtils.
                                getSpecifiedDayBefore(BackOvulationDay,p+1);
                        if(!fertileDates.contains(ovulationWeek1)){
                            fertileDates.add(ovulationWeek1);
                        }
                    }
                    for(int p=0;p<4;p++){
                        String ovulationWeek1 = TimeFormatUtils.
                                getSpecifiedDayAfter(BackOvulationDay,p+1);
                        if(!fertileDates.contains(ovulationWeek1)){
                            fertileDates.add(ovulationWeek1);
                        }
                    }

                    // The same nine days again, around the next cycle's ovulation day.
                    for(int p=0;p<5;p++){
                        String ovulationWeek1 = TimeFormatUtils.
                                getSpecifiedDayBefore(FrontOvulationDay,p+1);
                        if(!fertileDates.contains(ovulationWeek1)){
                            fertileDates.add(ovulationWeek1);
                        }
                    }
                    for(int p=0;p<4;p++){
                        String ovulationWeek1 = TimeFormatUtils.
                                getSpecifiedDayAfter(FrontOvulationDay,p+1);
                        if(!fertileDates.contains(ovulationWeek1)){
                            fertileDates.add(ovulationWeek1);
                        }
                    }


                    // Three checks run in order, and each later match overwrites the text before
                    // it. A period date gives the predicted-menstruation text and any other day
                    // gives the safe-period text; an ovulation date then replaces that, and a
                    // fertile date replaces it in turn. Because each fertile window leaves out its
                    // own ovulation day, the fertile text can only win on an ovulation date when
                    // the windows of two cycles overlap.
                    if(periodDates.contains(nowDate)){
                        String msg =getContext().getString(R.string.female_predict_menstruation);
                        holder.setText(R.id.tv_female_value, msg);
                    }else{
                        String msg =getContext().getString(R.string.female_security_period);
                        holder.setText(R.id.tv_female_value, msg);
                    }
                    if(ovulationDates.contains(nowDate)){
                        holder.setText(R.id.tv_female_value, getContext().getString(R.string.female_Ovulationday));
                    }

                    if(fertileDates.contains(nowDate)){
                        holder.setText(R.id.tv_female_value, getContext().getString(R.string.female_fertile));
                    }

                }
            }
        }).addItemType(MultiHealthEntity.TYPE_BLOODPRESSURE, new OnMultiItem<MultiHealthEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_health_card, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable MultiHealthEntity item) {
                // Shadow-only bind, as for blood oxygen.
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_data_card),
                        Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10),
                        Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);
            }
        }).addItemType(MultiHealthEntity.TYPE_KCAL, new OnMultiItem<MultiHealthEntity, QuickViewHolder>() {
            @NonNull
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_health_card, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, @Nullable MultiHealthEntity item) {
                // Shadow-only bind, as for blood oxygen.
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_data_card),
                        Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10),
                        Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);
            }
        }).onItemViewType((position, list1) -> list1.get(position).getType());
    }

}
