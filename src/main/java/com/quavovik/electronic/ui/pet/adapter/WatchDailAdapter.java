/*
 * Shows one Illustrated entry as a watch dial card with an image and a use button. A null model
 * hides both views. Otherwise the flags set whether the button can be pressed and how opaque it
 * is.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.Illustrated;
import com.quavovik.electronic.utils.ImageUtils;

public class WatchDailAdapter extends BaseSingleItemAdapter<Illustrated, QuickViewHolder> {

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_watch_dial, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, Illustrated model) {
        if (model != null) {
            // Reset to visible because a reused holder may still have these views gone from an
            // earlier null bind.
            holder.setVisible(R.id.iv_item_watch_img, true);
            holder.setVisible(R.id.btn_watch_use, true);
            ImageView img_watch = holder.getView(R.id.iv_item_watch_img);
            ImageUtils.setImageViewWatch(getContext(), img_watch, model.getThumbnailUrl());
 
            // A positive free flag always enables the button at full opacity, whatever the enabled
            // flag says.
            if (model.getFreeFlag() > 0) {
                holder.setEnabled(R.id.btn_watch_use, true);
                holder.getView(R.id.btn_watch_use).setAlpha(1f);
                holder.setText(R.id.btn_watch_use, R.string.change_watch);
            } else {

                // For an entry that is not free, the enabled flag sets alpha and enabled together.
                // For example, enabledFlag 0 gives alpha 0.4 and a disabled button, while 1 gives
                // alpha 1 and an enabled one. The label is change_watch in every case.
                holder.getView(R.id.btn_watch_use).setAlpha(model.getEnabledFlag() > 0 ? 1f : 0.4f);

                holder.setEnabled(R.id.btn_watch_use, model.getEnabledFlag() > 0);
                if (model.getEnabledFlag() > 0) {
                    holder.setText(R.id.btn_watch_use, R.string.change_watch);
                } else {
                    holder.setText(R.id.btn_watch_use, R.string.change_watch);
                }
            }
        } else {
            // Gone rather than invisible, so the card takes no space for the image or the button.
            holder.setGone(R.id.iv_item_watch_img, true);
            holder.setGone(R.id.btn_watch_use, true);
        }
    }
}
