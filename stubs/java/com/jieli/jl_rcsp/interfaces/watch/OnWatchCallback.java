// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.interfaces.watch;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;

/** Watch events: the watch system ready (0) or not, its current face, upgrade needs. */
public abstract class OnWatchCallback extends OnRcspCallback {
    public void onWatchSystemInit(int code) {
    }

    public void onResourceUpdateUnfinished(BluetoothDevice device) {
    }

    public void onMandatoryUpgrade(BluetoothDevice device) {
    }

    public void onCurrentWatchInfo(BluetoothDevice device, String fatFilePath) {
    }

    public void onWatchSystemException(BluetoothDevice device, int code) {
    }
}
