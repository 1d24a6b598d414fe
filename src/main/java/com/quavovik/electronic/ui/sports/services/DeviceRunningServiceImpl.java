/*
 * Tracks a sport running on the watch and turns its replies into SportsInfo reports and
 * RunningRealData samples. start registers for watch events, then calls readSportsInfo: a live
 * sport is reported and polled through mPollTask. An ended sport, a missing watch or a failed read
 * goes to finish, which stops polling, unregisters and sends a final status-0 report. Commands and
 * poll reads are queued on the shared SyncTaskManager. Status changes from command replies or
 * watch events pass through updateStatus.
 */
package com.quavovik.electronic.ui.sports.services;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.RealTimeSportsData;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.util.JL_Log;
import com.jieli.jl_rcsp.util.RcspUtil;
import com.quavovik.electronic.api.sports.model.RunningRealData;
import com.quavovik.electronic.api.sports.model.SportsInfo;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DevicePauseSportsSyncTask;
import com.quavovik.electronic.asyntask.DeviceReadRealTimeSportsDataSyncTask;
import com.quavovik.electronic.asyntask.DeviceResumeSportsSyncTask;
import com.quavovik.electronic.asyntask.DeviceStopSportsSyncTask;

/**
 * A sport running on the watch. start reads its state and then polls the live data every read
 * interval; pause, resume and stop send the command and report the new state. State changes the
 * watch reports by itself are passed on as well.
 */
public class DeviceRunningServiceImpl extends AbstractSportsServerImpl {
    private static final String TAG = "DeviceRunningService";
    /** Small-file type of a sport record on the watch. */
    private static final byte FILE_SPORT_RECORD = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final WatchManager mWatchManager = WatchManager.getInstance();
    private final HealthOpImpl mHealthOp = new HealthOpImpl(mWatchManager);
    /**
     * Last state read from the watch; null until the first read succeeds, and updateStatus ignores
     * changes until then.
     */
    private SportsInfo mSportsInfo;
    /**
     * True while polling. It keeps startPolling from posting a second loop and lets a queued run
     * of mPollTask stop itself.
     */
    private boolean mRunning;

    public DeviceRunningServiceImpl(Context context, int type) {
        super(type);
    }

    @Override
    public void start() {
        // Registered here and unregistered only in finish.
        mWatchManager.registerOnRcspEventListener(mRcspEventListener);
        readSportsInfo();
    }

    @Override
    public void pause() {
        // The new state is reported only when the watch answers true; failures are only logged.
        SyncTaskManager.getInstance().addTask(new DevicePauseSportsSyncTask(SyncTaskManager.getInstance(), mHealthOp, stateCallback(HealthOpImpl.SPORTS_PAUSE)));
    }

    @Override
    public void resume() {
        SyncTaskManager.getInstance().addTask(new DeviceResumeSportsSyncTask(SyncTaskManager.getInstance(), mHealthOp, stateCallback(HealthOpImpl.SPORTS_RESUME)));
    }

