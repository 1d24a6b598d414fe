/*
 * Asks the connected watch to pause the current sport session and forwards the result to an
 * optional callback, as a queued task that ends itself on every path. start() fails fast during
 * firmware OTA and when no device is connected, passing a plain BaseError; otherwise
 * HealthOpImpl.pauseSports runs on the connected device and its success value or error is relayed
 * unchanged.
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

/**
 * 暂停运动任务，类似于同步任务
 */
public class DevicePauseSportsSyncTask extends DeviceSyncTask {

    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");
    private final OnOperationCallback<Boolean> callBack;
    private final HealthOpImpl mHealthOpImpl;
    private Long uid;

    public DevicePauseSportsSyncTask(SyncTaskFinishListener finishListener, HealthOpImpl healthOp,
                                     final OnOperationCallback<Boolean> callBack) {
        super(finishListener);
        this.callBack = callBack;
        this.mHealthOpImpl = healthOp;
    }

    @Override
    public void start() {
        super.start();
        uid = WatchApplication.getAppViewModel().getUid();
        // OTA is checked before the connection, and both failures reach the caller the same way,
        // as an empty BaseError.
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callBack != null) {
                callBack.onFailed(new BaseError());
            }
            return;
        }
        if (mWatchManager.isConnected()) {
            mHealthOpImpl.pauseSports(mWatchManager.getConnectedDevice(), new OnOperationCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean info) {
                    // end() runs before the result is relayed, so the task is already closed when
                    // the caller is notified.
                    end();
                    if (callBack != null) {
                        callBack.onSuccess(info);
                    }
                }

                @Override
                public void onFailed(BaseError error) {
                    end();
                    if (callBack != null) {
                        callBack.onFailed(error);
                    }
                }
            });
        } else {
            end();
            if (callBack != null) {
                callBack.onFailed(new BaseError());
            }
        }

    }

    @Override
    public int getType() {
        return 8198;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Reuses the same HealthOpImpl instance and callback, and keeps the state listener for the
        // copy.
        AbstractSyncTask task = new DevicePauseSportsSyncTask(finishListener, mHealthOpImpl, callBack);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
