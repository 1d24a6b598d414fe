/*
 * Holds the user's friend list and the state of friend requests, fed by the user API over RxJava
 * and by EventBus events. Requests run on the io scheduler and report back on the main thread.
 * Each load replaces mFriendListMtLiveData with the returned page, while mRequestStateMtLiveData
 * moves from STATE_LOGINING to STATE_OK, STATE_FINISH or STATE_ERROR. Deleting and adding a friend
 * also queue sync tasks with SyncTaskManager and report through the caller's callback. The
 * instance registers with the default EventBus when constructed and unregisters in onCleared;
 * events can refresh the list in the background or empty it on logout.
 */
package com.quavovik.electronic.ui.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.DeviceDeleteFriendFileDataByIdSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.ServerSyncFriendDataSyncTask;
import com.quavovik.electronic.base.BaseEvent;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.ResponseBase;
import com.quavovik.electronic.http.bean.Friend;
import com.quavovik.electronic.http.bean.SyncFriendship;
import com.quavovik.electronic.http.model.PagedResponse;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.bean.RequestState;
import com.quavovik.electronic.ui.model.event.FriendUpdateEvent;
import com.quavovik.electronic.ui.model.event.LogoutEvent;
import com.quavovik.electronic.ui.model.event.UnbindEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendViewModel extends BaseViewModel {
    /**
     * State values for mRequestStateMtLiveData. LOGINING is posted as a request starts and OK
     * (200, the same number as a success reply code) on a 200 reply. FINISH is posted when a list
     * load gets another code, and ERROR for thrown errors and failed deletes.
     */
    public static final int STATE_LOGINING = 1;
    public static final int STATE_OK = 200;
    public static final int STATE_ERROR = 2;
    public static final int STATE_FINISH = 3;
    private static String TAG = FriendViewModel.class.getSimpleName();

    /**
     * Posted from readFriends and deletedFriend only; readFriendsBg and addFriend leave it
     * untouched.
     */
    public MutableLiveData<RequestState> mRequestStateMtLiveData = new MutableLiveData<>();
    /**
     * Holds one page of friends at a time. It is replaced on every load, filtered on a successful
     * delete and emptied on logout.
     */
    public MutableLiveData<List<Friend>> mFriendListMtLiveData = new MutableLiveData<>();
    private final AppSettings appSettings = AppSettings.getInstance();
    private final WatchManager mWatchManager;
    private final GameApiManager mGameApiManager;

    /**
     * Main-looper handler used to delay refreshes by 500 ms. Because onEvent runs on the posting
     * thread, this also moves those refreshes onto the main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private void release() {

    }

    /**
     * Registration happens here, so every instance receives BaseEvent posts until onCleared
     * unregisters it.
     */
    public FriendViewModel() {
        EventBus.getDefault().register(this);
        mGameApiManager = TmApiManager.getInstance().getGameApiManager();
        mWatchManager = WatchManager.getInstance();
    }

    /**
     * Silent variant of readFriends: it posts no request state, ignores non-200 replies and
     * swallows errors, so a failed background refresh leaves the shown list as it was. listFriends
     * takes pageSize before pageNum.
     */
    private void readFriendsBg(int pageNum, int pageSize) {
        addDisposable(ServiceApiManager.getInstance()
                .createUserApi()//一定要写在subscribe前
                .listFriends(pageSize, pageNum, false, false)//被观察者
                .subscribeOn(Schedulers.io())//被观察者运行在worker线程
                .observeOn(AndroidSchedulers.mainThread())//观察者(订阅者，指定 RxJava 下游代码运行线程为 mainThread
                .subscribe(
                        new Consumer<PagedResponse<Friend>>() {
                            @Override
                            public void accept(PagedResponse<Friend> friendPagedResponse) throws Throwable {
                                if (friendPagedResponse.getCode() == 200) {
                                    addIfNotExist(friendPagedResponse.getRows());
                                }
                            }
                        },
                        throwable -> {
                        }
                ));
    }

    /**
     * Posts STATE_LOGINING first, then the result state, then the rows. The arguments go to
     * listFriends as pageSize then pageNum.
     */
    public void readFriends(int pageNum, int pageSize) {
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        addDisposable(ServiceApiManager.getInstance()
                .createUserApi()//一定要写在subscribe前
                .listFriends(pageSize, pageNum, false, false)//被观察者
                .subscribeOn(Schedulers.io())//被观察者运行在worker线程
                .observeOn(AndroidSchedulers.mainThread())//观察者(订阅者，指定 RxJava 下游代码运行线程为 mainThread
                .subscribe(
                        new Consumer<PagedResponse<Friend>>() {
                            @Override
                            public void accept(PagedResponse<Friend> friendPagedResponse) throws Throwable {
                                RequestState requestState = new RequestState();
                                if (friendPagedResponse.getCode() == 200) {
                                    requestState.setState(STATE_OK);
                                } else {
                                    // A non-200 reply is not treated as an error; loading ends
                                    // with STATE_FINISH and no message.
                                    requestState.setState(STATE_FINISH);
                                }
                                mRequestStateMtLiveData.postValue(requestState);
                                addIfNotExist(friendPagedResponse.getRows());
                            }
                        },
                        throwable -> {
                            RequestState errorState = new RequestState();
                            errorState.setState(STATE_ERROR);
                            errorState.setMsg(throwable.getMessage());
                            mRequestStateMtLiveData.postValue(errorState);
                        }
                ));
    }

    /**
     * Wraps the single id in a one-element list. The same list is passed to the queued device
     * task, so it deletes exactly the ids sent to the server.
     */
    public void deletedFriend(Long friendId, OpCallback<OpMsg> callback) {
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        Log.i(TAG, "friendId=" + friendId);
        List<Long> friendids = new ArrayList<>();
        friendids.add(friendId);
        addDisposable(ServiceApiManager.getInstance()
                .createUserApi()//一定要写在subscribe前
                .deleteFriends(friendids)//被观察者
                .subscribeOn(Schedulers.io())//被观察者运行在worker线程
                .observeOn(AndroidSchedulers.mainThread())//观察者(订阅者，指定 RxJava 下游代码运行线程为 mainThread
                .subscribe(
                        new Consumer<CommonResponse>() {
                            @Override
                            public void accept(CommonResponse commonResponse) throws Throwable {
                                RequestState requestState = new RequestState();
                                if (commonResponse.getCode() == 200) {
                                    requestState.setState(STATE_OK);
                                    // Device data is queued for removal only after the server has
                                    // returned 200.
                                    SyncTaskManager.getInstance().addTask(new DeviceDeleteFriendFileDataByIdSyncTask(friendids, SyncTaskManager.getInstance()), true);
                                    if (callback != null) {
                                        callback.onResponse(OpMsg.success("好友删除成功"));
                                    }
                                } else {
                                    requestState.setState(STATE_ERROR);
                                    if (callback != null) {
                                        callback.onResponse(OpMsg.error("好友删除失败"));
                                    }
                                }
                                // The local list is filtered only after a 200 response. If no
                                // list has been loaded yet, nothing is
                                // posted.
                                List<Friend> oldFriendList = new ArrayList<>();
                                if (commonResponse.getCode() == 200 && mFriendListMtLiveData.getValue() != null) {
                                    for(Friend friend: mFriendListMtLiveData.getValue()){
                                        // friendId is unboxed here. With friendId 7 and a loaded
                                        // list of ids 3, 7, 9, the posted list keeps 3 and 9.
                                        if(friend.getFriendId() != friendId.longValue()){
                                            oldFriendList.add(friend);
                                        }
                                    }
                                    mFriendListMtLiveData.postValue(oldFriendList);
                                }
                                // The request state is posted after any list update, for success
                                // and failure alike.
                                mRequestStateMtLiveData.postValue(requestState);
                            }
                        },
                        throwable -> {
                            // A thrown error posts STATE_ERROR with the exception text and still
                            // calls back with the failure message.
                            RequestState errorState = new RequestState();
                            errorState.setState(STATE_ERROR);
                            errorState.setMsg(throwable.getMessage());
                            mRequestStateMtLiveData.postValue(errorState);
                            if (callback != null) {
                                callback.onResponse(OpMsg.error("好友删除失败"));
                            }
                        }
                ));
    }

    /**
     * 添加好友
     */
    public void addFriend(Long friendid, String mac, RequestCallBack<OpMsg> requestCallBack) {
        // Sends one SyncFriendship with addFlag true for the given id and MAC. On a 200 reply the
        // callback fires at once with success, while the list reload and the server sync task
        // follow 500 ms later on the main thread.
        List<SyncFriendship> friendshipList = new ArrayList<>();
        SyncFriendship friendship = new SyncFriendship();
        Log.i(TAG, "mac" + mac);
        friendship.setMacAddress(mac);
        friendship.setFirendId(friendid);
        friendship.setAddFlag(true);
        friendshipList.add(friendship);
        addDisposable(ServiceApiManager.getInstance()
                .createUserApi()//一定要写在subscribe前
                .syncFriends(friendshipList)//被观察者
                .subscribeOn(Schedulers.io())//被观察者运行在worker线程
                .observeOn(AndroidSchedulers.mainThread())//观察者(订阅者，指定 RxJava 下游代码运行线程为 mainThread
                .subscribe(
                        new Consumer<ResponseBase>() {
                            @Override
                            public void accept(ResponseBase responseBase) throws Throwable {
                                // A refusal in the body is a failure, with the server's message.
                                if (responseBase.getCode() != 200) {
                                    if (requestCallBack != null) {
                                        requestCallBack.onResponse(OpMsg.error(TextUtils.isEmpty(responseBase.getMsg()) ? "好友添加失败" : responseBase.getMsg()));
                                    }
                                    return;
                                }
                                /************服务器好友数据同步*****************/
                                uiHandler.postDelayed(() -> {
                                    // Reloads only the first page of 10 rows, which replaces any
                                    // larger list loaded earlier, such as one from the 100-row
                                    // background refresh.
                                    readFriends(1, 10);
                                    SyncTaskManager.getInstance().addTask(new ServerSyncFriendDataSyncTask(SyncTaskManager.getInstance()));
                                }, 500); //延时500毫秒
                                if (requestCallBack != null) {
                                    // The callback runs before the delayed reload, so callers
                                    // cannot rely on the new friend already being in
                                    // mFriendListMtLiveData.
                                    requestCallBack.onResponse(OpMsg.success(TextUtils.isEmpty(responseBase.getMsg()) ? "好友添加成功" : responseBase.getMsg()));
                                }

                            }
                        },
                        throwable -> {
                            if (requestCallBack != null) {
                                // Falls back to a fixed failure text when the exception has no
                                // message.
                                requestCallBack.onResponse(OpMsg.error(TextUtils.isEmpty(throwable.getMessage()) ? "好友添加失败" : throwable.getMessage()));
                            }

                        }
                ));
    }

    /**
     * Walks the loaded list until the first friend with this id and stops there. It returns at
     * once when no list has been loaded and posts nothing either way.
     */
    public void onCheckedFriend(long friendId, boolean isCheck) {
        if (mFriendListMtLiveData.getValue() != null) {
            for (Friend friend : mFriendListMtLiveData.getValue()) {
                if (friend.getFriendId() == friendId) {
                    break;
                }
            }
        }
    }

    /**
     * Posts rows as the whole new list; nothing is merged with or checked against the current
     * value, so loading page 2 replaces page 1.
     */
    private void addIfNotExist(List<Friend> rows) {
        for (Friend friend : rows) {
            friend.setFriendId(friend.getFriendId());
        }
        mFriendListMtLiveData.postValue(rows);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Needed because the constructor registered this instance; without it EventBus would keep
        // it and go on delivering events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTING mode runs this on whichever thread posts the event, so it only uses uiHandler and
     * postValue, both of which work off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(BaseEvent event) {
        Log.i(TAG, "refresh " + event.getClass().getSimpleName());
        if (event instanceof FriendUpdateEvent) {
            // A friend update triggers a silent reload of the first 100 rows after 500 ms, without
            // posting a loading state.
            uiHandler.postDelayed(() -> readFriendsBg(1, 100), 500);
        } else if (event instanceof UnbindEvent) { //好友列表不理会设备解绑事件
        } else if (event instanceof LogoutEvent) { //清空好友列表
            // postValue is used because this may run off the main thread.
            mFriendListMtLiveData.postValue(new ArrayList<>());
        }
    }

    /**
     * Ignores modelClass and always returns a new FriendViewModel cast to T, so it is only for
     * requesting this class. Each instance it creates registers itself with EventBus.
     */
    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FriendViewModel();
        }
    }
}
