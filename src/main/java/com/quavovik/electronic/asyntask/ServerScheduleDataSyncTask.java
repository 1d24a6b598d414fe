/*
 * Replaces the local schedule table with the list returned by the server, then queues a task that
 * pushes the schedules to the device. start() queues run() on a ThreadUtils worker, and run()
 * requires an available network and a positive uid before syncServerToLocalData makes one
 * getScheduleList call. On the main thread, a 200 reply clears the DAO and converts each Schedule
 * into a ScheduleEntity, using defaults for a missing alarm type, mode or UTC. Each entity is
 * inserted marked as synced. The class also holds syncLocalDataToServer, which builds an upload
 * body from unsynced local rows and marks them synced after a 200 reply.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.ScheduleDao;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.http.bean.Schedule;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 服务器日程数据同步到本地  AbstractSyncTask
 */
public class ServerScheduleDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Set in run() and read by the response handler and the upload path to scope DAO lookups to
     * the current user.
     */
    private Long uid;

    public ServerScheduleDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public AbstractSyncTask newInstance() {
        ServerScheduleDataSyncTask newTask = new ServerScheduleDataSyncTask(finishListener);
        newTask.setOnTaskStateListener(mOnTaskStateListener);
        return newTask;
    }

    @Override
    public void run() {

        try {
            JL_Log.i(tag, "-------------------ServerScheduleDataSyncTask-------------------------------");
            //查看网络状态
            NetWorkStateModel networkState = NetworkStateManager.getInstance().getNetWorkStateModel();
            if (networkState == null || !networkState.isAvailable()) {
                end();
                return;
            }
            uid = WatchApplication.getAppViewModel().getUid();
            // A null uid fails while unboxing here and falls into the catch, which ends the task.
            if (uid > 0) {
                syncServerToLocalData();
            } else {
                JL_Log.i(tag, "-------------------开始 ServerScheduleDataSyncTask 失败 uid is empty-------------------------------");
                end();//结束任务
            }
        } catch (Exception e) {
            e.printStackTrace();
            end();//结束任务
        }
    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }


    @Override
    public int getType() {
        return 4098;
    }

    /**
     * 同步服务器远程日程数据到本地数据库
     *
     * @throws IOException
     */
    private void syncServerToLocalData() throws IOException {
        JL_Log.i(tag, "-------------------同步日程数据到本地-------------------------------");
        // The call uses the fixed arguments 20, 1, null and null, and no further request follows,
        // so the local table holds only what this single reply returns.
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi()
                .getScheduleList(20, 1, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        //清除数据
                        ScheduleDao dao = TmApiManager.getInstance().getDbManager().getScheduleDao();
                        // The table is cleared only on a 200 reply, before any new row is
                        // inserted; a failed reply leaves the existing rows in place.
                        dao.clean();
                        //获取详细数据
                        for (Schedule t : response.getRows()) {
                            ScheduleEntity schedule = new ScheduleEntity();
                            schedule.setId(t.getScheduleId());
                            schedule.setName(t.getScheduleName());
                            // A null alarm type defaults to 0 and a null mode to 1, and both are
                            // written back onto the server object. A null UTC becomes 8 on the
                            // entity only.
                            if (t.getAlarmType() == null) {
                                t.setAlarmType(0);
                            }
                            // Casting to byte keeps the low eight bits, so values above 127 wrap;
                            // for example, 200 becomes -56.
                            schedule.setRepeatType((byte) t.getAlarmType().intValue());
                            schedule.setDelFlag(0);
                            // Hour, minute, bell index and the start and end dates get no default
                            // here, so every returned row must carry them.
                            schedule.setAlarmHour((byte) t.getAlarmHour().intValue());
                            schedule.setAlarmMinute((byte) t.getAlarmMinute().intValue());
                            schedule.setBellIndex((byte) t.getBellIndex().intValue());
                            schedule.setStartTime(t.getStartTime().getTime());
                            schedule.setEndTime(t.getEndTime().getTime());
                            if (t.getAlarmMode() == null) {
                                t.setAlarmMode(1);
                            }
                            schedule.setMode((byte) t.getAlarmMode().intValue());
                            // The owner comes from the server row's userId, not from the uid
                            // field.
                            schedule.setUid(t.getUserId());
                            schedule.setSync(true);
                            if (t.getTimeUtc() != null) {
                                schedule.setUtc((byte) t.getTimeUtc().intValue());
                            } else {
                                schedule.setUtc((byte) 8);
                            }
                            //验证数据库是否已经存在了
                            ScheduleEntity entity = dao.findScheduleById(uid, schedule.getId());
                            if (entity != null) {
                                //说明存在了,保留uuid
                                schedule.setUuid(entity.getUuid());
                                //已经同步过了
                                schedule.setSync(true);
                                schedule.setDelFlag(0);
                                dao.insert(schedule);
                            } else {
                                //说明不存在了，新增
                                schedule.setUuid(UUID.randomUUID().toString());
                                //已经同步过了
                                schedule.setSync(true);
                                schedule.setDelFlag(0);
                                dao.insert(schedule);
                            }
                        }
                    } else {
                        // On failure the local table is not touched, but the device task below is
                        // still queued.
                        JL_Log.w(tag, "下载服务器日程数据失败 -->" + response.getMsg());
                    }
                    //开一个任务上传到设备
                    DeviceSyncScheduleDataSyncTask task = new DeviceSyncScheduleDataSyncTask(SyncTaskManager.getInstance());
                    SyncTaskManager.getInstance().addTask(task);
                    end();

                }, e -> {

                    end();
                });
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }

    private void syncServerToLocalDataByRange(long startTime, long endTime) throws IOException {

    }


    /**
     * Does not call end(); it only uploads the rows and then updates them.
     */
    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag, "-------------------同步日程数据到服务器-------------------------------");
        //同步本地数据到服务器
        ScheduleDao dao = TmApiManager.getInstance().getDbManager().getScheduleDao();
        List<ScheduleEntity> list = dao.findBySync(uid, false);
        // An empty or null result returns before any request is made.
        if (list == null || list.size() < 1) {
            JL_Log.d(tag, "所有日程数据已上报到服务器");
            return;
        }
        List<Schedule> bodyList = new ArrayList<>();
        for (ScheduleEntity t : list) {
            // Rows with id 0 are deleted locally by uuid and left out of the upload.
            if (t.getId() == 0) {
                dao.deleteSchedule(t.getUuid());
                continue;
            }
            // Rows with a positive delete flag are also removed locally, but unlike id-0 rows they
            // are still sent, carrying that flag.
            if (t.getDelFlag() > 0) {
                dao.deleteSchedule(t.getUuid());
            }
            Schedule data = new Schedule();
            data.setScheduleId(t.getId());
            data.setUserId(uid);//设置用户id
            // Type, address, alarm and alarm day are fixed values for every entry rather than
            // taken from the row.
            data.setScheduleType(0);//设置个人日程
            data.setScheduleAddress("");
            data.setScheduleName(t.getName());
            data.setAlarm(1);
            data.setAlarmDay(0);
            data.setAlarmHour((int) t.getAlarmHour());
            data.setAlarmMinute((int) t.getAlarmMinute());
            data.setAlarmType((int) t.getRepeatType());
            data.setAlarmMode((int) t.getMode());
            // Byte fields widen with sign extension, so a stored -56 is sent as -56, not 200.
            data.setTimeUtc((int) t.getUtc());
            data.setStartTime(new Date(t.getStartTime()));
            data.setEndTime(new Date(t.getEndTime()));
            data.setBellIndex((int) t.getBellIndex());
            data.setDelFlag(t.getDelFlag());
            bodyList.add(data);
        }
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi()
                .syncSchedule(bodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-200 reply leaves the rows unsynced.
                    if (response.getCode() != 200) return;
                    // All listed rows are flagged synced and re-inserted in a single transaction.
                    TmApiManager.getInstance().getDbManager().getHealthDatabase().runInTransaction(() -> {
                        for (ScheduleEntity t : list) {
                            t.setSync(true);
                            dao.insert(t);
                        }
                    });

                });
        WatchApplication.getAppViewModel().addDisposable(disposable);

    }

}
