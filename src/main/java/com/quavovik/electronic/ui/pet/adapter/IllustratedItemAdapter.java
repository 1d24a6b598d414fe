/*
 * Binds UserIllustratedItem entries into item_illustrated rows, showing each item's thumbnail
 * through ImageUtils.setImageViewPet and its file name as the label.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.UserIllustratedItem;
import com.quavovik.electronic.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

public class IllustratedItemAdapter extends BaseQuickAdapter<UserIllustratedItem, QuickViewHolder> {

    private static String TAG = "IllustratedItemAdapter";
    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_illustrated,parent);
    }

    /**
     * Both the image and the label are set on every bind, so a recycled row never keeps the
     * previous item's content.
     */
    @Override
    protected void onBindViewHolder(@NotNull QuickViewHolder holder, int poisiton,@Nullable UserIllustratedItem data) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_illustrated_img);
        // The thumbnail goes through the same pet image loader that IllustratedBannerAdapter uses.
        ImageUtils.setImageViewPet(getContext(),imageView,data.getThumbnail());

        holder.setText(R.id.tv_illustrated_name,data.getFileName());
    }
}
