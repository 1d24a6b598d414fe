/*
 * Sends a schedule to the connected device as a new small file, with no update path. start()
 * reports false and calls end() when the device is disconnected, during a firmware OTA, or when
 * the user id is not positive. Otherwise the bytes from toBytes() go to an AddFileTask. On finish
 * the device-assigned file id is stored on the schedule, the matching local row is refreshed if it
 * exists, then end() runs and true is reported.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

public class DeviceAddScheduleDataSyncTask extends DeviceSyncTask {
    private final ScheduleEntity schedule;
    /**
     * Read in start() and reused by the asynchronous onFinish for the database lookup.
     */
    private Long uid;
    /**
     * Optional result callback, checked for null at every exit.
     */
    private final RequestCallBack<Boolean> callBack;

    public DeviceAddScheduleDataSyncTask(ScheduleEntity schedule, SyncTaskFinishListener listener, RequestCallBack<Boolean> callBack) {
        super(listener);
        this.schedule = schedule;
        this.callBack = callBack;
    }

    @Override
    public void start() {
        super.start();
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "start : device is not connect.");
            // Ending before the callback on each early exit keeps the same order as the success
            // path.
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }

        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }

        uid = WatchApplication.getAppViewModel().getUid();
        // A uid of 0 or below aborts before any device traffic.
        if (uid <= 0) {
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }

        //新增
        byte[] scheduleData = schedule.toBytes();
        Log.i(tag,"length="+scheduleData.length+",data="+CHexConver.byte2HexStr(scheduleData));
        // A new file is always created, even if the schedule already holds a file id.
        AddFileTask.Param param = new AddFileTask.Param((byte) 13, scheduleData);
        AddFileTask task = new AddFileTask(mWatchManager, param);
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onError(int code, String message) {
                end();
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }

            @Override
            public void onFinish() {
                // The id assigned by the device replaces the schedule's file id before the
                // schedule is saved.
                schedule.setFileId(task.getFile().id);
                // Only an existing row for this uid and schedule id is rewritten, keeping its
                // uuid; if there is none, nothing is saved but true is still reported.
                ScheduleEntity oldData = TmApiManager.getInstance().getDbManager().getScheduleDao().findScheduleById(uid, schedule.getId());
                if(oldData != null) {
                    schedule.setUuid(oldData.getUuid());
                    TmApiManager.getInstance().getDbManager().getScheduleDao().insert(schedule);
                }
                end();
                if (callBack != null) {
                    callBack.onResponse(true);
                }
            }
        });
        task.start();
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Rebuilt with the same schedule, finish listener and callback, carrying over the
        // task-state listener.
        AbstractSyncTask task = new DeviceAddScheduleDataSyncTask(schedule,finishListener,callBack);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return 8211;
    }
}
