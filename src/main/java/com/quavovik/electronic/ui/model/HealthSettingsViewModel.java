package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.constant.RcspErrorCode;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.device.health.HeartRateMeasure;
import com.jieli.jl_rcsp.model.device.health.SedentaryReminder;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.game.DNDSetting;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.SedentaryReminderSetting;

/**
 * The watch's health settings. Sedentary reminder and do-not-disturb are read from and written to
 * the watch; the measuring settings (heart rate …) are kept by the app.
 */
public class HealthSettingsViewModel extends WatchViewModel {
    private static final String KEY_HEALTH_SETTING = "health_setting_info";

    public final MutableLiveData<SedentaryReminderSetting> mSedentaryReminderSettingMLD = new MutableLiveData<>();
    public final MutableLiveData<DNDSetting> mDNDSettingMLD = new MutableLiveData<>();
    public final MutableLiveData<WatchConfigure> mDeviceConfigureMLD = new MutableLiveData<>();
    private final MutableLiveData<HealthSettingInfo> mHealthSettingInfoMLD = new MutableLiveData<>();
    private final GameApiManager mGameApiManager = GameApiManager.getInstance();
    private final Gson mGson = new Gson();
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
        return mHealthSettingInfoMLD;
    }

    public HealthSettingInfo getHealthSettingInfo() {
        HealthSettingInfo info = mHealthSettingInfoMLD.getValue();
        return info != null ? info : loadHealthSettingInfo();
    }

    /** Publishes the health settings; mask names the settings wanted (all are given). */
    public void requestHealthSettingInfo(int mask) {
        mHealthSettingInfoMLD.setValue(loadHealthSettingInfo());
        mDeviceConfigureMLD.setValue(getWatchConfigure());
    }

    /** Sets how the heart rate is measured; fails while no watch is connected. */
    public void sendSettingCmd(HeartRateMeasure measure, OperatCallback callback) {
        if (!isConnected()) {
            if (callback != null) callback.onError(RcspErrorCode.ERR_NOT_CONNECTED);
            return;
        }
        HealthSettingInfo info = getHealthSettingInfo();
        info.getHeartRateMeasure().setEnable(measure.isEnable());
        info.getHeartRateMeasure().setMode(measure.getMode());
        AppSettings.getInstance().putStringValue(KEY_HEALTH_SETTING, mGson.toJson(info));
        mHealthSettingInfoMLD.setValue(info);
        if (callback != null) callback.onSuccess();
    }

    /** Turns sleep detection on (status 1) or off (0); fails while no watch is connected. */
    public void sendSettingCmd(SedentaryReminder sleepDetection, OperatCallback callback) {
        if (!isConnected()) {
            if (callback != null) callback.onError(RcspErrorCode.ERR_NOT_CONNECTED);
            return;
        }
        HealthSettingInfo info = getHealthSettingInfo();
        info.getSleepDetection().setStatus(sleepDetection.getStatus());
        AppSettings.getInstance().putStringValue(KEY_HEALTH_SETTING, mGson.toJson(info));
        mHealthSettingInfoMLD.setValue(info);
        if (callback != null) callback.onSuccess();
    }

    private HealthSettingInfo loadHealthSettingInfo() {
        String json = AppSettings.getInstance().getStringValue(KEY_HEALTH_SETTING, null);
        HealthSettingInfo info = json == null ? null : mGson.fromJson(json, HealthSettingInfo.class);
        return info != null ? info : new HealthSettingInfo();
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
