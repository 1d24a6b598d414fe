/*
 * Runs on ThreadUtils from start. A blocking run first downloads records window by window and then
 * uploads the local unsynced ones, waiting on a CountDownLatch after each request so the steps
 * happen strictly one after another. Any exception is printed and swallowed, and end runs in every
 * case, freeing the queue.
 */
package com.quavovik.electronic.asyntask;

import android.util.Base64;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.bean.HealthData;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Pulls the user's health records from the server, in 10-day windows from one minute after the
 * last stored record (or one day before registering), then uploads the unsynced local records
 * and marks them synced once the server answers. Needs a network and a signed-in user.
 */
public class ServerHealthDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Ten days in milliseconds: 10 × 86,400,000 = 864,000,000.
     */
    private static final long WINDOW = 10L * 24 * 60 * 60 * 1000;
    /**
     * Read from the app view model at each run; the download, the user filter and the upload all
     * use it.
     */
    private Long uid;

    public ServerHealthDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public synchronized void start() {
        super.start();
        // The network work blocks, so it is handed to ThreadUtils and start returns straight
        // after.
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public void run() {
        try {
            NetWorkStateModel state = NetworkStateManager.getInstance().getNetWorkStateModel();
            uid = WatchApplication.getAppViewModel().getUid();
            // No network or no signed-in user skips both steps, but the task still ends below.
            if (state != null && state.isAvailable() && uid != null && uid > 0) {
                syncServerToLocalData();
                syncLocalDataToServer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so a failed sync still frees the queue.
        end();
    }

    private HealthDao dao() {
        return TmApiManager.getInstance().getDbManager().getHealthDao();
    }

    private void syncServerToLocalData() {
        HealthEntity last = dao().getLastData(uid);
        // Example: a last record at 10:00:00 gives a start of 10:01:00, so that record is not
        // fetched again. With no record, the start is the register time minus 86,400,000 ms.
        long start = last == null ? WatchApplication.getAppViewModel().getRegisterTime() - 24 * 60 * 60 * 1000L
                : last.getTime() + 60 * 1000L;
        long now = System.currentTimeMillis();
        // Example: a start 25 days back asks for days 0 to 10, 10 to 20, and 20 to now; the last
        // window is clamped to now.
        for (; start < now; start += WINDOW) {
            CountDownLatch latch = new CountDownLatch(1);
            // Each window is its own request; min keeps the end from passing the current time.
            Disposable disposable = ServiceApiManager.getInstance().createWatchApi().getHealthDataList(start, Math.min(start + WINDOW, now))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doFinally(latch::countDown)
                    .subscribe(response -> {
                        // A non-200 code or no rows skips this window only; later windows are
                        // still asked for.
                        if (response.getCode() != 200 || response.getRows() == null) {
                            JL_Log.w(tag, "download health data failed -->" + response.getMsg());
                            return;
                        }
                        for (HealthData data : response.getRows()) {
                            // Rows of another user are skipped, and rows whose decoded data gives
                            // no record are dropped.
                            if (!uid.equals(data.getUserId())) continue;
                            HealthEntity entity = HealthEntity.from(Base64.decode(data.getData(), Base64.DEFAULT));
                            if (entity == null) continue;
                            // Stored as synced, so the upload step does not send it back.
                            entity.setSync(true);
                            entity.setUid(uid);
                            dao().insert(entity);
                        }
                    }, throwable -> JL_Log.w(tag, "download health data: " + throwable));
            WatchApplication.getAppViewModel().addDisposable(disposable);
            // Blocks until this window's request ends, successful or not, so windows are fetched
            // one at a time.
            awaitLatch(latch);
        }
    }

    private void syncLocalDataToServer() {
        List<HealthEntity> list = dao().findBySync(uid, false);
        if (list == null || list.isEmpty()) return;
        List<HealthData> params = new ArrayList<>();
        for (HealthEntity entity : list) {
            HealthData data = new HealthData();
            data.setType(entity.getType());
            data.setTime(entity.getTime());
            data.setData(Base64.encodeToString(entity.getData(), Base64.DEFAULT));
            params.add(data);
        }
        CountDownLatch latch = new CountDownLatch(1);
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi().syncHealthData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doFinally(latch::countDown)
                .subscribe(response -> {
                    // On any other code nothing is marked, so the records stay unsynced and are
                    // sent again on the next run.
                    if (response.getCode() != 200) return;
                    for (HealthEntity entity : list) {
                        entity.setSync(true);
                        // Each uploaded record is written again with its sync flag set.
                        dao().insert(entity);
                    }
                }, throwable -> JL_Log.w(tag, "upload health data: " + throwable));
        WatchApplication.getAppViewModel().addDisposable(disposable);
        awaitLatch(latch);
    }

    private static void awaitLatch(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns, so the caller carries on to its next step.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new ServerHealthDataSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return 4099;
    }
}
