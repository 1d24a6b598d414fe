/*
 * Binds ThemeAdapterItem entries into the item_theme grid cell. Each cell gets a shadowed card, a
 * thumbnail and a background image. Its name, lock icon and tips text are all hidden.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

public class ThemeGridAdapter extends BaseQuickAdapter<ThemeAdapterItem, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, ThemeAdapterItem item) {
        // The shadow is set before the null check, so a null entry still renders as an empty card
        // with a 9 dp shadow size.
        ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_item), Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 9), 0, 0);
        if (item == null) return;
        ImageView sv_theme = holder.getView(R.id.iv_item_avatar);
        ImageUtils.setImageViewPet(getContext(), sv_theme, item.getThumbnail());
        // The name view is gone, but its text is still filled in.
        holder.setGone(R.id.tv_item_name, true);
        holder.setText(R.id.tv_item_name, item.getThemeName());
        // The selected flag is only logged; nothing in this binder changes the cell's look based
        // on it.
        Log.i("ThemeGridAdapter", "selected=" + item.getSelected());
        ImageView iv_item_bg = holder.getView(R.id.iv_item_bg);
        ImageUtils.setImageViewPetBg(getContext(), iv_item_bg, item.getBackground());
        // Unlike the type 1 cell in ThemeAdapter, this cell always hides the lock icon and tip
        // text.
        holder.setGone(R.id.iv_locked_icon, true);
        holder.setGone(R.id.tv_item_tips, true);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_theme, parent);
    }
}
