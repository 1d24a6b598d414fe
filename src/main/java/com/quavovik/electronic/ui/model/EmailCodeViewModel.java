/*
 * Drives the email verification-code flow: requesting a code through one of two endpoints, running
 * a 60-second resend countdown, and checking an entered code. State reaches the UI only through
 * LiveData. emailCounterMutableLiveData carries an UpdownCounter whose op value gates new requests
 * and whose second value holds the remaining seconds. opMsgMutableLiveData reports send results,
 * and emailCodeCheckResultLiveData carries CHECK_SUCCESS or CHECK_FAIL. Network calls run on the
 * RxJava io scheduler, results come back on the main thread, and each subscription is handed to
 * addDisposable. The countdown timer is the only other mutable state, and onCleared cancels it.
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
import com.quavovik.electronic.http.CommonResponse;
import com.quavovik.electronic.http.bean.CheckCodeBody;
import com.quavovik.electronic.http.model.SendEmailParam;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.bean.UpdownCounter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EmailCodeViewModel extends BaseViewModel {
    /**
     * Starts with a UpdownCounter already set, so getValue() in the send methods is non-null from
     * the first call. The op values this class posts are 2 as a request starts, 3 on a 200 reply,
     * 4 on failure followed at once by 0, and 1 while counting down.
     */
    public MutableLiveData<UpdownCounter> emailCounterMutableLiveData = new MutableLiveData<>(new UpdownCounter());
    /**
     * Receives CHECK_SUCCESS or CHECK_FAIL once per checkEmailCode call; it starts empty, so
     * observers see nothing until the first check finishes.
     */
    public MutableLiveData<Integer> emailCodeCheckResultLiveData = new MutableLiveData<>();

    public static final int CHECK_FAIL=0;
    public static final int CHECK_SUCCESS=1;

    /**
     * Non-null from startCountDownActual until the timer's onFinish clears it; onCleared cancels
     * it if it is still set.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Carries the outcome of each send: the reply's code, plus the server message on a non-200
     * reply. Thrown errors are reported as code 500 with the exception text.
     */
    public MutableLiveData<OpMsg> opMsgMutableLiveData = new MutableLiveData<>();

    /**
     * Starts a send only when the current op is 0, so calls made while op is 2 (request posted) or
     * 1 (counting down) are ignored.
     */
    public void sendEmailCode(String username) {
        UpdownCounter smsCounter = this.emailCounterMutableLiveData.getValue();
        if (smsCounter.getOp() == 0) {
            getEmailCode(username);
        }
    }

    /**
     * Same guard as sendEmailCode, but the request goes through the getEmailCodeCheck endpoint.
     */
    public void sendCheckEmailCode(String username) {
        UpdownCounter emailCounter = this.emailCounterMutableLiveData.getValue();
        if (emailCounter.getOp() == 0) {
            getCheckEmailCode(username);
        }
    }


    /**
     * Sends the code and username to the check endpoint. The result is delivered only through
     * emailCodeCheckResultLiveData, never through opMsgMutableLiveData or the counter.
     */
    public void checkEmailCode(String username, String code) {
        CheckCodeBody checkCodeBody = new CheckCodeBody();
        checkCodeBody.setCode(code);
        checkCodeBody.setUsername(username);
        checkCodeBody.setEmail(username);
        addDisposable(ServiceApiManager.getInstance()
                .createUserApi()//一定要写在subscribe前
                .checkCode(code, username)//被观察者
                .subscribeOn(Schedulers.io())//被观察者运行在worker线程
                .observeOn(AndroidSchedulers.mainThread())//观察者(订阅者，指定 RxJava 下游代码运行线程为 mainThread
                .subscribe(new Consumer<CommonResponse>() {
                    @Override
                    public void accept(CommonResponse commonResponse) throws Throwable {
                        Log.i("T", commonResponse.toString());
                        // Code 200 posts CHECK_SUCCESS. Other codes and errors post CHECK_FAIL.
                        if (commonResponse.getCode() == 200) { //验证码通过
                            emailCodeCheckResultLiveData.postValue(CHECK_SUCCESS);
                        } else {
                            emailCodeCheckResultLiveData.postValue(CHECK_FAIL);
                        }
                    }
                }, throwable -> {
                    // A thrown error counts as a failed check, so observers cannot tell it apart
                    // from a wrong code.
                    emailCodeCheckResultLiveData.postValue(CHECK_FAIL);
                }));
    }

    /**
     * Posts op 2 before the request so the send guard rejects repeats. On a 200 reply it sets op 3
     * and starts the countdown; on any other reply or an error it goes through op 4 back to op 0.
     */
    private void getCheckEmailCode(String username) {
        UpdownCounter smsCounter = new UpdownCounter(2, 0);
        emailCounterMutableLiveData.postValue(smsCounter);
        SendEmailParam sendEmailParam = new SendEmailParam();
        sendEmailParam.setEmail(username);
        addDisposable(ServiceApiManager.getInstance()
                .createUserApi()
                .getEmailCodeCheck(sendEmailParam)
                .subscribeOn(Schedulers.io())//被观察者运行在worker线程
                .observeOn(AndroidSchedulers.mainThread())//观察者(订阅者，指定 RxJava 下游代码运行线程为 mainThread
                .subscribe(
                        new Consumer<CommonResponse>() {
                            @Override
                            public void accept(CommonResponse commonResponse) throws Throwable {
                                Log.i("T", commonResponse.toString());
                                OpMsg opMsg = new OpMsg();
                                opMsg.setCode(commonResponse.getCode());
                                if (commonResponse.getCode() == 200) { //验证码发送成功
                                    UpdownCounter smsCounter = new UpdownCounter(3, 0);
                                    // setValue works here because observeOn delivers this on the
                                    // main thread. It hands op 3 to observers at once, before
                                    // startCountDownActual posts op 1.
                                    emailCounterMutableLiveData.setValue(smsCounter);
                                    startCountDownActual();
                                } else {
                                    UpdownCounter errorCounter = new UpdownCounter(4, 0);
                                    // setValue delivers op 4 immediately, while the postValue of
                                    // op 0 below is dispatched later on the main loop. Observers
                                    // therefore see the error state before op 0 lets sending start
                                    // again.
                                    emailCounterMutableLiveData.setValue(errorCounter);
                                    UpdownCounter normalCounter = new UpdownCounter(0, 0);
                                    emailCounterMutableLiveData.postValue(normalCounter);
                                    opMsg.setMessage(commonResponse.getMsg());
                                }
                                // Posted for both outcomes; on success the message stays unset and
                                // only code 200 is carried.
                                opMsgMutableLiveData.postValue(opMsg);
                            }
                        },
                        throwable -> {
                            UpdownCounter errorCounter = new UpdownCounter(4, 0);
                            emailCounterMutableLiveData.setValue(errorCounter);
                            UpdownCounter normalCounter = new UpdownCounter(0, 0);
                            emailCounterMutableLiveData.postValue(normalCounter);
                            OpMsg opMsg = new OpMsg();
                            // 500 is a fixed local code for any thrown error, which has no reply
                            // code of its own.
                            opMsg.setCode(500);
                            opMsg.setMessage(throwable.getMessage());
                            opMsgMutableLiveData.postValue(opMsg);
                        }
                ));
    }

    /**
     * Same flow as getCheckEmailCode except that it calls the getEmailCode endpoint; both share
     * the counter and opMsg LiveData.
     */
    private void getEmailCode(String username) {
        UpdownCounter smsCounter = new UpdownCounter(2, 0);
        emailCounterMutableLiveData.postValue(smsCounter);
        SendEmailParam sendEmailParam = new SendEmailParam();
        sendEmailParam.setEmail(username);
        addDisposable(ServiceApiManager.getInstance()
                .createUserApi()
                .getEmailCode(sendEmailParam)
                .subscribeOn(Schedulers.io())//被观察者运行在worker线程
                .observeOn(AndroidSchedulers.mainThread())//观察者(订阅者，指定 RxJava 下游代码运行线程为 mainThread
                .subscribe(
                        new Consumer<CommonResponse>() {
                            @Override
                            public void accept(CommonResponse commonResponse) throws Throwable {
                                Log.i("T", commonResponse.toString());
                                OpMsg opMsg = new OpMsg();
                                opMsg.setCode(commonResponse.getCode());
                                if (commonResponse.getCode() == 200) { //验证码发送成功
                                    UpdownCounter smsCounter = new UpdownCounter(3, 0);
                                    emailCounterMutableLiveData.setValue(smsCounter);
                                    startCountDownActual();
                                } else {
                                    UpdownCounter errorCounter = new UpdownCounter(4, 0);
                                    emailCounterMutableLiveData.setValue(errorCounter);
                                    UpdownCounter normalCounter = new UpdownCounter(0, 0);
                                    emailCounterMutableLiveData.postValue(normalCounter);
                                    opMsg.setMessage(commonResponse.getMsg());
                                }
                                opMsgMutableLiveData.postValue(opMsg);
                            }
                        },
                        throwable -> {
                            UpdownCounter errorCounter = new UpdownCounter(4, 0);
                            emailCounterMutableLiveData.setValue(errorCounter);
                            UpdownCounter normalCounter = new UpdownCounter(0, 0);
                            emailCounterMutableLiveData.postValue(normalCounter);
                            OpMsg opMsg = new OpMsg();
                            opMsg.setCode(500);
                            opMsg.setMessage(throwable.getMessage());
                            opMsgMutableLiveData.postValue(opMsg);
                        }
                ));
    }

    /**
     * Shows 60 seconds at once, then ticks every 1000 ms for 60000 ms. onTick truncates, so 42700
     * ms left shows as 42. When the timer finishes, op 0 allows sending again.
     */
    private void startCountDownActual() {
        UpdownCounter smsCounter = new UpdownCounter(1, 60);
        emailCounterMutableLiveData.postValue(smsCounter);

        //start count down
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                UpdownCounter smsCounter = new UpdownCounter(1, (int) (l / 1000));
                emailCounterMutableLiveData.postValue(smsCounter);
            }

            @Override
            public void onFinish() {
                Log.i("sms", "-onFinish- ");
                UpdownCounter smsCounter = new UpdownCounter(0, 0);
                emailCounterMutableLiveData.postValue(smsCounter);
                mCountDownTimer = null;
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Cancelling stops further ticks from posting to the counter after the ViewModel has been
     * cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Always builds an EmailCodeViewModel and casts it to T without checking modelClass, so it
     * must only be used to request this class.
     */
    public static class EmailCodeViewModelFactory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new EmailCodeViewModel();
        }
    }
}
