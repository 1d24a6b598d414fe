/*
 * Answers a request for the list of illustrated pictures. Every path hands the callback an empty
 * list. Unlike the other tasks, start does its checks on the caller's thread and does not queue a
 * run. On every branch end() is called before the callback, so the task is already finished when
 * the caller receives the list.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.game.PictorialBook;

import java.util.ArrayList;

public class IllustratedPictureListSyncTask extends DeviceSyncTask {
    private final OnWatchOpCallback<ArrayList<PictorialBook>> callback;

    public IllustratedPictureListSyncTask(OnWatchOpCallback<ArrayList<PictorialBook>> callback, SyncTaskFinishListener listener) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public void start() {
        super.start();
        // The watch system check is made first, then the firmware update check. Each one ends the
        // task and reports an empty list on its own.
        if (!mWatchManager.isWatchSystemOk()) {
            end();
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
            return;
        }
        //是否处于升级状态
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
            return;
        }

        // When both checks pass, the result is still an empty list, reported in the same order.
        end();
        if (callback != null) {
            callback.onSuccess(new ArrayList<>());
        }
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy reuses the same result callback, so a rerun reports to the same caller.
        AbstractSyncTask instance = new IllustratedPictureListSyncTask(callback, finishListener);
        instance.setOnTaskStateListener(mOnTaskStateListener);
        return instance;
    }

    @Override
    public int getType() { return 8210; }
}
