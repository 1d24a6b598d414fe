/*
 * Binds Friend entries into item_friend rows: the avatar and level icon are loaded through
 * ImageUtils from the friend's URLs, and the name and step count are set as text.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.bean.Friend;
import com.quavovik.electronic.utils.ImageUtils;

public class FriendAdapter extends BaseQuickAdapter<Friend, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, Friend friend) {
        // A null friend returns early, leaving the recycled row with whatever it showed before.
        if (friend == null) return;
        //头像
        ImageView ivAvatar = holder.getView(R.id.iv_item_avatar);
        // Below, a null or empty nickname shows a not-bound-game-ID label instead. The step value
        // is concatenated directly in front of the localized step string, with no separator added.
        ImageUtils.setImageViewAvatar(getContext(), ivAvatar, friend.getAvatarUrl());
        //昵称
        if (!TextUtils.isEmpty(friend.getNickName()))
            holder.setText(R.id.tv_item_name, friend.getNickName());
        else
            holder.setText(R.id.tv_item_name, "未绑定游戏ID");
        //运动量/状态文字
        holder.setText(R.id.tv_item_tips, friend.getStep() + getContext().getString(R.string.step));
        //右侧图标：游戏等级
        ImageView ivIcon = holder.getView(R.id.iv_item_icon);
        // The level icon is loaded from the friend's level URL through ImageUtils, just as the
        // avatar is.
        ImageUtils.setImageViewPetLevel(getContext(), ivIcon, friend.getLevelUrl());
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_friend, parent);
    }
}