    /**
     * After the watch stops, its state is read again so the report carries the record file.
     */
    @Override
    public void stop() {
        // A successful stop re-reads the state rather than reporting status 0 directly; if that
        // read sees status 0 it goes to finish with the record file.
        SyncTaskManager.getInstance().addTask(new DeviceStopSportsSyncTask(SyncTaskManager.getInstance(), mHealthOp, new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                readSportsInfo();
            }

            @Override
            public void onFailed(BaseError error) {
                JL_Log.w(TAG, "stop failed: " + error);
            }
        }));
    }

    private OnOperationCallback<Boolean> stateCallback(int status) {
        return new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (Boolean.TRUE.equals(result)) updateStatus(status);
            }

            @Override
            public void onFailed(BaseError error) {
                JL_Log.w(TAG, "sports command failed: " + error);
            }
        };
    }

    private void readSportsInfo() {
        BluetoothDevice device = mWatchManager.getConnectedDevice();
        if (device == null) {
            finish(null);
            return;
        }
        // Fully qualified because the SportsInfo imported here is the app's own model of the same
        // name.
        mHealthOp.readSportsInfo(device, new OnOperationCallback<com.jieli.jl_rcsp.model.device.health.SportsInfo>() {
            @Override
            public void onSuccess(com.jieli.jl_rcsp.model.device.health.SportsInfo info) {
                SportsInfo sportsInfo = new SportsInfo();
                sportsInfo.id = info.getId();
                sportsInfo.type = info.getMode();
                sportsInfo.status = info.getState();
                sportsInfo.useMap = info.getMode() == 1;
                // The id doubles as the start time, converted by RcspUtil.intToTime.
                sportsInfo.startTime = RcspUtil.intToTime(info.getId());
                sportsInfo.readRealDataInterval = info.getReadRealTimeDataInterval();
                sportsInfo.heartRateMode = info.getHeartRateMode();
                sportsInfo.file = new QueryFileTask.File(FILE_SPORT_RECORD, info.getRecordFileId(), info.getRecordFileSize());
                mSportsInfo = sportsInfo;
                // Status 0 means the sport has ended, so the report comes from finish with the
                // record file and polling stops.
                if (sportsInfo.status == 0) {
                    finish(sportsInfo);
                } else {
                    notifySportsInfo(sportsInfo);
                    // Reached again on each later read; mRunning keeps it to one loop.
                    startPolling();
                }
            }

            @Override
            public void onFailed(BaseError error) {
                JL_Log.w(TAG, "readSportsInfo failed: " + error);
                // A failed read is treated as the end of the sport.
                finish(null);
            }
        });
    }

    /**
     * Without a record (the watch is gone), the sport is reported ended with no file.
     */
    private void finish(SportsInfo info) {
        mRunning = false;
        mHandler.removeCallbacks(mPollTask);
        mWatchManager.unregisterOnRcspEventListener(mRcspEventListener);
        if (info == null) {
            // Reuses the last state read, so its id and record file go out with the end report;
            // with none, an empty SportsInfo is sent.
            info = mSportsInfo != null ? mSportsInfo : new SportsInfo();
            // Type 0 counts as unknown, so the constructor's type is used: a fresh SportsInfo in a
            // service of type 2 ends as type 2, status 0.
            info.type = info.type == 0 ? type : info.type;
            info.status = 0;
        }
        notifySportsInfo(info);
    }

    private void updateStatus(int status) {
        if (mSportsInfo == null) return;
        mSportsInfo.status = status;
        // Status 0 triggers a fresh read instead of an immediate report; finish is reached when
        // that read confirms the stop or fails.
        if (status == 0) {
            readSportsInfo();
        } else {
            notifySportsInfo(mSportsInfo);
        }
    }

    private void startPolling() {
        if (mRunning) return;
        mRunning = true;
        mHandler.post(mPollTask);
    }

    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            // A run still queued after finish ends the loop here.
            if (!mRunning) return;
            SyncTaskManager.getInstance().addTask(new DeviceReadRealTimeSportsDataSyncTask(SyncTaskManager.getInstance(), mHealthOp, new OnOperationCallback<RealTimeSportsData>() {
                @Override
                public void onSuccess(RealTimeSportsData data) {
                    RunningRealData realData = new RunningRealData();
                    // Samples carry the last known status, or 0 before the first read.
                    realData.sportsStatus = mSportsInfo == null ? 0 : mSportsInfo.status;
                    realData.step = data.getStep();
                    realData.distance = data.getDistance();
                    realData.kcal = data.getKcal();
                    realData.heartRate = data.getHeartRate();
                    realData.duration = data.getDuration();
                    // Each derived value is guarded against a zero divisor. Example with distance
                    // 1000, duration 300 and step 900: speed is 1000 × 3.6 / 300 = 12.0, pace is
                    // 300 × 1000 / 1000 = 300.0, step frequency is 900 × 60 / 300 = 180, and
                    // stride is 1000 / 900 ≈ 1.11.
                    if (data.getDuration() > 0) realData.speed = data.getDistance() * 3.6f / data.getDuration();
                    if (data.getDistance() > 0) realData.pace = data.getDuration() * 1000f / data.getDistance();
                    if (data.getDuration() > 0) realData.stepFreq = data.getStep() * 60 / data.getDuration();
                    if (data.getStep() > 0) realData.stride = (float) data.getDistance() / data.getStep();
                    notifyRealData(realData);
                }

                @Override
                public void onFailed(BaseError error) {
                    JL_Log.w(TAG, "real-time data failed: " + error);
                }
            }));
            // The reported interval is taken in seconds, with 1 s when it is unknown or not
            // positive: 2 gives a 2000 ms delay. The loop reposts whether or not the queued read
            // succeeds.
            int interval = mSportsInfo == null || mSportsInfo.readRealDataInterval <= 0 ? 1 : mSportsInfo.readRealDataInterval;
            mHandler.postDelayed(this, interval * 1000L);
        }
    };

    /**
     * States the watch sends by itself go through the same updateStatus path as command replies.
     */
    private final OnRcspEventListener mRcspEventListener = new OnRcspEventListener() {
        @Override
        public void onSportsState(BluetoothDevice device, int state) {
            updateStatus(state);
        }
    };
}
