/*
 * Fills each row of a list with one AnalysisEntity: onCreateViewHolder inflates
 * item_movement_analysis for every row, and onBindViewHolder copies the entity's two groups of
 * value, description and unit into that row's views.
 */
package com.quavovik.electronic.ui.home.weight.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

public class AnalysisAdapter extends BaseQuickAdapter<AnalysisEntity, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, AnalysisEntity entity) {
        // The first group goes to the tv_all_step_* views and the second to the tv_average_step_*
        // views, with each setText pairing one getter with one view id.
        holder.setText(R.id.tv_all_step_value,entity.getFirstAnalysisValue());
        holder.setText(R.id.tv_all_step_describe,entity.getFirstAnalysisDescribe());
        holder.setText(R.id.tv_all_step_unit,entity.getFirstAnalysisUnit());
        holder.setText(R.id.tv_average_step_value,entity.getSecondAnalysisValue());
        holder.setText(R.id.tv_average_step_describe,entity.getSecondAnalysisDescribe());
        holder.setText(R.id.tv_average_step_unit,entity.getSecondAnalysisUnit());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_movement_analysis,parent);
    }
}
