/*
 * Fans out device-configuration updates to registered listeners and delivers each event on the
 * Android main thread. onUpdate wraps the event as a callback, and callbackEvent hands the
 * listener list and that callback to a CallbackRunnable. The runnable runs directly when already
 * on the main thread, and is otherwise posted to a main-looper Handler.
 */
package com.quavovik.electronic.api.watch;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_filebrowse.tool.CallbackImpl;
import com.jieli.jl_filebrowse.tool.CallbackRunnable;

import java.util.ArrayList;

public class DeviceConfigureListenerHelper implements OnDeviceConfigureListener {
    private final ArrayList<OnDeviceConfigureListener> mListeners;
    private final Handler mUIHandler;

    public DeviceConfigureListenerHelper() {
        mListeners = new ArrayList<>();
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    public void addListener(OnDeviceConfigureListener listener) {
        if (null == listener) return;
        // A listener that is already registered is skipped, so adding it twice does not register
        // it twice.
        if (mListeners.contains(listener)) return;
        mListeners.add(listener);
    }

    public void removeListener(OnDeviceConfigureListener listener) {
        if (null == listener) return;
        if (mListeners.isEmpty()) return;
        mListeners.remove(listener);
    }

    public void release() {
        // Drops callbacks already posted but not yet run, so events queued before release are not
        // delivered.
        mUIHandler.removeCallbacksAndMessages(null);
        mListeners.clear();
    }

    @Override
    public void onUpdate(BluetoothDevice device) {
        callbackEvent(listener -> listener.onUpdate(device));
    }

    private void callbackEvent(CallbackImpl<OnDeviceConfigureListener> impl) {
        if (null == impl) return;
        CallbackRunnable<OnDeviceConfigureListener> callbackRunnable = new CallbackRunnable<>(mListeners, impl);
        // Runs synchronously on the main thread and posts only from other threads.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            callbackRunnable.run();
        } else {
            mUIHandler.post(callbackRunnable);
        }
    }
}
