/*
 * Binds each SportsRecordAndLocation's SportEntity into an item_sports_record row. The row shows
 * start date, a type label, distance in the user's unit, duration, pace, kcal and an outdoor or
 * indoor icon. The unit converter is chosen on every bind from BaseUnitConverter.getType(), so a
 * unit change shows once rows are rebound.
 */
package com.quavovik.electronic.ui.sports.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.entity.SportEntity;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.util.FormatUtil;
import com.quavovik.electronic.unit.BaseUnitConverter;
import com.quavovik.electronic.unit.Converter;
import com.quavovik.electronic.unit.KMUnitConverter;

public class SportsRecordAdapter extends BaseQuickAdapter<SportsRecordAndLocation, QuickViewHolder> {
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_sports_record, viewGroup);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, SportsRecordAndLocation sportsRecordAndLocation) {
        int UnitType = BaseUnitConverter.getType();
        Converter converter = new KMUnitConverter(getContext()).getConverter(UnitType);
        SportEntity info = sportsRecordAndLocation.getSportRecord();
        // Clamps high types to 2 so the three-entry label array stays in range: type 5 shows the
        // indoor label.
        int type = Math.min(info.getType(), 2);

        quickViewHolder.setText(R.id.tv_sport_record_date, CustomTimeFormatUtil.dateFormat("yyyy/MM/dd\t\tHH:mm").format(info.getStartTime()));
        quickViewHolder.setText(R.id.tv_sport_record_type, new int[]{R.string.sport_other, R.string.outdoor, R.string.indoor}[type]);
        // getDistance() is divided by 1000 before the converter scales it to the chosen unit.
        quickViewHolder.setText(R.id.tv_sport_record_distance, CalendarUtil.formatString("%.2f",converter.value(info.getDistance()/1000f)));
        quickViewHolder.setText(R.id.tv_sport_record_distance_unit, converter.unit());
        quickViewHolder.setText(R.id.tv_sport_record_take_time, CalendarUtil.formatSeconds(info.getDuration()));
        // Pace is duration per 1000 distance units, independent of the display unit. For example,
        // duration 1800 over distance 5000 gives 1800 / 5 = 360. A distance of zero or less yields
        // 0 instead of dividing by zero.
        quickViewHolder.setText(R.id.tv_sport_record_pace, FormatUtil.paceFormat(info.getDistance()<=0 ? 0 : (long)(info.getDuration() * 1.0 / (info.getDistance() / 1000.0))));
        quickViewHolder.setText(R.id.tv_sport_record_kcal, CalendarUtil.formatString("%d", info.getKcal()));
        // Only type 1 gets the outdoor icon. Every other type, including 0, gets the indoor one.
        quickViewHolder.setImageResource(R.id.iv_sports_record_map, info.getType() == 1 ? R.drawable.record_icon_outdoor_nol : R.drawable.record_icon_indoor_nol);
    }
}
