/*
 * Tells the watch to resume a sports session through the HealthOpImpl supplied by the caller and
 * relays the device's Boolean answer. start() stops with a newly built BaseError when a firmware
 * OTA is running or no device is connected; otherwise it calls resumeSports on the connected
 * device. Both callback paths call end() before forwarding. Unlike the power task, the success
 * value is passed through as it was received.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.text.SimpleDateFormat;

public class DeviceResumeSportsSyncTask extends DeviceSyncTask {
    private Long uid;
    /**
     * Shared with the copies made by newInstance rather than created for each task.
     */
    private final HealthOpImpl mHealthOpImpl;
    /**
     * Optional; when it is null, results are dropped after the task ends.
     */
    private final OnOperationCallback<Boolean> callBack;
    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");

    /**
     * @param finishListener     同步任务完成的回调
     */
    public DeviceResumeSportsSyncTask(SyncTaskFinishListener finishListener, HealthOpImpl healthOp,OnOperationCallback<Boolean> callBack) {
        super(finishListener);
        this.callBack=callBack;
        mHealthOpImpl=healthOp;
    }

    @Override
    public void start() {
        super.start();
        uid = WatchApplication.getAppViewModel().getUid();
        // OTA is checked before the connection, and both refusals reach the caller as onFailed
        // with a newly built BaseError.
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if(callBack!=null){
                callBack.onFailed(new BaseError());
            }
        } else {
            if (mWatchManager.isConnected()) {
                mHealthOpImpl.resumeSports(mWatchManager.getConnectedDevice(),new OnOperationCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean message) {
                        end();
                        if(callBack!=null){
                            // The Boolean from the device is forwarded unchanged, so a false reply
                            // arrives through onSuccess, not onFailed.
                            callBack.onSuccess(message);
                        }
                    }
                    @Override
                    public void onFailed(BaseError error) {
                        end();
                        if(callBack!=null){
                            // The library's error object is passed straight through.
                            callBack.onFailed(error);
                        }
                    }
                });
            } else {
                end();
                if(callBack!=null){
                    callBack.onFailed(new BaseError());
                }
            }
        }
    }

    @Override
    public AbstractSyncTask newInstance() {
        DeviceResumeSportsSyncTask newTaskInstance = new DeviceResumeSportsSyncTask(finishListener,mHealthOpImpl,callBack);
        newTaskInstance.setOnTaskStateListener(mOnTaskStateListener);
        return newTaskInstance;
    }

    @Override
    public int getType() {
        // Same type code as the health, real-time sports and reward tasks.
        return 8198;
    }
}
