// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.interfaces.rcsp;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.device.health.HealthData;

/** Events the watch pushes: health readings and the workout state (0 stopped, 1 started, 2 paused, 3 resumed). */
public abstract class OnRcspEventListener {
    public void onHealthDataChange(BluetoothDevice device, HealthData data) {
    }

    public void onSportsState(BluetoothDevice device, int state) {
    }
}
