/*
 * Builds a health dashboard grid from GridItem objects with a multi-type adapter. The constructor
 * registers one binder per GridItem type constant, all inflating the same view_grid layout. It
 * then maps each position to its type through GridItem.getItemType. At bind time, the binder for
 * that type sets a fixed icon and title and copies the item's tips text; only the steps binder
 * also reads the item's value.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

import java.util.List;

public class GridAdapter extends BaseMultiItemAdapter<GridItem> {

    public GridAdapter(List<GridItem> list) {
        // The list passed in becomes the adapter's data; only the eight type constants registered
        // below have a binder.
        super(list);

        // Each addItemType call returns the adapter, which lets the registrations chain. The final
        // onItemViewType link reads getItemType of the item at the requested position, so the view
        // type number equals the GridItem constant.
        addItemType(GridItem.ITEM_TYPE_STEPS, new OnMultiItem<GridItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Every type inflates view_grid, but RecyclerView keeps a separate recycle pool
                // per view type, so holders are not reused across cards of different types.
                return new QuickViewHolder(R.layout.view_grid, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, GridItem gridItem) {
                holder.setImageResource(R.id.iv_grid_icon, R.drawable.ic_health_movement_record);
                // The title shows the step count only when it is positive. A value of 5000 yields
                // 5000 followed by the step string, while 0 or a negative value shows the
                // today-step label.
                if (gridItem.getValue() > 0) {
                    holder.setText(R.id.tv_grid_title, gridItem.getValue() + holder.itemView.getContext().getString(R.string.step));
                } else {
                    holder.setText(R.id.tv_grid_title, R.string.today_step);
                }

                // Tips read no data, the GridItem default, until setTips has been called for this
                // item.
                holder.setText(R.id.tv_grid_tips, gridItem.getTips());
            }
        }).addItemType(GridItem.ITEM_TYPE_SLEEP, new OnMultiItem<GridItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_grid, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, GridItem gridItem) {
                // The sleep card ignores the item's value; its title is always the sleep label.
                holder.setImageResource(R.id.iv_grid_icon, R.drawable.ic_health_sleep);
                holder.setText(R.id.tv_grid_title, R.string.sleep);
                holder.setText(R.id.tv_grid_tips, gridItem.getTips());
            }
        }).addItemType(GridItem.ITEM_TYPE_HEARTRATE, new OnMultiItem<GridItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_grid, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, GridItem gridItem) {
                // Heart rate follows the same pattern: a fixed icon and title, with the tips text
                // taken from the item.
                holder.setImageResource(R.id.iv_grid_icon, R.drawable.ic_health_heart_rate);
                holder.setText(R.id.tv_grid_title, R.string.heart_rate);
                holder.setText(R.id.tv_grid_tips, gridItem.getTips());
            }
        }).addItemType(GridItem.ITEM_TYPE_BLOODOCYGEN, new OnMultiItem<GridItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_grid, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, GridItem gridItem) {
                // For the blood oxygen card, only the tips text varies between binds.
                holder.setImageResource(R.id.iv_grid_icon, R.drawable.ic_health_blood_oxygen);
                holder.setText(R.id.tv_grid_title, R.string.blood_oxygen_sensor);
                holder.setText(R.id.tv_grid_tips, gridItem.getTips());
            }
        }).addItemType(GridItem.ITEM_TYPE_WEIGTH, new OnMultiItem<GridItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_grid, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, GridItem gridItem) {
                // The weight title stays fixed, so any measured weight has to be placed in tips to
                // be seen.
                holder.setImageResource(R.id.iv_grid_icon, R.drawable.ic_health_weight);
                holder.setText(R.id.tv_grid_title, R.string.weight);
                holder.setText(R.id.tv_grid_tips, gridItem.getTips());
            }
        }).addItemType(GridItem.ITEM_TYPE_PERIOD, new OnMultiItem<GridItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_grid, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, GridItem gridItem) {
                // The period card binds like the others, with its icon and title chosen by type
                // alone.
                holder.setImageResource(R.id.iv_grid_icon, R.drawable.ic_health_period);
                holder.setText(R.id.tv_grid_title, R.string.period);
                holder.setText(R.id.tv_grid_tips, gridItem.getTips());
            }
        }).addItemType(GridItem.ITEM_TYPE_BLOODPRESSURE, new OnMultiItem<GridItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_grid, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, GridItem gridItem) {
                // The blood pressure card does not read value, only tips.
                holder.setImageResource(R.id.iv_grid_icon, R.drawable.ic_health_pressure);
                holder.setText(R.id.tv_grid_title, R.string.pressure);
                holder.setText(R.id.tv_grid_tips, gridItem.getTips());
            }
        }).addItemType(GridItem.ITEM_TYPE_KCAL, new OnMultiItem<GridItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_grid, parent);
            }

            @Override
            public void onBind(QuickViewHolder holder, int position, GridItem gridItem) {
                // The kcal card shows only the kcal label as its title; a calorie figure appears
                // only if it is part of the tips text.
                holder.setImageResource(R.id.iv_grid_icon, R.drawable.ic_health_kcal);
                holder.setText(R.id.tv_grid_title, R.string.kcal);
                holder.setText(R.id.tv_grid_tips, gridItem.getTips());
            }
        }).onItemViewType((position, gridItems) -> gridItems.get(position).getItemType());

    }
}
