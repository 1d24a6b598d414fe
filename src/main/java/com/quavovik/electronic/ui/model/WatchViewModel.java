/*
 * Tracks the watch for the screens and is the base of the other watch models. Each instance
 * listens to Bluetooth connection and history events and to the watch system's init, and turns
 * them into LiveData. Battery reads are shared by all live instances through static state:
 * readPower runs one request at a time, posts the answer to every registered model and to
 * EventBus, and schedules itself again 30 s later on a main-thread Handler. Watch faces are read
 * from WatchManager's shared watchInfoList and changed through setCurrentWatchInfo and
 * deleteWatch, which then read the list again; the server's faces are fetched page by page. Each
 * instance adds itself to sModels and registers its listeners in the constructor, and undoes both
 * in onCleared.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.bluetooth_connect.bean.history.HistoryRecord;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.bluetooth.BluetoothEventListener;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.watch.Battery;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.http.bean.WatchDial;
import com.quavovik.electronic.ui.bean.DeviceConnectionData;
import com.quavovik.electronic.ui.bean.DevicePowerMsg;
import com.quavovik.electronic.ui.bean.DeviceRecord;
import com.quavovik.electronic.ui.bean.DeviceRecordList;
import com.quavovik.electronic.ui.bean.WatchDialPaged;
import com.quavovik.electronic.ui.bean.WatchOpData;
import com.quavovik.electronic.ui.bean.WatchStatus;
import com.quavovik.electronic.ui.model.event.PowerValueEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The watch as the screens see it: connection state (0 disconnected, 1 connecting, 2 connected),
 * the watch system state, the battery, the history of connected devices, and the watch faces.
 */
public class WatchViewModel extends BluetoothViewModel {
    /**
     * 30 000 ms between battery reads.
     */
    private static final long POWER_INTERVAL = 30 * 1000L;
    /**
     * checkLocalWatchSize allows one more face while watchInfoList holds fewer than 17 entries: 16
     * still passes, 17 does not. Every entry counts, not only the user's own.
     */
    private static final int MAX_LOCAL_WATCH = 17;
    /**
     * Rows asked for in each server page by queryDialListByPage.
     */
    private static final int DIAL_PAGE_SIZE = 10;

    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();
    public final MutableLiveData<WatchStatus> mWatchStatusMLD = new MutableLiveData<>();
    public final MutableLiveData<DevicePowerMsg> mDevPowerMsgMLD = new MutableLiveData<>();
    public final MutableLiveData<DeviceRecordList> mHistoryRecordListMLD = new MutableLiveData<>();
    /**
     * Carries only the op of the last history change, not the record itself.
     */
    public final MutableLiveData<Integer> mHistoryRecordChangeMLD = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<WatchInfo>> mWatchListMLD = new MutableLiveData<>();
    public final MutableLiveData<WatchOpData> mWatchOpDataMLD = new MutableLiveData<>();
    public final MutableLiveData<WatchDialPaged> mWatchDialServerList = new MutableLiveData<>();
    /** Loading the faces: 0 loading, 1 loaded, 2 failed (the error goes to mErrorMLD). */
    public final MutableLiveData<Integer> mWatchStateMLD = new MutableLiveData<>();
    /**
     * Errors from listing, changing and fetching faces land here, as do errors that subclasses
     * post, such as a failed play.
     */
    public final MutableLiveData<BaseError> mErrorMLD = new MutableLiveData<>();

    protected final WatchManager mWatchManager = WatchManager.getInstance();
    /**
     * The face in use, taken from the last successful list read. It is null before that read, when
     * no entry has STATUS_USING, and after clearWatchList.
     */
    public WatchInfo mWatchInfo;
    /** One battery read for the whole app every 30 s, whichever model asks; its answer goes to every model. */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can find and drop a pending read.
     */
    private static final Runnable sPowerTask = WatchViewModel::readPower;
    /**
     * Every live model, so that one battery answer reaches all of them. Copy-on-write lets a model
     * be added or cleared while the answer loop is running.
     */
    private static final List<WatchViewModel> sModels = new CopyOnWriteArrayList<>();
    /**
     * True while a battery request is waiting for its answer. It blocks a second request until the
     * first one answers or fails.
     */
    private static boolean sReading;

