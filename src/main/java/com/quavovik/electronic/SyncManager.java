/*
 * Builds and queues the app's watch and server sync work on the shared SyncTaskManager. init must
 * run once with a Context before getInstance, which throws otherwise; prepareSyncTask then
 * registers one instance of each standing server task through SyncTaskManager setters. Most
 * request methods first check the watch state, then add tasks in a fixed order, gating each device
 * task on the connected device's WatchConfigure and syncing by default when no configure exists.
 * Callers of the single-kind requests hear back through a callback that is only ever answered with
 * true, whether the work ran or was skipped.
 */
package com.quavovik.electronic;

import android.content.Context;

import com.jieli.jl_rcsp.model.WatchConfigure;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceHealthDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceRefreshSleepDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSportRecordSyncTaskModify;
import com.quavovik.electronic.api.watch.synctask.DeviceStepHealthDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.OnTaskStateListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.RequestUidSyncTask;
import com.quavovik.electronic.asyntask.ServerCheckDeviceSyncTask;
import com.quavovik.electronic.asyntask.ServerDeviceDataSyncTask;
import com.quavovik.electronic.asyntask.ServerHealthDataSyncTask;
import com.quavovik.electronic.asyntask.ServerIllustratedDataSyncTask;
import com.quavovik.electronic.asyntask.ServerPushFriendDataSyncTask;
import com.quavovik.electronic.asyntask.ServerPushPetDataSyncTask;
import com.quavovik.electronic.asyntask.ServerPushUserIllustratedDataSyncTask;
import com.quavovik.electronic.asyntask.ServerRequestWatchPicSyncTask;
import com.quavovik.electronic.asyntask.ServerScheduleDataSyncTask;
import com.quavovik.electronic.asyntask.ServerSportDataSyncTask;
import com.quavovik.electronic.asyntask.ServerSyncFriendDataSyncTask;
import com.quavovik.electronic.asyntask.ServerSyncPetDataSyncTask;
import com.quavovik.electronic.asyntask.ServerUserIllustratedDataSyncTask;
import com.quavovik.electronic.asyntask.SyncSportsStatusTask;
import com.quavovik.electronic.ui.model.event.DeviceAddressAsyncEvent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SyncManager {
    /**
     * Written only by init; until then it is null and getInstance throws.
     */
    private static SyncManager instance;

    /**
     * Holds the application context handed in by init, not the caller's context.
     */
    private Context mContext;


    /**
     * Requires init to have run first; otherwise Objects.requireNonNull throws
     * NullPointerException carrying the message.
     */
    public static SyncManager getInstance() {
        return Objects.requireNonNull(instance, "SyncManager should init first");
    }

    private SyncManager(Context context) {
        mContext = context;

    }

    /**
     * Double-checked creation: the outer null test skips locking after the first call, and the
     * inner test under the class lock stops two racing threads from both building an instance.
     * Later calls ignore their context argument and return the first instance.
     */
    public static SyncManager init(Context context) {

        if (instance == null) {

            synchronized (SyncManager.class) {

                if (instance == null) {

                    // Keeps the application context rather than the one passed in, so an Activity
                    // given here is not held for the life of the process.
                    instance = new SyncManager(context.getApplicationContext());


                }
            }
        }

        return instance;
    }

    /**
     * Only registers tasks through SyncTaskManager setters; nothing is queued here, so when they
     * run is decided by SyncTaskManager. WatchApplication.init calls this right after
     * SyncTaskManager.init and SyncManager.init.
     */
    public void prepareSyncTask() {
        SyncTaskManager.getInstance().setRequestUIdTask(new RequestUidSyncTask(SyncTaskManager.getInstance()));

        ServerDeviceDataSyncTask serverBindDeviceTask = new ServerDeviceDataSyncTask(SyncTaskManager.getInstance());
        // When the device-binding task ends, a DeviceAddressAsyncEvent goes out on the default
        // EventBus for any subscriber; onStart does nothing.
        serverBindDeviceTask.setOnTaskStateListener(new OnTaskStateListener() {
            @Override
            public void onStart(AbstractSyncTask task) {

            }

            @Override
            public void onEnd(AbstractSyncTask task) {
                EventBus.getDefault().post(new DeviceAddressAsyncEvent());
            }
        });
        SyncTaskManager.getInstance().setServerBindDeviceTask(serverBindDeviceTask);

        SyncTaskManager.getInstance().setSyncSportsStatusTask(new SyncSportsStatusTask(SyncTaskManager.getInstance()));
        SyncTaskManager.getInstance().setServerCheckDeviceTask(new ServerCheckDeviceSyncTask(SyncTaskManager.getInstance()));//核对服务器手环绑定关系任务

        SyncTaskManager.getInstance().setServerWatchBgTask(new ServerRequestWatchPicSyncTask(SyncTaskManager.getInstance()));

        //同步宠物信息
        SyncTaskManager.getInstance().setServerPetTask(new ServerSyncPetDataSyncTask(SyncTaskManager.getInstance()));
        SyncTaskManager.getInstance().setPushPetTask(new ServerPushPetDataSyncTask(SyncTaskManager.getInstance()));

        //同步好友
        SyncTaskManager.getInstance().setPushFriendDataTask(new ServerPushFriendDataSyncTask(SyncTaskManager.getInstance()));
        SyncTaskManager.getInstance().setServerHealthDataTask(new ServerHealthDataSyncTask(SyncTaskManager.getInstance()));//同步健康数据
        SyncTaskManager.getInstance().setServerFriendDataTask(new ServerSyncFriendDataSyncTask(SyncTaskManager.getInstance()));//同步好友数据

        //同步图鉴
        SyncTaskManager.getInstance().setServerIllustratedTask(new ServerIllustratedDataSyncTask(SyncTaskManager.getInstance(), null));//同步全部图鉴
        SyncTaskManager.getInstance().setServerMineIllustratedTask(new ServerUserIllustratedDataSyncTask(SyncTaskManager.getInstance()));//同步获得的图鉴
        SyncTaskManager.getInstance().setPushMineIllustratedTask(new ServerPushUserIllustratedDataSyncTask(SyncTaskManager.getInstance()));//推送获得的图鉴

        SyncTaskManager.getInstance().setServerScheduleDataTask(new ServerScheduleDataSyncTask(SyncTaskManager.getInstance()));//同步日程

    }

    /**
     * Queues a uid request and, when allowed, a device health task with type 3. The callback gets
     * true once that task ends, or at once when the watch is not ready or the feature is absent.
     */
    public void requestHeartRateDataSync(RequestCallBack<Boolean> callback) {

        WatchManager watchManager = TmApiManager.getInstance().getWatchManager();

        // Skips all work when the watch system is not ready, isBleChangeSpp is true, or the device
        // reports a mandatory upgrade; the callback still gets true so the caller is not left
        // waiting.
        if (!watchManager.isWatchSystemOk() || watchManager.isBleChangeSpp() || watchManager.getDeviceInfo().isMandatoryUpgrade()) {
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }

        //同步uid
        SyncTaskManager.getInstance().addTask(new RequestUidSyncTask(SyncTaskManager.getInstance()));
        //未获取到配置时默认同步
        boolean isExistRate = true;
        // With no configure for the connected device the flag stays true, so the sync runs by
        // default. Here the rate function must exist and be open, as in the full sync.
        WatchConfigure configure = WatchManager.getInstance().getWatchConfigure(WatchManager.getInstance().getConnectedDevice());
        if (configure != null) {
            // The && chain short-circuits, so getRateFunc is only called once the health configure
            // exists and isExistRate is true.
            isExistRate = configure.getSportHealthConfigure() != null && configure.getSportHealthConfigure().isExistRate() && configure.getSportHealthConfigure().getRateFunc().isOpen();
        }
        if (isExistRate) {
            // Type 3 is the same value requestHeathDataSync passes behind the same rate check.
            DeviceHealthDataSyncTask deviceHealthDataSyncTask = new DeviceHealthDataSyncTask((byte) 3, SyncTaskManager.getInstance());
            deviceHealthDataSyncTask.setOnTaskStateListener(new OnTaskStateListener() {
                @Override
                public void onStart(AbstractSyncTask task) {

                }

                @Override
                public void onEnd(AbstractSyncTask task) {
                    if (callback != null) {
                        callback.onResponse(true);
                    }
                }
            });
            SyncTaskManager.getInstance().addTask(deviceHealthDataSyncTask);
        } else {
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }

    }

    /**
     * Like the heart-rate request, but it also queues a sleep-record refresh task ahead of the
     * gated task. That refresh is added whether or not sleep detection is supported.
     */
    public void requestHealthSleepDataSync(RequestCallBack<Boolean> callback) {

        WatchManager watchManager = TmApiManager.getInstance().getWatchManager();

        if (!watchManager.isWatchSystemOk() || watchManager.isBleChangeSpp() || watchManager.getDeviceInfo().isMandatoryUpgrade()) {
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }

        //同步uid
        SyncTaskManager.getInstance().addTask(new RequestUidSyncTask(SyncTaskManager.getInstance()));
        //更新睡眠详情记录
        SyncTaskManager.getInstance().addTask(new DeviceRefreshSleepDataSyncTask(SyncTaskManager.getInstance()));
        //未获取到配置时默认同步
        boolean isSupportSleepDetection = true;
        WatchConfigure configure = WatchManager.getInstance().getWatchConfigure(WatchManager.getInstance().getConnectedDevice());
        if (configure != null) {
            // Needs both SportHealthConfigure and its CombineFunc to be non-null, and the
            // CombineFunc to support sleep detection.
            isSupportSleepDetection = configure.getSportHealthConfigure() != null && configure.getSportHealthConfigure().getCombineFunc() != null && configure.getSportHealthConfigure().getCombineFunc().isSupportSleepDetection();
        }
        if (isSupportSleepDetection) {
            // Type 5 is the same value requestHeathDataSync passes behind the same sleep-detection
            // check.
            DeviceHealthDataSyncTask deviceHealthDataSyncTask = new DeviceHealthDataSyncTask((byte) 5, SyncTaskManager.getInstance());
            deviceHealthDataSyncTask.setOnTaskStateListener(new OnTaskStateListener() {
                @Override
                public void onStart(AbstractSyncTask task) {

                }

                @Override
                public void onEnd(AbstractSyncTask task) {
                    if (callback != null) {
                        callback.onResponse(true);
                    }

                }
            });
            SyncTaskManager.getInstance().addTask(deviceHealthDataSyncTask);
        } else {
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }
    }

    /**
     * Same readiness check and uid request as the other single-kind requests. The step task is
     * gated on the G-sensor being present with sport step enabled.
     */
    public void requestHealthStepDataSync(RequestCallBack<Boolean> callback) {

        WatchManager watchManager = TmApiManager.getInstance().getWatchManager();

        if (!watchManager.isWatchSystemOk() || watchManager.isBleChangeSpp() || watchManager.getDeviceInfo().isMandatoryUpgrade()) {
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }

        //同步uid
        SyncTaskManager.getInstance().addTask(new RequestUidSyncTask(SyncTaskManager.getInstance()));

        //未获取到配置时默认同步
        boolean isSupportStep = true;
        WatchConfigure configure = WatchManager.getInstance().getWatchConfigure(WatchManager.getInstance().getConnectedDevice());
        if (configure != null) {
            // getGSensorFunc is only reached when isExistGSensor is true, because && stops at the
            // first false clause.
            isSupportStep = configure.getSportHealthConfigure() != null && configure.getSportHealthConfigure().isExistGSensor() && configure.getSportHealthConfigure().getGSensorFunc().isEnableSportStep();
        }
        if (isSupportStep) {
            DeviceStepHealthDataSyncTask deviceHealthDataSyncTask = new DeviceStepHealthDataSyncTask(SyncTaskManager.getInstance());
            deviceHealthDataSyncTask.setOnTaskStateListener(new OnTaskStateListener() {
                @Override
                public void onStart(AbstractSyncTask task) {

                }

                // Answers the caller first, then queues a ServerHealthDataSyncTask. That server
                // task is added only on this path, not when the watch is not ready or steps are
                // unsupported.
                @Override
                public void onEnd(AbstractSyncTask task) {
                    if (callback != null) {
                        callback.onResponse(true);
                    }
                    SyncTaskManager.getInstance().addTask(new ServerHealthDataSyncTask(SyncTaskManager.getInstance()));
                }
            });
            SyncTaskManager.getInstance().addTask(deviceHealthDataSyncTask);
        } else {
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }
    }

    /**
     * Full device health sync with no callback. After the readiness check it queues, in order, a
     * uid request, then sport records, steps, the type 3 task and the type 5 task, each only when
     * the configure allows it or is absent, and last, unconditionally, a ServerHealthDataSyncTask.
     * Example: a configure whose sport-mode func supports records, with no G-sensor, rate off and
     * no combine func, queues uid, sport record and server health only.
     */
    public void requestHeathDataSync() {

        WatchManager watchManager = TmApiManager.getInstance().getWatchManager();

        if (!watchManager.isWatchSystemOk() || watchManager.isBleChangeSpp() || watchManager.getDeviceInfo().isMandatoryUpgrade()) {
            return;
        }

        //同步uid
        SyncTaskManager.getInstance().addTask(new RequestUidSyncTask(SyncTaskManager.getInstance()));

        //是否存在 sport record，未获取到配置时默认同步
        boolean isExistSportRecord = true;
        // Read once and reused for all four gates below. When it is null, every flag keeps its
        // default of true and every device task is queued.
        WatchConfigure configure = WatchManager.getInstance().getWatchConfigure(WatchManager.getInstance().getConnectedDevice());
        if (configure != null) {
            isExistSportRecord = configure.getSportHealthConfigure() != null && configure.getSportHealthConfigure().getSportModeFunc() != null && configure.getSportHealthConfigure().getSportModeFunc().isSupportRecord();
        }
        if (isExistSportRecord) {
            //同步运动记录
            SyncTaskManager.getInstance().addTask(new DeviceSportRecordSyncTaskModify(SyncTaskManager.getInstance()));
        }


        //是否存在 gsensor step
        boolean isExistStep = true;
        if (configure != null) {
            isExistStep = configure.getSportHealthConfigure() != null && configure.getSportHealthConfigure().isExistGSensor() && configure.getSportHealthConfigure().getGSensorFunc().isEnableSportStep();
        }
        if (isExistStep) {
            //同步计步
            SyncTaskManager.getInstance().addTask(new DeviceStepHealthDataSyncTask(SyncTaskManager.getInstance()));
        }


        //是否存在心率配置
        boolean isExistRate = true;
        if (configure != null) {
            isExistRate = configure.getSportHealthConfigure() != null && configure.getSportHealthConfigure().isExistRate() && configure.getSportHealthConfigure().getRateFunc().isOpen();
        }
        if (isExistRate) {
            //同步心率历史
            SyncTaskManager.getInstance().addTask(new DeviceHealthDataSyncTask((byte) 3, SyncTaskManager.getInstance()));
        }


        boolean isSupportSleepDetection = true;
        if (configure != null) {
            isSupportSleepDetection = configure.getSportHealthConfigure() != null && configure.getSportHealthConfigure().getCombineFunc() != null && configure.getSportHealthConfigure().getCombineFunc().isSupportSleepDetection();
        }
        if (isSupportSleepDetection) {
            //同步睡眠记录
            SyncTaskManager.getInstance().addTask(new DeviceHealthDataSyncTask((byte) 5, SyncTaskManager.getInstance()));
        }

        // Queued even when every device task above was skipped.
        SyncTaskManager.getInstance().addTask(new ServerHealthDataSyncTask(SyncTaskManager.getInstance()));
    }

    /**
     * Unlike the other requests, there is no watch readiness check. The uid task, the record task
     * when supported, and the ServerSportDataSyncTask are queued whatever state the watch is in.
     */
    public void requestSportDataSync() {

        //同步uid
        SyncTaskManager.getInstance().addTask(new RequestUidSyncTask(SyncTaskManager.getInstance()));

        //是否存在 sport record，未获取到配置时默认同步
        boolean isExistSportRecord = true;
        WatchConfigure configure = WatchManager.getInstance().getWatchConfigure(WatchManager.getInstance().getConnectedDevice());
        if (configure != null) {
            isExistSportRecord = configure.getSportHealthConfigure() != null && configure.getSportHealthConfigure().getSportModeFunc() != null && configure.getSportHealthConfigure().getSportModeFunc().isSupportRecord();
        }
        if (isExistSportRecord) {
            //同步运动记录
            SyncTaskManager.getInstance().addTask(new DeviceSportRecordSyncTaskModify(SyncTaskManager.getInstance()));
        }

        SyncTaskManager.getInstance().addTask(new ServerSportDataSyncTask(SyncTaskManager.getInstance()));
    }

    /**
     * Queues only the server friend-sync task, with no uid request first, but still skips when the
     * watch is not ready. The callback gets true on a skip or when the task ends.
     */
    public void requestFirendSync(OpCallback<Boolean> callback) {

        WatchManager watchManager = TmApiManager.getInstance().getWatchManager();

        if (!watchManager.isWatchSystemOk() || watchManager.isBleChangeSpp() || watchManager.getDeviceInfo().isMandatoryUpgrade()) {
            if (callback != null) {
                callback.onResponse(true);
            }
            return;
        }

        ServerSyncFriendDataSyncTask task = new ServerSyncFriendDataSyncTask(SyncTaskManager.getInstance());
        task.setOnTaskStateListener(new OnTaskStateListener() {
            @Override
            public void onStart(AbstractSyncTask task) {

            }

            @Override
            public void onEnd(AbstractSyncTask task) {
                if (callback != null) {
                    callback.onResponse(true);
                }
            }
        });
        SyncTaskManager.getInstance().addTask(task);

    }

    public void requestSync() {

        //数据同步
        WatchManager watchManager = TmApiManager.getInstance().getWatchManager();

        if (!watchManager.isWatchSystemOk() || watchManager.isBleChangeSpp() || watchManager.getDeviceInfo().isMandatoryUpgrade()) {
            return;
        }

    }

    public void requestUidSync() {
    }


}
