/*
 * Reads the pet's current state from the device one field at a time, then uploads it to the server
 * as a single Pet record. start() queues run() on the ThreadUtils pool, and run() requires
 * network, a positive uid and a stored user with a non-empty gamer id before calling
 * syncLocalDataToServer(). That method seeds a Pet with the uid and lets loopReadByAction() chain
 * the GameApiManager reads, each read's callback starting the next, until the filled Pet comes
 * back and is posted with updatePet. A successful upload posts a PetUpdateEvent on the EventBus,
 * and success and failure both end the task.
 */
package com.quavovik.electronic.asyntask;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameLevel;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.packet.PacketExp;
import com.quavovik.electronic.api.packet.PacketLevel;
import com.quavovik.electronic.api.packet.PacketMood;
import com.quavovik.electronic.api.packet.PacketThemeId;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.ResponseBase;
import com.quavovik.electronic.http.bean.Pet;
import com.quavovik.electronic.ui.model.event.PetUpdateEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 宠物数据同步
 */
public class ServerPushPetDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Written in run() before the sync starts and copied into the Pet as its user id.
     */
    private Long uid;
    /**
     * Singleton taken at construction and used for every device read in the chain.
     */
    private final GameApiManager mGameApiManager;

    public ServerPushPetDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the finish and state listeners; uid is read again when the copy runs.
        AbstractSyncTask abstractSyncTask = new ServerPushPetDataSyncTask(finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public void run() {
        try {
            JL_Log.i(tag, "-------------------ServerSyncPetDataSyncTask-------------------------------");
            final NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            if(null == netWorkStateModel || !netWorkStateModel.isAvailable()) {
                end();
                return;
            }
            uid = WatchApplication.getAppViewModel().getUid();
            if(uid > 0){
                // The user row is looked up on the pool thread; a missing row or an empty gamer id
                // ends the task without touching the device or the server.
                final UserEntity userEntity = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
                if (userEntity != null && !TextUtils.isEmpty(userEntity.getGamerId())){
                    syncLocalDataToServer();
                }else{
                    end();
                }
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
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public int getType() {
        // Same type value, 4102, as the pet growth and pet theme tasks.
        return 4102;
    }

    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag, "-------------------同步宠物信息到服务器-------------------------------");
        Pet pet = new Pet();
        pet.setUserId(uid);
        // Starting at 5 runs the whole chain in this order: theme id, growth value, gamer level,
        // step 2 (which reads nothing), level mark, then mood.
        loopReadByAction(5, pet, new RequestCallBack<Pet>() {
            @Override
            public void onResponse(Pet cachePet) {
                Log.i(tag, "pet data=" + new GsonBuilder().create().toJson(cachePet));
                // A theme id of 0 read from the device is sent as null; Objects.equals with 0L
                // matches only a Long zero, so a null theme id stays null.
                if(Objects.equals(cachePet.getThemeId(), 0L)){
                    cachePet.setThemeId(null);
                }
                final Disposable disposable = ServiceApiManager.getInstance()
                        .createGameApi()
                        .updatePet(cachePet)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResponseBase<String>>() {
                            @Override
                            public void accept(ResponseBase<String> objectResponseBase) {
                                Log.i(tag, "success=" + new GsonBuilder().create().toJson(objectResponseBase));
                                // Listeners hear that the pet changed only after the server
                                // accepts the upload; the error branch only logs and ends.
                                EventBus.getDefault().post(new PetUpdateEvent());
                                end();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable none) {
                                Log.i(tag, "error=" + none.getMessage());
                                end();
                            }
                        });
                WatchApplication.getAppViewModel().addDisposable(disposable);
            }
        });
    }

    /**
     * Recursive step. Each branch issues one device read for its action, stores any non-null
     * result on the shared Pet and recurses with action minus one; once the count drops below
     * zero, the finished Pet goes to callBack. Values above 5 match no branch and return without
     * calling back. The chain advances only from inside read callbacks, so each read starts only
     * after the previous one has answered.
     */
    private void loopReadByAction(int action, Pet pet, RequestCallBack<Pet> callBack){
        // For example, action 0 reads the mood and recurses with -1, and this branch then hands
        // the Pet to the callback.
        if(action < 0){
            if(null != callBack) callBack.onResponse(pet);
            return;
        }
        if(action == 0){
            mGameApiManager.readMood(new RequestCallBack<PacketMood>() {
                @Override
                public void onResponse(PacketMood packetMood) {
                    // A null packet leaves the emotion unset but still lets the chain continue.
                    if(null != packetMood) pet.setEmotion(packetMood.getMood());
                    loopReadByAction(action-1, pet, callBack);
                }
            });
        }else if(action == 1){
            mGameApiManager.readLevel(new RequestCallBack<PacketLevel>() {
                @Override
                public void onResponse(PacketLevel packetLevel) {
                    if(null != packetLevel) {
                        Log.i(tag, "PetLevel=" + packetLevel.getLevel());
                        // The numeric level is stored as text; for example, level 7 becomes "7".
                        pet.setLevelMark(Integer.toString(packetLevel.getLevel()));
                    }
                    loopReadByAction(action-1, pet, callBack);
                }
            });
        }else if(action == 2){
            // Step 2 performs no read and only moves the chain on to step 1.
            loopReadByAction(action-1, pet, callBack);
        }else if(action == 3) {
            mGameApiManager.readGamerLevel(new RequestCallBack<GameLevel>() {
                @Override
                public void onResponse(GameLevel packetLevel) {
                    if (null != packetLevel) {
                        // Both level fields are set together from a single gamer-level read.
                        pet.setLevel(packetLevel.getLevel());
                        pet.setMaxLevel(packetLevel.getMaxLevel());
                    }
                    loopReadByAction(action-1, pet, callBack);
                }
            });
        }else if(action == 4){
            mGameApiManager.readPetExp(new RequestCallBack<PacketExp>() {
                @Override
                public void onResponse(PacketExp packetExp) {
                    if(null != packetExp) pet.setGrowValue(packetExp.getExp());
                    loopReadByAction(action-1, pet, callBack);
                }
            });
        }else if(action == 5){
            mGameApiManager.readThemeId(new RequestCallBack<PacketThemeId>() {
                @Override
                public void onResponse(PacketThemeId packetThemeId) {
                    // The device returns the theme id as text, and Long.parseLong throws if that
                    // text is not a decimal number.
                    if(null != packetThemeId) pet.setThemeId(Long.parseLong(packetThemeId.getThemeId()));
                    loopReadByAction(action-1, pet, callBack);
                }
            });
        }
    }
}
