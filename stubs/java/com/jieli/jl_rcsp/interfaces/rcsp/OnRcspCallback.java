// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.interfaces.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.base.CommandBase;

/** RCSP link events: status 1 connected, 0 disconnected; commands the device sends on its own. */
public abstract class OnRcspCallback {
    public void onRcspInit(BluetoothDevice device, boolean isInit) {
    }

    public void onConnectStateChange(BluetoothDevice device, int status) {
    }

    public void onRcspCommand(BluetoothDevice device, CommandBase command) {
    }
}
