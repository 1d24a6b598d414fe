/*
 * Brings sport records in both directions between the server and the local sport record table for
 * the logged-in user. run checks that the network is available and a positive uid exists,
 * downloads server records into the table, uploads rows still flagged unsynced, and then calls
 * end(). Both transfers are RxJava subscriptions that run their network call on the io scheduler
 * and handle responses on the main thread, so run reaches end() without waiting for them. After a
 * successful upload, a scheduled check marks the uploaded rows as synced. The uid field is set in
 * run and read by every later step.
 */
package com.quavovik.electronic.asyntask;

import android.util.Base64;
import android.util.Log;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.SportEntity;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.bean.SportData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ServerSportDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Set by run before any sync step and compared against server user ids and used in every DAO
     * query, so it must be assigned first.
     */
    private Long uid;

    public ServerSportDataSyncTask(SyncTaskFinishListener l) {
        super(l);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // A fresh task carrying the same finish and state listeners, so the sync framework can
        // rerun this work without reusing this instance's uid.
        ServerSportDataSyncTask newTask = new ServerSportDataSyncTask(finishListener);
        newTask.setOnTaskStateListener(mOnTaskStateListener);
        return newTask;
    }

    @Override
    public void run() {
        try {
            JL_Log.i(tag, "-------------------HealthDataSyncTask-------------------------------");
            //1、联网状态（必须联网）
            NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            // Without a network model or an available network nothing is sent and the task ends at
            // once.
            if (netWorkStateModel == null) {
                end();
                return;
            }
            if (!netWorkStateModel.isAvailable()) {
                end();
                return;
            }
            //2、必须登录
            uid = WatchApplication.getAppViewModel().getUid();
            // A uid of zero or below counts as logged out.
            if (uid <= 0) {
                end();
                return;
            }
            JL_Log.i(tag, "-------------------开始 HealthDataSyncTask 失败 uid is empty-------------------------------");

            // The download is placed before the upload; both subscribe and return immediately.
            syncServerToLocalData();
            syncLocalDataToServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        end();
    }

    @Override
    public synchronized void start() {
        super.start();
        // run executes on the ThreadUtils pool, off the caller's thread.
        ThreadUtils.getInstance().execute(this);
    }

    private void syncServerToLocalData() throws IOException {
        JL_Log.i(tag, "-------------------同步服务器运动数据到本地-------------------------------");
        Calendar calendar = Calendar.getInstance();
        long endTime;
        SportEntity sportEntity = TmApiManager.getInstance().getDbManager().getSportRecordDao().getLastData(uid);
        // With no stored record the window starts one day (86,400,000 ms) before the registration
        // time.
        if (sportEntity == null) { // 为空 加载注册前的1天数据
            calendar.setTimeInMillis(WatchApplication.getAppViewModel().getRegisterTime() - 24 * 60 * 60 * 1000);
        } else { // 不为空 获取最后录入数据的下一分钟
            // Resumes one minute after the newest stored record's start, so that record is not
            // fetched again.
            calendar.setTimeInMillis(sportEntity.getStartTime() + 60 * 1000);
        }
        long startTime = calendar.getTimeInMillis();
        // The loop bound is fixed here, while each window's clipped end below reads the clock
        // again.
        endTime = Calendar.getInstance().getTimeInMillis();
        while (startTime < endTime) {
            String startTimeDesc = CalendarUtil.serverDateFormat().format(startTime);
            // 10 days is 864,000,000 ms, which still fits in int arithmetic before widening to
            // long. For example, a start 25 days ago gives windows of 0–10, 10–20 and 20–25 days,
            // the last clipped to now.
            long calendarEndTime = startTime + 10 * 24 * 60 * 60 * 1000; //10天间隔
            long intervalEndTime = Math.min(calendarEndTime, Calendar.getInstance().getTimeInMillis());
            String endTimeDesc = CalendarUtil.serverDateFormat().format(intervalEndTime);
            JL_Log.i(tag, "startTime = " + startTimeDesc + "\tendTime = " + endTimeDesc);

            syncServerToLocalDataByRange(startTime, intervalEndTime);

            // Advances by the unclipped end, so after the clipped last window startTime passes
            // endTime and the loop stops.
            startTime = calendarEndTime;

        }
    }

    private void syncServerToLocalDataByRange(long startTime, long endTime) throws IOException {
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi().getSportDataList(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-200 code drops the whole window, and errors are swallowed by the empty
                    // handler.
                    if (response.getCode() != 200) {
                        JL_Log.w(tag, "下载服务器运动数据失败 -->" + response.getMsg());
                        return;
                    }
                    if (response.getRows() != null) {
                        for (SportData data : response.getRows()) {

                            // Rows belonging to another user id are skipped instead of being
                            // stored under this uid.
                            if (!data.getUserId().equals(uid)) {
                                JL_Log.w(tag, "异常uid  ------>" + data.getUserId() + "\tuid=" + uid);
                                continue;
                            }
                            // The server payload is Base64 of the record bytes; rows that do not
                            // parse to an entity are skipped.
                            SportEntity sportEntity = SportEntity.from(Base64.decode(data.getData(), Base64.DEFAULT));
                            if (sportEntity == null) continue;
                            // Stored as already synced, so syncLocalDataToServer does not upload
                            // them back.
                            sportEntity.setSync(true);
                            sportEntity.setUid(uid);
                            JL_Log.d(tag, sportEntity.toString());
                            TmApiManager.getInstance().getDbManager().getSportRecordDao().insert(sportEntity);
                        }
                    }
                }, throwable -> {

                });
        // Registered with the app view model so the subscription can be disposed with it.
        WatchApplication.getAppViewModel().addDisposable(disposable);

    }


    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag, "-------------------同步本地运动数据到服务器-------------------------------");
        // Only rows with the sync flag false are sent.
        List<SportEntity> list = TmApiManager.getInstance().getDbManager().getSportRecordDao().findBySync(uid, false);
        if (list == null || list.size() < 1) {
            JL_Log.d(tag, "所有运动数据已上报到服务器");
            return;
        }
        List<SportData> sportDataList = new ArrayList<>();
        for (SportEntity entity : list) {
            String data = Base64.encodeToString(entity.getData(), Base64.DEFAULT);
            String startDesc = CalendarUtil.serverDateFormat().format(new Date(entity.getStartTime()));
            SportData sportData = new SportData();
            // The entity's internal, version and type values are narrowed to int for the request
            // bean.
            sportData.setInternal((int) entity.getInternal());
            sportData.setEndTime(entity.getStopTime());
            sportData.setVersion((int) entity.getVersion());
            sportData.setData(data);
            sportData.setStartTime(entity.getStartTime());
            sportData.setType((int) entity.getType());
            sportDataList.add(sportData);
            Log.i(tag, "sport data=" + data);
        }
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi().syncSportData(sportDataList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    // This runs only on a 200 response. Otherwise nothing is scheduled and the
                    // records stay unsynced.
                    if (response.getCode() != 200) {
                        JL_Log.w(tag, "上报运动数据失败 -->" + response.getMsg());
                        return;
                    }
                    // The delay lets the server settle before the unsynced rows are matched
                    // against what was sent.
                    ThreadUtils.getInstance().schedule(() -> syncCheckSportData(sportDataList), 5);
                }, throwable -> {

                });

        WatchApplication.getAppViewModel().addDisposable(disposable);

    }


    /**
     * 核对运动数据
     */
    private void syncCheckSportData(List<SportData> sportDataList) {
        // The unsynced records are re-read from the database rather than taken from the argument.
        // Only still-unsynced records whose start time was in the uploaded list are marked synced.
        List<SportEntity> list = TmApiManager.getInstance().getDbManager().getSportRecordDao().findBySync(uid, false);
        if (list == null || list.size() < 1) {
            JL_Log.d(tag, "所有运动数据已上报到服务器");
            return;
        }
        for (SportEntity entity : list) {
            boolean sent = false;
            for (SportData data : sportDataList) {
                // Matching is by start time alone, so a stored row and a sent item sharing a start
                // time count as the same record.
                if (Long.valueOf(entity.getStartTime()).equals(data.getStartTime())) {
                    sent = true;
                    break;
                }
            }
            if (!sent) continue;

            entity.setSync(true);
            // The row is written back with the flag set; rows not in the sent list stay unsynced
            // for the next run.
            TmApiManager.getInstance().getDbManager().getSportRecordDao().insert(entity);
        }

    }

    @Override
    public int getType() {
        // The sport task's type code, distinct from the friend task's 8200.
        return 4098;
    }


}
