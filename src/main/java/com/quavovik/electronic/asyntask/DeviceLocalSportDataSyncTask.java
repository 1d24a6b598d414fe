/*
 * Imports one sport record file from the watch into the local database for the current user,
 * reporting through an OperatCallback. start() rejects a firmware OTA in progress and a
 * non-positive uid with SPORTS_RECORD_FILE_ERROR; readSportsRecord then screens the file itself
 * before reading it. A successful read is converted with SportEntity.from, stamped with the uid
 * and inserted through the sport record DAO. Every path calls the callback before end().
 */
package com.quavovik.electronic.asyntask;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.jieli.component.ActivityManager;
import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.SportEntity;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.ui.main.MainActivity;

public class DeviceLocalSportDataSyncTask extends DeviceSyncTask {
    /**
     * These codes go to operatCallback.onError alongside device error codes passed through from a
     * failed read.
     */
    public static final int SPORTS_RECORD_FILE_BROKEN = 0x90;//文件损坏（文件id小于0）
    public static final int SPORTS_DISTANCE_IS_TOO_SHORT_NOT_HAS_RECORD = 0x91;//运动过短无记录（文件大小为0，文件id为0）
    public static final int SPORTS_RECORD_FILE_ERROR = 0x99;//文件信息错误
    private final OperatCallback operatCallback;
    private final QueryFileTask.File file;
    private Long uid;

    public DeviceLocalSportDataSyncTask(QueryFileTask.File file, SyncTaskFinishListener finishListener, OperatCallback operatCallback) {
        super(finishListener);
        this.file = file;
        this.operatCallback = operatCallback;
    }

    @Override
    public void start() {
        super.start();
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            if (operatCallback != null) {
                operatCallback.onError(SPORTS_RECORD_FILE_ERROR);
            }
            end();
            return;
        }
        uid = WatchApplication.getAppViewModel().getUid();
        // A uid of zero or below fails with SPORTS_RECORD_FILE_ERROR without reading the file.
        if (uid>0){
            JL_Log.i(tag, "-------------------开始 DeviceLocalSportDataSyncTask -------------------------------");
            readSportsRecord();
        }else {
            if (operatCallback != null) {
                operatCallback.onError(SPORTS_RECORD_FILE_ERROR);
            }
            end();
        }
    }


    public void handlerTooShortTime() {
        JL_Log.w(tag, "运动时间过短" + file);
        Activity activity = ActivityManager.getInstance().findActivityByName(MainActivity.class.getName());
        if (activity != null && !activity.isDestroyed()) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            fragmentActivity.getSupportFragmentManager().findFragmentByTag(DeviceLocalSportDataSyncTask.class.getSimpleName());
        }
    }

    /**
     * 获取运动文件记录
     */
    private void readSportsRecord() {
        // Checks run in order: null file, negative id, then an empty file with id 0; a file with
        // size 0 but a positive id, or id 0 with data, still goes on to be read.
        if (file == null) {
            JL_Log.w(tag, "readSportsRecord  failed: file is null");
            if (operatCallback != null) {
                operatCallback.onError(SPORTS_RECORD_FILE_ERROR);
            }
            end();
            return;
        }
        if (file.id < 0) {
            JL_Log.w(tag, "readSportsRecord  failed: file   is error " + file);
            if (operatCallback != null) {
                operatCallback.onError(SPORTS_RECORD_FILE_BROKEN);
            }
            end();
            return;
        }

        if (file.size == 0 && file.id == 0) {
            if (operatCallback != null) {
                operatCallback.onError(SPORTS_DISTANCE_IS_TOO_SHORT_NOT_HAS_RECORD);
            }
            end();
            return;
        }

        // Reads the whole file from offset 0 with the type fixed to 2 rather than taken from
        // file.type.
        ReadFileTask.Param param = new ReadFileTask.Param((byte) 2, file.id, file.size, 0);
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, param);
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                JL_Log.w(tag, "运动结束获取运动记录成功  ");
                SportEntity sportEntity = SportEntity.from(readFileTask.getReadData());
                sportEntity.setUid(uid);
                // The record is inserted before onSuccess, so it is stored by the time the caller
                // hears of success.
                TmApiManager.getInstance().getDbManager().getSportRecordDao().insert(sportEntity);
                if (operatCallback != null) {
                    operatCallback.onSuccess();
                }
                end();
            }

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "运动结束获取运动记录失败：code = " + code + "\tmsg = " + msg);
                if (operatCallback != null) {
                    // The device's own error code is forwarded, so callers may receive codes other
                    // than the three constants above.
                    operatCallback.onError(code);
                }
                end();
            }
        });
        readFileTask.start();
    }

    @Override
    public int getType() {
        return 8211;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Requeues with the same file and callbacks, keeping the state listener; uid is fetched
        // again when the copy starts.
        AbstractSyncTask task = new DeviceLocalSportDataSyncTask(file, finishListener, operatCallback);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
