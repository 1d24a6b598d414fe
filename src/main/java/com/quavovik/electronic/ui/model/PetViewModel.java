/*
 * Backs the pet screen: it loads the user's pet, notices, mood and reward totals from the server
 * and exposes each through its own LiveData, while most requests also report progress through one
 * shared RequestState stream. Rewards move through two steps. readReward queues watch sync tasks
 * on the shared SyncTaskManager and keeps the reward read from the watch in mRewardMtLiveData.
 * obtainReward then claims that stored reward on the server and queues a device write task. The op
 * field on RequestState tags these two flows with 1 and 2, and a PetUpdateEvent on the EventBus
 * triggers a delayed pet reload that posts no request states.
 */
package com.quavovik.electronic.ui.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameReward;
import com.quavovik.electronic.api.packet.PacketMood;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceStepHealthDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.OnTaskStateListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DeviceReadRewardSyncTask;
import com.quavovik.electronic.asyntask.DeviceWriteRewardSyncTask;
import com.quavovik.electronic.asyntask.DeviceWriteRewardTotalSyncTask;
import com.quavovik.electronic.asyntask.ServerHealthDataSyncTask;
import com.quavovik.electronic.base.BaseEvent;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.bean.Notice;
import com.quavovik.electronic.http.bean.Pet;
import com.quavovik.electronic.http.bean.Reward;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.bean.RequestState;
import com.quavovik.electronic.ui.model.event.PetUpdateEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetViewModel extends BaseViewModel {
    /**
     * STATE_OK is 200, the same value as the server's success code, so an observer can compare
     * either against it; a non-200 server reply maps to STATE_FINISH or STATE_ERROR depending on
     * the method.
     */
    public static final int STATE_LOGINING = 1;
    public static final int STATE_OK = 200;
    public static final int STATE_ERROR = 2;
    public static final int STATE_FINISH = 3;
    private static String TAG = PetViewModel.class.getSimpleName();

    /**
     * Bound to the main looper so work scheduled from an EventBus callback runs on the UI thread
     * whatever thread posted the event.
     */
    private final Handler mHandler;

    /**
     * Shared by every method that reports progress, so an observer must use the op field (1 for
     * readReward, 2 for obtainReward, unset elsewhere) to tell which request a state belongs to.
     */
    public MutableLiveData<RequestState> mRequestStateMtLiveData = new MutableLiveData<>();

    public MutableLiveData<Pet> mPetMtLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> mMoodMtLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Notice>> mNoitceListMtLiveData = new MutableLiveData<>();
    /**
     * Filled by readReward and read by obtainReward; it is null until a watch reward has been
     * read, and obtainReward refuses to run while it is null.
     */
    public MutableLiveData<GameReward> mRewardMtLiveData = new MutableLiveData<>();
    public MutableLiveData<Reward> mTotalRewardMLData = new MutableLiveData<>();
    /**
     * Registering here must be paired with the unregister in onCleared, or the bus would keep
     * delivering events to a cleared model.
     */
    public PetViewModel() {
        mHandler = new Handler(Looper.getMainLooper());
        EventBus.getDefault().register(this);
    }


    /**
     * POSTING delivers on whichever thread posted the event, so this method only schedules work
     * through mHandler instead of touching LiveData directly.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(BaseEvent event) {
        if (event instanceof PetUpdateEvent) {
            // The reload waits 2000 ms and uses readMyPetBg, which updates the pet without
            // emitting LOGINING or OK states to the shared request stream.
            mHandler.postDelayed(() -> {
                readMyPetBg();
            },2000);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts LOGINING first, then OK or FINISH depending on the response code; a non-200 code is
     * treated as FINISH rather than as an error, and only a thrown error yields STATE_ERROR with
     * its message.
     */
    public void readNotice(int pageNum, int pageSize) {
        RequestState state = new RequestState();
        state.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(state);

        addDisposable(ServiceApiManager.getInstance().createUserApi().listNotice(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    RequestState curstate = new RequestState();
                    if (base.getCode() == 200) {
                        curstate.setState(STATE_OK);
                    } else {
                        curstate.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(curstate);

                    // The notice list is published whenever data is present, even if the code was
                    // not 200.
                    if (base.getData() != null) {
                        addIfNotExist(base.getData());
                    }
                }, e -> {
                    RequestState curstate = new RequestState();
                    curstate.setState(STATE_ERROR);
                    curstate.setMsg(e.getMessage());
                    mRequestStateMtLiveData.postValue(curstate);
                }));
    }

    /**
     * Posts no request states; the mood value is set only when the game API calls back with a
     * response.
     */
    public void readMood() {
        TmApiManager.getInstance().getGameApiManager().readMood(new RequestCallBack<PacketMood>() {
            @Override
            public void onResponse(PacketMood response) {
                // setValue, unlike postValue, must run on the main thread, so this relies on the
                // callback being delivered there.
                mMoodMtLiveData.setValue(response.getMood());
            }
        });
    }

    /**
     * Unlike the other loaders this posts no LOGINING state before the request, so observers only
     * see the final OK or ERROR.
     */
    public void readTotalReward() {
        addDisposable(ServiceApiManager.getInstance().createGameApi().getTotalReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    RequestState currentState = new RequestState();
                    if (base.getCode() == 200) {
                        currentState.setState(STATE_OK);
                        mTotalRewardMLData.postValue(base.getData());

                        // Copies the fibre total, cap total and gamer id from the server reward
                        // into a GameReward and queues a device task with it, so the watch
                        // receives the totals after each successful fetch.
                        GameReward gameReward = new GameReward();
                        gameReward.setFibreTotal(base.getData().getFibreTotal());
                        gameReward.setCapTotal(base.getData().getCapTotal());
                        gameReward.setGamerId(base.getData().getGamerId());
                        DeviceWriteRewardTotalSyncTask task =
                                new DeviceWriteRewardTotalSyncTask(SyncTaskManager.getInstance(), gameReward);
                        SyncTaskManager.getInstance().addTask(task);
                    } else {
                        currentState.setState(STATE_ERROR);
                    }
                    mRequestStateMtLiveData.postValue(currentState);
                }, e -> {
                    RequestState currentState = new RequestState();
                    currentState.setState(STATE_ERROR);
                    currentState.setMsg(e.getMessage());
                    mRequestStateMtLiveData.postValue(currentState);
                }));
    }

    /**
     * 获取奖励，包括：同步手表运动数据到服务器、获取手表的奖励数据，以备服务器领取
     */
    public void readReward(RequestCallBack<OpMsg> callback) {
        RequestState currentState = new RequestState();
        currentState.setState(STATE_LOGINING);
        currentState.setMsg("数据同步中");
        // Op 1 marks every state from this sync flow, including the later success and failure
        // states posted from the nested callbacks.
        currentState.setOp(1);
        mRequestStateMtLiveData.postValue(currentState);

        // The three tasks are created up front but queued only at the end, after the reward
        // callback is attached, so the read task already has its handler when it is added.
        DeviceStepHealthDataSyncTask deviceStepHealthDataSyncTask =
                new DeviceStepHealthDataSyncTask(SyncTaskManager.getInstance());

        ServerHealthDataSyncTask serverHealthDataSyncTask =
                new ServerHealthDataSyncTask(SyncTaskManager.getInstance());

        DeviceReadRewardSyncTask deviceReadRewardSyncTask =
                new DeviceReadRewardSyncTask(SyncTaskManager.getInstance(), reward -> {
                    // A null reward ends the flow here. No server sync runs and an error state is
                    // posted for the sync flow.
                    if (reward == null) {
                        RequestState curState = new RequestState();
                        curState.setState(STATE_ERROR);
                        curState.setMsg("手表数据获取失败，请尝试");
                        curState.setOp(1);
                        mRequestStateMtLiveData.postValue(curState);
                        if (callback != null) {
                            callback.onResponse(OpMsg.error("手表数据获取失败，请尝试"));
                        }
                        return;
                    }
                    // Stored before the server sync so obtainReward can use the watch reward even
                    // if syncStepGamer later fails.
                    mRewardMtLiveData.postValue(reward);

                    // Runs only after the watch reward arrives; success posts OK with op 1 and a
                    // success message, a non-200 code posts ERROR with the server message, and a
                    // thrown error falls back to a fixed message when the exception message is
                    // empty.
                    addDisposable(ServiceApiManager.getInstance().createGameApi().syncStepGamer()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                RequestState curState = new RequestState();
                                if (response.getCode() == 200) {
                                    curState.setState(STATE_OK);
                                    if (callback != null) {
                                        callback.onResponse(OpMsg.success("数同步成功"));
                                    }
                                } else {
                                    curState.setState(STATE_ERROR);
                                    curState.setMsg(response.getMsg());
                                    if (callback != null) {
                                        callback.onResponse(OpMsg.error(response.getMsg()));
                                    }
                                }
                                curState.setOp(1);
                                mRequestStateMtLiveData.postValue(curState);
                            }, e -> {
                                RequestState curState = new RequestState();
                                curState.setState(STATE_ERROR);
                                curState.setMsg(e.getMessage());
                                curState.setOp(1);
                                mRequestStateMtLiveData.postValue(curState);

                                if (callback != null) {
                                    callback.onResponse(OpMsg.error(
                                            TextUtils.isEmpty(e.getMessage()) ? "参数错误" : e.getMessage()));
                                }
                            }));
                });

        // Queued in this order: watch step data, then the server health sync, then the watch
        // reward read whose callback drives the rest of the flow.
        SyncTaskManager.getInstance().addTask(deviceStepHealthDataSyncTask);
        SyncTaskManager.getInstance().addTask(serverHealthDataSyncTask);
        SyncTaskManager.getInstance().addTask(deviceReadRewardSyncTask);
    }

    /**
     * 获取奖励，并且把奖励数据写入手表
     */
    public void obtainReward(final RequestCallBack<OpMsg> callback) {
        // getValue returns the last value set on the main thread, so a reward posted by readReward
        // is visible here only after that post has been delivered.
        GameReward gameReward = mRewardMtLiveData.getValue();
        // Logs whether the reward is missing: true means there is nothing to claim.
        Log.i(TAG, "obtainReward gameReward=" + (gameReward == null));
        if (gameReward == null) {
            RequestState currentState = new RequestState();
            currentState.setState(STATE_ERROR);
            currentState.setMsg("请先同步手表数据");
            currentState.setOp(2);
            mRequestStateMtLiveData.postValue(currentState);
            if (callback != null) {
                callback.onResponse(OpMsg.error("请先同步手表数据"));
            }
            return;
        }

        // The write to the watch is queued only after a success response. An error code or a
        // thrown error skips it.
        addDisposable(ServiceApiManager.getInstance().createGameApi().rewardGamer(mRewardMtLiveData.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Log.i(TAG, "obtainReward");
                    RequestState currentState = new RequestState();
                    currentState.setOp(2);
                    if (response.getCode() == 200) {
                        currentState.setState(STATE_OK);
                        mRequestStateMtLiveData.postValue(currentState);
                        if (callback != null) {
                            callback.onResponse(OpMsg.success("领取成功"));
                        }
                    } else {
                        currentState.setState(STATE_ERROR);
                        currentState.setMsg(response.getMsg());
                        mRequestStateMtLiveData.postValue(currentState);
                        if (callback != null) {
                            callback.onResponse(OpMsg.error(response.getMsg()));
                        }
                        return;
                    }

                    // Reached only on a 200 response; it reuses the same GameReward object that
                    // was sent to the server.
                    DeviceWriteRewardSyncTask deviceWriteRewardSyncTask =
                            new DeviceWriteRewardSyncTask(SyncTaskManager.getInstance(), gameReward);

                    deviceWriteRewardSyncTask.setOnTaskStateListener(new OnTaskStateListener() {
                        @Override
                        public void onEnd(AbstractSyncTask task) {
                            // When the write task ends, the totals are zeroed on the shared object
                            // and reposted, so a later obtainReward without a fresh readReward
                            // would send zero cap and fibre totals.
                            gameReward.setCapTotal(0);
                            gameReward.setFibreTotal(0);
                            mRewardMtLiveData.postValue(gameReward);
                        }
                        @Override
                        public void onStart(AbstractSyncTask task) { }
                    });
                    SyncTaskManager.getInstance().addTask(deviceWriteRewardSyncTask);
                }, e -> {
                    RequestState currentState = new RequestState();
                    currentState.setState(STATE_ERROR);
                    currentState.setMsg(e.getMessage());
                    currentState.setOp(2);
                    mRequestStateMtLiveData.postValue(currentState);
                    if (callback != null) {
                        callback.onResponse(OpMsg.error(e.getMessage()));
                    }
                }));
    }

    public void setMood(Integer mood) {
        mPetMtLiveData.getValue();
    }

    /**
     * Background variant of readMyPet: it posts no request states, ignores non-200 codes and
     * swallows errors, but on a 200 it also posts a null pet when the server returns no data.
     */
    private void readMyPetBg() {
        addDisposable(ServiceApiManager.getInstance().createGameApi().getMyPet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    if (base.getCode() == 200) {
                        if (base.getData() != null) {
                            mPetMtLiveData.postValue(base.getData());
                            // Keeps the app-wide theme in step with the loaded pet's theme id.
                            WatchApplication.getAppViewModel().setThemeId(base.getData().getThemeId());
                        } else {
                            mPetMtLiveData.postValue(null);
                        }
                    }
                }, e -> {
                }));
    }

    /**
     * Posts LOGINING, then OK on a 200 or FINISH otherwise; on a 200 with no data the previous pet
     * stays in place, unlike readMyPetBg, which posts null.
     */
    public void readMyPet() {
        RequestState state = new RequestState();
        state.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(state);

        addDisposable(ServiceApiManager.getInstance().createGameApi().getMyPet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    RequestState curstate = new RequestState();
                    if (base.getCode() == 200) {
                        curstate.setState(STATE_OK);
                        if (base.getData() != null) {
                            mPetMtLiveData.postValue(base.getData());
                            WatchApplication.getAppViewModel().setThemeId(base.getData().getThemeId());
                        }
                    } else {
                        curstate.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(curstate);
                }, e -> {
                    RequestState curstate = new RequestState();
                    curstate.setState(STATE_ERROR);
                    curstate.setMsg(e.getMessage());
                    mRequestStateMtLiveData.postValue(curstate);
                }));
    }

    private void addIfNotExist(List<Notice> newNoticeList) {
        mNoitceListMtLiveData.postValue(newNoticeList);
    }

    /**
     * Ignores the requested class and always returns a new PetViewModel, so it must be passed only
     * where that class is requested.
     */
    public static class Factory implements ViewModelProvider.Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new PetViewModel();
        }
    }
}
