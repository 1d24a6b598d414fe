/*
 * Runs watch synchronization as a one-at-a-time queue of AbstractSyncTask jobs and chains them
 * into a full sync pass after each watch system init. Callers queue work with addTask into
 * waitTasks. A fetch thread takes the next job and hands it through the SynchronousQueue
 * runningTask to a start thread, then blocks in await() until onFinish, posted on the main looper,
 * sets taskEnded and signals lockTask. refreshTask seeds a pass with the sport-status and user-id
 * templates, whose end listeners queue the bind, device-check and read-user-id steps. That last
 * step queues the clean or load tasks, uploadDataTask's health tasks and a CompleteSyncTask that
 * schedules refreshTask again ten minutes later. Progress is published through mSyncingStateMLD
 * and isSyncingLiveData, and a disconnect of the saved device clears the queues and blocks
 * refreshes until the next init.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.watch.DeviceState;
import com.quavovik.electronic.api.watch.WatchManager;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @Description: 同步任务管理
 * 主要管理同步流程
 */
public class SyncTaskManager extends OnWatchCallback implements SyncTaskFinishListener {
    /**
     * Ten minutes in milliseconds; CompleteSyncTask's end listener schedules the next refreshTask
     * after this delay.
     */
    private static final long DEFAULT_REFRESH_RETRY_INTERVAL = 600000;

    /**
     * One minute; the MSG_TASK_UUID case compares a task's time since getStartedTime() against it.
     */
    private static final int DEFAULT_TIMEOUT = 60 * 1000;
    private static final int MSG_ADD_WEATHER_TASK = 0x3621;
    private static final int MSG_REFRESH_INTERVAL_TASK = 0x3521;
    private static final int MSG_TASK_UUID = 1;
    public static final int TASK_IDLE = 0;
    public static final int TASK_OK = 1;
    public static final int TASK_SOURCE_CONNECT = 0;
    public static final int TASK_SOURCE_WORK = 1;
    public static final int TASK_SYNCING = 2;

    private static SyncTaskManager instance;
    private final String tag = "SyncTaskManager";
    /**
     * 所有任务缓冲区
     */
    private final LinkedBlockingDeque<AbstractSyncTask> syncTasks = new LinkedBlockingDeque<>(1024);
    /**
     * Hand-off point with no capacity: put() in the fetch loop blocks until the start loop's
     * take() receives the task, so at most one task is in transfer at a time.
     */
    private final SynchronousQueue<AbstractSyncTask> runningTask = new SynchronousQueue<AbstractSyncTask>();
    /**
     * Pending tasks in run order; urgent tasks go to the head. Capacity is 10240, beyond which
     * putFirst/putLast block the caller.
     */
    private final LinkedBlockingDeque<AbstractSyncTask> waitTasks = new LinkedBlockingDeque<>(10 * 1024);
    private final WatchManager mWatchManager;
    private final GameApiManager mGameApiManager;
    private final Runnable queueTask;
    private final Runnable queueFetchTask;
    /**
     * Read by the read-user-id callback to choose between wiping the watch and loading data; while
     * null, the chain stops after the device check.
     */
    public DeviceState deviceState;
    private boolean isSyncing = false;

    private boolean isSupportSyncWeather = false;
    private AbstractSyncTask requestUIdTask;
    private AbstractSyncTask sportsStatusTask;
    private AbstractSyncTask serverWatchBgTask;
    private AbstractSyncTask serverDeviceTask;
    private AbstractSyncTask serverBindDeviceTask;
    private AbstractSyncTask serverPetTask;
    private AbstractSyncTask serverMineIllustratedTask;
    private AbstractSyncTask serverIllustratedTask;
    private AbstractSyncTask pushPetTask;
    private AbstractSyncTask pushIllustratedTask;
    private AbstractSyncTask serverHealthDataTask;
    private AbstractSyncTask serverFriendTask;
    private AbstractSyncTask pushFriendDataTask;
    private AbstractSyncTask serverScheduleDataTask;
    /**
     * Set in onStart and cleared in onFinish; isBusy reports whether it is non-null.
     */
    private volatile AbstractSyncTask runningSyncTask;

