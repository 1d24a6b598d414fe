/*
 * Reads the custom watch-face ID record from the connected device and delivers it as a
 * WatchIdFile. start checks the connection and OTA state, listFile queries the small files of type
 * 0x11, readFileData reads the first listed file, and parse turns its bytes into WatchId entries.
 * Each terminal path, whether success or failure, calls end() before it invokes the callback, so
 * the task is already finished when the caller hears back.
 */
package com.quavovik.electronic.api.watch.synctask;

import com.jieli.jl_rcsp.constant.WatchError;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.util.UUIDUtil;
import com.quavovik.electronic.api.watch.WatchId;
import com.quavovik.electronic.api.watch.WatchIdFile;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 获取自定义表盘ID
 */
public class DeviceCustomWatchFileDataSyncTask extends DeviceSyncTask {

    private Long uid;

    /**
     * Small-file type queried on the device, also used to derive getType().
     */
    protected final byte type;
    private final OnWatchOpCallback<WatchIdFile> callback;

    public DeviceCustomWatchFileDataSyncTask(final OnWatchOpCallback<WatchIdFile> callback, SyncTaskFinishListener finishListener) {
        super(finishListener);
        this.callback = callback;
        this.type = (byte) 0x11;
    }

    /**
     * Checks the connection first and then the OTA state; either failure ends the task and reports
     * a fixed error code built by WatchError.buildJsonError without touching the device.
     */
    @Override
    public synchronized void start() {
        super.start();
        uid = TmApiManager.getInstance().getUid();
        if (!mWatchManager.isConnected()) {
            end();
            if (callback != null) {
                callback.onFailed(WatchError.buildJsonError(-1, 8192, 8192, ""));
            }
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            if (callback != null) {
                callback.onFailed(WatchError.buildJsonError(-1, 12291, 12291, ""));
            }
            return;
        }
        listFile(callback);
    }

    /**
     * With zero files it reports success with a null result. With one or more files it reads only
     * the first entry of the list.
     */
    private void listFile(final OnWatchOpCallback<WatchIdFile> callback) {
        QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + files.size() + "," + getClass().getSimpleName());
                if (files.size() == 0) {
                    end();
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else if (files.size() == 1) {
                    readFileData(files.get(0), callback);
                } else {
                    readFileData(files.get(0), callback);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                JL_Log.w(tag, "-------------------获取自定义表盘记录列表失败------------------------------" + msg);
                end();
                if (callback != null) {
                    callback.onFailed(new BaseError(code, msg));
                }
            }
        });
        task.start();
    }

    /**
     * The WatchIdFile takes its file ID from the listing entry, not from the file contents, so the
     * ID stays available even when parse returns an empty list.
     */
    private void readFileData(QueryFileTask.File file, final OnWatchOpCallback<WatchIdFile> callback) {
        final ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(
                file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {

            @Override
            public void onError(int code, String msg) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----" + "code = " + code + "\tmsg = " + msg);
                end();
                if (callback != null) {
                    callback.onFailed(new BaseError(code, msg));
                }
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] data = readFileTask.getReadData();

                List<WatchId> watchIds = parse(data);
                WatchIdFile watchIdFile = new WatchIdFile();
                watchIdFile.setFileId(file.id);
                watchIdFile.setIds(watchIds);
                end();
                if (callback != null) {
                    callback.onSuccess(watchIdFile);
                }
            }
        });
        readFileTask.start();
    }

    /**
     * Record layout: 1 byte, 2 byte length, 1 byte, then entries of
     * a 4 byte index followed by a 16 byte UUID.
     */
    private  List<WatchId> parse(byte[] data) {
        // Any exception, such as a buffer underflow or a negative array size, is caught below, so
        // callers get whatever entries were collected before it, possibly none.
        List<WatchId> watchIds = new ArrayList<>();
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.get();
            // The length comes from ByteBuffer's default big-endian order and counts the whole
            // record, including the 4 header bytes consumed here.
            short len = buffer.getShort();
            buffer.get();

            // For example, len = 44 gives 40 content bytes, which hold two 20-byte entries.
            byte[] userIntentionContent = new byte[len - 4];
            buffer.get(userIntentionContent);

            int step = 20;
            int offset = 0;
            // Trailing bytes shorter than one 20-byte entry are ignored.
            while (offset + step <= userIntentionContent.length) {
                byte[] idBytes = new byte[16];
                // The UUID starts 4 bytes into each entry, after the index.
                System.arraycopy(userIntentionContent, offset + 4, idBytes, 0, idBytes.length);
                UUID uuid = UUIDUtil.bytesToUUID(idBytes);
                WatchId watchId = new WatchId();
                watchId.setIndex(CHexConver.bytesToInt(userIntentionContent, offset, 4));
                watchId.setId(uuid.toString());
                watchIds.add(watchId);
                offset += step;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return watchIds;
    }

    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new DeviceCustomWatchFileDataSyncTask(callback, finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    /**
     * 0x11 + 8192 = 8209 identifies this task type.
     */
    @Override
    public int getType() {
        return type + 8192;
    }
}
