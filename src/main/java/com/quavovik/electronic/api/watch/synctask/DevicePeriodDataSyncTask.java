/*
 * Pushes the user's stored period settings to the watch in two chained calls. run() runs on the
 * ThreadUtils executor and loads the PeriodEntity for the user id. It sends the period days,
 * menstruation days and last period time. Only from that call's callback does it send the reminder
 * settings, and end() follows the second callback.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.entity.PeriodEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;

public class DevicePeriodDataSyncTask extends AbstractSyncTask implements Runnable {

    public DevicePeriodDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public void run() {
        Long uid = TmApiManager.getInstance().getUid();
        if (uid > 0) {
            // The period row is looked up with the user id as its key. Without a row, the task
            // simply ends.
            PeriodEntity entity = TmApiManager.getInstance().getDbManager().getPeriodDao().findById(uid);
            if (entity != null) {
                Log.i(tag, "查询经期成功");
                GameApiManager gameApiManager = TmApiManager.getInstance().getGameApiManager();
                gameApiManager.configurePeriod(entity.getPeriodDays(), entity.getMenstruationDays(), entity.getLastPeriodTime(), new RequestCallBack<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean) {
                        // The reminder is sent whatever the first call's Boolean says, and the
                        // second result is ignored too, so a failed write still ends the task
                        // normally.
                        gameApiManager.configurePeriodReminder(entity.getWatchReminder(), entity.getDaysOne(), entity.getDaysTwo(), entity.getHour(), entity.getMinute(), new RequestCallBack<Boolean>() {
                            @Override
                            public void onResponse(Boolean aBoolean) {
                                end();
                            }
                        });
                    }
                });
            } else {
                end();
            }
        } else {
            end();
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask abstractSyncTask = new DevicePeriodDataSyncTask(finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public int getType() {
        return 0x2009;
    }
}
