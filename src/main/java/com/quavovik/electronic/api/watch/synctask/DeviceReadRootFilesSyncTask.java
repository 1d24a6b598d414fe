/*
 * Loads the root folder listing of one online storage device on the watch into WatchManager's
 * shared fileStructArrayList. start hands the task to a worker thread, and run checks the
 * connection and the OTA state, clears the shared list and picks a device. browToDownLoadDir then
 * adds the folder's loaded children without duplicates. While the folder is not fully loaded, it
 * registers an observer, asks for the next page and re-enters itself when reading stops. Success
 * and failure both end in end(), and the boolean result is not used.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.Folder;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.SimpleFileObserver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.WatchManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

public class DeviceReadRootFilesSyncTask extends DeviceSyncTask implements Runnable {
    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");

    private SDCardBean sdCardBean;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final FileBrowseManager mFileBrowseManager = FileBrowseManager.getInstance();
    private SimpleFileObserver simpleFileObserver;
    public final WatchManager mWatchManager = WatchManager.getInstance();


    public DeviceReadRootFilesSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        // Sets the page size on the browse manager in the constructor, before any browsing can
        // start.
        mFileBrowseManager.setPageSize(30);
    }

    @Override
    public void run() {
        if (!mWatchManager.isConnected()) {
            end();
            return;
        } else if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        } else {
            // The shared list is cleared first so it holds only the entries found by this run.
            mWatchManager.fileStructArrayList.clear();
            List<SDCardBean> devices = mFileBrowseManager.getOnlineDev();
            if (devices.size() < 1) {
                end();
                return;
            }
            // Takes the first online device unless one of them reports type 4, which is preferred.
            sdCardBean = devices.get(0);
            for (SDCardBean bean : devices) {
                if (bean.getType() == 4) {
                    sdCardBean = bean;
                    break;
                }
            }
            // The callback ignores the true or false result and ends the task either way.
            browToDownLoadDir(sdCardBean, aBoolean -> end());

        }
    }

    @Override
    public synchronized void start() {
        super.start();
        // Runs run() on the ThreadUtils executor so the device checks and browsing happen off the
        // caller's thread.
        ThreadUtils.getInstance().execute(this);
    }



    private void browToDownLoadDir(final SDCardBean sdCardBean, final RequestCallBack<Boolean> callBack) {
        // No readable root folder for the device counts as failure.
        final Folder rootFolder = mFileBrowseManager.getCurrentReadFile(sdCardBean);
        if (rootFolder == null) {
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }
        List<FileStruct> files = rootFolder.getChildFileStructs();
        Log.i(tag, "files=" + files);
        for (FileStruct fileStruct :
                files) {
            // Each re-entry walks all children loaded so far, so this check keeps earlier pages
            // from being added again; it relies on FileStruct's equals.
            if (!mWatchManager.fileStructArrayList.contains(fileStruct)) {
                mWatchManager.fileStructArrayList.add(fileStruct);
            }

        }
        if (!rootFolder.isLoadFinished(false)) {
            simpleFileObserver = new SimpleFileObserver() {
                @Override
                public void onSdCardStatusChange(List<SDCardBean> onLineCards) {
                    super.onSdCardStatusChange(onLineCards);
                }

                @Override
                public void onFileReadStop(boolean isEnd) {
                    super.onFileReadStop(isEnd);
                    // The observer is removed before re-entering, so the next pass registers a
                    // fresh one and this one does not fire again.
                    mFileBrowseManager.removeFileObserver(simpleFileObserver);
                    browToDownLoadDir(sdCardBean, callBack);
                }

                @Override
                public void onFileReadFailed(int errorCode) {
                    super.onFileReadFailed(errorCode);
                    mFileBrowseManager.removeFileObserver(simpleFileObserver);
                    if (callBack != null) {
                        callBack.onResponse(false);
                    }
                }
            };
            mFileBrowseManager.addFileObserver(simpleFileObserver);
            // A non-zero return from loadMore is treated as failure: the observer is removed and
            // false is reported.
            int ret = mFileBrowseManager.loadMore(sdCardBean);
            if (ret != 0) {
                mFileBrowseManager.removeFileObserver(simpleFileObserver);
                if (callBack != null) {
                    callBack.onResponse(false);
                }
            }
        } else {
            Log.i(tag, "read files is ok");
            if (callBack != null) {
                callBack.onResponse(true);
            }
        }
    }


    @Override
    public boolean equals(Object obj) {
        // Any two instances of this class compare equal, since they share the class and the fixed
        // type; hashCode uses only the class name to stay consistent with that.
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AbstractSyncTask that = (AbstractSyncTask) obj;
        return getType() == that.getType()
                && getClass().getSimpleName().equals(that.getClass().getSimpleName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getClass().getSimpleName());
    }



    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceReadRootFilesSyncTask(finishListener);
        task.setOnTaskStateListener(this.mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        // 8198 is 0x2006.
        return 8198;
    }
}
