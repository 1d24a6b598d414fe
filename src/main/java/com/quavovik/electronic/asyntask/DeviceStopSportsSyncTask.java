/*
 * Asks the connected watch to stop its current sports session as one queued sync task, and reports
 * the outcome to an optional caller callback. start() first refuses while a firmware OTA is
 * running, then refuses when no device is connected, and otherwise forwards the stop request
 * through the health operation object. Every path calls end() before it notifies the caller, so
 * the task is marked finished even if the callback throws.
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
import java.util.Objects;

public class DeviceStopSportsSyncTask extends DeviceSyncTask {

    private Long uid;
    private final HealthOpImpl mHealthOpImpl;
    private final OnOperationCallback<Boolean> callBack;

    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");

    public DeviceStopSportsSyncTask(SyncTaskFinishListener finishListener, HealthOpImpl healthOpImpl,
                                    OnOperationCallback<Boolean> callBack) {
        super(finishListener);
        this.callBack = callBack;
        mHealthOpImpl = healthOpImpl;
    }

    @Override
    public void start() {
        super.start();
        uid = WatchApplication.getAppViewModel().getUid();
        // The OTA check comes before the connection check, so an upgrade in progress is reported
        // as a failure even while the device is connected.
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callBack != null) {
                callBack.onFailed(new BaseError());
            }
            return;
        }
        if (mWatchManager.isConnected()) {
            // The device's own success or failure is relayed unchanged: the Boolean result goes to
            // onSuccess and the device error goes to onFailed.
            mHealthOpImpl.stopSports(mWatchManager.getConnectedDevice(), new OnOperationCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    end();
                    if (callBack != null) {
                        callBack.onSuccess(result);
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
            // A disconnected device is reported with an empty BaseError, the same as the OTA case,
            // so the caller cannot tell the two apart from the error alone.
            end();
            if (callBack != null) {
                callBack.onFailed(new BaseError());
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractSyncTask task = (AbstractSyncTask) o;
        // getType() is a constant, so any two instances of this class compare equal whatever
        // callback or health object they hold.
        return (getType() == task.getType()) && getClass().getSimpleName().equals(task.getClass().getSimpleName());
    }

    @Override
    public int hashCode() {
        // Hashes only the simple class name, which matches equals: all equal instances give the
        // same hash.
        return Objects.hash(getClass().getSimpleName());
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the same finish listener, health object, caller callback and task-state
        // listener, so a re-run reports to the same places.
        AbstractSyncTask task = new DeviceStopSportsSyncTask(finishListener, mHealthOpImpl, callBack);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return 0x2006;
    }
}
