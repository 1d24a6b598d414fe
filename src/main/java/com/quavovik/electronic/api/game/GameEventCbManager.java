/*
 * Delivers game events to registered listeners on the Android main thread. Each public on… method
 * wraps its listener call in a GameEventCbImpl and posts it through a main-looper Handler. When
 * the post runs, the wrapper is applied to a snapshot of the current listeners. destroy clears the
 * listeners and drops pending posts, so events queued before it are never delivered.
 */
package com.quavovik.electronic.api.game;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.quavovik.electronic.api.packet.GameBaseData;

import java.util.ArrayList;

public class GameEventCbManager {
    private final ArrayList<GameEventListener> mListeners = new ArrayList<>();
    private final Handler mHandler;
    public GameEventCbManager() {
        // Binding to the main looper makes every listener callback run on the UI thread, whatever
        // thread reported the event.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void addEventListener(GameEventListener eventListener) {
        // Null is ignored and a listener already present by equals is not added again, so each
        // gets one call per event.
        if (eventListener == null) return;
        if (!mListeners.contains(eventListener)) {
            mListeners.add(eventListener);
        }
    }

    public void removeEventListener(GameEventListener eventListener) {
        if (eventListener == null) return;
        mListeners.remove(eventListener);
    }

    public void onGameDataRead(BluetoothDevice device, GameBaseData data) {
        callbackEvent(new GameEventCbImpl() {
            @Override
            public void onCallback(GameEventListener listener) {
                listener.onGameDataRead(device, data);
            }
        });
    }

    public void onWriteCustomData(BluetoothDevice device, byte[] data) {
        callbackEvent(new GameEventCbImpl() {
            @Override
            public void onCallback(GameEventListener listener) {
                listener.onWriteCustomData(device, data);
            }
        });
    }

    /**
     * Forwards to the listener's onReceiveCustomData.
     */
    public void onReciveCustomData(BluetoothDevice device, byte[] data) {
        callbackEvent(new GameEventCbImpl() {
            @Override
            public void onCallback(GameEventListener listener) {
                listener.onReceiveCustomData(device, data);
            }
        });
    }

    private void callbackEvent(GameEventCbImpl btEventCb) {
        mHandler.post(new GameEventCbRunnable(btEventCb));
    }

    public void destroy() {
        mListeners.clear();
        // Passing null removes every pending callback and message posted to this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    private class GameEventCbRunnable implements Runnable {
        private final GameEventCbImpl mBtEventCb;

        private GameEventCbRunnable(GameEventCbImpl btEventCb) {
            this.mBtEventCb = btEventCb;
        }

        @Override
        public void run() {
            if (mBtEventCb == null) return;
            if (!mListeners.isEmpty()) {
                // Iterating a copy lets a listener add or remove listeners during its callback
                // without a ConcurrentModificationException on the shared list.
                ArrayList<GameEventListener> mListeners = new ArrayList<>(GameEventCbManager.this.mListeners);
                for (GameEventListener listener : mListeners) {
                    if (listener == null) continue;
                    mBtEventCb.onCallback(listener);
                }
            }
        }
    }

    private static abstract class GameEventCbImpl {
        public abstract void onCallback(GameEventListener listener);
    }
}
