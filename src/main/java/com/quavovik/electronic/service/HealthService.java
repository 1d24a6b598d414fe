/*
 * Runs as the app's notification listener and as the long-lived companion for a paired watch. On
 * creation it re-enables its own component so the system binds it, registers Bluetooth and watch
 * listeners, and arms self-rescheduling checks on one Handler: notification-listener health every
 * 30 s, a 60 s logging tick, and a 10 s reconnect check while auto-reconnect is on and the uid is
 * positive. Connection callbacks update the foreground notification, post EventBus events and
 * start or stop the reconnect loop, which scans for the saved or updated device address and
 * connects when it is seen. A successful watch init starts battery polling every 30 s. The
 * isCheck* flags keep at most one pending message per loop, and onDestroy clears everything before
 * requesting a restart.
 */
package com.quavovik.electronic.service;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.jieli.bluetooth_connect.bean.history.HistoryRecord;
import com.jieli.bluetooth_connect.util.JL_Log;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.command.watch.SportsInfoStatusSyncCmd;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.bluetooth.BluetoothEventListener;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.notification.AppNotificationManager;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.BluetoothOpenTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DeviceRequestPowerTask;
import com.quavovik.electronic.asyntask.SyncSportsStatusTask;
import com.quavovik.electronic.base.ActivityManager;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.receiver.HealthReceiver;
import com.quavovik.electronic.ui.model.event.DeviceConnectedEvent;
import com.quavovik.electronic.ui.model.event.DeviceConnectingEvent;
import com.quavovik.electronic.ui.model.event.DeviceDisconnectedEvent;
import com.quavovik.electronic.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extending NotificationListenerService lets the system bind this class once notification access
 * is granted, so posted and removed notifications arrive here alongside the Bluetooth and watch
 * work.
 */
public class HealthService extends NotificationListenerService {

    /**
     * Action of the implicit intent inside every notification PendingIntent built here; tapping
     * the notification opens whatever activity declares this action.
     */
    public static final String ACTION_ACTIVITY_CLASS = "com.quavovik.electronic.action.activity_class";
    public static final String EXTRA_SPORT_DISTANCE = "sport_distance";
    public static final String EXTRA_SPORT_PACE = "sport_pace";
    public static final String EXTRA_SPORT_TIME = "sport_time";
    /**
     * Both startForeground and the status updates in onConnection use this id, so each update
     * replaces the foreground notification instead of adding a second one.
     */
    public static final int FOREGROUND_NOTIFICATION_ID = 4969;

    private static final String TAG = HealthService.class.getSimpleName();
    /**
     * The helper and the watch manager are app-wide singletons, so any listener this service adds
     * to them outlives the service unless onDestroy removes it.
     */
    final BluetoothHelper mBluetoothManager = BluetoothHelper.getInstance();
    final WatchManager mWatchManager = WatchManager.getInstance();
    private final AppSettings mAppSetting = AppSettings.getInstance();
    private static final String WHATS_APP_PACKAGE_NAME = "com.whatsapp";
    private static final String WHATS_APP_PACKAGE_NAME1 = "com.WhatsApp2Plus";
    private static final String WHATS_APP_PACKAGE_NAME2 = "com.WhatsApp4Plus";
    private static final String LINKEDIN_PACKAGE_NAME = "com.linkedin.android";
    private static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    private static final String FACEBOOK_PACKAGE_NAME1 = "com.facebook.orca";
    private static final String FLICKR_PACKAGE_NAME = "com.smartgreenst.flickrapp";
    private static final String TWITTER_PACKAGE_NAME = "com.twitter.android";
    private static final String SNAPCHAT_PACKAGE_NAME = "com.snapchat.android";
    private static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";
    private static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    private static final String SINA_PACKAGE_NAME = "com.sina.weibo";
    private static final String INSTANRAM_PACKAGE_NAME = "com.instagram.android";
    private static final String LINE_PACKAGE_NAME = "jp.naver.line.android";
    private static final String SKYPE_PACKAGE_NAME = "com.skype.raider";
    private static final String SKYPE_PACK_NAME = "com.skype.rover";
    private static final String VIBER_PACKage_NAME = "com.viber.voip";
    private static final String TELEGRAM_PACKage_NAME = "org.telegram.messenger";
    private static final String ZALO_PACKage_NAME = "com.zing.zalo";
    private static final String SAMSUNG_MSG_PACK_NAME = "com.samsung.android.messaging";
    private static final String SAMSUNG_MSG_SRVERPCK_NAME = "com.samsung.android.communicationservice";
    private static final String HUAWEI_PHONE = "com.huawei.contacts";
    private static final String HW_INCALLUI = "com.android.contacts";
    private static final String SAMSUNG_PHONE = "com.samsung.android.dialer";
    private static final String INCALLUI = "com.android.incallui";
    private static final String SYS_PHONE = "com.android.phone";
    private static final String TELECOM = "com.android.server.telecom";
    private static final String MSG_PACKAGE_NAME = "com.android.mms";
    private static final String SYS_SMS = "com.android.mms.service";
    private static final String SYS_SMS_NOTE = "com.google.android.apps.messaging";
    /**
     * Read by onNotificationPosted, which logs only when the value is 1 and the posting package is
     * not MSG_PACKAGE_NAME; because it is public and static, other classes can change it at any
     * time.
     */
    public static int SendTag = 1;
    public static final String ACTION_SPORT_MODE = "com.quavovik.electronic.action.sport_mode";
    public static String PHONE_NUMBER = "";
    /**
     * 30 s between notification-listener checks once the first check has run three seconds after
     * startNotificationListenerCheck.
     */
    private static final int CHECK_NOTIFICATION_INTERVAL = 30 * 1000;

