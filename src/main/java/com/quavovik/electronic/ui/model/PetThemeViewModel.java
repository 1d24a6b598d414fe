/*
 * Keeps the player's theme list and the watch connection state in LiveData, and sends a chosen
 * theme first to the game server and then to the watch. Bluetooth connection events and watch
 * callbacks both feed mConnectionDataMLD, and status 2 is published only from the watch callbacks.
 * Theme sync progress is held in one ThemeState object, which is changed and posted again through
 * mMLThemeState. A PetUpdateEvent schedules a silent theme reload two seconds later. onCleared
 * unregisters from EventBus, drops any pending reload and detaches the watch and Bluetooth
 * listeners.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.bluetooth.BluetoothEventListener;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.base.BaseEvent;
import com.quavovik.electronic.http.bean.Pet;
import com.quavovik.electronic.http.bean.Theme;
import com.quavovik.electronic.ui.bean.DeviceConnectionData;
import com.quavovik.electronic.ui.bean.RequestState;
import com.quavovik.electronic.ui.bean.ThemeState;
import com.quavovik.electronic.ui.model.event.PetUpdateEvent;
import com.quavovik.electronic.ui.pet.adapter.ThemeItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetThemeViewModel extends BluetoothViewModel{

    public MutableLiveData<RequestState> mRequestStateMtLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Theme>> mThemeDataMLD = new MutableLiveData<>();
    /**
     * Always carries the same mThemeState instance, whose state moves from 0 at construction to 4
     * or 8 after sendTheme.
     */
    public MutableLiveData<ThemeState> mMLThemeState = new MutableLiveData<>();
    public final MutableLiveData<DeviceConnectionData> mConnectionDataMLD = new MutableLiveData<>();
    /**
     * The callback consumes plain messages, but Runnables given to postDelayed still run, because
     * Handler runs a message's Runnable before it consults the callback; built without a Looper,
     * it uses the Looper of the thread that constructs the ViewModel.
     */
    private final Handler mHandler = new Handler(message -> true);
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onRcspInit(BluetoothDevice device, boolean isFirstInit) {
            Log.i(TAG, "-onRcspInit- isInit = " + isFirstInit);
        }

        @Override
        public void onWatchSystemInit(int state) {
            BluetoothDevice device = mWatchManager.getConnectedDevice();
            if (state != 0) { //手表固件初始化失败，断开连接
                bluetoothManager.disconnectDevice(device);
            } else {//手表固件初始化成功
                // Status 2 is published here and not from onConnection, so observers see it only
                // after the watch firmware reports a successful init.
                mConnectionDataMLD.setValue(new DeviceConnectionData(device, 2));
            }
        }

        @Override
        public void onWatchSystemException(BluetoothDevice device, int code) {

        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            // A device that needs a mandatory upgrade is reported with the same status 2 as a
            // successful init.
            mConnectionDataMLD.setValue(new DeviceConnectionData(device, 2));
        }
    };

    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            // Status 2 from the Bluetooth layer is held back; onWatchSystemInit or
            // onMandatoryUpgrade publishes it instead, once the watch side has reported.
            if (status != 2) {
                mConnectionDataMLD.setValue(new DeviceConnectionData(device, status));
            }
        }
    };

    private final GameApiManager mGameApiManager = GameApiManager.getInstance();

    /**
     * Initialised along with the other field initialisers before the constructor body runs, so the
     * constructor can register mOnWatchCallback on it.
     */
    protected final WatchManager mWatchManager = WatchManager.getInstance();

    public static final int STATE_OK = 200;
    public static final int STATE_LOGINING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_FINISH = 3;

    private final ThemeState mThemeState;
    public PetThemeViewModel() {
        mWatchManager.registerOnWatchCallback(mOnWatchCallback);
        bluetoothManager.addBluetoothEventListener(mEventListener);
        // State 0 is posted at once, so observers have a value before any theme is sent.
        mThemeState =  new ThemeState();
        mThemeState.setState(0);
        mMLThemeState.postValue(mThemeState);
        Log.i("UP","init");
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(BaseEvent event){
        if (event instanceof PetUpdateEvent){
            // Delays the reload by 2000 ms on mHandler, and onCleared removes it if the ViewModel
            // is cleared first; each event posts its own delayed reload, so two events cause two
            // reloads.
            mHandler.postDelayed(this::readThemeListBg,2000);
        }
    }


    /**
     * Silent reload of page 1 with a page size of 10: no RequestState is posted and errors are
     * dropped.
     */
    private void readThemeListBg(){
        addDisposable(ServiceApiManager.getInstance().createGameApi().getMineThemeList(10, 1)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == STATE_OK) {
                        mThemeDataMLD.postValue(data.getRows());
                    }
                },e->{}));
    }
    public void readThemeList(){
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);

        addDisposable(ServiceApiManager.getInstance().createGameApi().getMineThemeList(10, 1)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            // The state is set only on the non-200 branch, so on success the
                            // posted RequestState keeps whatever state a new RequestState starts
                            // with.
                            RequestState requestState1 = new RequestState();
                            Log.i(TAG, "state" + data.getMsg());
                            if (data.getCode() == STATE_OK) {
                                mThemeDataMLD.postValue(data.getRows());
                            } else {
                                requestState1.setState(STATE_FINISH);
                            }
                            mRequestStateMtLiveData.postValue(requestState1);
                        },
                        e->{
                            RequestState error = new RequestState();
                            error.setState(STATE_ERROR);
                            error.setMsg(e.getMessage());
                            mRequestStateMtLiveData.postValue(error);
                        }));
    }

    public void sendTheme(ThemeItem item){
        // Both early returns post nothing, so a null item or an empty gamer id leaves
        // mMLThemeState unchanged.
        if (item == null){
            return;
        }
        if (TextUtils.isEmpty(WatchApplication.getAppViewModel().getGamerId())){
            return;
        }
        Pet pet = new Pet();
        // Read once and captured by both callbacks, so the server, the watch and the app view
        // model all receive the same id.
        Long themeId = item.getTheme().getThemeId();
        pet.setThemeId(themeId);
        addDisposable(ServiceApiManager.getInstance().createGameApi().syncPetTheme(pet)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == STATE_OK) {
                        // The watch is written only after the server accepts the change, and the
                        // app-level theme id and state 4 are set only when onResponse is called.
                        mGameApiManager.writeThemeId(themeId, new RequestCallBack<Boolean>() {
                            @Override
                            public void onResponse(Boolean result){
                               WatchApplication.getAppViewModel().setThemeId(themeId);
                                mThemeState.setState(4);
                                mMLThemeState.postValue(mThemeState);
                            }
                        });
                    }else {
                        // A server reply with any code other than 200, like a thrown error below,
                        // ends in state 8 without the theme reaching the watch.
                        mThemeState.setState(8);
                        mMLThemeState.postValue(mThemeState);
                    }
                },e->{
                    mThemeState.setState(8);
                    mMLThemeState.postValue(mThemeState);
                }));
    }
    private void release() {
        mWatchManager.unregisterOnWatchCallback(mOnWatchCallback);
        bluetoothManager.removeBluetoothEventListener(mEventListener);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
        // Passing null removes every pending Runnable and message, including a delayed
        // readThemeListBg, so no reload starts after clearing.
        mHandler.removeCallbacksAndMessages(null);
        release();
    }

    public static class Factory implements ViewModelProvider.Factory {

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a PetThemeViewModel; the unchecked cast fails
            // at the caller if a different type was requested.
            return (T) new PetThemeViewModel();
        }
    }
}
