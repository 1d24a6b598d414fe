/*
 * Keeps a list of SportsEventListeners and delivers each sports event to all of them on the main
 * thread. Each public on* method wraps its listener call in a SportsEventCbImpl and posts it as a
 * SportsEventCbRunnable. The list is read when the runnable runs, so a listener removed before
 * then misses the event. destroy() clears the listeners and drops pending posts.
 */
package com.quavovik.electronic.api.sports;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.quavovik.electronic.api.sports.model.RunningRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;

import java.util.ArrayList;

public class SportsEventCbManager {
    private final ArrayList<SportsEventListener> mListeners;
    private final Handler mHandler;

    public SportsEventCbManager() {
        mListeners = new ArrayList<>();
        mHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Null listeners and listeners already in the list (by equals) are ignored, so each listener
     * is called once per event.
     */
    public void addEventListener(SportsEventListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeEventListener(SportsEventListener listener) {
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    public void onReadSportsInfo(SportsInfo sportsInfo) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(SportsEventListener listener) {
                listener.onReadSportsInfo(sportsInfo);
            }
        });
    }

    public void onSportsState(BluetoothDevice device, int status) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(SportsEventListener listener) {
                listener.onSportsState(device, status);
            }
        });
    }

    public void onReadRealTimeSportsData(BluetoothDevice device, RunningRealData data) {
        callbackEvent(new SportsEventCbImpl() {
            @Override
            public void onCallback(SportsEventListener listener) {
                listener.onReadRealTimeSportsData(device, data);
            }
        });
    }

    private void callbackEvent(SportsEventCbImpl impl) {
        mHandler.post(new SportsEventCbRunnable(impl));
    }

    public void destroy() {
        mListeners.clear();
        // A null token removes every pending callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    private abstract static class SportsEventCbImpl {
        public abstract void onCallback(SportsEventListener listener);
    }

    private class SportsEventCbRunnable implements Runnable {
        private final SportsEventCbImpl mBtEventCb;

        private SportsEventCbRunnable(SportsEventCbImpl impl) {
            mBtEventCb = impl;
        }

        @Override
        public void run() {
            if (null == mBtEventCb) {
                return;
            }
            if (!mListeners.isEmpty()) {
                // Iterating a copy lets a listener add or remove listeners inside its callback
                // without breaking the loop.
                ArrayList<SportsEventListener> mListenersCopy = new ArrayList<>(mListeners);
                for (SportsEventListener listener: mListenersCopy) {
                    if (null == listener) continue;
                    mBtEventCb.onCallback(listener);
                }
            }
        }
    }
}
