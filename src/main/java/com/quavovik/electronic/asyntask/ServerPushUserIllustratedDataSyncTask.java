/*
 * Uploads the current user's not-yet-synced illustrated items to the server, then flags them as
 * synced in the local database. start() queues run() on a ThreadUtils worker. run() gives up when
 * there is no usable network or no positive uid; otherwise syncLocalDataToDevice reads the
 * unsynced rows, posts them through the game API on the io scheduler and handles the reply on the
 * main thread. Each outcome the code checks ends by calling end(): empty input, a non-200 code, a
 * request error, success, or an exception in run().
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.UserIllustratedItemEntity;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.bean.UserIllustratedItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务器推送用户图鉴数据到服务器  AbstractSyncTask
 */
public class ServerPushUserIllustratedDataSyncTask extends AbstractSyncTask implements Runnable {

    /**
     * Read fresh from the app view model in each run(). syncLocalDataToDevice and its callbacks
     * use it to select the rows to upload.
     */
    private Long uid;

    public ServerPushUserIllustratedDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Copies only the finish listener and the task-state listener. uid is not carried over and
        // is loaded again when the new task runs.
        ServerPushUserIllustratedDataSyncTask newTask = new ServerPushUserIllustratedDataSyncTask(finishListener);
        newTask.setOnTaskStateListener(mOnTaskStateListener);
        return newTask;
    }

    @Override
    public void run() {
        try {
            JL_Log.i(tag, "-------------------ServerUserIllustratedDataSyncTask-------------------------------");
            //查看网络状态
            NetWorkStateModel networkState = NetworkStateManager.getInstance().getNetWorkStateModel();
            if (networkState == null || !networkState.isAvailable()) {
                end();
                return;
            }
            uid = WatchApplication.getAppViewModel().getUid();
            // A null uid would throw while unboxing here, and the catch below then ends the task
            // the same way as a non-positive uid.
            if (uid > 0) {
                syncLocalDataToDevice();
            } else {
                JL_Log.i(tag, "-------------------开始 ServerUserIllustratedDataSyncTask 失败 uid is empty-------------------------------");
                end();
            }
        } catch (Exception e) {
            e.printStackTrace();
            end();
        }
    }

    @Override
    public synchronized void start() {
        // The base start runs before the task is queued, so it has completed before run() can
        // reach end() on the worker thread.
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public int getType() {
        // Fixed per class: the three tasks in this document return 4103, 4100 and 4098
        // respectively.
        return 4103;
    }

    private void syncLocalDataToDevice() throws IOException {
        JL_Log.i(tag, "-------------------同步本地用户图鉴数据到服务器-------------------------------");
        //同步本地数据到服务器
        List<UserIllustratedItemEntity> list = TmApiManager.getInstance().getDbManager()
                .getUserIllustratedItemDao().findBySync(uid, false);
        if (list == null || list.size() < 1) {
            JL_Log.d(tag, "所有用户图鉴数据已上报到服务器");
            end();
            return;
        }
        List<UserIllustratedItem> bodyList = new ArrayList<>();
        for (UserIllustratedItemEntity t : list) {
            UserIllustratedItem data = new UserIllustratedItem();
            data.setItemId(t.getItemId());
            // Each unsynced row becomes its own entry with total 1, so two rows for the same
            // itemId are sent as two entries, not as one entry with total 2.
            data.setTotal(1);
            bodyList.add(data);
        }
        Log.i(tag, "params=" + (new GsonBuilder().create().toJson(bodyList)));
        Disposable disposable = ServiceApiManager.getInstance().createGameApi()
                .addListIllustratedItem(bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On a non-200 code the rows keep sync false, so findBySync picks them up
                    // again on the next run.
                    if (response.getCode() != 200) {
                        end();
                        return;
                    }
                    TmDataDbManager dbManager = TmApiManager.getInstance().getDbManager();
                    // Rows are flagged and re-inserted inside one transaction, and end() is
                    // reached only after the loop has written every row.
                    dbManager.getHealthDatabase().runInTransaction(() -> {
                        for (UserIllustratedItemEntity t : list) {
                            t.setSync(true);
                            dbManager.getUserIllustratedItemDao().insert(t);
                        }
                        end();
                    });
                }, e -> {
                  end();
                });
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }
}
