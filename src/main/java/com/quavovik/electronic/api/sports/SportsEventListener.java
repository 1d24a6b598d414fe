/*
 * Callback contract for sports events; SportsEventCbManager invokes each method on the main
 * thread.
 */
package com.quavovik.electronic.api.sports;

import android.bluetooth.BluetoothDevice;

import com.quavovik.electronic.api.sports.model.RunningRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;

public interface SportsEventListener {

    void onReadSportsInfo(SportsInfo sportsInfo);

    void onSportsState(BluetoothDevice device, int state);

    void onReadRealTimeSportsData(BluetoothDevice device, RunningRealData data);
}
