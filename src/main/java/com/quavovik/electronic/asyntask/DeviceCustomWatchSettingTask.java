/*
 * Converts two source images into the watch's custom dial format, uploads them, records the dial
 * in a record file on the device, and then makes it the active dial with its custom background.
 * start queues run on a worker thread. run checks the connection and OTA state, then chains
 * convertCustomWatchImage, addCustomWatchFatFile, listFile/readFileData and setCurrentWatch
 * through callbacks, and each step starts only after the previous one reports success. Each
 * reported failure calls end() and then progressListener.onStop with an error code, while the
 * final success does the same with code 0. The record file is queried, read and written as
 * small-file type 17 and holds 20-byte entries decoded by parse.
 */
package com.quavovik.electronic.asyntask;

import android.util.Log;

import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.AddFileTask;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.jieli.jl_rcsp.task.smallfile.ReadFileTask;
import com.jieli.jl_rcsp.task.smallfile.UpdateFileTask;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.util.UUIDUtil;
import com.quavovik.electronic.api.watch.WatchId;
import com.quavovik.electronic.api.watch.WatchIdFile;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * 设置自定义表盘任务
 */
public class DeviceCustomWatchSettingTask extends DeviceSyncTask
        implements Runnable {

    /**
     * Conversion option passed unchanged to BmpConvert.bitmapConvert for both the dial image and
     * the preview image.
     */
    private final int flag;
    /**
     * Source image converted into outPath.
     */
    private final String path;
    /**
     * Source image converted into the preview file outPath + "P".
     */
    private final String previewPath;

    /**
     * Converted dial file on the phone. Its name after the last "/" must be "bgp_wb" followed by
     * an integer, because run parses that integer as the record index: "/dir/bgp_wb3" yields 3,
     * and a non-numeric tail throws NumberFormatException.
     */
    private final String outPath;
    /**
     * Dial name passed to setCurrentWatchInfo when a record is newly created or appended.
     */
    private final String watchName;
    /**
     * Stored as the id of this dial's WatchId record and used to look it up in the existing list.
     */
    private final String uuid;

    /**
     * Small-file type used by QueryFileTask, AddFileTask and UpdateFileTask, so the record list is
     * read and written under the same type.
     */
    protected final byte type = 17;

    /**
     * Prefix used to rebuild the background file name from a stored record index when an equal
     * record already exists.
     */
    private static final String CUSTOM_BG_PREFIX = "bgp_wb";
    private OnWatchProgressListener progressListener;

    public DeviceCustomWatchSettingTask(int flag,
                                        String path,
                                        String previewPath,
                                        String outPath,
                                        String uuid,
                                        String watchName,
                                        SyncTaskFinishListener finishListener,
                                        OnWatchProgressListener progressListener) {
        super(finishListener);
        this.flag = flag;
        this.path = path;
        this.previewPath = previewPath;
        this.outPath = outPath;
        this.uuid = uuid;
        this.watchName = watchName;
        this.progressListener = progressListener;
    }

    /**
     * Only the success branch of the conversion is handled here, because conversion failures are
     * ended and reported inside convertCustomWatchImage.
     */
    @Override
    public void run() {
        if (!mWatchManager.isConnected()) {
            end();
            if (progressListener != null) {
                progressListener.onStop(-1, "设备已断开连接");
            }
            return;
        }

        if (mWatchManager.isFirmwareOTA()) {
            end();
            if (progressListener != null) {
                progressListener.onStop(-1, "设备正在OTA过程中");
            }
            return;
        }

        convertCustomWatchImage(flag, success -> {
            if (success) {

                // Must match the preview output name built in convertCustomWatchImage, so the
                // preview that is uploaded is the file just converted.
                String tmp = outPath + "P";
                // Runs only after both the dial and preview uploads report result 0. Its Integer
                // argument is not used.
                addCustomWatchFatFile(outPath, tmp, result -> {

                    BluetoothHelper.getInstance().setSendSleepInterval(100);

                    // Recovers the record index from the file name: "/data/bgp_wb12" gives
                    // "bgp_wb12", then "12", then 12.
                    int lastIndex = outPath.lastIndexOf("/");
                    String substring = outPath.substring(lastIndex + 1);
                    String numStr = substring.replaceAll("bgp_wb", "");
                    int imgIndex = Integer.parseInt(numStr);

                    // A null result means no record file exists yet on the device.
                    listFile(new OnWatchOpCallback<WatchIdFile>() {

                        @Override
                        public void onSuccess(WatchIdFile watchIdFile) {

                            // Record for this dial, used both for the lookup and as the entry to
                            // store.
                            WatchId id = new WatchId();
                            id.setIndex(imgIndex);
                            id.setId(uuid);


                            // With no record file, a new file is created holding only this record.
                            // The dial is then selected by watchName and outPath.
                            if (watchIdFile == null) {
                                watchIdFile = new WatchIdFile();
                                List<WatchId> ids = new ArrayList<>();
                                ids.add(id);
                                watchIdFile.setIds(ids);

                                AddFileTask addFileTask = new AddFileTask(mWatchManager, new AddFileTask.Param(type, watchIdFile.toBytes()));
                                addFileTask.setListener(new SimpleTaskListener() {

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        setCurrentWatch(watchName, outPath);
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        super.onError(code, message);
                                        JL_Log.w(tag, "-------------------新增表盘记录列表失败------------------------------");
                                        end();
                                        if (progressListener != null) {
                                            progressListener.onStop(-1, "表盘设置出错");
                                        }
                                    }
                                });
                                addFileTask.start();
                            } else {
                                List<WatchId> ids = watchIdFile.getIds();
                                // contains and indexOf rely on WatchId's own equality. An equal
                                // entry means the dial is already recorded, so nothing is written
                                // and the dial is selected as "WATCHB" plus its list position with
                                // background "bgp_wb" plus its stored index; for example, position
                                // 2 with stored index 5 gives WATCHB2 and bgp_wb5.
                                if (ids.contains(id)) {
                                    int indexOf = watchIdFile.getIds().indexOf(id);
                                    WatchId watchId = watchIdFile.getIds().get(indexOf);
                                    setCurrentWatch("WATCHB" + indexOf, CUSTOM_BG_PREFIX + watchId.getIndex());
                                } else {
                                    // Appends the record and rewrites the whole list into the
                                    // existing file, addressed by the file id that readFileData
                                    // kept.
                                    watchIdFile.getIds().add(id);
                                    UpdateFileTask updateFileTask = new UpdateFileTask(mWatchManager, new UpdateFileTask.Param(type, watchIdFile.getFileId(), watchIdFile.toBytes()));
                                    updateFileTask.setListener(new SimpleTaskListener() {

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            setCurrentWatch(watchName, outPath);
                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            super.onError(code, message);
                                            JL_Log.w(tag, "-------------------修改自定义表盘记录列表失败------------------------------");
                                            end();
                                            if (progressListener != null) {
                                                progressListener.onStop(-1, "表盘设置出错");
                                            }
                                        }
                                    });
                                    updateFileTask.start();
                                }
                            }
                        }

                        @Override
                        public void onFailed(BaseError error) {
                            // Reached when the record query itself fails. Read failures are ended
                            // and reported directly by readFileData and do not come here.
                            end();
                            if (progressListener != null) {
                                progressListener.onStop(error.getSubCode(), error.getMessage());
                            }
                        }
                    });
                });
            }
        });
    }


    /**
     * Lets the parent mark the task as started, then hands run() to the ThreadUtils executor.
     */
    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * Makes two device calls in order: select the dial named result, then enable bgIndex,
     * converted to a FAT path by FatUtil, as its custom background. The background step starts
     * only after the selection succeeds. A failure in either step ends the task with the error's
     * sub-code.
     */
    private void setCurrentWatch(String result, String bgIndex) {
        Log.i(tag, "result=" + result);
        mWatchManager.setCurrentWatchInfo(result, new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile result) {
                Log.i(tag, "FatFile=" + result);
                mWatchManager.enableCustomWatchBg(FatUtil.getFatFilePath(bgIndex),
                        new OnWatchOpCallback<FatFile>() {
                            @Override
                            public void onSuccess(FatFile result) {
                                end();
                                if (progressListener != null) {
                                    progressListener.onStop(0, "自定义表盘更换成功");
                                }
                            }

                            @Override
                            public void onFailed(BaseError error) {
                                Log.i(tag, "enableWatchCustomBg BaseError=" + error);
                                end();
                                if (progressListener != null) {
                                    progressListener.onStop(error.getSubCode(), error.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onFailed(BaseError error) {
                Log.i(tag, "setCurrentWatchInfo BaseError=" + error);
                end();
                if (progressListener != null) {
                    progressListener.onStop(error.getSubCode(), error.getMessage());
                }
            }
        });
    }

    /**
     * Queries files of this task's type. With no files it reports onSuccess(null). Otherwise it
     * reads only the first file returned, since both branches pick index 0. A query error becomes
     * onFailed with the same code and message.
     */
    private void listFile(OnWatchOpCallback<WatchIdFile> callback) {
        final QueryFileTask task = new QueryFileTask(mWatchManager, new QueryFileTask.Param(type));
        JL_Log.i(tag, "-------------------获取文件列表开始-------type=" + type + "," + getClass().getSimpleName());
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                List<QueryFileTask.File> files = task.getFiles();
                JL_Log.i(tag, "-------------------获取文件列表成功-------type=" + type + ",file size=" + files.size() + "," + getClass().getSimpleName());
                if (files.size() == 0) {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                    return;
                }
                if (files.size() == 1) {
                    readFileData(files.get(0), callback);
                } else {
                    QueryFileTask.File file = files.get(0);
                    readFileData(file, callback);
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                JL_Log.w(tag, "-------------------获取自定义表盘记录列表失败------------------------------" + message);
                if (callback != null) {
                    callback.onFailed(new BaseError(code, message));
                }
            }
        });
        task.start();
    }

    /**
     * Reads file.size bytes from offset 0 and parses them into records. A read error does not
     * reach callback; instead it ends the task and reports onStop with the read's code. On success
     * the file id is kept in the WatchIdFile so that UpdateFileTask can overwrite the same file.
     */
    private void readFileData(QueryFileTask.File file, OnWatchOpCallback<WatchIdFile> callback) {
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----code = " + code + "\tmsg = " + message);
                end();
                if (progressListener != null) {
                    progressListener.onStop(code, "表盘设置失败");
                }
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] contentData = readFileTask.getReadData();
                List<WatchId> parse = parse(contentData);
                WatchIdFile watchIdFile = new WatchIdFile();
                watchIdFile.setFileId(file.id);
                watchIdFile.setIds(parse);
                if (callback != null) {
                    callback.onSuccess(watchIdFile);
                }
            }
        });
        readFileTask.start();
    }

    /**
     * Performs the same read and parse, but the outcome goes only to simpleTaskListener, as
     * onFinish or as onError with the read's code and message. The parsed records are not handed
     * on.
     */
    private void readFileData(QueryFileTask.File file, SimpleTaskListener simpleTaskListener) {
        ReadFileTask readFileTask = new ReadFileTask(mWatchManager, new ReadFileTask.Param(file.type, file.id, file.size, 0));
        readFileTask.setListener(new SimpleTaskListener() {
            @Override
            public void onError(int code, String message) {
                JL_Log.w(tag, "-------------------获取文件内容失败----------- -----code = " + code + "\tmsg = " + message);
                simpleTaskListener.onError(code, message);
            }

            @Override
            public void onFinish() {
                JL_Log.w(tag, "-------------------获取文件内容成功---------- ----   ");
                byte[] contentData = readFileTask.getReadData();
                List<WatchId> parse = parse(contentData);
                WatchIdFile watchIdFile = new WatchIdFile();
                watchIdFile.setFileId(file.id);
                watchIdFile.setIds(parse);
                simpleTaskListener.onFinish();
            }
        });
        readFileTask.start();
    }

    /**
     * Expected layout is one type byte, then a big-endian short length that counts the 4-byte
     * header, then one version byte, then length - 4 bytes of 20-byte records. Each record is a
     * 4-byte index followed by a 16-byte UUID.
     */
    private List<WatchId> parse(byte[] contentData) {
        List<WatchId> ids = new ArrayList<>();
        try {
            ByteBuffer buffer = ByteBuffer.wrap(contentData);
            byte configType = buffer.get();
            short length = buffer.getShort();
            byte version = buffer.get();
            int size = length - 4;
            byte[] data = new byte[size];
            buffer.get(data);
            int index = 0;
            // Only whole records are read: size 46 gives records at offsets 0 and 20 and drops the
            // last 6 bytes. Any exception, such as a too-short buffer or a negative size, is
            // caught and the records parsed so far are returned, so bad data yields an empty or
            // partial list.
            while (index + 20 <= size) {
                byte[] bgIdBytes = new byte[16];
                System.arraycopy(data, index + 4, bgIdBytes, 0, 16);
                UUID uuid = UUIDUtil.bytesToUUID(bgIdBytes);
                WatchId watchId = new WatchId();
                watchId.setIndex(CHexConver.bytesToInt(data, index, 4));
                watchId.setId(uuid.toString());
                ids.add(watchId);
                index += 20;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Uploads the dial file and then, only if that upload returns 0, the preview file. callBack
     * gets 0 only after both uploads succeed. Progress is split into halves: the first upload maps
     * to 0–50 and the second to 50–100. Each raw value is clamped to 99.9 so neither half reports
     * completion; for example, 40 on the first upload gives 20, and 100 on the second gives 99.95.
     */
    private void addCustomWatchFatFile(String outPath, String previewOutPath, RequestCallBack<Integer> callBack) {
        mWatchManager.addFatFile(outPath, true, new OnFatFileProgressListener() {

            @Override
            public void onStart(String filePath) {
                Log.i(tag, "onStart filePath=" + filePath);
                if (progressListener != null) {
                    progressListener.onStart(filePath);
                }
            }

            @Override
            public void onProgress(float progress) {
                if (progress >= 100) {
                    progress = 99.9f;
                }
                if (progressListener != null) {
                    progressListener.onProgress("缩略图传输中", progress * 0.5f);
                }
            }

            @Override
            public void onStop(int result) {

                if (result == 0) {
                    mWatchManager.addFatFile(previewOutPath, true, new OnFatFileProgressListener() {

                        @Override
                        public void onStart(String filePath) {
                            Log.i(tag, "onStart filePath=" + filePath);
                            if (progressListener != null) {
                                progressListener.onStart(filePath);
                            }
                        }

                        @Override
                        public void onProgress(float progress) {
                            if (progress >= 100) {
                                progress = 99.9f;
                            }
                            if (progressListener != null) {
                                progressListener.onProgress("预览图传输中", progress * 0.5f + 50);
                            }
                        }

                        @Override
                        public void onStop(int result) {
                            if (result == 0) {
                                if (callBack != null) {
                                    callBack.onResponse(result);
                                }
                            } else {
                                end();
                                if (progressListener != null) {
                                    progressListener.onStop(result, "表盘预览图传输失败");
                                }
                            }
                        }
                    });
                } else {
                    end();
                    if (progressListener != null) {
                        progressListener.onStop(result, "表盘传输失败");
                    }
                }
            }
        });
    }

    /**
     * The main image is converted to outPath, then the preview image to outPath + "P", using the
     * same converter. The converter is released when the first conversion fails or the second stops.
     */
    private void convertCustomWatchImage(int flag, RequestCallBack<Boolean> callBack) {
        // Both conversions use the same flag. The preview conversion starts only from the first
        // conversion's success callback. callBack only ever receives true, because failures end
        // the task here.
        BmpConvert bmpConvert = new BmpConvert();
        bmpConvert.bitmapConvert(flag, path, outPath, new OnConvertListener() {
            @Override
            public void onStart(String path) {
                JL_Log.d(tag, "bitmapConvert start path = " + path);
                if (progressListener != null) {
                    progressListener.onStart("表盘图转换");
                }
            }

            @Override
            public void onStop(boolean result, String output) {
                JL_Log.w(tag, "bitmapConvert onStop result = " + result + ", output = " + output);
                if (result) {
                    String tmp = outPath + "P";
                    bmpConvert.bitmapConvert(flag, previewPath, tmp, new OnConvertListener() {

                        @Override
                        public void onStart(String path) {
                            JL_Log.d(tag, "bitmapConvert start path = " + path);
                            if (progressListener != null) {
                                progressListener.onStart("表盘缩略图转换");
                            }
                        }

                        @Override
                        public void onStop(boolean result, String output) {
                            JL_Log.w(tag, "bitmapConvert onStop result = " + result + ", output = " + output);
                            bmpConvert.release();
                            if (result) {
                                if (callBack != null) {
                                    callBack.onResponse(result);
                                }
                            } else {
                                end();
                                if (progressListener != null) {
                                    progressListener.onStop(-1, "表盘缩略图转换失败");
                                }
                            }
                        }
                    });
                } else {
                    bmpConvert.release();
                    end();
                    if (progressListener != null) {
                        progressListener.onStop(-1, "表盘转换失败");
                    }
                }
            }
        });
    }

    /**
     * Equality ignores all fields: any two instances of this class compare equal because their
     * class and getType match. hashCode uses only the class name, which keeps it consistent with
     * this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractSyncTask that = (AbstractSyncTask) o;
        return getType() == that.getType() &&
                getClass().getSimpleName().equals(that.getClass().getSimpleName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getSimpleName());
    }

    /**
     * Fixed task type code, compared in equals.
     */
    @Override
    public int getType() {
        return 4104;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // Builds a new task with the same constructor arguments, finish listener and progress
        // listener, then attaches the current task-state listener.
        AbstractSyncTask task = new DeviceCustomWatchSettingTask(flag, path, previewPath, outPath, uuid, watchName, finishListener, progressListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
