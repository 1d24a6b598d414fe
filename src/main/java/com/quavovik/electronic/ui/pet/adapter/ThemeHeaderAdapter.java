/*
 * Shows a single ThemeAdapterItem as the selected-theme header card, using the same
 * view_theme_selected layout as type 0 in ThemeAdapter. It sets the card shadow and loads the
 * thumbnail and background images. There is no title and no update button state.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

public class ThemeHeaderAdapter extends BaseSingleItemAdapter<ThemeAdapterItem, QuickViewHolder> {
    private static String TAG = "ThemeHeaderAdapter";

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.view_theme_selected, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, ThemeAdapterItem model) {
        // The shadow goes on before the null check, so an empty header still shows the card with
        // its 19 dp shadow size.
        ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_overview), Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 19), 0, 0);
        if (model == null) return;
        ImageView sv_theme = holder.getView(R.id.sv_theme_selected);
        ImageUtils.setImageViewPet(getContext(), sv_theme, model.getThumbnail());

        ImageView sv_theme_bg = holder.getView(R.id.sv_theme_bg);
        // The background URL is loaded through setImageViewPet, the same loader used for the
        // thumbnail.
        ImageUtils.setImageViewPet(getContext(), sv_theme_bg, model.getBackground());
    }
}
