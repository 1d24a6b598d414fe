/*
 * Synchronises pictorial books in both directions between the local database and the connected
 * watch's small files of type 14. After checking that the watch is connected and not in a firmware
 * OTA, it reads every such file and parses each into a PictorialBook. Any item the watch flags as
 * received is recorded in the user's collected-item table, and the parsed books are kept in
 * localBooks. It then walks each stored IllustratedEntity, rebuilds its book with received flags
 * taken from the database, and updates the matching watch file or adds a new one unless all four
 * flags are already 1. Each step continues from a task listener callback, so the chain runs one
 * file at a time and finishes with end().
 */
package com.quavovik.electronic.api.watch.synctask;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.task.smallfile.UpdateFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao;
import com.quavovik.electronic.api.data.entity.IllustratedEntity;
import com.quavovik.electronic.api.data.entity.UserIllustratedItemEntity;
import com.quavovik.electronic.api.game.PictorialBook;
import com.quavovik.electronic.api.game.PictorialBookItem;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 执行设备手表图鉴记录和收集的任务类
 */
public class DeviceWriteIllustratedDataSyncTask extends AbstractSyncTask implements Runnable {
    /**
     * Books parsed from the watch during the read phase, each carrying its watch file id; the
     * write phase matches entities against them by book id. Nothing here clears the list, and
     * newInstance builds a task with a fresh one.
     */
    private final List<PictorialBook> localBooks = new ArrayList<>();
    /**
     * File type passed to every query, read, add and update task, and required as the first byte
     * of any file that parse accepts.
     */
    protected final byte type = 14;
    private final WatchManager mWatchManager;
    /**
     * Set at the start of run and used by every database query and insert in both phases.
     */
    private Long uid;

