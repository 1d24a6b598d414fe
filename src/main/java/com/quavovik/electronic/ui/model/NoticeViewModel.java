/*
 * Loads one page of notices from the user API. readNotice posts a loading state, then on the main
 * thread posts STATE_OK or STATE_FINISH according to the server code together with the page's data
 * when present, or STATE_ERROR with the exception message. Request state and notice list live in
 * separate LiveData fields.
 */
package com.quavovik.electronic.ui.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.bean.Notice;
import com.quavovik.electronic.ui.bean.RequestState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class NoticeViewModel extends BaseViewModel {

    /**
     * STATE_OK equals the server success code it is compared with; the others are local request
     * phases.
     */
    public final static int STATE_LOGINING = 1;
    public final static int STATE_OK = 200;
    public final static int STATE_ERROR = 2;
    public final static int STATE_FINISH = 3;

    public MutableLiveData<RequestState> mRequestStateMtLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Notice>> mNoticeListMtLiveData = new MutableLiveData<>();

    /**
     * listNotice takes the page size before the page number, the reverse of this method's
     * parameters.
     */
    public void readNotice(int currentPage, int pageSize) {
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        Disposable disposable = ServiceApiManager.getInstance()
                .createUserApi()
                .listNotice(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noticeListResponse -> {
                    RequestState state = new RequestState();
                    if (noticeListResponse.getCode() == STATE_OK) {
                        state.setState(STATE_OK);
                    } else {
                        // Any non-200 code becomes FINISH; ERROR is used only for exceptions.
                        state.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(state);
                    // Null data leaves the current list untouched.
                    if (noticeListResponse.getData()!=null){
                        addIfNotExist(noticeListResponse.getData());
                    }
                }, throwable -> {
                    RequestState state = new RequestState();
                    state.setState(STATE_ERROR);
                    state.setMsg(throwable.getMessage());
                    mRequestStateMtLiveData.postValue(state);
                });
        addDisposable(disposable);
    }

    private void addIfNotExist(List<Notice> noticeList) {
        // Posts the received page as the whole list value, replacing the previous one.
        mNoticeListMtLiveData.postValue(noticeList);
    }


    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always returns a NoticeViewModel.
            return (T) new NoticeViewModel();
        }
    }
}
