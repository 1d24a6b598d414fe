/*
 * Asks the connected band for its power level from run(), which start() hands to ThreadUtils, and
 * reports through an optional OnWatchOpCallback<Boolean>. run() ends early with onSuccess(false)
 * when no device is connected or an OTA is in progress; otherwise it sends requestDevicePowerNew
 * and reports onSuccess(true) on success. A failed request disconnects the device before ending
 * and forwards the error. equals and hashCode make every instance of this class compare as the
 * same task.
 */
package com.quavovik.electronic.asyntask;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.util.Objects;

/**
 * 请求手环电量任务
 */
public class DeviceRequestPowerTask extends DeviceSyncTask implements Runnable {
    /**
     * May be null. The Boolean it receives says whether a request was sent and answered; it is
     * never the power value itself.
     */
    private final OnWatchOpCallback<Boolean> callback;

    public DeviceRequestPowerTask(SyncTaskFinishListener finishListener, OnWatchOpCallback<Boolean> callback) {
        super(finishListener);
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!mWatchManager.isConnected() ) {
            //设备连接断开，直接结束
            end();
            if (callback != null) {
                callback.onSuccess(false);
            }
            return;
        }

        // Checked after the connection test. Both early exits report onSuccess with false rather
        // than onFailed.
        if (mWatchManager.isFirmwareOTA()) {
            end();
            if (callback != null) {
                callback.onSuccess(false);
            }
            return;
        }

        mWatchManager.requestDevicePowerNew(new OnWatchOpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean message) {
                // The Boolean the device call returns is ignored; any success is reported as true.
                end();
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFailed(BaseError error) {
                //请求失败时断开设备连接
                BluetoothDevice device = mWatchManager.getConnectedDevice();
                // The device may already be gone by the time the failure arrives, hence the null
                // check before disconnecting.
                if (device != null) {
                    mWatchManager.disconnectDevice(device);
                }
                end();
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    @Override
    public synchronized void start() {
        // The base start() runs on the caller's thread; then this Runnable is passed to
        // ThreadUtils.execute, so the checks and the request in run() happen there rather than
        // inline in start().
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceRequestPowerTask that = (DeviceRequestPowerTask) o;
        // Two objects of the same class always return the same getType() and simple name, so any
        // two DeviceRequestPowerTask instances compare equal, whatever their callbacks.
        return getType() == that.getType() &&
                getClass().getSimpleName().equals(that.getClass().getSimpleName());
    }

    @Override
    public int hashCode() {
        // Hashes only the class's simple name, which matches equals: all instances share one hash
        // code.
        return Objects.hash(getClass().getSimpleName());
    }

    @Override
    public AbstractSyncTask newInstance() {
        DeviceRequestPowerTask newTaskInstance = new DeviceRequestPowerTask(finishListener, callback);
        newTaskInstance.setOnTaskStateListener(mOnTaskStateListener);
        return newTaskInstance;
    }

    @Override
    public int getType() {
        // Fixed type code, distinct from the codes returned by the other tasks here.
        return 4104;
    }
}
