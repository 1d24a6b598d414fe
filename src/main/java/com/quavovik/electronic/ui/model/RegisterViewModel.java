/*
 * Drives the registration screen: it checks whether a user name or email is acceptable through
 * server calls that answer a Boolean callback, and submits the registration form, publishing
 * progress and the server reply through one LiveData of CommonResponse. checkUserName and
 * checkEmail report true only on a 200 response and false for any other code or a thrown error.
 * register posts a local LOGINING code first and then replaces it with the server response or a
 * local error.
 */
package com.quavovik.electronic.ui.model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.bean.RegisterBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RegisterViewModel extends BaseViewModel {
    public static final int STATE_LOGINING = 1;
    public static final int STATE_OK = 200;
    public static final int STATE_ERROR = 2;
    /**
     * Starts with an empty CommonResponse so observers have a value before any request; its code
     * field mixes local constants (1, 2) with codes returned by the server.
     */
    public MutableLiveData<CommonResponse> registerMsgMtLiveData = new MutableLiveData<>(new CommonResponse());
    private final AppSettings appSettings = AppSettings.getInstance();

    /**
     * The callback gets false both for a rejected name and for a network failure, so callers
     * cannot tell the two apart.
     */
    public void checkUserName(String userName, RequestCallBack<Boolean> callBack) {
        addDisposable(ServiceApiManager.getInstance().createUserApi().checkUserName(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    if (base.getCode() == 200) {
                        if (callBack != null) {
                            callBack.onResponse(true);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResponse(false);
                        }
                    }
                }, e -> {
                    if (callBack != null) {
                        callBack.onResponse(false);
                    }
                }));
    }

    public void checkEmail(String userEmail, RequestCallBack<Boolean> callBack) {
        addDisposable(ServiceApiManager.getInstance().createUserApi().checkEmail(userEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    if (base.getCode() == 200) {
                        if (callBack != null) {
                            callBack.onResponse(true);
                        }
                    } else {
                        if (callBack != null) {
                            callBack.onResponse(false);
                        }
                    }
                }, e -> {
                    if (callBack != null) {
                        callBack.onResponse(false);
                    }
                }));
    }


    /**
     * Observers first see code 1 (LOGINING), then the server response object itself; a 200 stays
     * 200 because STATE_OK has the same value, while any other server code is passed through
     * unchanged.
     */
    public void register(String userName, String password, String email, String code) {
        CommonResponse response = new CommonResponse();
        response.setCode(STATE_LOGINING);
        registerMsgMtLiveData.postValue(response);

        RegisterBody body = new RegisterBody();
        body.setCode(code);
        body.setPassword(password);
        body.setUserName(userName);
        body.setEmail(email);

        addDisposable(ServiceApiManager.getInstance().createUserApi().registerUser(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response1 -> {
                    Log.i("ServiceApiManager", "注册成功code" + Integer.toString(response1.getCode()));
                    if (response1.getCode() == 200) {
                        response1.setCode(STATE_OK);
                        response1.setMsg(response1.getMsg());
                    } else {
                        response1.setMsg(response1.getMsg());
                    }
                    registerMsgMtLiveData.postValue(response1);

                }, e -> {
                    // A thrown error is reported with the local STATE_ERROR code and the exception
                    // message.
                    CommonResponse curReponse = new CommonResponse();
                    curReponse.setCode(STATE_ERROR);
                    curReponse.setMsg(e.getMessage());
                    registerMsgMtLiveData.postValue(curReponse);
                }));
    }

    public static class Factory implements ViewModelProvider.Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new RegisterViewModel();
        }
    }
}
