/*
 * Fans health and sports events out to any number of HealthEventListener instances on the Android
 * main thread. Each public on* method wraps its arguments in a small callback object and posts it
 * as a runnable to a main-looper handler. So callers on any thread return at once, and listeners
 * run later in posting order. The runnable copies the listener list only when it runs. A listener
 * added before that point still gets the event, and one removed before it does not. destroy drops
 * all listeners and any events not yet delivered.
 */
package com.quavovik.electronic.api.health;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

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

import java.util.ArrayList;

public class HealthEventCbManager {
    /**
     * No duplicates and no nulls, because addEventListener checks both; order of adding is the
     * order of delivery.
     */
    private final ArrayList<HealthEventListener> mListeners;
    private final Handler mHandler;

    public HealthEventCbManager() {
        mListeners = new ArrayList<>();
        // Bound to the main looper, so every listener callback runs on the UI thread whatever
        // thread reported the event.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Uses equals through contains, so adding the same listener twice has no effect.
     */
    public void addEventListener(HealthEventListener eventListener) {
        if (eventListener != null && !mListeners.contains(eventListener)) {
            mListeners.add(eventListener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeEventListener(HealthEventListener eventListener) {
        if (eventListener != null) {
            mListeners.remove(eventListener);
        }
    }

    /**
     * Arguments are captured as final fields of the anonymous callback, so the posted runnable
     * delivers the same device and data later.
     */
    public void onHealthDataRead(final BluetoothDevice device, final HealthData data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onHealthDataRead(device, data);
            }
        });
    }

    public void onReadSportsSteps(final BluetoothDevice device, final SportsSteps data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadSportsSteps(device, data);
            }
        });
    }

    public void onReadHeartRate(final BluetoothDevice device, final HeartRate data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadHeartRate(device, data);
            }
        });
    }

    public void onReadAirPressure(final BluetoothDevice device, final AirPressure data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadAirPressure(device, data);
            }
        });
    }

    public void onReadAltitude(final BluetoothDevice device, final Altitude data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadAltitude(device, data);
            }
        });
    }

    public void onReadPressureDetection(final BluetoothDevice device, final PressureDetection data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadPressureDetection(device, data);
            }
        });
    }

    public void onReadOxygenSaturation(final BluetoothDevice device, final OxygenSaturation data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadOxygenSaturation(device, data);
            }
        });
    }

    public void onReadTrainingLoad(final BluetoothDevice device, final TrainingLoad data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadTrainingLoad(device, data);
            }
        });
    }

    public void onReadMaxOxygenUptake(final BluetoothDevice device, final MaxOxygenUptake data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadMaxOxygenUptake(device, data);
            }
        });
    }

    public void onReadExerciseRecoveryTime(final BluetoothDevice device, final ExerciseRecoveryTime data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadExerciseRecoveryTime(device, data);
            }
        });
    }

    /**
     * Unlike the device events, this carries no BluetoothDevice.
     */
    public void onReadSportsInfo(final SportsInfo sportsInfo) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadSportsInfo(sportsInfo);
            }
        });
    }

    public void onSportsState(final BluetoothDevice device, final int type) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onSportsState(device, type);
            }
        });
    }

    public void onReadRealTimeSportsData(final BluetoothDevice device, final RunningRealData data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(HealthEventListener listener) {
                listener.onReadRealTimeSportsData(device, data);
            }
        });
    }

    /**
     * Every event goes through this one path, so delivery is asynchronous even when called from
     * the main thread.
     */
    private void callbackEvent(SportsEventCbImpl impl) {
        mHandler.post(new SportsEventCbRunnable(impl));
    }

    /**
     * After this, events already posted but not yet run are dropped; later on* calls still post,
     * but reach only listeners added afterwards.
     */
    public void destroy() {
        mListeners.clear();
        mHandler.removeCallbacksAndMessages(null);
    }

    private class SportsEventCbRunnable implements Runnable {
        private final SportsEventCbImpl mBtEventCb;

        private SportsEventCbRunnable(SportsEventCbImpl eventCb) {
            mBtEventCb = eventCb;
        }

        @Override
        public void run() {
            // Defensive check; callbackEvent is only ever passed a newly created callback.
            if(mBtEventCb == null) return;
            if (!mListeners.isEmpty()) {
                // Iterating a copy lets a listener add or remove listeners during its own callback
                // without a ConcurrentModificationException. Such changes take effect from the
                // next event.
                for (final HealthEventListener listener : new ArrayList<>(mListeners)) {
                    if (listener == null) {
                        continue;
                    }
                    mBtEventCb.onCallback(listener);
                }
            }
        }
    }

    /**
     * One abstract method per event kind would be needed otherwise; this lets each on* method
     * supply just the single listener call to make.
     */
    private static abstract class SportsEventCbImpl {
        public abstract void onCallback(HealthEventListener listener);
    }
}
