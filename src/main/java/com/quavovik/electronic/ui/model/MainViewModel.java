/*
 * Bridges watch events and the phone's ring player to LiveData observed by the main screen. The
 * constructor registers mOnWatchCallback with mWatchManager and a ring-status listener with the
 * RingManager, and onCleared removes the same two instances. The callback forwards
 * mandatory-upgrade and unfinished-update devices, runs a watch system restore whose phases are
 * published as WatchOpData, and answers SearchDevCmd commands by starting or stopping the alarm
 * ring and always replying to the device. stopRing ends the ring locally and notifies the watch
 * only when its system is OK.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.command.SearchDevCmd;
import com.jieli.jl_rcsp.model.parameter.SearchDevParam;
import com.jieli.jl_rcsp.util.CommandBuilder;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.ring.RingManager;
import com.quavovik.electronic.ui.bean.WatchOpData;
import com.quavovik.electronic.utils.BluetoothUtils;

public class MainViewModel extends WatchViewModel {
    private static final String TAG = "MainViewModel";

    /**
     * Carries restore phases: state 1 from onStart with the file path, 2 from onProgress, 3 from
     * onStop with the reason code.
     */
    public final MutableLiveData<WatchOpData> mWatchRestoreSysMLD = new MutableLiveData<>();//用于通知界面恢复系统
    public final MutableLiveData<BluetoothDevice> mWatchUpdateExceptionMLD = new MutableLiveData<>();//用于通知界面资源更新未完成
    public final MutableLiveData<BluetoothDevice> mMandatoryUpgradeMLD = new MutableLiveData<>();//用于通知强制更新资源
    public final MutableLiveData<Boolean> mRingPlayStatusMLD = new MutableLiveData<>();//用于通知界面设备在寻找情况

    /**
     * Taken once from the TmApiManager singleton and used for play, stop and listener
     * registration.
     */
    private final RingManager mRingManager = TmApiManager.getInstance().getRingHandler();
    // Same instance is used for register and unregister
    private final RingManager.OnRingStatusListener mOnRingStatusListener = mRingPlayStatusMLD::postValue;

    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            super.onMandatoryUpgrade(device);
            Log.e(TAG, "-onMandatoryUpgrade- device = " + device);
            // setValue throws off the main thread, so this relies on the callback arriving there;
            // the same holds for the other setValue calls in this callback.
            mMandatoryUpgradeMLD.setValue(device);
        }

        @Override
        public void onWatchSystemException(BluetoothDevice device, int code) {
            Log.e(TAG, "-onWatchSystemException- device = " + printDeviceInfo(device) + ", sysStatus = " + code);
            // A restore starts only for a nonzero status on the device currently in use; status 0
            // or another device is just logged.
            if (code != 0 && isUsingDevice(device)) { //异常情况
                mWatchManager.restoreWatchSystem(new OnFatFileProgressListener() {
                    @Override
                    public void onStart(String filePath) {
                        WatchOpData data = new WatchOpData();
                        // All three phases share op 255, and state distinguishes them.
                        data.setOp(255);
                        data.setState(1);
                        data.setFilePath(filePath);
                        mWatchRestoreSysMLD.setValue(data);
                    }

                    @Override
                    public void onProgress(float progress) {
                        WatchOpData data = new WatchOpData();
                        data.setOp(255);
                        data.setState(2);
                        data.setProgress(progress);
                        mWatchRestoreSysMLD.setValue(data);
                    }

                    @Override
                    public void onStop(int reasonCode) {
                        WatchOpData data = new WatchOpData();
                        data.setOp(255);
                        data.setState(3);
                        data.setResult(reasonCode);
                        mWatchRestoreSysMLD.setValue(data);
                    }
                });
            }
        }

        @Override
        public void onResourceUpdateUnfinished(BluetoothDevice device) {
            Log.e(TAG, "-onResourceUpdateUnfinished- device = " + printDeviceInfo(device));
            mWatchUpdateExceptionMLD.setValue(device);
        }

        @Override
        public void onRcspCommand(BluetoothDevice device, CommandBase command) {
            // Only id 25 is handled, and its command is cast to SearchDevCmd.
            switch (command.getId()) {
                case 25: {
                    SearchDevCmd cmd = (SearchDevCmd) command;
                    WatchConfigure configure = mWatchManager.getWatchConfigure(device);
                    // False only when a configure exists and either has no function option or its
                    // option reports no search-device support; a null configure counts as
                    // supported. Example: configure null gives true, configure with a null option
                    // gives false.
                    boolean isOpFlag = !(configure != null && (configure.getFunctionOption() == null || !configure.getFunctionOption().isSupportSearchDevice()));
                    if (isOpFlag) {
                        SearchDevParam param = cmd.getParam();
                        if (param != null) {
                            Log.i(TAG, "RING" + 1);
                            // Op 1 plays for the timeout turned into milliseconds, e.g. 30 s
                            // becomes 30000 ms; every other op stops the ring.
                            if (param.getOp() == 1) { // 上层app的ui提示开始,蓝牙表端响
                                mRingManager.playAlarmRing(param.getType(), 1000L * param.getTimeoutSec());
                                mRingPlayStatusMLD.postValue(true);
                            } else { //上层app的ui提示结束,蓝牙停止播放
                                mRingManager.stopAlarmRing();
                                mRingPlayStatusMLD.postValue(false);
                            }
                        }
                    }
                    // The response is sent even when the ring was not touched, always with status
                    // 0 and a result param of 0.
                    cmd.setStatus(0);
                    cmd.setParam(new SearchDevParam.SearchDevResultParam(0));
                    mWatchManager.sendCommandResponse(device, cmd, null);
                }
                break;
                default:
                    break;
            }
        }
    };
    private final AppSettings mAppSettings = AppSettings.getInstance();

    public MainViewModel() {
        // Field initializers run before this body, so both the callback and the listener are
        // already set when registered.
        mWatchManager.registerOnWatchCallback(mOnWatchCallback);
        mRingManager.registerOnRingStatusListener(mOnRingStatusListener);
        Log.i(TAG, "init");
    }

    public boolean isFirstEnter() {
        return mAppSettings.isFirstEnter();
    }

    public void setFirstEnter(boolean isFirst) {
        mAppSettings.setFirstEnter(isFirst);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes both registrations made in the constructor, using the same instances.
        destroy();
    }

    private void destroy() {
        mWatchManager.unregisterOnWatchCallback(mOnWatchCallback);
        mRingManager.unregisterOnRingStatusListener(mOnRingStatusListener);
        Log.i(TAG, "destroy");
    }

    public void stopRing() {
        mRingManager.stopAlarmRing();
        // The local ring always stops; the watch is told only when its system is OK.
        if (mWatchManager.isWatchSystemOk()) {
            mWatchManager.sendRcspCommand(CommandBuilder.buildSearchDevCmd(0, 0), null);
        }
    }

    private String printDeviceInfo(BluetoothDevice device) {
        return BluetoothUtils.printBtDeviceInfo(null, device);
    }

    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MainViewModel();
        }
    }
}
