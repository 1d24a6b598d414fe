/*
 * Reads the theme id from the device, stores it on the current user's pet record and returns it as
 * a string. start() exits with a null result when a firmware OTA is running, when the user id from
 * the app view model is not positive, or when no device is connected, checked in that order. On a
 * non-null reply the id string is parsed to a long, written to the PetEntity found by the user id
 * and saved through PetDao. Only then is the task ended and the string handed to the caller. A
 * null reply ends the task with a null result and leaves the database untouched.
 */
package com.quavovik.electronic.asyntask;

import android.content.Context;
import android.text.TextUtils;

import com.jieli.component.utils.FileUtil;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.JL_Log;
import com.jieli.jl_rcsp.util.WatchFileUtil;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.PetDao;
import com.quavovik.electronic.api.data.entity.PetEntity;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 *
 * 读取设备主题Id
 *
 *
 */
public class DeviceReadThemeSyncTask extends DeviceSyncTask {
    /**
     * Optional and may be null; every call site checks it. It receives the theme id string or
     * null.
     */
    private final RequestCallBack<String> callBack;
    /**
     * Log lines from this class use its simple class name.
     */
    private static String tag=DeviceReadThemeSyncTask.class.getSimpleName();
    private static final String DEFAULT_DEVICE_MAC = "11:22:33:44:55:66";
    private static final String DEVICE_BRAND = "jieli";
    /**
     * Set in start() and read later inside the readThemeId callback to find the pet record.
     */
    private Long uid;

    /**
     * Passed to copies by newInstance; start() does not read it.
     */
    private final Context context;
    private static final String KEY_CODE = "YOUR_KEY_CODE";

    private static final String PLATFORM_DEVICE = "device";

    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");

    /**
     * @param finishListener     同步任务完成的回调
     */
    public DeviceReadThemeSyncTask(Context context, SyncTaskFinishListener finishListener, RequestCallBack<String> callBack) {
        super(finishListener);
        this.context=context;
        this.callBack=callBack;
    }

    @Override
    public void start() {
        super.start();
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if(callBack!=null){
                callBack.onResponse(null);
            }
        } else {
            // The user id is read only after the OTA check, so an OTA exit never touches the view
            // model.
            uid = WatchApplication.getAppViewModel().getUid();
            // Ids of zero or less skip the device read entirely and report null.
            if(uid>0){
                JL_Log.i(tag, "-------------------开始 DeviceReadThemeSyncTask -------------------------------");
                if (mWatchManager.isConnected()) {
                    TmApiManager.getInstance().getGameApiManager().readThemeId(data -> {
                        if(data!=null){
                            // The pet row is looked up by the user id. If no row matches, the
                            // theme id is still returned to the caller but not stored.
                            PetDao petDao=TmApiManager.getInstance().getDbManager().getPetDao();
                            PetEntity petEntity=petDao.getPetById(uid);
                            if(petEntity!=null){
                                // The theme id arrives as a string, for example "12" becomes 12L
                                // here, so it must be a plain decimal number for parseLong to
                                // succeed.
                                petEntity.setThemeId(Long.parseLong(data.getThemeId()));
                                // The changed entity is written back through the same DAO before
                                // end() and the callback run.
                                petDao.insert(petEntity);
                            }
                            end();
                            if(callBack!=null){
                                callBack.onResponse(data.getThemeId());
                            }
                        }else{
                            // A null reply is reported as null, the same value used for the OTA,
                            // no-user and disconnected exits.
                            end();
                            if(callBack!=null){
                                callBack.onResponse(null);
                            }
                        }

                    });
                } else {
                    end();
                    if(callBack!=null){
                        callBack.onResponse(null);
                    }
                }
            }else{
                end();
                if(callBack!=null){
                    callBack.onResponse(null);
                }
            }


        }
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the same context, finish listener, caller callback and task-state
        // listener.
        DeviceReadThemeSyncTask newTaskInstance = new DeviceReadThemeSyncTask(context,finishListener,callBack);
        newTaskInstance.setOnTaskStateListener(mOnTaskStateListener);
        return newTaskInstance;
    }

    @Override
    public int getType() {
        // Fixed type code, distinct from the 8198 used by the health, real-time sports, reward and
        // resume tasks.
        return 8211;
    }

    private void uploadLogFile(byte[] logData) {
        DeviceInfo edrDevice = mWatchManager.getDeviceInfo();
        if (edrDevice == null) {
            JL_Log.w(tag, "uploadLogFile: Device is disconnect.");
            end();
            return;
        }
        String deviceAddress = edrDevice.getEdrAddr();
        if (TextUtils.isEmpty(deviceAddress)) {
            deviceAddress = DEFAULT_DEVICE_MAC;
        }
        deviceAddress = deviceAddress.replaceAll(":", "");
        String logFileName = dateFormat.format(Calendar.getInstance().getTime()) + "_" + deviceAddress + ".log";
        String logFilePath = HealthUtil.createFilePath(context.getApplicationContext(), "log", deviceAddress);
        if (logData.length == 0) {
            checkCacheLog(edrDevice, logFilePath);
            return;
        }
        if (!FileUtil.bytesToFile(logData, logFilePath + "/" + logFileName)) {
            checkCacheLog(edrDevice, logFilePath);
        }
    }

    private void checkCacheLog(DeviceInfo edrDevice, String logFilePath) {
        if (WatchFileUtil.obtainUpdateFilePath(logFilePath, ".log") == null) {
            JL_Log.i(tag, "checkCacheLog: no cache log.");
            end();
        }
    }

    private String getDeviceName(int sdkFlag) {
        String deviceName;
        switch (sdkFlag) {
            case 0:
            case 1:
            case 5:
            case 6:
                deviceName = "soundbox";
                break;
            case 2:
            case 4:
                deviceName = "headset";
                break;
            case 3:
                deviceName = "chargingBin";
                break;
            case 7:
                deviceName = "sound card";
                break;
            case 8:
            case 9:
                deviceName = "watch";
                break;
            default:
                deviceName = "sdk flag : " + sdkFlag;
                break;
        }
        return deviceName;
    }
}
