/*
 * Asks the connected watch for health data as one step of the device sync and finishes once the
 * device answers. start() first gives up when a firmware OTA is running, then when no device is
 * connected, and only otherwise sends a health data query through the shared TmApiManager health
 * API. Success and failure are handled alike: both end the task and neither looks at the returned
 * value. The outcome therefore reaches the rest of the app only through the finish listener given
 * to the constructor.
 */
package com.quavovik.electronic.asyntask;

import android.content.Context;
import android.text.TextUtils;

import com.jieli.component.utils.FileUtil;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.HealthDataQuery;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.JL_Log;
import com.jieli.jl_rcsp.util.WatchFileUtil;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DeviceReadHealthSyncTask extends DeviceSyncTask {

    private static final String DEFAULT_DEVICE_MAC = "11:22:33:44:55:66";
    private static final String PLATFORM_DEVICE = "device";
    private static final String DEVICE_BRAND = "jieli";

    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");
    /**
     * Kept so that newInstance can build an identical task; start() itself does not read it.
     */
    private final Context context;

    public DeviceReadHealthSyncTask(Context context, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.context = context;
    }

    private static final String KEY_CODE = "YOUR_KEY_CODE";


    @Override
    public void start() {
        // super.start() is called before any branch so that every later end() follows it; each of
        // the three paths below calls end() exactly once.
        super.start();
        // A running OTA takes priority over the connection check, and the task ends at once
        // without touching the device.
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
        } else {
            if (mWatchManager.isConnected()) {
                // The query arguments are passed through as they are, and the Boolean result is
                // ignored, since only completion matters to this task.
                TmApiManager.getInstance().getHealthApiManager().readHealthData(
                        new HealthDataQuery(0, 41, new byte[]{1, 7, 1}),
                        new OnOperationCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean result) {
                                end();
                            }

                            @Override
                            public void onFailed(BaseError baseError) {
                                // A failed read is neither retried nor reported separately; it
                                // ends the task the same way a success does.
                                end();
                            }
                        });
            } else {
                // Not connected: the task ends immediately because there is no device to query.
                end();
            }
        }
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Builds a fresh copy from the same context and finish listener and carries over the
        // task-state listener, so the copy reports exactly as this instance does.
        DeviceReadHealthSyncTask newTaskInstance = new DeviceReadHealthSyncTask(context, finishListener);
        newTaskInstance.setOnTaskStateListener(mOnTaskStateListener);
        return newTaskInstance;
    }

    @Override
    public int getType() {
        // Fixed type code. DeviceReadRealTimeSportsDataSyncTask, DeviceReadRewardSyncTask and
        // DeviceResumeSportsSyncTask return the same value, so this code alone does not tell these
        // tasks apart.
        return 8198;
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
