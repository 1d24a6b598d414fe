/*
 * Turns Bluetooth adapter, scan and connection events into LiveData fields that a
 * device-connection screen can observe, and passes scan, connect and disconnect requests to the
 * inherited bluetoothManager. Instance initializers get the WatchManager and register a Bluetooth
 * event listener and a watch callback, and onCleared removes both and stops scanning. Scan results
 * are published only when the advertisement passes a raw-data and device-type filter.
 * Connection-state changes reach mConnectionDataMLD only after a status-0 connection event has
 * cleared the first flag, and status-0 events during a BLE/SPP switch are dropped.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.JL_Log;
import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.bluetooth.BluetoothEventListener;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.callback.OnWatchOpImplCallback;
import com.quavovik.electronic.ui.bean.DeviceConnectionData;
import com.quavovik.electronic.ui.bean.ScanDevice;

public class DeviceConnectViewModel extends BluetoothViewModel {

    /**
     * Scan duration in milliseconds (30 000 ms), passed to startBLEScan by scanDevice.
     */
    public static final int SCAN_DEVICE_TIMEOUT = 30 * 1000;
    public final MutableLiveData<Boolean> mBtAdapterStatusMLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mScanStatusMLD = new MutableLiveData<>();
    public final MutableLiveData<ScanDevice> mScanDeviceMLD = new MutableLiveData<>();
    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();
    private final WatchManager mWatchManager;
    /**
     * Created before first is initialized, but it reads first only when an event arrives, so the
     * order is harmless.
     */
    private final BluetoothEventListener mEventCallback = new BluetoothEventListener() {
        @Override
        public void onAdapterStatus(boolean bEnabled) {
            mBtAdapterStatusMLD.postValue(bEnabled);
        }

        @Override
        public void onBtDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
            Log.i(TAG, "DeviceType:" + (bleScanMessage.getDeviceType()) + ",Address:" + device.getAddress() + "bleScanMessage:" + bleScanMessage);
            Log.i(TAG, "data=" + CHexConver.byte2HexStr(bleScanMessage.getRawData()));
            // Only accept advertisements whose raw data carries 0x66 at byte 15
            boolean isTmLightBulb = bleScanMessage.getRawData() != null && bleScanMessage.getRawData().length > 15 && bleScanMessage.getRawData()[15] == (byte) 0x66;
            // The length check above comes before the index, so a short or null raw array never
            // throws; setValue, unlike the postValue used for adapter status, must be called on
            // the main thread.
            if (device != null && bleScanMessage.getDeviceType() == 5 && isTmLightBulb) {
                mScanDeviceMLD.setValue(new ScanDevice(device, bleScanMessage));
            }
        }

        @Override
        public void onBtDiscoveryStatus(boolean isBLe, boolean isScanning) {
            mScanStatusMLD.setValue(isScanning);
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // A status-0 connection clears first once; from then on onConnectStateChange may
            // publish states.
            if (status == 0 && first) {
                first = false;
            }
        }
    };

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean first = true;
    {
        mWatchManager = TmApiManager.getInstance().getWatchManager();
    }

    /**
     * Declared after the initializer block that assigns mWatchManager, so the callback sees a
     * non-null manager.
     */
    private final OnWatchOpImplCallback mWatchCallback = new OnWatchOpImplCallback() {
        @Override
        public void onWatchSystemInit(int status) {
            JL_Log.w("DEMO", "Watch onWatchSystemInit >>> status = " + status);
            // A successful init publishes status 1 for the watch's connected device, unless the
            // connection is in a BLE/SPP switch.
            if (status == 0) {
                if (!bluetoothManager.isBleChangeSpp(getConnectedDevice())) {
                    mWatchManager.getConnectedDevice();
                    mConnectionDataMLD.setValue(new DeviceConnectionData(mWatchManager.getConnectedDevice(), 1));
                }
            }
        }

        @Override
        public void onConnectStateChange(BluetoothDevice device, int status) {
            Log.i("DEMO", "onConnectStateChange state=" + status);
            boolean change = bluetoothManager.isBleChangeSpp(device);
            if (change && status == 0) {//BLE<->SPP切换
                return;
            }
            Log.i("DEMO", "onConnectStateChange after state=" + status);
            // Events are ignored until the first connection event, and status 1 is never forwarded
            // here because onWatchSystemInit reports it instead.
            if (first || status == 1) {
                return;
            }
            mConnectionDataMLD.setValue(new DeviceConnectionData(device, status));
        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            // A mandatory upgrade is reported as status 1 so observers treat the device as
            // connected.
            mConnectionDataMLD.setValue(new DeviceConnectionData(device, 1));
        }
    };

    {
        // Must run after both listener fields are initialized, or a null listener would be
        // registered; already-running scans are reflected at once.
        bluetoothManager.addBluetoothEventListener(mEventCallback);
        mWatchManager.registerOnWatchCallback(mWatchCallback);
        if (isScanning()) {
            mScanStatusMLD.setValue(true);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Undoes the registrations made in the initializer and stops any scan, so a cleared model
        // receives no further callbacks.
        release();
    }

    private void release() {
        bluetoothManager.removeBluetoothEventListener(mEventCallback);
        mWatchManager.unregisterOnWatchCallback(mWatchCallback);
        stopScan();
    }

    public boolean isScanning() {
        return bluetoothManager.isScanning();
    }

    /**
     * Always returns true; the scan ends on its own after SCAN_DEVICE_TIMEOUT.
     */
    public boolean scanDevice() {
        bluetoothManager.startBLEScan(SCAN_DEVICE_TIMEOUT);
        return true;
    }

    public boolean stopScan() {
        bluetoothManager.stopScan();
        return true;
    }

    public void connectDevice(BluetoothDevice device, BleScanMessage bleScanMessage) {
        bluetoothManager.connectDevice(device);
    }

    public void connectDeviceByMac(String device) {
        // setBond is called before both MAC-based connects, which differ only in the manager
        // method used.
        bluetoothManager.setBond();
        bluetoothManager.connectDeviceByMac(device);
    }

    public void connectDeviceWithoutByMac(String device) {
        bluetoothManager.setBond();
        bluetoothManager.connectDeviceWithoutRecord(device);
    }

    public void startScan(SearchResponse mSearchResponse) {
        bluetoothManager.startScan(mSearchResponse);
    }

    @Override
    public void disconnectDevice(BluetoothDevice connectedDevice) {
        bluetoothManager.disconnectDevice(connectedDevice);
    }
}
