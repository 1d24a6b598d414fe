/*
 * Runs as a queued sync task. start checks the link and the user and queries the watch for the
 * file list of one type. It then reads the files one after another, starting each read from the
 * last one's callback and saving each as it arrives. end is called once the list is used up or the
 * query fails. Subclasses change only what save stores.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;

import java.util.List;

/**
 * Reads every health file of one type from the watch (3 heart rate, 4 blood oxygen, 5 sleep) and
 * stores each as an unsynced record of the current user. A file that fails to read is skipped.
 */
public class DeviceHealthDataSyncTask extends DeviceSyncTask {
    protected final byte type;
    /**
     * Taken once at start and used by save to tag every record of this run.
     */
    protected Long uid;

    public DeviceHealthDataSyncTask(byte type, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.type = type;
    }

    @Override
    public synchronized void start() {
        super.start();
        uid = TmApiManager.getInstance().getUid();
        // A null, zero or negative id counts as no user; the task still ends, so the queue moves
        // on.
        if (!mWatchManager.isConnected() || mWatchManager.isFirmwareOTA() || uid == null || uid <= 0) {
            JL_Log.w(tag, "start : not connected, ota in progress or no user.");
            end();
            return;
        }
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                readFiles(task.getFiles());
            }

            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "query files failed: type=" + type + ", code=" + code + ", " + message);
                end();
            }
        });
        task.start();
    }

    private void readFiles(List<QueryFileTask.File> files) {
        if (files == null || files.isEmpty()) {
            end();
            return;
        }
        // Takes the head off the list, so each step shortens it and the recursion stops when it is
        // empty; the query result is consumed.
        QueryFileTask.File file = files.remove(0);
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                // Saved before the next read starts, so records are stored in the order the watch
                // listed the files.
                save(readFileTask.getReadData());
                readFiles(files);
            }

            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "read file failed: " + file.id + ", code=" + code + ", " + message);
                readFiles(files);
            }
        });
        readFileTask.start();
    }

    protected void save(byte[] data) {
        // Data that HealthEntity.from cannot turn into a record gives null and is dropped without
        // a log.
        HealthEntity entity = HealthEntity.from(data);
        if (entity == null) return;
        entity.setUid(uid);
        BluetoothDevice device = mWatchManager.getConnectedDevice();
        if (device != null) entity.setMacAddress(device.getAddress());
        entity.setSync(false);
        TmApiManager.getInstance().getDbManager().getHealthDao().insert(entity);
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceHealthDataSyncTask(type, finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        // Example: type 3 gives 0x03 | 0x2000 = 0x2003; masking with 0xFF keeps a negative byte
        // from spreading its sign bits into the result.
        return (type & 0xFF) | 0x2000;
    }
}
