/*
 * Deletes the device friend files, small-file type 0x0C, for a caller-supplied list of GameFriend
 * objects. After the connection and OTA checks, the loop deletes each friend's file in turn,
 * starting each deletion from the previous one's callback, and calls end() once the list is empty.
 * Unlike the ID-based task, it leaves the local database untouched, and a failed deletion still
 * moves on to the next friend.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.DeleteFileTask;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceDeleteFriendFileDataSyncTask extends DeviceSyncTask {

    /**
     * The input is copied into this list, so draining it with remove(0) leaves the caller's list
     * unchanged.
     */
    private final List<GameFriend> existList = Collections.synchronizedList(new ArrayList<>());

    private Long uid;

    protected final byte type;

    public DeviceDeleteFriendFileDataSyncTask(List<GameFriend> gameFriends, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.existList.addAll(gameFriends);
        this.type = (byte) 0x0C;
    }


    @Override
    public void start() {
        super.start();
        uid = TmApiManager.getInstance().getUid();
        if (!mWatchManager.isConnected()) {
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }

        delFile();

    }

    private void delFile() {
        JL_Log.i(tag, "remove =" + existList);
        onLoopDeleteFriendshipFile(existList, aBoolean -> end());
    }

    /**
     * Takes the head of the list each time. Friends with a null file ID are skipped at once, and
     * each deletion's finish or error callback starts the next step.
     */
    private void onLoopDeleteFriendshipFile(List<GameFriend> gameFriends, RequestCallBack<Boolean> callBack) {
        if (gameFriends.size() > 0) {
            GameFriend gameFriend = gameFriends.remove(0);
            if (gameFriend.getFileId() != null) {
                Log.i(tag, "del=" + gameFriend);
                DeleteFileTask deleteFileTask = new DeleteFileTask(mWatchManager, new DeleteFileTask.Param(
                        (byte) 0x0C, gameFriend.getFileId()
                ));
                deleteFileTask.setListener(new SimpleTaskListener() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onLoopDeleteFriendshipFile(gameFriends, callBack);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        JL_Log.w(tag, "-------------------删除好友记录列表失败------------------------------");
                        onLoopDeleteFriendshipFile(gameFriends, callBack);
                    }
                });
                deleteFileTask.start();
            } else {
                onLoopDeleteFriendshipFile(gameFriends, callBack);
            }
        } else {
            callBack.onResponse(true);
        }

    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceDeleteFriendFileDataSyncTask(existList, finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    /**
     * 0x0C + 8192 = 8204, the same value as the ID-based deletion task.
     */
    @Override
    public int getType() {
        return type + 8192;
    }
}
