/*
 * Holds app-wide user, theme, connection and request state for the UI and keeps it in step with
 * the local database, the server, the watch link and the in-app event bus. The signed-in user
 * flows from the DAO or a remote profile request into userLiveData, and an observer on that data
 * rebuilds deviceLiveData from the user's saved device address. EventBus events for unbind,
 * connection changes, battery, profile refresh, logout and friend updates edit the same LiveData
 * and settings. Game and watch listeners turn incoming packets into queued sync tasks. The
 * constructor registers for events, startListener must be called to attach the user observer and
 * device listeners, and onCleared detaches all of them.
 */
package com.quavovik.electronic.base;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.jl_rcsp.interfaces.rcsp.OnRcspEventListener;
import com.jieli.jl_rcsp.model.device.health.HealthData;
import com.jieli.jl_rcsp.model.device.health.HeartRate;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.SyncManager;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.data.dao.UserDao;
import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameEventListener;
import com.quavovik.electronic.api.packet.GameBaseData;
import com.quavovik.electronic.api.packet.PacketExp;
import com.quavovik.electronic.api.packet.PacketFriend;
import com.quavovik.electronic.api.packet.PacketIllustrated;
import com.quavovik.electronic.api.packet.PacketThemeId;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.DeviceReadIllustratedDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.GameFriendLocalDataSyncTask;
import com.quavovik.electronic.asyntask.ServerPushFriendDataSyncTask;
import com.quavovik.electronic.asyntask.ServerPushPetDataSyncTask;
import com.quavovik.electronic.asyntask.ServerPushPetExpSyncTask;
import com.quavovik.electronic.asyntask.ServerPushUserIllustratedDataSyncTask;
import com.quavovik.electronic.asyntask.ServerSyncFriendDataSyncTask;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.http.model.UserResponse;
import com.quavovik.electronic.http.utils.ToastUtils;
import com.quavovik.electronic.service.MqttClientManager;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.bean.DeviceRecord;
import com.quavovik.electronic.ui.model.event.DeviceAddressAsyncEvent;
import com.quavovik.electronic.ui.model.event.DeviceConnectedEvent;
import com.quavovik.electronic.ui.model.event.DeviceConnectingEvent;
import com.quavovik.electronic.ui.model.event.DeviceDisconnectedEvent;
import com.quavovik.electronic.ui.model.event.FriendUpdateEvent;
import com.quavovik.electronic.ui.model.event.LogoutEvent;
import com.quavovik.electronic.ui.model.event.PowerValueEvent;
import com.quavovik.electronic.ui.model.event.UnbindEvent;
import com.quavovik.electronic.ui.model.event.UserEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppViewModel extends AndroidViewModel {
    /**
     * Codes posted to httpStateLiveData: requestProfile posts REQUESTING, and the remote path ends
     * with REQUEST_FINISH or REQUEST_ERROR.
     */
    static final int HTTP_STATE_UPDATING = 0;

    static final int HTTP_STATE_UPDATED_FINISH = 1;

    static final int HTTP_STATE_UPDATED_ERROR = 2;

    static final int HTTP_STATE_REQUESTING = 3;

    static final int HTTP_STATE_REQUEST_FINISH = 4;
    static final int HTTP_STATE_REQUEST_ERROR = 5;


    private static String TAG = "AppViewModel";


    private Application mApplication;
    /**
     * Created lazily by addDisposable and disposed and nulled in onCleared; holds the subscription
     * of the in-flight profile request.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Current signed-in user. It is a MediatorLiveData so getUser can feed it from the DAO, while
     * requestRemoteUser, reset and onCleared also write it directly. getUid, getGamerId,
     * getMacAddress and getRegisterTime all read its latest value.
     */
    public MediatorLiveData<User> userLiveData = new MediatorLiveData<>();






    /**
     * Current theme id; null means no theme, and setThemeId never posts 0.
     */
    public MutableLiveData<Long> themeLiveData = new MutableLiveData<>();


    public MutableLiveData<Boolean> audioLiveData = new MutableLiveData<>();
    /**
     * Starts at -1 until the first request posts one of the HTTP_STATE codes.
     */
    public MutableLiveData<Integer> httpStateLiveData = new MutableLiveData<>(-1);

    /**
     * Bound device with its status, battery and charging flag; null when the user has no saved
     * device address. Records are mutated in place and reposted, so observers receive the same
     * object again.
     */
    public MutableLiveData<DeviceRecord> deviceLiveData = new MutableLiveData<>();


    public AppViewModel(Application application) {
        super(application);
        this.mApplication = application;

        // Seeds the default theme; because setThemeId uses postValue, themeLiveData.getValue() may
        // still be null until the main thread runs the post.
        setThemeId(126354353823939L);

        // Registered here rather than in startListener, so onEvent receives events as soon as the
        // model exists; it is unregistered in onCleared.
        EventBus.getDefault().register(this);


    }

    /**
     * Nothing in this class calls this method. Without an outside call, deviceLiveData is never
     * rebuilt from user changes and no game or health packets are handled.
     */
    public void startListener() {

        userLiveData.observeForever(mUserDataObserver);
        GameApiManager.getInstance().addGameEventListener(mGameEventListener);
        WatchManager.getInstance().registerOnRcspEventListener(mRcspEventListener);
    }




    //  退出登录------------------------
    public void logout() {
        // Unbinds the saved device while its address is still stored, because the next lines clear
        // the address.
        String deviceAddress = AppSettings.getInstance().getConnectedDeviceAddress();
        if (!TextUtils.isEmpty(deviceAddress)) {
            BluetoothHelper.getInstance().unbind(deviceAddress);
        }
        // Token, device address and auto reconnect are cleared before the event is posted, so the
        // LogoutEvent handler runs with no credentials left.
        AppSettings.getInstance().setAccessToken("");
        AppSettings.getInstance().setConnectedDeviceAddress("");
        AppSettings.getInstance().setAllowAutoReconnect(false);
        // getUid is read here, before the LogoutEvent handler calls reset and clears userLiveData.
        // This class's own onEvent handles the event by wiping tables, disconnecting MQTT and
        // opening the login screen.
        EventBus.getDefault().post(new LogoutEvent(getUid()));
    }

    //  区域:用户宠物数据------------------------
    public MutableLiveData<Long> getThemeId() {

        return themeLiveData;
    }

    /**
     * null clears the theme, 0 is ignored and leaves the current value, and any other id is
     * posted; for example setThemeId(0L) keeps the previous theme.
     */
    public void setThemeId(Long themeId) {
        if (themeId == null) {

            themeLiveData.postValue(null);
        } else {
            if (themeId != 0) {
                themeLiveData.postValue(themeId);
            }
        }
    }



    //  区域:用户数据------------------------

    public MutableLiveData<User> getUser() {
        // Each call adds the DAO's observed user row as a source. Every emitted entity is mapped
        // to a User and posted, and a null row posts null, which in turn clears deviceLiveData
        // through the user observer.
        LiveData<UserEntity> liveDataUser = TmApiManager.getInstance().getDbManager().getUserDao().findUserLiveData();
        userLiveData.addSource(liveDataUser, userEntity -> {
            if (userEntity != null) {
                User user = mapToUser(userEntity);
                userLiveData.postValue(user);
            } else {
                userLiveData.postValue(null);
            }
        });
        return userLiveData;
    }

    public MutableLiveData<DeviceRecord> getDeviceRecord() {
        return deviceLiveData;
    }

    /**
     * Copies a stored row into the User model, with some fields renamed: uuid becomes the user
     * name, the access token the password, stature the height, and the numeric pet level the text
     * level mark, so petLevel 3 becomes "3". A birthday that fails to parse with the server date
     * format is rethrown as an unchecked RuntimeException.
     */
    private User mapToUser(UserEntity userEntity) {
        SimpleDateFormat sdf = CalendarUtil.serverDateFormat();
        User user = new User();
        user.setUserId(userEntity.getUid());
        user.setUserName(userEntity.getUuid());
        user.setPassword(userEntity.getAccessToken());
        user.setGamerId(userEntity.getGamerId());
        user.setAvatar(userEntity.getAvatar());
        user.setLevelImage(userEntity.getLevelImage());
        user.setNickName(userEntity.getNickname());
        user.setPhonenumber(userEntity.getPhoneNumber());
        user.setEmail(userEntity.getEmail());
        if (userEntity.getBirthday() != null) {
            try {
                user.setBirthday(sdf.parse(userEntity.getBirthday()));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        }
        user.setMacAddress(userEntity.getMacAddress());
        user.setSex(userEntity.getSex());
        user.setMaxLevel(userEntity.getMaxLevel());
        user.setLevel(userEntity.getLevel());
        user.setTargetStep(userEntity.getTargetStep());
        user.setTargetWeight(userEntity.getTargetWeight());
        user.setHeight(userEntity.getStature());
        user.setWeight(userEntity.getWeight());
        user.setThemeId(userEntity.getThemeId());
        user.setPetId(userEntity.getPetId());
        if (userEntity.getPetLevel() != null) {
            user.setLevelMark(userEntity.getPetLevel() + "");
        }
        return user;
    }

    /**
     * Read-modify-write of the signed-in row, saved back through insert; if the DAO finds no row
     * for getUid, nothing is saved.
     */
    public void updateUserAddress(String deviceAddress) {
        Long userId = getUid();
        UserDao userDao = TmApiManager.getInstance().getDbManager().getUserDao();
        UserEntity userEntity = userDao.getUserById(userId);
        if (userEntity != null) {
            userEntity.setMacAddress(deviceAddress);
            userDao.insert(userEntity);
        }
    }

    /**
     * Same read-modify-write pattern, replacing the gamer id, nickname and avatar together.
     */
    public void updateUserGamer(String gamerId, String nickName, String avatar) {
        Long userId = getUid();
        UserDao userDao = TmApiManager.getInstance().getDbManager().getUserDao();
        UserEntity userEntity = userDao.getUserById(userId);
        if (userEntity != null) {
            userEntity.setGamerId(gamerId);
            userEntity.setNickname(nickName);
            userEntity.setAvatar(avatar);
            userDao.insert(userEntity);
        }
    }

    /**
     * Clears the gamer id, nickname and device address on the stored row but keeps the row itself;
     * the avatar is left as is.
     */
    public void unbindUser() {
        Long userId = getUid();
        UserDao userDao = TmApiManager.getInstance().getDbManager().getUserDao();
        UserEntity userEntity = userDao.getUserById(userId);
        if (userEntity != null) {
            userEntity.setGamerId("");
            userEntity.setNickname("");
            userEntity.setMacAddress("");
            userDao.insert(userEntity);
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
     * created on first use and after onCleared.
     */
    public void addDisposable(Disposable disposable) {
        if (null == compositeDisposable || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    /**
     * Posts REQUESTING, then either fetches from the server or rebuilds from the local row. Both
     * wrappers forward to callback only when it is non-null, so callers may pass null. The local
     * path posts no later HTTP state.
     */
    public void requestProfile(boolean requestNet, OpCallback<UserResponse> callback) {
        httpStateLiveData.postValue(HTTP_STATE_REQUESTING);


        if (requestNet) {
            requestRemoteUser(new OpCallback<UserResponse>() {
                @Override
                public void onResponse(UserResponse data) {
                    if (callback != null) callback.onResponse(data);
                }

                @Override
                public void onError(Throwable throwable) {
                    if (callback != null) callback.onError(throwable);
                }
            });

        } else {
            reloadLocalUser(new OpCallback<UserResponse>() {
                @Override
                public void onResponse(UserResponse data) {
                    if (callback != null) callback.onResponse(data);
                }

                @Override
                public void onError(Throwable throwable) {
                    if (callback != null) callback.onError(throwable);
                }
            });
        }
    }

    /**
     * Answers with code 200 and the mapped user when the row exists, or with code 110012 and no
     * user when it does not, and sets the manager's login user to match. With no loaded user
     * (getUid is 0) it reports an error instead and leaves the login user unchanged.
     */
    private void reloadLocalUser(OpCallback<UserResponse> callback) {
        TmDataDbManager databaseManager = TmApiManager.getInstance().getDbManager();
        Long userId = getUid();
        if (userId > 0) {
            UserEntity userEntity = databaseManager.getUserDao().getUserById(userId);
            UserResponse response = new UserResponse();
            if (userEntity != null) {
                User user = mapToUser(userEntity);
                response.setCode(200);
                response.setUser(user);

                TmApiManager.getInstance().setLoginUser(userEntity);
            } else {
                response.setCode(110012);
                TmApiManager.getInstance().setLoginUser(null);
            }
            if (callback != null) callback.onResponse(response);
        } else {
            if (callback != null) callback.onError(new Throwable("error"));
        }

    }


    private void requestRemoteUser(OpCallback<UserResponse> callback) {

        // The current-user call runs on the io scheduler and its result is handled on the main
        // thread, so the database writes below also run on the main thread. The subscription is
        // kept so that onCleared can dispose it.
        Disposable disposable = ServiceApiManager.getInstance().createUserApi()
                .currentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        // Only code 200 counts as success; any other code takes the failure branch
                        // below.
                        AppSettings.getInstance().setLogin(true);

                        User user = response.getUser();
                        if (null != user) {
                            // The server's address becomes the saved device address, and an empty
                            // one clears it, so a binding removed on the server is also cleared
                            // locally.
                            if (!TextUtils.isEmpty(user.getMacAddress())) {
                                AppSettings.getInstance().setConnectedDeviceAddress(user.getMacAddress());
                            } else {
                                AppSettings.getInstance().setConnectedDeviceAddress("");
                            }

                            // The stored row's password is taken from the saved access token, not
                            // from the response.
                            String password = AppSettings.getInstance().getAccessToken();

                            SimpleDateFormat sdf = CalendarUtil.serverDateFormat();
                            // Fills a missing register time from the creation date, using the same
                            // server format that getRegisterTime later parses.
                            if (TextUtils.isEmpty(user.getRegisterTime())) {
                                user.setRegisterTime(sdf.format(user.getCreatedOn()));
                            }


                            UserDao userDao = TmApiManager.getInstance().getDbManager().getUserDao();
                            userDao.deleteOtherAll(user.getUserId());

                            // An existing row is updated field by field and re-inserted, which
                            // keeps the fields the response does not carry. Otherwise a new row is
                            // built, with uuid and uid set as well.
                            UserEntity userEntity = userDao.getUserById(user.getUserId());
                            try {
                                if (userEntity != null) {
                                    userEntity.setNickname(user.getNickName());
                                    userEntity.setPassword(password);

                                    userEntity.setPhoneNumber(user.getPhonenumber());
                                    userEntity.setEmail(user.getEmail());

                                    if (null != user.getBirthday()) {
                                        userEntity.setBirthday(sdf.format(user.getBirthday()));
                                    }

                                    userEntity.setSex(user.getSex());
                                    userEntity.setMaxLevel(user.getMaxLevel());
                                    userEntity.setLevel(user.getLevel());
                                    userEntity.setLevelImage(user.getLevelImage());
                                    userEntity.setTargetStep(user.getTargetStep());
                                    userEntity.setTargetWeight(user.getTargetWeight());
                                    userEntity.setMacAddress(user.getMacAddress());

                                    // The (int) cast narrows the weight; a fractional value such
                                    // as 62.7 is stored as 62.
                                    userEntity.setWeight((int) user.getWeight());
                                    userEntity.setStature(user.getHeight());
                                    userEntity.setGamerId(user.getGamerId());
                                    userEntity.setAvatar(user.getAvatar());

                                    userEntity.setPetId(user.getPetId());
                                    // Only an all-digit level mark is parsed, so "12" stores 12,
                                    // while "12a", an empty mark or null leaves the pet level
                                    // unset.
                                    if (user.getLevelMark() != null && Pattern.compile("\\d+").matcher(user.getLevelMark()).matches()) {
                                        userEntity.setPetLevel(Integer.parseInt(user.getLevelMark()));
                                    }
                                    userEntity.setThemeId(user.getThemeId());
                                    userDao.insert(userEntity);
                                    TmApiManager.getInstance().setLoginUser(userEntity);
                                } else {

                                    userEntity = new UserEntity();
                                    UserEntity newUserEntity = userEntity;

                                    newUserEntity.setUuid(user.getUserName());
                                    newUserEntity.setPassword(password);
                                    newUserEntity.setUid(user.getUserId());

                                    newUserEntity.setNickname(user.getNickName());

                                    newUserEntity.setPhoneNumber(user.getPhonenumber());
                                    newUserEntity.setEmail(user.getEmail());

                                    if (null != user.getBirthday()) {
                                        newUserEntity.setBirthday(sdf.format(user.getBirthday()));
                                    }


                                    newUserEntity.setSex(user.getSex());
                                    newUserEntity.setMaxLevel(user.getMaxLevel());
                                    newUserEntity.setLevel(user.getLevel());
                                    newUserEntity.setLevelImage(user.getLevelImage());
                                    newUserEntity.setTargetStep(user.getTargetStep());
                                    newUserEntity.setTargetWeight(user.getTargetWeight());

                                    newUserEntity.setStature(user.getHeight());
                                    newUserEntity.setWeight((int) user.getWeight());


                                    newUserEntity.setGamerId(user.getGamerId());
                                    newUserEntity.setAvatar(user.getAvatar());


                                    newUserEntity.setMacAddress(user.getMacAddress());

                                    newUserEntity.setPetId(user.getPetId());
                                    if (user.getLevelMark() != null && Pattern.compile("\\d+").matcher(user.getLevelMark()).matches()) {
                                        newUserEntity.setPetLevel(Integer.parseInt(user.getLevelMark()));
                                    }
                                    newUserEntity.setThemeId(user.getThemeId());
                                    userDao.insert(newUserEntity);

                                    TmApiManager.getInstance().setLoginUser(newUserEntity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        Log.i("user", "user is null=" + (user == null));

                        // FINISH is posted and the callback fires even when the response carried
                        // no user.
                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
                        if (callback != null) callback.onResponse(response);
                    } else {

                        // A non-200 reply also clears userLiveData, which clears deviceLiveData
                        // through the user observer.
                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                        userLiveData.postValue(null);
                        if (callback != null) callback.onError(new Throwable("error"));
                    }

                }, throwable -> {

                    // Network or mapping errors leave userLiveData unchanged, unlike a non-200
                    // reply.
                    httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                    if (callback != null) callback.onError(throwable);
                });

        addDisposable(disposable);


    }


    /**
     * Current date with the hour, minute and millisecond fields set to zero, in the default time
     * zone; it is used only to look up today's health row.
     */
    private long getTodayTime() {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * POSTING mode runs this handler on whatever thread posted the event, which is why the
     * LiveData updates use postValue. The LogoutEvent branch calls reset, whose setValue needs the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(BaseEvent event) {

        if (event instanceof UnbindEvent) {


            // Unpairs the device at the event's address when it resolves, then clears the saved
            // binding, sets allowTel to true, stops auto reconnect and drops the connection
            // history before the user row is edited.
            String deviceAddress = ((UnbindEvent) event).getAddress();

            BluetoothDevice device = BluetoothUtil.getRemoteDevice(getApplication(), deviceAddress);
            if (device != null) {
                BluetoothHelper.getInstance().getBluetoothOp().tryToUnPair(device);
            }
            AppSettings.getInstance().setConnectedDeviceAddress("");
            AppSettings.getInstance().setAllowTel(true);
            AppSettings.getInstance().setAllowAutoReconnect(false);
            BluetoothHelper.getInstance().clearAllHistoryRecord();
            unbindUser();
            // Refetches the profile from the server with no callback; its result overwrites the
            // row just edited by unbindUser.
            requestProfile(true, null);

            // 删除今天的健康数据
            Long userId = getUid();
            if (userId > 0) {
                Log.i(TAG, "sssss");
                // Looks up today's health row of type 9 for this user by the day's start time and
                // deletes it if present; with no loaded user (uid 0) this step is skipped.
                long startTime = CustomTimeFormatUtil.getADayStartTime(getTodayTime());
                HealthEntity healthEntity = TmApiManager.getInstance().getDbManager().getHealthDao().getTodayData(userId, (byte) 9, startTime);
                if (healthEntity != null) {
                    TmApiManager.getInstance().getDbManager().getHealthDao().deleteHealthEntities(healthEntity);
                }
            }


        } else if (event instanceof DeviceDisconnectedEvent) {

            // With no saved address the record is cleared. Otherwise only a disconnect for the
            // saved address is applied, and one for any other device is ignored.
            String address = AppSettings.getInstance().getConnectedDeviceAddress();
            if (TextUtils.isEmpty(address)) {
                deviceLiveData.postValue(null);
            } else {

                DeviceRecord record = deviceLiveData.getValue();
                if (Objects.equals(address, ((DeviceDisconnectedEvent) event).getAddress())) {
                    if (record == null) {
                        record = new DeviceRecord();
                        record.setAddress(address);
                    }
                    // If the record was just created, it carries only the address and this status.
                    record.setStatus(BluetoothProfile.STATE_DISCONNECTED);
                    deviceLiveData.postValue(record);
                }
            }
        } else if (event instanceof DeviceConnectedEvent) {


            DeviceRecord deviceRecord = deviceLiveData.getValue();
            String address = AppSettings.getInstance().getConnectedDeviceAddress();
            // A connect for the saved address also writes that address into the user row. A
            // connect for another device only flips an existing record to connected and keeps its
            // old address; with no record it does nothing.
            if (Objects.equals(address, ((DeviceConnectedEvent) event).getAddress())) {
                if (deviceRecord == null) {
                    deviceRecord = new DeviceRecord();
                    deviceRecord.setAddress(address);
                }
                deviceRecord.setStatus(BluetoothProfile.STATE_CONNECTED);
                deviceLiveData.postValue(deviceRecord);
                updateUserAddress(address);
            } else {
                if (deviceRecord != null) {
                    deviceRecord.setStatus(BluetoothProfile.STATE_CONNECTED);
                    deviceLiveData.postValue(deviceRecord);
                }
            }
        } else if (event instanceof DeviceConnectingEvent) {

            String address = AppSettings.getInstance().getConnectedDeviceAddress();
            DeviceRecord deviceRecord = deviceLiveData.getValue();
            // Only the saved device's connecting state is shown; connecting events for other
            // addresses are ignored.
            if (Objects.equals(address, ((DeviceConnectingEvent) event).getAddress())) {
                if (deviceRecord == null) {
                    deviceRecord = new DeviceRecord();
                    deviceRecord.setAddress(address);
                }
                deviceRecord.setStatus(BluetoothProfile.STATE_CONNECTING);
                deviceLiveData.postValue(deviceRecord);
            }
        } else if (event instanceof DeviceAddressAsyncEvent) {
            // Waits one second on the main thread, then refetches the profile with no callback.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestProfile(true, null);
                }
            }, 1000);


        } else if (event instanceof UserEvent) {

            DeviceRecord deviceRecord = deviceLiveData.getValue();
            UserEntity user = ((UserEvent) event).getUser();
            // Mirrors mUserDataObserver but uses the event's entity. The status and device are
            // filled in only when the address resolves to a remote device; otherwise the record
            // keeps its previous status.
            if (TextUtils.isEmpty(user.getMacAddress())) {
                deviceLiveData.postValue(null);
            } else {
                if (deviceRecord == null) {
                    deviceRecord = new DeviceRecord();
                    deviceRecord.setAddress(user.getMacAddress());
                }
                BluetoothDevice device = BluetoothUtil.getRemoteDevice(getApplication(), user.getMacAddress());
                if (device != null) {
                    deviceRecord.setStatus(BluetoothHelper.getInstance().getConnectionStatus(device));
                    deviceRecord.setConnectedDevice(device);
                }
                deviceLiveData.postValue(deviceRecord);
            }

        } else if (event instanceof PowerValueEvent) {

            DeviceRecord deviceRecord = deviceLiveData.getValue();
            int power = ((PowerValueEvent) event).getPower();
            boolean charging = ((PowerValueEvent) event).isCharging();
            // Battery updates apply only to an existing record; with none they are dropped.
            if (deviceRecord != null) {
                deviceRecord.setBattery(power);
                deviceRecord.setCharging(charging);
                deviceLiveData.postValue(deviceRecord);
            }

        } else if (event instanceof LogoutEvent) {
            //清空数据表
            TmApiManager.getInstance().getDbManager().getUserDao().deleteAll();
            TmApiManager.getInstance().getDbManager().getFriendDao().deleteAll();
            TmApiManager.getInstance().getDbManager().getHealthDao().deleteAll();
            // Unsubscribes before disconnecting the MQTT client, then reset clears userLiveData,
            // which through the observer also clears deviceLiveData.
            MqttClientManager.getInstance().unsubscribe();
            MqttClientManager.getInstance().disconnect();
            reset();
            Activity activity = ActivityManager.getInstance().getTopActivity();
            // With no activity in front, the login screen is not opened, but the tables and state
            // above are already cleared.
            if (activity == null) return;
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (event instanceof FriendUpdateEvent) {
            // Queues a server sync of friend data on the shared SyncTaskManager.
            SyncTaskManager.getInstance().addTask(new ServerSyncFriendDataSyncTask(SyncTaskManager.getInstance()));
        }

    }

    /**
     * Disposes any pending request and nulls the holder so a later addDisposable starts a new one.
     * Then it clears the user and detaches everything the constructor and startListener attached.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        userLiveData.postValue(null);
        userLiveData.removeObserver(mUserDataObserver);
        EventBus.getDefault().unregister(this);
        GameApiManager.getInstance().removeGameEventListener(mGameEventListener);
        WatchManager.getInstance().unregisterOnRcspEventListener(mRcspEventListener);
    }


    /**
     * Returns 0 when no user is loaded; reloadLocalUser and the unbind branch only act on a value
     * above 0.
     */
    public Long getUid() {

        return userLiveData.getValue() == null ? 0L : userLiveData.getValue().getUserId();
    }



    /**
     * Like getUid, this and getMacAddress read the latest user and fall back to an empty string
     * when none is loaded.
     */
    public String getGamerId() {
        return userLiveData.getValue() == null ? "" : userLiveData.getValue().getGamerId();
    }

    public String getMacAddress() {
        return userLiveData.getValue() == null ? "" : userLiveData.getValue().getMacAddress();
    }

    /**
     * Unlike the postValue calls elsewhere, setValue updates at once and must run on the main
     * thread.
     */
    public void reset() {
        userLiveData.setValue(null);
    }


    /**
     * Falls back to the current time when no user is loaded, the register time is empty or parsing
     * fails. A register time that requestRemoteUser filled from the creation date parses back to
     * that date's milliseconds.
     */
    public long getRegisterTime() {

        long time = System.currentTimeMillis();
        try {
            if (userLiveData.getValue() != null && !TextUtils.isEmpty(userLiveData.getValue().getRegisterTime())) {
                Date date = CalendarUtil.serverDateFormat().parse(userLiveData.getValue().getRegisterTime());
                if (date != null) {
                    time = date.getTime();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Glide's disk cache must be cleared off the main thread, so the work runs on ThreadUtils and
     * the toast is posted back to the main looper.
     */
    public void cleanCache() {
        ThreadUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Glide.get(getApplication()).clearDiskCache();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("缓存清理成功");
                    }
                });
            }
        });

    }

    /**
     * Attached by startListener, it rebuilds deviceLiveData from each user value. A user with no
     * device address clears the record. Otherwise the current record is reused or created, its
     * status and device are refreshed when the address resolves, and the gamer id is copied in.
     */
    private final Observer<User> mUserDataObserver = user -> {
        // 用户数据含访问令牌，日志只记录用户 ID
        Log.i(TAG, "data=" + (user == null ? "null" : "userId=" + user.getUserId()));
        if (user != null) {
            if (TextUtils.isEmpty(user.getMacAddress())) {
                deviceLiveData.postValue(null);
                WatchManager.getInstance().isConnected();
            } else {
                DeviceRecord deviceRecord = deviceLiveData.getValue();
                if (deviceRecord == null) {
                    deviceRecord = new DeviceRecord();
                    deviceRecord.setAddress(user.getMacAddress());
                }
                BluetoothDevice device = BluetoothUtil.getRemoteDevice(getApplication(), user.getMacAddress());
                if (device != null) {
                    deviceRecord.setStatus(BluetoothHelper.getInstance().getConnectionStatus(device));
                    deviceRecord.setConnectedDevice(device);
                }
                deviceRecord.setGamerId(user.getGamerId());
                deviceLiveData.postValue(deviceRecord);
            }
        } else {
            deviceLiveData.postValue(null);
        }
    };

    /**
     * Heart-rate data (type 0) triggers a heart-rate sync 500 ms later on the main thread, with no
     * callback; other health types are ignored.
     */
    private final OnRcspEventListener mRcspEventListener = new OnRcspEventListener() {
        @Override
        public void onHealthDataChange(BluetoothDevice device, HealthData healthData) {
            if (healthData.type == 0) {
                HeartRate heartRate = (HeartRate) healthData;
                Log.i(TAG, "heart=" + heartRate);
                new Handler(Looper.getMainLooper()).postDelayed(() -> SyncManager.getInstance().requestHeartRateDataSync(null),500);
            }
        }


    };

    /**
     * Turns game packets from the device into sync tasks; the two custom-data callbacks do
     * nothing.
     */
    private final GameEventListener mGameEventListener = new GameEventListener() {
        @Override
        public void onReceiveCustomData(BluetoothDevice device, byte[] command) {

        }

        @Override
        public void onWriteCustomData(BluetoothDevice device, byte[] cmd) {

        }

        @Override
        public void onGameDataRead(BluetoothDevice device, GameBaseData gameBaseData) {
            List<PacketFriend> friendList = new ArrayList<>();
            Log.i(TAG, "packet=" + gameBaseData);
            //首先判断包的类型是否为好友相关的type=2
            if (gameBaseData.type == 2) {
                //然后获取mask字段中有关信息
                int friendMask = CHexConver.getBitByPosition(gameBaseData.mask, 2);
                // For type 2 packets whose mask bit at position 2 reads 1, the packet is cast to
                // PacketFriend and collected.
                if (friendMask == 1) {

                    friendList.add((PacketFriend) gameBaseData);

                }
            }

            // The packet class alone selects the branch below; the type check above does not
            // affect it.
            if (gameBaseData instanceof PacketFriend) {


                //好友数据
                PacketFriend packetFriend = (PacketFriend) gameBaseData;
                // Every friend packet updates local data, and only additions are also pushed to
                // the server.
                SyncTaskManager.getInstance().addTask(new GameFriendLocalDataSyncTask(packetFriend, SyncTaskManager.getInstance()));

                //同步至服务器
                if (packetFriend.isAdd()) {
                    SyncTaskManager.getInstance().addTask(new ServerPushFriendDataSyncTask(SyncTaskManager.getInstance()));
                }

            } else if (gameBaseData instanceof PacketThemeId) {

                // 主题变换
                String themeId = ((PacketThemeId) gameBaseData).getThemeId();
                Long oldTheme = getThemeId().getValue();
                String oldIdString = "";
                if (oldTheme != null) {
                    oldIdString = Long.toString(oldTheme);
                }

                // Any theme id other than the string "0" queues a pet data push; themeLiveData
                // itself is not changed here.
                if (!themeId.equals("0")) {
                    SyncTaskManager.getInstance().addTask(new ServerPushPetDataSyncTask(SyncTaskManager.getInstance()));
                }


            } else if (gameBaseData instanceof PacketIllustrated) {
                // 图鉴
                JL_Log.i(TAG, "rev PacketIllustrated");
                //接收到游戏端的图鉴数据广播后，需要手表端上传图鉴数据给手机端
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    // After one second, the device read of illustrated data is added first and the
                    // server push second.
                    @Override
                    public void run() {
                        // 设备同步上传图鉴数据
                        SyncTaskManager.getInstance().addTask(new DeviceReadIllustratedDataSyncTask(SyncTaskManager.getInstance(), null));
                        // 推送图鉴数据
                        SyncTaskManager.getInstance().addTask(new ServerPushUserIllustratedDataSyncTask(SyncTaskManager.getInstance()));
                    }
                }, 1000);
            } else if (gameBaseData instanceof PacketExp) {

                // The experience value is passed straight to a server push task.
                int exp = ((PacketExp) gameBaseData).getExp();
                SyncTaskManager.getInstance().addTask(new ServerPushPetExpSyncTask(exp, SyncTaskManager.getInstance()));
            }

        }

    };

}
