/*
 * Deletes friend record files of type 0x0C on the device for a list of friend IDs. start resolves
 * each ID through the local FriendDao into a GameFriend that carries the device file ID, and
 * onLoopDeleteFriendshipFile then deletes those files one by one, each deletion started from the
 * previous one's callback, and calls end() when the list is drained. A successful deletion also
 * removes the friend's database row. The class also holds a read path: listFile,
 * readFileInfoRecursion and readFileData read every friend file, parse it into a GameFriend,
 * collect it in existList and insert friends missing from the database.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.DeleteFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.data.entity.FriendEntity;
import com.quavovik.electronic.api.game.GameFriend;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceDeleteFriendFileDataByIdSyncTask extends DeviceSyncTask {


    /**
     * Friend IDs to delete. IDs with no database row or with a file ID of zero or less are
     * skipped.
     */
    private final List<Long> deleteIds;

    /**
     * Filled by readFileData with every friend parsed from the device.
     */
    private final List<GameFriend> existList = new ArrayList<>();

    /**
     * Built in start and drained by the deletion loop through remove(0).
     */
    private List<GameFriend> removedList = new ArrayList<>();

    private Long uid;

    protected final byte type;

    public DeviceDeleteFriendFileDataByIdSyncTask(List<Long> deleteIds, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.type = (byte) 0x0C;
        this.deleteIds = deleteIds;
    }


    /**
     * Disconnection, a running OTA or a uid that is not positive each end the task without any
     * deletion.
     */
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
        if (uid > 0) {

            FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
            for (Long friendId : deleteIds) {
                FriendEntity friendEntity = friendDao.getFriendById(friendId);
                // Only friends already linked to a device file (fileId > 0) are queued for
                // deletion.
                if (friendEntity != null && friendEntity.getFileId() > 0) {
                    GameFriend gameFriend = new GameFriend();
                    gameFriend.setFileId(friendEntity.getFileId());
                    gameFriend.setFriendId(friendEntity.getFriendId());
                    gameFriend.setName(friendEntity.getNickname());
                    gameFriend.setMacAddress(friendEntity.getMacAddress());
                    gameFriend.setGamerId(friendEntity.getGamerId());
                    gameFriend.setAdd(false);
                    // The pet level is nullable in the entity, and when it is null the GameFriend
                    // keeps its default level.
                    if (friendEntity.getPetLevel() != null) {
                        gameFriend.setLevel(friendEntity.getPetLevel());
                    }
                    gameFriend.setLift(false);
                    removedList.add(gameFriend);
                }
            }

            Log.i(tag, "del list=" + removedList);

            delFile();
        } else {
            end();
        }
    }

    private void delFile() {
        JL_Log.i(tag, "remove =" + removedList);
        onLoopDeleteFriendshipFile(removedList, aBoolean -> end());
    }

    /**
     * Consumes the list destructively from the head. A failed deletion still moves on to the next
     * friend, but only a successful one removes the database row. Entries with a null file ID are
     * skipped by an immediate recursive call, and the callback fires once the list is empty.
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
                        // Removing the row only after the device confirms keeps the database entry
                        // for friends whose file could not be deleted.
                        TmApiManager.getInstance().getDbManager().getFriendDao().deleteFriendByFriendId(gameFriend.getFriendId());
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

    /**
     * An empty listing counts as success. Otherwise the list returned by the task is reversed in
     * place, so the last-listed file is read first.
     */
    private void listFile(final OnOperationCallback<Boolean> operationCallback) {
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                if (files.size() < 1) {
                    if (operationCallback != null) {
                        operationCallback.onSuccess(true);
                    }
                    return;
                }

                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + files.size() + "," + getClass().getSimpleName());
                Collections.reverse(files);
                readFileInfoRecursion(files, operationCallback);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                JL_Log.w(tag, "-------------------获取好友记录列表失败------------------------------" + msg);
                if (operationCallback != null) {
                    operationCallback.onFailed(new BaseError(code, msg));
                }
            }
        });
        task.start();
    }

    /**
     * Reads the head file and removes it only after a successful read, then recurses. The first
     * read error stops the chain and reports failure, leaving the remaining files unread.
     */
    private void readFileInfoRecursion(final List<QueryFileTask.File> list, final OnOperationCallback<Boolean> operationCallback) {
        if (list.size() < 1) {
            if (operationCallback != null) {
                operationCallback.onSuccess(true);
            }
            return;
        }
        readFileData(list.get(0),  new SimpleTaskListener() {

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取好友记录失败----------- -----" + "code = " + code + "\tmsg = " + msg);
                if (operationCallback != null) {
                    operationCallback.onFailed(new BaseError(code, msg));
                }
            }

            @Override
            public void onFinish() {
                list.remove(0);
                readFileInfoRecursion(list, operationCallback);
            }
        });
    }

    /**
     * Both branches of onFinish continue the chain, so a record that fails to parse is skipped
     * rather than stopping the iteration. Only the underlying read error is forwarded as onError.
     */
    private void readFileData(QueryFileTask.File file, SimpleTaskListener simpleTaskListener) {
        final ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(
                file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----" + "code = " + code + "\tmsg = " + msg);
                simpleTaskListener.onError(code, msg);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] data = readFileTask.getReadData();
                GameFriend gameFriend = parse(data);
                if (gameFriend != null) {
                    gameFriend.setFileId(file.id);
                    existList.add(gameFriend);
                    Log.i(tag, "friend=" + gameFriend);
                    FriendDao friendDao = TmApiManager.getInstance().getDbManager().getFriendDao();
                    FriendEntity friendEntity = friendDao.getFriendById(gameFriend.getFriendId());
                    // Only friends without a database row are inserted, with a fresh random UUID
                    // and sync set to false. Existing rows are not updated.
                    if (friendEntity == null) {
                        friendEntity = new FriendEntity();
                        friendEntity.setUuid(UUID.randomUUID().toString());
                        friendEntity.setGamerId(gameFriend.getGamerId());
                        friendEntity.setNickname(gameFriend.getName());
                        friendEntity.setFriendId(gameFriend.getFriendId());
                        friendEntity.setUserId(uid);
                        friendEntity.setSync(false);
                        // Skips inserting a record whose friend ID equals the current user's uid,
                        // which compares Long with Long by value.
                        if (!friendEntity.getFriendId().equals(uid)) {
                            friendDao.insert(friendEntity);
                        }
                    }
                    simpleTaskListener.onFinish();
                } else {
                    simpleTaskListener.onFinish();
                }
                Log.i(tag, "data=" + CHexConver.byte2HexStr(data) + ";entity=" + gameFriend);
            }
        });
        readFileTask.start();
    }

    /**
     * Unboxes the collected bytes into a primitive array for the String constructor.
     */
    private byte[] convertToByteArray(List<Byte> bytes) {
        int size = bytes.size();
        byte[] byteArray = new byte[size];

        for (int i = 0; i < size; i++) {
            byteArray[i] = bytes.get(i);
        }
        return byteArray;
    }

    /**
     * 解析数据
     */
    protected GameFriend parse(byte[] data) {
        // The first 40-byte name field is mandatory, and fewer bytes throw an underflow that makes
        // parse return null. Every later field is read only if enough bytes remain; otherwise it
        // keeps its default, and each check is independent of whether the field before it was
        // read.
        try {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            List<Byte> bytes = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                byte b = byteBuffer.get();
                // Every zero byte is dropped, not just trailing padding, before the field is
                // decoded as UTF-8.
                if (b != 0x00) {
                    bytes.add(b);
                }
            }
            byte[] macAddress = new byte[6];
            // The MAC needs at least 6 remaining bytes, otherwise it stays all zeros.
            if (byteBuffer.remaining() > 5) {
                for (int i = 0; i < macAddress.length; i++) {
                    byte d = byteBuffer.get();
                    macAddress[i] = d;
                }
            }
            boolean lift = false;
            if (byteBuffer.remaining() > 0) {
                byte isLift = byteBuffer.get();
                // The flag is a signed byte, so values 0x80 to 0xFF are negative and read as
                // false.
                if (isLift > 0) {
                    lift = true;
                }
            }
            boolean add = false;
            if (byteBuffer.remaining() > 0) {
                byte isAdd = byteBuffer.get();
                if (isAdd > 0) {
                    add = true;
                }
            }
            int petLevel = 0;
            if (byteBuffer.remaining() > 3) {
                // The pet level is a 4-byte big-endian int, from ByteBuffer's default order.
                petLevel = byteBuffer.getInt();
            }
            List<Byte> strList = new ArrayList<>();
            // Next come the 40-byte gamer ID and the 40-byte theme ID, each zero-stripped like the
            // name.
            if (byteBuffer.remaining() > 39) {
                for (int i = 0; i < 40; i++) {
                    byte b = byteBuffer.get();
                    if (b != 0x00) {
                        strList.add(b);
                    }
                }
            }
            List<Byte> strThemeList = new ArrayList<>();
            if (byteBuffer.remaining() > 39) {
                for (int i = 0; i < 40; i++) {
                    byte b = byteBuffer.get();
                    if (b != 0x00) {
                        strThemeList.add(b);
                    }
                }
            }
            Long friendId = 0L;
            if (byteBuffer.remaining() > 7) {
                // The 8-byte big-endian friend ID; when fewer than 8 bytes remain it stays 0.
                friendId = byteBuffer.getLong();
            }
            GameFriend gameFriend = new GameFriend();
            Log.i(tag, "name=" + CHexConver.byte2HexStr(convertToByteArray(bytes)) + new String(convertToByteArray(bytes), "UTF-8"));
            gameFriend.setGamerId(new String(convertToByteArray(strList), "UTF-8"));
            gameFriend.setName(new String(convertToByteArray(bytes), "UTF-8"));
            gameFriend.setLevel(petLevel);
            gameFriend.setLift(lift);
            gameFriend.setAdd(add);
            // The hex string's space separators become colons to form the MAC text.
            gameFriend.setMacAddress(CHexConver.byte2HexStr(macAddress).replace(" ", ":"));
            gameFriend.setThemeId(new String(convertToByteArray(strThemeList), "UTF-8"));
            gameFriend.setFriendId(friendId);
            return gameFriend;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Builds a fresh task with the same IDs and finish listener and carries over the state
     * listener, so the task can be rerun from the start.
     */
    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceDeleteFriendFileDataByIdSyncTask(deleteIds, finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    /**
     * 0x0C + 8192 = 8204.
     */
    @Override
    public int getType() {
        return type + 8192;
    }
}
