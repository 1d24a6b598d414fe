/*
 * Callback contract for game events reported per Bluetooth device: game data read, custom data
 * written, and custom data received.
 */
package com.quavovik.electronic.api.game;

import android.bluetooth.BluetoothDevice;

import com.quavovik.electronic.api.packet.GameBaseData;

public interface GameEventListener {

    /**
     * 读取当前状态后的回调
     */
    void onGameDataRead(BluetoothDevice device, GameBaseData data);

    /**
     * 写自定义数据回调
     */
    void onWriteCustomData(BluetoothDevice device, byte[] data);

    /**
     * 收到自定义数据回调
     */
    void onReceiveCustomData(BluetoothDevice device, byte[] data);
}
