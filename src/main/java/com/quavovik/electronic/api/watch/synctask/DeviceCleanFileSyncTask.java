/*
 * Tries to delete each file of one type from the watch. After the connection and OTA checks,
 * listFile queries the file list for that type, reverses it and passes it to delFiles. delFiles
 * deletes the head, removes it and recurses from the delete callback until the list is empty. A
 * failed query ends the task; a failed delete is logged and skipped.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.DeleteFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.util.JL_Log;

import java.util.Collections;
import java.util.List;

///
/// 清除手表文件
///
public class DeviceCleanFileSyncTask extends DeviceSyncTask {

    /**
     * Small-file type, also used in getType: type 12 gives 8224 + 12 = 8236.
     */
    protected final byte type;

    public DeviceCleanFileSyncTask(byte type,SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.type = type;
    }

    @Override
    public int getType() {
        return type + 8224;
    }

    @Override
    public void start() {
        super.start();
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "device is not connected.");
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }

        //获取文件列表
        listFile();
    }

    private void listFile() {
        final QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type="+type+","+getClass().getSimpleName());
        task.setListener(new SimpleTaskListener(){
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                // Reverses in place, so deletion starts from the last file the query returned.
                Collections.reverse(files);
                delFiles(files);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                JL_Log.w(tag, "-------------------获取文件列表失败------------------------------");
                end();
            }
        });
        task.start();
    }

    /**
     * Deletes strictly one file at a time; for three files the callbacks chain three deletes and
     * then end. An empty list, including an empty query result, ends the task immediately.
     */
    private void delFiles(final List<QueryFileTask.File> list) {
        if (list.size() < 1) {
            end();
            return;
        }

        //移除文件
        DeleteFileTask deleteFileTask = new DeleteFileTask(mWatchManager, new DeleteFileTask.Param(type, list.get(0).id));
        deleteFileTask.setListener(new SimpleTaskListener(){
            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------list 移除文件----------------type = "+ type);
                list.remove(0);
                delFiles(list);
            }

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取文件列表失败----------- -----code = "+ code +"\tmsg = "+ msg);
                // Removing the head on error as well keeps the loop moving; otherwise it would try
                // to delete the same id again.
                list.remove(0);
                delFiles(list);
            }
        });
        deleteFileTask.start();
    }

    @Override
    public AbstractSyncTask newInstance() {
        final AbstractSyncTask task = new DeviceCleanFileSyncTask( type,finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
