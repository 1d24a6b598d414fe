/*
 * Holds schedule state for the UI and carries each schedule edit through three stores: the server,
 * the local database and the connected watch. readScheduleList fills a LiveData cache from the
 * watch. Save, update and delete first call the server API on an IO thread. On a 200 reply they
 * write or delete the local row and queue a sync task that pushes the change to the device.
 * Results reach callers through OpCallback and through the integers posted to httpStateLiveData,
 * and the day and month views refresh through two ScheduleLiveData holders.
 */
package com.quavovik.electronic.ui.model;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.ScheduleDao;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.data.vo.ScheduleLiveData;
import com.quavovik.electronic.api.data.vo.schedule.ScheduleDayVo;
import com.quavovik.electronic.api.data.vo.schedule.ScheduleLiveDataVo;
import com.quavovik.electronic.api.data.vo.schedule.ScheduleMonthVo;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.OnTaskStateListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DeviceAddOrUpdateScheduleDataSyncTask;
import com.quavovik.electronic.asyntask.DeviceAddScheduleDataSyncTask;
import com.quavovik.electronic.asyntask.DeviceDeleteScheduleDataSyncTask;
import com.quavovik.electronic.asyntask.DeviceSyncScheduleDataSyncTask;
import com.quavovik.electronic.http.bean.Schedule;
import com.quavovik.electronic.ui.bean.OpMsg;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ScheduleViewModel extends WatchViewModel {
    private static final String tag = "ScheduleViewModel";
    public static final int HTTP_STATE_REQUESTING = 3;
    public static final int HTTP_STATE_REQUEST_FINISH = 4;
    public static final int HTTP_STATE_REQUEST_ERROR = 5;
    /**
     * Starts at -1. readScheduleList and updateSchedule post 0, 1 and 2, while saveSchedule posts
     * the HTTP_STATE_ constants as well as 1 and 2, so observers can see both sets of values.
     */
    public MutableLiveData<Integer> httpStateLiveData = new MutableLiveData<>(-1);

    /**
     * Last list read from the watch. deleteSchedule filters it and saveSchedule counts it, so both
     * act on whatever readScheduleList last posted, and a cache that was never filled (null)
     * counts as empty.
     */
    public MutableLiveData<List<ScheduleEntity>> mScheduleEntityMLData = new MutableLiveData<>();

    /**
     * Refreshed with the exact requested range; voMonthLiveData is refreshed with that range
     * widened to whole months.
     */
    private ScheduleLiveData<ScheduleLiveDataVo> voLiveData;
    private ScheduleLiveData<ScheduleLiveDataVo> voMonthLiveData;

    /**
     * Each holder is built once around its own vo object and kept for the ViewModel's life, so
     * getVo and getMonthVo always return these same instances.
     */
    public ScheduleViewModel() {
        voLiveData = new ScheduleLiveData<>(new ScheduleDayVo());
        voMonthLiveData = new ScheduleLiveData<>(new ScheduleMonthVo());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public ScheduleLiveData<ScheduleLiveDataVo> getVo() {
        return voLiveData;
    }

    public ScheduleLiveData<ScheduleLiveDataVo> getMonthVo() {
        return voMonthLiveData;
    }

    /**
     * The day holder gets the raw start and end. The month holder gets a range stretched out to
     * month bounds, computed on one reused Calendar.
     */
    public void refresh(Long uid, long start, long end) {

         voLiveData.setType(1);
        voLiveData.refresh(uid, start, end);

        // Month range: first day of the start month to the last day of the end month
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        // Truncates start to midnight on the 1st: a start on the 17th at 09:30 becomes the 1st of
        // that month at 00:00:00.000.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startLong = calendar.getTimeInMillis();
        Log.i(TAG, "start=" + startLong);
        // Reloading the same Calendar with end replaces every field set above with end's own
        // values.
        calendar.setTimeInMillis(end);
        // Only the day moves to the month's last day, and end's time of day is kept. For example,
        // an end on the 10th at 18:00 in a 30-day month becomes the 30th at 18:00.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        long endLong = calendar.getTimeInMillis();



        voMonthLiveData.refresh(uid, startLong, endLong);
        Log.i(TAG, "end=" + endLong);
    }

    public void refresh(Long uid, long start) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
    }

    /**
     * 读取日程列表
     */
    public void readScheduleList(RequestCallBack<List<ScheduleEntity>> call) {
        // Posts 0 before asking the watch. postValue lets the watch callback below update the
        // state from whatever thread it runs on.
        httpStateLiveData.postValue(0);
        mWatchManager.listScheduleFileList(new OnWatchOpCallback<List<ScheduleEntity>>() {
            @Override
            public void onSuccess(List<ScheduleEntity> scheduleEntities) {
                mScheduleEntityMLData.postValue(scheduleEntities);
                Log.i(tag, "data list=" + scheduleEntities);
                httpStateLiveData.postValue(1);
                // call is invoked only here, on success; onFailed posts 2 and does not invoke it.
                if (call != null) call.onResponse(scheduleEntities);
            }

            @Override
            public void onFailed(BaseError baseError) {
                httpStateLiveData.postValue(2);
            }
        });

    }


    /**
     * Sends the edited schedule to the server under its existing id. On a 200 reply it stores the
     * entity locally and queues a device add-or-update task, and callback gets true only once that
     * task ends. A non-200 reply or a request error gives false.
     */
    public void updateSchedule(ScheduleEntity scheduleEntity, OpCallback<Boolean> callback) {
        Schedule schedule = new Schedule();
        schedule.setScheduleId(scheduleEntity.getId());
        schedule.setUserId(scheduleEntity.getUid());
        // These constants (type 0, empty address, alarm 1, alarm day 0) are set the same way by
        // saveSchedule, so updates and new schedules reach the server in the same shape.
        schedule.setScheduleType(0);
        schedule.setScheduleAddress("");
        schedule.setScheduleName(scheduleEntity.getName());
        schedule.setAlarm(1);
        schedule.setAlarmDay(0);
        schedule.setAlarmHour((int) scheduleEntity.getAlarmHour());
        schedule.setAlarmMinute((int) scheduleEntity.getAlarmMinute());
        schedule.setAlarmType((int) scheduleEntity.getRepeatType());
        schedule.setAlarmMode((int) scheduleEntity.getMode());
        schedule.setTimeUtc((int) scheduleEntity.getUtc());
        schedule.setStartTime(new Date(scheduleEntity.getStartTime()));
        schedule.setEndTime(new Date(scheduleEntity.getEndTime()));
        schedule.setBellIndex((int) scheduleEntity.getBellIndex());


        List<Schedule> arrayList = new ArrayList<>();
        arrayList.add(schedule);
        // The request runs on an IO thread and the reply is handled on the main thread, so the DAO
        // insert and the task queuing below happen on the main thread.
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi()
                .editSchedule(schedule)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(scheduleBaseResponse -> {

                    if (scheduleBaseResponse.getCode() == 200) {
                        ScheduleDao scheduleDao = TmApiManager.getInstance().getDbManager().getScheduleDao();
                        scheduleDao.insert(scheduleEntity);
                        DeviceAddOrUpdateScheduleDataSyncTask syncTask = new DeviceAddOrUpdateScheduleDataSyncTask(scheduleEntity, SyncTaskManager.getInstance(), null);
                        syncTask.setOnTaskStateListener(new OnTaskStateListener() {
                            @Override
                            public void onStart(AbstractSyncTask task) {

                            }

                            @Override
                            public void onEnd(AbstractSyncTask task) {
                                // onEnd is the only place the success path replies, so the caller
                                // waits for the device sync task and not just the server.
                                httpStateLiveData.postValue(1);
                                if (callback != null) callback.onResponse(true);

                            }
                        });
                        SyncTaskManager.getInstance().addTask(syncTask);
                    } else {
                        // A reply other than 200 posts 1, the same value as success, and only the
                        // callback carries the failure.
                        httpStateLiveData.postValue(1);
                        if (callback != null) callback.onResponse(false);
                    }


                }, error -> {
                    httpStateLiveData.postValue(2);
                    if (callback != null) callback.onResponse(false);
                });
        addDisposable(disposable);
    }

    /**
     * Deletes by id on the server. On a 200 reply it removes the schedule from the cached list,
     * from the local database and, if it has a device file, from the watch. Unlike updateSchedule,
     * callback gets true without waiting for the device task, and httpStateLiveData is not
     * changed.
     */
    public void deleteSchedule(ScheduleEntity scheduleEntity, OpCallback<Boolean> callback) {
        Log.i(tag, "deleteSchedule : " + scheduleEntity + ":" + (mScheduleEntityMLData.getValue() == null));


        List<Schedule> arrayList = new ArrayList<>();
        Schedule schedule = new Schedule();
        schedule.setScheduleId(scheduleEntity.getId());
        schedule.setDelFlag(1);
        arrayList.add(schedule);

        Disposable disposable = ServiceApiManager.getInstance().createWatchApi()
                .deleteSchedule(scheduleEntity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(scheduleBaseResponse -> {
                    ScheduleDao scheduleDao = TmApiManager.getInstance().getDbManager().getScheduleDao();
                    if (scheduleBaseResponse.getCode() == 200) {

                        List<ScheduleEntity> list = mScheduleEntityMLData.getValue();
                        if (list == null)
                            list = new ArrayList<>();

                        // Builds a new list instead of editing the cached one, keeping every entry
                        // whose id differs. For example, cached ids [4, 7, 9] with 7 deleted give
                        // [4, 9], and an id missing from the cache leaves the same entries.
                        List<ScheduleEntity> d = new ArrayList<>();
                        for (ScheduleEntity entity : list) {
                            if (!entity.getId().equals(scheduleEntity.getId()))
                                d.add(entity);
                        }

                        mScheduleEntityMLData.postValue(d);
                        scheduleDao.deleteScheduleById(scheduleEntity.getId());
                        // Only schedules already written to the device need removing there
                        if (scheduleEntity.getFileId() > 0) {
                            DeviceDeleteScheduleDataSyncTask syncTask = new DeviceDeleteScheduleDataSyncTask(scheduleEntity, SyncTaskManager.getInstance(), null);
                            SyncTaskManager.getInstance().addTask(syncTask);
                        }
                        if (callback != null) callback.onResponse(true);
                    } else {
                        if (callback != null) callback.onResponse(false);
                    }


                }, error -> {
                    if (callback != null) callback.onResponse(false);
                });
        addDisposable(disposable);
    }

    /**
     * Creates a new schedule: checks the input and the count limit, posts the schedule to the
     * server, then on success stores it locally under the server's id and pushes it to the watch.
     */
    public void saveSchedule(ScheduleEntity schedule, OpCallback<OpMsg> callback) {
        httpStateLiveData.postValue(HTTP_STATE_REQUESTING);
        // A null schedule fails before any request, and FINISH is posted so the REQUESTING state
        // posted just above is replaced.
        if (schedule == null) {
            httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
            callback.onResponse(OpMsg.error("参数错误"));
            return;
        }
        // The uid always comes from the app-wide view model and overwrites any uid the caller set.
        schedule.setUid(WatchApplication.getAppViewModel().getUid());
        // Refuses the save when the cached list already holds 10 or more schedules; with a null
        // cache the check is skipped.
        if (mScheduleEntityMLData.getValue() != null && mScheduleEntityMLData.getValue().size() >= 10) {
            httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
            callback.onResponse(OpMsg.error("日程已超过上限"));
            return;
        }

        Schedule dto = new Schedule();

        dto.setUserId(schedule.getUid());
        dto.setScheduleType(0);
        dto.setScheduleAddress("");
        dto.setScheduleName(schedule.getName());
        dto.setAlarm(1);
        dto.setAlarmDay(0);
        dto.setAlarmHour((int) schedule.getAlarmHour());
        dto.setAlarmMinute((int) schedule.getAlarmMinute());
        dto.setAlarmType((int) schedule.getRepeatType());
        dto.setAlarmMode((int) schedule.getMode());

        dto.setTimeUtc((int) schedule.getUtc());
        dto.setStartTime(new Date(schedule.getStartTime()));
        dto.setEndTime(new Date(schedule.getEndTime()));
        dto.setBellIndex((int) schedule.getBellIndex());
        Disposable disposable = ServiceApiManager.getInstance().createWatchApi()
                .addSchedule(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(scheduleBaseResponse -> {

                    if (scheduleBaseResponse.getCode() == 200) {


                        // The server assigns the id, and it is copied into the entity before the
                        // local insert so the stored row and the device task carry the same id.
                        schedule.setId(scheduleBaseResponse.getData().getScheduleId());
                        schedule.setDelFlag(0);
                        schedule.setSync(true);
                        TmApiManager.getInstance().getDbManager().getScheduleDao().insert(schedule);

                        DeviceAddScheduleDataSyncTask syncTask = new DeviceAddScheduleDataSyncTask(schedule, SyncTaskManager.getInstance(), null);
                        syncTask.setOnTaskStateListener(new OnTaskStateListener() {
                            @Override
                            public void onStart(AbstractSyncTask task) {

                            }

                            @Override
                            public void onEnd(AbstractSyncTask task) {
                                // Once the add task ends, a full schedule sync task is queued with
                                // the same true argument, and only then is the caller told of
                                // success.
                                SyncTaskManager.getInstance().addTask(new DeviceSyncScheduleDataSyncTask(SyncTaskManager.getInstance()), true);
                                httpStateLiveData.postValue(1);
                                if (callback != null) callback.onResponse(OpMsg.success("保存成功"));
                            }
                        });
                        SyncTaskManager.getInstance().addTask(syncTask, true);
                    } else {

                        httpStateLiveData.postValue(1);
                        // TextUtils.isEmpty covers both null and "", so an empty server message
                        // falls back to the fixed text.
                        if (callback != null)
                            callback.onResponse(OpMsg.error(TextUtils.isEmpty(scheduleBaseResponse.getMsg()) ? "服务端保存失败" : scheduleBaseResponse.getMsg()));
                    }


                }, error -> {
                    // A request error posts 2 and reports the throwable's message, or the fixed
                    // text when that message is null or empty.
                    httpStateLiveData.postValue(2);
                    if (callback != null)
                        callback.onResponse(OpMsg.error(TextUtils.isEmpty(error.getMessage()) ? "服务端保存失败" : error.getMessage()));
                });
        addDisposable(disposable);


    }


    /**
     * True only when the connected device has device info and bit 0 of its alarm expand flag is
     * set. For example, a flag of 0x3 gives true and 0x2 gives false.
     */
    public boolean hasBellArgs() {
        return (getDeviceInfo(getConnectedDevice()) != null && (getDeviceInfo(getConnectedDevice()).getAlarmExpandFlag() & 0x1) == 1);
    }


    /**
     * Always returns a new ScheduleViewModel whatever class is requested; the unchecked cast holds
     * only when callers ask for this class.
     */
    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ScheduleViewModel();
        }
    }
}
