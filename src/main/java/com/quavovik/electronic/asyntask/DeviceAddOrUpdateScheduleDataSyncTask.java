/*
 * Pushes one schedule to the connected device as a small file and then saves the device's file id
 * locally. start() first checks that the device is connected, that no firmware OTA is running and
 * that a positive user id exists; any failed check calls end() and reports false. Otherwise the
 * schedule is serialized with toBytes() and sent as an update when it already has a file id, or as
 * a new file when it does not. Both finish handlers write the returned file id back into the
 * schedule, refresh the local database row if one exists, then call end() before reporting true.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.task.smallfile.UpdateFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

public class DeviceAddOrUpdateScheduleDataSyncTask extends DeviceSyncTask {
    /**
     * Schedule sent to the device; its file id chooses the update or add branch, and a successful
     * task overwrites it with the id the device returns.
     */
    private final ScheduleEntity schedule;
    /**
     * Set in start() and read later by the asynchronous finish handlers for the database lookup.
     */
    private Long uid;
    /**
     * Optional; every exit checks it for null, and it gets false on any failure or true after the
     * device confirms the file.
     */
    private final RequestCallBack<Boolean> callBack;

    public DeviceAddOrUpdateScheduleDataSyncTask(ScheduleEntity schedule, SyncTaskFinishListener listener, RequestCallBack<Boolean> callBack) {
        super(listener);
        this.schedule = schedule;
        this.callBack = callBack;
    }

    @Override
    public void start() {
        super.start();
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "start : device is not connect.");
            // Each early exit calls end() before the callback, so the task is closed before the
            // caller learns the result.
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
        // A uid of 0 or below stops the task before anything is sent to the device.
        if (uid <= 0) {
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }

        // A positive file id rewrites the existing device file; 0 or a negative value falls
        // through to creating a new file.
        if (schedule.getFileId() > 0) {
            //修改
            byte[] scheduleData = schedule.toBytes();
            Log.i(tag,"length="+scheduleData.length+",data="+CHexConver.byte2HexStr(scheduleData));
            UpdateFileTask.Param param = new UpdateFileTask.Param((byte) 13, schedule.getFileId(), scheduleData);
            UpdateFileTask task = new UpdateFileTask(mWatchManager, param);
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
                    // The id reported for the written file replaces the schedule's file id before
                    // the schedule is saved.
                    schedule.setFileId(task.getFile().id);
                    // The row is saved only if one already exists for this uid and schedule id,
                    // and it keeps the stored uuid; with no row nothing is saved, but success is
                    // still reported.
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
        } else {
            //新增
            byte[] scheduleData = schedule.toBytes();
            Log.i(tag,"length="+scheduleData.length+",data="+CHexConver.byte2HexStr(scheduleData));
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
                    // A new file gets its id from the device, so a schedule that started at file
                    // id 0 leaves with the device-assigned id.
                    schedule.setFileId(task.getFile().id);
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
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy shares the same schedule object, finish listener and callback, and keeps the
        // current task-state listener.
        AbstractSyncTask task = new DeviceAddOrUpdateScheduleDataSyncTask(schedule,finishListener,callBack);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        // Type code returned for this task; the add-only schedule task returns the same value.
        return 8211;
    }
}
