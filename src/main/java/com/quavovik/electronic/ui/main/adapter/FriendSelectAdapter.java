/*
 * Binds Friend entries into item_friend_dialog rows for a selection list: the avatar comes from
 * its URL, the nickname and steps are set as text, and a checked or unchecked icon is taken from
 * the friend's isChecked flag.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.bean.Friend;
import com.quavovik.electronic.utils.ImageUtils;

public class FriendSelectAdapter  extends BaseQuickAdapter<Friend, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, Friend friend) {
        if (friend == null) return;
        //头像
        ImageView ivAvatar = holder.getView(R.id.iv_item_avatar);
        // Unlike FriendAdapter, the nickname below is set as is, with no fallback for an empty
        // name. The right icon only reflects isChecked when the row is bound, so toggling a friend
        // needs that item notified as changed before it redraws.
        ImageUtils.setImageViewAvatar(getContext(), ivAvatar, friend.getAvatarUrl());
        //昵称
        holder.setText(R.id.tv_item_name, friend.getNickName());
        //运动量/状态文字
        holder.setText(R.id.tv_item_tips, friend.getStep() + getContext().getString(R.string.step));
        //右侧图标：选中状态
        if (friend.isChecked())
            holder.setImageResource(R.id.iv_item_icon, R.mipmap.ic_checked);
        else
            holder.setImageResource(R.id.iv_item_icon, R.mipmap.ic_unchecked);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_friend_dialog, parent);
    }
}
