/*
 * Reconciles the friend records stored as small files on the watch with the friend table in the
 * local database, on a worker thread. run() checks the connection and firmware OTA, then listFile
 * queries every file of the friend type and reads them one by one, parsing each into a GameFriend
 * in existList. The success handler drops duplicate friend ids and queues their deletion. It sorts
 * device-only records into removedList or pushList and database-only friends into addedList, then
 * updateFileRecursion rewrites stale device records. When that list runs out it queues a server
 * push of pushList, deletes removedList, adds addedList, then ends the task and calls callBack,
 * with each device step starting only after the previous one finishes or fails.
 */
package com.quavovik.electronic.asyntask;

import android.text.TextUtils;
import android.util.Log;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.task.smallfile.DeleteFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.task.smallfile.UpdateFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.entity.FriendEntity;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceDeleteFriendFileDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeviceReadFriendFileDataSyncTask extends DeviceSyncTask implements Runnable {

    /**
     * File type passed to every query, read, add, update and delete task here, and added to 8192
     * in getType().
     */
    protected final byte type = 12;

    private Long uid;

    /**
     * Records parsed from the device, appended in read order; the success handler later replaces
     * its contents with one record per friend id, and it is the list that updateFileRecursion
     * consumes.
     */
    private final List<GameFriend> existList = new ArrayList<>();

    /**
     * Database friends with no device record, written to the watch as new files after the
     * deletions.
     */
    private List<GameFriend> addedList = new ArrayList<>();

    /**
     * Device records with no database entity whose add flag is set; handed to
     * ServerPushFriendListDataSyncTask.
     */
    private List<GameFriend> pushList = new ArrayList<>();

    /**
     * Device records with no database entity and the add flag clear; their files are deleted from
     * the watch.
     */
    private List<GameFriend> removedList = new ArrayList<>();

    /**
     * Receives existList through onSuccess on every exit path, including disconnection, OTA and
     * query failure, and may be null.
     */
    private final OnOperationCallback<List<GameFriend>> callBack;

    public DeviceReadFriendFileDataSyncTask(SyncTaskFinishListener finishListener, final OnOperationCallback<List<GameFriend>> callBack) {
        super(finishListener);
        this.callBack = callBack;
    }

    @Override
    public void start() {
        super.start();
        //在单独的线程中执行同步
        ThreadUtils.getInstance().execute(this);
    }

    @Override
    public void run() {
        // Taken at run time because the database lookups below need the current user's friends.
        uid = TmApiManager.getInstance().getUid();

        if (!mWatchManager.isConnected()) {
            end();
            if (callBack != null) {
                callBack.onSuccess(existList);
            }
            return;
        }

        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callBack != null) {
                callBack.onSuccess(existList);
            }
            return;
        }

        // listFile fills existList before calling onSuccess; a query failure is handled inside
        // listFile itself.
        listFile(new OnOperationCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                JL_Log.i(tag, "exist list=" + existList);

                // Keeps the first record seen for each friend id in map and collects every later
                // one in list. For example, reads of friend ids 7, 9, 7 leave 7 and 9 in map and
                // the second 7 in list.
                List<GameFriend> list = new ArrayList<>();
                Map<Long, GameFriend> map = new HashMap<>();
                for (GameFriend gameFriend : existList) {
                    if (map.containsKey(gameFriend.getFriendId())) {
                        list.add(gameFriend);
                    } else {
                        map.put(gameFriend.getFriendId(), gameFriend);
                    }
                }

                // Duplicates are removed from the watch by a separate queued task, which is added
                // even when list is empty.
                SyncTaskManager.getInstance().addTask(new DeviceDeleteFriendFileDataSyncTask(list, SyncTaskManager.getInstance()));

                existList.clear();
                // existList now holds one record per friend id, in HashMap iteration order rather
                // than read order.
                existList.addAll(map.values());
                FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
                List<FriendEntity> dbList = friendDao.getMyFriends(uid);
                List<GameFriend> finalList = new ArrayList<>();

                // Only device records whose friend id is absent from the database are classified
                // here; records with a matching entity are handled by updateFileRecursion.
                for (GameFriend friend : existList) {
                    FriendEntity entity = friendDao.getFriendById(friend.getFriendId());
                    if (entity == null) {//本地数据库中没有该好友
                        if (!friend.isAdd()) {
                            removedList.add(friend);
                        } else {
                            pushList.add(friend);
                        }
                    }
                }

                // A database friend counts as new only if no device record has the same friend id,
                // so this costs database size times device size comparisons.
                for (FriendEntity entity : dbList) {
                    boolean isNewAdded = true;
                    for (GameFriend friend : existList) {
                        if (entity.getFriendId().equals(friend.getFriendId())) {
                            isNewAdded = false;
                        }
                    }
                    if (isNewAdded) {//设备中没有这朋友的记录
                        // The new record copies id, nickname, MAC, gamer id and, when present, pet
                        // level from the entity; file id and theme id are not set here.
                        GameFriend gameFriend = new GameFriend();
                        gameFriend.setFriendId(entity.getFriendId());
                        gameFriend.setName(entity.getNickname());
                        gameFriend.setMacAddress(entity.getMacAddress());
                        gameFriend.setGamerId(entity.getGamerId());
                        gameFriend.setAdd(false);
                        if (entity.getPetLevel() != null) {
                            gameFriend.setLevel(entity.getPetLevel());
                        }
                        gameFriend.setLift(false);
                        finalList.add(gameFriend);
                    }
                }

                addedList.addAll(finalList);
                // Passes existList itself, so its entries are removed from it as each one is
                // handled.
                updateFileRecursion(existList);
            }

            @Override
            public void onFailed(BaseError baseError) {
                end();
                if (callBack != null) {
                    callBack.onSuccess(existList);
                }
            }
        });
    }

    private void updateFileRecursion(final List<GameFriend> list) {
        // Base case, reached once every record has been compared: the server push of pushList is
        // queued first, then deletions and additions run in that order, and only the last step
        // ends the task and calls callBack.
        if (list.size() < 1) {
            SyncTaskManager.getInstance().addTask(new ServerPushFriendListDataSyncTask(pushList, SyncTaskManager.getInstance()));
            if (removedList.size() > 0) {//设备有列表 服务器没列表 或都有多余记录就需要删除
                JL_Log.i(tag, "remove =" + removedList);
                // The result argument is ignored; onLoopDeleteFriendshipFile reports true once its
                // list is empty even if single deletes failed.
                onLoopDeleteFriendshipFile(removedList, result -> {
                    if (addedList.size() > 0) {//可能本地有记录，设备没记录的需要新增
                        onLoopAddFriendshipFile(addedList, result1 -> {
                            end();
                            if (callBack != null) {
                                callBack.onSuccess(existList);
                            }
                        });
                    } else {
                        end();
                        if (callBack != null) {
                            callBack.onSuccess(existList);
                        }
                    }
                });
            } else {
                if (addedList.size() > 0) {//本地有记录，设备没记录的需要新增
                    onLoopAddFriendshipFile(addedList, result -> {
                        end();
                        if (callBack != null) {
                            callBack.onSuccess(existList);
                        }
                    });
                } else {
                    end();
                    if (callBack != null) {
                        callBack.onSuccess(existList);
                    }
                }
            }
            return;
        }
        // Works on the head entry and removes it only after its update finishes or fails, or at
        // once when no update is needed, so records are processed strictly one at a time.
        GameFriend gameFriend = list.get(0);

        FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
        FriendEntity friendEntity = friendDao.getFriendById(gameFriend.getFriendId());
        Log.i(tag, "game friend=" + gameFriend);
        Log.i(tag, "db entity=" + friendEntity);

        // Records with no database entity were already sorted in the success handler and are
        // simply skipped here.
        if (friendEntity != null) {
            boolean isSame = false;
            boolean isSameMac = false;

            // The entity's theme id is compared in its string form, with null treated as the empty
            // string.
            String themeId = "";
            if (friendEntity.getThemeId() != null) {
                themeId = friendEntity.getThemeId().toString();
            }

            // All four fields must match for isSame; the MAC is judged separately below.
            isSame = Objects.equals(gameFriend.getGamerId(), friendEntity.getGamerId())
                    && Objects.equals(gameFriend.getName(), friendEntity.getNickname())
                    && Objects.equals(gameFriend.getThemeId(), themeId)
                    && Objects.equals(gameFriend.getLevel(), friendEntity.getPetLevel());
            isSameMac = isSame;

            // The MAC counts in only two cases: the device MAC is null, or it is the all-zero
            // string and the entity has a non-empty MAC. Any other device MAC is not compared, so
            // a device MAC that differs from the entity's does not by itself cause a rewrite.
            if (gameFriend.getMacAddress() == null) {
                isSameMac = isSame && Objects.equals(gameFriend.getMacAddress(), friendEntity.getMacAddress());
            } else if (gameFriend.getMacAddress().equals("00:00:00:00:00:00")) {
                if (!TextUtils.isEmpty(friendEntity.getMacAddress())) {
                    isSameMac = isSame && Objects.equals(gameFriend.getMacAddress(), friendEntity.getMacAddress());
                }
            }

            // A record is rewritten when any compared field differs or its add flag is still set;
            // the update clears the flag and copies every field from the entity, using level 0 and
            // an empty theme id when those are null.
            if (!isSameMac || gameFriend.isAdd()) {
                gameFriend.setAdd(false);
                gameFriend.setGamerId(friendEntity.getGamerId());
                gameFriend.setName(friendEntity.getNickname());
                gameFriend.setMacAddress(friendEntity.getMacAddress());
                gameFriend.setLevel(0);
                if (friendEntity.getPetLevel() != null) {
                    gameFriend.setLevel(friendEntity.getPetLevel());
                }
                gameFriend.setThemeId(friendEntity.getThemeId() != null ? friendEntity.getThemeId().toString() : "");
                Log.i(tag, "data=" + CHexConver.byte2HexStr(gameFriend.toBytes()));

                // Rewrites the existing file in place by its file id, which readFileData set from
                // the query result.
                UpdateFileTask task = new UpdateFileTask(mWatchManager, new UpdateFileTask.Param(type, gameFriend.getFileId(), gameFriend.toBytes()));
                task.setListener(new SimpleTaskListener() {
                    @Override
                    public void onBegin() {
                        JL_Log.i(tag, "-------------------修改好友记录列表开始------------------------------" + gameFriend.getFriendId());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        list.remove(0);
                        JL_Log.i(tag, "-------------------修改好友记录列表成功------------------------------" + gameFriend.getFriendId());
                        updateFileRecursion(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed update is logged and skipped so the remaining records are still
                        // processed.
                        super.onError(code, msg);
                        JL_Log.w(tag, "-------------------修改好友记录列表失败------------------------------");
                        list.remove(0);
                        updateFileRecursion(list);
                    }
                });
                task.start();
            } else {
                list.remove(0);
                updateFileRecursion(list);
            }
        } else {
            list.remove(0);
            updateFileRecursion(list);
        }
    }

    private void listFile(final OnOperationCallback<Boolean> operationCallback) {
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                // With no files existList stays empty and the success handler runs at once.
                if (files.size() < 1) {
                    if (operationCallback != null) {
                        operationCallback.onSuccess(true);
                    }
                    return;
                }
                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + files.size() + "," + getClass().getSimpleName());
                // Files are read in reverse of the query order, which decides which duplicate of a
                // friend is read first and therefore kept.
                Collections.reverse(files);
                readFileInfoRecursion(files, operationCallback);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                JL_Log.w(tag, "-------------------获取好友记录列表失败------------------------------" + msg);
                // On query failure the task ends and callBack gets the still-empty existList.
                end();
                if (callBack != null) {
                    callBack.onSuccess(existList);
                }
            }
        });
        task.start();
    }

    /**
     * 另起递归函数根据文件列表获取每个文件的内容
     *
     * @param files             文件列表
     * @param operationCallback 成功和失败回调
     */
    private void readFileInfoRecursion(final List<QueryFileTask.File> files, final OnOperationCallback<Boolean> operationCallback) {
        if (files.size() < 1) {
            if (operationCallback != null) {
                operationCallback.onSuccess(true);
            }
            return;
        }

        SimpleTaskListener simpleTaskListener = new SimpleTaskListener() {
            @Override
            public void onFinish() {
                // Success and failure both drop the head file and read the next, so one unreadable
                // file does not stop the scan; onSuccess(true) fires after the last.
                files.remove(0);
                readFileInfoRecursion(files, operationCallback);
            }

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取好友记录失败----------- -----code = " + code + "\tmsg = " + msg);
                files.remove(0);
                readFileInfoRecursion(files, operationCallback);
            }
        };

        readFileData(files.get(0), simpleTaskListener);
    }

    /**
     * 读取文件内容
     *
     * @param file               文件对象
     * @param simpleTaskListener 读取监听
     */
    private void readFileData(final QueryFileTask.File file, final SimpleTaskListener simpleTaskListener) {
        // Reads using the type, id and size reported by the query.
        final ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----code = " + code + "\tmsg = " + msg);
                simpleTaskListener.onError(code, msg);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] data = readFileTask.getReadData();

                Log.i(tag, "friend data=" + CHexConver.byte2HexStr(data));

                // Unparsable data is skipped. A parsed record takes this file's id, and the
                // matching local entity stores the first one read per friend, the one kept.
                GameFriend gameFriend = parse(data);
                if (gameFriend != null) {
                    gameFriend.setFileId(file.id);
                    boolean firstForFriend = true;
                    for (GameFriend exist : existList) {
                        if (Objects.equals(exist.getFriendId(), gameFriend.getFriendId())) {
                            firstForFriend = false;
                        }
                    }
                    existList.add(gameFriend);
                    Log.i(tag, "friend=" + gameFriend);

                    FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
                    FriendEntity friendEntity = friendDao.getFriendById(gameFriend.getFriendId());
                    if (friendEntity != null && firstForFriend) {
                        friendEntity.setFileId(file.id);
                        friendDao.insert(friendEntity);
                    }
                    simpleTaskListener.onFinish();
                } else {
                    simpleTaskListener.onFinish();

                }
            }
        });
        readFileTask.start();
    }

    private void onLoopAddFriendshipFile(List<GameFriend> list, RequestCallBack<Boolean> callBack) {
        // Adds files one at a time from the head of list; each failure is logged and skipped, and
        // the empty list reports true to callBack, which here is the parameter, not the field.
        if (list.size() > 0) {
            GameFriend gameFriend = list.get(0);
            // The add flag is cleared before serialising so the new device record is written
            // without it.
            gameFriend.setAdd(false);
            Log.i(tag, "data=" + gameFriend);
            Log.i(tag, "data=" + CHexConver.byte2HexStr(gameFriend.toBytes()));
            AddFileTask task = new AddFileTask(mWatchManager, new AddFileTask.Param(type, gameFriend.toBytes()));
            task.setListener(new SimpleTaskListener() {
                @Override
                public void onFinish() {
                    super.onFinish();

                    FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
                    FriendEntity friendEntity = friendDao.getFriendById(gameFriend.getFriendId());
                    if (friendEntity != null) {
                        // The id of the newly created file is copied onto the database entity,
                        // which is then reinserted.
                        friendEntity.setFileId(task.getFile().id);
                        friendDao.insert(friendEntity);
                    }
                    list.remove(0);
                    onLoopAddFriendshipFile(list, callBack);
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    JL_Log.w(tag, "-------------------新增好友记录列表失败------------------------------");
                    list.remove(0);
                    onLoopAddFriendshipFile(list, callBack);
                }
            });
            task.start();
        } else {
            callBack.onResponse(true);
        }
    }

    private void onLoopDeleteFriendshipFile(List<GameFriend> list, RequestCallBack<Boolean> callBack) {
        if (list.size() > 0) {
            // Unlike the add loop, the head is removed before the delete starts, and records
            // without a file id are skipped without a device call.
            GameFriend gameFriend = list.remove(0);
            if (gameFriend.getFileId() != null) {
                Log.i(tag, "del=" + gameFriend);
                DeleteFileTask task = new DeleteFileTask(mWatchManager, new DeleteFileTask.Param(type, gameFriend.getFileId()));
                task.setListener(new SimpleTaskListener() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onLoopDeleteFriendshipFile(list, callBack);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        JL_Log.w(tag, "-------------------删除好友记录列表失败------------------------------");
                        onLoopDeleteFriendshipFile(list, callBack);
                    }
                });
                task.start();
            } else {
                onLoopDeleteFriendshipFile(list, callBack);
            }
        } else {
            callBack.onResponse(true);
        }
    }

    private byte[] convertToByteArray(List<Byte> byteList) {
        // Unboxes each Byte in order; an empty list gives an empty array.
        byte[] byteArray = new byte[byteList.size()];
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = byteList.get(i);
        }
        return byteArray;
    }

    /**
     * Reads a fixed-order record: 40-byte name, 6-byte MAC, lift byte, add byte, 4-byte level,
     * 40-byte gamer id, 40-byte theme id and 8-byte friend id, 140 bytes in all. Multi-byte
     * numbers use ByteBuffer's default big-endian order.
     */
    protected GameFriend parse(byte[] data) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data);

            List<Byte> name = new ArrayList<>();
            // The name is mandatory: fewer than 40 bytes throws BufferUnderflowException, caught
            // below, so parse returns null. Every zero byte is dropped, not only trailing padding.
            for (int i = 0; i < 40; i++) {
                byte b = buffer.get();
                if (b != 0) {
                    name.add(b);
                }
            }

            byte[] macAddress = new byte[6];
            // Each later field is read only if enough bytes remain; otherwise it keeps its
            // default, such as an all-zero MAC, level 0 or friend id 0.
            if (buffer.remaining() > 5) {
                for (int i = 0; i < 6; i++) {
                    macAddress[i] = buffer.get();
                }
            }
            boolean lift = false;
            if (buffer.remaining() > 0) {
                // The byte is signed, so only values 1 to 127 set the flag; 0x80 to 0xFF read as
                // false.
                if (buffer.get() > 0) {
                    lift = true;
                }
            }
            boolean add = false;
            if (buffer.remaining() > 0) {
                if (buffer.get() > 0) {
                    add = true;
                }
            }
            int level = 0;
            if (buffer.remaining() > 3) {
                level = buffer.getInt();
            }
            List<Byte> gamerId = new ArrayList<>();
            if (buffer.remaining() > 39) {
                for (int i = 0; i < 40; i++) {
                    byte b = buffer.get();
                    if (b != 0) {
                        gamerId.add(b);
                    }
                }
            }
            List<Byte> themeIdList = new ArrayList<>();
            if (buffer.remaining() > 39) {
                for (int i = 0; i < 40; i++) {
                    byte b = buffer.get();
                    if (b != 0) {
                        themeIdList.add(b);
                    }
                }
            }
            Long friendId = 0L;
            if (buffer.remaining() > 7) {
                friendId = buffer.getLong();
            }

            GameFriend friend = new GameFriend();

            // Each text field is decoded as UTF-8 from its bytes with zeros removed; an absent
            // gamer id or theme id becomes the empty string.
            Log.i(tag, "name=" + CHexConver.byte2HexStr(convertToByteArray(name)) + new String(convertToByteArray(name), "UTF-8"));

            friend.setGamerId(new String(convertToByteArray(gamerId), "UTF-8"));
            friend.setName(new String(convertToByteArray(name), "UTF-8"));
            friend.setLevel(level);
            friend.setLift(lift);
            friend.setAdd(add);
            // The six MAC bytes go through the hex converter with spaces replaced by colons.
            String mac = CHexConver.byte2HexStr(macAddress).replace(" ", ":");
            friend.setMacAddress(mac);
            friend.setThemeId(new String(convertToByteArray(themeIdList), "UTF-8"));
            friend.setFriendId(friendId);
            return friend;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    @Override
    public int getType() {
        // With type 12 this returns 8204.
        return 8192 + type;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy keeps the finish listener, result callback and state listener, but starts with
        // empty lists and no uid.
        AbstractSyncTask task = new DeviceReadFriendFileDataSyncTask(finishListener, callBack);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
