package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.constant.RcspErrorCode;
import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.device.health.HeartRateMeasure;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.DNDSetting;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.SedentaryReminderSetting;

/**
 * The watch's health settings, read from and written to the watch: the measuring settings (sleep
 * detection, heart rate, its alert, fall detection, raise to wake) as the SDK's health settings, the
 * sedentary reminder and do-not-disturb as the app's own packets.
 */
public class HealthSettingsViewModel extends WatchViewModel {

    public final MutableLiveData<SedentaryReminderSetting> mSedentaryReminderSettingMLD = new MutableLiveData<>();
    public final MutableLiveData<DNDSetting> mDNDSettingMLD = new MutableLiveData<>();
    public final MutableLiveData<WatchConfigure> mDeviceConfigureMLD = new MutableLiveData<>();
    /**
     * The watch's health settings as last read or written: one copy for every screen, so that a list
     * shows what a detail screen set.
     */
    private static final MutableLiveData<HealthSettingInfo> sHealthSettingInfoMLD = new MutableLiveData<>();
    private static final int ALL_SETTINGS = 1 << HealthSettingInfo.SEDENTARY_REMINDER | 1 << HealthSettingInfo.HEART_RATE_MEASURE
            | 1 << HealthSettingInfo.EXERCISE_HEART_RATE_REMINDER | 1 << HealthSettingInfo.SLEEP_DETECTION
            | 1 << HealthSettingInfo.FALL_DETECTION | 1 << HealthSettingInfo.LIFT_WRIST_DETECTION;
    private final GameApiManager mGameApiManager = GameApiManager.getInstance();
    private final HealthOpImpl mHealthOp = new HealthOpImpl(mWatchManager);
    private SedentaryReminderSetting mSedentaryReminder;
    private DNDSetting mDNDSetting;

    private final OnWatchCallback mConfigureCallback = new OnWatchCallback() {
        @Override
        public void onRcspInit(BluetoothDevice device, boolean isInit) {
            if (isInit) mDeviceConfigureMLD.setValue(getWatchConfigure(device));
        }
    };

    public HealthSettingsViewModel() {
        mWatchManager.registerOnWatchCallback(mConfigureCallback);
    }

    public WatchConfigure getWatchConfigure() {
        return getWatchConfigure(getConnectedDevice());
    }

    public LiveData<HealthSettingInfo> healthSettingInfoLiveData() {
        return sHealthSettingInfoMLD;
    }

    /** The settings last read from the watch, null before the first answer. */
    public HealthSettingInfo getHealthSettingInfo() {
        return sHealthSettingInfoMLD.getValue();
    }

    /**
     * Reads the health settings from the watch: those of the mask's bits (HealthSettingInfo's) and the
     * others, so that the one copy the screens share stays whole. The sedentary reminder's status is
     * the one of the app's own sedentary packet, which its screen writes.
     */
    public void requestHealthSettingInfo(int mask) {
        mDeviceConfigureMLD.setValue(getWatchConfigure());
        mHealthOp.readHealthSettingInfo(getConnectedDevice(), mask | ALL_SETTINGS, new OnOperationCallback<HealthSettingInfo>() {
            @Override
            public void onSuccess(HealthSettingInfo info) {
                mGameApiManager.readSedentaryReminder(setting -> {
                    if (setting != null) info.getSedentaryReminder().setStatus(setting.getStatus());
                    sHealthSettingInfoMLD.postValue(info);
                });
            }

            @Override
            public void onFailed(BaseError error) {
                mErrorMLD.postValue(error);
            }
        });
    }

    /** Sets how the heart rate is measured on the watch. */
    public void sendSettingCmd(HeartRateMeasure measure, OperatCallback callback) {
        HealthSettingInfo info = getHealthSettingInfo();
        if (info != null) {
            info.getHeartRateMeasure().setEnable(measure.isEnable());
            info.getHeartRateMeasure().setMode(measure.getMode());
        }
        sendSettingCmd(HealthSettingInfo.HEART_RATE_MEASURE, callback);
    }

    /** Writes the setting of this bit, as getHealthSettingInfo holds it now, to the watch. */
    public void sendSettingCmd(int func, OperatCallback callback) {
        HealthSettingInfo info = getHealthSettingInfo();
        if (!isConnected() || info == null) {
            if (callback != null) callback.onError(RcspErrorCode.ERR_NOT_CONNECTED);
            return;
        }
        mHealthOp.configHealthSettingInfo(getConnectedDevice(), func, info, new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                sHealthSettingInfoMLD.setValue(info);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onFailed(BaseError error) {
                if (callback != null) callback.onError(error.getSubCode());
            }
        });
    }

    public SedentaryReminderSetting getSedentaryReminder() {
        return mSedentaryReminder;
    }

    public void readSedentaryReminder() {
        mGameApiManager.readSedentaryReminder(setting -> {
            if (setting == null) return;
            mSedentaryReminder = setting;
            mSedentaryReminderSettingMLD.postValue(setting);
        });
    }

    /** Writes the setting to the watch; when the watch refuses it, the watch's own is read back. */
    public void sendSedentaryReminderSetting(SedentaryReminderSetting setting) {
        mSedentaryReminder = setting;
        mGameApiManager.setSedentaryReminder(setting, result -> {
            if (Boolean.TRUE.equals(result)) {
                mSedentaryReminderSettingMLD.postValue(setting);
            } else {
                readSedentaryReminder();
            }
        });
    }

    public void readDNDSetting() {
        mGameApiManager.readDND(setting -> {
            if (setting == null) return;
            mDNDSetting = setting;
            mDNDSettingMLD.postValue(setting);
        });
    }

    /** Keeps the setting being edited until it is sent. */
    public void setDNDSetting(DNDSetting setting) {
        mDNDSetting = setting;
    }

    public void sendDNDSetting(boolean enabled, int mode, Integer startHour, Integer startMinute, Integer endHour,
                               Integer endMinute, RequestCallBack<Boolean> callBack) {
        mGameApiManager.setDND(enabled, mode, value(startHour), value(startMinute), value(endHour), value(endMinute), result -> {
            boolean ok = Boolean.TRUE.equals(result);
            if (ok) {
                DNDSetting setting = mDNDSetting != null ? mDNDSetting : new DNDSetting();
                setting.setEnabled(enabled);
                setting.setMode(mode);
                setting.setStartHour(startHour).setStartMinute(startMinute).setEndHour(endHour).setEndMinute(endMinute);
                mDNDSettingMLD.postValue(setting);
            }
            if (callBack != null) callBack.onResponse(ok);
        });
    }

    private static int value(Integer v) {
        return v == null ? 0 : v;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mWatchManager.unregisterOnWatchCallback(mConfigureCallback);
    }
}
