package com.quavovik.electronic.ui.home.heartrate.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists manually added records (as HeartRateViewModel.save and WeightViewModel.save store them):
 * the record time and the value written into every slot of its data, read at the first slot, with
 * its unit.
 */
public class HeartRateAdapter extends BaseQuickAdapter<HealthEntity, QuickViewHolder> {
    /** Index of the first value in a record's data, after its header. */
    private static final int FIRST_VALUE = 15;

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, HealthEntity item) {
        holder.setText(R.id.tv_heart_rate_time,
                TimeFormatUtils.dateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getTime())));
        byte[] data = item.getData();
        int value = data != null && data.length > FIRST_VALUE ? data[FIRST_VALUE] & 0xFF : 0;
        holder.setText(R.id.tv_heart_rate_number, Integer.toString(value));
        // WeightListFragment lists weighings (type 0xFF) with it too
        holder.setText(R.id.tv_heart_rate_unit, item.getType() == (byte) 0xFF ? R.string.unit_kg : R.string.heart_rate_unit);
    }

    /** Shows the records added by hand (data source 1) of the list, the latest first. */
    public void submitAdded(List<HealthEntity> records) {
        List<HealthEntity> added = new ArrayList<>();
        for (HealthEntity record : records) {
            if (record.getDataSource() == 1) added.add(0, record);
        }
        submitList(added);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_heart_rate, parent);
    }
}
