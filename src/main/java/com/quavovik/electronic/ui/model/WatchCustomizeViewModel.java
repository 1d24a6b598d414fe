/*
 * Runs the custom watch-face and custom-background work for the connected watch, and reports every
 * step to the UI through LiveData. A picked or downloaded image is scaled to the screen size and
 * turned into the device bitmap format. It then goes to the watch in one of two ways: as a FAT
 * file through mWatchManager, or through tasks queued on SyncTaskManager. An image can optionally
 * be uploaded to the server first. Server dials are fetched with OkDownload and then installed the
 * same way as a local image. mCustomBgStatusMLD carries start, progress and end, the inherited
 * mWatchOpDataMLD brackets add and delete operations, and the inherited mWatchInfo is the shared
 * notion of which watch is current, compared by path in isSameWatchInfo.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;
import com.jieli.jl_rcsp.util.JL_Log;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.WatchId;
import com.quavovik.electronic.api.watch.WatchIdFile;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.api.watch.synctask.DeviceCustomWatchFileDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.asyntask.DeviceCustomWatchSettingTask;
import com.quavovik.electronic.asyntask.OnWatchProgressListener;
import com.quavovik.electronic.http.bean.WatchDial;
import com.quavovik.electronic.ui.bean.WatchDialPaged;
import com.quavovik.electronic.ui.bean.WatchFileState;
import com.quavovik.electronic.ui.bean.WatchOpData;
import com.quavovik.electronic.utils.FileUtils;
import com.quavovik.electronic.utils.ImageUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 自定义表盘
 *
 */
public class WatchCustomizeViewModel extends WatchViewModel {
    private static final String TAG = WatchCustomizeViewModel.class.getSimpleName();
    private static final String JPG_FORMAT = ".jpg";
    /**
     * Combined with formatSeq and JPG_FORMAT to build names such as "bgp_w005.jpg" in
     * getCustomBgName.
     */
    private static final String CUSTOM_BG_PREFIX = "bgp_w";
    /**
     * Matched against the upper-cased watch name, so names like "watch3" also count.
     */
    private static final String WATCH_PREFIX = "WATCH";
    /**
     * Each post creates a fresh CustomBgStatus. Start and progress posts copy the other field from
     * the current value, so the file path and progress carry over between stages.
     */
    public final MutableLiveData<CustomBgStatus> mCustomBgStatusMLD = new MutableLiveData<>();
    /**
     * Updated only when the device reports a watch with the same path as mWatchInfo.
     */
    public final MutableLiveData<WatchInfo> mCurrentWatchMLD = new MutableLiveData<>();
    /**
     * Receives true whenever a reported watch differs in path from mWatchInfo, including when
     * either side is null.
     */
    public final MutableLiveData<Boolean> mChangeWatchMLD = new MutableLiveData<>();
    /**
     * Fed by the postAddWatchFile helpers, which use states 1 to 5.
     */
    public final MutableLiveData<WatchFileState> mWatchFileState = new MutableLiveData<>();

    /**
     * Registered in the constructor and unregistered in release(), so device pushes of the current
     * watch reach this instance only while it is alive.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onCurrentWatchInfo(BluetoothDevice device, String fatFilePath) {
            WatchInfo watchInfo = mWatchManager.getWatchInfoByPath(fatFilePath);
            Log.i(TAG, "ddd=" + watchInfo);
            // isSameWatchInfo is false when the resolved info or mWatchInfo is null, so an unknown
            // path also ends up signalling a watch change.
            if (isSameWatchInfo(watchInfo)) {
                mWatchInfo = watchInfo;
                // postValue can be called from any thread, which suits a device callback thread.
                mCurrentWatchMLD.postValue(mWatchInfo);
            } else {
                mChangeWatchMLD.postValue(true);
            }
        }
    };

    /**
     * One converter for the life of the instance, used by convertWatchPath and released in
     * release(). convertCustomWatchImage creates its own instead.
     */
    private final BmpConvert mBmpConvert;

    public WatchCustomizeViewModel() {
        super();
        mBmpConvert = new BmpConvert();
        // Registering here means current-watch pushes can arrive as soon as construction ends,
        // before any UI call.
        mWatchManager.registerOnWatchCallback(mOnWatchCallback);
    }

    /**
     * Chainable holder for a dial install state: every setter returns this, so calls can be
     * chained. As a non-static inner class, each instance needs an enclosing
     * WatchCustomizeViewModel.
     */
    public class DialState {
        public static final int DIAL_STATE_IDLE = 0;
        public static final int DIAL_STATE_PREPARE = 1;
        public static final int DIAL_STATE_DOWNLOAD = 2;
        public static final int DIAL_STATE_TRANSFER = 3;
        public static final int DIAL_STATE_FINISH = 4;
        public static final int DIAL_STATE_ERROR = 5;
        public static final int DIAL_STATE_STOP = 6;

        /**
         * Holds one of the DIAL_STATE_* values, from 0 (idle) to 6 (stop).
         */
        private int state;
        private WatchInfo watchInfo;
        private String dialFilePath;
        private float otaProgress;
        private int stopResult;
        private BaseError error;

        public DialState() {
        }

        public int getState() {
            return state;
        }

        public DialState setState(int state) {
            this.state = state;
            return this;
        }

        public WatchInfo getWatchInfo() {
            return watchInfo;
        }

        public DialState setWatchInfo(WatchInfo watchInfo) {
            this.watchInfo = watchInfo;
            return this;
        }

        public String getDialFilePath() {
            return dialFilePath;
        }

        public DialState setDialFilePath(String dialFilePath) {
            this.dialFilePath = dialFilePath;
            return this;
        }

        public float getOtaProgress() {
            return otaProgress;
        }

        public DialState setOtaProgress(float otaProgress) {
            this.otaProgress = otaProgress;
            return this;
        }

        public int getStopResult() {
            return stopResult;
        }

        public DialState setStopResult(int stopResult) {
            this.stopResult = stopResult;
            return this;
        }

        public BaseError getError() {
            return error;
        }

        public DialState setError(BaseError error) {
            this.error = error;
            return this;
        }

        @Override
        public String toString() {
            return "DialState{" +
                    "state=" + state +
                    ", watchInfo=" + watchInfo +
                    ", dialFilePath='" + dialFilePath + '\'' +
                    ", otaProgress=" + otaProgress +
                    ", stopResult=" + stopResult +
                    ", error=" + error +
                    '}';
        }
    }

