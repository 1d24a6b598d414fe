/*
 * Keeps LiveData in step with one watch storage's folder tree as the FileBrowseManager instance
 * reads it. getCurrentInfo, opening a folder and the observer's read-stop callback each publish
 * the manager's current folder and a copy of its children through postFolder. A read that stops
 * before the end asks loadMore for the next page, so pages keep arriving until the folder is
 * finished. mSdCardBean is the storage the observer keeps reading, and only getCurrentInfo and
 * opening a folder set it. The observer is added in the constructor and removed in onCleared.
 */
package com.quavovik.electronic.ui.model;

import androidx.lifecycle.MutableLiveData;

import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.Folder;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_filebrowse.interfaces.SimpleFileObserver;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DeviceDeleteFileSyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Browses the files of a watch storage folder by folder: the current folder, its files (read page by
 * page), the read state (1 reading, 0 done, negative failed) and the file the watch plays; deletes files.
 */
public class DeviceFileViewModel extends WatchViewModel {
    public final MutableLiveData<Folder> currentFolderMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<FileStruct>> filesMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> readStateMutableLiveData = new MutableLiveData<>();
    public final MutableLiveData<MusicPlayInfo> musicPlayInfoLiveData = new MutableLiveData<>();
    private final FileBrowseManager mFileBrowseManager = FileBrowseManager.getInstance();
    /**
     * The storage whose reads the observer follows. It is null until getCurrentInfo runs or play
     * opens a folder, and while it is null a read stop only posts state 0.
     */
    private SDCardBean mSdCardBean;

    private final FileObserver mFileObserver = new SimpleFileObserver() {
        @Override
        public void onFileReadStart() {
            // 1 means a page is being read.
            readStateMutableLiveData.postValue(1);
        }

        @Override
        public void onFileReadStop(boolean isEnd) {
            // Each finished page is posted at once, so the list grows page by page. When isEnd is
            // false, more entries remain and the next page is requested; its own stop comes back
            // here, and this repeats until isEnd is true.
            readStateMutableLiveData.postValue(0);
            if (mSdCardBean != null) postFolder(mSdCardBean);
            if (!isEnd && mSdCardBean != null) mFileBrowseManager.loadMore(mSdCardBean);
        }

        @Override
        public void onFileReadFailed(int code) {
            // A failure is always posted as a negative number, so it never clashes with 1 or 0. A
            // code of 3 becomes -4, a code of 0 becomes -1, and a code that is already negative,
            // such as -2, is kept.
            readStateMutableLiveData.postValue(code < 0 ? code : -code - 1);
        }
    };

    public DeviceFileViewModel() {
        mFileBrowseManager.addFileObserver(mFileObserver);
    }

    /** Shows the current folder of the storage and reads the files not read yet. */
    public void getCurrentInfo(SDCardBean sdCardBean) {
        if (sdCardBean == null) return;
        mSdCardBean = sdCardBean;
        postFolder(sdCardBean);
        Folder folder = mFileBrowseManager.getCurrentReadFile(sdCardBean);
        // The folder is asked with isLoadFinished(false) as it stands now. When entries remain,
        // loadMore starts a read whose stop callback posts the folder again.
        if (!folder.isLoadFinished(false)) mFileBrowseManager.loadMore(sdCardBean);
    }

    /** Goes back up to the folder of fileStruct on the current path. */
    public void back(SDCardBean sdCardBean, FileStruct fileStruct) {
        // Walks up from the current folder, comparing by identity, so fileStruct must be the very
        // object on the manager's path. If nothing matches, nothing is posted and the manager is
        // not moved.
        Folder folder = mFileBrowseManager.getCurrentReadFile(sdCardBean);
        while (folder != null && folder.getFileStruct() != fileStruct) folder = folder.getParent();
        if (folder != null) {
            mFileBrowseManager.backTo(sdCardBean, folder);
            currentFolderMutableLiveData.postValue(folder);
            // A copy is posted, so later reads into the folder do not change a list that observers
            // already hold.
            filesMutableLiveData.postValue(new ArrayList<>(folder.getChildFileStructs()));
        }
    }

    /** Forgets what was read (the storage changed) and reads it again. */
    public void cleanDownloadCache(SDCardBean sdCardBean) {
        // The cache is cleared before getCurrentInfo posts the folder and checks whether more must
        // be loaded.
        mFileBrowseManager.cleanCache(getConnectedDevice());
        getCurrentInfo(sdCardBean);
    }

