/*
 * Runs the password reset screen as a small state machine held in stateLiveData: it starts at code
 * entry, moves to checking, then to password entry when the server accepts the code, then to
 * resetting and finally to finished. checkCode must succeed before resetPassword is meaningful,
 * since the screen only reaches password entry after a 200 from the code check. A thrown error at
 * either step returns the flow to code entry, while a non-200 reply posts nothing and leaves the
 * state at checking or resetting.
 */
package com.quavovik.electronic.ui.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.bean.CheckCodeBody;
import com.quavovik.electronic.http.model.ResetPwdByCode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ResetPasswordViewModel extends BaseViewModel {
    public static final int STATE_INPUT_SMS_CODE = 0;
    public static final int STATE_CHECK_SMS_CODE = 1;
    public static final int STATE_INPUT_PASSWORD = 2;
    public static final int STATE_RESET_PASSWORD = 3;
    public static final int STATE_RESET_PASSWORD_FINISH = 4;


    public MutableLiveData<Integer> stateLiveData = new MutableLiveData<>(STATE_INPUT_SMS_CODE);

    /**
     * The same string is sent as both user name and email, since the caller may enter either.
     */
    public void checkCode(String userIdOrEmail, String smsCode) {
        stateLiveData.postValue(STATE_CHECK_SMS_CODE);

        CheckCodeBody code = new CheckCodeBody();
        code.setCode(smsCode);
        code.setUsername(userIdOrEmail);
        code.setEmail(userIdOrEmail);
        addDisposable(ServiceApiManager.getInstance()
                .createUserApi()
                .checkCode(smsCode, userIdOrEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        stateLiveData.postValue(STATE_INPUT_PASSWORD);
                    }
                }, e -> {
                    stateLiveData.postValue(STATE_INPUT_SMS_CODE);
                }));
    }

    public void resetPassword(String userIdOrEmail, String password, String smsCode) {
        stateLiveData.postValue(STATE_RESET_PASSWORD);

        ResetPwdByCode resetPwdByCode = new ResetPwdByCode();
        resetPwdByCode.setCode(smsCode);
        resetPwdByCode.setPassword(password);
        // The confirmation field is filled with the same password, so no separate confirmation
        // input is needed here.
        resetPwdByCode.setConfirmPassword(password);
        resetPwdByCode.setUserName(userIdOrEmail);
        addDisposable(ServiceApiManager.getInstance().createUserApi().resetPwdByCode(resetPwdByCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        stateLiveData.postValue(STATE_RESET_PASSWORD_FINISH);
                    }
                }, e -> {
                    // An error during the reset sends the user back to code entry rather than
                    // password entry, so the code must be checked again.
                    stateLiveData.postValue(STATE_INPUT_SMS_CODE);
                }));
    }


    public static class ResetPasswordViewModelFactory implements ViewModelProvider.Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            //noinspection unchecked
            return (T) new ResetPasswordViewModel();
        }
    }
}
