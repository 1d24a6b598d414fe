/*
 * Callbacks an app implements to receive health and sports events from a watch.
 * HealthEventCbManager calls every method on the Android main thread, never on the Bluetooth
 * thread that reported the data. For a health record, onHealthDataRead comes first and one typed
 * method follows.
 */
package com.quavovik.electronic.api.health;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.device.health.AirPressure;
import com.jieli.jl_rcsp.model.device.health.Altitude;
import com.jieli.jl_rcsp.model.device.health.ExerciseRecoveryTime;
import com.jieli.jl_rcsp.model.device.health.HealthData;
import com.jieli.jl_rcsp.model.device.health.HeartRate;
import com.jieli.jl_rcsp.model.device.health.MaxOxygenUptake;
import com.jieli.jl_rcsp.model.device.health.OxygenSaturation;
import com.jieli.jl_rcsp.model.device.health.PressureDetection;
import com.jieli.jl_rcsp.model.device.health.SportsSteps;
import com.jieli.jl_rcsp.model.device.health.TrainingLoad;
import com.quavovik.electronic.api.sports.model.RunningRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;

public interface HealthEventListener {

    /**
     * Receives every health record, including types that have no typed method below.
     */
    void onHealthDataRead(BluetoothDevice device, HealthData healthData);

    /**
     * Each typed method gets the record already cast to its subclass, after onHealthDataRead has
     * seen the same object.
     */
    void onReadSportsSteps(BluetoothDevice device, SportsSteps sportsSteps);

    void onReadHeartRate(BluetoothDevice device, HeartRate heartRate);

    void onReadAirPressure(BluetoothDevice device, AirPressure airPressure);

    void onReadAltitude(BluetoothDevice device, Altitude altitude);

    void onReadPressureDetection(BluetoothDevice device, PressureDetection pressureDetection);

    void onReadOxygenSaturation(BluetoothDevice device, OxygenSaturation oxygenSaturation);

    void onReadTrainingLoad(BluetoothDevice device, TrainingLoad trainingLoad);

    void onReadMaxOxygenUptake(BluetoothDevice device, MaxOxygenUptake maxOxygenUptake);

    void onReadExerciseRecoveryTime(BluetoothDevice device, ExerciseRecoveryTime exerciseRecoveryTime);

    /**
     * The only callback with no source device.
     */
    void onReadSportsInfo(SportsInfo sportsInfo);

    /**
     * Receives the int that HealthEventCbManager.onSportsState passes on, under the name type
     * there.
     */
    void onSportsState(BluetoothDevice device, int status);

    void onReadRealTimeSportsData(BluetoothDevice device, RunningRealData runningRealData);
}