    /** A tapped folder is browsed; a tapped file is played by the watch, then shown as the one playing. */
    public void play(SDCardBean sdCardBean, FileStruct fileStruct) {
        if (sdCardBean == null || fileStruct == null || !isConnected()) return;
        if (!fileStruct.isFile()) {
            // Opening a folder switches the storage the observer follows, so later read stops post
            // and load this storage.
            mSdCardBean = sdCardBean;
            mFileBrowseManager.openFolder(sdCardBean, fileStruct);
            // The folder is posted at once; if a read follows, the observer's stop callback posts
            // it again with the new entries.
            postFolder(sdCardBean);
            return;
        }
        mFileBrowseManager.playFile(sdCardBean, fileStruct, new OperatCallback() {
            @Override
            public void onSuccess() {
                // Mode 1 is music. The status marks playing on the storage's device handle, and
                // the file is named only by its cluster.
                musicPlayInfoLiveData.postValue(new MusicPlayInfo(1, new MusicStatusInfo(true, sdCardBean.getDevHandler()),
                        new MusicNameInfo(fileStruct.getCluster())));
            }

            @Override
            public void onError(int errCode) {
                // The manager's error code goes to the shared error LiveData of WatchViewModel.
                mErrorMLD.postValue(new BaseError(errCode, "play failed"));
            }
        });
    }

    /** Deletes the file from the watch (a file task), then shows the folder again. */
    public void delete(SDCardBean sdCardBean, FileStruct fileStruct) {
        if (sdCardBean == null || fileStruct == null || !isConnected()) return;
        SyncTaskManager manager = SyncTaskManager.getInstance();
        // The delete is queued in the shared SyncTaskManager, and the listener reports the task's
        // start and finish back to that manager.
        manager.addTask(new DeviceDeleteFileSyncTask(Collections.singletonList(fileStruct), new SyncTaskFinishListener() {
            @Override
            public void onStart(AbstractSyncTask task) {
                manager.onStart(task);
            }

            @Override
            public void onFinish(AbstractSyncTask task) {
                manager.onFinish(task);
                // The folder is posted again once the task finishes, whatever its result.
                postFolder(sdCardBean);
            }
        }));
    }

    private void postFolder(SDCardBean sdCardBean) {
        // The folder comes from the manager rather than from a field, so it reflects any open or
        // back done since.
        Folder folder = mFileBrowseManager.getCurrentReadFile(sdCardBean);
        currentFolderMutableLiveData.postValue(folder);
        filesMutableLiveData.postValue(new ArrayList<>(folder.getChildFileStructs()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The manager is a shared instance, so the observer is removed here; otherwise it would
        // keep posting to this cleared model.
        mFileBrowseManager.removeFileObserver(mFileObserver);
    }

    /** The device mode (1 music), the play state and the file playing. */
    public static class MusicPlayInfo {
        private final int deviceMode;
        private final MusicStatusInfo musicStatusInfo;
        private final MusicNameInfo musicNameInfo;

        public MusicPlayInfo(int deviceMode, MusicStatusInfo musicStatusInfo, MusicNameInfo musicNameInfo) {
            this.deviceMode = deviceMode;
            this.musicStatusInfo = musicStatusInfo;
            this.musicNameInfo = musicNameInfo;
        }

        public int getDeviceMode() {
            return deviceMode;
        }

        public MusicStatusInfo getMusicStatusInfo() {
            return musicStatusInfo;
        }

        public MusicNameInfo getMusicNameInfo() {
            return musicNameInfo;
        }
    }

    public static class MusicStatusInfo {
        private final boolean play;
        /**
         * The device handle of the storage that the file plays from.
         */
        private final int currentDev;

        public MusicStatusInfo(boolean play, int currentDev) {
            this.play = play;
            this.currentDev = currentDev;
        }

        public boolean isPlay() {
            return play;
        }

        public int getCurrentDev() {
            return currentDev;
        }
    }

    public static class MusicNameInfo {
        /**
         * The file's cluster number, the only thing that names the playing file.
         */
        private final int cluster;

        public MusicNameInfo(int cluster) {
            this.cluster = cluster;
        }

        public int getCluster() {
            return cluster;
        }
    }
}
