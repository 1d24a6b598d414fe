/*
 * Binds FriendItem rows into item_friend_sorted: an optional letter heading driven by the item's
 * letter and show flag, then the friend's nickname, step target and avatar.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.utils.ImageUtils;

import org.jetbrains.annotations.NotNull;

public class FriendItemAdapter extends BaseQuickAdapter<FriendItem, QuickViewHolder>   {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_friend_sorted,parent);
    }

    @Override
    protected void onBindViewHolder(@NotNull QuickViewHolder holder,int poisiton , @Nullable FriendItem data) {
        if(data == null) {
            return;
        }
        // Both branches set visibility because rows are recycled; hiding the heading when the flag
        // is false keeps a reused view from showing a stale letter.
        if(data.isShow()) {
            holder.setGone(R.id.ll_sorted_letter,false);
            holder.setText(R.id.tv_letter,data.getLetter());
        }else {
            holder.setGone(R.id.ll_sorted_letter,true);
        }

        // With no Friend attached, only the heading is updated, and the name, step and avatar
        // views are left as they were bound before.
        if(data.getItem() != null) {
            // TextUtils.isEmpty treats null and "" alike, so both get the fixed placeholder name.
            if(!TextUtils.isEmpty(data.getItem().getNickName())) {
                holder.setText(R.id.tv_name, data.getItem().getNickName());
            }else {
                holder.setText(R.id.tv_name, "未绑定游戏ID");
            }
            holder.setText(R.id.tv_step,Integer.toString(data.getItem().getTargetStep())+getContext().getString(R.string.step));

            ImageView imageView = (ImageView) holder.getView(R.id.iv_avatar);
            ImageUtils.setImageViewAvatar(getContext(),imageView,data.getItem().getAvatar());
        }

    }


}
