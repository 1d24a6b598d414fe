package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.bluetooth_connect.bean.history.HistoryRecord;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.bluetooth.BluetoothEventListener;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.watch.Battery;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.ui.bean.DeviceConnectionData;
import com.quavovik.electronic.ui.bean.DevicePowerMsg;
import com.quavovik.electronic.ui.bean.DeviceRecord;
import com.quavovik.electronic.ui.bean.DeviceRecordList;
import com.quavovik.electronic.ui.bean.WatchDialPaged;
import com.quavovik.electronic.ui.bean.WatchOpData;
import com.quavovik.electronic.ui.bean.WatchStatus;
import com.quavovik.electronic.ui.model.event.PowerValueEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch as the screens see it: connection state (0 disconnected, 1 connecting, 2 connected),
 * the watch system state, the battery, the history of connected devices, and the watch faces.
 */
public class WatchViewModel extends BluetoothViewModel {
    private static final long POWER_INTERVAL = 30 * 1000L;

    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();
    public final MutableLiveData<WatchStatus> mWatchStatusMLD = new MutableLiveData<>();
    public final MutableLiveData<DevicePowerMsg> mDevPowerMsgMLD = new MutableLiveData<>();
    public final MutableLiveData<DeviceRecordList> mHistoryRecordListMLD = new MutableLiveData<>();
    public final MutableLiveData<Integer> mHistoryRecordChangeMLD = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<WatchInfo>> mWatchListMLD = new MutableLiveData<>();
    public final MutableLiveData<WatchOpData> mWatchOpDataMLD = new MutableLiveData<>();
    public final MutableLiveData<WatchDialPaged> mWatchDialServerList = new MutableLiveData<>();

    protected final WatchManager mWatchManager = WatchManager.getInstance();
    protected WatchInfo mWatchInfo;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPowerTask = this::requestDevicePower;

    private final BluetoothEventListener mBtEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            if (status == 0 && bluetoothManager.isBleChangeSpp(device)) return;
            if (status != 2) mHandler.removeCallbacks(mPowerTask);
            mConnectionDataMLD.setValue(new DeviceConnectionData(device, status));
        }

        @Override
        public void onHistoryRecord(int op, HistoryRecord record) {
            mHistoryRecordChangeMLD.setValue(op);
        }
    };

    private final OnWatchCallback mWatchCallback = new OnWatchCallback() {
        @Override
        public void onWatchSystemInit(int code) {
            BluetoothDevice device = getConnectedDevice();
            mWatchStatusMLD.setValue(new WatchStatus(device, code));
            if (code == 0) requestDevicePower();
        }
    };

    public WatchViewModel() {
        bluetoothManager.addBluetoothEventListener(mBtEventListener);
        mWatchManager.registerOnWatchCallback(mWatchCallback);
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        return mWatchManager.getDeviceInfo(device);
    }

    public WatchConfigure getWatchConfigure(BluetoothDevice device) {
        return mWatchManager.getWatchConfigure(device);
    }

    /** Whether the watch system of the device in use is initialised and fine. */
    public boolean isWatchSystemInit(BluetoothDevice device) {
        return isUsingDevice(device) && mWatchManager.isWatchSystemOk();
    }

    public boolean isBleChangeSpp() {
        return mWatchManager.isBleChangeSpp();
    }

    /** Reads the battery of the connected watch into mDevPowerMsgMLD, then again every 30 s. */
    public void requestDevicePower() {
        mHandler.removeCallbacks(mPowerTask);
        BluetoothDevice device = getConnectedDevice();
        if (device == null || mWatchManager.isFirmwareOTA()) return;
        mWatchManager.requestDevicePower(new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                if (data != null && data.length > 0) {
                    Battery battery = new Battery(data[0] & 0xFF);
                    mDevPowerMsgMLD.postValue(new DevicePowerMsg(device, battery));
                    EventBus.getDefault().post(new PowerValueEvent(battery.getBattery(), battery.isCharging()));
                }
                mHandler.postDelayed(mPowerTask, POWER_INTERVAL);
            }

            @Override
            public void onFailed(BaseError error) {
                if (isConnected()) mHandler.postDelayed(mPowerTask, POWER_INTERVAL);
            }
        });
    }

    /** The bound watch (from the user's profile) becomes the app's device record. */
    public void updateDeviceData(String address, String gamerId) {
        MutableLiveData<DeviceRecord> recordLD = WatchApplication.getAppViewModel().getDeviceRecord();
        DeviceRecord record = recordLD.getValue();
        if (record == null || !address.equalsIgnoreCase(record.getAddress())) {
            record = new DeviceRecord();
            record.setAddress(address);
        }
        record.setGamerId(gamerId);
        BluetoothDevice device = BluetoothUtil.getRemoteDevice(WatchApplication.getAppViewModel().getApplication(), address);
        if (device != null) {
            record.setConnectedDevice(device);
            record.setStatus(bluetoothManager.getConnectionStatus(device));
        }
        recordLD.postValue(record);
        if (isUsingDevice(device)) requestDevicePower();
    }

    /** Publishes the devices connected before, latest first, with their connection state. */
    public void syncHistoryRecordList() {
        List<HistoryRecord> histories = new ArrayList<>(bluetoothManager.getHistoryRecordList());
        histories.sort((a, b) -> Long.compare(b.getOnlineTime(), a.getOnlineTime()));
        List<DeviceRecord> list = new ArrayList<>();
        for (HistoryRecord history : histories) {
            DeviceRecord record = new DeviceRecord();
            record.setAddress(history.getAddress());
            BluetoothDevice device = BluetoothUtil.getRemoteDevice(WatchApplication.getAppViewModel().getApplication(), history.getAddress());
            if (device != null) {
                record.setConnectedDevice(device);
                record.setStatus(bluetoothManager.getConnectionStatus(device));
            }
            list.add(record);
        }
        mHistoryRecordListMLD.postValue(new DeviceRecordList(list));
    }

    /** Renames the connected watch; the callback gets whether the watch took the name. */
    public void editDeviceName(String name, RequestCallBack<Boolean> callBack) {
        if (!isConnected()) {
            callBack.onResponse(false);
            return;
        }
        GameApiManager.getInstance().writeDeviceName(name, callBack);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mHandler.removeCallbacks(mPowerTask);
        bluetoothManager.removeBluetoothEventListener(mBtEventListener);
        mWatchManager.unregisterOnWatchCallback(mWatchCallback);
    }

    public static class Factory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new WatchViewModel();
        }
    }
}
