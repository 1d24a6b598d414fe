/*
 * Adapts the OTA library's BluetoothOTAManager to the app's BluetoothHelper. Library requests for
 * the connected device, its GATT, connect, disconnect and data sends are forwarded to the helper.
 * The other way round, a listener registered on the helper passes connection changes, received
 * bytes and MTU changes back into the library. The constructor builds the upgrade configuration,
 * including the firmware path, registers that listener, and replays connection and MTU events when
 * a device is already connected, so the library starts in step. release unregisters the listener.
 */
package com.quavovik.electronic.api.upgrade;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.util.Log;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.impl.RcspAuth;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.jieli.jl_bt_ota.util.JL_Log;
import com.quavovik.electronic.api.bluetooth.BluetoothEventListener;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.util.HealthUtil;

import java.io.File;

public class OTAManager extends BluetoothOTAManager {

    public static final String OTA_FILE_NAME = "update.ufw";

    public static final String OTA_FILE_SUFFIX = ".ufw";

    public static final String OTA_ZIP_SUFFIX = ".zip";

    private final BluetoothHelper bluetoothHelper;
    private String mNeedReconnectAddress;

    public OTAManager(Context context) {
        super(context);
        bluetoothHelper = BluetoothHelper.getInstance();

        BluetoothOTAConfigure configure = new BluetoothOTAConfigure();
        configure.setPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED)//设置BLE连接优先级
                .setUseReconnect(true)//设置断开后是否尝试重连设备
                .setUseAuthDevice(false)//设置是否认证设备
                .setNeedChangeMtu(false)//设置是否需要修改ATT MTU
                .setUseJLServer(false);//设置是否使用杰理提供升级服务


        // The firmware path is the first .ufw file the helper finds in the upgrade directory, or
        // else that directory plus "/update.ufw". If the directory is missing and cannot be
        // created, no firmware path is set at all.
        String path = HealthUtil.createFilePath(context, "upgrade");
        File file = new File(path);
        boolean isExists = file.exists();
        if (!isExists) {
            isExists = file.mkdir();
        }
        if (isExists) {
            String filePath = HealthUtil.obtainUpdateFilePath(path, OTA_FILE_SUFFIX);
            String firmwarePath;
            if (filePath == null) {//未找到 默认路径
                firmwarePath = path + "/" + OTA_FILE_NAME;
            } else {
                firmwarePath = filePath;
            }
            configure.setFirmwareFilePath(firmwarePath);
        }
        configure(configure);

        // The auth timeout is 5 * 1000, which is 5000.
        RcspAuth.setAuthTimeout(5 * 1000);

        // btEventCallback is already set here: field initializers run after super(context) and
        // before the rest of this constructor body.
        bluetoothHelper.addBluetoothEventListener(btEventCallback);

        // A device that connected before this object existed produced no events for the new
        // listener, so its connection (status 1) and MTU are replayed by hand.
        if (bluetoothHelper.isConnectedDevice()) {
            onBtDeviceConnection(bluetoothHelper.getConnectedBtDevice(), 1);
            // Adds 3 to the helper's MTU value, so a helper value of 20 is reported to the library
            // as 23.
            onMtuChanged(bluetoothHelper.getConnectedBluetoothGatt(bluetoothHelper.getConnectedBtDevice()),
                    bluetoothHelper.getBleMtu() + 3, BluetoothGatt.GATT_SUCCESS);
        }
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return bluetoothHelper.getConnectedBtDevice();
    }

    @Override
    public BluetoothGatt getConnectedBluetoothGatt() {
        Log.i(TAG, "getConnectedBluetoothGatt");
        return bluetoothHelper.getConnectedBluetoothGatt(bluetoothHelper.getConnectedBtDevice());
    }

    @Override
    public void connectBluetoothDevice(BluetoothDevice bluetoothDevice) {
        Log.i(TAG, "ota reconnected connectBluetoothDevice " + bluetoothDevice);
        // When the helper refuses to start a connection, status 2 is reported at once, so the
        // library does not wait for a callback that will never come.
        if (!bluetoothHelper.connectDeviceWithoutRecord(bluetoothDevice)) {
            onBtDeviceConnection(bluetoothDevice, 2);
        }
    }

    @Override
    public void disconnectBluetoothDevice(BluetoothDevice bluetoothDevice) {
        bluetoothHelper.disconnectDevice(bluetoothDevice);
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice bluetoothDevice, byte[] data) {
        JL_Log.d(TAG, "sendDataToDevice : device = " + printDeviceInfo(bluetoothDevice) + "\ndata = [" + CHexConver.byte2HexStr(data) + "]");
        return bluetoothHelper.sendDataToDevice(bluetoothDevice, data);
    }

    @Override
    public void release() {
        // Until this listener is removed, the helper still holds it and keeps forwarding events
        // into the released manager.
        super.release();
        bluetoothHelper.removeBluetoothEventListener(btEventCallback);
    }

    private final BluetoothEventListener btEventCallback = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            // Helper status codes are mapped to the library's connection states before they are
            // forwarded.
            int state = HealthUtil.convertOtaConnectStatus(status);
            JL_Log.i(TAG, "onConnection >>> device : " + printDeviceInfo(device) + ", way = 0 status ：" + status + ", change status : " + state);
            onBtDeviceConnection(device, state);
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            super.onReceiveData(device, data);
            JL_Log.d(TAG, "onReceiveData >>> " + printDeviceInfo(device) + ", way =0,\ndata ：" + CHexConver.byte2HexStr(data) + " ");

            onReceiveDeviceData(device, data);
        }

        @Override
        public void onBleMtuChange(BluetoothGatt gatt, int mtu, int status) {
            super.onBleMtuChange(gatt, mtu, status);
            JL_Log.d(TAG, "onBleMtuChange >>> mtu=" + mtu + ", way =0,\nstatus ：" + status + " ");
            onMtuChanged(gatt, mtu, status);
        }
    };

    public void setReconnectAddr(String reconnectAddress) {
        this.mNeedReconnectAddress = reconnectAddress;
    }

    /**
     * Formats a device for the log lines, using the context held by the base class.
     */
    private String printDeviceInfo(BluetoothDevice device) {
        return BluetoothUtil.printBtDeviceInfo(context, device);
    }
}
