/*
 * Downloads the user's friend list from the server and makes the local friend table match it. run
 * performs the same network and login checks as the other sync tasks and then starts paging. Pages
 * are fetched recursively into servFriendList on the main thread, and a single callback fires with
 * true or false when paging ends. The callback upserts each friend, deletes stored friends missing
 * from the server list, queues the device read task and calls end(), so the task ends only when
 * paging has finished. The device file writer and the local upload are separate helpers that
 * neither run nor the paging path calls.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.entity.FriendEntity;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.http.bean.Friend;
import com.quavovik.electronic.http.bean.SyncFriendship;
import com.quavovik.electronic.utils.TimeFormatUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * This task pulls the friend list page by page, rewrites the local friend table once every page
 * has arrived, then queues DeviceReadFriendFileDataSyncTask.
 */
public class ServerSyncFriendDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Collects rows from every fetched page; page 1 clears it, so a rerun does not keep stale
     * entries.
     */
    private final List<Friend> servFriendList = new ArrayList<>();

    private Long uid;
    private final WatchManager mWatchManager;

    public ServerSyncFriendDataSyncTask(SyncTaskFinishListener l) {
        super(l);
        // Kept for AddFileTask, which writes friend records to the watch.
        mWatchManager = TmApiManager.getInstance().getWatchManager();
    }

    @Override
    public AbstractSyncTask newInstance() {
        ServerSyncFriendDataSyncTask newTask = new ServerSyncFriendDataSyncTask(finishListener);
        newTask.setOnTaskStateListener(mOnTaskStateListener);
        return newTask;
    }

    @Override
    public void run() {
        // Unlike the sport task, no end() follows the sync call; end() comes from the paging
        // callback.
        JL_Log.i(tag, "-------------------ServerSyncFriendDataSyncTask-------------------------------");
        //1、联网状态（必须联网）
        NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
        if (netWorkStateModel == null) {
            end();
            return;
        }
        if (!netWorkStateModel.isAvailable()) {
            end();
            return;
        }
        //2、必须登录
        uid = WatchApplication.getAppViewModel().getUid();
        if (uid <= 0) {
            end();
            return;
        }
        JL_Log.i(tag, "-------------------开始 ServerSyncFriendDataSyncTask -------------------------------");
        syncServerToLocalData();

    }

    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    private void syncServerToLocalData() {
        onLoopReadServerData(1, new RequestCallBack<Boolean>() {
            @Override
            public void onResponse(Boolean result) {
                // A failed page leaves the stored friends as they are.
                if (!result) {
                    // The device read task is queued on failure as well, so the watch side still
                    // runs.
                    SyncTaskManager.getInstance().addTask(new DeviceReadFriendFileDataSyncTask(SyncTaskManager.getInstance(), null), true);
                    end();
                    return;
                }
                FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();

                List<FriendEntity> friendList = new ArrayList<>();
                FriendEntity friendEntity;
                List<Long> friendIdList = new ArrayList<>();
                // Each server friend is merged into its stored row found by friend id, or into a
                // new row with a random UUID, with identical field mapping in both branches.
                for (Friend friend : servFriendList) {
                    friendIdList.add(friend.getFriendId());
                    // An existing row keeps its uuid and has every other mapped field overwritten
                    // from the server.
                    friendEntity = friendDao.getFriendById(friend.getFriendId());
                    if (friendEntity != null) {
                        friendEntity.setUserId(uid);
                        friendEntity.setFriendId(friend.getFriendId());
                        friendEntity.setAvatar(friend.getAvatar());
                        friendEntity.setGamerId(friend.getGamerId());
                        friendEntity.setNickname(friend.getNickName());
                        friendEntity.setMacAddress(friend.getMacAddress());
                        //生日
                        if (friend.getBirthday() != null) {
                            friendEntity.setBirthday(TimeFormatUtils.parseTime3(friend.getBirthday().getTime()));
                        }
                        friendEntity.setSex(friend.getSex());
                        friendEntity.setStature(friend.getHeight());
                        friendEntity.setWeight((int) friend.getWeight());
                        friendEntity.setStep(friend.getStep());
                        friendEntity.setSync(true);
                        friendEntity.setLevel(friend.getLevel());
                        friendEntity.setMaxLevel(friend.getMaxLevel());

                        // The pet level is set only when the mark is all digits; "12" gives 12,
                        // while "Lv3" or an empty string leaves the stored value unchanged.
                        String levelMark = "\\d+";
                        if (friend.getLevelMark() != null) {
                            Pattern pattern = Pattern.compile(levelMark);
                            if (pattern.matcher(friend.getLevelMark()).matches()) {
                                friendEntity.setPetLevel(Integer.parseInt(friend.getLevelMark()));
                            }
                        }
                        friendEntity.setPetId(friend.getPetId());
                        friendEntity.setThemeId(friend.getThemeId());
                        friendEntity.setStep(friend.getStep());

                        // The user's own id is never stored as a friend, but it stays in
                        // friendIdList.
                        if (!friendEntity.getFriendId().equals(uid)) {
                            friendDao.insert(friendEntity);
                            friendList.add(friendEntity);
                        }
                    } else {
                        friendEntity = new FriendEntity();

                        // New rows get a random UUID; existing rows keep theirs.
                        String uuid = UUID.randomUUID().toString();

                        friendEntity.setUuid(uuid);
                        friendEntity.setUserId(uid);
                        friendEntity.setFriendId(friend.getFriendId());
                        friendEntity.setAvatar(friend.getAvatar());
                        friendEntity.setGamerId(friend.getGamerId());
                        friendEntity.setNickname(friend.getNickName());
                        friendEntity.setMacAddress(friend.getMacAddress());
                        if (friend.getBirthday() != null) {
                            friendEntity.setBirthday(TimeFormatUtils.parseTime3(friend.getBirthday().getTime()));
                        }
                        friendEntity.setSex(friend.getSex());
                        friendEntity.setStature(friend.getHeight());
                        friendEntity.setWeight((int) friend.getWeight());
                        friendEntity.setStep(friend.getStep());
                        friendEntity.setSync(true);
                        friendEntity.setLevel(friend.getLevel());
                        friendEntity.setMaxLevel(friend.getMaxLevel());
                        String levelMark = "\\d+"; // 判断是否为整数
                        if (friend.getLevelMark() != null) {
                            Pattern pattern = Pattern.compile(levelMark);
                            if (pattern.matcher(friend.getLevelMark()).matches()) {
                                friendEntity.setPetLevel(Integer.parseInt(friend.getLevelMark()));
                            }
                        }
                        friendEntity.setPetId(friend.getPetId());
                        friendEntity.setThemeId(friend.getThemeId());
                        friendEntity.setStep(friend.getStep());

                        if (!friendEntity.getFriendId().equals(uid)) {
                            friendDao.insert(friendEntity);
                            friendList.add(friendEntity);
                        }
                    }
                }
                // With no friends on the server, every stored one goes.
                if (friendIdList.size() > 0) {
                    // The collected ids are passed to deleteOtherList, which runs only when the
                    // server returned at least one friend.
                    Long[] longs = friendIdList.toArray(new Long[0]);
                    friendDao.deleteOtherList(longs);
                } else {
                    friendDao.clean();
                }


                // Queued with the task manager and a null listener before this task ends.
                SyncTaskManager.getInstance().addTask(new DeviceReadFriendFileDataSyncTask(SyncTaskManager.getInstance(), null), true);
                end();
            }
        });

    }


    private void onLoopReadServerData(int page, RequestCallBack<Boolean> callBack) {
        // Page size is 10. With a total of 25, pages 1 and 2 continue because 25 > 10 and 25 > 20,
        // and page 3 stops because 25 ≤ 30, giving 25 rows.
        Integer limit = 10;
        if (page == 1)
            servFriendList.clear();

        Disposable disposable = ServiceApiManager.getInstance().createUserApi().listFriends(limit, page, false, false)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() != 200) {
                        // A non-200 code or an error on any page reports false.
                        if (callBack != null)
                            callBack.onResponse(false);
                        return;
                    }
                    // Rows are appended before the next request, so the list is complete when the
                    // callback reports true.
                    if (response.getTotal() > limit * page) {
                        servFriendList.addAll(response.getRows());
                        // The next page is requested from inside this response handler, so pages
                        // arrive strictly in order.
                        onLoopReadServerData(page + 1, callBack);
                    } else {
                        servFriendList.addAll(response.getRows());
                        if (callBack != null)
                            callBack.onResponse(true);
                    }
                }, e -> {
                    // A request error also reports false; rows from earlier pages stay in
                    // servFriendList until the next page-1 call.
                    if (callBack != null)
                        callBack.onResponse(false);
                });
        WatchApplication.getAppViewModel().addDisposable(disposable);
    }

    @Override
    public boolean equals(Object o) {

        // Any two instances of this class compare equal regardless of uid or collected friends,
        // since same class implies same type and simple name.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractSyncTask that = (AbstractSyncTask) o;
        return ((this.getType() != that.getType()) ? false : this.getClass().getSimpleName().
                equals(that.getClass().getSimpleName()));
    }

    @Override
    public int hashCode() {
        // Hashing only the simple name keeps equal instances at equal hashes.
        return Objects.hash(this.getClass().getSimpleName());
    }


    private void onLoopWriteFriendshipFile(List<FriendEntity> list, RequestCallBack<Boolean> callBack) {
        // Writes friends one at a time and removes each from the front of the given list, so the
        // caller's list is empty when the callback fires.
        Log.i(tag, "write device size " + list.size());
        if (list.size() > 0) {
            FriendEntity entity = list.remove(0);

            GameFriend friend = new GameFriend();
            friend.setFriendId(entity.getFriendId());
            // Each device record is written with the add and lift flags false.
            friend.setAdd(false);
            friend.setLift(false);
            friend.setName(entity.getNickname());
            friend.setGamerId(entity.getGamerId());
            friend.setMacAddress(entity.getMacAddress());

            Log.i(tag, "write device size " + friend);
            try {
                // toBytes is called here only for the log; a failure at this point is printed and
                // the write below still calls it again.
                Log.i(tag, "write device " + CHexConver.byte2HexStr(friend.toBytes()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            byte[] data = friend.toBytes();
            Log.i(tag, "length=" + data.length + ",data=" + CHexConver.byte2HexStr(data));
            // File attribute passed to AddFileTask together with the serialized friend bytes.
            byte fileAttr = (byte) 0x0c;
            AddFileTask.Param param = new AddFileTask.Param(fileAttr, data);
            AddFileTask task = new AddFileTask(mWatchManager, param);

            task.setListener(new SimpleTaskListener() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    //继续写入下一条
                    onLoopWriteFriendshipFile(list, callBack);
                }

                @Override
                public void onError(int code, String message) {
                    super.onError(code, message);
                    JL_Log.w(ServerSyncFriendDataSyncTask.this.tag, "-------------------写入好友记录列表失败------------------------------");
                    // A failed write is logged and the loop moves on, so one bad record does not
                    // stop the rest.
                    onLoopWriteFriendshipFile(list, callBack);
                }
            });
            task.start();
        } else {
            // Reached only when the list is empty, including when it was empty on the first call.
            callBack.onResponse(true);
        }
    }


    private void syncLocalDataToServer() throws IOException {
        JL_Log.i(tag, "-------------------同步本地好友数据到服务器-------------------------------");
        FriendDao dao = TmApiManager.getInstance().getDbManager().getFriendDao();
        // Every stored friend of this user is sent, not only rows flagged unsynced.
        List<FriendEntity> list = dao.getMyFriends(uid);
        if (list == null || list.size() < 1) {
            JL_Log.d(tag, "所有好友数据已上报到服务器");
            return;
        }
        List<SyncFriendship> friendshipList = new ArrayList<>();
        for (FriendEntity friendEntity : list) {
            SyncFriendship syncFriendship = new SyncFriendship();
            syncFriendship.setGamerId(friendEntity.getGamerId());
            syncFriendship.setFirendId(friendEntity.getFriendId());
            syncFriendship.setGamerName(friendEntity.getNickname());
            syncFriendship.setMacAddress(friendEntity.getMacAddress());
            // The request bean uses the setter named setFirendId for the friend id.
            syncFriendship.setLiftFlag(friendEntity.isLift());

            friendshipList.add(syncFriendship);
            Log.i(tag, "sysn data=" + syncFriendship);
        }
        Disposable disposable = ServiceApiManager.getInstance().createUserApi().syncFriends(friendshipList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    // Any response that arrives marks every sent friend synced, whatever its code,
                    // while an error leaves them unchanged.
                    for (FriendEntity friendEntity : list) {
                        friendEntity.setSync(true);
                        dao.updateFriendInfo(friendEntity);
                    }
                }, throwable -> {

                });

        WatchApplication.getAppViewModel().addDisposable(disposable);
    }


    @Override
    public int getType() {
        // The friend task's type code, distinct from the sport task's 4098.
        return 8200;
    }


}
