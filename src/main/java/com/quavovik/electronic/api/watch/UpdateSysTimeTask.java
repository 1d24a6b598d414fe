/*
 * Runs one time-sync pass against the connected watch as a sync task. start exits through end()
 * when the watch is not connected, a firmware OTA is running, or no DeviceInfo is found. It only
 * calls syncTime when RTC is enabled. Each branch of start calls end() once, either directly or
 * from the syncTime callback. Success and failure both queue a fresh task on SyncTaskManager five
 * minutes later, so syncing repeats while RTC sync keeps completing. The early exits do not
 * reschedule.
 */
package com.quavovik.electronic.api.watch;

import com.jieli.jl_rcsp.impl.RTCOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;

import java.util.Objects;

public class UpdateSysTimeTask extends AbstractSyncTask {
    private final WatchManager mWatchManager;
    private final RTCOpImpl mRTCOp;

    public UpdateSysTimeTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mWatchManager = WatchManager.getInstance();
        // The RTC operation is built on the WatchManager singleton, so it acts on whatever device
        // that manager has connected.
        mRTCOp = new RTCOpImpl(mWatchManager);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy reuses the finish listener and also carries over the state listener, which the
        // constructor alone would not set.
        AbstractSyncTask task = new UpdateSysTimeTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public synchronized void start() {
        super.start();
        if (!mWatchManager.isConnected()) {
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        DeviceInfo deviceInfo = mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice());
        if (null == deviceInfo) {
            end();
            return;
        }
        if (deviceInfo.isRTCEnable()) {
            mRTCOp.syncTime(mWatchManager.getConnectedDevice(), new OnOperationCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean message) {
                    JL_Log.e(tag, "syncTime >>> ----------onSuccess--------" + message);
                    JL_Log.e("sen", "syncTime >>> ----------onSuccess--------" + message);
                    // 5 分钟后再次同步时间
                    SyncTaskManager.getInstance().addDelayTask(new UpdateSysTimeTask(SyncTaskManager.getInstance()),5*60*1000);
                    end();
                }

                @Override
                public void onFailed(BaseError error) {
                    JL_Log.e(tag, "syncTime >>> ----------onFailed--------" + error);
                    JL_Log.e("sen", "syncTime >>> ----------onFailed--------" + error);
                    // Failure reschedules exactly like success: 5*60*1000 = 300000 ms, so a failed
                    // sync is retried after five minutes.
                    SyncTaskManager.getInstance().addDelayTask(new UpdateSysTimeTask(SyncTaskManager.getInstance()),5*60*1000);
                    end();
                }
            });
        } else {
            end();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractSyncTask that = (AbstractSyncTask) o;
        // Equality ignores instance state. Any two UpdateSysTimeTask objects are equal, since both
        // have type 0 and the same class.
        return getType() == that.getType() && getClass().getSimpleName().equals(that.getClass().getSimpleName());
    }

    @Override
    public int hashCode() {
        // Hashing only the simple class name keeps equal tasks in the same bucket, consistent with
        // equals.
        return Objects.hash(getClass().getSimpleName());
    }
}
