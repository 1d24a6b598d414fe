/*
 * Uploads the signed-in user's locally stored friendships that are not yet flagged as synced, then
 * marks the local rows synced. start() queues run() on the ThreadUtils pool, and run() checks
 * network availability and a positive uid. syncLocalDataToServer() then reads friends from
 * FriendDao, turns the unsynced ones into SyncFriendship beans and posts them with syncFriends on
 * the io scheduler. Results arrive on the Android main thread, where the success path updates the
 * database. The guards, the catch and both subscription callbacks each finish with end().
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.entity.FriendEntity;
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

/**
 * 同步用户好友数据
 */
public class ServerPushFriendDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Set from the app view model on each run() and read by syncLocalDataToServer() for the DAO
     * query; newInstance() does not carry it over.
     */
    private Long uid;

    public ServerPushFriendDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Builds a fresh task with the same finish listener and copies the state listener, so a
        // rerun starts without this instance's uid.
        AbstractSyncTask abstractSyncTask = new ServerPushFriendDataSyncTask(finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public void run() {
        try {
            JL_Log.i(tag, "-------------------ServerPushFriendDataSyncTask-------------------------------");
            final NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            // With no network model or no connection the task ends at once, before any database or
            // server work.
            if (null == netWorkStateModel || !netWorkStateModel.isAvailable()) {
                end();
                return;
            }
            // uid is a Long, so a null value fails when it is unboxed for the comparison below;
            // the catch turns that into end().
            uid = WatchApplication.getAppViewModel().getUid();
            // Only a positive uid proceeds; zero or a negative value ends the task directly.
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
        // The base start() runs before the task is queued, so run(), and any end() it reaches,
        // comes after it on the pool thread.
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public int getType() {
        // Same type value, 8200, as ServerPushFriendListDataSyncTask.
        return 8200;
    }

    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag, "-------------------同步本地好友数据到服务器-------------------------------");
        FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
        List<FriendEntity> friendEntityList = friendDao.getMyFriends(uid);
        // A null or empty query result ends the task without making any request.
        if(null != friendEntityList && friendEntityList.size() >= 1){
            List<SyncFriendship> list = new ArrayList<>();
            for(FriendEntity friendEntity : friendEntityList){
                // Only rows not yet flagged synced are uploaded, each copied field for field onto
                // a SyncFriendship.
                if(!friendEntity.isSync()){
                    SyncFriendship syncFriendship = new SyncFriendship();
                    syncFriendship.setGamerId(friendEntity.getGamerId());
                    syncFriendship.setFirendId(friendEntity.getFriendId());
                    syncFriendship.setGamerName(friendEntity.getNickname());
                    syncFriendship.setMacAddress(friendEntity.getMacAddress());
                    syncFriendship.setLiftFlag(friendEntity.isLift());
                    list.add(syncFriendship);
                    Log.i(tag, "sysn data=" + syncFriendship);
                }
            }
            // The call runs on the io scheduler and both callbacks run on the main thread, so the
            // database update below also runs on the main thread.
            Disposable disposable = ServiceApiManager.getInstance()
                    .createUserApi()
                    .syncFriends(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResponseBase<List<Friend>>>() {
                        @Override
                        public void accept(ResponseBase<List<Friend>> objectResponseBase) {
                            TmApiManager.getInstance().getDbManager().getHealthDatabase().runInTransaction(()->{
                                // The loop covers every row the query returned, not just the
                                // uploaded ones, and sets each one synced inside a single
                                // transaction; rows that were already synced keep the flag as
                                // true.
                                for(FriendEntity friendEntity : friendEntityList){
                                    friendEntity.setSync(true);
                                    friendDao.updateFriendInfo(friendEntity);
                                }
                            });
                            end();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable none) {
                            none.printStackTrace();
                            end();
                        }
                    });
            // The subscription is handed to the app view model instead of being held by this task.
            WatchApplication.getAppViewModel().addDisposable(disposable);
        }else {
            JL_Log.d(tag, "所有好友数据已上报到服务器");
            end();
        }
    }
}
