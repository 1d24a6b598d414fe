/*
 * Deletes a list of schedule files from the connected watch, one file at a time, then ends the
 * sync task. start() ends at once if a firmware OTA is in progress. Otherwise a recursive loop
 * takes entries off the head of the task's own list and runs a DeleteFileTask for each one. It
 * moves on from that task's finish or error callback, and end() is called only once the list is
 * empty.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.DeleteFileTask;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceDeleteScheduleFileSyncTask extends DeviceSyncTask {

    /**
     * Working queue of entities still to delete. The loop removes from index 0, so over a run the
     * queue shrinks to empty.
     */
    private final List<ScheduleEntity> existList = Collections.synchronizedList(new ArrayList<>());
    protected final byte type;

    private Long uid;

    public DeviceDeleteScheduleFileSyncTask(List<ScheduleEntity> list, SyncTaskFinishListener finishListener) {
        super(finishListener);
        existList.addAll(list);
        // File type code sent in every DeleteFileTask.Param, and also added to 0x2000 in
        // getType().
        type = 0x0D;
    }

    @Override
    public void start() {
        super.start();
        uid = TmApiManager.getInstance().getUid();
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            // Nothing is deleted during an OTA, and the queue is left untouched.
            end();
            return;
        }
        delFile();
    }

    private void delFile() {
        onLoopDeleteScheduleFile(existList, new RequestCallBack<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                end();
            }
        });
    }

    private void onLoopDeleteScheduleFile(List<ScheduleEntity> list, RequestCallBack<Boolean> requestCallBack) {
        if (list.size() > 0) {
            ScheduleEntity scheduleEntity = list.remove(0);
            // An entity with a file id of zero or less gets no device request and is skipped by
            // recursing straight to the next entry.
            if (scheduleEntity.getFileId() > 0) {
                Log.i(tag, "del=" + scheduleEntity);
                DeleteFileTask deleteFileTask = new DeleteFileTask(mWatchManager,
                        new DeleteFileTask.Param(type, scheduleEntity.getFileId()));
                deleteFileTask.setListener(new SimpleTaskListener() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onLoopDeleteScheduleFile(list, requestCallBack);
                    }
                    @Override
                    public void onError(int error, String message) {
                        super.onError(error, message);
                        JL_Log.w(tag,"-------------------删除日程记录列表失败------------------------------");
                        // A failed delete is only logged and the loop still moves on, so one
                        // failing file does not stop the rest.
                        onLoopDeleteScheduleFile(list, requestCallBack);
                    }
                });
                deleteFileTask.start();
            }else onLoopDeleteScheduleFile(list, requestCallBack);
        } else {
            requestCallBack.onResponse(true);
        }
    }


    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask abstractSyncTask =
                new DeviceDeleteScheduleFileSyncTask(existList, finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public int getType() {
        // 0x2000 + 0x0D gives 0x200D.
        return 0x2000 + type;
    }
}
