/*
 * Adds one watch-face record, an index plus a UUID string, to the device's custom watch-face list
 * files of type 17. start first checks that the watch is connected and not in firmware OTA.
 * listFile then queries every file of that type, readFileInfoRecursion reads them one at a time,
 * and parse turns each one into a WatchIdFile collected in UUIDList. When nothing was read, a new
 * file holding only this record is added; otherwise the record is appended to the first collected
 * file and that file is rewritten on the device. Every path ends with end(), and a successful
 * write also clears mWatchManager.watchInfoList.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.task.smallfile.UpdateFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.util.UUIDUtil;
import com.quavovik.electronic.api.watch.WatchId;
import com.quavovik.electronic.api.watch.WatchIdFile;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * 自定义表盘记录列表同步
 */
public class DeviceUpdateCustomWatchFileDataSyncTask extends DeviceSyncTask {
    private Long uid;
    /**
     * Device file type used by the query, add and update calls, and added into the value getType
     * returns.
     */
    protected final byte type;
    /**
     * Holds one WatchIdFile per device file that was read successfully; nothing here ever clears
     * it, so each run needs the fresh instance that newInstance builds.
     */
    private final List<WatchIdFile> UUIDList = new ArrayList<>();
    private final String uuid;
    private final int index;

    public DeviceUpdateCustomWatchFileDataSyncTask(String uuid,int index, SyncTaskFinishListener finishListener) {
        super( finishListener);
        this.uuid = uuid;
        this.index = index;
        this.type = 17;
    }

