/*
 * Fetches server-side dial details for the dials the watch manager already lists and attaches them
 * to those in-memory entries. start() queues run() on a ThreadUtils worker. run() stops early
 * unless the device is connected, no firmware OTA is running, the network is available and the uid
 * is positive. syncLocalDataToServer then sends every uuid from watchInfoList in one
 * getWatchListByUuids call. On the main thread it turns each returned WatchDial into a
 * WatchFileMsg and sets it as the server file of each matching WatchInfo. Nothing is written to a
 * database; the results live only in the shared watchInfoList.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.watch.WatchFileMsg;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.bean.WatchDial;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 服务器请求手表图片同步任务  AbstractSyncTask
 */
public class ServerRequestWatchPicSyncTask extends AbstractSyncTask implements Runnable {

    /**
     * Shared singleton whose watchInfoList is read to build the request and is later updated with
     * the server results.
     */
    private final WatchManager mWatchManager = WatchManager.getInstance();
    private Long uid;

    public ServerRequestWatchPicSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public AbstractSyncTask newInstance() {
        ServerRequestWatchPicSyncTask newTask = new ServerRequestWatchPicSyncTask(finishListener);
        newTask.setOnTaskStateListener(mOnTaskStateListener);
        return newTask;
    }

    @Override
    public int getType() {
        return 4100;
    }

    @Override
    public void run() {
        // The connection and OTA checks sit outside the try and run before the network check; both
        // end the task without contacting the server.
        if (!mWatchManager.isConnected()) {
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        try {
            JL_Log.i(tag, "-------------------ServerRequestWatchPicSyncTask-------------------------------");
            //查看网络状态
            NetWorkStateModel networkState = NetworkStateManager.getInstance().getNetWorkStateModel();
            if (networkState == null || !networkState.isAvailable()) {
                end();
                return;
            }
            uid = WatchApplication.getAppViewModel().getUid();
            // A null uid fails while unboxing and is handled by the catch, which ends the task.
            if (uid > 0) {
                JL_Log.i(tag, "-------------------开始 ServerRequestWatchPicSyncTask -------------------------------");
                syncLocalDataToServer();
            } else {
                end();
            }
        } catch (Exception e) {
            e.printStackTrace();
            end();
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag, "-------------------同步初始化设备到服务器-------------------------------");
        // With no dials listed there is nothing to ask for, so the task ends without making a
        // request.
        if (mWatchManager.watchInfoList.isEmpty()) {
            end();
            return;
        }
        // Uuids keep list order and are not de-duplicated, so two entries with the same uuid send
        // that uuid twice.
        List<String> uuids = new ArrayList<>();
        for (WatchInfo watchInfo : mWatchManager.watchInfoList) {
            uuids.add(watchInfo.getUuid());
        }

        Disposable d = ServiceApiManager.getInstance().createWatchApi()
                .getWatchListByUuids(uuids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-200 code or null data leaves every WatchInfo unchanged, and end()
                    // below still runs.
                    if (response.getCode() == 200 && response.getData() != null) {
                        SimpleDateFormat simpleDateFormat = CalendarUtil.serverDateFormat();
                        for (WatchDial dial : response.getData()) {
                            WatchFileMsg msg = new WatchFileMsg();
                            // Both id fields get the decimal text of the dial id; for example, 42
                            // becomes "42".
                            msg.setId(Long.toString(dial.getDialId()));
                            msg.setDialid(Long.toString(dial.getDialId()));
                            msg.setIcon(dial.getThumbnailUrl());
                            msg.setName(dial.getDialName());
                            msg.setVersion(dial.getVersion());
                            msg.setUuid(dial.getUuid());
                            msg.setUrl(dial.getDialUrl());
                            msg.setContent(dial.getRemark());
                            // Missing timestamps leave the message's time fields unset instead of
                            // being formatted.
                            if (dial.getCreatedOn() != null) {
                                msg.setCreateTime(simpleDateFormat.format(dial.getCreatedOn()));
                            }
                            if (dial.getUpdatedOn() != null) {
                                msg.setUpdateTime(simpleDateFormat.format(dial.getUpdatedOn()));
                            }
                            //找对应uuid的图片
                            for (WatchInfo watchInfo : mWatchManager.watchInfoList) {
                                // Matching ignores case, so "ab12" matches "AB12". Every matching
                                // entry gets the same message object, and a later dial with the
                                // same uuid replaces an earlier one.
                                if (Objects.equals(watchInfo.getUuid().toUpperCase(), msg.getUuid().toUpperCase())) {
                                    watchInfo.setServerFile(msg);
                                }
                            }
                        }
                    }
                    end();
                }, e -> {
                    JL_Log.i(tag, "-------------------同步初始化设备到服务器失败-------------------------------");
                    end();
                });
        // Registered with the app view model so that it holds this subscription.
        WatchApplication.getAppViewModel().addDisposable(d);
    }
}
