package com.quavovik.electronic.history;

import android.content.Context;

import com.quavovik.electronic.api.bluetooth.BluetoothHelper;

/**
 * The record of watches connected before is kept by the Bluetooth layer. init runs at start, after
 * TmApiManager.init, and fails early if that layer is not ready.
 */
public class HistoryRecordManager {

    public static void init(Context context) {
        BluetoothHelper.getInstance();
    }
}
