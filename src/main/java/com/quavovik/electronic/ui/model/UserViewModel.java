/*
 * Backs the account screens. It reads login and binding status from the application-wide view
 * model, sends profile, avatar, user-data, password and account-deletion requests, and reports
 * their progress to the UI. Each request runs on RxJava's io scheduler, handles its result on the
 * main thread and is registered with addDisposable. Progress goes to httpStateLiveData as one of
 * the HTTP_STATE constants. The password and deletion flows also send a CommonResponse through
 * resetMsgMtLiveData, with its code replaced by those constants. Successful avatar and user edits
 * also rewrite the cached UserEntity in the local database, while logout clears stored credentials
 * and posts a LogoutEvent.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.data.dao.UserDao;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.http.model.UserResponse;
import com.quavovik.electronic.ui.model.event.LogoutEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserViewModel extends BaseViewModel {
    private static String TAG = UserViewModel.class.getSimpleName();

    /**
     * The first three constants describe the update flows (avatar and user data); the last three
     * describe requests. updatePwd, resetPwd and deleteAccount start with HTTP_STATE_UPDATING but
     * finish with HTTP_STATE_REQUEST_FINISH or HTTP_STATE_REQUEST_ERROR, so observers must accept
     * both groups.
     */
    public static final int HTTP_STATE_UPDATING = 0;
    public static final int HTTP_STATE_UPDATED_FINISH = 1;
    public static final int HTTP_STATE_UPDATED_ERROR = 2;
    public static final int HTTP_STATE_REQUESTING = 3;
    public static final int HTTP_STATE_REQUEST_FINISH = 4;
    public static final int HTTP_STATE_REQUEST_ERROR = 5;
    private final AppSettings appSettings = AppSettings.getInstance();

    /**
     * Starts at -1, which matches no constant, so an observer can tell that no request has run
     * yet. Every write uses postValue, which may be called from any thread; if two values are
     * posted before the main thread runs, only the later one is delivered.
     */
    public MutableLiveData<Integer> httpStateLiveData = new MutableLiveData<>(-1);
    /**
     * Starts with an empty CommonResponse. The posted code is always one of the HTTP_STATE
     * constants, never the server's own code. The message is the server's when a response arrives,
     * or the throwable's on a failure.
     */
    public MutableLiveData<CommonResponse> resetMsgMtLiveData = new MutableLiveData<>(new CommonResponse());

    private final WatchManager mWatchManager = WatchManager.getInstance();
    private final GameApiManager mGameApiManager = GameApiManager.getInstance();

    /**
     * Any uid of 0 or below counts as logged out.
     */
    public boolean isLogin() {
        return WatchApplication.getAppViewModel().getUid() > 0L;
    }

    /**
     * Bound means the app view model holds a non-empty MAC address; null and empty both count as
     * unbound.
     */
    public boolean isBind() {
        return !TextUtils.isEmpty(WatchApplication.getAppViewModel().getMacAddress());
    }

    public Long getUserId() {
        return WatchApplication.getAppViewModel().getUid();
    }

    /**
     * Returns the app view model's LiveData itself, so a value set through it changes what that
     * LiveData holds. copyUserInfo gives an editable copy instead.
     */
    public MutableLiveData<User> getUserLiveData() {
        return WatchApplication.getAppViewModel().getUser();
    }

    /**
     * 请求用户头像 昵称 等信息
     */
    public void requestProfile() {
        httpStateLiveData.postValue(HTTP_STATE_REQUESTING);
        WatchApplication.getAppViewModel().requestProfile(true, new OpCallback<UserResponse>() {
            @Override
            public void onResponse(UserResponse val) {
                // Only the response code decides the outcome; a non-200 answer is reported as a
                // request error, just like a thrown error.
                if (val.getCode() != 200) {
                    httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                } else {
                    httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
                    Log.i(TAG, "userId--->" + WatchApplication.getAppViewModel().getUid());
                }
            }

            @Override
            public void onError(Throwable e) {
                httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
            }
        });
    }

    /**
     * 头像更改
     */
    public void updateAvatar(String filePath) {
        httpStateLiveData.postValue(HTTP_STATE_UPDATING);
        // filePath is used as given. The part is sent with field name avatarfile, the file's own
        // name and an application/octet-stream body.
        File file = new File(filePath);
        //创建 RequestBody
        RequestBody body = RequestBody.Companion.create(file, MediaType.parse("application/octet-stream"));

        //通过 createFormData 将 RequestBody 转换成 MultipartBody.Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatarfile", file.getName(), body);

        addDisposable(
                ServiceApiManager.getInstance().createUserApi().updateAvatar(part)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                                    if (res.getCode() != 200) {
                                        httpStateLiveData.postValue(HTTP_STATE_UPDATED_ERROR);
                                    } else {
                                        // On success, the cached row for the current uid takes the
                                        // image URL the server returned. If no row exists, only
                                        // the finished state is posted.
                                        UserDao userDao = TmApiManager.getInstance().getDbManager().getUserDao();
                                        UserEntity userEntity = userDao.getUserById(getUserId());
                                        if (userEntity != null) {
                                            userEntity.setAvatar(res.getImgUrl());
                                            userDao.insert(userEntity);
                                        }
                                        httpStateLiveData.postValue(HTTP_STATE_UPDATED_FINISH);
                                    }
                                },
                                throwable -> {
                                    httpStateLiveData.postValue(HTTP_STATE_UPDATED_ERROR);
                                })
        );
    }

    /**
     * 更改用户信息
     *
     * @param user
     */
    public void updateUser(User user) {
        httpStateLiveData.postValue(HTTP_STATE_UPDATING);
        addDisposable(
                ServiceApiManager.getInstance().createUserApi().updateUser(user)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commonResponse -> {
                                    // Local data changes only after a 200 code, so a rejected
                                    // update leaves the cached entity as it was.
                                    if (commonResponse.getCode() != 200) {
                                        httpStateLiveData.postValue(HTTP_STATE_UPDATED_ERROR);
                                    } else {
                                        UserDao userDao = TmApiManager.getInstance().getDbManager().getUserDao();
                                        UserEntity userEntity = userDao.getUserById(getUserId());
                                        if (userEntity != null) {
                                            // Birthday is written with the server date format only
                                            // when set, so a null birthday keeps the stored one.
                                            // Height goes to stature, and the weight cast drops
                                            // any fraction, e.g. 65.8 becomes 65.
                                            final SimpleDateFormat sdf = CalendarUtil.serverDateFormat();
                                            if (user.getBirthday() != null) {
                                                userEntity.setBirthday(sdf.format(user.getBirthday()));
                                            }
                                            userEntity.setStature(user.getHeight());
                                            userEntity.setWeight((int) user.getWeight());
                                            userEntity.setSex(user.getSex());
                                            userDao.insert(userEntity);
                                        }
                                        httpStateLiveData.postValue(HTTP_STATE_UPDATED_FINISH);
                                    }
                                },
                                throwable -> {
                                    httpStateLiveData.postValue(HTTP_STATE_UPDATED_ERROR);
                                })
        );
    }

    /**
     * 密码更改
     *
     * @param oldPwd
     * @param newPwd
     */
    public void updatePwd(String oldPwd, String newPwd) {
        CommonResponse commonResponseMin = new CommonResponse();
        // Code HTTP_STATE_REQUESTING (3) tells resetMsgMtLiveData observers that a submission is
        // in progress. Because postValue delivers only the latest pending value, a very quick
        // reply can replace it before it is seen.
        commonResponseMin.setCode(HTTP_STATE_REQUESTING);
        //发送一个事件通知，HTTP请求正在提交
        resetMsgMtLiveData.postValue(commonResponseMin);
        httpStateLiveData.postValue(HTTP_STATE_UPDATING);
        addDisposable(
                ServiceApiManager.getInstance().createUserApi().updatePwd(oldPwd, newPwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commonResponse -> {
                                    if (commonResponse.getCode() != 200) {
                                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                                        // The server response object is reused: its code is
                                        // swapped for the state constant while its message is
                                        // kept.
                                        commonResponse.setCode(HTTP_STATE_REQUEST_ERROR);
                                        resetMsgMtLiveData.postValue(commonResponse);
                                    } else {
                                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
                                        commonResponse.setCode(HTTP_STATE_REQUEST_FINISH);
                                        resetMsgMtLiveData.postValue(commonResponse);
                                    }
                                },
                                throwable -> {
                                    // No server response exists on a thrown error, so a fresh one
                                    // carries the error code and the throwable's message.
                                    CommonResponse commonResponseErr = new CommonResponse();
                                    commonResponseErr.setCode(HTTP_STATE_REQUEST_ERROR);
                                    commonResponseErr.setMsg(throwable.getMessage());
                                    resetMsgMtLiveData.postValue(commonResponseErr);
                                    httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                                })
        );
    }

    /**
     * 密码重置
     *
     * @param user
     */
    public void resetPwd(User user) {
        // Same signalling as updatePwd: a requesting marker first, then a finish or error
        // CommonResponse together with the matching httpStateLiveData value.
        CommonResponse commonResponseMin = new CommonResponse();
        commonResponseMin.setCode(HTTP_STATE_REQUESTING);
        resetMsgMtLiveData.postValue(commonResponseMin);
        httpStateLiveData.postValue(HTTP_STATE_UPDATING);
        addDisposable(
                ServiceApiManager.getInstance().createUserApi().resetPwd(user)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commonResponse -> {
                                    if (commonResponse.getCode() != 200) {
                                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                                        commonResponse.setCode(HTTP_STATE_REQUEST_ERROR);
                                        resetMsgMtLiveData.postValue(commonResponse);
                                    } else {
                                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
                                        commonResponse.setCode(HTTP_STATE_REQUEST_FINISH);
                                        resetMsgMtLiveData.postValue(commonResponse);
                                    }
                                },
                                throwable -> {
                                    CommonResponse commonResponseErr = new CommonResponse();
                                    commonResponseErr.setCode(HTTP_STATE_REQUEST_ERROR);
                                    commonResponseErr.setMsg(throwable.getMessage());
                                    resetMsgMtLiveData.postValue(commonResponseErr);
                                    httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                                })
        );
    }

    public User copyUserInfo() {
        // Round-trips the current User through Gson JSON to get an independent copy that can be
        // edited without changing the shared LiveData value. A null user serializes to "null" and
        // comes back as null.
        final User user = this.getUserLiveData().getValue();
        String json = new Gson().toJson(user);
        return new Gson().fromJson(json, User.class);
    }

    public void deleteAccount(RequestCallBack<Boolean> callBack) {
        // callBack may be null. When given, it receives false for a non-200 code or a thrown
        // error, and true only after the local logout has run.
        CommonResponse commonResponseMin = new CommonResponse();
        commonResponseMin.setCode(HTTP_STATE_REQUESTING);
        resetMsgMtLiveData.postValue(commonResponseMin);
        httpStateLiveData.postValue(HTTP_STATE_UPDATING);
        addDisposable(
                ServiceApiManager.getInstance().createUserApi().unregisterUser()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(commonResponse -> {
                                    if (commonResponse.getCode() != 200) {
                                        httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                                        commonResponse.setCode(HTTP_STATE_REQUEST_ERROR);
                                        resetMsgMtLiveData.postValue(commonResponse);
                                        if (callBack != null) {
                                            callBack.onResponse(false);
                                        }
                                    } else {
                                        // A disconnected watch needs no cleanup, so logout happens
                                        // at once; otherwise logout waits for the device write
                                        // below.
                                        if (!mWatchManager.isConnected()) {
                                            // This is the application view model's logout, not the
                                            // logout method of this class.
                                            WatchApplication.getAppViewModel().logout();
                                            httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
                                            commonResponse.setCode(HTTP_STATE_REQUEST_FINISH);
                                            resetMsgMtLiveData.postValue(commonResponse);
                                            if (callBack != null) {
                                                callBack.onResponse(true);
                                            }
                                        } else {
                                            //设备连接时,需要将设备上的userId清空.
                                            mGameApiManager.writeUserId(0L, isSuccess -> {
                                                // This runs whatever isSuccess holds, so the account
                                                // is logged out locally even when the watch could
                                                // not store the cleared id.
                                                WatchApplication.getAppViewModel().logout();
                                                httpStateLiveData.postValue(HTTP_STATE_REQUEST_FINISH);
                                                commonResponse.setCode(HTTP_STATE_REQUEST_FINISH);
                                                resetMsgMtLiveData.postValue(commonResponse);
                                                if (callBack != null) {
                                                    callBack.onResponse(true);
                                                }
                                            });
                                        }
                                    }
                                },
                                throwable -> {
                                    CommonResponse commonResponseErr = new CommonResponse();
                                    commonResponseErr.setCode(HTTP_STATE_REQUEST_ERROR);
                                    commonResponseErr.setMsg(throwable.getMessage());
                                    resetMsgMtLiveData.postValue(commonResponseErr);
                                    httpStateLiveData.postValue(HTTP_STATE_REQUEST_ERROR);
                                    if (callBack != null) {
                                        callBack.onResponse(false);
                                    }
                                })
        );
    }

    /**
     * 退登
     */
    public void logout() {
        // The device is read only for the log line.
        BluetoothDevice device = mWatchManager.getConnectedDevice();
        Log.i(TAG, "device=" + device + ",connect=" + mWatchManager.isConnected());

        // Unbinding runs only when a saved address exists; an empty or null address skips it.
        String connectedMac = appSettings.getConnectedDeviceAddress();
        if (!TextUtils.isEmpty(connectedMac)) {
            mWatchManager.getTmaBluetoothManager().unbind(connectedMac);
        }

        // Clears the token and saved address and turns off automatic reconnection. The unbind
        // above must run first, because it reads the address cleared here.
        appSettings.setAccessToken("");
        appSettings.setConnectedDeviceAddress("");
        appSettings.setAllowAutoReconnect(false);

        // The EventBus event carries the id that getUserId returns at this point, after the
        // settings above are cleared.
        EventBus.getDefault().post(new LogoutEvent(getUserId()));
    }

    /**
     * Ignores modelClass and always builds a new UserViewModel, cast unchecked to the requested
     * type.
     */
    public static class UserViewModelFactory implements ViewModelProvider.Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new UserViewModel();
        }
    }
}
