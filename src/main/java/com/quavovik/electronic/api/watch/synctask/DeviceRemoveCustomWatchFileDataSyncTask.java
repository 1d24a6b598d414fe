/*
 * Removes a custom watch face from the connected device, then rewrites the device's small-file
 * record list so it no longer lists that face. start checks the connection and firmware-update
 * state, then listFile queries small files of type 0x11, readFileData reads the first one and
 * parse turns its bytes into WatchId entries. mWatchManager.deleteWatch removes the face, and
 * UpdateFileTask writes the trimmed list back. Each stage starts only from the previous stage's
 * success callback, and each exit calls end() before reporting onStop to the optional progress
 * listener: 0 only when both the delete and the rewrite succeed.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.util.Log;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.task.smallfile.UpdateFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.util.UUIDUtil;
import com.quavovik.electronic.api.watch.WatchId;
import com.quavovik.electronic.api.watch.WatchIdFile;
import com.quavovik.electronic.api.watch.WatchInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 删除手表表盘文件
 *
 */
public class DeviceRemoveCustomWatchFileDataSyncTask extends DeviceSyncTask {

    /**
     * The face to delete; it goes to deleteWatch, and its uuid is used to drop the matching entry
     * from the record list afterwards.
     */
    private final WatchInfo watchInfo;
    /**
     * Optional receiver of the final outcome; it may be null, so every notification checks it
     * first, and only onStop is ever called.
     */
    private final OnFatFileProgressListener fatFileProgressListener;
    /**
     * Small-file type of the custom face record list, used for the query, the read and the update,
     * and added into getType.
     */
    protected final byte type;
    private Long uid;

    public DeviceRemoveCustomWatchFileDataSyncTask(WatchInfo watchInfo, OnFatFileProgressListener fatFileProgressListener, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.watchInfo = watchInfo;
        this.fatFileProgressListener = fatFileProgressListener;
        this.type = 0x11; //17
    }

    @Override
    public synchronized void start() {
        // The base start runs first; every exit path below calls end() before notifying the
        // listener.
        super.start();

        uid = TmApiManager.getInstance().getUid();

        // Without a connection nothing is queried; the task ends at once and reports -1.
        if (!mWatchManager.isConnected()) {
            end();
            if (fatFileProgressListener != null) {
                fatFileProgressListener.onStop(-1);
            }
            return;
        }
        // A firmware update in progress blocks the deletion the same way, also reporting -1.
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (fatFileProgressListener != null) {
                fatFileProgressListener.onStop(-1);
            }
            return;
        }

        // 查询自定义表盘信息的文件记录，读取到手表里面是否已存在该表盘对应的记录