    /**
     * Used both as the first delay and as the repeat delay of the Bluetooth check, so an armed
     * loop tries to reconnect every 10 s.
     */
    private static final int CHECK_DEVICE_INTERVAL = 10 * 1000;
    /**
     * After a disconnect this delay applies twice: onConnection posts startReconnectListener after
     * 1 s, and that sends MSG_RECONNECT_DEVICE_LISTENER 1 s later. The check then waits another 10
     * s, so the first scan attempt comes about 12 s after the drop.
     */
    private static final int CHECK_RECONNECT_DEVICE_INTERVAL = 1000;
    /**
     * Built with only a callback, the Handler uses the looper of the thread creating the service.
     * All periodic work and the isCheck* flags are therefore touched on that one thread. Returning
     * true marks each message as handled.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Each run confirms the listener is alive and reschedules only while its flag is
                // set and access and notifications are still enabled. Otherwise the flag is
                // cleared, so a later startNotificationListenerCheck can arm it again.
                case MSG_CHECK_NOTIFICATION_LISTENER:
                    ensureCollectorRunning();
                    if (isCheckNotification && isNeedCheckNotificationListener()) {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_NOTIFICATION_LISTENER, CHECK_NOTIFICATION_INTERVAL);
                    } else {
                        stopNotificationListenerCheck();
                    }
                    break;
                // The loop keeps rescheduling until auto-reconnect is turned off or the uid drops
                // to zero or below. onConnection also stops it on status 0 and status 2.
                case MSG_CHECK_DEVICE_LISTENER:
                    ensureBluetooth();
                    if (isCheckBluetooth && isNeedCheckBluetooth()) {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_DEVICE_LISTENER, CHECK_DEVICE_INTERVAL);
                    } else {
                        stopBluetoothListenerCheck();
                    }
                    break;
                // Only re-arms the Bluetooth check; if a check is already pending,
                // startBluetoothListenerCheck returns without doing anything.
                case MSG_RECONNECT_DEVICE_LISTENER:
                    startBluetoothListenerCheck();
                    break;
                // Reposts itself every 60 s and does nothing else but log, until onDestroy removes
                // all messages.
                case MSG_REFRESH_INTERVAL_TASK:
                    Log.i(TAG, "数据同步任务已激活");
                    mHandler.sendEmptyMessageDelayed(MSG_REFRESH_INTERVAL_TASK, DEFAULT_REFRESH_RETRY_INTERVAL);
                    break;
            }
            return true;
        }
    });
    /**
     * The what codes only need to be distinct from each other. Being static constants, they are
     * initialised before the handler field above is created.
     */
    private static final int MSG_CHECK_NOTIFICATION_LISTENER = 0x0E3C;
    private static final int MSG_CHECK_DEVICE_LISTENER = 0x0E3D;
    private static final int MSG_RECONNECT_DEVICE_LISTENER = 0x0E3E;
    private static final int MSG_REFRESH_INTERVAL_TASK = 0x0E3F;
    /**
     * Fields filled by buildScanFilters and buildScanSettings; buildScanSettings logs
     * scanFilterList, which is null until buildScanFilters has run.
     */
    private ScanFilter.Builder scanFilterBuilder;
    private ScanSettings.Builder scanSettingBuilder;
    private List scanFilterList;
    /**
     * True while a MSG_CHECK_NOTIFICATION_LISTENER is pending. The start method returns early when
     * it is set and the stop method returns early when it is clear, so at most one check message
     * is queued.
     */
    private boolean isCheckNotification = false;
    /**
     * Same contract as isCheckNotification, for MSG_CHECK_DEVICE_LISTENER.
     */
    private boolean isCheckBluetooth = false;
    /**
     * Set first in onDestroy so that power-task callbacks arriving afterwards from SyncTaskManager
     * do not repost readDevicePowerTask.
     */
    private boolean isDestroyed = false;
    StringBuffer stringBuffer = new StringBuffer();

