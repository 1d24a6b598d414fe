/*
 * Binds UserPetLevel entries into item_badge rows, setting each row's level name and image; a row
 * is treated as owned only when getUserId() is present and greater than zero, and any other value,
 * null included, takes the locked path.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.UserPetLevel;
import com.quavovik.electronic.utils.ImageUtils;

public class CardBadgeAdapter extends BaseQuickAdapter<UserPetLevel, QuickViewHolder>   {

    @Override
    protected void onBindViewHolder(final QuickViewHolder holder, int poisiton, final UserPetLevel data) {
        if(data == null) {
            return;
        }
        holder.setText(R.id.tv_item_badge_name,data.getLevelName());
        ImageView badgeView = (ImageView)holder.getView(R.id.iv_badge_img);
        ImageUtils.setImageViewPetLevel(getContext(),badgeView,data.getLevelImage());
        if(data.getUserId() != null && data.getUserId() > 0) {
            holder.setGone(R.id.iv_item_locked,true);
            // Clearing the filter is needed because rows are recycled: a view that last showed a
            // locked badge would otherwise keep its gray filter when reused for an owned one.
            badgeView.clearColorFilter();
        }else {
            // 未获得的徽章显示锁并置灰
            holder.setGone(R.id.iv_item_locked,false);
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every pixel to its luminance, so the badge image keeps its shape
            // but loses all color.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            badgeView.setColorFilter(filter);
        }
    }


    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_badge,parent);
    }
}
