/*
 * Sends SMS verification codes, runs a 60-second countdown after each successful send and checks
 * codes against the server. smsCounterMutableLiveData holds an UpdownCounter built from an op
 * number and a seconds count. It goes to 2 while a send is pending, then to 3 and 1 with the
 * countdown on success, or to 4 and back to 0 on failure, and the timer's end returns it to 0.
 * Both send methods do nothing unless the current op is 0. Send results go to
 * opMsgMutableLiveData, and code checks post CHECK_SUCCESS or CHECK_FAIL to
 * smsCodeCheckResultLiveData.
 */
package com.quavovik.electronic.ui.model;

import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.bean.CheckCodeBody;
import com.quavovik.electronic.http.model.SendSmsParam;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.bean.UpdownCounter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SmsCodeViewModel extends BaseViewModel {
    /**
     * Values posted to smsCodeCheckResultLiveData by checkEmailCode.
     */
    public static final int CHECK_FAIL = 0;
    public static final int CHECK_SUCCESS = 1;
    /**
     * Set only while a countdown runs and reset to null in onFinish, so onCleared has a live timer
     * to cancel only mid-countdown.
     */
    private CountDownTimer mCountDownTimer;

    public MutableLiveData<UpdownCounter> smsCounterMutableLiveData = new MutableLiveData<>(new UpdownCounter());
    public MutableLiveData<Integer> smsCodeCheckResultLiveData = new MutableLiveData<>();
    public MutableLiveData<OpMsg> opMsgMutableLiveData = new MutableLiveData<>();

    public void sendSmsCode(String mobile) {
        // Sends during a pending request (op 2) or a running countdown (op 1) are ignored. Only a
        // failure or the timer's onFinish puts op back to 0.
        if (smsCounterMutableLiveData.getValue().getOp() != 0) return;
        getSmsCode(mobile);
    }

    public void sendCheckSmsCode(String mobile) {
        if (smsCounterMutableLiveData.getValue().getOp() != 0) return;
        getCheckSmsCode(mobile);
    }

    /**
     * Sends code and mobile to the check endpoint. A request error is only logged, and no result
     * value is posted for it.
     */
    public void checkEmailCode(String mobile, String code) {
        CheckCodeBody body = new CheckCodeBody();
        body.setCode(code);
        body.setUsername(mobile);
        Disposable disposable = ServiceApiManager.getInstance().createUserApi()
                .checkCode(code, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkCodeBodyBaseResponse -> {
                    // Code 200 passes, as the same check in EmailCodeViewModel reads it. Other
                    // codes post CHECK_FAIL.
                    if (checkCodeBodyBaseResponse.getCode() == 200) {
                        smsCodeCheckResultLiveData.postValue(CHECK_SUCCESS);
                    } else {
                        smsCodeCheckResultLiveData.postValue(CHECK_FAIL);
                    }
                }, throwable -> Log.w("sms", "check code request failed", throwable));
        addDisposable(disposable);
    }

    /**
     * Same flow as getSmsCode, but it calls getSmsCodeCheck on the user API.
     */
    private void getCheckSmsCode(String mobile) {
        UpdownCounter updownCounter2 = new UpdownCounter(2, 0);
        // Marks the send as pending before the request starts, so the op guard in sendCheckSmsCode
        // blocks repeat taps.
        smsCounterMutableLiveData.postValue(updownCounter2);
        SendSmsParam param = new SendSmsParam();
        param.setMobile(mobile);
        Disposable disposable = ServiceApiManager.getInstance().createUserApi()
                .getSmsCodeCheck(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    Log.i("T", base.toString());

                    OpMsg opMsg = new OpMsg();
                    opMsg.setCode(base.getCode());
                    if (base.getCode() == 200) {
                        UpdownCounter updownCounter = new UpdownCounter(3, 0);
                        // setValue delivers 3 at once on the main thread; startCountDownActual
                        // then posts op 1 with 60 seconds.
                        smsCounterMutableLiveData.setValue(updownCounter);
                        startCountDownActual();
                    } else {
                        // setValue shows 4 right away, then postValue queues 0, so observers see
                        // the failure state before op returns to 0 and sending is allowed again.
                        UpdownCounter updownCounter = new UpdownCounter(4, 0);
                        smsCounterMutableLiveData.setValue(updownCounter);
                        UpdownCounter updownCounter1 = new UpdownCounter(0, 0);
                        smsCounterMutableLiveData.postValue(updownCounter1);
                        opMsg.setMessage(base.getMsg());
                    }
                    opMsgMutableLiveData.postValue(opMsg);


                }, throwable -> {
                    UpdownCounter updownCounter = new UpdownCounter(4, 0);
                    smsCounterMutableLiveData.setValue(updownCounter);
                    UpdownCounter updownCounter1 = new UpdownCounter(0, 0);
                    smsCounterMutableLiveData.postValue(updownCounter1);

                    OpMsg opMsg = new OpMsg();
                    // Network errors are reported with code 500 and the throwable's message, which
                    // can be null.
                    opMsg.setCode(500);
                    opMsg.setMessage(throwable.getMessage());
                    opMsgMutableLiveData.postValue(opMsg);
                });
        addDisposable(disposable);

    }

    private void getSmsCode(String mobile) {
        UpdownCounter updownCounter2 = new UpdownCounter(2, 0);
        // Marks the send as pending before the request, so sendSmsCode ignores further calls until
        // this one settles.
        smsCounterMutableLiveData.postValue(updownCounter2);
        SendSmsParam param = new SendSmsParam();
        param.setMobile(mobile);
        Disposable disposable = ServiceApiManager.getInstance().createUserApi()
                .getSmsCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    Log.i("T", base.toString());

                    OpMsg opMsg = new OpMsg();
                    opMsg.setCode(base.getCode());
                    if (base.getCode() == 200) {
                        UpdownCounter updownCounter = new UpdownCounter(3, 0);
                        smsCounterMutableLiveData.setValue(updownCounter);
                        startCountDownActual();
                    } else {
                        UpdownCounter updownCounter = new UpdownCounter(4, 0);
                        smsCounterMutableLiveData.setValue(updownCounter);
                        UpdownCounter updownCounter1 = new UpdownCounter(0, 0);
                        smsCounterMutableLiveData.postValue(updownCounter1);
                        opMsg.setMessage(base.getMsg());
                    }
                    opMsgMutableLiveData.postValue(opMsg);


                }, throwable -> {
                    // A failed request resets op the same way a non-200 reply does, so a network
                    // error never leaves the send blocked.
                    UpdownCounter updownCounter = new UpdownCounter(4, 0);
                    smsCounterMutableLiveData.setValue(updownCounter);
                    UpdownCounter updownCounter1 = new UpdownCounter(0, 0);
                    smsCounterMutableLiveData.postValue(updownCounter1);

                    OpMsg opMsg = new OpMsg();
                    opMsg.setCode(500);
                    opMsg.setMessage(throwable.getMessage());
                    opMsgMutableLiveData.postValue(opMsg);
                });
        addDisposable(disposable);

    }

    /**
     * Posts op 1 with 60 seconds right away, then lets the timer post each remaining second until
     * onFinish posts op 0.
     */
    private void startCountDownActual() {

        UpdownCounter updownCounter1 = new UpdownCounter(1, 60);
        smsCounterMutableLiveData.postValue(updownCounter1);

        // 60 s countdown, ticking every second
        mCountDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are floored, so 59,400 ms left shows as 59.
                UpdownCounter updownCounter = new UpdownCounter(1, (int) (millisUntilFinished / 1000));
                smsCounterMutableLiveData.postValue(updownCounter);
            }

            @Override
            public void onFinish() {
                Log.i("sms", "-onFinish- ");
                UpdownCounter updownCounter = new UpdownCounter(0, 0);
                smsCounterMutableLiveData.postValue(updownCounter);
                // Dropping the finished timer means onCleared only cancels a countdown that is
                // still running.
                mCountDownTimer = null;
            }
        };

        mCountDownTimer.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels the timer so it does not keep posting ticks to this ViewModel after it is
        // cleared.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }


    /**
     * Always returns a new SmsCodeViewModel whatever class is requested, through an unchecked
     * cast.
     */
    public static class SmsCodeViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new SmsCodeViewModel();
        }
    }
}