    @Override
    public synchronized void start() {
        super.start();
        uid = TmApiManager.getInstance().getUid();
        // Both checks end the task before any device file is queried or written.
        if (!mWatchManager.isConnected()) {
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }
        listFile(new OnWatchOpCallback<List<WatchIdFile>>() {
            @Override
            public void onSuccess(List<WatchIdFile> watchIdFiles) {
                // An empty result means either no file of this type exists or none of them could
                // be read, so a new file is created instead of updating one.
                if (watchIdFiles.size()==0){
                    //新增一条uuid文件列表
                    WatchIdFile watchIdFile = new WatchIdFile();
                    List<WatchId> ids = new ArrayList<>();
                    WatchId watchId = new WatchId();
                    watchId.setIndex(index);
                    watchId.setId(uuid);
                    ids.add(watchId);
                    watchIdFile.setIds(ids);
                    AddFileTask addFileTask = new AddFileTask(mWatchManager, new AddFileTask.Param(type, watchIdFile.toBytes()));
                    addFileTask.setListener(new SimpleTaskListener(){
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            end();
                            // Cleared only after a successful write, so the cached watch list is
                            // dropped once the device content has changed; on error it stays as it
                            // was.
                            mWatchManager.watchInfoList.clear();
                        }
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            JL_Log.w(tag, "-------------------新增好友记录列表失败------------------------------");
                            end();
                        }
                    });
                    addFileTask.start();
                }else {
                    // listFile reverses the query result before reading, so element 0 is the
                    // readable file nearest the end of the device listing; the new record goes
                    // after its existing ones and the whole list is written back under the same
                    // file id.
                    WatchIdFile watchIdFile = watchIdFiles.get(0);
                    List<WatchId> ids = watchIdFile.getIds();
                    WatchId watchId = new WatchId();
                    watchId.setIndex(index);
                    watchId.setId(uuid);
                    ids.add(watchId);
                    watchIdFile.setIds(ids);
                    UpdateFileTask updateFileTask = new UpdateFileTask(mWatchManager, new UpdateFileTask.Param(type, watchIdFile.getFileId(), watchIdFile.toBytes()));
                    updateFileTask.setListener(new SimpleTaskListener(){
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            end();
                            mWatchManager.watchInfoList.clear();
                        }
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            JL_Log.w(tag, "-------------------修改自定义表盘记录列表失败------------------------------");
                            end();
                        }
                    });
                    updateFileTask.start();
                }
            }

            @Override
            public void onFailed(BaseError baseError) {
                end();
            }
        });
    }

    /**
     * Queries the device for files of this type and hands the parsed list to callback; a null
     * callback means results are only kept in UUIDList.
     */
    private void listFile(final OnWatchOpCallback<List<WatchIdFile>> callback) {
        QueryFileTask queryFileTask = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type+","+getClass().getSimpleName());
        queryFileTask.setListener(new SimpleTaskListener() {   //设置任务监听器
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = queryFileTask.getFiles();
                // When the query returns no files, it succeeds at once with UUIDList as it stands.
                if (files.size() < 1) {
                    if (callback != null) callback.onSuccess(UUIDList);
                    return;
                }
                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + files.size()+","+getClass().getSimpleName());
                // Reversing makes the reading order, and so the order of UUIDList, run from the
                // last listed file to the first.
                Collections.reverse(files);
                readFileInfoRecursion(files, callback);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                JL_Log.w(tag, "-------------------获取自定义表盘记录列表失败------------------------------" + msg);
                if (callback != null) callback.onFailed(new BaseError(code, msg));
            }
        });
        queryFileTask.start();
    }

    /**
     * 递归读取文件数据
     *
     * @param files    实体列表
     * @param callback 回调
     */
    private void readFileInfoRecursion(List<QueryFileTask.File> files, final OnWatchOpCallback<List<WatchIdFile>> callback) {
        // Base case: every file has been consumed, so the accumulated UUIDList is delivered.
        if (files.size() < 1) {
            if (null != callback) callback.onSuccess(UUIDList);
            return;
        }
        final QueryFileTask.File queryFileBean = files.get(0);
        // newFiles is the same list object as files, not a copy, so each removal shortens the
        // caller's list and the next call always reads index 0.
        List<QueryFileTask.File> newFiles = files;
        readFileData(queryFileBean, new SimpleTaskListener() {
            @Override
            public void onFinish() {
                newFiles.remove(0);
                readFileInfoRecursion(newFiles, callback);
            }

            // A failed read only logs and moves on, so one unreadable file is skipped rather than
            // failing the whole sync.
            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取自定义表盘记录失败----------- -----" + "code = " + code + "\t" + "msg = " + msg);
                newFiles.remove(0);
                readFileInfoRecursion(newFiles, callback);
            }
        });
    }

    /**
     * 读取文件内容
     *
     * @param queryFileBean 文件记录
     */
    private void readFileData(QueryFileTask.File queryFileBean, SimpleTaskListener simpleTaskListener) {
        // On success the data is parsed into a WatchIdFile tagged with this file's id and stored
        // before the caller's listener fires, so the next read starts only after the store.
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(queryFileBean.type, queryFileBean.id, queryFileBean.size, 0));  //根据文件id读取文件
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----" + "code = " + code + "\t" + "msg = " + msg);
                simpleTaskListener.onError(code, msg);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] file = readFileTask.getReadData();

                List<WatchId> uuidList = parse(file);
                WatchIdFile watchIdFile = new WatchIdFile();
                watchIdFile.setFileId(queryFileBean.id);
                watchIdFile.setIds(uuidList);
                UUIDList.add(watchIdFile);
                simpleTaskListener.onFinish();
            }
        });
        readFileTask.start();
    }

    private List<WatchId> parse(byte[] bytes) {
        List<WatchId> uuidList = new ArrayList<>();
        try {
            ByteBuffer buf = ByteBuffer.wrap(bytes);
            buf.get(); //操作码
            // Layout read here: one opcode byte, a signed big-endian short total_len, one more
            // byte, then a body of total_len - 4 bytes.
            int total_len = buf.getShort();
            buf.get();

            // Example: total_len 44 gives a 40-byte body holding two 20-byte records; total_len 50
            // gives 46 bytes, two records and 6 trailing bytes that are ignored.
            byte[] body = new byte[total_len - 2 - 2];
            buf.get(body);

            // 每条记录: 4字节序号 + 16字节UUID
            int i = 0;
            // The loop stops once fewer than 20 bytes remain, so a partial trailing record is
            // dropped.
            while (i + 20 <= body.length) {
                byte[] b = new byte[16];
                System.arraycopy(body, i + 4, b, 0, b.length);
                UUID uuid = UUIDUtil.bytesToUUID(b);
                WatchId watchId=new WatchId();
                watchId.setIndex(CHexConver.bytesToInt(body,i,4));
                watchId.setId(uuid.toString());
                uuidList.add(watchId);
                i += 4 + b.length;
            }
            return uuidList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuidList;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Copies uuid, index, the finish listener and the state listener; the new task starts with
        // an empty UUIDList.
        AbstractSyncTask abstractSyncTask = new DeviceUpdateCustomWatchFileDataSyncTask(uuid,index, finishListener);
        abstractSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return abstractSyncTask;
    }

    @Override
    public int getType() {
        // With type 17 this returns 8192 + 17 = 8209.
        return 8192 + type;
    }
}