    private volatile boolean isRunning = false; //当前是否存在正在之行的任务
    final ReentrantLock lock = new ReentrantLock();
    final ReentrantLock lockTask = new ReentrantLock();
    private final Condition waitTask = lockTask.newCondition();
    private boolean isTaskLock = false;
    /**
     * Set under lockTask when the handed-over task ends; the fetch loop waits only while it is false.
     */
    private boolean taskEnded = false;
    private int taskResult = -1;
    private int currentErrorCount = 0;
    private int faultTolerant = 0;
    final ReentrantLock finishedLock = new ReentrantLock();
    private volatile boolean busyNow = false;
    private boolean initialize = false;
    public MutableLiveData<Integer> mSportStateMLD = new MutableLiveData<>(0);
    public MutableLiveData<Boolean> isSyncingLiveData = new MutableLiveData<>(false);
    // 同步状态     0:未在同步，       1:同步完成       2:正在同步
    public MutableLiveData<Integer> mSyncingStateMLD = new MutableLiveData<>(0);
    /**
     * Main-looper handler; onFinish, delayed adds and the periodic refresh run here, so their
     * state changes are serialized on the main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case MSG_TASK_UUID:
                if (msg.obj instanceof AbstractSyncTask) {
                    AbstractSyncTask task = (AbstractSyncTask) msg.obj;
                    // Example: a task started at time t and handled at t+61000 gives 61000 >=
                    // 60000, so it is logged; the task itself is not touched.
                    if (System.currentTimeMillis() - task.getStartedTime() >= DEFAULT_TIMEOUT) { //判断这个任务是否超时
                        Log.i(tag, "task " + task.getClass().getSimpleName() + "超时移除");
                    }
                }
                break;
            case MSG_REFRESH_INTERVAL_TASK:
                // The refresh message carries this manager as obj, set in CompleteSyncTask's end
                // listener.
                if (msg.obj instanceof SyncTaskManager) {
                    ((SyncTaskManager) msg.obj).refreshTask();
                }
                break;
        }
        return true;
    });
    /**
     * Two single threads: one only starts tasks, the other only decides when the next may start.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor(); //发送任务执行
    private ExecutorService executorFetch = Executors.newSingleThreadExecutor(); // 从队列中取消息执行
    /**
     * Gate for the signal in addTask: true while idle, cleared by onStart and by the first add,
     * restored in onFinish once waitTasks is empty.
     */
    private volatile boolean allowAddTask = true;

