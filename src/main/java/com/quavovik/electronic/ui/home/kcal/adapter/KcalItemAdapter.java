package com.quavovik.electronic.ui.home.kcal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

/**
 * Binds KcalItem rows into item_kcal_analysis. A zero value shows the EMPTY placeholder in place
 * of the number.
 */
public class KcalItemAdapter extends BaseQuickAdapter<KcalItem, QuickViewHolder> {

    private final String EMPTY = "- -";

    public KcalItemAdapter() {

    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, KcalItem item) {
        holder.setText(R.id.tv_analysis_title, item.getName());
        // Type 1 rows keep only the title and arrow, hiding the max and average rows, the icon and
        // the divider. Other types show those and hide only the arrow. Each is set either way,
        // as a recycled row keeps what it last showed.
        boolean linkRow = item.getType() == 1;
        holder.setGone(R.id.rl_max_row, linkRow);
        holder.setGone(R.id.rl_average_row, linkRow);
        holder.setGone(R.id.iv_analysis_icon, linkRow);
        holder.setGone(R.id.v_line_01, linkRow);
        holder.setGone(R.id.iv_analysis_arrow, !linkRow);
        // A resource id of zero or below falls back to the default kcal drawable.
        if (item.getResId() > 0) {
            holder.setImageResource(R.id.iv_analysis_icon, item.getResId());
        } else {
            holder.setImageResource(R.id.iv_analysis_icon, R.drawable.ic_health_kcal);
        }
        holder.setText(R.id.tv_average_value, item.getAverageKcal() == 0 ? EMPTY : Integer.toString(item.getAverageKcal()));
        holder.setText(R.id.tv_max_value, item.getKcal() == 0 ? EMPTY : Integer.toString(item.getKcal()));

        // A zero average hides its whole row, so the placeholder set above is not visible there.
        if (item.getAverageKcal() == 0) {
            holder.setGone(R.id.rl_average_row, true);
        }
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_kcal_analysis, parent);
    }
}
