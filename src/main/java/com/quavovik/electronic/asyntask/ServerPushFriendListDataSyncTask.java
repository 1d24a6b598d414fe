/*
 * Uploads a list of friends supplied by the caller, sending only the entries flagged as added. The
 * list is fixed at construction. start() queues run() on the ThreadUtils pool, and run() checks
 * network and a positive uid. syncLocalDataToServer() then maps each kept GameFriend onto a
 * SyncFriendship and posts the batch with syncFriends. Nothing is written back locally: the
 * response body is ignored and both callbacks simply call end().
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.ResponseBase;
import com.quavovik.electronic.http.bean.Friend;
import com.quavovik.electronic.http.bean.SyncFriendship;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ServerPushFriendListDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Held by reference, not copied; newInstance() passes the same list object to the new task, so
     * later changes to it are seen by both.
     */
    private final List<GameFriend> list;
    private Long uid;

    public ServerPushFriendListDataSyncTask(List<GameFriend> list, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.list = list;
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask abstractSyncTask = new ServerPushFriendListDataSyncTask(list, finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public void run() {
        try {
            JL_Log.i(tag, "-------------------ServerPushFriendDataSyncTask-------------------------------");
            final NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            if (null == netWorkStateModel || !netWorkStateModel.isAvailable()) {
                end();
                return;
            }
            uid = WatchApplication.getAppViewModel().getUid();
            // A null uid throws on unboxing and reaches the catch, which ends the task; a zero or
            // negative uid ends it directly.
            if(uid > 0){
                JL_Log.i(tag, "-------------------开始 ServerPushFriendDataSyncTask -------------------------------");
                syncLocalDataToServer();
            }else {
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
        // run() executes on the pool thread only after the base start() has returned.
        ThreadUtils.getInstance().execute(this);
    }

    private void syncLocalDataToServer() throws IOException {
        // A null list makes the loop throw, and because this is called from inside run()'s try,
        // the catch there ends the task.
        List<SyncFriendship> syncHealthStepsList = new ArrayList<>();
        for(GameFriend gameFriend : this.list){
            // Entries whose isAdd() is false are skipped; for example, three friends flagged true,
            // false, true produce two SyncFriendship beans.
            if(!gameFriend.isAdd())continue;
            SyncFriendship syncFriendship = new SyncFriendship();
            syncFriendship.setGamerId(gameFriend.getGamerId());
            syncFriendship.setFirendId(gameFriend.getFriendId());
            syncFriendship.setGamerName(gameFriend.getName());
            syncFriendship.setMacAddress(gameFriend.getMacAddress());
            syncFriendship.setLiftFlag(gameFriend.isLift());
            syncHealthStepsList.add(syncFriendship);
            Log.i(tag, "sysn data=" + syncFriendship);
        }
        // The call runs on the io scheduler and the callbacks on the main thread.
        Disposable disposable = ServiceApiManager.getInstance()
                .createUserApi()
                .syncFriends(syncHealthStepsList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBase<List<Friend>>>() {
                    @Override
                    public void accept(ResponseBase<List<Friend>> objectResponseBase) {
                        // The returned friend list is not used; success only ends the task.
                        end();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable none) {
                        none.printStackTrace();
                        end();
                    }
                });
        // The subscription is registered with the app view model rather than kept by the task.
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }

    @Override
    public int getType() {
        // Shares the value 8200 with ServerPushFriendDataSyncTask.
        return 8200;
    }
}
