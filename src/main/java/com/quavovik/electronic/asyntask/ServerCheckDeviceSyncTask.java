/*
 * Asks the server about the currently connected watch, sending only its Bluetooth MAC address, and
 * stores the returned binding and self flags in SyncTaskManager as a DeviceState. start() hands
 * the task to a ThreadUtils worker, where run() checks in turn that a watch is connected, no
 * firmware OTA is running, the network is available and the uid is positive. checkDevice() then
 * sends the request on the io scheduler and handles the reply on the main thread. Each path ends
 * with end(), and a failed request also disconnects the watch.
 */
package com.quavovik.electronic.asyntask;

import android.bluetooth.BluetoothDevice;
import android.os.SystemClock;
import android.util.Log;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.DeviceState;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.http.bean.SysDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

public class ServerCheckDeviceSyncTask extends AbstractSyncTask implements Runnable {

    /**
     * Shared WatchManager singleton, used for the connection and OTA checks and to get the
     * connected device.
     */
    private final WatchManager mWatchManager;
    /**
     * Set in run() from the app view model and only used as a gate; checkDevice() does not send
     * it.
     */
    private Long uid;

    public ServerCheckDeviceSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask syncTask = new ServerCheckDeviceSyncTask(finishListener);
        syncTask.setOnTaskStateListener(mOnTaskStateListener);
        return syncTask;
    }

    @Override
    public void run() {
        // Each failed precondition calls end() before returning, so the task is closed out even
        // when no request is sent.
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "start : device's not connected.");
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }

        try {
            JL_Log.i(tag,"-------------------ServerCheckDeviceSyncTask-------------------------------");
            // A missing network model is handled the same way as an unavailable network.
            NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            if (netWorkStateModel == null) {
                end();
                return;
            }
            if (!netWorkStateModel.isAvailable()) {
                end();
                return;
            }
            //获取uid
            uid = WatchApplication.getAppViewModel().getUid();
            if (uid <= 0) {
                end();
                return;
            }
            JL_Log.i(tag,"-------------------开始 ServerCheckDeviceSyncTask  uid is ok-------------------------------");
            checkDevice();
        } catch (Exception e) {
            // Any exception from the checks or from building the request ends the task instead of
            // leaving it open.
            e.printStackTrace();
            end();
        }
    }

    @Override
    public synchronized void start() {
        // The base start() runs first, then run() goes to a ThreadUtils worker rather than the
        // calling thread.
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    private void checkDevice() throws IOException {
        SysDevice sysDevice = new SysDevice();
        BluetoothDevice bluetoothDevice = mWatchManager.getConnectedDevice();
        sysDevice.setMacAddress(bluetoothDevice.getAddress());
        // The call is subscribed on the io scheduler, and both callbacks run on the Android main
        // thread.
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi().checkDevice(sysDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            Log.i(tag, "data=" + data);
                            // Only code 200 replaces the DeviceState in SyncTaskManager; any other
                            // code logs the server message and leaves the stored state as it was.
                            if (data.getCode() == 200) {
                                DeviceState deviceState = new DeviceState();
                                deviceState.setBinding(data.getData().isBinding());
                                deviceState.setSelf(data.getData().isSelf());
                                SyncTaskManager.getInstance().setDeviceState(deviceState);
                            } else {
                                JL_Log.w(tag, "绑定状态 -->" + data.getMsg());
                            }
                            // Pauses 10 ms on the main thread before ending the task.
                            SystemClock.sleep(10);
                            end();
                        }, error -> {
                            // On a request error, the watch is disconnected only if it is still
                            // connected, and then the task ends.
                            if (mWatchManager.isConnected())
                                mWatchManager.disconnectDevice(mWatchManager.getConnectedDevice());
                            end();
                        });
        // The subscription is handed to the app view model rather than kept by the task.
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }

    @Override
    public int getType() {
        return 4098;
    }
}
