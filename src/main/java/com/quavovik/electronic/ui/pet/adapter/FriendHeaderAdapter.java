/*
 * Fills the view_mine_overview card for one User: a background from ShadowDrawable, then name,
 * avatar, step target, level icon and a QR code 230dp square. With a null user, only the
 * background and a QR code of the app name are drawn before returning.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseSingleItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.QRCodeUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

import org.jetbrains.annotations.NotNull;

/**
 * 好友头部
 */

public class FriendHeaderAdapter extends BaseSingleItemAdapter<User, QuickViewHolder> {

    private static String TAG = "FriendHeaderAdapter";

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.view_mine_overview,parent);
    }

    @Override
    protected void onBindViewHolder(@NotNull QuickViewHolder holder, @Nullable User data) {
        View rootView = holder.getView(R.id.rl_mine_container);
        // The background is set again on every bind, with its sizes converted from dp to pixels
        // for the current screen density.
        ShadowDrawable.setShadowDrawable(rootView, Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 10), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 19), 0, 0);
        ImageView mineQRCode = (ImageView)holder.getView(R.id.iv_mine_qrcode);
        if(data == null) {
            try {
                Bitmap bitmap = QRCodeUtils.createQRCode(getContext().getString(R.string.app_name), DisplayUtils.dip2px(getContext(),230), DisplayUtils.dip2px(getContext(), 230));
                mineQRCode.setImageBitmap(bitmap);
            }catch (Exception e){

            }
            return;
        }
        holder.setText(R.id.tv_mine_name, data.getNickName());
        ImageView mineImage = (ImageView) holder.getView(R.id.iv_mine_avatar);
        // The step text is the target step followed by the R.string.step text; for example, a
        // target of 8000 becomes "8000" followed by that string.
        holder.setText(R.id.tv_mine_step,Integer.toString(data.getTargetStep())+getContext().getString(R.string.step));
        ImageUtils.setImageViewAvatar(getContext(),mineImage,data.getAvatar());
        ImageView levelIcon = (ImageView)holder.getView(R.id.tv_mine_level_icon);
        // The level icon is loaded only when a level image is set; a null or empty value skips the
        // load.
        if(!TextUtils.isEmpty(data.getLevelImage())) {
            ImageUtils.setImageViewPetLevel(getContext(),levelIcon,data.getLevelImage());
        }

        // The MAC address and user id are concatenated in as they are, so a null value appears as
        // the text null inside the quotes.
        try {
            // 二维码内容："AF=" 后接用户信息 JSON
            String content = "AF={\"k1\":2,\"k2\":\"" + data.getMacAddress() + "\",\"k3\":\""
                    + data.getUserId() + "\",\"k4\":\"\",\"k5\":\"\"}";
            Bitmap bitmap = QRCodeUtils.createQRCode(content, DisplayUtils.dip2px(getContext(),230), DisplayUtils.dip2px(getContext(), 230));
            Log.i(TAG, "qrcode"+data.getUserId());
            mineQRCode.setImageBitmap(bitmap);
        }catch (Exception e) {
            // A failed encode only logs the user id and the message, and the QR image view keeps
            // whatever bitmap it already had.
            Log.i(TAG, "qrcode err"+data.getUserId()+e.getMessage());
        }
    }

}
