/*
 * Pushes one GameFriend's lift-friendship record to the connected watch as a queued sync task and
 * reports the outcome as a Boolean. start() checks the connection, then firmware OTA, then the
 * current uid; any failed check ends the task and reports false. Otherwise the friend is wrapped
 * in a one-item list and handed to the game API's writeLiftFriendship, whose result is passed on.
 * In every path end() runs before callBack, and callBack may be null.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.util.ArrayList;
import java.util.List;

public class DevicePushLiftFriendSyncTask extends DeviceSyncTask {

    /**
     * Read fresh from the app view model on each start() and used only for the positive-value
     * check.
     */
    private Long uid;
    private final GameFriend mGameFriend;
    private final RequestCallBack<Boolean> callBack;

    public DevicePushLiftFriendSyncTask(GameFriend gameFriend, SyncTaskFinishListener finishListener, final RequestCallBack<Boolean> callBack) {
        super(finishListener);
        this.mGameFriend = gameFriend;
        this.callBack = callBack;
    }

    @Override
    public void start() {
        super.start();
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "start : device is not connect.");
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }

        if(mWatchManager.isFirmwareOTA()){
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
            return;
        }
        uid = WatchApplication.getAppViewModel().getUid();
        if (uid > 0) {
            List<GameFriend> list = new ArrayList<>();
            list.add(mGameFriend);
            JL_Log.i(tag, "-------------------开始 DevicePushLiftFriendSyncTask -------------------------------");
            // end() is called only once the write reports its result, not when the request is
            // sent.
            TmApiManager.getInstance().getGameApiManager().writeLiftFriendship(list, result -> {
                end();
                if (callBack != null) {
                    callBack.onResponse(result);
                }
            });
        } else {
            end();
            if (callBack != null) {
                callBack.onResponse(false);
            }
        }
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy shares the same friend, finish listener and result callback, and keeps the
        // current state listener.
        AbstractSyncTask task = new DevicePushLiftFriendSyncTask(mGameFriend, finishListener, callBack);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        // Evaluates to 8211.
        return 8192 + 19;
    }
}
