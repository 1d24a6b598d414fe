/*
 * Makes sure a uid is available. run() on a ThreadUtils worker ends at once when TmApiManager
 * already holds a positive uid or when no network is available. Otherwise it calls requestProfile
 * on the app view model and ends from that request's callback.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.model.UserResponse;

/**
 * 同步获取uid 的任务
 *
 */
public class RequestUidSyncTask extends AbstractSyncTask  implements Runnable{
    private Long uid;
    public RequestUidSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new RequestUidSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public void run()
    {

        // A positive uid needs no request, so the task ends right away.
        uid = TmApiManager.getInstance().getUid();
        if (uid > 0) {
            JL_Log.i(tag, "------------------- RequestUidSyncTask uid is ok -------------------------------");
            this.end();
            return;
        }

        NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
        // A null state model counts as no network.
        if (netWorkStateModel == null || !netWorkStateModel.isAvailable()) {
            JL_Log.i(tag, "------------------- RequestUidSyncTask bad network -------------------------------");
            this.end();
            return;
        }

        // 启动获取 UID 请求
        WatchApplication.getAppViewModel().requestProfile(true, new OpCallback<UserResponse>() {
            @Override
            public void onResponse(UserResponse response) {
                end();
            }

            @Override
            public void onError(Throwable e) {
                end();
            }
        });

    }

    @Override
    public synchronized void start() {
        // super.start() returns before run() is handed to the worker.
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public int getType() {
        return 4096;
    }
}
