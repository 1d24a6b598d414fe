/*
 * Drives a two-layout theme list from one adapter: each entry's type picks either a large
 * selected-theme card (type 0) or a grid cell (type 1), and the lookup sends null entries to the
 * grid cell. Both binders wrap the card root in a ShadowDrawable and then fill title, thumbnail
 * and background from the entry's theme through ImageUtils. Only the card depends on the entry's
 * ready state, and only the grid cell changes its lock, tip and icon views.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.List;

public class ThemeAdapter extends BaseMultiItemAdapter<ThemeItem> {

    public ThemeAdapter(List<ThemeItem> data) {
        super(data);
        // Type 0 is the selected-theme card; its type number must match what getType returns for
        // that entry.
        addItemType(0, new OnMultiItem<ThemeItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.view_theme_selected, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, ThemeItem model) {
                // The shadow is applied before the null check, so a null entry still shows an
                // empty card. Sizes are given in dp and converted to pixels for the device
                // density.
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_overview), Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 19), 0, 0);
                if (model == null) return;

                // The update button can only be pressed once the entry reports isReady; otherwise
                // it is disabled but still shown.
                holder.setEnabled(R.id.btn_update_theme, model.isReady());
                holder.setText(R.id.tv_title, model.getTheme().getThemeName());

                ImageView sv_theme = holder.getView(R.id.sv_theme_selected);
                ImageUtils.setImageViewPet(getContext(), sv_theme, model.getTheme().getThumbnail());
                ImageView sv_theme_bg = holder.getView(R.id.sv_theme_bg);
                ImageUtils.setImageViewPetBg(getContext(), sv_theme_bg, model.getTheme().getBackground());
            }
        });
        // Type 1 is the grid cell layout, which null entries also reach through the type lookup.
        addItemType(1, new OnMultiItem<ThemeItem, QuickViewHolder>() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_theme, parent);
            }

            @Override
            public void onBind(@NonNull QuickViewHolder holder, int position, ThemeItem model) {
                ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_item), Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);
                if (model == null) return;

                ImageView sv_theme = holder.getView(R.id.iv_item_avatar);
                ImageUtils.setImageViewPet(getContext(), sv_theme, model.getTheme().getThumbnail());
                // The name view is hidden, but its text is still set, so the name appears if the
                // view is made visible again.
                holder.setGone(R.id.tv_item_name, true);
                holder.setText(R.id.tv_item_name, model.getTheme().getThemeName());

                holder.setText(R.id.tv_item_tips, model.getTheme().getThemeName());

                ImageView iv_item_bg = holder.getView(R.id.iv_item_bg);
                ImageUtils.setImageViewPetBg(getContext(), iv_item_bg, model.getTheme().getBackground());
                // Whether the theme has a user id decides this branch; a null id also shows the
                // extra icon.
                if (model.getTheme().getUserId() == null) {
                    holder.setGone(R.id.tv_item_icon, false);
                    holder.setGone(R.id.iv_locked_icon, false);
                    holder.setGone(R.id.tv_item_tips, false);
                } else {

                    holder.setGone(R.id.iv_locked_icon, false);
                    holder.setGone(R.id.tv_item_tips, false);
                }
                // These calls run after the branch for every non-null entry, so they set the final
                // state: tips and lock shown, icon hidden.
                holder.setGone(R.id.tv_item_tips, false);
                holder.setGone(R.id.iv_locked_icon, false);
                holder.setGone(R.id.tv_item_icon, true);
            }
        });

        onItemViewType((position, list) -> {
            // A null entry maps to type 1. Its binder then draws only the shadow, since it returns
            // on a null model.
            return list.get(position) == null ? 1 : list.get(position).getType();
        });
    }
}
