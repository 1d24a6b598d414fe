/*
 * Pushes the pet's chosen theme id, supplied at construction, to the server through the
 * syncPetTheme call. start() queues run() on the ThreadUtils pool. run() requires network, a
 * positive uid and a stored user with a non-empty gamer id before calling syncLocalDataToServer().
 * The request carries only the uid and the theme id. A success posts a PetUpdateEvent on the
 * EventBus, a failure is logged with the theme id, and both end the task.
 */
package com.quavovik.electronic.asyntask;

import android.text.TextUtils;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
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

import org.greenrobot.eventbus.EventBus;

public class ServerPushPetThemeSyncTask extends AbstractSyncTask implements Runnable {
    private Long uid;
    private final GameApiManager mGameApiManager;
    /**
     * Sent exactly as given; unlike the full pet sync, a value of 0 is not turned into null here.
     */
    private final Long themeId;

    public ServerPushPetThemeSyncTask(Long themeId, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.themeId = themeId;
        mGameApiManager = GameApiManager.getInstance();
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy gets the same theme id and listeners, so a retry resends the same theme.
        AbstractSyncTask abstractSyncTask = new ServerPushPetThemeSyncTask(themeId, finishListener);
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
            // A null uid throws on unboxing and the catch ends the task; a zero or negative uid
            // ends it directly.
            if(uid > 0){
                final UserEntity userEntity = TmApiManager.getInstance().getDbManager().getUserDao().getUserById(uid);
                // Without a stored user that has a gamer id, the task ends before any request is
                // made.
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
        // Shares the value 4102 with the other pet sync tasks.
        return 4102;
    }

    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag, "-------------------同步宠物信息到服务器-------------------------------themeId="+themeId);
        Pet pet = new Pet();
        pet.setUserId(uid);
        // Only the user id and theme id are filled in.
        pet.setThemeId(themeId);
        // Uses syncPetTheme rather than updatePet; the call runs on the io scheduler and the
        // callbacks on the main thread.
        final Disposable disposable = ServiceApiManager.getInstance()
                .createGameApi()
                .syncPetTheme(pet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBase<String>>() {
                    @Override
                    public void accept(ResponseBase<String> objectResponseBase) {
                        EventBus.getDefault().post(new PetUpdateEvent());
                        end();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable none) {
                        // The log line carries the theme id, so a failed push can be matched to
                        // the theme that was requested.
                        JL_Log.e(tag, "syncPetTheme failed, themeId=" + themeId + ", error=" + none);
                        end();
                    }
                });
        // The subscription is registered with the app view model rather than kept by the task.
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }
}
