/*
 * Fetches the signed-in user's game friends page by page and hands the collected list to a
 * callback. start() runs run() on the ThreadUtils executor. run() reads the user id and then takes
 * one of two paths: it walks the friendship pages from page 0, appending each page's rows to one
 * shared list, or, with no positive id, reports an empty list at once. In both paths end() is
 * called before the callback is told.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.entity.FriendEntity;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.game.GameFriendPaged;
import com.quavovik.electronic.api.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceFriendDataSyncTask extends AbstractSyncTask implements Runnable {

    private Long uid;

    /**
     * Receives the friend list on completion. It may be null, in which case the result is dropped.
     */
    private final OnWatchOpCallback<List<GameFriend>> callback;

    public DeviceFriendDataSyncTask(OnWatchOpCallback<List<GameFriend>> callback,
                                    SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.callback = callback;
    }

    @Override
    public void run() {
        uid = TmApiManager.getInstance().getUid();
        // A user id of zero or less means no friendship request is made at all.
        if (uid > 0) {
            List<GameFriend> friendList = new ArrayList<>();
            onLoopReadFriendship(0, friendList, new RequestCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean b) {
                    Log.i(tag, "end" + friendList);
                    end();
                    // The list handed over is the same one the page loop filled, and end() has
                    // already run by this point.
                    if (callback != null) callback.onSuccess(friendList);
                }
            });
        } else {
            end();
            if (callback != null) callback.onSuccess(new ArrayList<>());
        }
    }

    /**
     * 递归获取好友列表
     */
    private void onLoopReadFriendship(int page, List<GameFriend> list, RequestCallBack<Boolean> requestCallBack) {
        // Each page request starts the next one only from inside its response callback. Pages are
        // therefore read strictly in order, and only one callback at a time appends to the list.
        TmApiManager.getInstance().getGameApiManager().readFriendship(page, new RequestCallBack<GameFriendPaged>() {
            @Override
            public void onResponse(GameFriendPaged friendPaged) {
                Log.i(getClass().getSimpleName(), "friend data " + friendPaged);
                // With a page size of 1, the loop goes on while total > page. For total = 2, page
                // 0 (2 > 0) and page 1 (2 > 1) add their rows, and page 2 (2 > 2) stops. So pages
                // 0 to total are requested, and the rows of the last request are not added.
                int pageSize = 1;
                if (friendPaged.getTotal() > page * pageSize) {
                    list.addAll(friendPaged.getRows());
                    onLoopReadFriendship(page + 1, list, requestCallBack);
                } else {
                    // Ends the recursion; run() ignores the Boolean passed here.
                    requestCallBack.onResponse(true);
                }
            }
        });
    }

    private void saveToLocal(List<GameFriend> friendList) {
        FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
        List<FriendEntity> friendEntityList = friendDao.getMyFriends(uid);
        if (friendEntityList == null) friendEntityList = new ArrayList<>();
        List<GameFriend> addList = new ArrayList<>();
        List<Long> distinct = new ArrayList<>();
        for (GameFriend friend : friendList) {
            if (distinct.contains(friend.getFriendId()) || friend.getFriendId() <= 0) continue;
            distinct.add(friend.getFriendId());
            addList.add(friend);
        }
        Log.i(tag, "add list=" + addList);
        for (GameFriend data : addList) {
            FriendEntity friendEntity = null;
            String macAddress = data.getMacAddress();
            for (FriendEntity entity : friendEntityList) {
                if (entity.getFriendId().equals(data.getFriendId())) {
                    friendEntity = entity;
                    break;
                }
            }
            Log.i(tag, "exist=" + friendEntity + ",data=" + data);
            if (friendEntity == null) {
                friendEntity = new FriendEntity();
                friendEntity.setUuid(UUID.randomUUID().toString());
                friendEntity.setGamerId(data.getGamerId());
                friendEntity.setNickname(data.getName());
                friendEntity.setFriendId(data.getFriendId());
                friendEntity.setLift(data.isLift());
                friendEntity.setMacAddress(macAddress);
                friendEntity.setUserId(uid);
                friendEntity.setSync(false);
                friendDao.insert(friendEntity);
            } else {
                friendEntity.setUserId(uid);
                friendEntity.setGamerId(data.getGamerId());
                friendEntity.setMacAddress(macAddress);
                friendEntity.setNickname(data.getName());
                friendEntity.setPetLevel(data.getLevel());
                friendEntity.setLift(data.isLift());
                friendDao.insert(friendEntity);
            }
        }

    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The new task shares this task's callback and finish listener and is given its state
        // listener.
        AbstractSyncTask abstractSyncTask = new DeviceFriendDataSyncTask(callback, finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public int getType() {
        return 0x1008;
    }
}
