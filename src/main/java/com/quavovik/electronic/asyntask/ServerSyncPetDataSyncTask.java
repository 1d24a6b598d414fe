/*
 * Fetches the signed-in user's pet from the game API and turns it into device-write jobs on the
 * shared SyncTaskManager. When started, the task moves to a worker thread and checks network
 * availability and a positive uid. It then sends the request and queues four write tasks from the
 * reply: level, experience, theme and illustrated total. The no-network, bad-uid, exception,
 * non-200 and request-error paths each end with end(). A second method builds a Pet from the local
 * pet and user rows for the same uid and posts it through updatePet, ignoring the reply.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.PetDao;
import com.quavovik.electronic.api.data.dao.UserDao;
import com.quavovik.electronic.api.data.entity.PetEntity;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceWriteExpSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceWriteIllustratedTotalSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceWriteLevelSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceWriteThemeSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.http.bean.Pet;
import com.quavovik.electronic.ui.bean.RequestState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.regex.Pattern;

/**
 * 服务器同步本地宠物数据任务
 */
public class ServerSyncPetDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Set in run() from the app view model before either sync method reads it. Both database
     * lookups in syncLocalDataToServer use it as their key.
     */
    private Long uid;

    public ServerSyncPetDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy shares this task's finish listener and state listener, so a manager can run the
        // same sync again with a fresh uid.
        AbstractSyncTask task = new ServerSyncPetDataSyncTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public void run() {
        try {
            JL_Log.i(tag,"-------------------ServerSyncPetDataSyncTask-------------------------------");
            NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            // A missing state model counts as offline, so the task finishes without sending a
            // request.
            if (netWorkStateModel == null || !netWorkStateModel.isAvailable()) {
                end();
                return;
            }
            uid = WatchApplication.getAppViewModel().getUid();
            // uid is a boxed Long, so a null from getUid throws here on unboxing; the catch below
            // then calls end().
            if( uid > 0 ){
                syncServerToLocalData();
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
        // super.start() runs before run() is handed to the ThreadUtils executor, so the network
        // check and request setup stay off the caller's thread.
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public int getType() {
        return 0x1006;
    }

    /**
     * 同步服务器数据到本地
     * @throws IOException
     */
    private void syncServerToLocalData() throws IOException {
        // The request runs on the io scheduler and its callbacks on the main thread. The
        // disposable is registered with the app view model so it can be disposed there.
        Disposable disposable = ServiceApiManager.getInstance().createGameApi().getMyPet().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(base -> {
                            RequestState requestState = new RequestState();
                            if( base.getCode() == 200){
                                JL_Log.i(tag,"pet data=" + new GsonBuilder().create().toJson(base.getData()));
                                Pet pet = base.getData();


                                int level = 0;
                                // Only an all-digit mark is parsed, for example "12" gives 12.
                                // Null, "" or "Lv12" leave the level at 0.
                                if(  pet.getLevelMark() != null && Pattern.compile("\\d+").matcher(pet.getLevelMark()).matches()){
                                    level = Integer.parseInt(pet.getLevelMark());
                                }
                                // Tasks are queued in the order level, experience, theme,
                                // illustrated total, and each reports to SyncTaskManager. A null
                                // grow value or work count is sent as 0, while themeId is passed
                                // on unchanged.
                                SyncTaskManager.getInstance().addTask(new DeviceWriteLevelSyncTask(SyncTaskManager.getInstance(), level));

                                SyncTaskManager.getInstance().addTask(new DeviceWriteExpSyncTask(SyncTaskManager.getInstance(), pet.getGrowValue()==null?0:pet.getGrowValue()));

                                SyncTaskManager.getInstance().addTask(new DeviceWriteThemeSyncTask(SyncTaskManager.getInstance(), pet.getThemeId()));

                                SyncTaskManager.getInstance().addTask(new DeviceWriteIllustratedTotalSyncTask(SyncTaskManager.getInstance(), pet.getWorkTimes()!=null?pet.getWorkTimes():0));

                                // The task ends as soon as the writes are queued and does not wait
                                // for them to reach the device.
                                end();
                            }else {
                                end();
                            }

                        },
                        throwable -> {
                            RequestState requestState = new RequestState();
                            end();
                        });
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }

    /**
     * 同步本地数据到服务器
     * @throws IOException
     */
    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag,"-------------------同步宠物信息到服务器-------------------------------");
        PetDao petDao = TmApiManager.getInstance().getDbManager().getPetDao();
        UserDao userDao = TmApiManager.getInstance().getDbManager().getUserDao();
        // Both rows are looked up with the uid set in run(). Fields are copied only when they are
        // non-null, so absent values stay unset in the request.
        PetEntity petEntity = petDao.getPetById(uid);
        UserEntity userEntity = userDao.getUserById(uid);
        Log.i(tag,"pet data=" + petEntity );
        if ( petEntity != null ) {
            Pet pet = new Pet();
            if( petEntity.getUserId() != null ) {
                pet.setUserId(petEntity.getUserId());
            }
            if( petEntity.getPetId() != null ) {
                pet.setPetId(petEntity.getPetId());
            }
            if( petEntity.getLevelId() != null ) {
                pet.setLevelId(petEntity.getLevelId());
            }
            if( petEntity.getLevelMark() != null ) {
                pet.setLevelMark(petEntity.getLevelMark());
            }
            if( petEntity.getEmotion() != null ) {
                pet.setEmotion(petEntity.getEmotion());
            }
            if( petEntity.getThemeId() != null ) {
                pet.setThemeId(petEntity.getThemeId());
            }
            // Unlike the fields above, the MAC address is copied even when it is null.
            pet.setMacAddress(petEntity.getMacAddress());

            if( userEntity.getNickname() != null ) {
                pet.setGamerName(userEntity.getNickname());
            }
            if( userEntity.getGamerId() != null ) {
                pet.setGamerId(userEntity.getGamerId());
            }
            if( userEntity.getPetLevel() != null ) {
                // The user row's pet level replaces the mark copied from the pet row. For example,
                // a pet mark of "3" and a user pet level of 5 send "5".
                pet.setLevelMark(Integer.toString(userEntity.getPetLevel()));
            }
            if( userEntity.getMaxLevel() != null ) {
                pet.setMaxLevel(userEntity.getMaxLevel());
            }
            if( userEntity.getLevel() != null ) {
                pet.setLevel(userEntity.getLevel());
            }
            Log.i(tag,"pet data=" + new GsonBuilder().create().toJson(pet));
            // Success and error handlers are empty, so the upload outcome is neither recorded
            // locally nor retried here.
            Disposable disposable = ServiceApiManager.getInstance().createGameApi().updatePet(pet).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(base -> {
                            },
                            throwable -> {
                            });
            WatchApplication.getAppViewModel().addDisposable(disposable);
        }
    }
}
