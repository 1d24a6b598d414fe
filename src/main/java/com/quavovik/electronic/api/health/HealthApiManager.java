/*
 * Bridges health data pushed by the watch to app listeners, and lets the app ask the watch for
 * health data. A single instance is built by init and registers one RCSP event listener on the
 * shared WatchManager. Each incoming HealthData record goes first to the generic callback and
 * then, by its type code, to one typed callback on HealthEventCbManager. That manager posts both
 * callbacks to the main thread. getInstance must not be called before init.
 */
package com.quavovik.electronic.api.health;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.HealthDataQuery;
import com.jieli.jl_rcsp.model.base.BaseError;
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
import com.jieli.jl_rcsp.util.RcspUtil;
import com.quavovik.electronic.api.sports.model.SportsInfo;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.watch.WatchManager;

import java.util.Objects;

public class HealthApiManager {
    private static String TAG = "HealthApiManager";
    private static HealthApiManager sInstance;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on whatever thread WatchManager delivers events on; the callbacks only reach listeners
     * through the handler HealthEventCbManager posts to.
     */
    private final OnRcspEventListener mOnRcspEventListener = new OnRcspEventListener() {
        @Override
        public void onHealthDataChange(BluetoothDevice device, HealthData data) {
            super.onHealthDataChange(device, data);
            // Every record reaches onHealthDataRead, even one whose type code matches no case
            // below. The typed callback is then posted after it, so listeners see the two in that
            // order.
            mHealthEventCbManager.onHealthDataRead(device, data);
            Log.i(TAG, "data=" + data);
            // The cast assumes each type code always comes with the matching subclass; a mismatch
            // would throw ClassCastException inside the event callback. Type codes outside 0–8 get
            // no typed callback.
            switch (data.type) {
                case 0:
                    HeartRate heart = (HeartRate) data;
                    mHealthEventCbManager.onReadHeartRate(device, heart);
                    break;
                case 1:
                    AirPressure airPressure = (AirPressure) data;
                    mHealthEventCbManager.onReadAirPressure(device, airPressure);
                    break;
                case 2:
                    Altitude altitude = (Altitude) data;
                    mHealthEventCbManager.onReadAltitude(device, altitude);
                    break;
                case 3:
                    SportsSteps sportsSteps = (SportsSteps) data;
                    Log.i(TAG, "step==" + sportsSteps);
                    mHealthEventCbManager.onReadSportsSteps(device, sportsSteps);
                    break;
                case 4:
                    PressureDetection pressureDetection = (PressureDetection) data;
                    mHealthEventCbManager.onReadPressureDetection(device, pressureDetection);
                    break;
                case 5:
                    OxygenSaturation oxygenSaturation = (OxygenSaturation) data;
                    mHealthEventCbManager.onReadOxygenSaturation(device, oxygenSaturation);
                    break;
                case 6:
                    TrainingLoad trainingLoad = (TrainingLoad) data;
                    mHealthEventCbManager.onReadTrainingLoad(device, trainingLoad);
                    break;
                case 7:
                    MaxOxygenUptake maxOxygenUptake = (MaxOxygenUptake) data;
                    mHealthEventCbManager.onReadMaxOxygenUptake(device, maxOxygenUptake);
                    break;
                case 8:
                    ExerciseRecoveryTime exerciseRecoveryTime = (ExerciseRecoveryTime) data;
                    mHealthEventCbManager.onReadExerciseRecoveryTime(device, exerciseRecoveryTime);
                    break;
            }
        }
    };
    private final WatchManager mWatchManager;
    private final HealthOpImpl mHealthOp;
    /**
     * Only read and written by changeStatus; its id is shown as a time through RcspUtil.intToTime.
     */
    private final SportsInfo sportsInfo = new SportsInfo();
    private final HealthEventCbManager mHealthEventCbManager;

    /**
     * Double-checked locking means concurrent first calls build only one instance; later calls
     * return it unchanged and ignore their context.
     */
    public static HealthApiManager init(Context context) {
        if (sInstance == null) {
            synchronized (HealthApiManager.class) {
                if (sInstance == null) {
                    sInstance = new HealthApiManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Throws NullPointerException with the given message if init has not run yet.
     */
    public static HealthApiManager getInstance() {
        return Objects.requireNonNull(sInstance, "HealthApiManager should init first");
    }

    /**
     * Order matters: HealthOpImpl wraps the WatchManager, and addListener runs last because the
     * listener it registers calls mHealthEventCbManager, which must already be set.
     */
    private HealthApiManager(Context context) {
        mWatchManager = WatchManager.getInstance();
        mHealthOp = new HealthOpImpl(mWatchManager);
        mHealthEventCbManager = new HealthEventCbManager();
        addListener();
    }

    /**
     * Duplicate and null listeners are ignored by the callback manager.
     */
    public void addHealthEventListener(HealthEventListener listener) {
        mHealthEventCbManager.addEventListener(listener);
    }

    public void removeHealthEventListener(HealthEventListener listener) {
        mHealthEventCbManager.removeEventListener(listener);
    }

    /**
     * Targets whatever device the op reports as connected when called. The callback may be null;
     * success and failure are logged either way and passed on only when a callback was given.
     */
    public void readHealthData(HealthDataQuery query, OnOperationCallback<Boolean> callback) {
        mHealthOp.readHealthData(mHealthOp.getConnectedDevice(), query, new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Log.i(TAG, "readHealthData result=" + result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(BaseError error) {
                Log.e(TAG, "readHealthData result=" + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    private void addListener() {
        mWatchManager.registerOnRcspEventListener(mOnRcspEventListener);
    }

    /**
     * Unregisters the same listener instance that addListener registered, so the two must stay
     * paired on mOnRcspEventListener.
     */
    private void removeListener() {
        mWatchManager.unregisterOnRcspEventListener(mOnRcspEventListener);
    }

    /**
     * Logs the session time from sportsInfo.id before overwriting status, so the log shows which
     * session changed.
     */
    private void changeStatus(int status) {
        Log.e(TAG, "changeStatus time:" + CalendarUtil.serverDateFormat().format(RcspUtil.intToTime(sportsInfo.id)) + ", status = " + status);
        sportsInfo.status = status;
    }
}
