/*
 * Pulls every type-16 file from the connected watch one at a time, records each parsed
 * pictorial-book item in the local database, and deletes each file from the device once it has
 * been read. start() checks that no firmware update is running, and listFile() then queries the
 * file list. readFileInfoRecursion() works through that list, and for each file readFileData()
 * reads it, parses it through saveToDb() and deletes it before moving on. Every exit path calls
 * end() and then hands localAddedList to callBack.onSuccess. This happens on full success and also
 * after a query, read or delete error, so the caller receives whatever was collected up to that
 * point.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.DeleteFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao;
import com.quavovik.electronic.api.data.entity.UserIllustratedItemEntity;
import com.quavovik.electronic.api.game.UserPictorialBookItemAdded;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceReadAddedIllustratedItemDataSyncTask extends DeviceSyncTask {
    /**
     * Optional receiver for the result. It is null-checked at each exit and is always called
     * through onSuccess, even when the chain stops on an error.
     */
    private final OnOperationCallback<List<UserPictorialBookItemAdded>> callBack;
    /**
     * Holds each item parsed during this run, tagged with its file id. It is the same list object
     * passed to callBack at every exit.
     */
    private final List<UserPictorialBookItemAdded> localAddedList = Collections.synchronizedList(new ArrayList<>());
    private Long uid;
    private List<UserIllustratedItemEntity> addedList = new ArrayList<>();
    /**
     * File type used for the query and the delete. saveToDb also expects it as the first byte of
     * each file's data, and getType() adds 8192 to it.
     */
    protected final byte type = (byte) 16;

    public DeviceReadAddedIllustratedItemDataSyncTask(SyncTaskFinishListener finishListener, final OnOperationCallback<List<UserPictorialBookItemAdded>> callBack) {
        super(finishListener);
        this.callBack = callBack;
    }

    @Override
    public void start() {
        super.start();
        uid = TmApiManager.getInstance().getUid();

        // While a firmware update runs, no file traffic is started, and the still-empty list is
        // reported straight away.
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callBack != null) callBack.onSuccess(localAddedList);
            return;
        }
        listFile();
    }


    private void listFile() {
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();

                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + files.size() + "," + getClass().getSimpleName());

                // Files are read from the last entry to the first
                Collections.reverse(files);
                // The same list instance is consumed from index 0 by readFileInfoRecursion, so the
                // reversal decides the processing order.
                readFileInfoRecursion(files);

            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                JL_Log.w(tag, "-------------------获取运动记录列表失败------------------------------");
                // A failed query still ends the task through onSuccess, with the empty list.
                end();
                if (callBack != null) callBack.onSuccess(localAddedList);
            }
        });
        task.start();
    }

    /**
     * Handles the head of the list, removes it only after its read and delete succeed, and
     * recurses from that success callback, so only one file is in flight at a time. For example,
     * three files give three read/delete rounds, and the fourth call sees size 0 and finishes. The
     * firmware-update check runs again before each file.
     */
    private void readFileInfoRecursion(List<QueryFileTask.File> list) {
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "readFileInfoRecursion : device's ota is in progress.");
            end();
            if (callBack != null) callBack.onSuccess(localAddedList);
            return;
        }
        if (list.size() < 1) {
            end();
            if (callBack != null) callBack.onSuccess(localAddedList);
            return;
        }
        readFileData(list.get(0), new SimpleTaskListener() {
            @Override
            public void onFinish() {
                list.remove(0);
                readFileInfoRecursion(list);
            }

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取运动记录失败----------- -----code = " + code + "\tmsg = " + msg);
                // A read or delete error stops the chain, and files not yet reached stay on the
                // device. Items already collected are still reported.
                end();
                if (callBack != null) callBack.onSuccess(localAddedList);
            }
        });


    }


    private void readFileData(final QueryFileTask.File file, final SimpleTaskListener simpleTaskListener) {
        // Reads the whole file in one task, starting at offset 0, using the size returned by the
        // query.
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
                final byte[] data = readFileTask.getReadData();
                Log.i(tag, "file data=" + CHexConver.byte2HexStr(data));
                // A null result skips the list, which happens with no user id, a wrong leading
                // byte or a parse exception. The file is still deleted below.
                UserPictorialBookItemAdded userPictorialBookItemAdded = saveToDb(data);
                if (userPictorialBookItemAdded != null) {
                    userPictorialBookItemAdded.setFileId(file.id);
                    localAddedList.add(userPictorialBookItemAdded);
                }

                // Remove the file from the device once it has been read
                final DeleteFileTask task = new DeleteFileTask(mWatchManager, new DeleteFileTask.Param(type, file.id));
                task.setListener(new SimpleTaskListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed delete stops the chain in the same way a failed read does.
                        simpleTaskListener.onError(code, msg);
                    }

                    @Override
                    public void onFinish() {
                        simpleTaskListener.onFinish();
                    }
                });
                task.start();
            }
        });
        readFileTask.start();
    }


    /**
     * Parses one file's bytes into an item and stores a new database row only when no row exists
     * yet for that item id. It returns null when the uid is not positive, when the first byte is
     * not type, or when parsing or the database call throws.
     */
    protected UserPictorialBookItemAdded saveToDb(byte[] exerciseRecordInfoData) {
        Long uid = TmApiManager.getInstance().getUid();
        if (uid <= 0) {
            com.jieli.bluetooth_connect.util.JL_Log.w(tag, "-----------DeviceHealthDataSyncTask saveToDb  uid isEmpty-----------");
            return null;
        }
        if (exerciseRecordInfoData[0] == type) {
            try {
                UserPictorialBookItemAdded userGameItemAdded = UserPictorialBookItemAdded.parse(exerciseRecordInfoData);
                if (userGameItemAdded != null) {
                    UserIllustratedItemDao illustratedItemDao = TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao();
                    // If a row already exists it is left untouched, but the parsed item is still
                    // returned, so the caller lists it again.
                    UserIllustratedItemEntity entity = illustratedItemDao.findIllustratedById(userGameItemAdded.getItemId());
                    if (entity == null) {
                        entity = new UserIllustratedItemEntity();
                        entity.setUuid(UUID.randomUUID().toString());
                        entity.setSync(false);
                        // A newly seen item starts with a total of 1, its sync flag false, delete
                        // flag 0 and a fresh random UUID.
                        entity.setTotal(1);
                        entity.setTime(userGameItemAdded.getTime());
                        entity.setItemId(userGameItemAdded.getItemId());
                        entity.setDelFlag(0);
                        entity.setUserId(uid);

                        illustratedItemDao.insert(entity);
                    }

                }
                return userGameItemAdded;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    @Override
    public int getType() {
        // Gives 16 + 8192 = 8208.
        return type + 8192;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy shares the finish listener, result callback and state listener, but gets a
        // fresh, empty localAddedList.
        AbstractSyncTask task = new DeviceReadAddedIllustratedItemDataSyncTask(finishListener, callBack);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
