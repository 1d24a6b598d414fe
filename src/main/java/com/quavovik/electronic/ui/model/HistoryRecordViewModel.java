/*
 * Unbinds a stored device record from the account and reports the outcome through
 * mRemoveResultMLD. setHistoryRecord must be called first, because removeHistory does nothing
 * without a record. When the watch is disconnected, only the server unbind request is made. When
 * it is connected, the request is refused during firmware OTA; otherwise user id 0 is written to
 * the watch, and the server is called only if that write succeeds. After a server success, local
 * settings, the Bluetooth binding and the stored user MAC are cleared and an UnbindEvent is
 * posted; each failure posts a false result with code 500 and a message.
 */
package com.quavovik.electronic.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.http.bean.SysDevice;
import com.quavovik.electronic.ui.bean.DeviceRecord;
import com.quavovik.electronic.ui.model.event.UnbindEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class HistoryRecordViewModel extends BluetoothViewModel{
    private static final String TAG = HistoryRecordViewModel.class.getSimpleName();
    /**
     * Observers receive one result per removeHistory call, and the record in it tells them which
     * device it concerns.
     */
    public final MutableLiveData<HistoryRemoveResult> mRemoveResultMLD = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mRecordGoneMLD = new MutableLiveData<>();
    private final AppSettings mAppSettings;
    private final WatchManager mWatchManager;
    private DeviceRecord historyRecord;
    private final GameApiManager mGameApiManager;

    /**
     * All three managers are process-wide singletons obtained once per instance.
     */
    public HistoryRecordViewModel(){
        mAppSettings = AppSettings.getInstance();
        mWatchManager = WatchManager.getInstance();
        mGameApiManager = GameApiManager.getInstance();
    }

    public void setHistoryRecord(DeviceRecord record) {
        this.historyRecord = record;
    }

    public void removeHistory(){
        if(historyRecord == null) return;
        // The server identifies the device to unbind by this name and MAC address.
        SysDevice device = new SysDevice();
        device.setDeviceName(historyRecord.getName());
        device.setMacAddress(historyRecord.getAddress());
        String address = historyRecord.getAddress();
        final DeviceRecord record = historyRecord;
        // When disconnected, the watch is not touched and only the server is asked to unbind.
        if(!mWatchManager.isConnected()){
            // Network work runs on an io thread, and both handlers run on the main thread.
            Disposable disposable = ServiceApiManager.getInstance()
                    .createWatchApi()
                    .unbindDevice(device)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(base -> {
                        // Clears the saved address and turns off auto-reconnect so the app stops
                        // trying to reach this device.
                        mAppSettings.setConnectedDeviceAddress("");
                        mAppSettings.setAllowTel(true);
                        mAppSettings.setAllowAutoReconnect(false);
                        // bluetoothManager is inherited from BluetoothViewModel.
                        bluetoothManager.unbind(address);
                        Long uid = WatchApplication.getAppViewModel().getUid();
                        // The user row is updated only when one exists for the current uid;
                        // otherwise the step is skipped.
                        UserEntity userEntity = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
                        if(userEntity != null){
                            userEntity.setMacAddress("");
                            TmApiManager.getInstance().getDbManager().getUserDao().updateUserInfo(userEntity);
                        }
                        // HealthViewModel reacts to this event by reloading today's steps two
                        // seconds later.
                        EventBus.getDefault().post(new UnbindEvent(address));
                        HistoryRemoveResult result = new HistoryRemoveResult();
                        result.setResult(true);
                        // The record is the one captured when the call was made, so a later
                        // setHistoryRecord does not change it.
                        result.setRecord(record);
                        mRemoveResultMLD.postValue(result);
                        JL_Log.i(TAG,"-------------------同步初始化设备到服务器完成-------------------------------");
                    }, error -> {
                        JL_Log.i(TAG,"-------------------同步初始化设备到服务器失败-------------------------------");
                        HistoryRemoveResult result = new HistoryRemoveResult();
                        result.setResult(false);
                        result.setRecord(record);
                        result.setCode(500);
                        result.setMessage("服务端清除失败");
                        mRemoveResultMLD.postValue(result);
                    });
            // The subscription is handed to the app-wide view model, so its lifetime is tied to
            // that object and not to this one.
            WatchApplication.getAppViewModel().addDisposable(disposable);
        } else{
            // During firmware OTA nothing is sent to the watch or the server, and a failure is
            // reported at once.
            if(mWatchManager.isFirmwareOTA()){
                HistoryRemoveResult result = new HistoryRemoveResult();
                result.setResult(false);
                result.setRecord(historyRecord);
                result.setCode(500);
                result.setMessage("OTA过程中不允许解绑");
                mRemoveResultMLD.postValue(result);
                return;
            }
            // Writing user id 0 must succeed on the watch before the server unbind is attempted.
            mGameApiManager.writeUserId(0L, res -> {
                if(res){
                    Disposable disposable = ServiceApiManager.getInstance()
                            .createWatchApi()
                            .unbindDevice(device)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(base -> {
                                // Same local cleanup as in the disconnected branch.
                                mAppSettings.setConnectedDeviceAddress("");
                                mAppSettings.setAllowTel(true);
                                mAppSettings.setAllowAutoReconnect(false);
                                bluetoothManager.unbind(address);
                                Long uid = WatchApplication.getAppViewModel().getUid();
                                UserEntity userEntity = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
                                if(userEntity != null){
                                    userEntity.setMacAddress("");
                                    TmApiManager.getInstance().getDbManager().getUserDao().updateUserInfo(userEntity);
                                }
                                EventBus.getDefault().post(new UnbindEvent(address));
                                HistoryRemoveResult result = new HistoryRemoveResult();
                                result.setResult(true);
                                result.setRecord(record);
                                mRemoveResultMLD.postValue(result);
                                JL_Log.i(TAG,"-------------------同步初始化设备到服务器完成-------------------------------");
                            }, error -> {
                                JL_Log.i(TAG,"-------------------同步初始化设备到服务器失败-------------------------------");
                                HistoryRemoveResult result = new HistoryRemoveResult();
                                result.setResult(false);
                                result.setRecord(record);
                                result.setCode(500);
                                result.setMessage("服务端清除失败");
                                mRemoveResultMLD.postValue(result);
                            });
                    WatchApplication.getAppViewModel().addDisposable(disposable);
                } else{
                    HistoryRemoveResult result = new HistoryRemoveResult();
                    result.setResult(false);
                    result.setRecord(record);
                    result.setCode(500);
                    result.setMessage("固件清除失败");
                    mRemoveResultMLD.postValue(result);
                }
            });
        }

    }
    /**
     * Ignores the requested class and always builds a HistoryRecordViewModel.
     */
    public static final class Factory implements ViewModelProvider.Factory{
        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new HistoryRecordViewModel();
        }
    }
    /**
     * Code and message are set only on failure, so a success result keeps code 0 and a null
     * message.
     */
    public static class HistoryRemoveResult{
        private boolean result;
        private DeviceRecord record;
        private int code;
        private String message;

        public HistoryRemoveResult(){

        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public DeviceRecord getRecord() {
            return record;
        }

        public void setRecord(DeviceRecord record) {
            this.record = record;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Includes the record's own toString in the output.
         */
        @Override
        public String toString() {
            return "HistoryRemoveResult{" +
                    "result=" + result +
                    ", record=" + record +
                    ", code=" + code +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
