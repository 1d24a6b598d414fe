/*
 * Abstraction for reading the BLE MTU and writing bytes to a device characteristic.
 */
package com.quavovik.electronic.api.bluetooth.interfaces;

import java.util.UUID;

public interface IBleOp {
    /**
     * 设备MTU
     */
    int getBleMtu();

    /**
     * 蓝牙写数据
     */
    boolean writeData(String mac, UUID service, UUID character, byte[] data);
}