    private final BluetoothEventListener mBtEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // A disconnect reported while the link changes from BLE to SPP is ignored, so the
            // screens see no drop during the switch.
            if (status == 0 && bluetoothManager.isBleChangeSpp(device)) return;
            // Any status other than 2 cancels the pending battery read. The loop starts again only
            // through requestDevicePower, for example after a successful watch system init.
            if (status != 2) sHandler.removeCallbacks(sPowerTask);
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
            // The device is taken from the current connection, not from the callback.
            BluetoothDevice device = getConnectedDevice();
            mWatchStatusMLD.setValue(new WatchStatus(device, code));
            // Code 0 is a successful init, and only then does the battery loop start.
            if (code == 0) requestDevicePower();
        }
    };

    public WatchViewModel() {
        sModels.add(this);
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
        // Delegates to the static read, so every model shares one request and one timer.
        readPower();
    }

    private static void readPower() {
        // A pending read is removed first, so an early call restarts the 30 s timer instead of
        // adding a second one.
        sHandler.removeCallbacks(sPowerTask);
        WatchManager manager = WatchManager.getInstance();
        BluetoothDevice device = manager.getConnectedDevice();
        // Returns while a read is waiting, when no device is connected, or during a firmware
        // update. Nothing is rescheduled in that case, so the loop waits for the next
        // requestDevicePower.
        if (sReading || device == null || manager.isFirmwareOTA()) return;
        sReading = true;
        manager.requestDevicePower(new OnOperationCallback<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                sReading = false;
                if (data != null && data.length > 0) {
                    // The first byte is read as unsigned, so a byte of -1 becomes 255 before
                    // Battery gets it.
                    Battery battery = new Battery(data[0] & 0xFF);
                    // postValue works from any thread, and each model gets its own message.
                    for (WatchViewModel model : sModels) model.mDevPowerMsgMLD.postValue(new DevicePowerMsg(device, battery));
                    EventBus.getDefault().post(new PowerValueEvent(battery.getBattery(), battery.isCharging()));
                }
                // The next read is scheduled even when the data was empty.
                sHandler.postDelayed(sPowerTask, POWER_INTERVAL);
            }

            @Override
            public void onFailed(BaseError error) {
                sReading = false;
                // After a failure the loop continues only while the watch is connected, so a
                // disconnect ends it.
                if (manager.isConnected()) sHandler.postDelayed(sPowerTask, POWER_INTERVAL);
            }
        });
    }

    /** The bound watch (from the user's profile) becomes the app's device record. */
    public void updateDeviceData(String address, String gamerId) {
        MutableLiveData<DeviceRecord> recordLD = WatchApplication.getAppViewModel().getDeviceRecord();
        DeviceRecord record = recordLD.getValue();
        // A missing record, or one for another address, is replaced. A record for the same
        // address, compared case-insensitively, keeps its other fields and only gets the new gamer
        // id.
        if (record == null || !address.equalsIgnoreCase(record.getAddress())) {
            record = new DeviceRecord();
            record.setAddress(address);
        }
        record.setGamerId(gamerId);
        BluetoothDevice device = BluetoothUtil.getRemoteDevice(WatchApplication.getAppViewModel().getApplication(), address);
        // When no device can be made from the address, the record's device and status are left as
        // they were.
        if (device != null) {
            record.setConnectedDevice(device);
            record.setStatus(bluetoothManager.getConnectionStatus(device));
        }
        recordLD.postValue(record);
        // The battery is read only when this address is the device in use.
        if (isUsingDevice(device)) requestDevicePower();
    }

    /** Publishes the devices connected before, latest first, with their connection state. */
    public void syncHistoryRecordList() {
        // The list is copied before sorting, so the manager's own list keeps its order.
        List<HistoryRecord> histories = new ArrayList<>(bluetoothManager.getHistoryRecordList());
        // Sorted by online time, latest first: a record online at 2000 comes before one online at
        // 1000.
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
        // callBack is used without a null check here, so callers must pass one.
        if (!isConnected()) {
            callBack.onResponse(false);
            return;
        }
        GameApiManager.getInstance().writeDeviceName(name, callBack);
    }

    /** The faces on the watch into mWatchListMLD, the one in use marked; refresh reads the watch again. */
    public void listWatchList(boolean refresh) {
        // Without refresh, a non-empty cached list is posted at once with state 1. An empty cache
        // always reads the watch.
        if (!refresh && !mWatchManager.watchInfoList.isEmpty()) {
            mWatchListMLD.postValue(new ArrayList<>(mWatchManager.watchInfoList));
            mWatchStateMLD.postValue(1);
            return;
        }
        mWatchStateMLD.postValue(0);
        mWatchManager.listWatchFileList(new OnWatchOpCallback<List<WatchInfo>>() {
            @Override
            public void onSuccess(List<WatchInfo> list) {
                // the list comes with the face in use marked, its background read
                mWatchInfo = null;
                // If several entries are in use, the last one is kept. The list that gets posted
                // is the manager's watchInfoList, not this argument.
                for (WatchInfo info : list) if (info.getStatus() == WatchInfo.STATUS_USING) mWatchInfo = info;
                postWatchList();
            }

            @Override
            public void onFailed(BaseError error) {
                // State 2 goes out together with the error.
                mWatchStateMLD.postValue(2);
                mErrorMLD.postValue(error);
            }
        });
    }

    private void postWatchList() {
        mWatchListMLD.postValue(new ArrayList<>(mWatchManager.watchInfoList));
        mWatchStateMLD.postValue(1);
    }

    public void clearWatchList() {
        // This clears WatchManager's shared list, so the next listWatchList without refresh reads
        // the watch again.
        mWatchManager.watchInfoList.clear();
        mWatchInfo = null;
        mWatchListMLD.postValue(new ArrayList<>());
    }

    /** Forgets the last face operation (its observers then see op 0). */
    public void clearWatchOp() {
        mWatchOpDataMLD.setValue(new WatchOpData());
    }

    /** Whether the watch has room for one more face of the user's own. */
    public boolean checkLocalWatchSize() {
        return mWatchManager.watchInfoList.size() < MAX_LOCAL_WATCH;
    }

    /** Shows the face at path on the watch. */
    public void enableCurrentWatch(String path, RequestCallBack<Boolean> callBack) {
        // On success the callback answers first, then the list is read again so the in-use mark
        // moves to the new face.
        mWatchManager.setCurrentWatchInfo(path, new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile file) {
                if (callBack != null) callBack.onResponse(true);
                listWatchList(true);
            }

            @Override
            public void onFailed(BaseError error) {
                mErrorMLD.postValue(error);
                if (callBack != null) callBack.onResponse(false);
            }
        });
    }

    /** Deletes a face from the watch: op 2, state 1 start, 2 progress, 3 end with the result. */
    public void deleteWatch(WatchInfo watchInfo) {
        // Nothing happens without a face file to delete.
        if (watchInfo == null || watchInfo.getWatchFile() == null) return;
        mWatchManager.deleteWatch(watchInfo, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                // Progress and result stay 0 until the end.
                postWatchOp(2, 1, 0, 0, filePath);
            }

            @Override
            public void onProgress(float progress) {
                postWatchOp(2, 2, progress, 0, null);
            }

            @Override
            public void onStop(int result) {
                // The end always reports progress 100. Result 0 means success, and only then is
                // the list read again.
                postWatchOp(2, 3, 100, result, null);
                if (result == 0) listWatchList(true);
            }
        });
    }

    private void postWatchOp(int op, int state, float progress, int result, String filePath) {
        // A new object is built each time, so observers never see one being changed.
        WatchOpData data = new WatchOpData();
        data.setOp(op);
        data.setState(state);
        data.setProgress(progress);
        data.setResult(result);
        data.setFilePath(filePath);
        mWatchOpDataMLD.postValue(data);
    }

    /** One page of the user's own faces on the server into mWatchDialServerList. */
    public void queryDialListByPage(int page) {
        mWatchStateMLD.postValue(0);
        // The request runs on the io scheduler and its answer on the main thread, which is why
        // setValue is safe to call below. addDisposable holds the subscription.
        addDisposable(ServiceApiManager.getInstance().createWatchApi()
                .getWatchList(DIAL_PAGE_SIZE, page, null, null, 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        // Null rows become an empty list, so observers always get a list. The page
                        // number and the total are passed along with the rows.
                        List<WatchDial> rows = response.getRows() == null ? new ArrayList<>() : new ArrayList<>(response.getRows());
                        mWatchDialServerList.setValue(new WatchDialPaged(page, rows, response.getTotal()));
                        mWatchStateMLD.setValue(1);
                    } else {
                        // Any code other than 200 is a failure, carrying the server's code and
                        // message.
                        mWatchStateMLD.setValue(2);
                        mErrorMLD.setValue(new BaseError(response.getCode(), response.getMsg()));
                    }
                }, throwable -> {
                    mWatchStateMLD.setValue(2);
                    // -1 marks a thrown error that has no server code.
                    mErrorMLD.setValue(new BaseError(-1, throwable.getMessage()));
                }));
    }

    /** Whether the phone is in a call (the watch link is then not used for big transfers). */
    public boolean isCallWorkState() {
        AudioManager audioManager = (AudioManager) WatchApplication.getAppViewModel().getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager, the phone is treated as not in a call.
        if (audioManager == null) return false;
        int mode = audioManager.getMode();
        // A ringing phone counts as a call too.
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION || mode == AudioManager.MODE_RINGTONE;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once removed from sModels, this model gets no more battery answers. The shared timer
        // keeps running for the other models.
        sModels.remove(this);
        bluetoothManager.removeBluetoothEventListener(mBtEventListener);
        mWatchManager.unregisterOnWatchCallback(mWatchCallback);
    }

    /**
     * Builds a plain WatchViewModel whatever class is asked for. The cast is unchecked, so this
     * factory only suits requests for WatchViewModel itself.
     */
    public static class Factory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new WatchViewModel();
        }
    }
}
