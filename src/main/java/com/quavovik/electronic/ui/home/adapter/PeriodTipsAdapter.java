/*
 * Single-item adapter that inflates the tips layout. The bound string is ignored, so the item's
 * content comes entirely from item_period_tips.
 */
package com.quavovik.electronic.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;

public class PeriodTipsAdapter extends BaseSingleItemAdapter<String, QuickViewHolder> {

    private static String TAG = "PeriodTipsAdapter";

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_period_tips,parent);
    }

    /**
     * Nothing is bound here, so changing the item string does not change what is shown.
     */
    @Override
    protected void onBindViewHolder(QuickViewHolder holder, String model) {

    }
}
