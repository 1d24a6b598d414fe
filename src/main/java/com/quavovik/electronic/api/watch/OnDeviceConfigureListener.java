package com.quavovik.electronic.api.watch;

import android.bluetooth.BluetoothDevice;

/**
 * 手表配置监听器
 */
public interface OnDeviceConfigureListener {
    /**
     * 设备配置更新
     * @param device 蓝牙设备
     */
    void onUpdate(BluetoothDevice device);
}