    /**
     * The watch manager is fetched once here and used by every file task this instance starts.
     */
    public DeviceWriteIllustratedDataSyncTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        mWatchManager = WatchManager.getInstance();
    }

    /**
     * Runs on the executor thread given by start, and every exit path here calls end() so the task
     * always reports completion.
     */
    @Override
    public void run() {

        // Without a connection or during OTA no file task is started; the task ends immediately.
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "start : device is not connected.");
            end();
            return;
        }

        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        // Only a positive uid continues; otherwise the task ends with no traffic to the watch.
        uid = TmApiManager.getInstance().getUid();
        JL_Log.i(tag, "uid=" + uid);
        if (uid > 0) {
            // The full entity list is what the write pass consumes, removing entries from it as it
            // goes.
            List<IllustratedEntity> localList = TmApiManager.getInstance().getDbManager().getIllustratedDao().selectIllustratedAllList();
            JL_Log.i(tag, "localList size=" + localList.size());
            List<IllustratedEntity> newList = new ArrayList<>();
            for (IllustratedEntity e : localList) {
                Long now = Calendar.getInstance().getTimeInMillis();
                if (e.getStartTime() != null) {
                    if (e.getEndTime() != null) {
                        newList.add(e);
                    }
                }
            }
            List<UserIllustratedItemEntity> userIllustratedItemEntityList = new ArrayList<>();
            //下发
            listFile(result -> {
                onLoopWriteIllustratedFile(localList, localBooks, finished -> {
                    end();
                });
            });
        } else {
            end();
        }
    }

    /**
     * super.start() runs before the task is queued, so the base class sees the started state
     * before run executes on the worker thread.
     */
    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * Processes one entity per call and recurses from the file task callback, so only one add or
     * update runs at a time. It calls callBack with true once the entity list is empty.
     */
    private void onLoopWriteIllustratedFile(List<IllustratedEntity> illustratedEntityList, List<PictorialBook> localList, RequestCallBack<Boolean> callBack) {
        if (illustratedEntityList.size() > 0) {
            // Taking the head consumes the caller's list, which is how the recursion moves
            // forward.
            IllustratedEntity illustratedEntity = illustratedEntityList.remove(0);
            PictorialBook existBook = null;
            // Re-queried for every entity, so items inserted during the read phase are already
            // counted.
            List<UserIllustratedItemEntity> userIllustratedItemEntities = TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao().selectIllustratedListByUid(uid);
            Map<Long, UserIllustratedItemEntity> map = new HashMap<>();
            for (UserIllustratedItemEntity uie : userIllustratedItemEntities) {
                // Builds a set of collected item ids keyed by item id; if an id is duplicated, the
                // first row is kept.
                if (!map.containsKey(uie.getItemId())) {
                    map.put(uie.getItemId(), uie);
                }
            }
            JL_Log.i(tag, "IllustratedEntity=" + map.size());
            boolean exist = false;
            //已经存在
            for (PictorialBook b : localList) {
                // A watch book with the same id is reused, keeping its file id and its received
                // flags, while its title and path are refreshed from the database.
                if (b.getBookId().equals(illustratedEntity.getIllustratedId())) {
                    exist = true;
                    existBook = b;
                    existBook.setTitle(illustratedEntity.getName());
                    existBook.setPath(illustratedEntity.getMark());
                    break;
                }
            }
            JL_Log.i(tag, "IllustratedEntity exist=" + exist);
            if (exist) {
                final PictorialBook book = existBook;
                // The item JSON is reduced to its item ids in order; empty or null JSON gives an
                // empty item list.
                if (!TextUtils.isEmpty(illustratedEntity.getIllustratedItems())) {
                    Gson gson = new GsonBuilder().create();
                    List<PictorialBookItem> pictorialBookItemList = gson.fromJson(illustratedEntity.getIllustratedItems(), new TypeToken<List<PictorialBookItem>>() {
                    }.getType());
                    List<Long> itemList = new ArrayList<>();
                    for (PictorialBookItem item : pictorialBookItemList) {
                        itemList.add(item.getItemId());
                    }
                    //itemArray 收集数据
                    book.setItemArray(itemList);
                } else {
                    book.setItemArray(new ArrayList<>());
                }
                // Only the first four positions map to flags, for example items [11, 22, 33] with
                // 22 collected set recived02 to 1. Flags are only raised here, never cleared, so a
                // 1 read from the watch stays.
                for (int i = 0; i < book.getItemArray().size(); i++) {
                    if (map.containsKey(book.getItemArray().get(i))) {
                        //已收集，将对应的 recived 标记置为 1
                        if (i == 0) {
                            book.setRecived01((byte) 1);
                        } else if (i == 1) {
                            book.setRecived02((byte) 1);
                        } else if (i == 2) {
                            book.setRecived03((byte) 1);
                        } else if (i == 3) {
                            book.setRecived04((byte) 1);
                        }
                    }
                }
                // With fewer than four items, the book is only skipped if the unused flags already
                // hold 1.
                if (book.getRecived01() == 1 && book.getRecived02() == 1 && book.getRecived03() == 1 && book.getRecived04() == 1) {
                    //补齐了
                    onLoopWriteIllustratedFile(illustratedEntityList, localList, callBack);
                } else {
                    Log.d(tag, "ready update;book " + book);
                    byte[] data = book.toBytes();
                    Log.d(tag, "data=" + CHexConver.byte2HexStr(data));
                    // Overwrites the watch file whose id was recorded when that book was read.
                    UpdateFileTask.Param p = new UpdateFileTask.Param(type, book.getFileId(), data);
                    UpdateFileTask task = new UpdateFileTask(mWatchManager, p);
                    task.setListener(new SimpleTaskListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            Log.d(tag, "data error=" + book.getBookId() + message);
                            // Both error and success move on to the next entity, so one failed
                            // write does not stop the pass.
                            onLoopWriteIllustratedFile(illustratedEntityList, localList, callBack);
                        }

                        @Override
                        public void onFinish() {
                            Log.d(tag, "data success=" + book.getBookId());
                            onLoopWriteIllustratedFile(illustratedEntityList, localList, callBack);
                        }
                    });
                    task.start();
                }
            } else {
                // No watch file matched, so a new book is built from the entity alone.
                final PictorialBook book = new PictorialBook();
                book.setBookId(illustratedEntity.getIllustratedId());
                book.setPath(illustratedEntity.getMark());
                book.setEnabled(true);
                book.setUtc((byte) 8);
                if (illustratedEntity.getStartTime() != null) {
                    // Times are the stored values divided by 1000 with truncation; for example,
                    // 2500 becomes 2.
                    book.setStartTime(illustratedEntity.getStartTime() / 1000);
                }
                if (illustratedEntity.getEndTime() != null) {
                    book.setEndTime(illustratedEntity.getEndTime() / 1000);
                }
                book.setTitle(illustratedEntity.getName());
                if (!TextUtils.isEmpty(illustratedEntity.getIllustratedItems())) {
                    Gson gson = new GsonBuilder().create();
                    List<PictorialBookItem> pictorialBookItemList = gson.fromJson(illustratedEntity.getIllustratedItems(), new TypeToken<List<PictorialBookItem>>() {
                    }.getType());
                    List<Long> itemList = new ArrayList<>();
                    for (PictorialBookItem item : pictorialBookItemList) {
                        itemList.add(item.getItemId());
                    }
                    //itemArray 收集数据
                    book.setItemArray(itemList);
                } else {
                    book.setItemArray(new ArrayList<>());
                }
                // The flags start from the new book's defaults rather than from the watch, and
                // only collected items raise them.
                for (int i = 0; i < book.getItemArray().size(); i++) {
                    if (map.containsKey(book.getItemArray().get(i))) {
                        //已收集，将对应的 recived 标记置为 1
                        if (i == 0) {
                            book.setRecived01((byte) 1);
                        } else if (i == 1) {
                            book.setRecived02((byte) 1);
                        } else if (i == 2) {
                            book.setRecived03((byte) 1);
                        } else if (i == 3) {
                            book.setRecived04((byte) 1);
                        }
                    }
                }
                JL_Log.i(tag, "IllustratedEntity exist=" + book);
                if (book.getRecived01() == 1 && book.getRecived02() == 1 && book.getRecived03() == 1 && book.getRecived04() == 1) {
                    //补齐了
                    onLoopWriteIllustratedFile(illustratedEntityList, localList, callBack);
                } else {
                    Log.d(tag, "ready write;book " + book);
                    byte[] data = book.toBytes();
                    Log.d(tag, "data=" + CHexConver.byte2HexStr(data));
                    // No file id is passed when adding, unlike the update path.
                    AddFileTask.Param p = new AddFileTask.Param(type, data);
                    AddFileTask task = new AddFileTask(mWatchManager, p);
                    task.setListener(new SimpleTaskListener() {
                        @Override
                        public void onBegin() {
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            JL_Log.d(tag, "data error=" + book.getBookId() + message);
                            // The pass continues after a failed add just as it does after a
                            // successful one.
                            onLoopWriteIllustratedFile(illustratedEntityList, localList, callBack);
                        }

                        @Override
                        public void onFinish() {
                            JL_Log.d(tag, "data success=" + book.getBookId());
                            onLoopWriteIllustratedFile(illustratedEntityList, localList, callBack);
                        }
                    });
                    task.start();
                }
            }
        } else {
            // An empty list ends the loop; the caller in run then calls end().
            callBack.onResponse(true);
        }
    }

    /**
     * Sends entities to the game API two at a time, or one when only one is left, and recurses
     * when the API responds. The caller's list is consumed as it goes.
     */
    private void onLoopWriteIllustrated(List<IllustratedEntity> illustratedEntityList, RequestCallBack<Boolean> callBack) {
        if (illustratedEntityList.size() > 0) {
            List<PictorialBook> books = new ArrayList<>();
            IllustratedEntity illustratedEntity = illustratedEntityList.remove(0);
            PictorialBook book = new PictorialBook();
            book.setBookId(illustratedEntity.getIllustratedId());
            book.setPath(illustratedEntity.getMark());
            book.setEnabled(true);
            book.setUtc((byte) 8);
            // Start and end times are passed as stored, without dividing.
            book.setStartTime(illustratedEntity.getStartTime());
            book.setEndTime(illustratedEntity.getEndTime());
            if (!TextUtils.isEmpty(illustratedEntity.getIllustratedItems())) {
                Log.i(tag, "sss=" + illustratedEntity.getIllustratedItems());
                Gson gson = new GsonBuilder().create();
                List<PictorialBookItem> pictorialBookItemList = gson.fromJson(illustratedEntity.getIllustratedItems(), new TypeToken<List<PictorialBookItem>>() {
                }.getType());
                List<Long> itemList = new ArrayList<>();
                for (PictorialBookItem item : pictorialBookItemList) {
                    itemList.add(item.getItemId());
                }
                //itemArray 收集数据
                book.setItemArray(itemList);
            } else {
                book.setItemArray(new ArrayList<>());
            }
            books.add(book);
            if (illustratedEntityList.size() > 0) {
                IllustratedEntity illustratedEntity1 = illustratedEntityList.remove(0);
                PictorialBook book1 = new PictorialBook();
                book1.setBookId(illustratedEntity1.getIllustratedId());
                book1.setPath(illustratedEntity1.getMark());
                book1.setEnabled(true);
                book1.setUtc((byte) 8);
                book1.setStartTime(illustratedEntity1.getStartTime());
                book1.setEndTime(illustratedEntity1.getEndTime());
                if (!TextUtils.isEmpty(illustratedEntity1.getIllustratedItems())) {
                    Gson gson = new GsonBuilder().create();
                    List<PictorialBookItem> pictorialBookItemList = gson.fromJson(illustratedEntity1.getIllustratedItems(), new TypeToken<List<PictorialBookItem>>() {
                    }.getType());
                    List<Long> itemList = new ArrayList<>();
                    for (PictorialBookItem item : pictorialBookItemList) {
                        itemList.add(item.getItemId());
                    }
                    //itemArray 收集数据
                    book1.setItemArray(itemList);
                } else {
                    book1.setItemArray(new ArrayList<>());
                }
                books.add(book1);
            }
            Log.i(tag, "write Illustrated" + books);
            // Whatever value comes back, the next pair is sent, so the result of a write does not
            // affect the loop.
            TmApiManager.getInstance().getGameApiManager().writeIllustrated(books, new RequestCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean response) {
                    onLoopWriteIllustrated(illustratedEntityList, callBack);
                }
            });
        } else {
            callBack.onResponse(true);
        }
    }

    /**
     * Queries the watch for all files of this type and hands them to the read chain. The callback
     * receives true on every path that reaches it.
     */
    private void listFile(final RequestCallBack<Boolean> callBack) {
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        //开始
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {

            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                // If there are no files, the write pass runs with nothing matched, so every entity
                // goes through the add path.
                if (files.size() == 0) {
                    if (callBack != null) {
                        callBack.onResponse(true);
                    }
                    return;
                }
                JL_Log.i(tag, "-------------------获取图鉴文件列表成功-------type=" + type + ",file size=" + files.size() + "," + getClass().getSimpleName());
                // The files are read in reverse of the order the query returned them, which also
                // sets the order of localBooks.
                Collections.reverse(files);
                readFileInfoRecursion(files, callBack);
            }

            @Override
            public void onError(int errorCode, String message) {
                // A failed query still triggers the write pass, with localBooks as it stands.
                super.onError(errorCode, message);
                JL_Log.w(tag, "-------------------获取图鉴记录列表失败------------------------------");
                if (callBack != null) {
                    callBack.onResponse(true);
                }
            }
        });
        task.start();
    }

    /**
     * Reads files from the head of the list one at a time and calls callBack with true once the
     * list is empty.
     */
    private void readFileInfoRecursion(List<QueryFileTask.File> files, RequestCallBack<Boolean> callBack) {
        if (files.size() < 1) {
            if (callBack != null) {
                callBack.onResponse(true);
            }
            return;
        }
        readFileData(files.get(0), new SimpleTaskListener() {
            @Override
            public void onFinish() {
                // The file is removed only after a successful read, and then the next one starts.
                files.remove(0);
                readFileInfoRecursion(files, callBack);
            }

            @Override
            public void onError(int errorCode, String message) {
                JL_Log.w(tag, "-------------------获取图鉴记录失败----------- -----code = " + errorCode + "\tmsg = " + message);
                // A read failure ends the whole task here; the callback is not called, so no write
                // pass follows.
                end();
            }
        });
    }

    /**
     * Reads one file, parses it, stores newly received items for the current uid, and remembers
     * the book before calling the listener's onFinish.
     */
    private void readFileData(QueryFileTask.File file, SimpleTaskListener simpleTaskListener) {
        // Reads the file in a single request starting at offset 0 for its full reported size.
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int errorCode, String message) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----code = " + errorCode + "\tmsg = " + message);
                simpleTaskListener.onError(errorCode, message);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] fileData = readFileTask.getReadData();
                Log.i(tag, "file data=" + CHexConver.byte2HexStr(fileData));
                // parse returns null for a wrong header or a malformed body; such a file is
                // skipped but the chain still moves on.
                PictorialBook pictorialBook = parse(fileData);
                Log.i(tag, "is null=" + pictorialBook + ",file data=" + CHexConver.byte2HexStr(fileData));
                if (pictorialBook != null) {
                    UserIllustratedItemDao userIllustratedItemDao = TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao();
                    // The collected items are fetched once, before any insert in this file.
                    List<UserIllustratedItemEntity> exists = userIllustratedItemDao.selectIllustratedListByUid(uid);
                    //接收成功后需要将数据同步到数据库中
                    if (pictorialBook.getRecived01() == 1 && pictorialBook.getItemArray().size() > 0) {
                        boolean exsit = false;
                        for (UserIllustratedItemEntity existing : exists) {
                            if (existing.getItemId().equals(pictorialBook.getItemArray().get(0))) {
                                exsit = true;
                            }
                        }
                        if (!exsit) {
                            //insert into db
                            UserIllustratedItemEntity e = new UserIllustratedItemEntity();
                            // Each new row gets a random uuid, total 1, the current time, delFlag
                            // 0 and sync false, tying it to the current uid.
                            e.setUuid(UUID.randomUUID().toString());
                            e.setSync(false);
                            e.setTotal(1);
                            e.setTime(System.currentTimeMillis());
                            e.setItemId(pictorialBook.getItemArray().get(0));
                            e.setDelFlag(0);
                            e.setUserId(uid);
                            userIllustratedItemDao.insert(e);
                        }
                    }
                    if (pictorialBook.getRecived02() == 1 && pictorialBook.getItemArray().size() > 1) {
                        boolean exsit = false;
                        for (UserIllustratedItemEntity existing : exists) {
                            if (existing.getItemId().equals(pictorialBook.getItemArray().get(1))) {
                                exsit = true;
                            }
                        }
                        if (!exsit) {
                            //insert into db
                            UserIllustratedItemEntity e = new UserIllustratedItemEntity();
                            e.setUuid(UUID.randomUUID().toString());
                            e.setSync(false);
                            e.setTotal(1);
                            e.setTime(System.currentTimeMillis());
                            e.setItemId(pictorialBook.getItemArray().get(1));
                            e.setDelFlag(0);
                            e.setUserId(uid);
                            userIllustratedItemDao.insert(e);
                        }
                    }
                    if (pictorialBook.getRecived03() == 1 && pictorialBook.getItemArray().size() > 2) {
                        boolean exsit = false;
                        for (UserIllustratedItemEntity existing : exists) {
                            if (existing.getItemId().equals(pictorialBook.getItemArray().get(2))) {
                                exsit = true;
                            }
                        }
                        if (!exsit) {
                            //insert into db
                            UserIllustratedItemEntity e = new UserIllustratedItemEntity();
                            e.setUuid(UUID.randomUUID().toString());
                            e.setSync(false);
                            e.setTotal(1);
                            e.setTime(System.currentTimeMillis());
                            e.setItemId(pictorialBook.getItemArray().get(2));
                            e.setDelFlag(0);
                            e.setUserId(uid);
                            userIllustratedItemDao.insert(e);
                        }
                    }
                    if (pictorialBook.getRecived04() == 1 && pictorialBook.getItemArray().size() > 3) {
                        boolean exsit = false;
                        for (UserIllustratedItemEntity existing : exists) {
                            if (existing.getItemId().equals(pictorialBook.getItemArray().get(3))) {
                                exsit = true;
                            }
                        }
                        if (!exsit) {
                            //insert into db
                            UserIllustratedItemEntity e = new UserIllustratedItemEntity();
                            e.setUuid(UUID.randomUUID().toString());
                            e.setSync(false);
                            e.setTotal(1);
                            e.setTime(System.currentTimeMillis());
                            e.setItemId(pictorialBook.getItemArray().get(3));
                            e.setDelFlag(0);
                            e.setUserId(uid);
                            userIllustratedItemDao.insert(e);
                        }
                    }
                    // The watch file id is kept so the write pass can update this same file.
                    pictorialBook.setFileId(file.id);
                    localBooks.add(pictorialBook);
                }
                // Reached whether or not parsing succeeded, so the chain continues past unreadable
                // files.
                simpleTaskListener.onFinish();
            }
        });
        readFileTask.start();
    }


    /**
     * 解析数据
     *
     * @param data
     */

    private PictorialBook parse(byte[] data) {
        // Decodes a big-endian body after a 4-byte header in this order: 8-byte book id, 2-byte
        // path length, path padded to 20 bytes, 1-byte enabled, 8-byte start, 8-byte end, 1-byte
        // utc, 2-byte item count, six 8-byte item slots, four flag bytes, 2-byte title length,
        // then the title. The fixed part is 104 bytes, so a 6-byte title gives len 114.
        Log.d(tag, "data=" + CHexConver.byte2HexStr(data));
        // Empty data or a first byte other than type yields null without decoding.
        if (data.length > 0 && data[0] == type) {
            try {
                // data[1] is the high byte and data[2] the low byte, each read as 0 to 255. For
                // example, data[1]=0x01 and data[2]=0x40 give 320.
                int len = ((data[1] & 0xff) << 8) | (data[2] & 0xff);
                Log.d(tag, "legnth=" + len + "data=" + CHexConver.byte2HexStr(data));
                // The body is len minus 4 bytes starting at offset 4. A len below 4, or data
                // shorter than len, throws and ends in the null return.
                byte[] memodata = new byte[len - 4];
                System.arraycopy(data, 4, memodata, 0, len - 4);
                PictorialBook book = new PictorialBook();
                ByteBuffer buffer = ByteBuffer.wrap(memodata);
                int bookIdPosition = buffer.position();
                long bookId = 0;
                if (bookIdPosition == buffer.position()) {
                    // If fewer than 8 bytes remain, the book id falls back to 0 instead of
                    // throwing.
                    bookId = buffer.remaining() > 7 ? buffer.getLong() : 0;
                }
                int pathLengthPosition = buffer.position();
                short pathLength = 0;
                if (pathLengthPosition == buffer.position()) {
                    pathLength = buffer.remaining() > 1 ? buffer.getShort() : 0;
                }
                byte[] pathbuffer = new byte[pathLength];
                for (int i = 0; i < pathbuffer.length; i++) {
                    pathbuffer[i] = buffer.get();
                }
                // Skips the padding after the path so the enabled byte starts 20 bytes after the
                // path length; a path of 20 bytes or more skips nothing.
                for (int i = (20 - pathLength); i > 0; i--) {
                    buffer.get();
                }
                int enbaledPosition = buffer.position();
                byte enabled = 0;
                if (enbaledPosition == buffer.position()) {
                    enabled = buffer.remaining() > 0 ? buffer.get() : 0;
                }
                // From here on the reads are unguarded, so a short body throws
                // BufferUnderflowException and ends in the null return.
                long startTime = buffer.getLong();
                long endTime = buffer.getLong();
                byte utc = buffer.get();
                short itemNumber = buffer.getShort();
                List<Long> itemArray = new ArrayList<>();
                // Only ids above zero go into itemArray, so a zero slot leaves no entry.
                for (int i = 0; i < itemNumber; i++) {
                    long itemId = buffer.getLong();
                    if (itemId > 0) {
                        itemArray.add(itemId);
                    }
                }
                // Skips the unused slots so the flags start after exactly six item slots.
                for (int i = (6 - itemNumber); i > 0; i--) {
                    buffer.getLong();
                }
                // The four flag bytes become recived01 to recived04 on the returned book.
                byte reserved01 = buffer.get();
                byte reserved02 = buffer.get();
                byte reserved03 = buffer.get();
                byte reserved04 = buffer.get();
                int titleLengthPosition = buffer.position();
                short titleLength = 0;
                if (titleLengthPosition == buffer.position()) {
                    titleLength = buffer.getShort();
                }
                byte[] titlebuffer = new byte[titleLength];
                for (int i = 0; i < titlebuffer.length; i++) {
                    titlebuffer[i] = buffer.get();
                }

                book.setBookId(bookId);
                // Path and title bytes are decoded as UTF-8.
                book.setPath(new String(pathbuffer, "UTF-8"));
                book.setEnabled(enabled > 0 ? true : false);
                book.setStartTime(startTime);
                book.setEndTime(endTime);
                book.setUtc(utc);
                book.setItemArray(itemArray);
                book.setRecived01(reserved01);
                book.setRecived02(reserved02);
                book.setRecived03(reserved03);
                book.setRecived04(reserved04);
                book.setTitle(new String(titlebuffer, "UTF-8"));
                return book;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy shares the finish and state listeners but starts with an empty localBooks and
        // no uid.
        AbstractSyncTask newTask = new DeviceWriteIllustratedDataSyncTask(finishListener);
        newTask.setOnTaskStateListener(mOnTaskStateListener);
        return newTask;
    }

    @Override
    public int getType() {
        // Fixed identifier returned for this sync task kind.
        return 8210;
    }
}
