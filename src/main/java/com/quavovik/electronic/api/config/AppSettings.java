/*
 * Keeps the app's persisted preferences in one private SharedPreferences file named "settings",
 * behind a process-wide singleton. init must run once with a Context before any getInstance call,
 * and later init calls keep the first instance. Each setter writes with apply, so the disk write
 * is queued while later reads on the same instance already see the new value. Some getters combine
 * stored values: the notification app flags read false while notifications are off, isLogined is
 * derived from the stored token, and the observed app list is kept as one comma-joined string.
 */
package com.quavovik.electronic.api.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quavovik.electronic.api.util.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AppSettings {
    private static final String TAG = "AppSettings";

    private static final String KEY_POWER = "device_power";
    private static final String KEY_UNIT_TYPE = "unit_converter_type";
    private static final String KEY_SPORT_DATA = "sport_data";

    /**
     * Volatile so a thread calling getInstance sees the instance that init fully built on another
     * thread.
     */
    private static volatile AppSettings sInstance;
    private Context mContext;

    private final SharedPreferences mSharedPreferences;
    /**
     * Read once when the singleton is built; the permission ban records are compared against this
     * value.
     */
    private final int appVersionCode;

    /**
     * The null check and the creation run under the class lock, so two racing callers build only
     * one instance.
     */
    public static void init(Context applicationContext) {
        synchronized (AppSettings.class) {
            if (sInstance == null) {
                sInstance = new AppSettings(applicationContext);
            }
        }
    }

    private AppSettings(Context applicationContext) {
        mContext = applicationContext;
        appVersionCode = SystemUtil.getVersion(applicationContext);
        mSharedPreferences = applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * Throws NullPointerException with this message if init has not run yet.
     */
    public static AppSettings getInstance() {
        Objects.requireNonNull(sInstance, "AppSettings should init first");
        return sInstance;
    }

    private static final String KEY_REMOVE_HISTORY_ID = "remove_history_id";

    public String getRemoveHistoryId() {
        return mSharedPreferences.getString(KEY_REMOVE_HISTORY_ID, "");
    }

    /**
     * Passing null removes the key, so getRemoveHistoryId falls back to an empty string
     * afterwards.
     */
    public void setRemoveHistoryId(String historyId) {
        if (historyId == null) {
            mSharedPreferences.edit().remove(KEY_REMOVE_HISTORY_ID).apply();
        } else {
            mSharedPreferences.edit().putString(KEY_REMOVE_HISTORY_ID, historyId).apply();
        }
    }

    public void putStringValue(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public String getStringValue(String key, String defValue) {
        return mSharedPreferences.getString(key, defValue);
    }

    private static final String KEY_PERMISSION = "permission";

    /**
     * A permission counts as banned only while the value stored under its key equals the current
     * appVersionCode; the default -1 means it was never banned. Example: banned while the value
     * was 12, the key holds 12; once SystemUtil.getVersion returns 13, this returns false until
     * setBanRequestPermission runs again.
     */
    public boolean isBanRequestPermission(String permission) {
        String permBanKey = getPermissionKey(permission);
        int savedCode = mSharedPreferences.getInt(permBanKey, -1);
        return appVersionCode == savedCode;
    }

    public void setBanRequestPermission(String permission) {
        String permBanKey = getPermissionKey(permission);
        mSharedPreferences.edit().putInt(permBanKey, appVersionCode).apply();
    }

    /**
     * For example "android.permission.CAMERA" maps to the key
     * "permission_android.permission.CAMERA".
     */
    private String getPermissionKey(String permission) {
        return KEY_PERMISSION+"_"+permission;
    }

    private static final String KEY_ENABLE_NOTIFICATION = "enable_notification";

    public boolean isNotificationEnable() {
        return mSharedPreferences.getBoolean(KEY_ENABLE_NOTIFICATION, false);
    }

    private static final String KEY_IS_LOGIN = "app_login";

    public boolean isLogin() {
        return mSharedPreferences.getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * Writes only when the value changes; this flag is separate from isLogined, which looks at the
     * stored token instead.
     */
    public void setLogin(boolean isLogin) {
        if (isLogin() != isLogin) {
            mSharedPreferences.edit().putBoolean(KEY_IS_LOGIN, isLogin).apply();
        }
    }

    public void setNotificationEnable(boolean enableNotification) {
        if (isNotificationEnable() != enableNotification) {
            mSharedPreferences.edit().putBoolean(KEY_ENABLE_NOTIFICATION, enableNotification).apply();
        }
    }

    private static final String KEY_ALLOW_OTHER_APP = "allow_other_app";

    // 是否允许第三方应用在通知消息
    public boolean isAllowOtherApp() {
        // With notifications off this returns false whatever was stored, while setAllowOtherApp
        // still stores the flag, so turning notifications back on restores the earlier choice.
        if (!isNotificationEnable()) {
            return false;
        }
        return mSharedPreferences.getBoolean(KEY_ALLOW_OTHER_APP, false);
    }

    public void setAllowOtherApp(boolean allowAppMsg) {
        mSharedPreferences.edit().putBoolean(KEY_ALLOW_OTHER_APP, allowAppMsg).apply();
    }

    public String getCacheSportData() {
        return mSharedPreferences.getString(KEY_SPORT_DATA, "");
    }

    public void setCacheSportData(String sportData) {
        mSharedPreferences.edit().putString(KEY_SPORT_DATA, sportData).apply();
    }

    private static final String KEY_ALLOW_EGGY_APP = "allow_eggy_app";

    // 是否允许做圈应用在通知消息
    public boolean isAllowEggyApp() {
        // Same gating as isAllowOtherApp: false while notifications are disabled, otherwise the
        // stored flag.
        if (!isNotificationEnable()) {
            return false;
        }
        return mSharedPreferences.getBoolean(KEY_ALLOW_EGGY_APP, false);
    }

    public void setAllowEggyApp(boolean allowEggyApp) {
        mSharedPreferences.edit().putBoolean(KEY_ALLOW_EGGY_APP, allowEggyApp).apply();
    }

    private static final String KEY_ALLOW_TEL_APP = "allow_tel_app";

    /**
     * Unlike the other allow flags, this one defaults to true when never set.
     */
    public boolean isAllowTel() {
        return mSharedPreferences.getBoolean(KEY_ALLOW_TEL_APP, true);
    }

    public void setAllowTel(boolean allowTel) {
        mSharedPreferences.edit().putBoolean(KEY_ALLOW_TEL_APP, allowTel).apply();
    }

    //是否自动握手配对
    public boolean isAllowAutoAuth(String address) {
        // The address string itself is the preference key, so each device address keeps its own
        // flag, defaulting to false.
        return mSharedPreferences.getBoolean(address, false);
    }

    public void setAllowAutoAuth(String address, boolean allow) {
        mSharedPreferences.edit().putBoolean(address, allow).apply();
    }

    private static final String KEY_NEED_FORCE_RESET = "need_force_reset";
    public boolean isNeedForceResetWatch() {
        return mSharedPreferences.getBoolean(KEY_NEED_FORCE_RESET, false);
    }

    public void setNeedForceResetWatch(boolean value) {
        mSharedPreferences.edit().putBoolean(KEY_NEED_FORCE_RESET, value).apply();
    }

    private static final String KEY_ALLOW_AUTO_RECONNECT = "allow_auto_reconnect";
    // 是否允许自动重连
    public boolean isAllowAutoReconnect() {
        return mSharedPreferences.getBoolean(KEY_ALLOW_AUTO_RECONNECT, false);
    }

    public void setAllowAutoReconnect(boolean allowAutoReconnect) {
        mSharedPreferences.edit().putBoolean(KEY_ALLOW_AUTO_RECONNECT, allowAutoReconnect).apply();
    }

    public List<String> getObservedAppList() {
        return getAppList();
    }

    /**
     * Returns false for null or empty input and true without writing when the name is already
     * listed; otherwise it appends the name and rewrites the whole stored list.
     */
    public boolean saveObservedPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        List<String> oldList = getAppList();
        if (oldList.contains(packageName)) {
            return true;
        }
        boolean added = oldList.add(packageName);
        if (added) {
            setAppList(oldList);
        }
        return added;
    }

    private static final String KEY_APP_LIST = "app_list";
    /**
     * Example: a stored "a.b,c.d" gives ["a.b", "c.d"], and a missing or empty value gives an
     * empty list. Each call builds a fresh ArrayList, so callers may change it without touching
     * the stored value until they call setAppList.
     */
    public List<String> getAppList() {
        String serverString = mSharedPreferences.getString(KEY_APP_LIST, "");
        if (TextUtils.isEmpty(serverString)) {
            return new ArrayList<>();
        }
        String[] valueArray = serverString.split(",");
        List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(valueArray));

        return list;
    }

    /**
     * Joins the values with commas and no trailing separator, so ["a","b","c"] is stored as
     * "a,b,c" and an empty list as "", which getAppList reads back as an empty list.
     */
    public void setAppList(List<String> appList) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (String value : appList) {
            sb.append(value);
            // The separator is skipped only after the last element.
            if (index < appList.size() - 1) {
                sb.append(",");
            }
            index++;
        }

        mSharedPreferences.edit().putString(KEY_APP_LIST, sb.toString()).apply();
    }

    public int getUnitType() {
        return mSharedPreferences.getInt(KEY_UNIT_TYPE, 0);
    }

    public void setUnitType(int type) {
        mSharedPreferences.edit().putInt(KEY_UNIT_TYPE, type).apply();
    }

    private static final String KEY_TOKEN = "token";

    public String getAccessToken() {
        return mSharedPreferences.getString(KEY_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        mSharedPreferences.edit().putString(KEY_TOKEN, accessToken).apply();
    }

    private static final String KEY_MAC_ADDRESS = "device_mac";

    public String getConnectedDeviceAddress() {
        return mSharedPreferences.getString(KEY_MAC_ADDRESS, "");
    }

    public void setConnectedDeviceAddress(String macAddress) {
        mSharedPreferences.edit().putString(KEY_MAC_ADDRESS, macAddress).apply();
    }

    private static final String KEY_VERSION_NAME = "ota_version";

    /**
     * Defaults to "0.0.0" when no version has been saved.
     */
    public String getOtaVersion() {
        return mSharedPreferences.getString(KEY_VERSION_NAME, "0.0.0");
    }

    public void setOtaVersion(String version) {
        mSharedPreferences.edit().putString(KEY_VERSION_NAME, version).apply();
    }

    /**
     * Stored as an int and boxed on return, defaulting to 0 when never set.
     */
    public Integer getPower() {
        return mSharedPreferences.getInt(KEY_POWER, 0);
    }

    public void setPower(Integer address) {
        mSharedPreferences.edit().putInt(KEY_POWER, address).apply();
    }

    /**
     * Logged in here means a non-empty access token is stored, independent of the app_login flag.
     */
    public boolean isLogined() {
        return !TextUtils.isEmpty(getAccessToken());
    }

    private static final String KEY_POLICY_AGREE = "policy_agreement";

    public boolean isAgreePolicy() {
        return mSharedPreferences.getBoolean(KEY_POLICY_AGREE, false);
    }

    public void setAgreePolicy(boolean isAgree) {
        mSharedPreferences.edit().putBoolean(KEY_POLICY_AGREE, isAgree).apply();
    }

    private static final String KEY_FIRSET_ENTER = "first_enter";

    /**
     * Defaults to true, so reads before setFirstEnter(false) report a first entry.
     */
    public boolean isFirstEnter() {
        return mSharedPreferences.getBoolean(KEY_FIRSET_ENTER, true);
    }

    public void setFirstEnter(boolean isAgree) {
        mSharedPreferences.edit().putBoolean(KEY_FIRSET_ENTER, isAgree).apply();
    }
}
