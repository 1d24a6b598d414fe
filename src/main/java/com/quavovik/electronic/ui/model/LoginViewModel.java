/*
 * Runs an account login for a screen and reports each phase through loginMsgMutableLiveData.
 * loginByAccount first posts a "connecting" response, then sends a LoginRequest through the user
 * API on an IO thread and posts either the server's response or a STATE_ERROR response built from
 * the exception, on the main thread. On a 200 code it also stores the access token, enables auto
 * reconnect and asks the application view model for the profile. The ban-permission methods pass
 * phone numbers straight to the AppSettings singleton.
 */
package com.quavovik.electronic.ui.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.model.LoginRequest;
import com.quavovik.electronic.http.model.LoginResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginViewModel extends BaseViewModel {

    /**
     * Codes set on LoginResponse; STATE_OK equals the server success code the subscriber compares
     * against, so observers tell connecting, success and failure apart by code alone.
     */
    public final static int STATE_LOGINING = 0;
    public final static int STATE_OK = 200;
    public final static int STATE_ERROR = 2;

    static final int HTTP_STATE_UPDATING = 0;
    static final int HTTP_STATE_UPDATED_FINISH = 1;
    static final int HTTP_STATE_UPDATED_ERROR = 2;

    static final int HTTP_STATE_REQUESTING = 3;
    static final int HTTP_STATE_REQUEST_FINISH = 4;
    static final int HTTP_STATE_REQUEST_ERROR = 5;

    private final AppSettings appSettings;
    /**
     * Seeded with an empty LoginResponse, so getValue is non-null before the first login.
     */
    public MutableLiveData<LoginResponse> loginMsgMutableLiveData;


    public LoginViewModel() {
        this.appSettings = AppSettings.getInstance();
        this.loginMsgMutableLiveData = new MutableLiveData<>(new LoginResponse());
    }

    public boolean isBanRequestPermission(String phoneNum) {
        return appSettings.isBanRequestPermission(phoneNum);
    }

    public void setBanRequestPermission(String phoneNum) {
        appSettings.setBanRequestPermission(phoneNum);
    }

    /**
     * The SMS code travels in the request's code field, next to user name and password.
     */
    public void loginByAccount(String username, String password, String smsCode) {
        LoginResponse loginResponse = new LoginResponse();
        loginResponse.setCode(STATE_LOGINING);
        loginResponse.setMsg(WatchApplication.getAppViewModel().getApplication().getString(R.string.status_connecting));
        loginMsgMutableLiveData.postValue(loginResponse);

        LoginRequest request = new LoginRequest();
        request.setCode(smsCode);
        request.setPassword(password);
        request.setUserName(username);

        Disposable disposable = ServiceApiManager.getInstance()
                .createUserApi()
                .login(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginResponse1 -> {
                    Log.i("ServiceApiManager","登录成功code"+Integer.toString(loginResponse1.getCode()));
                    // Only a 200 code stores the token and triggers the profile request; any other
                    // code is posted unchanged, carrying the server's own message.
                    if (loginResponse1.getCode() == STATE_OK) {
                        appSettings.setAccessToken(loginResponse1.getData().getAccessToken());
                        loginResponse1.setCode(STATE_OK);
                        appSettings.setAllowAutoReconnect(true);
                        WatchApplication.getAppViewModel().requestProfile(true, null);
                    }
                    loginMsgMutableLiveData.postValue(loginResponse1);
                }, throwable -> {
                    LoginResponse response = new LoginResponse();
                    response.setCode(STATE_ERROR);
                    response.setMsg(throwable.getMessage());
                    loginMsgMutableLiveData.postValue(response);
                });
        // Handed to the base class's disposable tracking rather than kept here.
        addDisposable(disposable);
    }

    private boolean isLogin() {
        LoginResponse response = loginMsgMutableLiveData.getValue();
        // True only when the current value has data with a non-null access token; the initial
        // empty response has no token set.
        return response != null && response.getData() != null && response.getData().getAccessToken() != null;
    }

    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a LoginViewModel, so the unchecked cast holds
            // only when this class is requested.
            return (T) new LoginViewModel();
        }
    }
}