    /**
     * 初始化
     *
     * @param context 上下文
     * @return 实例
     */
    public static SyncTaskManager init(Context context) {
        // Only the first call creates the instance; later calls return it unchanged and their
        // context is not used.
        if (null == instance) {
            synchronized (SyncTaskManager.class) {
                if (null == instance) {
                    instance = new SyncTaskManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取单例对象
     *
     * @return SyncTaskManager
     */
    public static SyncTaskManager getInstance() {
        // Throws NullPointerException with this message before init or after destroy, since
        // destroy clears instance.
        return Objects.requireNonNull(instance, "SyncTaskManager should init first");
    }

    private SyncTaskManager(Context context) {
        mWatchManager = WatchManager.getInstance();
        // Registering makes onWatchSystemInit and onConnectStateChange drive the sync passes.
        mWatchManager.registerOnWatchCallback(this);
        mGameApiManager = GameApiManager.getInstance();
        dismissWaitingDialog();
        // 初始化同步状态
        mSyncingStateMLD.postValue(0);
        // Start loop: blocks on runningTask.take() and calls task.start() on this thread, so a
        // long start delays receiving the next hand-off. Exceptions are caught so one failing task
        // does not end the loop; shutdownNow's interrupt makes take() throw, and the isShutdown
        // check then ends the loop.
        queueTask = () -> {
            mSyncingStateMLD.postValue(0);
            while (!executor.isShutdown()) {
                try {
                    AbstractSyncTask task = runningTask.take();
                    if (null != task) {
                        Log.i(tag, "to start " + task.getClass().getSimpleName());
                        task.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Fetch loop: clears taskEnded before the hand-off so the previous task's end cannot
        // release await(), then blocks until onFinish marks this task ended. Example: with A and B
        // queued, A is handed over and the loop waits; A's onFinish sets taskEnded, then the loop
        // takes B, resets the flag and hands B over.
        queueFetchTask = () -> {
            while (!executorFetch.isShutdown()) {
                try {
                    AbstractSyncTask task = waitTasks.take();
                    if (null != task) {
                        taskEnded = false;
                        runningTask.put(task);
                    }
                    await();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Both loops start at construction and run until destroy shuts the executors down.
        executor.execute(queueTask);
        executorFetch.execute(queueFetchTask);
    }

    /**
     * 清空任务
     */
    private void cleanTask() {
        // Only queued tasks are dropped; a task already started keeps running and the fetch loop
        // still waits for its onFinish. The SynchronousQueue never holds elements, so its clear()
        // has nothing to remove.
        syncTasks.clear();
        waitTasks.clear();
        runningTask.clear();
        dismissWaitingDialog();
    }

    /**
     * 重置状态
     */
    public void resetState() {
        // Sets the sync state back to 0 without touching the queues.
        mSyncingStateMLD.postValue(0);
    }

    /**
     * 同步任务是否执行中
     * com.quavovik.electronic.api.watch.synctask.SyncTaskManager#onStart
     *
     * @return true 繁忙
     */
    public Boolean isBusy() {
        // True from a task's onStart until its onFinish block runs on the main looper.
        return runningSyncTask != null;
    }

    /**
     * 设置运动状态
     *
     * @param stateType Integer
     */
    public void setSportState(Integer stateType) {
        mSportStateMLD.postValue(stateType);
    }

    /**
     * 同步任务销毁
     */
    public void destroy() {
        mWatchManager.unregisterOnWatchCallback(this);
        cleanTask();
        uiHandler.removeCallbacksAndMessages(null);
        // shutdownNow interrupts both loop threads; their blocking take() or await() throws, the
        // exception is caught, and each loop exits on its isShutdown check.
        executor.shutdownNow();
        executorFetch.shutdownNow();
        // Clearing instance lets a later init build a fresh manager and makes getInstance throw
        // until then.
        instance = null;
    }

    @Override
    public void onStart(AbstractSyncTask task) {
        JL_Log.i(tag, "start " + task.getClass().getSimpleName());
        busyNow = true;
        runningSyncTask = task;
        // Cleared so addTask does not signal while a task runs.
        allowAddTask = false;
    }

    @Override
    public void onFinish(AbstractSyncTask task) {
        // Posted to the main looper, so the next task is released only after the main thread runs
        // this block; the fetch thread stays in await() until then.
        uiHandler.post(() -> {
            JL_Log.i(tag, "end " + task.getClass().getSimpleName() + ",time=" + (System.currentTimeMillis() - task.getStartedTime()));
            runningSyncTask = null;
            lockTask.lock();
            taskEnded = true; // an end that comes before the fetch loop's await() is not lost
            signal();
            lockTask.unlock();
            // Only when nothing is queued does the next addTask signal again.
            if (waitTasks.isEmpty()) allowAddTask = true;
        });
    }

    public int getTaskSize() {
        // Counts syncTasks, which addTask does not fill; queued work lives in waitTasks.
        return syncTasks.size();
    }

    public void addDelayTask(AbstractSyncTask task, int delay) {
        // Runs addTask on the main looper after delay milliseconds; destroy's
        // removeCallbacksAndMessages cancels it if still pending.
        uiHandler.postDelayed(() -> {
            addTask(task);
        }, delay);
    }

    public void addTask(AbstractSyncTask task) {
        // Non-urgent, so the task is queued at the tail.
        addTask(task, false);
    }


    public void addTask(AbstractSyncTask task, boolean urgent) {
        com.jieli.bluetooth_connect.util.JL_Log.i(tag, "add task " + (task == null ? null : task.getClass().getSimpleName()));
        try {
            // Duplicates are judged by equals against queued tasks only; a task equal to the one
            // running can still be queued.
            if (task == null || waitTasks.contains(task)) {
                com.jieli.bluetooth_connect.util.JL_Log.w(tag, "addTask : task is null, or task is exist. " + (task == null ? "-1" : task.getClass().getSimpleName()));
                return;
            }
            if (urgent) {
                // putFirst makes this task the next to run, ahead of earlier queued ones, without
                // interrupting the running task.
                waitTasks.putFirst(task);
            } else {
                waitTasks.putLast(task);
            }
            if (allowAddTask) {
                // The fetch loop leaves await() only once taskEnded is true, so this signal
                // releases nothing by itself; the queued task is picked up by waitTasks.take().
                signal();
                allowAddTask = false;
            }
            StringBuffer sb = new StringBuffer();
            sb.append("exist task list:\r\n");
            for (AbstractSyncTask syncTask : waitTasks) {
                sb.append(syncTask.getClass().getSimpleName() + "\r\n");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            com.jieli.bluetooth_connect.util.JL_Log.i(tag, "add task  " + task.getClass().getSimpleName() + ",error=" + e.getMessage());
        }
    }

    /**
     * The listener is attached to the template passed in; when a task carrying it ends, a fresh
     * copy of the bind-device template is queued as the second link of the refresh chain.
     */
    public void setRequestUIdTask(AbstractSyncTask task) {
        this.requestUIdTask = task;
        task.setOnTaskStateListener(new OnTaskStateListener() {
            @Override
            public void onStart(AbstractSyncTask abstractSyncTask) {

            }

            @Override
            public void onEnd(AbstractSyncTask abstractSyncTask) {
                com.jieli.bluetooth_connect.util.JL_Log.i(tag, "requestUIdTask end");
                if (serverBindDeviceTask != null) {
                    addTask(serverBindDeviceTask.newInstance());
                }
            }
        });

    }

    /**
     * Template copied by refreshTask when the watch reports sport-mode support or has no
     * configuration.
     */
    public void setSyncSportsStatusTask(AbstractSyncTask task) {
        this.sportsStatusTask = task;
    }

    public void setServerWatchBgTask(AbstractSyncTask task) {
        this.serverWatchBgTask = task;
    }

    public AbstractSyncTask getServerWatchBgTask() {
        return serverWatchBgTask;
    }

    /**
     * The device-check end queues the read-user-id step only if setDeviceState has supplied a
     * state; everything after it in a pass hangs off that read's callback.
     */
    public void setServerCheckDeviceTask(AbstractSyncTask task) {
        this.serverDeviceTask = task;
        task.setOnTaskStateListener(new OnTaskStateListener() {
            @Override
            public void onStart(AbstractSyncTask abstractSyncTask) {
            }

            @Override
            public void onEnd(AbstractSyncTask abstractSyncTask) {
                com.jieli.bluetooth_connect.util.JL_Log.i(tag, "serverDeviceTask end  state=" + deviceState);
                if (deviceState == null) return;
                addTask(new DeviceReadUserIdSyncTask(SyncTaskManager.this, readUserId -> {
                    Log.i(tag, "test userId=" + readUserId);
                    UserEntity currentUser = TmApiManager.getInstance().getLoginUser();
                    // Example: a read of 0 gives true; 42 with uid 42 gives false; 42 with uid 7
                    // gives true; a negative value gives false.
                    boolean needLoadData = readUserId == 0 || readUserId > 0 && !readUserId.equals(currentUser.getUid());
                    // A watch still binding to another user is wiped: file types 3, 5 and 9 and
                    // the gamer id, then step, level, exp and illustrated totals written as 0, and
                    // finally the user id is written.
                    if (deviceState.isBinding() && !deviceState.isSelf()) {//如果设备正在绑定中，并且不是自己，清除设备数据
                        addTask(new DeviceCleanFileSyncTask((byte) 3, SyncTaskManager.this));
                        addTask(new DeviceCleanFileSyncTask((byte) 5, SyncTaskManager.this));
                        addTask(new DeviceCleanFileSyncTask((byte) 9, SyncTaskManager.this));
                        addTask(new DeviceCleanGamerIdSyncTask(SyncTaskManager.this));
                        addTask(new DeviceWriteStepSyncTask(SyncTaskManager.this, 0));
                        addTask(new DeviceWriteLevelSyncTask(SyncTaskManager.this, 0));
                        addTask(new DeviceWriteExpSyncTask(SyncTaskManager.this, 0));
                        addTask(new DeviceWriteIllustratedTotalSyncTask(SyncTaskManager.this, 0));
                        addTask(new DeviceUserIdSyncTask(SyncTaskManager.this));
                    } else {
                        addTask(new DeviceLocalGamerIdSyncTask(SyncTaskManager.this));
                        com.jieli.bluetooth_connect.util.JL_Log.i(tag, "need reload data=" + needLoadData);
                        // Local data is pushed to the watch only when the watch already holds this
                        // user's id and the user has a gamer id.
                        if (!needLoadData && !TextUtils.isEmpty(currentUser.getGamerId())) {
                            if (pushPetTask != null) {
                                addTask(pushPetTask.newInstance());
                            }
                            addTask(new DeviceReadIllustratedDataSyncTask(SyncTaskManager.this, null));
                            if (pushIllustratedTask != null)
                                addTask(pushIllustratedTask.newInstance());
                        }
                        // Server downloads depend only on having a gamer id, not on needLoadData.
                        if (!TextUtils.isEmpty(currentUser.getGamerId())) {
                            if (serverPetTask != null) {
                                addTask(serverPetTask.newInstance());
                            }
                            if (serverMineIllustratedTask != null)
                                addTask(serverMineIllustratedTask.newInstance());
                            if (serverIllustratedTask != null)
                                addTask(serverIllustratedTask.newInstance());
                        }
                        addTask(new DeviceUserIdSyncTask(SyncTaskManager.this));
                    }
                    // These run after either branch, so a pass continues with the device type,
                    // then uploadDataTask's tasks ending in its CompleteSyncTask, in that queue
                    // order unless urgent tasks cut in.
                    addTask(new DeviceTypeSyncTask(SyncTaskManager.this));
                    uploadDataTask();
                    mWatchManager.listWatchFileList(null);
                }));
                com.jieli.bluetooth_connect.util.JL_Log.i(tag, "serverDeviceTask33 end");
            }
        });
    }

    /**
     * Ending a task carrying this listener queues a copy of the device-check template; the chain
     * runs user id, then bind, then device check, then read user id.
     */
    public void setServerBindDeviceTask(AbstractSyncTask task) {
        this.serverBindDeviceTask = task;
        task.setOnTaskStateListener(new OnTaskStateListener() {
            @Override
            public void onStart(AbstractSyncTask abstractSyncTask) {

            }

            @Override
            public void onEnd(AbstractSyncTask abstractSyncTask) {
                com.jieli.bluetooth_connect.util.JL_Log.i(tag, "serverBindDeviceTask end");
                if (serverDeviceTask != null) {
                    addTask(serverDeviceTask.newInstance());
                }
            }
        });
    }

    /**
     * Must be set before the device-check task ends, or the chain stops there.
     */
    public void setDeviceState(DeviceState deviceState) {
        com.jieli.bluetooth_connect.util.JL_Log.i(tag, "setDeviceState state=" + deviceState);
        this.deviceState = deviceState;
    }

    public void setServerPetTask(AbstractSyncTask task) {
        this.serverPetTask = task;
    }

    public void setPushPetTask(AbstractSyncTask task) {
        this.pushPetTask = task;
    }

    public void setServerFriendDataTask(AbstractSyncTask task) {
        serverFriendTask = task;
    }

    public void setPushFriendDataTask(AbstractSyncTask task) {
        pushFriendDataTask = task;
    }

    public AbstractSyncTask getPushFriendDataTask() {
        return pushFriendDataTask;
    }

    public void setServerMineIllustratedTask(AbstractSyncTask task) {
        this.serverMineIllustratedTask = task;
    }

    public void setServerIllustratedTask(AbstractSyncTask task) {
        this.serverIllustratedTask = task;
    }

    public void setPushMineIllustratedTask(AbstractSyncTask task) {
        this.pushIllustratedTask = task;
    }

    public void setServerScheduleDataTask(AbstractSyncTask task) {
        serverScheduleDataTask = task;
    }

    public void setServerHealthDataTask(AbstractSyncTask task) {
        this.serverHealthDataTask = task;
    }

    /**
     * Queues the upload and fetch tasks for one pass. With no WatchConfigure every device task is
     * queued; otherwise each needs its feature. Since && binds tighter than ||, each test reads
     * config == null || (all feature checks).
     */
    public void uploadDataTask() {
        if (serverFriendTask != null)
            addTask(serverFriendTask.newInstance());
        if (serverScheduleDataTask != null)
            addTask(serverScheduleDataTask.newInstance());
        boolean isHasRecord = false;
        WatchConfigure config = mWatchManager.getWatchConfigure(mWatchManager.getConnectedDevice());
        if (config == null || config.getSportHealthConfigure() != null
                && config.getSportHealthConfigure().getSportModeFunc() != null
                && config.getSportHealthConfigure().getSportModeFunc().isSupportRecord()) {
            isHasRecord = true;
        }
        if (isHasRecord) {
            addTask(new DeviceSportRecordSyncTaskModify(this)); //读取记步/跑步及其他运动数据
        }
        boolean isHasStep = false;
        if (config == null || config.getSportHealthConfigure() != null
                && config.getSportHealthConfigure().isExistGSensor()) {
            isHasStep = true;
        }
        if (isHasStep) {
            addTask(new DeviceStepHealthDataSyncTask(this));
        }
        boolean isHasRate = false;
        // Type 3 needs only a sport-health configure to exist.
        if (config == null || config.getSportHealthConfigure() != null) {
            isHasRate = true;
        }
        if (isHasRate) {
            addTask(new DeviceHealthDataSyncTask((byte) 3, this));
        }
        boolean isHasBloodOxygen = false;
        if (config == null || config.getSportHealthConfigure() != null
                && config.getSportHealthConfigure().getCombineFunc() != null) {
            isHasBloodOxygen = true;
        }
        if (isHasBloodOxygen) {
            addTask(new DeviceHealthDataSyncTask((byte) 5, this));
        }

        // Example: a configure with blood oxygen present but its function not open gives false, so
        // type 4 is skipped.
        boolean isHasHypoxia = false;
        if (config == null || config.getSportHealthConfigure() != null
                && config.getSportHealthConfigure().isExistBloodOxygen()
                && config.getSportHealthConfigure().getBloodOxygenFunc().isOpen()) {
            isHasHypoxia = true;
        }
        if (isHasHypoxia) {
            addTask(new DeviceHealthDataSyncTask((byte) 4, this)); //血氧
        }
        boolean isMyExerciseMode = false;
        if (config == null || config.getSportHealthConfigure() != null
                && (config.getSportHealthConfigure().isExistGSensor()
                || config.getSportHealthConfigure().isExistRate()
                || config.getSportHealthConfigure().isExistBloodOxygen())) {
            isMyExerciseMode = true;
        }
        if (isMyExerciseMode) {
            addTask(new RealTimeHealthDataSyncTask(this)); //实时健康数据
        }
        if (serverHealthDataTask != null) {
            addTask(serverHealthDataTask.newInstance());
        }

        // Queued last among this method's tasks, so its end marks the pass finished.
        CompleteSyncTask completeTask = new CompleteSyncTask(this);
        completeTask.setOnTaskStateListener(new OnTaskStateListener() {
            @Override
            public void onStart(AbstractSyncTask task) {
            }

            @Override
            public void onEnd(AbstractSyncTask task) {
                dismissWaitingDialog();
                mSyncingStateMLD.postValue(1);
                com.jieli.bluetooth_connect.util.JL_Log.i(tag, "end refreshTask");
                // Removing first leaves at most one pending refresh, so passes repeat ten minutes
                // after the last completion.
                uiHandler.removeMessages(MSG_REFRESH_INTERVAL_TASK);
                Message message = uiHandler.obtainMessage(MSG_REFRESH_INTERVAL_TASK, SyncTaskManager.this);
                uiHandler.sendMessageDelayed(message, DEFAULT_REFRESH_RETRY_INTERVAL);
            }
        });
        addTask(completeTask); //添加同步完成任务

    }

    /**
     * Starts a pass. Does nothing before onWatchSystemInit's delayed initialize or while
     * isSyncingLiveData reads true; values set with postValue reach getValue only after the main
     * looper dispatches them.
     */
    public void refreshTask() {
        if (!initialize) {
            return;
        }
        if (isSyncingLiveData.getValue() != null && isSyncingLiveData.getValue()) {
            return;
        }
        showWaitDialog();
        // Drops everything queued by the previous pass before seeding the new one.
        cleanTask();
        com.jieli.bluetooth_connect.util.JL_Log.i(tag, "start refreshTask");
        mSyncingStateMLD.postValue(2);
        // Skipped while the watch system is not ready, a BLE-to-SPP switch is under way, or a
        // mandatory upgrade is pending; the state then stays at 2.
        if (mWatchManager.isWatchSystemOk() && !mWatchManager.isBleChangeSpp()
                && !mWatchManager.getDeviceInfo().isMandatoryUpgrade()) {
            boolean isExistSports = false;
            WatchConfigure config = mWatchManager.getWatchConfigure(mWatchManager.getConnectedDevice());
            if (config == null || config.getSportHealthConfigure() != null
                    && config.getSportHealthConfigure().getSportModeFunc() != null) {
                isExistSports = true;
            }
            if (isExistSports&& sportsStatusTask!= null) addTask(sportsStatusTask.newInstance());

            // Seeds the chain; the rest of the pass is queued from end listeners.
            if (requestUIdTask != null) addTask(requestUIdTask.newInstance());
        }
    }

    public void setSupportSyncWeather(boolean supportSyncWeather) {
        isSupportSyncWeather = supportSyncWeather;
    }

    public void addTaskDelay(AbstractSyncTask task, int delay) {
        // Same behaviour as addDelayTask.
        uiHandler.postDelayed(() -> {
            addTask(task);
        }, delay);
    }

    public void addWeatherTask(int delay) {
        // Replaces any pending weather message, so repeated calls keep one, timed from the latest
        // call.
        uiHandler.removeMessages(MSG_ADD_WEATHER_TASK);
        uiHandler.sendEmptyMessageDelayed(MSG_ADD_WEATHER_TASK, delay);
    }


    @Override
    public void onWatchSystemInit(int code) {
        super.onWatchSystemInit(code);
        Log.i("WatchSystemInit", "WatchSystemInit seq=2");
        boolean isSkip = false;
        com.jieli.bluetooth_connect.util.JL_Log.e(tag, "onWatchSystemInit--->" + code + ", isSkip = " + isSkip);
        // Only code 0 starts syncing.
        if (code == 0) {

            com.jieli.bluetooth_connect.util.JL_Log.i(tag, "onWatchSystemInit--->" + code + ",initialize=" + initialize + ",isSkip = " + isSkip + ",isSyncing=" + (isSyncingLiveData.getValue() != null) + "[" + isSyncingLiveData.getValue() + "]");

            TmApiManager.getInstance().getGameApiManager().readUserId(userId ->
                    com.jieli.bluetooth_connect.util.JL_Log.i(tag, "userId=" + userId));
            TmApiManager.getInstance().getGameApiManager().readGamerId(gamerId ->
                    com.jieli.bluetooth_connect.util.JL_Log.i(tag, "gamerId=" + gamerId));
            // Queued first; refreshTask's cleanTask 500 ms later removes it if the fetch loop has
            // not taken it yet.
            addTask(new BluetoothOpenTask(this));
            uiHandler.postDelayed(() -> {
                // Set on the main looper, so refreshTask's guard passes from now until a
                // disconnect.
                initialize = true;
                refreshTask();
            }, 500);
        }
    }

    @Override
    public void onConnectStateChange(BluetoothDevice device, int status) {
        super.onConnectStateChange(device, status);
        com.jieli.bluetooth_connect.util.JL_Log.w(tag, "onConnectStateChange--->" + status);
        // Reacts only to status 0 from the saved device address; other devices are ignored.
        if (status == 0 && device.getAddress().equals(AppSettings.getInstance().getConnectedDeviceAddress())) {
            dismissWaitingDialog();
            cleanTask();
            mSyncingStateMLD.postValue(0);
            uiHandler.removeMessages(MSG_ADD_WEATHER_TASK);
            // A refresh message still pending from CompleteSyncTask then returns at the initialize
            // check.
            initialize = false;
        }
    }

    @Override
    public void onRcspCommand(BluetoothDevice device, CommandBase command) {
        super.onRcspCommand(device, command);
    }

    /**
     * The fetch loop calls this after each hand-off. The loop returns at once if the task has
     * already ended, and waits again after a wakeup such as addTask's signal; interrupts from
     * shutdownNow are caught and the lock is released.
     */
    public void await() {
        try {
            lockTask.lock();
            Log.i(tag, "await time: " + System.currentTimeMillis());
            while (!taskEnded) waitTask.await();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lockTask.unlock();
        }
    }

    /**
     * Wakes one thread waiting on waitTask; the woken thread proceeds only if taskEnded is set.
     */
    public void signal() {
        try {
            lockTask.lock();
            Log.i(tag, "signal time: " + System.currentTimeMillis());
            waitTask.signal();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            lockTask.unlock();
        }
    }


    private void lock() {
        lock.lock();
        try {
            waitTask.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }

    private void unLock() {
        lock.lock();
        try {
            waitTask.signalAll();
        } finally {
            lock.unlock();
        }
    }

    private void syncServerWhenLogin() {
        uiHandler.post(() -> {
        });
    }

    private void showWaitDialog() {
        isSyncing = true;
        isSyncingLiveData.postValue(true);
    }

    private void dismissWaitingDialog() {
        isSyncing = false;
        isSyncingLiveData.postValue(false);
    }

    /**
     * Holder pairing a task with the urgent flag that addTask(task, urgent) accepts.
     */
    public class RequestWaitTask {
        private AbstractSyncTask task;
        private boolean urgent;

        public AbstractSyncTask getTask() {
            return task;
        }

        public void setTask(AbstractSyncTask task) {
            this.task = task;
        }

        public boolean isUrgent() {
            return urgent;
        }

        public void setUrgent(boolean urgent) {
            this.urgent = urgent;
        }
    }
}
