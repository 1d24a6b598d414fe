/*
 * Binds each DeviceRecord to a history row: a shadowed card with the device name, address,
 * connection status, battery, firmware line and a gamer-ID button. Status code 2 is the pivot.
 * Only then are the battery level, charging icon and firmware version filled from the record and
 * from the watch manager's DeviceInfo; every other status clears them. Rows are recycled, so each
 * optional field is written in both branches and no value carries over from a previously bound
 * device.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.ui.bean.DeviceRecord;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

public class DeviceHistoryAdapter extends BaseQuickAdapter<DeviceRecord, QuickViewHolder> {

    public DeviceHistoryAdapter() {
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_device_history, parent);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, DeviceRecord item) {
        // The shadow is applied before the null check, so even a null record gets the styled card
        // background; both radii are converted from dp for the current display density.
        ShadowDrawable.setShadowDrawable(holder.getView(R.id.cl_item_container),
                Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 14),
                Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 10),
                0, 0);
        if (item == null) return;
        // A null or empty name falls back to the app name string, so the title line is never
        // blank.
        holder.setText(R.id.tv_device_name, TextUtils.isEmpty(item.getName()) ? getContext().getString(R.string.app_name) : item.getName());
        holder.setText(R.id.tv_device_mac_address, getContext().getString(R.string.mac_address) + item.getAddress());
        ImageView ivDeviceImage = holder.getView(R.id.iv_device_image);
        ivDeviceImage.setImageResource(R.mipmap.ic_watch_sm);

        TextView tvDeviceState = (TextView) holder.getView(R.id.tv_device_connect_status);
        // These defaults cover status 0 and any code other than 1 or 2, all of which show as
        // disconnected in gray.
        int stateResId = R.string.status_disconnect;
        int textColorResId = R.color.gray_9E9E9E;
        /* 连接状态：0：断开连接 1：正在连接 2：已连接 */
        switch (item.getStatus()) {
            case 1:
                stateResId = R.string.status_connecting;
                textColorResId = R.color.text_important_color;
                break;
            case 2:
                stateResId = R.string.status_connected;
                textColorResId = R.color.text_important_color;
                break;
        }
        tvDeviceState.setText(stateResId);
        tvDeviceState.setTextColor(getContext().getResources().getColor(textColorResId));
        tvDeviceState.setVisibility( View.VISIBLE);
        // The action button always reads as remove-history, whatever the connection status.
        holder.setText(R.id.btn_device_reconnect, R.string.remove_history);

        ProgressBar progressBar = holder.getView(R.id.pb_device_battery);

        boolean isConnectedDevice = item.getStatus() == 2;
        // Any device that is not connected has its image dimmed to 40% opacity.
        ivDeviceImage.setAlpha(isConnectedDevice ? 1.0f : 0.4f);
        if (isConnectedDevice) {
            // The bar takes only the low seven bits of the battery value. Values 0 to 127 pass
            // unchanged (80 stays 80) and 128 becomes 0, while the percentage text below shows the
            // full value.
            progressBar.setProgress(item.getBattery() & 0x7F);
            // setGone with false makes the charging icon visible; it is hidden again whenever the
            // device is not charging.
            if (item.isCharging()) {
                holder.setGone(R.id.iv_battery, false);
            } else {
                holder.setGone(R.id.iv_battery, true);
            }
            holder.setText(R.id.iv_battery_value, item.getBattery() + "%");
            // The firmware text is written only when the watch manager returns info for this
            // device. Otherwise this row is cleared.
            DeviceInfo deviceInfo = TmApiManager.getInstance().getWatchManager().getDeviceInfo(item.getConnectedDevice());
            if (deviceInfo != null) {
                holder.setText(R.id.tv_device_app_version, getContext().getString(R.string.firmware_version) + deviceInfo.getVersionName());
            } else {
                holder.setText(R.id.tv_device_app_version, "");
            }
        } else {
            progressBar.setProgress(0);
            holder.setGone(R.id.iv_battery, true);
            holder.setText(R.id.iv_battery_value, "");
            holder.setText(R.id.tv_device_app_version, "");
        }

        // An empty gamer ID leaves the button enabled with a bind prompt. Once an ID is set, the
        // button is disabled and labelled as bound, so it cannot be pressed again.
        if (TextUtils.isEmpty(item.getGamerId())) {
            holder.setText(R.id.btn_gamer_add, "绑定游戏ID");
            holder.setEnabled(R.id.btn_gamer_add, true);
        } else {
            holder.setText(R.id.btn_gamer_add,"已绑定游戏ID");
            holder.setEnabled(R.id.btn_gamer_add, false);
        }
    }

}
