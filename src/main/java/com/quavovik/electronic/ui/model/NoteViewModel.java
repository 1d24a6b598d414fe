/*
 * Loads one page of notes of a fixed type from the user API. readNote posts a loading state, then
 * on the main thread posts STATE_OK or STATE_FINISH according to the server code, plus the page's
 * data when present, or STATE_ERROR with the exception message. Request state and note list are
 * separate LiveData, so a screen observes both. Factory supplies the note type, which stays fixed
 * for the view model's life.
 */
package com.quavovik.electronic.ui.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.base.BaseViewModel;
import com.quavovik.electronic.http.bean.Note;
import com.quavovik.electronic.ui.bean.RequestState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class NoteViewModel extends BaseViewModel {

    /**
     * STATE_OK equals the server success code it is compared with; the others are local request
     * phases.
     */
    public final static int STATE_LOGINING = 1;
    public final static int STATE_OK = 200;
    public final static int STATE_ERROR = 2;
    public final static int STATE_FINISH = 3;

    public MutableLiveData<RequestState> mRequestStateMtLiveData = new MutableLiveData<>();
    public MutableLiveData<List<Note>> mNoteListMtLiveData = new MutableLiveData<>();
    /**
     * Sent with every request, so one instance only ever lists one type.
     */
    private final int mNoteType;


    public NoteViewModel(int noteType) {
        this.mNoteType = noteType;
    }

    /**
     * listNote takes the page size before the page number, the reverse of this method's
     * parameters.
     */
    public void readNote(int currentPage, int pageSize) {
        RequestState requestState = new RequestState();
        requestState.setState(STATE_LOGINING);
        mRequestStateMtLiveData.postValue(requestState);
        Disposable disposable = ServiceApiManager.getInstance()
                .createUserApi()
                .listNote(pageSize, currentPage, mNoteType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noteListResponse -> {
                    RequestState state = new RequestState();
                    if (noteListResponse.getCode() == STATE_OK) {
                        state.setState(STATE_OK);
                    } else {
                        // Any non-200 code becomes FINISH; ERROR is used only for exceptions.
                        state.setState(STATE_FINISH);
                    }
                    mRequestStateMtLiveData.postValue(state);
                    // Data is posted even on a non-200 code when present; null data leaves the
                    // list as it was.
                    if (noteListResponse.getData()!= null){
                        addIfNotExist(noteListResponse.getData());
                    }
                }, throwable -> {
                    RequestState state = new RequestState();
                    state.setState(STATE_ERROR);
                    state.setMsg(throwable.getMessage());
                    mRequestStateMtLiveData.postValue(state);
                });
        addDisposable(disposable);
    }

    private void addIfNotExist(List<Note> noteList) {
        // Posts the received page as the whole list value, replacing the previous one rather than
        // appending.
        mNoteListMtLiveData.postValue(noteList);
    }


    public static class Factory implements ViewModelProvider.Factory {
        private final int mNoteType;

        public Factory(int noteType) {
            this.mNoteType = noteType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Every view model made by this factory gets the note type passed to the factory.
            return (T) new NoteViewModel(this.mNoteType);
        }
    }
}
