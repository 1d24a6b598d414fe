/*
 * Publishes the watch storages from FileBrowseManager in SDCardsMutableLiveData. It posts the
 * current list at construction, then every list the observer reports, until onCleared unregisters
 * the observer.
 */
package com.quavovik.electronic.ui.model;

import androidx.lifecycle.MutableLiveData;

import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_filebrowse.interfaces.SimpleFileObserver;
import com.quavovik.electronic.base.BaseViewModel;

import java.util.List;

/**
 * The watch storages a bell can come from; published at once and whenever they change.
 */
public class BellViewModel extends BaseViewModel {
    public final MutableLiveData<List<SDCardBean>> SDCardsMutableLiveData = new MutableLiveData<>();
    private final FileBrowseManager mFileBrowseManager = FileBrowseManager.getInstance();
    /**
     * postValue can be called from any thread, so the observer does not depend on which thread
     * reports the change.
     */
    private final FileObserver mFileObserver = new SimpleFileObserver() {
        @Override
        public void onSdCardStatusChange(List<SDCardBean> list) {
            SDCardsMutableLiveData.postValue(list);
        }
    };

    public BellViewModel() {
        // The observer is registered before the first read, so a change after the read is still
        // delivered. setValue below needs the main thread, so this model must be created there.
        mFileBrowseManager.addFileObserver(mFileObserver);
        SDCardsMutableLiveData.setValue(mFileBrowseManager.getOnlineDev());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters, so the manager no longer holds this cleared model.
        mFileBrowseManager.removeFileObserver(mFileObserver);
    }
}
