/*
 * Backs the message-sync settings screen with AppNotificationManager and AppSettings. The package
 * checks and isSyncOther report true only when the notification listener service is enabled and
 * notifications are enabled for the app; only then do they consult the selected-package list or
 * the allow-other flag. isSyncTel instead asks whether the connected watch's Bluetooth profile is
 * connected. The remaining methods pass package edits, the master switch, the filter flag and the
 * Eggy flag straight through to those two singletons.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.notification.AppNotificationManager;

import java.util.List;

public class MessageNotificationViewModel extends WatchViewModel {
    private final AppNotificationManager mAppNotificationManager;
    private final AppSettings mAppSettings;


    public MessageNotificationViewModel() {
        mAppNotificationManager = AppNotificationManager.getInstance();
        mAppSettings = AppSettings.getInstance();
    }

    public boolean isOpenMessageSync() {
        return mAppNotificationManager.isEnableNotification();
    }

    /**
     * A package can be selected yet still read false here while either gate is off; both gates use
     * the application from the app view model.
     */
    public boolean isSyncWeChat() {
        if (!AppNotificationManager.isNotificationServiceEnabled(WatchApplication.getAppViewModel().getApplication())) {
            return false;
        }
        if (!AppNotificationManager.isNotificationEnable(WatchApplication.getAppViewModel().getApplication())) {
            return false;
        }
        return mAppNotificationManager.isSelectedApp("com.tencent.mm");
    }

    public boolean isSyncQQ() {
        if (!AppNotificationManager.isNotificationServiceEnabled(WatchApplication.getAppViewModel().getApplication())) {
            return false;
        }
        if (!AppNotificationManager.isNotificationEnable(WatchApplication.getAppViewModel().getApplication())) {
            return false;
        }
        return mAppNotificationManager.isSelectedApp("com.tencent.mobileqq");
    }

    public boolean isSyncTel() {
        // Returns false before asking for the device, so getConnectedDevice is only called while
        // connected.
        if (!mWatchManager.isConnected()) return false;
        BluetoothDevice device = mWatchManager.getConnectedDevice();
        // Only STATE_CONNECTED counts; any other profile state, such as connecting, reads as
        // false.
        return mWatchManager.getTmaBluetoothManager().getBluetoothOp().isConnectedByProfile(device) == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isSyncSms() {
        if (!AppNotificationManager.isNotificationServiceEnabled(WatchApplication.getAppViewModel().getApplication())) {
            return false;
        }
        if (!AppNotificationManager.isNotificationEnable(WatchApplication.getAppViewModel().getApplication())) {
            return false;
        }
        return mAppNotificationManager.isSelectedApp("com.android.mms");
    }

    public boolean isSyncOther() {
        if (!AppNotificationManager.isNotificationServiceEnabled(WatchApplication.getAppViewModel().getApplication())) {
            return false;
        }
        if (!AppNotificationManager.isNotificationEnable(WatchApplication.getAppViewModel().getApplication())) {
            return false;
        }
        // Reads the flag written by setNotFilter, still behind the same two gates.
        return mAppNotificationManager.isAllowOther();
    }

    public boolean isAllowEggyApp() {
        return mAppSettings.isAllowEggyApp();
    }

    public void setAllowEggyApp(boolean enable) {
        mAppSettings.setAllowEggyApp(enable);
    }

    /**
     * Returns the manager's observer list as given.
     */
    public List<String> getSelectedApp() {
        return mAppNotificationManager.getPackageObserverList();
    }

    public void addAppPackage(String packageName) {
        // Null or empty names are dropped here, so the manager never receives a blank package.
        if (TextUtils.isEmpty(packageName)) return;
        mAppNotificationManager.addPackageName(packageName);
    }

    public void removeAppPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) return;
        mAppNotificationManager.removePackageName(packageName);
    }

    public void setEnableNotification(boolean enable) {
        mAppNotificationManager.setEnableNotification(enable);
    }

    /**
     * True lets isSyncOther report true once both gates pass.
     */
    public void setNotFilter(boolean value){
        mAppNotificationManager.setAllowOther(value);
    }

    public static class Factory implements ViewModelProvider.Factory {


        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new MessageNotificationViewModel();
        }
    }
}
