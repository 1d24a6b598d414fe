/*
 * Looks up a gamer by key, then binds that gamer to the account and the watch, and publishes each
 * step through LiveData for the UI. getGamerInfo fetches the gamer and stores it in mGamerDataMLD.
 * bindGamerInfo reads that stored gamer, calls the bind API, then starts a chain of sync tasks on
 * the shared SyncTaskManager singleton. The bind reaches STATE_OK only when the illustrated-data
 * task ends, so the bind state stays at STATE_LOGINING for the whole sync. A successful
 * getGamerInfo must come before bindGamerInfo, and reset clears the lookup.
 */
package com.quavovik.electronic.ui.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceAddGamerIdSyncTask;
import com.quavovik.electronic.api.watch.synctask.OnTaskStateListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.OnIllustratedFileProgressListener;
import com.quavovik.electronic.asyntask.ServerIllustratedDataSyncTask;
import com.quavovik.electronic.asyntask.ServerSyncPetDataSyncTask;
import com.quavovik.electronic.asyntask.ServerUserIllustratedDataSyncTask;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.bean.GamerModel;
import com.quavovik.electronic.ui.bean.OpMsg;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DeviceGameViewModel extends BaseViewModel {
    /**
     * Status codes used both in OpMsg and in mBindStateMLD; STATE_OK equals the code the server
     * responses are compared against, so a response with code 200 counts as success.
     */
    public static final int STATE_LOGINING =0;
    public static final int STATE_OK = 200;
    public static final int STATE_ERROR =2;



    /**
     * The bind state starts as null, and reset restores it to null, so observers can tell "no bind
     * attempted" apart from the three status codes.
     */
    public DeviceGameViewModel(){
        mBindStateMLD = new MutableLiveData<>();
        mBindStateMLD.postValue(null);
    }

    /**
     * Result of the latest lookup: STATE_LOGINING when it starts, then STATE_OK, or STATE_ERROR
     * with a message.
     */
    public MutableLiveData<OpMsg> mOpMsgMLD=new MutableLiveData<>();
    /**
     * Gamer found by the last successful lookup; bindGamerInfo reads it, so a null here makes
     * binding fail at once.
     */
    public MutableLiveData<GamerModel> mGamerDataMLD = new MutableLiveData<>();
    /**
     * Results of the bind steps, carrying the error text on failure.
     */
    public MutableLiveData<OpMsg> mBindOpMsgMLD=new MutableLiveData<>();
    /**
     * Bind status as a bare code, always set together with mBindOpMsgMLD.
     */
    public MutableLiveData<Integer> mBindStateMLD;
    /**
     * Progress text from the illustrated-file download, shown while the sync runs.
     */
    public MutableLiveData<String> mDialogMsg=new MutableLiveData<>();

    /**
     * Posts STATE_LOGINING first, then one final OpMsg to both mOpMsgMLD and the optional callback
     * on the main thread; the request runs on the io scheduler and the subscription is registered
     * with addDisposable.
     */
    public void getGamerInfo(String key, final RequestCallBack<OpMsg> requestCallBack) {
        OpMsg msg = new OpMsg();
        msg.setCode(STATE_LOGINING);
        mOpMsgMLD.postValue(msg);
        addDisposable(ServiceApiManager.getInstance().createGameApi().getGamerInfo(key).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(gamerDataResponseBase -> {
                    Log.i("T", gamerDataResponseBase.toString());
                    OpMsg opMsg = new OpMsg();
                    // Only a body code of 200 is success; any other code gets the fixed not-found
                    // message and leaves mGamerDataMLD unchanged.
                    if (gamerDataResponseBase.getCode() == STATE_OK) {
                        opMsg.setCode(STATE_OK);
                        mGamerDataMLD.postValue(gamerDataResponseBase.getData());
                    } else {
                        opMsg.setCode(STATE_ERROR);
                        opMsg.setMessage("未搜到对应蛋仔派对账号，请重新输入。");
                    }
                    mOpMsgMLD.postValue(opMsg);
                    if(requestCallBack!=null)
                    requestCallBack.onResponse(opMsg);

                },throwable -> {
                    OpMsg opMsg = new OpMsg();
                    opMsg.setCode(STATE_ERROR);
                    // Falls back to the same not-found message when the error's message is null or
                    // empty.
                    opMsg.setMessage(TextUtils.isEmpty(throwable.getMessage()) ? "未搜到对应蛋仔派对账号，请重新输入。" : throwable.getMessage());
                    mOpMsgMLD.postValue(opMsg);
                    if(requestCallBack!=null)
                        requestCallBack.onResponse(opMsg);
                }));
    }

    /**
     * Both bind LiveData are set to STATE_LOGINING before any check, so a missing gamer shows a
     * loading value followed by an error.
     */
    public void bindGamerInfo() {
        OpMsg opMsg=new OpMsg();
        opMsg.setCode(STATE_LOGINING);
        mBindOpMsgMLD.postValue(opMsg);
        mBindStateMLD.postValue(STATE_LOGINING);
        // getValue returns only what has already been delivered, so a value posted by postValue
        // but not yet dispatched on the main thread is not seen here.
        GamerModel model = mGamerDataMLD.getValue();
        if (model == null) {
            OpMsg errorMsg=new OpMsg();
            errorMsg.setCode(STATE_ERROR);
            errorMsg.setMessage("未找到绑定游戏ID");
            mBindOpMsgMLD.postValue(errorMsg);
            mBindStateMLD.postValue(STATE_ERROR);
            return;
        }
        addDisposable(ServiceApiManager.getInstance().createGameApi().bindGamerInfo(model).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(gamerDataResponseBase -> {
                    Log.i("T", gamerDataResponseBase.toString());
                    if (gamerDataResponseBase.getCode() == STATE_OK) {
                        // On bind success, the gamer id and name are sent to the watch through a
                        // sync task; the rest of the chain starts only in that task's onEnd.
                        AbstractSyncTask abstractSyncTask=  new DeviceAddGamerIdSyncTask(model.getGamerId(),model.getGamerName(),
                                SyncTaskManager.getInstance());
                        abstractSyncTask.setOnTaskStateListener(new OnTaskStateListener() {
                            @Override
                            public void onStart(AbstractSyncTask task) {

                            }

                            @Override
                            public void onEnd(AbstractSyncTask task) {
                                Log.i(TAG,"DeviceAddGamerIdSyncTask end");
                                // Download progress messages are forwarded to mDialogMsg; onStart
                                // and onStop do nothing, so only the progress text reaches the UI.
                                AbstractSyncTask illustratedDataSyncTask= new ServerIllustratedDataSyncTask(SyncTaskManager.getInstance(), new OnIllustratedFileProgressListener() {
                                    @Override
                                    public void onStart(String msg) {
                                    }

                                    @Override
                                    public void onProgress(String msg,float percentage) {
                                        // LiveData.setValue must run on the main thread, so the
                                        // message is posted to the main looper whatever thread
                                        // calls onProgress.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                 mDialogMsg.setValue(msg);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onStop(int errorCode) {
                                    }
                                });
                                // The end of this task is the point where binding counts as
                                // complete.
                                illustratedDataSyncTask.setOnTaskStateListener(new OnTaskStateListener() {
                                    @Override
                                    public void onStart(AbstractSyncTask task) {

                                    }

                                    @Override
                                    public void onEnd(AbstractSyncTask task) {
                                        Log.i(TAG,"ServerIllustratedDataSyncTask end");
                                        // On completion, publishes STATE_OK, stores the gamer id,
                                        // name and avatar in the app-wide view model, then
                                        // requests the profile before the final OK message.
                                        mBindStateMLD.postValue(STATE_OK);
                                        WatchApplication.getAppViewModel().updateUserGamer(model.getGamerId(), model.getGamerName(), model.getAvatar());
                                        WatchApplication.getAppViewModel().requestProfile(true, null);
                                        OpMsg opMsg=new OpMsg();
                                        opMsg.setCode(STATE_OK);
                                        mBindOpMsgMLD.postValue(opMsg);
                                    }
                                });
                                // The pet-data and user-illustrated tasks are queued before the
                                // illustrated task; only the illustrated task has a listener, so
                                // completion is reported from that task alone.
                                SyncTaskManager.getInstance().addTask(new ServerSyncPetDataSyncTask(SyncTaskManager.getInstance()));
                                SyncTaskManager.getInstance().addTask(new ServerUserIllustratedDataSyncTask(SyncTaskManager.getInstance()));
                                SyncTaskManager.getInstance().addTask(illustratedDataSyncTask);


                            }
                        });
                        SyncTaskManager.getInstance().addTask(abstractSyncTask);
                    } else {
                        // A non-200 bind response uses the server's own message as the error text.
                        OpMsg errorMsg=new OpMsg();
                        errorMsg.setCode(STATE_ERROR);
                        errorMsg.setMessage(gamerDataResponseBase.getMsg());
                        mBindOpMsgMLD.postValue(errorMsg);
                        mBindStateMLD.postValue(STATE_ERROR);
                    }


                },throwable -> {
                    OpMsg errorMsg=new OpMsg();
                    errorMsg.setCode(STATE_ERROR);
                    errorMsg.setMessage(throwable.getMessage());
                    mBindOpMsgMLD.postValue(errorMsg);
                    mBindStateMLD.postValue(STATE_ERROR);
                }));

    }

    /**
     * Posts null to the looked-up gamer, the bind state and the lookup result; mBindOpMsgMLD and
     * mDialogMsg keep their last values.
     */
    public void reset(){
        mGamerDataMLD.postValue(null);
        mBindStateMLD.postValue(null);
        mOpMsgMLD.postValue(null);
    }

}
