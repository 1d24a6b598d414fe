// Stand-in for Jieli jl_filebrowse, written from the app's calls: only what it uses.
package com.jieli.jl_filebrowse;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.Folder;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.DeleteCallback;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Browses the files of the watch's storage folder by folder, page by page, through the watch operations the app
 * made; plays and deletes files of the folder being browsed.
 */
public class FileBrowseManager {
    private static final FileBrowseManager INSTANCE = new FileBrowseManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<FileObserver> observers = new CopyOnWriteArrayList<>();
    private final SDCardBean flash = new SDCardBean();
    private Folder root;
    /** The folder being browsed (the root or one under it). */
    private Folder current;
    private int pageSize = 10;
    private WatchOpImpl watchOp;

    public static FileBrowseManager getInstance() {
        return INSTANCE;
    }

    /** Called by the watch operations when they are made. */
    public void setWatchOp(WatchOpImpl watchOp) {
        this.watchOp = watchOp;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void addFileObserver(FileObserver o) {
        observers.add(o);
    }

    public void removeFileObserver(FileObserver o) {
        observers.remove(o);
    }

    /** The watch's flash while a watch is ready, else none. */
    public List<SDCardBean> getOnlineDev() {
        return watchOp != null && watchOp.isWatchSystemOk() ? Collections.singletonList(flash) : new ArrayList<>();
    }

    public Folder getCurrentReadFile(SDCardBean bean) {
        if (root == null) {
            FileStruct rootStruct = new FileStruct();
            rootStruct.setName("/");
            rootStruct.setFile(false);
            root = new Folder(rootStruct, null);
            current = root;
        }
        return current;
    }

    /** Browses the folder entry of the current folder: its files are read from the first page. */
    public int openFolder(SDCardBean bean, FileStruct folder) {
        current = new Folder(folder, getCurrentReadFile(bean));
        return loadMore(bean);
    }

    /** Browses the folder again, one of those on the path to the current folder. */
    public void backTo(SDCardBean bean, Folder folder) {
        getCurrentReadFile(bean);
        current = folder;
    }

    /** The watch plays the file of the current folder. */
    public void playFile(SDCardBean bean, FileStruct file, OperatCallback callback) {
        if (getOnlineDev().isEmpty()) {
            handler.post(() -> callback.onError(-1));
            return;
        }
        watchOp.playFile(pathOf(getCurrentReadFile(bean)) + file.getName(), new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile result) {
                callback.onSuccess();
            }

            @Override
            public void onFailed(BaseError error) {
                callback.onError(error.getSubCode());
            }
        });
    }

    /** The path of a folder on the watch, ending with /. */
    private static String pathOf(Folder folder) {
        return folder.getParent() == null ? "/" : pathOf(folder.getParent()) + folder.getFileStruct().getName() + "/";
    }

    public List<FileStruct> getCurrentFileStructs(SDCardBean bean) {
        return getCurrentReadFile(bean).getChildFileStructs();
    }

    public void cleanCache(BluetoothDevice device) {
        root = null;
        current = null;
    }

    /** Loads the next page of the current folder; 0 when the read started. */
    public int loadMore(SDCardBean bean) {
        if (getOnlineDev().isEmpty()) return -1;
        Folder folder = getCurrentReadFile(bean);
        for (FileObserver o : observers) o.onFileReadStart();
        watchOp.listFolder(pathOf(folder), new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> files) {
                int from = folder.getChildFileStructs().size();
                List<FileStruct> page = new ArrayList<>();
                for (int i = from; i < files.size() && page.size() < pageSize; i++) {
                    FileStruct s = new FileStruct();
                    s.setFile(files.get(i).isFile());
                    s.setName(files.get(i).getName());
                    s.setCluster(files.get(i).getCluster());
                    page.add(s);
                }
                boolean end = from + page.size() >= files.size();
                folder.add(page, end);
                for (FileObserver o : observers) o.onFileReceiver(page);
                for (FileObserver o : observers) o.onFileReadStop(end);
            }

            @Override
            public void onFailed(BaseError error) {
                for (FileObserver o : observers) o.onFileReadFailed(error.getSubCode());
            }
        });
        return 0;
    }

    /** Deletes the files one after another; onFinish after the last. */
    public void deleteFile(SDCardBean bean, List<FileStruct> files, boolean withFolder, DeleteCallback callback) {
        List<FileStruct> left = new ArrayList<>(files);
        deleteNext(pathOf(getCurrentReadFile(bean)), left, 0, callback);
    }

    private void deleteNext(String folder, List<FileStruct> left, int failures, DeleteCallback callback) {
        if (left.isEmpty() || watchOp == null) {
            handler.post(callback::onFinish);
            return;
        }
        FileStruct f = left.remove(0);
        watchOp.deleteWatchFile(folder + f.getName(), new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onStop(int result) {
                if (result == 0) {
                    if (current != null) current.getChildFileStructs().remove(f);
                    callback.onSuccess(f);
                    deleteNext(folder, left, failures, callback);
                } else {
                    callback.onError(failures + 1, f);
                    deleteNext(folder, left, failures + 1, callback);
                }
            }
        });
    }
}
