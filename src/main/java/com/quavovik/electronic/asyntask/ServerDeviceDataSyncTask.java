/*
 * Sends the connected watch's Bluetooth name, firmware version name and BLE address to the server.
 * start() hands the task to a ThreadUtils worker, where run() checks in turn for a connected
 * watch, no running firmware OTA, an available network and a positive uid before
 * syncLocalDataToServer() builds the request. The reply is handled on the main thread: a non-200
 * code or a request error disconnects the watch. Every outcome ends with end().
 */
package com.quavovik.electronic.asyntask;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.bean.SysDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

public class ServerDeviceDataSyncTask extends AbstractSyncTask implements Runnable {

    /**
     * Shared WatchManager singleton, used for the connection and OTA checks, device lookup and
     * disconnecting.
     */
    private final WatchManager mWatchManager;
    /**
     * Set in run() only to gate the sync; it is not part of the uploaded SysDevice.
     */
    private Long uid;

    public ServerDeviceDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mWatchManager = WatchManager.getInstance();
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask syncTask = new ServerDeviceDataSyncTask(finishListener);
        syncTask.setOnTaskStateListener(mOnTaskStateListener);
        return syncTask;
    }

    @Override
    public void run() {
        // Unlike the other checks, this early exit logs nothing; like them, it still calls end().
        if (!mWatchManager.isConnected()) {
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }

        try {
            JL_Log.i(tag, "-------------------ServerDeviceDataSyncTask-------------------------------");
            // A null network model is treated like an unavailable network, and the task ends
            // without a request.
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
            JL_Log.i(tag, "-------------------开始 ServerDeviceDataSyncTask -------------------------------");
            syncLocalDataToServer();
        } catch (Exception e) {
            // Any exception from the checks or from building the request ends the task.
            e.printStackTrace();
            end();
        }
    }

    @Override
    public synchronized void start() {
        // The base start() runs first, then run() executes on a ThreadUtils worker thread.
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * 同步本地数据到服务器
     */
    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag, "-------------------同步初始化设备到服务器-------------------------------");
        // A missing connected device or missing DeviceInfo ends the task before any request is
        // built.
        BluetoothDevice connectedDevice = mWatchManager.getConnectedDevice();
        if (connectedDevice == null) {
            end();
            return;
        }
        DeviceInfo deviceInfo = mWatchManager.getDeviceInfo(connectedDevice);
        if (deviceInfo == null) {
            end();
            return;
        }
        SysDevice sysDevice = new SysDevice();
        sysDevice.setDeviceName(connectedDevice.getName());
        sysDevice.setVersion(deviceInfo.getVersionName());
        // The MAC address comes from DeviceInfo.getBleAddr(), not from
        // BluetoothDevice.getAddress() as in the check task.
        sysDevice.setMacAddress(deviceInfo.getBleAddr());
        // Gson is used here only to log the request body as JSON.
        Gson gson = new GsonBuilder().create();
        Log.i(tag, "params=" + gson.toJson(sysDevice));
        // The request runs on the io scheduler, and both callbacks run on the main thread.
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi().syncDevice(sysDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> {
                            JL_Log.i(tag, "-------------------同步初始化设备到服务器完成-------------------------------");
                            // A non-200 code disconnects the watch before the task ends; code 200
                            // just ends the task.
                            if (data.getCode() != 200) {
                                mWatchManager.disconnectDevice(mWatchManager.getConnectedDevice());
                            }
                            end();
                        }, error -> {
                            JL_Log.i(tag, "-------------------同步初始化设备到服务器失败-------------------------------");
                            // On a request error, the task ends first and the watch is
                            // disconnected afterwards, without a check that it is still connected.
                            end();
                            mWatchManager.disconnectDevice(mWatchManager.getConnectedDevice());
                        });
        // The subscription is handed to the app view model rather than kept by the task.
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }

    @Override
    public int getType() {
        return 4100;
    }
}
