/*
 * Binds a single HeaderItem into the view_home_overview3 header: a RotatingView gets the target
 * and current steps, and distance and kcal go to text fields.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.widget.RotatingView;

public class HeaderAdapter extends BaseSingleItemAdapter<HeaderItem, QuickViewHolder>{

    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.view_home_overview3, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, HeaderItem item) {
        RotatingView rotatingView = holder.findView(R.id.rv_steps);
        // Without an item, the ring is set to a target of 3000 and 0 steps, and the distance and
        // kcal texts keep whatever they already held.
        if (item == null) {
            rotatingView.setValue(3000, 0);
            return;
        }
        rotatingView.setValue(item.getTargetSteps(), item.getSteps());
        // Two decimals in the default locale, so 1.234 shows as 1.23, or as 1,23 where a comma is
        // the decimal separator.
        holder.setText(R.id.tv_distance_value, String.format("%.2f", item.getDistance()));
        holder.setText(R.id.tv_heat_quantity_value, item.getKcal()+ getContext().getString(R.string.kcal));
    }
}
