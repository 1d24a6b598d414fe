/*
 * Sends one real-time health query through the health API and ends on its answer, success or
 * failure alike, so either answer frees the queue. The readings themselves are handled elsewhere.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.HealthDataQuery;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;

/**
 * Asks the watch for its current health readings with the app's real-time query; the readings
 * arrive through the health event listeners. Ends when the watch answers either way.
 */
public class RealTimeHealthDataSyncTask extends DeviceSyncTask {

    public RealTimeHealthDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public synchronized void start() {
        super.start();
        // No link or a firmware update in progress ends the task at once without sending anything.
        if (!mWatchManager.isConnected() || mWatchManager.isFirmwareOTA()) {
            end();
            return;
        }
        // The query's numbers are sent as given; this task does not look at the answer's content,
        // only that one came.
        TmApiManager.getInstance().getHealthApiManager().readHealthData(new HealthDataQuery(0, 41, new byte[]{1, 7, 1}),
                new OnOperationCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        end();
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        JL_Log.w(tag, "readHealthData failed: " + error);
                        end();
                    }
                });
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new RealTimeHealthDataSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        // A fixed type, unlike the health task's 0x2000 plus the file type.
        return 0x2030;
    }
}
