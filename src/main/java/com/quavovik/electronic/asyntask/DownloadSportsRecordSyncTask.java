/*
 * Runs its checks on a ThreadManager thread before calling syncServerRecordToLocal. run() ends
 * early when no network is available or when the uid is not positive. An exception from these
 * steps is caught and logged with its message, and the task ends after the catch.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.component.thread.ThreadManager;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.io.IOException;

/**
 * 下载服务器上的运动记录
 *
 */
public class DownloadSportsRecordSyncTask extends AbstractSyncTask implements Runnable {

    /**
     * Static, so one log tag serves every instance of this task.
     */
    private static String tag = DownloadSportsRecordSyncTask.class.getSimpleName();
    private Long uid;
    public DownloadSportsRecordSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the finish and task-state listeners; uid is read again in run().
        AbstractSyncTask task = new DownloadSportsRecordSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public void start() {
        super.start();
        ThreadManager.getInstance().postRunnable(this);

    }

    @Override
    public void run()
    {
        JL_Log.d(tag, "-------------------DownloadSportsRecordSyncTask start-------------------------------");
        try {
            // A null state model is treated the same as an unavailable network.
            NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            if (netWorkStateModel == null || !netWorkStateModel.isAvailable()) {
                end();
                return;
            }

            // Because this read is inside the try, an exception raised while reading the uid is
            // logged instead of escaping run().
            uid = TmApiManager.getInstance().getUid();
            if (uid <= 0) {
                JL_Log.i(tag, "-------------------开始 DownloadSportsRecordSyncTask 失败 uid is empty-------------------------------");
                this.end();
                return;
            }

            syncServerRecordToLocal();
            this.end();
        }
        catch (Exception e) {
            JL_Log.d(tag, "------------------- 同步服务器 运动记录失败-------------------------------" + e.getMessage());
        }
        this.end();
    }

    private void syncServerRecordToLocal() throws IOException
    {
        JL_Log.i(tag, "-------------------开始同步服务器的运动记录到本地-------------------------------");
    }

    private void syncServerRecordToLocalByRange(String start,String end) throws IOException
    {

    }

    @Override
    public int getType() {
        return 4097;
    }
}
