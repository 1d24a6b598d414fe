/*
 * Writes each stored friend to the watch as a small file of type 12, one after another. start
 * checks the connection and OTA state, then updateFile drains a copy of the friend list. Each
 * AddFileTask callback removes the head and starts the next write, and an empty list reports true
 * and ends the task. A failed write is logged and skipped, so one bad record does not stop the
 * rest.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

///
/// 将好友关系写入到文件中
///
public class DeviceAddFriendFileDataSyncTask extends DeviceSyncTask {

    /**
     * File type for friend records, fixed at 12 here, so getType yields 12 + 8192 = 8204.
     */
    protected final byte type;
    private final List<GameFriend> existList;
    /**
     * Set in start from TmApiManager's current uid.
     */
    private Long uid;

    /**
     * The friends are copied into a synchronized list. Writing drains a copy of that list, so
     * neither the caller's list nor this one changes.
     */
    public DeviceAddFriendFileDataSyncTask(List<GameFriend> gameFriends,SyncTaskFinishListener finishListener) {
        super(finishListener);
        existList = Collections.synchronizedList(new ArrayList<>());
        existList.addAll(gameFriends);
        this.type = 12;
    }


    @Override
    public synchronized void start() {
        super.start();
        uid = TmApiManager.getInstance().getUid();
        // These checks run after super.start, so a disconnected or updating watch still ends a
        // task that has started.
        if (!mWatchManager.isConnected()) {
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        updateFile();
    }

    private void updateFile() {
        JL_Log.i(tag,"update ="+existList);

        // The copy is shallow: the GameFriend objects are shared with existList and with the
        // caller's list, and only the list itself is separate.
        onLoopAddFriendshipFile(Collections.synchronizedList(new ArrayList<>(existList)), new RequestCallBack<Boolean>() {
            @Override
            public void onResponse(Boolean entity) {
                end();
            }
        });
    }

    /**
     * Each step starts only inside the previous file task's finish or error callback. A list of 3
     * friends therefore makes 3 AddFileTask calls in order and then one onResponse(true).
     */
    private void onLoopAddFriendshipFile(List<GameFriend> gameFriends, RequestCallBack<Boolean> callBack){
        if(gameFriends.size()>0)
        {
            GameFriend friend = gameFriends.get(0);
            // The change is visible through existList too, because the copied list holds the same
            // friend objects.
            friend.setAdd(false);
            Log.i(tag,"data="+friend);
            Log.i(tag,"data="+CHexConver.byte2HexStr(friend.toBytes()));
            //新增好友记录
            final AddFileTask task = new AddFileTask(mWatchManager, new AddFileTask.Param(type, friend.toBytes()));
            task.setListener(new SimpleTaskListener(){
                @Override
                public void onFinish() {
                    super.onFinish();
                    gameFriends.remove(0);
                    onLoopAddFriendshipFile(gameFriends,callBack);
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    JL_Log.w(tag, "-------------------新增好友记录列表失败------------------------------");
                    // The head is removed on failure too; without this the same friend would be
                    // written again and again.
                    gameFriends.remove(0);
                    onLoopAddFriendshipFile(gameFriends,callBack);
                }
            });
            task.start();
        }
        else {
            callBack.onResponse(true);
        }
    }

    /**
     * Passes existList, which the constructor copies again, so the new task has its own list
     * holding the same friend objects.
     */
    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceAddFriendFileDataSyncTask(existList, finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return type + 8192;
    }
}
