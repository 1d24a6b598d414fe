/*
 * Lists ScanDevice entries, each row showing the Bluetooth device's name, address and a connection
 * label. Connection changes come in through updateScanDeviceConnectStatus, which finds the row by
 * address, stores the state on the item and redraws only that row.
 */
package com.quavovik.electronic.ui.device.adapter;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.bean.ScanDevice;

/**
 * Rows of the devices found by a scan: name, address and connection state.
 */
public class ScanDeviceAdapter extends BaseQuickAdapter<ScanDevice, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_device_scan, parent);
    }

    /**
     * BluetoothDevice.getName needs the Bluetooth connect permission on newer Android; the lint
     * check is suppressed here.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ScanDevice item) {
        // A row whose item or device is null keeps whatever its recycled view showed.
        if (item == null || item.getDevice() == null) return;
        BluetoothDevice device = item.getDevice();
        String name = device.getName();
        // A device without a name shows its address in both lines.
        holder.setText(R.id.tv_item_scan_device_name, TextUtils.isEmpty(name) ? device.getAddress() : name);
        holder.setText(R.id.tv_item_scan_device_mac, device.getAddress());
        holder.setImageResource(R.id.iv_item_scan_device_product_image, R.mipmap.ic_watch_sm);
        int status = item.getConnectStatus();
        String statusText;
        // Connected and connecting each have their own label; any other state, such as
        // disconnected or disconnecting, shows the connect label.
        if (status == BluetoothProfile.STATE_CONNECTED) {
            statusText = getContext().getString(R.string.dev_connect_success);
        } else if (status == BluetoothProfile.STATE_CONNECTING) {
            statusText = getContext().getString(R.string.dev_connecting);
        } else {
            statusText = getContext().getString(R.string.connect);
        }
        holder.setText(R.id.tv_item_scan_device_connect_status, statusText);
        // The label is selected only while connected, so the layout can style that state.
        holder.setSelected(R.id.tv_item_scan_device_connect_status, status == BluetoothProfile.STATE_CONNECTED);
    }

    /**
     * Sets the state of the row showing this device (matched by address) and redraws it.
     */
    public void updateScanDeviceConnectStatus(BluetoothDevice device, int status) {
        if (device == null) return;
        // Only the first row with a matching address is updated; when none matches, nothing
        // changes.
        for (int i = 0; i < getItems().size(); i++) {
            ScanDevice item = getItems().get(i);
            if (item.getDevice() != null && TextUtils.equals(item.getDevice().getAddress(), device.getAddress())) {
                item.setConnectStatus(status);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