        listFile(new OnWatchOpCallback<WatchIdFile>() {
            @Override
            public void onSuccess(WatchIdFile watchIdFile) {
                // A null value means the query found no record file of type 0x11.
                if (watchIdFile != null) {
                    // 文件存在，删除该表盘资源
                    mWatchManager.deleteWatch(watchInfo, new OnFatFileProgressListener() {
                        @Override
                        public void onStart(String path) {

                        }

                        @Override
                        public void onProgress(float progress) {

                        }

                        @Override
                        public void onStop(int result) {
                            if (result == 0) {
                                // 删除成功

                                // 从现有列表中移除该表盘的记录
                                WatchId id = new WatchId();
                                id.setId(watchInfo.getUuid());
                                watchIdFile.getIds().remove(id);

                                // 把最新的表盘记录文件写回到手表里面
                                UpdateFileTask updateFileTask = new UpdateFileTask(mWatchManager, new UpdateFileTask.Param(type, watchIdFile.getFileId(), watchIdFile.toBytes()));
                                updateFileTask.setListener(new SimpleTaskListener() {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        Log.i(tag, "小文件修改成功");

                                        end();

                                        Log.i(tag, "删除成功");

                                        if (fatFileProgressListener != null) {
                                            // The result here is always 0, since this branch runs
                                            // only after a successful delete.
                                            fatFileProgressListener.onStop(result);
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        super.onError(code, msg);
                                        JL_Log.w(tag, "-------------------修改自定义表盘记录列表失败------------------------------");


                                        end();

                                        if (fatFileProgressListener != null) {
                                            fatFileProgressListener.onStop(-1);
                                        }
                                    }
                                });
                                updateFileTask.start();
                            } else {
                                // A non-zero delete code is forwarded unchanged and the record
                                // list is left as it was.
                                Log.i(tag, "删除失败");

                                end();

                                if (fatFileProgressListener != null) {
                                    fatFileProgressListener.onStop(result);
                                }
                            }

                        }
                    });

                } else {
                    // 文件不存在，直接结束
                    end();
                    // With no record file there is nothing to update, so the task ends and reports
                    // -1.
                    if (fatFileProgressListener != null) {
                        fatFileProgressListener.onStop(-1);
                    }

                }
            }

            @Override
            public void onFailed(BaseError error) {
                // A failed query ends the task with -1 and the delete is never attempted.
                end();
                if (fatFileProgressListener != null) {
                    fatFileProgressListener.onStop(-1);
                }
            }
        });

    }

    /**
     * Queries small files of type 0x11 and hands the decoded record list, or null when none exist,
     * to the callback.
     */
    private void listFile(OnWatchOpCallback<WatchIdFile> callback) {
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();

                List<QueryFileTask.File> fileList = task.getFiles();
                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + fileList.size() + "," + getClass().getSimpleName());

                // An empty result means no list yet; one or more files lead to reading only the
                // first, so any extra files are ignored.
                if (fileList.size() == 0) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }

                } else if (fileList.size() == 1) {
                    readFileData(fileList.get(0), callback);
                } else {

                    readFileData(fileList.get(0), callback);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                JL_Log.w(tag, "-------------------获取自定义表盘记录列表失败------------------------------" + msg);
                if (callback != null) {
                    callback.onFailed(new BaseError(code, msg));
                }
            }
        });
        task.start();
    }

    /**
     * 读取文件数据
     *
     * @param file     文件对象
     */
    private void readFileData(QueryFileTask.File file, OnWatchOpCallback<WatchIdFile> callback) {
        // The read uses the type, id and size that the query reported for this file.
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] data = readFileTask.getReadData();

                // parse never throws; bad data yields a short or empty list, which is still passed
                // on as a success.
                List<WatchId> idList = parse(data);

                WatchIdFile idFile = new WatchIdFile();
                idFile.setFileId(file.id);
                idFile.setIds(idList);

                if (callback != null) {
                    callback.onSuccess(idFile);
                }
            }

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----" + "code = " + code + "\tmsg = " + msg);

                // A read failure does not reach the callback's onFailed; the task ends here and
                // reports -1 directly.
                end();

                if (fatFileProgressListener != null) {
                    fatFileProgressListener.onStop(-1);
                }
            }
        });
        readFileTask.start();
    }


    /**
     * 解析自定义表盘记录列表
     *
     * @param dataBuffer 数据
     *
     */
    private List<WatchId> parse(byte[] dataBuffer) {
        List<WatchId> list = new ArrayList<>();
        try {
            ByteBuffer buffer = ByteBuffer.wrap(dataBuffer);
            buffer.get(); // type
            // ByteBuffer reads big-endian by default; the length counts the 4 header bytes, so the
            // body is len - 4 bytes.
            short len = buffer.getShort();
            buffer.get(); // major version
            // A length below 4 gives a negative array size and throws, which leaves the list
            // empty.
            byte[] body = new byte[len - 4];
            buffer.get(body);
            int position = 0;
            // 每条记录 20 字节：4 字节序号 + 16 字节 UUID
            while (position + 20 <= body.length) {
                byte[] uuidBytes = new byte[16];
                System.arraycopy(body, position + 4, uuidBytes, 0, uuidBytes.length);
                UUID uuid = UUIDUtil.bytesToUUID(uuidBytes);
                WatchId id = new WatchId();
                // The index comes from the record's first 4 bytes, and the uuid from the 16 bytes
                // after them.
                id.setIndex(CHexConver.bytesToInt(body, position, 4));

                id.setId(uuid.toString());

                list.add(id);
                position += 20;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    public AbstractSyncTask newInstance() {
        DeviceSyncTask task = new DeviceRemoveCustomWatchFileDataSyncTask(watchInfo, fatFileProgressListener, finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        // 0x2000 + 0x11 gives 0x2011, which tags this task kind.
        return 0x2000 + type;
    }
}