    /**
     * Registered with observeForever, which has no lifecycle to end it, so onDestroy must remove
     * it. LiveData also calls it at once when a user is already set. A non-empty MAC is saved as
     * the connected device address. Even a null user still tries to arm the reconnect loop, which
     * stays off unless auto-reconnect is allowed and the uid is positive.
     */
    private final Observer<User> mUserDataObserver = user -> {
        Log.i(TAG, "startBluetooth");
        if (user != null) {
            if (!TextUtils.isEmpty(user.getMacAddress())) {
                mAppSetting.setConnectedDeviceAddress(user.getMacAddress());
            }
        }
        startBluetoothListenerCheck();
    };

    /**
     * BLE 扫描回调
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.i(TAG, "reConnectBLE2扫描到蓝牙名称：11,data=" + result);
            super.onScanResult(callbackType, result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult result : results) {
                Log.i(TAG, "onBatchScanResults扫描到蓝牙名称：" + result.getDevice());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            mBLEScanner.stopScan(scanCallback);
            Log.i(TAG, "蓝牙搜索失败");
        }

    };

    /**
     * 60 s period of the MSG_REFRESH_INTERVAL_TASK tick.
     */
    private static final long DEFAULT_REFRESH_RETRY_INTERVAL = 60 * 1000L;
    /**
     * 电量定时查询回调
     */
    private final Runnable readDevicePowerTask = new Runnable() {
        @Override
        public void run() {
            SyncTaskManager.getInstance().addTask(new DeviceRequestPowerTask(SyncTaskManager.getInstance(), new OnWatchOpCallback<Boolean>() {

                @Override
                public void onSuccess(Boolean message) {
                    if (!isDestroyed && mBluetoothManager.isConnectedDevice()) {
                        mHandler.removeCallbacks(readDevicePowerTask);
                        mHandler.postDelayed(readDevicePowerTask, 30 * 1000L);
                    }
                }

                @Override
                public void onFailed(BaseError error) {
                    JL_Log.i(TAG, "DeviceRequestPowerTask" + " error=" + error);
                    if (!isDestroyed && mBluetoothManager.isConnectedDevice()) {
                        mHandler.removeCallbacks(readDevicePowerTask);
                        mHandler.postDelayed(readDevicePowerTask, 30 * 1000L);
                    }
                }
            }));
        }
    };

    private BluetoothLeScanner mBLEScanner;
    private HealthReceiver mReceiver;

    @Override
    public void onCreate() {
        // Toggling the component comes first so the system rebinds the listener; the notification
        // check then starts three seconds later if access and notifications are enabled.
        toggleNotificationListenerService();
        startNotificationListenerCheck();

        toggleWatchListenerService();
        startRefreshListener();
        mBluetoothManager.addBluetoothEventListener(mEventCallback);
        // The user observer is registered last because it may fire immediately and arm the
        // reconnect loop, which relies on the Bluetooth listener registered above.
        super.onCreate();
        registerBroadcastReceiver();
        WatchApplication.getAppViewModel().getUser().observeForever(mUserDataObserver);
    }

    /**
     * Unregistering before registering keeps a repeated call from leaving the same listener
     * registered twice.
     */
    private void toggleWatchListenerService() {
        mWatchManager.unregisterOnRcspEventListener(mOnRcspEventListener);
        mWatchManager.unregisterOnWatchCallback(mOnWatchCallback);
        mWatchManager.registerOnRcspEventListener(mOnRcspEventListener);
        mWatchManager.registerOnWatchCallback(mOnWatchCallback);
    }

    /**
     * The null check makes repeat calls harmless; onDestroy unregisters and nulls mReceiver so the
     * next onCreate registers a fresh HealthReceiver for the three app-specific actions.
     */
    private void registerBroadcastReceiver() {
        if (null == mReceiver) {
            mReceiver = new HealthReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.quavovik.electronic.HOME_ACTIVITY_TO_SPORT");
            intentFilter.addAction("com.quavovik.electronic.HOME_ACTIVITY_CLOSE_SPORT");
            intentFilter.addAction("com.quavovik.electronic.SERVICE_RESTART");
            registerReceiver(mReceiver, intentFilter);
        }
    }

