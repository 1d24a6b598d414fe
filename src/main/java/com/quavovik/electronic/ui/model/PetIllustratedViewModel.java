/*
 * Loads illustrated entries and the user's illustrated items from the game API, and exposes them
 * and the request progress through LiveData for a UI to observe. Each public request first posts
 * STATE_LOGINING to mRequestStateMtLiveData. It then runs the call on the RxJava io scheduler and
 * observes on the Android main thread. When the call ends it posts STATE_OK, STATE_FINISH for any
 * other server code, or STATE_ERROR with the exception message. On success, the use, share and
 * delete actions remove the affected item from the cached item list, so list observers see it
 * shrink without a reload. The instance registers with the default EventBus when built and
 * unregisters in onCleared, and an IllustratedUpdateEvent triggers a silent reload of page 1.
 */
package com.quavovik.electronic.ui.model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.base.BaseEvent;
import com.quavovik.electronic.http.bean.Illustrated;
import com.quavovik.electronic.http.bean.UserIllustratedItem;
import com.quavovik.electronic.ui.bean.RequestState;
import com.quavovik.electronic.ui.model.event.IllustratedUpdateEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetIllustratedViewModel extends BluetoothViewModel{

    /**
     * Every request in this class shares this one LiveData, so observers see a single stream of
     * states, and one request's STATE_LOGINING can arrive after another request's result.
     */
    public MutableLiveData<RequestState> mRequestStateMtLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Illustrated>> mIllustratedListMLD = new MutableLiveData<>();
    public final MutableLiveData<List<UserIllustratedItem>> mUserIllustratedItemListMLD = new MutableLiveData<>();
    /**
     * Serves as the server success code checked against data.getCode() and as the RequestState
     * value posted on success; the other three values are only ever posted as local states.
     */
    public static final int STATE_OK = 200;
    public static final int STATE_LOGINING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_FINISH = 3;
    public PetIllustratedViewModel() {
        // Registration happens here and is undone in onCleared; without the unregister, the
        // default EventBus would keep a reference to this ViewModel after it is cleared.
        EventBus.getDefault().register(this);
    }

    /**
     * Background refresh: it posts only the rows on code 200, posts no RequestState and ignores
     * errors, so an event-driven reload shows no progress or error state.
     */
    private void readIllustratedListBg(int PageIndex) {

        // The first argument is the page size of 10, the same as in readIllustratedList, so a
        // refresh of page 1 returns the same window as the first load.
        addDisposable(ServiceApiManager.getInstance().createGameApi().getIllustratedList(10, PageIndex,1,0,null,null)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data.getCode() == STATE_OK) {
                        mIllustratedListMLD.postValue(data.getRows());
                    }
                },e->{}));
    }

    /**
     * mPageIndex is passed through unchanged, so the caller owns the paging arithmetic.
     */
    public void readIllustratedList(int mPageIndex){
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        addDisposable(ServiceApiManager.getInstance().createGameApi().getIllustratedList(10, mPageIndex,1,0,null,null)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    RequestState resultState = new RequestState();
                    if (data.getCode() == STATE_OK) {
                        resultState.setState(STATE_OK);
                        // Logs true when the server returned no rows; the null list is still
                        // posted to observers on the next line.
                        Log.i(TAG, "data=" + (data.getRows() ==null));
                        mIllustratedListMLD.postValue(data.getRows());
                    } else {
                        // A reply that arrives with any code other than 200, e.g. 500, is reported
                        // as STATE_FINISH and not STATE_ERROR, so observers can tell server
                        // rejections apart from thrown failures.
                        resultState.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(resultState);
                },
                        e->{
                            // Thrown failures, such as a network error, land here; the message
                            // posted may be null if the throwable carries none.
                            RequestState error = new RequestState();
                            error.setState(STATE_ERROR);
                            error.setMsg(e.getMessage());
                            mRequestStateMtLiveData.postValue(error);
                        }));
    }

    /**
     * Fetches one page of 10 items belonging to illustratedId into mUserIllustratedItemListMLD,
     * replacing the previously posted page instead of appending to it.
     */
    public void readIllustratedFragmentList(long illustratedId, int mPageIndex){
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        addDisposable(ServiceApiManager.getInstance().createGameApi().getUserIllustratedItemList(10, mPageIndex,illustratedId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            RequestState requestState1 = new RequestState();
                            if (data.getCode() == STATE_OK) {
                                requestState1.setState(STATE_OK);
                                Log.i(TAG, "data=" + (data.getRows() == null));
                                mUserIllustratedItemListMLD.postValue(data.getRows());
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

    /**
     * On success, removes the item from the currently held list; share and delete below follow the
     * same steps with a different API call.
     */
    public void useIllustratedFragment(UserIllustratedItem illustratedFragment){
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        addDisposable(ServiceApiManager.getInstance().createGameApi().useMyIllustrated(illustratedFragment)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    RequestState requestState1 = new RequestState();
                    if (data.getCode() == STATE_OK) {
                        requestState1.setState(STATE_OK);
                        // getValue returns the list instance last set, so remove changes it in
                        // place and the same reference is posted again.
                        List<UserIllustratedItem> itemList = mUserIllustratedItemListMLD.getValue();
                        // Null when no item page has been loaded yet; the action still reports
                        // STATE_OK, but there is no list to update.
                        if (itemList != null){
                            // Removes the first element equal to the argument, so an entry is
                            // dropped only if the caller passed an item from this list or one
                            // whose equals matches it.
                            itemList.remove(illustratedFragment);
                            mUserIllustratedItemListMLD.postValue(itemList);
                        }
                    } else {
                        requestState1.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(requestState1);
                },e->{
                            RequestState error = new RequestState();
                            error.setState(STATE_ERROR);
                            error.setMsg(e.getMessage());
                            mRequestStateMtLiveData.postValue(error);
                        }));
    }

    public void shareIllustratedFragment(UserIllustratedItem illustratedFragment){
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        addDisposable(ServiceApiManager.getInstance().createGameApi().shareMyIllustrated(illustratedFragment)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    RequestState requestState1 = new RequestState();
                    if (data.getCode() == STATE_OK) {
                        requestState1.setState(STATE_OK);
                        List<UserIllustratedItem> itemList = mUserIllustratedItemListMLD.getValue();
                        if (itemList != null){
                            itemList.remove(illustratedFragment);
                            mUserIllustratedItemListMLD.postValue(itemList);
                        }
                    } else {
                        requestState1.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(requestState1);
                },e->{
                    RequestState error = new RequestState();
                    error.setState(STATE_ERROR);
                    error.setMsg(e.getMessage());
                    mRequestStateMtLiveData.postValue(error);
                }));
    }

    public void deleteIllustratedFragment(UserIllustratedItem illustratedFragment){
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        addDisposable(ServiceApiManager.getInstance().createGameApi().deleteMyIllustrated(illustratedFragment)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    RequestState requestState1 = new RequestState();
                    if (data.getCode() == STATE_OK) {
                        requestState1.setState(STATE_OK);
                        List<UserIllustratedItem> itemList = mUserIllustratedItemListMLD.getValue();
                        if (itemList != null){
                            itemList.remove(illustratedFragment);
                            mUserIllustratedItemListMLD.postValue(itemList);
                        }
                    } else {
                        requestState1.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(requestState1);
                },e->{
                    RequestState error = new RequestState();
                    error.setState(STATE_ERROR);
                    error.setMsg(e.getMessage());
                    mRequestStateMtLiveData.postValue(error);
                }));
    }


    /**
     * POSTING runs this on whatever thread posted the event, which is enough because the reload
     * moves its network call to the io scheduler itself.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(BaseEvent event){
        if (event instanceof IllustratedUpdateEvent){
            // Always reloads page 1, whatever page the UI last requested.
            readIllustratedListBg(1);
        }
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    public static class Factory implements ViewModelProvider.Factory {

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a PetIllustratedViewModel; the unchecked cast
            // fails at the caller if the provider asked for a different type.
            return (T) new PetIllustratedViewModel();
        }
    }

}
