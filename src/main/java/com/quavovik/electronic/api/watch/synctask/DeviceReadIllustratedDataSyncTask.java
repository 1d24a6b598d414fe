/*
 * Reads pictorial-book records from the connected watch, stores newly received items for the
 * current user, and hands every parsed book to the callback. start checks the user id, the
 * connection and the OTA state. listFile then queries the device files of the task's type, calls
 * clean() on the item DAO and passes the reversed file list to readFileInfoRecursion. That method
 * reads one file at a time through readFileData until the list is empty. Each exit path calls
 * end() and then onSuccess with the books collected so far, so errors reach the caller only as a
 * shorter or empty list.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.UserIllustratedItemDao;
import com.quavovik.electronic.api.data.entity.UserIllustratedItemEntity;
import com.quavovik.electronic.api.game.PictorialBook;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DeviceReadIllustratedDataSyncTask extends DeviceSyncTask {
    private Long uid;
    /**
     * Collects the books parsed across all file reads; the same instance goes to onSuccess on
     * every exit, so an early exit reports it empty.
     */
    private List<PictorialBook> pictorialBookList = Collections.synchronizedList(new ArrayList<>());
    /**
     * Serves as the file type for the device query, as the byte every record must start with, and
     * as the base of getType.
     */
    protected final byte type = 14;
    private final OnOperationCallback<List<PictorialBook>> callBack;



    /**
     * Returns false for any input.
     */
    protected boolean isInLocal(byte[] data) {
        return false;
    }

    public DeviceReadIllustratedDataSyncTask(SyncTaskFinishListener finishListener, final OnOperationCallback<List<PictorialBook>> callBack) {
        super(finishListener);
        this.callBack = callBack;
    }

    @Override
    public void start() {
        super.start();
        Log.d(tag, "DeviceReadIllustratedDataSyncTask");
        // Only a positive uid starts the device query; zero or a negative value ends at once with
        // the empty list.
        uid = TmApiManager.getInstance().getUid();
        if (uid > 0) {
            // A disconnected device or a running firmware OTA also ends the task with the empty
            // list reported as success.
            if (!mWatchManager.isConnected()) {
                end();
                if (callBack != null) {
                    callBack.onSuccess(pictorialBookList);
                }
                return;
            } else if (mWatchManager.isFirmwareOTA()) {
                JL_Log.w(tag, "start : device's ota is in progress.");
                end();
                if (callBack != null) {
                    callBack.onSuccess(pictorialBookList);
                }
                return;
            } else {
                listFile();
            }
        } else {
            end();
            if (callBack != null) {
                callBack.onSuccess(pictorialBookList);
            }
        }
    }


    private void listFile() {
        // Queries the device for every file of this task's type; the file list is available from
        // task.getFiles() once onFinish runs.
        final QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                // Runs for both an empty and a non-empty file list, but not when the query fails.
                TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao().clean();
                if (files.size() == 0) {
                    end();
                    if (callBack != null) {
                        callBack.onSuccess(pictorialBookList);
                    }
                    return;
                } else {
                    JL_Log.i(tag, "-------------------获取图鉴文件列表成功-------type=" + type + ",file size=" + files.size() + "," + getClass().getSimpleName());
                    // Reverses the list so the last listed file is read first, because
                    // readFileInfoRecursion always consumes index 0: files [A, B, C] are read as
                    // C, B, A.
                    Collections.reverse(files);
                    readFileInfoRecursion(files);
                    return;
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed query still ends the task and calls onSuccess, here always with an
                // empty list because no file has been read yet.
                super.onError(code, msg);
                JL_Log.w(tag, "-------------------获取图鉴记录列表失败------------------------------");
                end();
                if (callBack != null) {
                    callBack.onSuccess(pictorialBookList);
                }
            }
        });
        task.start();
    }

    /**
     * Consumes the given list in place, one file per call; each read continues through its
     * listener, so the next file starts only after the previous one finished or failed. The empty
     * list is the base case that ends the task and reports the collected books.
     */
    private void readFileInfoRecursion(final List<QueryFileTask.File> list) {
        if (list.size() < 1) {
            end();
            if (callBack != null) {
                callBack.onSuccess(pictorialBookList);
            }
            return;
        }
        readFileData(list.get(0), new SimpleTaskListener() {
            @Override
            public void onFinish() {
                // Removing the head before recursing lets the next call see the following file.
                list.remove(0);
                readFileInfoRecursion(list);
            }

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取图鉴记录失败----------- -----code = " + code + "\tmsg = " + msg);
                // A failed read is removed in the same way, so one bad file does not stop the
                // remaining ones.
                list.remove(0);
                readFileInfoRecursion(list);
            }
        });
    }

    private void readFileData(final QueryFileTask.File file, final SimpleTaskListener simpleTaskListener) {
        // Reads the whole file, using the type, id and size reported by the query.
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
                Log.i(tag, "file data=" + CHexConver.byte2HexStr(data));
                // parse returns null for data that does not match the expected layout; then
                // nothing is stored, but the sequence still moves on to the next file.
                PictorialBook pictorialBook = parse(data);
                Log.i(tag, "is null=" + pictorialBook + ",file data=" + CHexConver.byte2HexStr(data));
                if (pictorialBook != null) {
                    UserIllustratedItemDao dao = TmApiManager.getInstance().getDbManager().getUserIllustratedItemDao();
                    // Each of the four received flags guards the item at the same index (flag 1
                    // with index 0, and so on). The size check keeps the index in range because
                    // parse drops items that are not positive: with items [5, 9] and the third
                    // flag set, size 2 is not above 2, so nothing is stored.
                    if (pictorialBook.getRecived01() == 1) {
                        if (pictorialBook.getItemArray().size() > 0) {
                            // An item is inserted only when no row for this uid and item id exists
                            // yet, so the same item found in several files is stored once.
                            UserIllustratedItemEntity entity = dao.findUserIllustratedItemById(uid, pictorialBook.getItemArray().get(0));
                            if (entity == null) {
                                UserIllustratedItemEntity illustratedItemEntity = new UserIllustratedItemEntity();
                                illustratedItemEntity.setUuid(UUID.randomUUID().toString());
                                illustratedItemEntity.setSync(false);
                                illustratedItemEntity.setTotal(1);
                                // The serial number records which slot the item came from, 0 to 3
                                // across the four blocks.
                                illustratedItemEntity.setSerialNo((short) 0);
                                illustratedItemEntity.setTime(System.currentTimeMillis());
                                illustratedItemEntity.setItemId(pictorialBook.getItemArray().get(0));
                                illustratedItemEntity.setDelFlag(0);
                                illustratedItemEntity.setUserId(uid);
                                dao.insert(illustratedItemEntity);
                            }
                        }
                    }
                    if (pictorialBook.getRecived02() == 1) {
                        if (pictorialBook.getItemArray().size() > 1) {
                            UserIllustratedItemEntity entity = dao.findUserIllustratedItemById(uid, pictorialBook.getItemArray().get(1));
                            if (entity == null) {
                                UserIllustratedItemEntity illustratedItemEntity = new UserIllustratedItemEntity();
                                illustratedItemEntity.setUuid(UUID.randomUUID().toString());
                                illustratedItemEntity.setSync(false);
                                illustratedItemEntity.setTotal(1);
                                illustratedItemEntity.setSerialNo((short) 1);
                                illustratedItemEntity.setTime(System.currentTimeMillis());
                                illustratedItemEntity.setItemId(pictorialBook.getItemArray().get(1));
                                illustratedItemEntity.setDelFlag(0);
                                illustratedItemEntity.setUserId(uid);
                                dao.insert(illustratedItemEntity);
                            }
                        }
                    }
                    if (pictorialBook.getRecived03() == 1) {
                        if (pictorialBook.getItemArray().size() > 2) {
                            // This block keeps the lookup result in a flag so it can be logged
                            // after the optional insert.
                            boolean exist = (dao.findUserIllustratedItemById(uid, pictorialBook.getItemArray().get(2)) != null);
                            if (!exist) {
                                UserIllustratedItemEntity illustratedItemEntity = new UserIllustratedItemEntity();
                                illustratedItemEntity.setUuid(UUID.randomUUID().toString());
                                illustratedItemEntity.setSync(false);
                                illustratedItemEntity.setTotal(1);
                                illustratedItemEntity.setSerialNo((short) 2);
                                illustratedItemEntity.setTime(System.currentTimeMillis());
                                illustratedItemEntity.setItemId(pictorialBook.getItemArray().get(2));
                                illustratedItemEntity.setDelFlag(0);
                                illustratedItemEntity.setUserId(uid);
                                dao.insert(illustratedItemEntity);
                            }
                            com.jieli.bluetooth_connect.util.JL_Log.i(tag, "itemId=" + pictorialBook.getItemArray().get(2) + ",exist=" + exist);
                        }
                    }
                    if (pictorialBook.getRecived04() == 1) {
                        if (pictorialBook.getItemArray().size() > 3) {
                            UserIllustratedItemEntity entity = dao.findUserIllustratedItemById(uid, pictorialBook.getItemArray().get(3));
                            if (entity == null) {
                                UserIllustratedItemEntity illustratedItemEntity = new UserIllustratedItemEntity();
                                illustratedItemEntity.setUuid(UUID.randomUUID().toString());
                                illustratedItemEntity.setSync(false);
                                illustratedItemEntity.setTotal(1);
                                illustratedItemEntity.setSerialNo((short) 3);
                                illustratedItemEntity.setTime(System.currentTimeMillis());
                                illustratedItemEntity.setItemId(pictorialBook.getItemArray().get(3));
                                illustratedItemEntity.setDelFlag(0);
                                illustratedItemEntity.setUserId(uid);
                                dao.insert(illustratedItemEntity);
                            }
                        }
                    }
                    // The device file id is attached so each returned book can be matched to the
                    // file it came from.
                    pictorialBook.setFileId(file.id);
                    pictorialBookList.add(pictorialBook);
                }
                // Called whether or not parsing succeeded, which is what advances
                // readFileInfoRecursion.
                simpleTaskListener.onFinish();
            }
        });
        readFileTask.start();
    }



    /**
     * Only parses: it returns null when no positive uid is set or when the first byte is not the
     * task type; otherwise it returns parse's result.
     */
    protected PictorialBook saveToDb(byte[] result) {

        if (TmApiManager.getInstance().getUid() <= 0) {
            com.jieli.bluetooth_connect.util.JL_Log.w(tag, "-----------DeviceHealthDataSyncTask saveToDb  uid isEmpty-----------");
            return null;
        }
        if (result[0] == type) {
            try {
                return parse(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects byte 0 to equal type, bytes 1 and 2 to hold a big-endian length, and the payload to
     * start at byte 4 with length minus 4 bytes. The payload holds: an 8-byte book id, a 2-byte
     * path length, the path in a 20-byte field, 1 enabled byte, two 8-byte times, 1 utc byte, a
     * 2-byte item count, six 8-byte item slots, four flag bytes, a 2-byte title length and the
     * title. That fixed part is 104 bytes, so length must be at least 108 before the title.
     */
    private PictorialBook parse(byte[] bytes) {
        Log.d(tag, "data=" + CHexConver.byte2HexStr(bytes));
        if (bytes.length > 0 && bytes[0] == type) {
            try {
                // Big-endian 16-bit length: bytes 0x00 and 0x70 give 112, so 108 payload bytes are
                // copied starting at byte 4.
                int length = (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF);
                Log.d(tag, "legnth=" + length + "data=" + CHexConver.byte2HexStr(bytes));
                // A length below 4 gives a negative array size and a length beyond the array makes
                // the copy fail; both exceptions are caught below and yield null.
                byte[] data = new byte[length - 1 - 3];
                System.arraycopy(bytes, 4, data, 0, length - 1 - 3);
                PictorialBook pictorialBook = new PictorialBook();
                ByteBuffer buffer = ByteBuffer.wrap(data);
                buffer.position();
                buffer.position();
                long bookId = 0;
                // Book id, path length and enabled default to 0 when too few bytes remain, but the
                // fields after them are read unguarded, so a short payload throws and parse
                // returns null.
                if (buffer.remaining() > 7) {
                    bookId = buffer.getLong();
                }
                short pathSize = 0;
                if (buffer.remaining() > 1) {
                    pathSize = buffer.getShort();
                }
                byte[] pathByte = new byte[pathSize];
                for (int i = 0; i < pathSize; i++) {
                    pathByte[i] = buffer.get();
                }
                // skip the unused part of the fixed-size path field
                for (int i = 0; i < 20 - pathSize; i++) {
                    buffer.get();
                }
                byte enabled = 0;
                if (buffer.remaining() > 0) {
                    enabled = buffer.get();
                }

                long startTime = buffer.getLong();
                long endTime = buffer.getLong();
                byte utc = buffer.get();
                short itemSize = buffer.getShort();
                List<Long> itemArray = new ArrayList<>();
                for (int i = 0; i < itemSize; i++) {
                    long item = buffer.getLong();
                    // Items that are not positive are dropped, so itemArray can be shorter than
                    // itemSize and the indexes used by readFileData count positions in this
                    // filtered list.
                    if (item > 0) {
                        itemArray.add(item);
                    }
                }
                // skip the unused slots of the fixed-size item array
                for (int i = 0; i < 6 - itemSize; i++) {
                    buffer.getLong();
                }

                // The flags are read after all six item slots, whatever the item count was.
                byte recived01 = buffer.get();
                byte recived02 = buffer.get();
                byte recived03 = buffer.get();
                byte recived04 = buffer.get();

                short titleSize = buffer.getShort();


                byte[] titleByte = new byte[titleSize];
                for (int i = 0; i < titleSize; i++) {
                    titleByte[i] = buffer.get();
                }
                pictorialBook.setBookId(bookId);
                // Path and title are decoded as UTF-8; the checked encoding exception is covered
                // by the catch below.
                pictorialBook.setPath(new String(pathByte, "UTF-8"));
                pictorialBook.setEnabled(enabled > 0);
                pictorialBook.setStartTime(startTime);
                pictorialBook.setEndTime(endTime);
                pictorialBook.setUtc(utc);
                pictorialBook.setItemArray(itemArray);
                pictorialBook.setRecived01(recived01);
                pictorialBook.setRecived02(recived02);
                pictorialBook.setRecived03(recived03);
                pictorialBook.setRecived04(recived04);
                pictorialBook.setTitle(new String(titleByte, "UTF-8"));

                return pictorialBook;

            } catch (Exception e) {
                // Any failure while parsing, such as running past the end of the buffer, makes the
                // result null, which readFileData treats as no book.
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public int getType() {
        // 14 + 0x2000 gives 8206.
        return type + 0x2000;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The copy gets the same finish listener, callback and state listener, but starts with an
        // empty book list and reads the uid again in start.
        AbstractSyncTask task = new DeviceReadIllustratedDataSyncTask(finishListener, callBack);
        task.setOnTaskStateListener(this.mOnTaskStateListener);
        return task;
    }
}