    /**
     * STATUS_START carries the FAT file path, STATUS_PROGRESS carries progress, and STATUS_END
     * carries result together with code and message when it fails. resetState posts -1, which
     * matches none of these constants.
     */
    public static class CustomBgStatus {
        public static final int STATUS_END = 0;
        public static final int STATUS_START = 1;
        public static final int STATUS_PROGRESS = 2;
        private int status;
        /**
         * Starts at 0 so the first start post shows no progress until a progress post arrives.
         */
        private float progress = 0.f;
        private boolean result;
        private int code;
        private String message;
        private String filePath;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public String toString() {
            return "CustomBgStatus{" +
                    "status=" + status +
                    ", progress=" + progress +
                    ", result=" + result +
                    ", code=" + code +
                    ", message='" + message + '\'' +
                    ", filePath='" + filePath + '\'' +
                    '}';
        }
    }

    /**
     * 获取自定义壁纸名
     *
     * @return 名称
     */
    public String getCustomBgName() {
        // With no watch selected the sequence falls back to 0, giving "bgp_w000.jpg".
        if (mWatchInfo == null) {
            return CUSTOM_BG_PREFIX + formatSeq(0) + JPG_FORMAT;
        }
        // Upper-casing makes the WATCH_PREFIX test case-insensitive.
        String fileName = mWatchInfo.getName().toUpperCase();

        if (!fileName.contains(WATCH_PREFIX)) {
            return CUSTOM_BG_PREFIX + formatSeq(0) + JPG_FORMAT;
        } else {
            int index = 0;
            // A name that is exactly "WATCH" keeps index 0.
            if (!fileName.equals(WATCH_PREFIX)) {
                // replaceAll removes every occurrence of the prefix. For example, "WATCH12"
                // becomes "12", so index is 12 and the result is "bgp_w012.jpg".
                String indexStr = fileName.replaceAll(WATCH_PREFIX, "");
                // A remainder that is not a number, such as "WATCH_A", throws. The exception is
                // caught, so index stays 0.
                try {
                    index = Integer.parseInt(indexStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return CUSTOM_BG_PREFIX + formatSeq(index) + JPG_FORMAT;
        }
    }

    /**
     * 获取自定义壁纸名
     *
     * @param callBack 回调
     */
    public void requestCustomWatchBgName(RequestCallBack<String> callBack) {
        // The index comes back asynchronously from the device. Each branch checks callBack for
        // null before answering, and a null answer means no usable slot.
        GameApiManager.getInstance().readWatchBgIndex(index -> {
            Log.i("GameApiManager", "requestCustomWatchBgName index=" + index);
            // null, 255 and -1 are all answered with null, so callers only test for null.
            if (index == null) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
                return;
            }
            if (index == 255) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
                return;
            }
            if (index == -1) {
                if (callBack != null) {
                    callBack.onResponse(null);
                }
                return;
            }
            // This format has a "b" after the prefix and no zero padding: index 3 gives
            // "bgp_wb3.jpg".
            String fileName = "bgp_wb" + index + JPG_FORMAT;
            if (callBack != null) {
                callBack.onResponse(fileName);
            }
        });
    }

    /**
     * 启用表盘：设备上已有则直接切换，否则下载后安装
     *
     * @param watchInfo 表盘信息
     */
    public void enableWatchDail(final WatchInfo watchInfo) {
        Log.i(TAG, "enableWatchDail start");
        // The start is posted before the limit check, so each exit below has a matching end post.
        postAddWatchStart();
        // Rejects when watchInfoList already holds 17 or more entries. postCustomBgFail also posts
        // an add end with -1.
        if (mWatchManager.watchInfoList.size() >= 17) {
            postAddWatchEnd(-1, "");
            postCustomBgFail(-1, "表盘数量已达上限，请删除后重新添加。");
            return;
        }

        Log.i(TAG, "enableWatchDail");
        // Reads the watch's custom-dial id file from the device. Its callback then decides whether
        // to switch to a dial already on the watch or to download and install it.
        DeviceCustomWatchFileDataSyncTask deviceCustomWatchFileDataSyncTask = new DeviceCustomWatchFileDataSyncTask(new OnWatchOpCallback<WatchIdFile>() {
            @Override
            public void onSuccess(WatchIdFile watchIdFiles) {
                Log.i(TAG, "watchIdFiles=" + watchIdFiles);
                int index = 0;
                Boolean contain = false;
                if (watchIdFiles != null) {
                    // indexOf and contains both go through WatchId.equals, so a probe built with
                    // index 0 and the dial uuid matches only if equals treats it as equal to a
                    // stored entry.
                    WatchId watchId = new WatchId();
                    watchId.setIndex(0);
                    watchId.setId(watchInfo.getUuid());
                    index = watchIdFiles.getIds().indexOf(watchId);
                    contain = watchIdFiles.getIds().contains(watchId);

                }
                // contain stays false when the id file is null, so a missing file always leads to
                // the download branch.
                if (contain) {
                    // The position in the id list maps to the device path; position 2 gives
                    // "/WATCHB2".
                    String targetPath = "/WATCHB" + index;
                    mWatchManager.setCurrentWatchInfo(targetPath, new OnWatchOpCallback<FatFile>() {
                        @Override
                        public void onSuccess(FatFile fatFile) {
                            Log.i(TAG, "FatFile=" + fatFile);
                            postCustomBgFinish();
                            // Result 0 marks success on the add operation and is posted before the
                            // current watch is read back.
                            postAddWatchEnd(0, "自定义表盘更换成功");

                            // Reads the current watch back so the LiveData reflect what the device
                            // actually selected after the switch.
                            mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                                @Override
                                public void onSuccess(WatchInfo watchInfo) {
                                    if (isSameWatchInfo(watchInfo)) {
                                        mWatchInfo = watchInfo;
                                        mCurrentWatchMLD.postValue(mWatchInfo);
                                    } else {
                                        mChangeWatchMLD.postValue(true);
                                    }
                                    // The copy gives observers a snapshot that later changes to
                                    // watchInfoList do not alter.
                                    ArrayList<WatchInfo> watchInfoList = new ArrayList<>(mWatchManager.watchInfoList);
                                    mWatchListMLD.postValue(watchInfoList);
                                }

                                @Override
                                public void onFailed(BaseError baseError) {

                                }
                            });

                        }

                        @Override
                        public void onFailed(BaseError baseError) {
                            Log.i(TAG, "setCurrentWatchInfo BaseError=" + baseError);
                            // The background status carries the sub code while the add end carries
                            // the op code.
                            postCustomBgFail(baseError.getSubCode(), baseError.getMessage());
                            postAddWatchEnd(baseError.getOpCode(), "自定义表盘更换失败");
                        }
                    });
                } else {
                    // The dial is not on the watch yet: get a free background name from the
                    // device, download the dial, then install it.
                    requestCustomWatchBgName(new RequestCallBack<String>() {
                        @Override
                        public void onResponse(String msg) {
                            // Stops without downloading when the device has no usable index.
                            // postCustomBgFail also closes the add operation.
                            if (msg == null) {
                                postCustomBgFail(-1, "表盘数量已达上限，获取失败。请刷新表盘");
                                return;
                            }
                            // The download target lives under the app's "watch" folder and is
                            // named after the device slot. It is also kept in mPhotoSavePath.
                            mPhotoSavePath = new File(FileUtils.createFilePath(WatchApplication.getAppViewModel().getApplication(), "watch") + File.separator + msg);
                            Log.i(TAG, "download name=" + msg);
                            String outPath = mPhotoSavePath.getAbsolutePath();
                            int watchSize = 0;
                            if (watchIdFiles != null) {
                                watchSize = watchIdFiles.getIds().size();
                            }
                            // The new dial goes after the existing entries: with 3 ids the path is
                            // "/WATCHB3", and with no id file it is "/WATCHB0".
                            String targetPath = "/WATCHB" + watchSize;
                            downloadFile(watchInfo.getServerFile().getUrl(), outPath, watchInfo.getUuid(), targetPath);
                        }
                    });
                }

            }

            @Override
            public void onFailed(BaseError baseError) {
                // This failure posts only the add end, with no CustomBgStatus.
                postAddWatchEnd(baseError.getOpCode(), "表盘信息获取出错");
            }
        }, SyncTaskManager.getInstance());
        // The task runs when SyncTaskManager schedules it, so onSuccess or onFailed arrive later.
        SyncTaskManager.getInstance().addTask(deviceCustomWatchFileDataSyncTask);
    }

    /**
     * Builds an OkDownload task that writes into the folder of fileOutPathHasName under its file
     * name, with one connection, and always downloads again even if the file is complete. Tags
     * carry the uuid and device path through to DialDownloadListener.taskEnd.
     */
    private void downloadFile(String url, String fileOutPathHasName, String uuid, String targetPath) {
        File file = new File(fileOutPathHasName);
        DownloadTask task = new DownloadTask.Builder(url, file.getParentFile())
                .setFilename(file.getName())
                .setConnectionCount(1)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .setPriority(10)
                .build();
        Log.i(TAG, "uuid=" + uuid);
        // The default tag holds the uuid and key 1 holds the device path; taskEnd reads both.
        task.setTag(uuid);
        task.addTag(1, targetPath);
        task.addTag(2, uuid);
        // enqueue runs the download asynchronously, and a new listener is made for each download.
        task.enqueue(new DialDownloadListener());
    }

    /**
     * 上传自定义表盘到服务器
     *
     * @param path 自定义的图片路径
     */
    public void uploadServer(String path, RequestCallBack<WatchDial> callBack) {
        // Sends the image at path as a multipart form to updateDial. On code 200 it hands the
        // returned dial to callBack and puts it at the head of the cached server list. Any other
        // code or an error gives callBack null. callBack is not null-checked, so it must be
        // non-null.
        mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice());

        File file = new File(path);

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);//表单类型
        // The body streams the file when the request is sent, so the file must still exist then.
        RequestBody body = RequestBody.Companion.create(file, MediaType.parse("application/octet-stream"));
        MultipartBody.Part.createFormData("file", file.getName() + ".bmp", body);
        mWatchManager.getConnectedDevice();
        // The server sees a fixed dial name for every custom upload.
        builder.addFormDataPart("dialName", "自定义");
        builder.addFormDataPart("file", file.getName(), body);
        MultipartBody build = builder.build();

        // subscribeOn(io) keeps the network off the main thread, and observeOn(mainThread) makes
        // both handlers run on the main thread.
        addDisposable(ServiceApiManager.getInstance().createWatchApi().updateDial(build)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(watchDialCommonResponse -> {
                    if (watchDialCommonResponse.getCode() == 200) {
                        // The caller is answered before the cached list changes.
                        callBack.onResponse(watchDialCommonResponse.getData());
                        WatchDialPaged watchDialPaged = mWatchDialServerList.getValue();
                        if (watchDialPaged != null && watchDialPaged.getRows() != null) {
                            // Prepending keeps the newest dial first. The same WatchDialPaged
                            // object is changed in place and posted again with total raised by
                            // one.
                            watchDialPaged.getRows().add(0, watchDialCommonResponse.getData());
                            watchDialPaged.setTotal(watchDialPaged.getTotal() + 1);
                            mWatchDialServerList.postValue(watchDialPaged);
                        }
                    } else {
                        callBack.onResponse(null);
                    }
                }, throwable -> {
                    callBack.onResponse(null);
                }));
    }

    /**
     * 自定义壁纸
     *
     * @param imgAbsolutePath 自定义的图片路径
     * @param targetWidth     表盘宽度
     * @param targetHeight    表盘高度
     */
    public void enableCustomWatch(String imgAbsolutePath, int targetWidth, int targetHeight, boolean uploadServer, final String uuid, final String watchName) {
        // Installs an image as a new custom watch face. If uploadServer is set, the original image
        // is uploaded first and the later steps run in the upload callback, using the server's
        // uuid and a slot read from the device. Otherwise the steps run right away, using the
        // caller's uuid and watchName. Both paths scale, make a preview, check for a call, read
        // the sdk type and queue a DeviceCustomWatchSettingTask.
        if (mWatchManager.watchInfoList.size() >= 17) {
            postAddWatchEnd(-1, "");
            postCustomBgFail(-1, "表盘数量已达上限，请删除后重新添加。");
            return;
        }
        // Zero comes from getWatchWidth or getWatchHeight when no device is connected, so this
        // also rejects the disconnected case.
        if (targetWidth == 0 || targetHeight == 0) {
            postCustomBgFail(4097, HealthUtil.getErrorDesc(4097));
            postAddWatchEnd(-1, "");
            return;
        }

        if (uploadServer) {
            uploadServer(imgAbsolutePath, new RequestCallBack<WatchDial>() {
                @Override
                public void onResponse(WatchDial watchDial) {
                    // Input and output are the same path, so the scaled image replaces the picked
                    // file.
                    String targetPath = ImageUtils.saveCircleScaleBitmapPng(imgAbsolutePath, imgAbsolutePath, targetWidth, targetHeight, 100);
                    if (targetPath == null) {
                        postCustomBgFail(5, HealthUtil.getErrorDesc(5));
                        postAddWatchEnd(-1, "");
                        return;
                    }
                    String extention = FileUtils.getExtensionByFilePath(imgAbsolutePath);
                    // For example, "/x/a.jpg" becomes "/x/a_s.jpg". replace substitutes every
                    // occurrence of the dotted extension in the path.
                    String targetImgAbsolutePath = imgAbsolutePath.replace("." + extention, "_s." + extention);
                    // The preview is always 300 by 300, whatever the screen size.
                    String previewPath = ImageUtils.saveCircleScaleBitmapPng(imgAbsolutePath, targetImgAbsolutePath, 300, 300, 100);
                    if (previewPath == null) {
                        postCustomBgFail(5, HealthUtil.getErrorDesc(5));
                        postAddWatchEnd(-1, "");
                        return;
                    }
                    // Refuses to transfer while a call is active, with code 27 and the call tip
                    // text.
                    if (isCallWorkState()) {
                        postCustomBgFail(27, WatchApplication.getAppViewModel().getApplication().getString(R.string.call_phone_error_tips));
                        postAddWatchEnd(-1, "");
                        return;
                    }
                    String outPath = getOutPath(targetPath);
                    JL_Log.i(TAG, "-enableCustomBg- targetPath = " + targetPath +
                            ",targetWidth=" + targetWidth + ",targetHeight=" + targetHeight +
                            ",outPath = " + outPath);
                    DeviceInfo deviceInfo = mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice());
                    if (deviceInfo == null) {
                        postCustomBgFail(3, "can not read device sdk type");
                        postAddWatchEnd(-1, "");
                        return;
                    }
                    // An sdk type of 9 selects converter type 1, and any other value selects 0.
                    final int type = (deviceInfo.getSdkType() == 9) ? 1 : 0;

                    // A failed upload is caught only here, after both images have been written to
                    // disk.
                    if (watchDial == null) {
                        postCustomBgFail(3, WatchApplication.getAppViewModel().getApplication().getString(R.string.upload_failed));
                        postAddWatchEnd(-1, "");
                        return;
                    }
                    DeviceCustomWatchFileDataSyncTask deviceCustomWatchFileDataSyncTask = new DeviceCustomWatchFileDataSyncTask(new OnWatchOpCallback<WatchIdFile>() {
                        @Override
                        public void onSuccess(WatchIdFile watchIdFiles) {
                            Log.i(TAG, "watchIdFiles=" + watchIdFiles);
                            // The slot index equals the number of ids already on the device, so
                            // the new face goes after them.
                            int index = 0;
                            if (watchIdFiles != null) {
                                index = watchIdFiles.getIds().size();
                            }
                            String customPath = "/WATCHB" + index;
                            // The task receives the server dial's uuid, not the uuid argument,
                            // along with the "/WATCHB<n>" path.
                            SyncTaskManager.getInstance().addTask(new DeviceCustomWatchSettingTask(type, targetPath, previewPath, outPath, watchDial.getUuid(), customPath, SyncTaskManager.getInstance(), new OnWatchProgressListener() {
                                @Override
                                public void onStart(String filePath) {
                                    postCustomBgStart(filePath);
                                }

                                @Override
                                public void onProgress(String filePath, float progress) {
                                    postCustomBgProgress(progress);
                                }

                                @Override
                                public void onStop(int errCode, String msg) {
                                    if (errCode == 0) {
                                        Log.i(TAG, "更换成功");
                                        // The snapshot is posted before watchInfoList is cleared,
                                        // so observers keep the old entries until the callbacks
                                        // below post the list the manager holds by then.
                                        postCustomBgFinish();
                                        ArrayList<WatchInfo> watchInfoList = new ArrayList<>(mWatchManager.watchInfoList);
                                        mWatchListMLD.postValue(watchInfoList);
                                        mWatchManager.watchInfoList.clear();
                                        mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                                            @Override
                                            public void onSuccess(WatchInfo watchInfo) {
                                                if (isSameWatchInfo(watchInfo)) {
                                                    mWatchInfo = watchInfo;
                                                    mCurrentWatchMLD.postValue(mWatchInfo);
                                                } else {
                                                    mChangeWatchMLD.postValue(true);
                                                }
                                                ArrayList<WatchInfo> watchInfoList = new ArrayList<>(mWatchManager.watchInfoList);
                                                mWatchListMLD.postValue(watchInfoList);
                                                // The add operation ends with 0 only after the
                                                // current watch has been read back.
                                                postAddWatchEnd(0, "自定义表盘更换成功");
                                            }

                                            @Override
                                            public void onFailed(BaseError baseError) {
                                                ArrayList<WatchInfo> watchInfoList = new ArrayList<>(mWatchManager.watchInfoList);
                                                mWatchListMLD.postValue(watchInfoList);
                                                // If reading the current watch fails, the list is
                                                // still posted so the UI is not left with stale
                                                // entries.
                                                postAddWatchEnd(-1, "");
                                            }
                                        });

                                    } else {
                                        postCustomBgFail(errCode, msg);
                                        postAddWatchEnd(-1, "");
                                    }
                                }
                            }));
                        }

                        @Override
                        public void onFailed(BaseError baseError) {
                            // postCustomBgFail also posts the add end, so this one call closes
                            // both.
                            postCustomBgFail(baseError.getSubCode(), WatchApplication.getAppViewModel().getApplication().getString(R.string.upload_failed));
                        }
                    }, SyncTaskManager.getInstance());
                    SyncTaskManager.getInstance().addTask(deviceCustomWatchFileDataSyncTask);
                }
            });
        } else {
            // The same local steps as the upload branch, run at once without waiting for a server
            // response.
            final String imgPath = imgAbsolutePath;
            String targetPath = ImageUtils.saveCircleScaleBitmapPng(imgAbsolutePath, imgAbsolutePath, targetWidth, targetHeight, 100);
            if (targetPath == null) {
                postCustomBgFail(5, HealthUtil.getErrorDesc(5));
                postAddWatchEnd(-1, "");
                return;
            }
            String extention = FileUtils.getExtensionByFilePath(imgPath);
            String targetImgAbsolutePath = imgPath.replace("." + extention, "_s." + extention);
            String previewPath = ImageUtils.saveCircleScaleBitmapPng(imgPath, targetImgAbsolutePath, 300, 300, 100);
            if (previewPath == null) {
                postCustomBgFail(5, HealthUtil.getErrorDesc(5));
                postAddWatchEnd(-1, "");
                return;
            }
            if (isCallWorkState()) {
                postCustomBgFail(27, WatchApplication.getAppViewModel().getApplication().getString(R.string.call_phone_error_tips));
                postAddWatchEnd(-1, "");
                return;
            }
            String outPath = getOutPath(targetPath);
            JL_Log.i(TAG, "-enableCustomBg- targetPath = " + targetPath +
                    ",targetWidth=" + targetWidth + ",targetHeight=" + targetHeight +
                    ",outPath = " + outPath);
            DeviceInfo deviceInfo = mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice());
            if (deviceInfo == null) {
                postCustomBgFail(3, "can not read device sdk type");
                postAddWatchEnd(-1, "");
                return;
            }
            final int type = (deviceInfo.getSdkType() == 9) ? 1 : 0;

            // watchName fills the slot-path argument that the upload branch fills with
            // "/WATCHB<n>". DialDownloadListener passes the device path here.
            SyncTaskManager.getInstance().addTask(new DeviceCustomWatchSettingTask(type, targetPath, previewPath, outPath, uuid, watchName, SyncTaskManager.getInstance(), new OnWatchProgressListener() {
                @Override
                public void onStart(String filePath) {
                    postCustomBgStart(filePath);
                }

                @Override
                public void onProgress(String filePath, float progress) {
                    postCustomBgProgress(progress);
                }

                @Override
                public void onStop(int errCode, String msg) {
                    if (errCode == 0) {
                        Log.i(TAG, "更换成功");
                        postCustomBgFinish();
                        ArrayList<WatchInfo> watchInfoList = new ArrayList<>(mWatchManager.watchInfoList);
                        mWatchListMLD.postValue(watchInfoList);
                        mWatchManager.watchInfoList.clear();
                        mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                            @Override
                            public void onSuccess(WatchInfo watchInfo) {
                                Log.i(TAG, "获取表盘成功");
                                if (isSameWatchInfo(watchInfo)) {
                                    mWatchInfo = watchInfo;
                                    mCurrentWatchMLD.postValue(mWatchInfo);
                                } else {
                                    mChangeWatchMLD.postValue(true);
                                }
                                ArrayList<WatchInfo> watchInfoList = new ArrayList<>(mWatchManager.watchInfoList);
                                mWatchListMLD.postValue(watchInfoList);
                                postAddWatchEnd(0, "自定义表盘更换成功");
                            }

                            @Override
                            public void onFailed(BaseError baseError) {
                                Log.i(TAG, "获取表盘失败");
                                postAddWatchEnd(-1, "");
                            }
                        });

                    } else {
                        postCustomBgFail(errCode, msg);
                        postAddWatchEnd(-1, "");
                    }

                }
            }));
        }
    }

    /**
     * Sends two FAT files in sequence, previewPath first and previewOutPath second, and splits the
     * bar between them. The first fills 0 to 49.95 and the second 50 to 99.95; 40 percent of the
     * second file shows as 70. callBack gets the first non-zero stop code, or the second file's
     * result.
     */
    private void addCustomWatchFatFile(String previewPath, String previewOutPath, RequestCallBack<Integer> callBack) {
        mWatchManager.addFatFile(previewPath, true, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                Log.i(TAG, "onStart filePath=" + filePath);
            }

            @Override
            public void onProgress(float progress) {
                // Capped at 99.9 so 100 is never shown before the operation reports its end.
                if (progress >= 100.f) {
                    progress = 99.9f;
                }
                postCustomBgProgress(progress * 0.5f);
            }

            @Override
            public void onStop(int i) {
                if (i == 0) {
                    mWatchManager.addFatFile(previewOutPath, true, new OnFatFileProgressListener() {
                        @Override
                        public void onStart(String filePath) {
                            Log.i(TAG, "onStart filePath=" + filePath);
                        }

                        @Override
                        public void onProgress(float progress) {
                            if (progress >= 100.f) {
                                progress = 99.9f;
                            }
                            postCustomBgProgress((progress * 0.5f) + 50.f);
                        }

                        @Override
                        public void onStop(int i) {
                            if (callBack != null) {
                                callBack.onResponse(i);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.onResponse(i);
                    }
                }

            }
        });
    }

    /**
     * Runs two conversions in sequence with its own BmpConvert: previewPath to outPath, then
     * targetImgPath to previewOutPath. The second starts only if the first succeeds. callBack gets
     * true only when both succeed, and release is called in the second stop handler.
     */
    private void convertCustomWatchImage(int watchType, String previewPath, String targetImgPath, String outPath, String previewOutPath, RequestCallBack<Boolean> callBack) {
        BmpConvert bmpConvert = new BmpConvert();
        bmpConvert.bitmapConvert(watchType, previewPath, outPath, new OnConvertListener() {
            @Override
            public void onStart(String s) {
                JL_Log.d(TAG, "bitmapConvert start path = " + s);
                postCustomBgStart(s);
            }

            @Override
            public void onStop(boolean b, String s) {
                JL_Log.w(TAG, "bitmapConvert onStop result = " + b + ", output = " + s);
                if (b) {

                    bmpConvert.bitmapConvert(watchType, targetImgPath, previewOutPath, new OnConvertListener() {
                        @Override
                        public void onStart(String s) {
                            JL_Log.d(TAG, "bitmapConvert start path = " + s);
                        }

                        @Override
                        public void onStop(boolean b, String s) {
                            JL_Log.w(TAG, "bitmapConvert onStop result = " + b + ", output = " + s);
                            bmpConvert.release();
                            if (b) {
                                if (callBack != null) {
                                    callBack.onResponse(true);
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onResponse(false);
                                }
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.onResponse(false);
                    }
                }
            }
        });
    }

    /**
     * 自定义壁纸
     *
     * @param imgAbsolutePath 自定义的图片路径
     * @param targetWidth     表盘宽度
     * @param targetHeight    表盘高度
     */
    public void enableCustomBg(String imgAbsolutePath, int targetWidth, int targetHeight, boolean uploadServer) {
        // Replaces the background of the current watch instead of adding a face. The image is
        // scaled with saveScaleBitmap (no circle crop), optionally uploaded as the scaled copy,
        // then handed to convertWatchPath. Failures here post only through postCustomBgFail, which
        // also closes the add operation.
        if (targetWidth == 0 || targetHeight == 0) {
            postCustomBgFail(4097, HealthUtil.getErrorDesc(4097));
            return;
        }

        // The scaled image is written to a path chosen by ImageUtils and returned. null means
        // scaling failed.
        String targetPath = ImageUtils.saveScaleBitmap(imgAbsolutePath, targetWidth, targetHeight, 100);
        if (targetPath == null) {
            postCustomBgFail(5, HealthUtil.getErrorDesc(5));
            return;
        }
        if (isCallWorkState()) {
            postCustomBgFail(27, WatchApplication.getAppViewModel().getApplication().getString(R.string.call_phone_error_tips));
            return;
        }
        String outPath = getOutPath(targetPath);
        JL_Log.i(TAG, "-enableCustomBg- targetPath = " + targetPath + ", outPath = " + outPath);
        DeviceInfo deviceInfo = mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice());
        if (deviceInfo == null) {
            postCustomBgFail(3, "can not read device sdk type");
            return;
        }
        // Same mapping as in enableCustomWatch: sdk type 9 gives converter type 1, any other gives
        // 0.
        final int sdkType = (deviceInfo.getSdkType() == 9) ? 1 : 0;
        if (uploadServer) {
            uploadServer(targetPath, new RequestCallBack<WatchDial>() {
                @Override
                public void onResponse(WatchDial watchDial) {
                    // Conversion waits for a successful upload, so a failed upload sends nothing
                    // to the watch.
                    if (watchDial != null) {
                        convertWatchPath(sdkType, targetPath, outPath);
                    } else {
                        postCustomBgFail(3, WatchApplication.getAppViewModel().getApplication().getString(R.string.upload_failed));
                    }
                }
            });
        } else {
            convertWatchPath(sdkType, targetPath, outPath);
        }
    }

    /**
     * A four-stage chain in which each stage starts only from the previous stage's success. It
     * converts the image into the device format, writes it as a FAT file, selects a watch face,
     * and sets the file as that face's custom background. Any failure along the way posts
     * postCustomBgFail with the stage's code.
     */
    private void convertWatchPath(int type, String imgAbsolutePath, final String outPath) {
        mBmpConvert.bitmapConvert(type, imgAbsolutePath, outPath, new OnConvertListener() {
            @Override
            public void onStart(String inPath) {
                JL_Log.d(TAG, "bitmapConvert start path = " + inPath);
                postCustomBgStart(inPath);
            }

            @Override
            public void onStop(boolean b, String s) {
                JL_Log.w(TAG, "bitmapConvert onStop result = " + b + ", output = " + s);
                if (b) {
                    // s is the converter's output path, which is the file sent to the watch.
                    mWatchManager.addFatFile(s, true, new OnFatFileProgressListener() {
                        @Override
                        public void onProgress(float v) {
                            float process = v;
                            if (v >= 100.f) {
                                process = 99.9f;
                            }
                            postCustomBgProgress(process);
                            Log.i(TAG, "progress=" + process);
                        }

                        @Override
                        public void onStop(int i) {
                            Log.i(TAG, "result=" + i);
                            Log.i(TAG, "result=" + mWatchManager.watchInfoList);
                            if (i == 0) {
                                String targetWatchPath = "";
                                if (!mWatchManager.watchInfoList.isEmpty()) {
                                    // Defaults to the first watch in the list. An empty list
                                    // leaves the path as an empty string, which is still passed to
                                    // setCurrentWatchInfo.
                                    targetWatchPath = mWatchManager.watchInfoList.get(0).getWatchFile().getPath();
                                    // 优先使用名称含 watch3 的表盘
                                    for (WatchInfo watchInfo : mWatchManager.watchInfoList) {
                                        // There is no break, so when several names contain
                                        // "watch3" the last one wins.
                                        if (watchInfo.getWatchFile().getName().contains("watch3")) {
                                            targetWatchPath = watchInfo.getWatchFile().getPath();
                                        }
                                    }
                                }
                                Log.i(TAG, "result=" + targetWatchPath);
                                mWatchManager.setCurrentWatchInfo(targetWatchPath, new OnWatchOpCallback<FatFile>() {
                                    @Override
                                    public void onSuccess(FatFile fatFile) {
                                        // The background is enabled by its FAT path, derived from
                                        // the converted file's local path.
                                        mWatchManager.enableWatchCustomBg(FatUtil.getFatFilePath(s), new OnWatchOpCallback<FatFile>() {
                                            @Override
                                            public void onSuccess(FatFile fatFile) {
                                                postCustomBgFinish();
                                                Log.i(TAG, "FatFile=" + fatFile);
                                                mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                                                    @Override
                                                    public void onSuccess(WatchInfo watchInfo) {
                                                        if (isSameWatchInfo(watchInfo)) {
                                                            mWatchInfo = watchInfo;
                                                            mCurrentWatchMLD.postValue(mWatchInfo);
                                                        } else {
                                                            mChangeWatchMLD.postValue(true);
                                                        }
                                                        // Finish is posted a second time after the current
                                                        // watch is read back, so observers may see two end
                                                        // statuses.
                                                        postCustomBgFinish();
                                                    }

                                                    @Override
                                                    public void onFailed(BaseError baseError) {

                                                    }
                                                });

                                            }

                                            @Override
                                            public void onFailed(BaseError baseError) {
                                                // Logs the FAT stop code i, not the error.
                                                Log.i(TAG, "BaseError=" + i);
                                                postCustomBgFail(baseError.getSubCode(), baseError.getMessage());
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailed(BaseError baseError) {
                                        postCustomBgFail(baseError.getSubCode(), baseError.getMessage());
                                    }
                                });
                            } else {
                                // A non-zero FAT stop code is passed as the failure code, with its
                                // text from HealthUtil.
                                postCustomBgFail(i, HealthUtil.getErrorDesc(i));
                            }
                        }

                        @Override
                        public void onStart(String s) {

                        }
                    });
                } else {
                    postCustomBgFail(3, "Image conversion failed.");
                }

            }
        });
    }

    /**
     * Refreshes mWatchInfo without posting any LiveData. Only a failure is reported, as a delete
     * end with 12288.
     */
    public void getCurrentWatch() {
        mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
            @Override
            public void onSuccess(WatchInfo watchInfo) {
                mWatchInfo = watchInfo;
            }

            @Override
            public void onFailed(BaseError baseError) {
                postDeleteCustomBgEnd(12288);
            }
        });
    }

    /**
     * Deletes the custom background of the current watch. If the cached info has no background
     * path, the watch is read again first. The delete runs only when the device still reports the
     * same watch and it now has a background path. A null mWatchInfo does nothing.
     */
    public void restoreCustomBg() {
        if (mWatchInfo == null) return;
        if (!mWatchInfo.hasCustomBgFatPath()) {
            mWatchManager.getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                @Override
                public void onSuccess(WatchInfo watchInfo) {
                    if (isSameWatchInfo(watchInfo)) {
                        mWatchInfo = watchInfo;
                        mCurrentWatchMLD.postValue(mWatchInfo);
                        if (watchInfo.hasCustomBgFatPath()) {
                            deleteCustomBg(mWatchInfo.getCustomBgFatPath());
                        }
                    } else {
                        // The device reports a different watch, so the UI is told to switch
                        // instead of deleting.
                        mChangeWatchMLD.postValue(true);
                    }
                }

                @Override
                public void onFailed(BaseError baseError) {
                    postDeleteCustomBgEnd(12288);
                }
            });
        } else {
            deleteCustomBg(mWatchInfo.getCustomBgFatPath());
        }
    }

    /**
     * Returns 0 with no connected device, the screen width from the external flash message when it
     * is positive, and 390 otherwise.
     */
    public int getWatchWidth() {
        if (mWatchManager.getConnectedDevice() == null) return 0;
        int watchWidth = 390;
        ExternalFlashMsgResponse info = mWatchManager.getExternalFlashMsg(mWatchManager.getConnectedDevice());
        if (info != null && info.getScreenWidth() > 0) {
            watchWidth = info.getScreenWidth();
        }
        return watchWidth;
    }

    /**
     * Same rules as getWatchWidth, applied to the screen height.
     */
    public int getWatchHeight() {
        if (mWatchManager.getConnectedDevice() == null) return 0;
        int watchHeight = 390;
        ExternalFlashMsgResponse info = mWatchManager.getExternalFlashMsg(mWatchManager.getConnectedDevice());
        if (info != null && info.getScreenHeight() > 0) {
            watchHeight = info.getScreenHeight();
        }
        return watchHeight;
    }

    /**
     * Deletes the FAT file and reports it as op 2. On success it refreshes the watch list through
     * listWatchList(true) instead of posting a delete end. On failure it posts the stop code as
     * the result.
     */
    private void deleteCustomBg(String fatPath) {
        mWatchManager.deleteWatchFile(fatPath, new OnFatFileProgressListener() {
            @Override
            public void onStart(String filePath) {
                postDeleteCustomBgStart(filePath);
            }

            @Override
            public void onProgress(float progress) {
                postDeleteCustomBgProgress(progress);
            }

            @Override
            public void onStop(int stopResult) {
                if (stopResult == 0) {
                    listWatchList(true);
                } else {
                    postDeleteCustomBgEnd(stopResult);
                }

            }
        });
    }

    /**
     * Deletes a dial on the server by its id, parsed from the server file's dial id string, and
     * answers true only on code 200. Long.parseLong throws for a non-numeric id before any request
     * is made. callback may be null.
     */
    public void deleteServerWatch(WatchInfo watchInfo, OpCallback<Boolean> callback) {
        addDisposable(ServiceApiManager.getInstance().createWatchApi().delDial(Long.parseLong(watchInfo.getServerFile().getDialid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        if (callback != null) {
                            callback.onResponse(true);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResponse(false);
                        }
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onResponse(false);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Releases after the base class clears, unhooking the watch callback and freeing the
        // shared converter.
        release();
    }

    private void release() {
        mWatchManager.unregisterOnWatchCallback(mOnWatchCallback);
        mBmpConvert.release();
    }

    /**
     * Two infos are the same when their watch file paths are equal. The result is false if either
     * info is null or the incoming one has no watch file.
     */
    public boolean isSameWatchInfo(WatchInfo watchInfo) {
        return (watchInfo != null && mWatchInfo != null
                && watchInfo.getWatchFile() != null
                && watchInfo.getWatchFile().getPath().equals(mWatchInfo.getWatchFile().getPath()));
    }

    /**
     * Left-pads to three digits: 7 gives "007", 42 gives "042", and 123 or more is used as is. A
     * negative number goes through the first branch, so -1 gives "00-1".
     */
    private String formatSeq(int seq) {
        String name = "";
        if (seq < 10) {
            name = "00" + seq;
        } else if (seq < 100) {
            name = "0" + seq;
        } else {
            name = String.valueOf(seq);
        }
        return name;
    }


    /**
     * Drops the extension to form the converter's output path: "/a/b.jpg" and "/a/b.png" both give
     * "/a/b". The cut is made at the last ".jpg", or otherwise at the last dot anywhere in the
     * path.
     */
    private String getOutPath(String targetPath) {
        String out_file_path = targetPath;
        if (out_file_path.contains(JPG_FORMAT)) {
            out_file_path = out_file_path.substring(0, out_file_path.lastIndexOf(JPG_FORMAT));
        } else if (out_file_path.contains(".")) {
            out_file_path = out_file_path.substring(0, out_file_path.lastIndexOf("."));
        }
        return out_file_path;
    }

    /**
     * States 1 to 5 on mWatchFileState. This no-argument overload posts state 1, and the overload
     * that takes a name posts state 3.
     */
    private void postAddWatchFileStart() {
        WatchFileState watchFileState = new WatchFileState();
        watchFileState.setState(1);
        mWatchFileState.postValue(watchFileState);
    }

    /**
     * Posts state 1 like the start call, but with the target name attached.
     */
    private void postAddWatchFileDownload(String targetName) {
        WatchFileState watchFileState = new WatchFileState();
        watchFileState.setState(1);
        watchFileState.setFileInfo(targetName);
        mWatchFileState.postValue(watchFileState);
    }

    private void postAddWatchFileDownloadProgress(float progress) {
        WatchFileState watchFileState = new WatchFileState();
        watchFileState.setState(2);
        watchFileState.setProgress(progress);
        mWatchFileState.postValue(watchFileState);
    }

    private void postAddWatchFileStart(String targetName) {
        WatchFileState watchFileState = new WatchFileState();
        watchFileState.setState(3);
        watchFileState.setFileInfo(targetName);
        mWatchFileState.postValue(watchFileState);
    }

    private void postAddWatchFileProgress(float progress) {
        WatchFileState watchFileState = new WatchFileState();
        watchFileState.setState(4);
        watchFileState.setProgress(progress);
        mWatchFileState.postValue(watchFileState);
    }

    private void postAddWatchFileFinish(int stopResult) {
        WatchFileState watchFileState = new WatchFileState();
        watchFileState.setState(5);
        watchFileState.setStopResult(stopResult);
        mWatchFileState.postValue(watchFileState);
    }

    /**
     * Op 1 is add: state 1 opens the operation and state 3 closes it with a result and a message.
     */
    public void postAddWatchStart() {
        WatchOpData opData = new WatchOpData();
        opData.setOp(1);
        opData.setState(1);
        mWatchOpDataMLD.postValue(opData);
    }

    private void postAddWatchEnd(int result, String content) {
        WatchOpData opData = new WatchOpData();
        opData.setOp(1);
        opData.setState(3);
        opData.setMessage(content);
        opData.setResult(result);
        mWatchOpDataMLD.postValue(opData);
    }

    /**
     * Keeps the previous progress so the bar does not drop back to 0 between stages. getValue
     * returns the value last set on the main thread, so a post still pending may not be seen.
     */
    private void postCustomBgStart(String filePath) {
        CustomBgStatus status = new CustomBgStatus();
        status.setStatus(CustomBgStatus.STATUS_START);
        // The path is converted to its FAT form. When called with a plain label, as in
        // DialDownloadListener, the label passes through the same conversion.
        status.setFilePath(FatUtil.getFatFilePath(filePath));
        CustomBgStatus data = mCustomBgStatusMLD.getValue();
        if (data != null) {
            status.setProgress(data.getProgress());
            Log.i(TAG, "process=" + data.getProgress());
        }
        mCustomBgStatusMLD.postValue(status);
    }

    /**
     * Carries over the file path of the current status so progress stays tied to the file being
     * sent.
     */
    private void postCustomBgProgress(float progress) {
        CustomBgStatus status = new CustomBgStatus();
        status.setStatus(CustomBgStatus.STATUS_PROGRESS);
        status.setProgress(progress);
        CustomBgStatus data = mCustomBgStatusMLD.getValue();
        if (data != null) {
            status.setFilePath(data.getFilePath());
        }
        mCustomBgStatusMLD.postValue(status);
    }

    private void postCustomBgFinish() {
        CustomBgStatus status = new CustomBgStatus();
        status.setStatus(CustomBgStatus.STATUS_END);
        status.setResult(true);
        mCustomBgStatusMLD.postValue(status);
    }

    private void postCustomBgFail(int code, String msg) {
        CustomBgStatus status = new CustomBgStatus();
        status.setStatus(CustomBgStatus.STATUS_END);
        status.setResult(false);
        status.setCode(code);
        status.setMessage(msg);
        mCustomBgStatusMLD.postValue(status);
        // Every background failure also closes the add operation with -1, so callers that post
        // their own add end afterwards send two end posts.
        postAddWatchEnd(-1, "");
    }

    /**
     * Op 2 is delete: state 1 start with the file path, state 2 progress, and state 3 end with the
     * stop result.
     */
    private void postDeleteCustomBgStart(String filePath) {
        WatchOpData opData = new WatchOpData();
        opData.setOp(2);
        opData.setState(1);
        opData.setFilePath(filePath);
        mWatchOpDataMLD.postValue(opData);
    }

    private void postDeleteCustomBgProgress(float progress) {
        WatchOpData opData = new WatchOpData();
        opData.setOp(2);
        opData.setState(2);
        opData.setProgress(progress);
        mWatchOpDataMLD.postValue(opData);
    }

    private void postDeleteCustomBgEnd(int stopResult) {
        WatchOpData opData = new WatchOpData();
        opData.setOp(2);
        opData.setState(3);
        opData.setResult(stopResult);
        mWatchOpDataMLD.postValue(opData);
    }

    public void resetState() {
        CustomBgStatus status = new CustomBgStatus();
        // -1 matches none of the STATUS_* constants, so observers can treat it as "no operation".
        status.setStatus(-1);
        mCustomBgStatusMLD.postValue(status);
    }

    public static class Factory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always returns a new WatchCustomizeViewModel, using an
            // unchecked cast.
            return (T) new WatchCustomizeViewModel();
        }
    }

    public Uri mCameraUri;
    /**
     * Set by enableWatchDail to the local destination of a dial download.
     */
    public File mPhotoSavePath;

    /**
     * Only taskStart and taskEnd drive the UI. The other callbacks are empty or only log.
     */
    private class DialDownloadListener extends DownloadListener4WithSpeed {

        @Override
        public void taskStart(DownloadTask task) {
            // Passes a label in place of a file path, so the start status shows that label after
            // FAT path conversion.
            postCustomBgStart("表盘下载中");
        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

        }

        @Override
        public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            // Marks the download as not chunked in the breakpoint info before blocks are fetched.
            info.setChunked(false);
            Log.i(TAG, "block size=" + info.getBlockCount());
        }

        @Override
        public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
            Log.i(TAG, "download increaseBytes" + blockSpeed.averageSpeed());

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {

        }

        @Override
        public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
            Log.i(TAG, "download " + cause + realCause + task.getFile().getAbsolutePath());
            // Only a completed download is installed. Every other end cause posts a failure.
            if (cause == EndCause.COMPLETED) {
                String uuid = (String) task.getTag();
                String targetPath = (String) task.getTag(1);
                // Installs without uploading, at the current screen size. The tag values from
                // downloadFile supply the uuid and the device path, which goes in as watchName.
                enableCustomWatch(task.getFile().getAbsolutePath(), getWatchWidth(), getWatchHeight(), false, uuid, targetPath);
            } else {
                postCustomBgFail(-1, "表盘下载失败");
                // postCustomBgFail already posted an add end with an empty message, so this second
                // end carries the download-failure text.
                postAddWatchEnd(-1, "表盘下载失败");
            }
        }
    }

}