    /**
     * Called when a notification is removed from the notification bar
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Code 1 marks a removal, against 0 for a post in onNotificationPosted; both go through
        // the same AppNotificationManager entry point.
        AppNotificationManager.getInstance().checkAndHandleNotification(getApplicationContext(), 1, sbn);
    }

    @Override
    public void onDestroy() {
        Log.i("HealthReceiver", "服务已关闭");
        // Set before callbacks are removed so a power callback still running on SyncTaskManager
        // sees it and does not post again.
        isDestroyed = true;
        mHandler.removeCallbacks(readDevicePowerTask);
        // A null token removes every message and Runnable on this handler, including the delayed
        // startReconnectListener and BluetoothOpenTask posts.
        mHandler.removeCallbacksAndMessages(null);
        mBluetoothManager.removeBluetoothEventListener(mEventCallback);
        mWatchManager.unregisterOnRcspEventListener(mOnRcspEventListener);
        mWatchManager.unregisterOnWatchCallback(mOnWatchCallback);
        stopNotificationListenerCheck();
        stopBluetoothListenerCheck();
        WatchApplication.getAppViewModel().getUser().removeObserver(mUserDataObserver);

        Intent broadcastIntent;
        // Requests its own restart by platform level. On S and later it enqueues a one-time
        // BackupWorker request tagged BACKUP_WORKER_TAG. On O through R it calls
        // startForegroundService, which requires startForeground in onStartCommand; that call
        // happens there for any non-null intent. Below O it calls plain startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            OneTimeWorkRequest backupRequest =
                    new OneTimeWorkRequest.Builder(BackupWorker.class).addTag("BACKUP_WORKER_TAG")
                            .build();
            WorkManager.getInstance(this).enqueue(backupRequest);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            broadcastIntent = new Intent(this, HealthService.class);
            startForegroundService(broadcastIntent);
        } else {
            broadcastIntent = new Intent(this, HealthService.class);
            startService(broadcastIntent);
        }
        // mReceiver is nulled after unregistering so registerBroadcastReceiver's null check allows
        // a new registration later.
        unregisterReceiver(mReceiver);
        mReceiver = null;
        super.onDestroy();
    }

    private final BluetoothEventListener mEventCallback = new BluetoothEventListener() {
        @Override
        public void onAdapterStatus(boolean bEnabled) {
            if (bEnabled) {
                startReconnectListener();
            }
        }

        @Override
        public void onConnection(BluetoothDevice device, int status) {
            //0：断开连接，1：连接中，2：连接成功。
            Log.i(TAG, "connection status=" + status + ",reconnect=" + mAppSetting.isAllowAutoReconnect());
            // With auto-reconnect off, a disconnect unpairs the device and stops BLE scanning, so
            // nothing reconnects it on its own.
            if (!mAppSetting.isAllowAutoReconnect() && status == 0) {
                mBluetoothManager.getBluetoothOp().unPair(device);
                mBluetoothManager.stopBLEScan();
            }
            // FLAG_IMMUTABLE exists only from API 23, so older versions pass 0.
            int flags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = PendingIntent.FLAG_IMMUTABLE;
            }
            String bleName = "";
            String bleAddress = "";
            // A successful connection turns auto-reconnect back on, so a later disconnect goes
            // into the reconnect path instead of unpairing. For status 2 the notification text is
            // the health-data string; for 0 or 1 it is the device address, for example
            // "AA:BB:CC:DD:EE:FF".
            if (2 == status) {
                mAppSetting.setAllowAutoReconnect(true);
                bleAddress = getApplicationContext().getResources().getString(R.string.service_health_data);
            } else {
                bleAddress = device.getAddress();
            }
            Log.i(TAG, "bleName=------" + " " + " bleAddress=" + bleAddress);
            String title;
            // bleName stays empty here, so the isEmpty test always makes the title the app name.
            if (TextUtils.isEmpty(bleName) || TextUtils.isEmpty(bleAddress)) {
                title = getApplicationContext().getResources().getString(R.string.app_name);
            } else {
                title = bleName;
            }
            // Either branch posts under FOREGROUND_NOTIFICATION_ID, replacing the content of the
            // existing foreground notification.
            if (2 == status) {
                Notification notification = AppNotificationManager.createNotification(getApplicationContext(), title, bleAddress,
                        R.mipmap.ic_logo,
                        PendingIntent.getActivity(getApplicationContext(), 0,
                                new Intent(ACTION_ACTIVITY_CLASS), flags));
                AppNotificationManager.updateNotification(getApplicationContext(),
                        FOREGROUND_NOTIFICATION_ID,
                        notification);
            } else {
                Notification notification = AppNotificationManager.createNotification(getApplicationContext(), title, bleAddress,
                        R.mipmap.ic_logo,
                        PendingIntent.getActivity(getApplicationContext(), 0,
                                new Intent(ACTION_ACTIVITY_CLASS), flags));
                AppNotificationManager.updateNotification(getApplicationContext(),
                        FOREGROUND_NOTIFICATION_ID,
                        notification);
            }

            // Without a saved device address no EventBus event is posted and no reconnect is
            // scheduled, although the notification above has already been updated.
            if (TextUtils.isEmpty(mAppSetting.getConnectedDeviceAddress())) {
                return;
            }
            switch (status) {
                // Stopping the check clears isCheckBluetooth so the guard in
                // startBluetoothListenerCheck lets the delayed reconnect re-arm it; battery
                // polling stops as well.
                case 0://断开连接
                    EventBus.getDefault().post(new DeviceDisconnectedEvent(device.getAddress()));
                    stopBluetoothListenerCheck();
                    mHandler.postDelayed(HealthService.this::startReconnectListener, CHECK_RECONNECT_DEVICE_INTERVAL);
                    mHandler.removeCallbacks(readDevicePowerTask);
                    break;
                case 1://连接中
                    EventBus.getDefault().post(new DeviceConnectingEvent(device.getAddress()));
                    break;
                // The running check loop is cancelled because ensureBluetooth would only return
                // early while connected.
                case 2://连接成功
                    EventBus.getDefault().post(new DeviceConnectedEvent(device.getAddress()));
                    stopBluetoothListenerCheck();
                    break;
            }
        }

        @Override
        public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {
            Log.i(TAG, "onBtDeviceConnectStatus status=" + status + ",reconnect=" + mAppSetting.isAllowAutoReconnect());
            if (TextUtils.isEmpty(mAppSetting.getConnectedDeviceAddress())) {
                return;
            }
            if (status == 0 && mAppSetting.isAllowAutoReconnect() && mAppSetting.isAllowTel()
                    && mAppSetting.isAllowTel() && mAppSetting.getConnectedDeviceAddress().equals(device.getAddress())) {
                mHandler.postDelayed(() -> SyncTaskManager.getInstance().addTask(new BluetoothOpenTask(SyncTaskManager.getInstance())), 10 * 1000L);
            }
        }
    };
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onWatchSystemInit(int result) {
            super.onWatchSystemInit(result);
            // Only result 0 starts battery polling, 500 ms later. removeCallbacks first prevents
            // two power chains running side by side after repeated inits.
            if (result == 0) {
                Log.i(TAG, "onWatchSystemInit" + " code=" + result);
                mHandler.removeCallbacks(readDevicePowerTask);
                mHandler.postDelayed(readDevicePowerTask, 500L);
            }
        }

        @Override
        public void onRcspCommand(BluetoothDevice device, CommandBase cmd) {
            super.onRcspCommand(device, cmd);
            // 166: sports info status sync command
            if (cmd.getId() == 166) {
                JL_Log.i("SportsViewModel", "command=" + cmd + ",commandParamType=" + cmd.getParam().getClass().getSimpleName());
                // The cast depends on the id check above; the parameter is checked separately
                // because only a StartSportsParam is handled.
                SportsInfoStatusSyncCmd syncCmd = (SportsInfoStatusSyncCmd) cmd;
                if (syncCmd.getParam() instanceof SportsInfoStatusSyncCmd.StartSportsParam) {
                    SportsInfoStatusSyncCmd.StartSportsParam param = (SportsInfoStatusSyncCmd.StartSportsParam) syncCmd.getParam();
                    // getValue is null before isSyncingLiveData is first set, so it is
                    // null-checked before unboxing. While a sync runs, a SyncSportsStatusTask is
                    // queued; otherwise the sports UI is opened directly with the reported type.
                    if (SyncTaskManager.getInstance().isSyncingLiveData.getValue() != null &&
                            SyncTaskManager.getInstance().isSyncingLiveData.getValue()) {
                        SyncTaskManager.getInstance().addTask(new SyncSportsStatusTask(SyncTaskManager.getInstance()));
                    } else {
                        Log.i("SportsViewModel", "type=" + param.type);
                        SyncSportsStatusTask.toSportsUi(param.type);
                    }
                }
            }
        }
    };
    private final OnRcspEventListener mOnRcspEventListener = new OnRcspEventListener() {

        @Override
        public void onSportsState(BluetoothDevice device, int state) {
            com.jieli.jl_rcsp.util.JL_Log.i(TAG, "SportsInfo state=" + state);
            // State 0 only looks up the top activity and logs whether one exists.
            if (state == 0) {
                Activity activity = ActivityManager.getInstance().getTopActivity();
                Log.i(TAG, "activity HOME_ACTIVITY_CLOSE_SPORT is null =" + (activity == null));
            }
        }
    };

    /**
     * Called when a new notification is posted
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        JL_Log.i(TAG, "onNotificationPosted");
        // The notification is forwarded with code 0 before any parsing, so AppNotificationManager
        // sees it even when the title check below returns early.
        AppNotificationManager.getInstance().checkAndHandleNotification(getApplicationContext(), 0, sbn);
        Bundle extras = sbn.getNotification().extras;
        String packageName = sbn.getPackageName();
        String notificationTitle = "";
        CharSequence cs = extras.getCharSequence(Notification.EXTRA_TITLE);
        if (!TextUtils.isEmpty(cs)) {
            notificationTitle = String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE));
        }

        String notificationText = "";
        try {
            // When the title extra is a SpannableString, that text is used; otherwise the
            // EXTRA_TEXT String is read. Bundle.getString returns null for a value stored as a
            // non-String CharSequence, and the empty check then falls back to the resource text.
            Object obj = extras.get(Notification.EXTRA_TITLE);
            if (obj instanceof SpannableString) {
                notificationText = obj.toString();
            } else {
                notificationText = extras.getString(Notification.EXTRA_TEXT);
            }
            if (TextUtils.isEmpty(notificationText)) {//防止获取不到
                notificationText = getString(R.string.new_notification_content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Notifications whose title extra is empty end here.
        if (notificationTitle == null || "".equals(notificationTitle)) {
            return;
        }

        Log.i("PacketDataRunnable", "SendTag==" + SendTag);
        // No message is sent on this path; the code only logs.
        if (SendTag == 1 && !packageName.equals(MSG_PACKAGE_NAME)) {
            Log.i("PacketDataRunnable", "消息通道被占用，无法正常发送消息");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart by the system delivers a null intent, in which case startForeground is
        // skipped. The listener component is toggled on every start command either way.
        if (intent != null) {
            startForegroundNotification();
        }
        toggleNotificationListenerService();
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    private void ensureBluetooth() {
        // While a device is connected, nothing is scanned; otherwise a scan for the saved address
        // starts.
        if (mBluetoothManager.isConnectedDevice()) {
            Log.i(TAG, "蓝牙已连接 >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            return;
        }
        scanAndReconnect();
    }

    private boolean isNeedCheckBluetooth() {
        // Both conditions must hold: auto-reconnect allowed and a uid strictly greater than zero.
        // A uid of 0 keeps the loop off.
        return mAppSetting.isAllowAutoReconnect() && WatchApplication.getAppViewModel().getUid() > 0L;
    }

    private void startBluetoothListenerCheck() {
        Log.i(TAG, "checked bluetooth=" + isCheckBluetooth + ":" + !isNeedCheckBluetooth());
        // Returns early if a check is already pending or not needed; otherwise any stray message
        // is removed before the first one is queued 10 s out, and the flag is set.
        if (isCheckBluetooth || !isNeedCheckBluetooth()) return;
        Log.i(TAG, "sendEmptyMessageDelayed");
        mHandler.removeMessages(MSG_CHECK_DEVICE_LISTENER);
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_DEVICE_LISTENER, CHECK_DEVICE_INTERVAL);
        isCheckBluetooth = true;
    }

    private void stopBluetoothListenerCheck() {
        // Only clears when the flag is set, keeping the flag and the queue in step.
        if (!isCheckBluetooth) return;
        mHandler.removeMessages(MSG_CHECK_DEVICE_LISTENER);
        isCheckBluetooth = false;
    }

    /**
     * Checks whether this notification listener service is running
     * in the current process and toggles it if it is not
     */
    private void ensureCollectorRunning() {
        // getRunningServices with Integer.MAX_VALUE returns every entry the platform exposes to
        // this app. The component only counts as running when an entry matches both this class and
        // this process id. A null list returns without toggling.
        ComponentName collectorComponent = new ComponentName(this, HealthService.class);
        android.app.ActivityManager manager = (android.app.ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE);
        boolean collectorRunning = false;

        List<android.app.ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices == null) {
            return;
        }
        for (android.app.ActivityManager.RunningServiceInfo service : runningServices) {
            if (service.service.equals(collectorComponent)) {
                if (service.pid == android.os.Process.myPid()) {
                    collectorRunning = true;
                }
            }
        }
        if (collectorRunning) {
            Log.i(TAG, "监听服务已激活 >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            return;
        }
        toggleNotificationListenerService();
    }

