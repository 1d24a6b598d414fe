/*
 * Runs a sports session on the connected watch through HealthOpImpl and reports results to
 * SportsEventListeners through SportsEventCbManager. start() registers an RCSP connection callback
 * and event listener on WatchManager, then reads the sports info into one shared model object.
 * Later device events and pause/resume/stop replies update that object's status and notify
 * listeners. init(Context) must run before getInstance().
 */
package com.quavovik.electronic.api.sports;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspCallback;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.health.SportsInfo;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.util.RcspUtil;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.watch.WatchManager;

import java.util.Objects;

public class SportsApiManager {
    private static String TAG = "SportsApiManager";

    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    private Runnable readTask;

    /**
     * Any connection status other than 1 unregisters both listeners and sets the local status to 4
     * without notifying listeners, so only a new start() resumes event handling.
     */
    private final OnRcspCallback onRcspCallback = new OnRcspCallback() {

        @Override
        public void onConnectStateChange(BluetoothDevice device, int status) {
            super.onConnectStateChange(device, status);
            if (status != 1) {
                removeListener();
                changeStatus(4);
            }
        }
    };

    /**
     * State 1 triggers a sports-info read with no callback, so its result is not copied into the
     * model. State 0 records the file before the status is stored and forwarded.
     */
    private final OnRcspEventListener mOnRcspEventListener = new OnRcspEventListener() {

        @Override
        public void onSportsState(BluetoothDevice device, int state) {
            if (state == 1) {
                mHealthOp.readSportsInfo(mWatchManager.getConnectedDevice(), null);
            }
            if (state == 0) {
                SportsInfo sportsInfo = mWatchManager.getDeviceInfo(device).getSportsInfo();
                // With no sports info on the device yet, this state-0 event reaches neither the
                // local status nor the listeners.
                if (null == sportsInfo) return;
                removeListener();
                // Listeners are removed first, so this is the last device event handled until
                // start() registers them again. The record file is stored with type 2 and the
                // device's file id and size.
                SportsApiManager.this.sportsInfo.file = new QueryFileTask.File((byte) 2, sportsInfo.getRecordFileId(), sportsInfo.getRecordFileSize());
            }
            changeStatus(state);
            mSportsEventCbManager.onSportsState(device, state);
        }
    };

    private static SportsApiManager sInstance;
    private final WatchManager mWatchManager;

    private final HealthOpImpl mHealthOp;

    private final com.quavovik.electronic.api.sports.model.SportsInfo sportsInfo;
    private final SportsEventCbManager mSportsEventCbManager;

    private SportsApiManager(Context context) {
        mWatchManager = WatchManager.getInstance();
        mHealthOp = new HealthOpImpl(mWatchManager);
        sportsInfo = new com.quavovik.electronic.api.sports.model.SportsInfo();
        mSportsEventCbManager = new SportsEventCbManager();
    }

    /**
     * Double-checked locking creates the instance once; later calls return it and ignore their
     * context.
     */
    public static SportsApiManager init(Context context) {
        if (sInstance == null) {
            synchronized (SportsApiManager.class) {
                if (sInstance == null) sInstance = new SportsApiManager(context);
            }
        }
        return sInstance;
    }

    public static SportsApiManager getInstance() {
        return Objects.requireNonNull(sInstance, "SportsApiManager should init first");
    }

    public void addSportsEventListener(SportsEventListener listener) {
        mSportsEventCbManager.addEventListener(listener);
    }

    public void removeSportsEventListener(SportsEventListener listener) {
        mSportsEventCbManager.removeEventListener(listener);
    }

    /**
     * Registering before the read lets device events that arrive during the read be handled. On
     * failure only a warning is logged, and the listeners stay registered.
     */
    public void start() {
        addListener();
        mHealthOp.readSportsInfo(mWatchManager.getConnectedDevice(), new OnOperationCallback<SportsInfo>() {
            @Override
            public void onSuccess(SportsInfo result) {
                sportsInfo.type = result.getMode();
                // Only mode 1 sets map use to true.
                sportsInfo.useMap = result.getMode() == 1;
                sportsInfo.status = result.getState();
                sportsInfo.id = result.getId();
                // The session id doubles as the start time, converted by RcspUtil.intToTime;
                // changeStatus() logs the same value.
                sportsInfo.startTime = RcspUtil.intToTime(result.getId());
                sportsInfo.readRealDataInterval = result.getReadRealTimeDataInterval();
                sportsInfo.heartRateMode = result.getHeartRateMode();
                Log.d(TAG, sportsInfo.toString() + ",\n" + result);
                // The local status is set first, then listeners get the state and then the full
                // info, posted in that order.
                changeStatus(sportsInfo.status);
                mSportsEventCbManager.onSportsState(mWatchManager.getConnectedDevice(), sportsInfo.status);
                mSportsEventCbManager.onReadSportsInfo(sportsInfo);
            }

            @Override
            public void onFailed(BaseError error) {
                Log.w(TAG, "获取运动数据失败： " + error);
            }
        });
    }

    /**
     * Listeners get state 2 on success, but the local status is left unchanged.
     */
    public void pause() {
        mHealthOp.pauseSports(mWatchManager.getConnectedDevice(), new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                mSportsEventCbManager.onSportsState(mWatchManager.getConnectedDevice(), 2);
            }

            @Override
            public void onFailed(BaseError error) {
                Log.w(TAG, "主动暂停失败: " + error);
            }
        });
    }

    public void resume() {
        mHealthOp.resumeSports(mWatchManager.getConnectedDevice(), new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                mSportsEventCbManager.onSportsState(mWatchManager.getConnectedDevice(), 3);
            }


            // On failure both the local status and the listeners get state 4.
            @Override
            public void onFailed(BaseError error) {
                Log.w(TAG, "主动恢复运动失败: " + error);
                changeStatus(4);
                mSportsEventCbManager.onSportsState(mWatchManager.getConnectedDevice(), 4);
            }
        });
    }

    public void stop() {
        // Does nothing if the local status is already 0. Success reports 0 to listeners only;
        // failure sets and reports 4.
        if (sportsInfo.status == 0) return;
        mHealthOp.stopSports(mWatchManager.getConnectedDevice(), new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                mSportsEventCbManager.onSportsState(mWatchManager.getConnectedDevice(), 0);
            }


            @Override
            public void onFailed(BaseError error) {
                Log.w(TAG, "主动停止运动失败:" + error);
                changeStatus(4);
                mSportsEventCbManager.onSportsState(mWatchManager.getConnectedDevice(), 4);
            }
        });
    }

    private void addListener() {
        mWatchManager.registerOnRcspCallback(onRcspCallback);
        mWatchManager.registerOnRcspEventListener(mOnRcspEventListener);
    }

    private void removeListener() {
        mWatchManager.unregisterOnRcspCallback(onRcspCallback);
        mWatchManager.unregisterOnRcspEventListener(mOnRcspEventListener);
    }

    /**
     * The log shows the session start time from sportsInfo.id, not the current time. Listeners are
     * not notified here.
     */
    private void changeStatus(int status) {
        Log.e(TAG, "changeStatus time:" + CalendarUtil.serverDateFormat().format(Long.valueOf(RcspUtil.intToTime(sportsInfo.id))) + ", status = " + status);
        sportsInfo.status = status;
    }

}
