/*
 * Fetches the user's pet level list from the game API and chooses a selected entry.
 * readMyLevelList posts a loading state; on a 200 code it posts the list and selects the first
 * entry with a positive user id, on other codes it posts STATE_FINISH, and on an exception
 * STATE_ERROR with the message. The screen can also set the selection directly through
 * setSelectedUserPetLevel, which shares mSelectedUserPetLevelMLD with the fetch.
 */
package com.quavovik.electronic.ui.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.http.bean.UserPetLevel;
import com.quavovik.electronic.ui.bean.RequestState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PetBadgeViewModel extends WatchViewModel {

    public final static int STATE_LOGINING = 1;
    public final static int STATE_OK = 200;
    public final static int STATE_ERROR = 2;
    public final static int STATE_FINISH = 3;

    public MutableLiveData<RequestState> mRequestStateMtLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<UserPetLevel>> mUserPetLevelListMLD = new MutableLiveData<>();
    /**
     * Written both by the fetch and by the screen; whichever is delivered last wins.
     */
    public final MutableLiveData<UserPetLevel> mSelectedUserPetLevelMLD = new MutableLiveData<>();

    public void setSelectedUserPetLevel(UserPetLevel userPetLevel){
        // setValue must run on the main thread, unlike the postValue used by the fetch.
        mSelectedUserPetLevelMLD.setValue(userPetLevel);
    }

    public void readMyLevelList() {
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        Disposable disposable = ServiceApiManager.getInstance()
                .createGameApi()
                .getMyLevelList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noteListResponse -> {
                    RequestState state = new RequestState();
                    if (noteListResponse.getCode() == STATE_OK) {
                        state.setState(STATE_OK);
                        mUserPetLevelListMLD.postValue(noteListResponse.getData());
                        // The scan follows list order, so the earliest match wins: user ids null,
                        // 0, 7, 9 select the entry with 7; with no positive id the previous
                        // selection stays.
                        for (UserPetLevel userPetLevel:noteListResponse.getData()
                        ) {
                            if (userPetLevel.getUserId()!= null&&userPetLevel.getUserId()>0){
                                mSelectedUserPetLevelMLD.postValue(userPetLevel);
                                break;
                            }
                        }
                    } else {
                        // Non-200 codes leave both the list and the selection as they were.
                        state.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(state);

                }, throwable -> {
                    RequestState state = new RequestState();
                    state.setState(STATE_ERROR);
                    state.setMsg(throwable.getMessage());
                    mRequestStateMtLiveData.postValue(state);
                });
        addDisposable(disposable);
    }

    public static class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always returns a PetBadgeViewModel.
            return (T) new PetBadgeViewModel();
        }
    }
}