    private void startForegroundNotification() {
        // Below API 26 no foreground notification is posted. By default the title is the app name
        // and the text is "not connected". While a device is connected, the text becomes the
        // health-data string. The device name replaces the title only before S, or when
        // BLUETOOTH_CONNECT is granted, since reading a device name requires that permission from
        // S on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i(TAG, "startForegroundNotification");
            int flags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = PendingIntent.FLAG_IMMUTABLE;
            }
            String bleName, bleAddress;
            bleName = getApplicationContext().getResources().getString(R.string.app_name);
            bleAddress = getApplicationContext().getResources().getString(R.string.not_connected);
            if (mBluetoothManager.isConnectedDevice()) {
                bleAddress = getApplicationContext().getResources().getString(R.string.service_health_data);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                        || ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    bleName = mBluetoothManager.getConnectedBtDevice().getName();
                }
            }
            startForeground(FOREGROUND_NOTIFICATION_ID, AppNotificationManager.createNotification(getApplicationContext(), bleName, bleAddress,
                    R.mipmap.ic_launcher_round,
                    PendingIntent.getActivity(getApplicationContext(), 0,
                            new Intent(ACTION_ACTIVITY_CLASS), flags)));
        }
    }

    /**
     * Check if the notification listener service and
     * notifications are enabled
     */
    private boolean isNeedCheckNotificationListener() {
        // True only when this app has notification-listener access and its notifications are
        // enabled; either being off ends the check loop.
        return AppNotificationManager.isNotificationServiceEnabled(getApplicationContext())
                && AppNotificationManager.isNotificationEnable(getApplicationContext());
    }

    private void startReconnectListener() {
        // The earlier pending message is removed so repeated triggers collapse into a single
        // reconnect 1 s from the latest call.
        mHandler.removeMessages(MSG_RECONNECT_DEVICE_LISTENER);
        mHandler.sendEmptyMessageDelayed(MSG_RECONNECT_DEVICE_LISTENER, CHECK_RECONNECT_DEVICE_INTERVAL);
    }

    private void startRefreshListener() {
        // Restarting the tick drops any pending one, so it fires 60 s after the latest call.
        mHandler.removeMessages(MSG_REFRESH_INTERVAL_TASK);
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH_INTERVAL_TASK, DEFAULT_REFRESH_RETRY_INTERVAL);
    }

    private void startNotificationListenerCheck() {
        // Returns early if already armed or not needed; the first check runs after 3 s, then every
        // CHECK_NOTIFICATION_INTERVAL.
        if (isCheckNotification || !isNeedCheckNotificationListener()) return;
        mHandler.removeMessages(MSG_CHECK_NOTIFICATION_LISTENER);
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_NOTIFICATION_LISTENER, 3000L);
        isCheckNotification = true;
    }

    private void stopNotificationListenerCheck() {
        if (!isCheckNotification) return;
        mHandler.removeMessages(MSG_CHECK_NOTIFICATION_LISTENER);
        isCheckNotification = false;
    }

    /**
     * Disables and re-enables the component so that the system
     * re-binds the notification listener service.
     */
    private void toggleNotificationListenerService() {
        // Called from onCreate, from every onStartCommand and whenever ensureCollectorRunning
        // finds no entry for this process. DONT_KILL_APP keeps the app process alive across both
        // state changes.
        PackageManager pm = getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(this, HealthService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this, HealthService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

    }

    private void reconnectBt() {
        String savedAddress = AppSettings.getInstance().getConnectedDeviceAddress();
        Log.i(TAG, "savedAddress=" + savedAddress);
        // Does nothing when there is no saved address, or when that address is already connecting
        // or connected.
        if (TextUtils.isEmpty(savedAddress)) return;
        if (mBluetoothManager.isConnectingDevice(savedAddress)) {
            return;
        }
        if (mBluetoothManager.isConnectedDevice(savedAddress)) {
            return;
        }
        mBluetoothManager.setBond();
        // With no history record, the saved MAC is connected uppercased, e.g. "aa:bb:cc:dd:ee:ff"
        // becomes "AA:BB:CC:DD:EE:FF". checkBluetoothAddress accepts only uppercase hex with
        // colons, so a lowercase update address never qualifies. A valid update address that
        // differs from the recorded one wins; otherwise the recorded address is used, both without
        // a new record.
        HistoryRecord historyRecord = mBluetoothManager.getHistoryRecord(savedAddress);
        if (historyRecord == null) {
            mBluetoothManager.connectDeviceByMac(savedAddress.toUpperCase());
        } else {
            String bluetoothAddress = historyRecord.getAddress();
            boolean use;
            use = BluetoothAdapter.checkBluetoothAddress(historyRecord.getUpdateAddress()) && !historyRecord.getUpdateAddress().equals(bluetoothAddress);
            if (use) {
                bluetoothAddress = historyRecord.getUpdateAddress();
                mBluetoothManager.connectDeviceWithoutRecord(bluetoothAddress.toUpperCase());
                return;
            }
            mBluetoothManager.connectDeviceWithoutRecord(bluetoothAddress.toUpperCase());
        }
    }

    /**
     * Returns a one-element list whose single filter matches the fixed advertised device name; the
     * list and the builder are also kept in fields.
     */
    private List buildScanFilters(String bluetoothAddress) {
        scanFilterList = new ArrayList<ScanFilter>();
        Log.i(TAG, "执行buildScanFilters------" + scanFilterList);
        scanFilterBuilder = new ScanFilter.Builder();
        scanFilterBuilder.setDeviceName("<蛋仔派对>智能手表");
        Log.i(TAG, "执行buildScanFilters------" + scanFilterBuilder.build());
        scanFilterList.add(scanFilterBuilder.build());
        return scanFilterList;
    }

    /**
     * Low-power scan mode; match mode and callback type are APIs from M onward, set to aggressive
     * matching and report every match.
     */
    private ScanSettings buildScanSettings() {
        Log.i(TAG, "执行buildScanSettings------" + scanFilterList);
        scanSettingBuilder = new ScanSettings.Builder();
        // set scan mode
        scanSettingBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 设置蓝牙LE扫描滤波器硬件匹配的匹配模式
            scanSettingBuilder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
            // 设置蓝牙LE扫描回调类型
            scanSettingBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }
        return scanSettingBuilder.build();
    }

    private void reconnectBt(
            final String address,
            final Boolean use
    ) {
        Log.i(TAG, "reconnectBt：11,data=" + address);
        String savedAddress = mAppSetting.getConnectedDeviceAddress();
        if (TextUtils.isEmpty(savedAddress)) {
            return;
        }
        // use must be non-null because it is unboxed; scanAndReconnect always passes a computed
        // boolean. Without use, the found address must equal the saved one exactly, case included,
        // before connectDeviceByMac runs.
        if (use) {
            mBluetoothManager.connectDeviceWithoutRecord(address);
        } else {
            if (!savedAddress.equals(address)) {
                return;
            }
            mBluetoothManager.connectDeviceByMac(address);
        }
    }

    private void scanAndReconnect() {
        String savedAddress = mAppSetting.getConnectedDeviceAddress();
        if (TextUtils.isEmpty(savedAddress)) return;
        HistoryRecord historyRecord = mBluetoothManager.getHistoryRecord(savedAddress);
        // The target is the history's update address only when a record exists, the update address
        // is valid, and it differs from the saved one. Example: saved A with update B gives target
        // B; saved A with no record keeps A.
        String bluetoothAddress = savedAddress, temp = ((historyRecord != null) ? historyRecord.getUpdateAddress() : bluetoothAddress);
        boolean use = historyRecord != null && BluetoothAdapter.checkBluetoothAddress(temp) && !temp.equals(savedAddress);
        if (use) {
            bluetoothAddress = temp;
        }
        // Without both scan and connect permission the attempt ends before any scan, and the 10 s
        // loop simply retries later.
        if (!PermissionUtils.isHasScanPermission(this) || !PermissionUtils.isHasConnectPermission(this)) {
            Log.i(TAG, "connect address Permission Denial");
            return;
        }
        mBluetoothManager.stopScan();
        Log.i(TAG, "reConnect address=" + bluetoothAddress);
        final String address = bluetoothAddress;
        // needUpdate compares the target with the update address, not with use. Saved A with
        // update B gives true, so B connects without a record. Saved A whose update is also A
        // gives true as well, so A connects without a record. Without a record it is false, so
        // connectDeviceByMac runs after the saved-address match.
        final Boolean needUpdate = (historyRecord != null) && bluetoothAddress.equals(historyRecord.getUpdateAddress());
        mBluetoothManager.startScan(new SearchResponse() {
            @Override
            public void onDeviceFounded(SearchResult data) {
                Log.i(TAG, "reConnectBLE2扫描到蓝牙名称：11,data=" + data);
                // Exact string match against the target; the scan stops after the first hit so the
                // reconnect is requested once per scan.
                if (address.equals(data.getAddress())) {
                    reconnectBt(data.getAddress(), needUpdate);
                    mBluetoothManager.stopScan();
                }
            }

            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onSearchStopped() {

            }

            @Override
            public void onSearchCanceled() {

            }

        });

        // The adapter check runs only after the scan has started. mBLEScanner is fetched once, on
        // the first attempt with the adapter enabled, and then cached for the rest of the
        // service's life.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            return;
        }
        if (mBLEScanner == null) {
            mBLEScanner = mBluetoothAdapter.getBluetoothLeScanner();
        }
    }
}
