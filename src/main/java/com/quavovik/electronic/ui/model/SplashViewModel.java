/*
 * Backs the splash flow: it reads and writes the policy-agreement and first-enter flags in
 * AppSettings and checks whether the current login is still valid. checkLogin asks the app-wide
 * view model for the profile. A profile posts true to tokenStateLiveData and then refreshes the
 * access token, while a null response or an error posts false.
 */
package com.quavovik.electronic.ui.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.model.UserResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SplashViewModel extends BaseViewModel {

    private final AppSettings appSettings = AppSettings.getInstance();

    public MutableLiveData<Boolean> tokenStateLiveData = new MutableLiveData<>();

    public boolean isAgreePolicy(){
        return appSettings.isAgreePolicy();
    }

    public void setAgreePolicy(boolean b){
        appSettings.setAgreePolicy(b);
    }

    public boolean isFirstEnter() {
        return appSettings.isFirstEnter();
    }

    public void setFirstEnter(boolean b) {
        appSettings.setFirstEnter(b);
    }


    /**
     * tokenStateLiveData gets true before refreshToken's request finishes, and the outcome of that
     * refresh never changes it.
     */
    public void checkLogin() {


        WatchApplication.getAppViewModel().requestProfile(true, new OpCallback<UserResponse>() {
            @Override
            public void onResponse(UserResponse response) {
                if (response != null) {
                    tokenStateLiveData.postValue(true);
                    refreshToken();
                } else
                    tokenStateLiveData.postValue(false);
            }

            @Override
            public void onError(Throwable throwable) {
                tokenStateLiveData.postValue(false);
            }
        });
    }

    /**
     * Only a 200 reply replaces the stored access token. Other codes are ignored and errors are
     * only logged, so the old token stays.
     */
    private void refreshToken(){
        Disposable disposable = ServiceApiManager.getInstance().createUserApi()
                .refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    if (base.getCode() == 200) {
                        appSettings.setAccessToken(base.getData().getAccessToken());
                    }
                }, throwable -> {
                    Log.i(TAG, "refreshToken error " + throwable);
                });
        addDisposable(disposable);
    }

    /**
     * Always returns a new SplashViewModel whatever class is requested, through an unchecked cast.
     */
    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new SplashViewModel();
        }
    }
}
