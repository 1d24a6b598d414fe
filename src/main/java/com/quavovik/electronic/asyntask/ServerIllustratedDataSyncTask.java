/*
 * Downloads the current illustrated-book entries from the server, stores them in the local
 * database, and pushes the image files the watch lacks to it. start() runs run() on a worker
 * thread. The work then moves through chained callbacks: paged fetch, local save, choosing
 * wait-list entries, listing the watch's files, serial downloads, bitmap conversion, per-file
 * existence checks on the device, and a chain of TransferTasks. The stages share the fields
 * rootFiles, illustratedList, illustratedWaitList, sdCardBean and executingTask. The task exits
 * through end() when the network, uid, connection, OTA state or storage check fails, and when the
 * listing fails or a transfer errors or is cancelled.
 */
package com.quavovik.electronic.asyntask;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.task.ITask;
import com.jieli.jl_rcsp.task.TaskListener;
import com.jieli.jl_rcsp.task.TransferTask;
import com.jieli.jl_rcsp.util.JL_Log;
import com.liulishuo.okdownload.DownloadSerialQueue;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.data.dao.IllustratedDao;
import com.quavovik.electronic.api.data.db.TmDataDbManager;
import com.quavovik.electronic.api.data.entity.IllustratedEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceWriteIllustratedDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.http.bean.Illustrated;
import com.quavovik.electronic.http.bean.IllustratedItem;
import com.quavovik.electronic.utils.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * <pre>
 *     desc  : 同步服务器图鉴数据到本地，并把缺少的图鉴文件传输到设备
 * </pre>
 */
public class ServerIllustratedDataSyncTask extends DeviceSyncTask implements Runnable, FileObserver {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared file-browse singleton; here it supplies the list of online storage devices and clears
     * the connected device's cache before listing.
     */
    private final FileBrowseManager mFileBrowseManager = FileBrowseManager.getInstance();
    //游戏接口
    private final GameApiManager mGameApiManager;
    //用户进度同步进度回调
    private final OnIllustratedFileProgressListener mOnProgressListener;
    /**
     * Storage chosen in syncServerToLocalData. Its device handler goes into every
     * TransferTask.Param, and the task ends if none is found.
     */
    private SDCardBean sdCardBean;
    /**
     * Set in run() from the app view model; used as the user key for the owned-item lookups that
     * decide which entries need downloading.
     */
    private Long uid;
    //设备中的文件
    private volatile List<FileStruct> rootFiles = new ArrayList<>();
    //执行中的任务
    private ITask executingTask;
    //错误记录
    private final HashMap<String, Integer> errorMap = new HashMap<>();
    //获取到的dlc
    private volatile List<Illustrated> illustratedList = new ArrayList<>();
    //要下载的图
    private volatile List<Illustrated> illustratedWaitList = new ArrayList<>();

    //构造器
    public ServerIllustratedDataSyncTask(SyncTaskFinishListener finishListener,
                                         OnIllustratedFileProgressListener onProgressListener) {
        // The finish listener is held by the base class, and newInstance passes it on to the copy.
        super(finishListener);
        mOnProgressListener = onProgressListener;
        //实例化游戏接口
        mGameApiManager = GameApiManager.getInstance();
    }

    /**
     * Fixed type code; equals compares it together with the class's simple name.
     */
    @Override
    public int getType() {
        return 4103;
    }

    /**
     * Builds a fresh instance with the same finish and progress listeners and copies the
     * task-state listener. The copy starts with empty lists, a null sdCardBean and no executing
     * task.
     */
    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask newTask = new ServerIllustratedDataSyncTask(finishListener, mOnProgressListener);
        newTask.setOnTaskStateListener(mOnTaskStateListener);
        return newTask;
    }

    /**
     * 结束任务
     */
    @Override
    public void end() {
        // Sends the "illustrated write ended" flag (false) to the device first; the base end()
        // runs only inside that command's callback.
        mGameApiManager.writeIllustratedStartOrEnd(false, aBoolean -> {
            ServerIllustratedDataSyncTask.super.end();
        });
    }

    @Override
    public void run() {
        try {
            //同步服务器数据到本地
            JL_Log.i(tag, "-------------------ServerIllustratedDataSyncTask-------------------------------");

            // 1.判断网络是否可用,如果不可用直接结束任务
            NetWorkStateModel netWorkStateModel = NetworkStateManager.getInstance().getNetWorkStateModel();
            // A missing network model counts as offline; the task ends before the local database
            // is touched.
            if (netWorkStateModel == null || !netWorkStateModel.isAvailable()) {
                //结束任务
                end();
                return;
            }
            //获取当前用户ID
            //部分用户数据需要用户ID
            uid = WatchApplication.getAppViewModel().getUid();
            //检查uid参数是不是有效
            if (uid > 0) {
                //同步服务器数据到本地
                syncServerToLocalData();
            } else {
                // A uid of zero or below stops the task before any server request.
                JL_Log.i(tag, "-------------------开始 ServerIllustratedDataSyncTask 失败 uid is empty-------------------------------");
                end();
            }
        } catch (Exception e) {
            // Catches only what is thrown synchronously here, such as a null uid unboxed by the
            // comparison or a database error from deleteAll. Failures inside later asynchronous
            // callbacks do not reach this catch.
            e.printStackTrace();
            end();
        }
    }

    /**
     * Base start first, then this Runnable goes to the shared thread pool so the network check and
     * database work stay off the caller's thread.
     */
    @Override
    public synchronized void start() {
        super.start();
        //使用自己创建的ThreadUtils工具类来运行任务
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * 同步服务器数据到本地
     */
    private void syncServerToLocalData() throws IOException {
        JL_Log.i(tag, "-------------------同步图鉴数据到本地-------------------------------");

        /**
         * 1.获取图鉴数据并保存到本地
         * 2.读取设备上的文件，下载设备上不存在的图鉴
         * 3.转换图鉴
         *   @see BmpConvert
         * 4.上传数据到设备
         */

        // 1.获取图鉴数据

        if (mOnProgressListener != null) {
            // Progress value stays 0 at every stage; only the label text changes.
            mOnProgressListener.onProgress("图鉴获取中", 0f);
        }


        // Every stored illustrated row is deleted before the fetch, so the table afterwards holds
        // only what this run saves.
        TmDataDbManager dbManager = TmApiManager.getInstance().getDbManager();

        //删除已有图鉴数据
        dbManager.getIllustratedDao().deleteAll();

        // Pages are fetched one after another starting at page 1. The callback fires once, after
        // the last page or after the first failed request, and runs on the main thread because of
        // observeOn.
        onLoopSyncServerToLocalData(1, aBoolean -> {

            //转换成本地
            saveToLocal(illustratedList);
            JL_Log.i(tag, "-------------------ServerIllustratedDataSyncTask save loacl-------------------------------" + illustratedList.size());

            dbManager.getIllustratedDao().selectIllustratedListByUid(uid);

            // For each fetched entry, counts the items the user already owns in the user-item
            // table. Entries with fewer than four owned items join illustratedWaitList. Example: 6
            // items and 3 owned → added; 4 owned → skipped.
            for (Illustrated illustrated : illustratedList) {
                //统计用户已拥有的图鉴子项数量，不足4个时需要下载
                int existCount = 0;

                for (IllustratedItem illustratedItem : illustrated.getIllustratedItems()) {
                    if (dbManager.getUserIllustratedItemDao().findUserIllustratedItemById(uid,illustratedItem.getItemId()) != null) {

                        //用户已拥有该子项
                      existCount++;
                    }
                }
                // The threshold is a fixed 4 regardless of how many items the entry has, so an
                // entry with only 3 items always qualifies.
                if (existCount<4){
                    illustratedWaitList.add(illustrated);
                }

            }

            // 1.检查设备是否处于连接状态
            if (!mWatchManager.isConnected()) {
                // Connection and OTA checks come after the database save, so local data is stored
                // even when the watch is absent or updating.
                JL_Log.w(tag, "start : device is not connected.");
                end();
                return;
            }
            // 2.检查设备的升级状态
            if (mWatchManager.isFirmwareOTA()) {
                JL_Log.w(tag, "start : device's ota is in progress.");
                end();
                return;
            }
            //暂时取第一个卡信息
            List<SDCardBean> sdCardBeans = mFileBrowseManager.getOnlineDev();
            // 3.检查在线的SD卡列表
            if (sdCardBeans.size() > 0) {
                // The first online storage is the default.
                sdCardBean = sdCardBeans.get(0);

            }
            //优先选择类型为4的存储卡
            for (SDCardBean sdBean : sdCardBeans) {
                // A type-4 storage replaces the default if any is online. Example: types [1, 4] →
                // the second is used.
                if (sdBean.getType() == 4) {
                    sdCardBean = sdBean;
                    break;
                }
            }
            // No online storage means nothing can be written, so the task ends.
            if (sdCardBean == null) {
                end();
                return;
            }
            if (mOnProgressListener != null) {
                mOnProgressListener.onProgress("图鉴下载中", 0f);
            }

            // The cached listing for the connected device is dropped before listWatchList is
            // called.
            BluetoothDevice connectedDevice = mWatchManager.getConnectedDevice();
            if (connectedDevice != null) {
                mFileBrowseManager.cleanCache(connectedDevice);
            }
            // Lists the watch's files and copies each FatFile into a FileStruct (cluster, name,
            // device index, unicode flag, file count, file flag), replacing rootFiles. The name
            // matching in downloadAllFiles uses this list.
            mWatchManager.listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
                @Override
                public void onSuccess(ArrayList<FatFile> result) {
                    Log.i(tag, "read files is ok=" + result);
                    rootFiles.clear();
                    for(FatFile file:result){
                        FileStruct struct=new FileStruct();
                        struct.setCluster(file.getCluster());
                        struct.setName(file.getName());
                        struct.setDevIndex(file.getDevIndex());
                        struct.setUnicode(file.isUnicode());
                        struct.setFileNum(file.getFileNum());
                        struct.setFile(file.isFile());
                        rootFiles.add(struct);
                    }
                    Log.i(tag, "read files is ok");
                    for (FileStruct file : rootFiles) {
                        JL_Log.i(tag, "read file=" + file);
                    }
                    // Receives only the files whose download ended as completed; failed downloads
                    // are left out without stopping the run.
                    downloadAllFiles((paths) -> {
                        JL_Log.i(tag, "download ok " + paths.size());
                        if (mOnProgressListener != null) {
                            mOnProgressListener.onProgress("图鉴转换中", 0f);
                        }

                        // Receives only the files that converted successfully, at their output
                        // paths without the prefix and extension.
                        convertAllFiles(paths, (files) -> {
                            //开始传输
                            if (mOnProgressListener != null) {
                                // Estimate is size × 0.33 truncated plus one. Example: 10 files →
                                // 3.3 → 3 + 1 = 4 minutes.
                                mOnProgressListener.onProgress("图鉴开始传输，预计需要" + ((int) ((files.size() * 0.33))+1) + "分钟", 0f);
                            }

                            List<File> folders = new ArrayList<>();
                            for (File file : files) {
                                if (file.getName().endsWith("ASF") || file.getName().endsWith("ASF_01")) {
                                    folders.add(file);
                                }
                            }
                            //存在文件时再检查
                            if (files.size() > 0) {

                                // The "write started" flag (true) goes to the device before the
                                // existence checks. loopCheckFiles then empties `files` while
                                // checking it.
                                mGameApiManager.writeIllustratedStartOrEnd(true, aBoolean1 -> {
                                    //检查文件是否已经存在
                                    loopCheckFiles(files, new ArrayList<>(), notExistFiles -> {
                                        //传输文件
                                        transferFileToDevice(notExistFiles);
                                    });
                                });
                            } else {
                                //没有文件时结束
                                end();
                            }
                        });
                    });
                }

                @Override
                public void onFailed(BaseError error) {
                    // A failed listing ends the task; nothing has been downloaded yet at this
                    // point.
                    end();
                }
            });
        });
    }

    /**
     * Requests one page of size 10 and recurses for later pages, appending every page's kept
     * entries to illustratedList.
     */
    private void onLoopSyncServerToLocalData(int page, RequestCallBack<Boolean> callBack) {
        // The query window runs from now to one calendar month later, both as whole seconds since
        // the epoch.
        Calendar calendar = Calendar.getInstance();

        // 当前时间戳
        Long currentTimestamp = calendar.getTimeInMillis() / 1000;

        // 添加一个月
        calendar.add(Calendar.MONTH, 1); // 增加一个月

        // 一个月后的时间戳
        Long oneMonthLaterTimestamp = calendar.getTimeInMillis() / 1000;

        //获取一次数据
        Log.i(tag, "onLoopSyncServerToLocalData");
        // The request runs on the IO scheduler and results are delivered on the main thread. The
        // disposable is registered with the app view model.
        Disposable disposable = ServiceApiManager
                .getInstance()
                .createGameApi()
                .getIllustratedList(10, page, 1, 0, currentTimestamp, oneMonthLaterTimestamp)

                //在IO线程请求，主线程回调
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    Log.i(tag, "size=" + data.getTotal());

                    //保存到列表
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    // Drops only entries that have both started and ended before now. Entries with
                    // no start time, a future start, a start but no end, or a future end are kept.
                    // Example: started last week, ended yesterday → dropped; started last week,
                    // ends tomorrow → kept.
                    for (Illustrated dlc : data.getRows()) {
                        //过滤已开始且已结束的图鉴
                        if(dlc.getStartTime()!=null){
                            // Start and end times are compared in milliseconds against the time
                            // captured once per page.
                            if(dlc.getStartTime().getTime() < currentTimeMillis){
                                //如果有结束时间
                                if(dlc.getEndTime()!=null){
                                    //未结束时增加到列表
                                    if(dlc.getEndTime().getTime() > currentTimeMillis){
                                        illustratedList.add(dlc);
                                    }
                                }else{
                                    //增加到过滤列表
                                    illustratedList.add(dlc);
                                }
                            }else{
                                //增加到过滤列表
                                illustratedList.add(dlc);
                            }

                        }else{
                            //增加到过滤列表
                            illustratedList.add(dlc);
                        }

                    }
                    //判断是否有下一页
                    if (data.getTotal() > page * 10) {
                        // Continues while total exceeds page × 10. Example: total 25 → pages 1, 2
                        // and 3 are requested, and 25 > 30 fails on page 3, so the callback fires.
                        onLoopSyncServerToLocalData(page + 1, callBack);
                    } else if (callBack != null) {
                        callBack.onResponse(true);
                    }

                }, throwable -> {
                    Log.i(tag, "onLoopSyncServerToLocalData " + throwable);
                    if (callBack != null) {
                        // A failed page still reports true, so the run continues with whatever
                        // entries earlier pages gave.
                        callBack.onResponse(true);
                    }

                });
        //交给AppViewModel管理网络请求
        WatchApplication
                .getAppViewModel()
                .addDisposable(disposable);
    }

    //把服务器数据转换成本地数据，并且保存到本地
    private void saveToLocal(List<Illustrated> illustratedList) {
        // Entries with a positive free flag are not stored locally, though they can still be in
        // illustratedWaitList. A known id is updated and inserted again; an unknown id gets a new
        // row.
        IllustratedDao dao = TmApiManager.getInstance().getDbManager().getIllustratedDao();
        for (Illustrated dlc:illustratedList) {
            if (dlc.getFreeFlag() > 0) {
                continue;
            }
            IllustratedEntity localIllustrated = dao.findIllustratedById(dlc.getIllustratedId());
            //有则修改
            if (localIllustrated != null) {
                localIllustrated.setIllustratedId(dlc.getIllustratedId());
                localIllustrated.setUserId(dlc.getUserId());
                localIllustrated.setAuthor(dlc.getAuthor());
                localIllustrated.setFileUrl(dlc.getFileUrl());
                localIllustrated.setHeight(dlc.getHeight());
                localIllustrated.setWidth(dlc.getWidth());
                localIllustrated.setName(dlc.getName());
                localIllustrated.setMark(dlc.getMark());
                // Start and end times are copied as epoch milliseconds only when present;
                // otherwise the stored values are left unchanged.
                if (dlc.getStartTime() != null) {
                    localIllustrated.setStartTime(dlc.getStartTime().getTime());
                }
                if (dlc.getEndTime() != null) {
                    localIllustrated.setEndTime(dlc.getEndTime().getTime());
                }
                localIllustrated.setBlockNumber(dlc.getBlockNumber());
                localIllustrated.setPlatform(dlc.getPlatform());
                localIllustrated.setEnabledFlag(dlc.getEnabledFlag());

                localIllustrated.setName(dlc.getName());
                localIllustrated.setThumbnail(dlc.getThumbnail());
                localIllustrated.setDelFlag(dlc.getDelFlag());
                localIllustrated.setUserId(dlc.getUserId());

                // The item list is stored as a single Gson JSON string in the entity.
                localIllustrated.setIllustratedItems(new GsonBuilder().create().toJson(dlc.getIllustratedItems()));


                dao.insert(localIllustrated);

            } else {
                //无则新增
                localIllustrated = new IllustratedEntity();
                // A random UUID is assigned only to new rows; updated rows keep their existing
                // one.
                localIllustrated.setUuid(UUID.randomUUID().toString());
                localIllustrated.setIllustratedId(dlc.getIllustratedId());
                localIllustrated.setUserId(dlc.getUserId());
                localIllustrated.setAuthor(dlc.getAuthor());
                localIllustrated.setFileUrl(dlc.getFileUrl());
                localIllustrated.setHeight(dlc.getHeight());
                localIllustrated.setWidth(dlc.getWidth());
                localIllustrated.setName(dlc.getName());
                localIllustrated.setMark(dlc.getMark());

                localIllustrated.setWidth(dlc.getWidth());
                localIllustrated.setHeight(dlc.getHeight());
                if (dlc.getStartTime() != null) {
                    localIllustrated.setStartTime(dlc.getStartTime().getTime());
                }
                if (dlc.getEndTime() != null) {
                    localIllustrated.setEndTime(dlc.getEndTime().getTime());
                }
                localIllustrated.setBlockNumber(dlc.getBlockNumber());
                localIllustrated.setPlatform(dlc.getPlatform());
                localIllustrated.setEnabledFlag(dlc.getEnabledFlag());

                localIllustrated.setName(dlc.getName());
                localIllustrated.setThumbnail(dlc.getThumbnail());
                localIllustrated.setDelFlag(dlc.getDelFlag());
                localIllustrated.setUserId(dlc.getUserId());

                localIllustrated.setIllustratedItems(new GsonBuilder().create().toJson(dlc.getIllustratedItems()));

                dao.insert(localIllustrated);
            }
        }
    }

    /**
     * Checks files one at a time by taking the head of the list and asking the device whether that
     * name exists. The next check starts only inside the previous callback, and names reported
     * absent are collected. The input list is empty afterwards. An empty input calls back at once
     * with notExistFiles as given.
     */
    private void loopCheckFiles(List<File> files, List<File> notExistFiles, RequestCallBack<List<File>> callBack) {
        if (files.size() > 0) {
            File file = files.remove(0);
            Log.i(tag, "check file=" + file.getName());
            mGameApiManager.checkFileExist(file.getName(), aBoolean1 -> {
                if (!aBoolean1) {
                    notExistFiles.add(file);
                }
                loopCheckFiles(files, notExistFiles, callBack);
            });

        } else {
            if (callBack != null) {
                callBack.onResponse(notExistFiles);
            }
        }
    }

    /**
     * Logs the listed device files, then converts sequentially into a fresh result list starting
     * at index 0.
     */
    private void convertAllFiles(List<File> files, RequestCallBack<List<File>> callBack) {
        ArrayList<File> dics = new ArrayList<>();
        for (FileStruct file : rootFiles) {
            JL_Log.i(tag, "root file name =" + file);
        }

        onLoopConvertFileData(0, files, dics, new RequestCallBack<List<File>>() {
            @Override
            public void onResponse(List<File> files) {
                if (callBack != null) {
                    callBack.onResponse(files);
                }
            }
        });
    }

    /**
     * Converts the head of `files` and recurses, consuming the list. The index only grows and does
     * not select files. If device info for the connected device is missing, it stops and returns
     * the results so far.
     */
    private void onLoopConvertFileData(int index, List<File> files, List<File> if24List, RequestCallBack<List<File>> callBack) {
        if (files.size() > 0) {

            //设备信息不存在时结束转换
            if (mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice()) == null) {
                callBack.onResponse(if24List);
                return;
            }

            // A new converter is used per file and released in onStop before the next file starts.
            BmpConvert mBmpConvert = new BmpConvert();
            File file = files.remove(0);
            //输出文件去掉ORG_前缀和.png后缀
            String outPut = file.getAbsolutePath().replace("ORG_", "").replace(".png", "");
            mBmpConvert.bitmapConvert(2, file.getAbsolutePath(), outPut, new OnConvertListener() {
                @Override
                public void onStart(String file) {
                    JL_Log.d(tag, "bitmapConvert start path = " + file + ",out=" + outPut);
                }

                @Override
                public void onStop(boolean isSuccess, String output) {
                    JL_Log.w(tag, "bitmapConvert onStop result = " + isSuccess + ", output = " + output);
                    // A failed conversion only omits that file; the loop still moves on.
                    if (isSuccess) {

                        File newFile = new File(outPut);
                        if24List.add(newFile);
                    }
                    mBmpConvert.release();
                    onLoopConvertFileData(index + 1, files, if24List, callBack);
                }
            });

        } else {
            callBack.onResponse(if24List);
        }
    }


    /**
     * Builds the transfer chain from the last file back to the first, so each listener holds the
     * task for the following file. Example with [a, b, c]: c gets next null, b gets next c, a gets
     * next b. The loop ends with a, which starts first, so files go in list order.
     */
    private void transferFileToDevice(List<File> files) {
        JL_Log.i(tag, "convert files ok");
        //链中首个执行的任务
        ITask lastTask = null;
        //当前创建的任务
        ITask currentTask;
        int count = files.size();

        for (int i = count - 1; i >= 0; i--) {
            TransferTask.Param param = new TransferTask.Param();
            // Each transfer targets the chosen storage's device handler, with the flash flag on
            // and the other-encode flag off.
            param.devHandler = sdCardBean.getDevHandler();
            param.useFlash = true;
            param.isOtherEncode = false;
            //开始传数据
            currentTask = new TransferTask(mWatchManager, files.get(i).getAbsolutePath(), param);
            currentTask.setListener(new AutoLastListener(lastTask, i + 1, count, files.get(i).getAbsolutePath()));
            lastTask = currentTask;
        }

        executingTask = lastTask;
        if (executingTask != null) {
            // Sets the Bluetooth send interval to 40 for the transfer; AutoLastListener sets it to
            // 100 after the last file.
            BluetoothHelper.getInstance().setSendSleepInterval(40);
            executingTask.start();
        } else {
            //开始写文件
            SyncTaskManager.getInstance().addTask(new DeviceWriteIllustratedDataSyncTask(SyncTaskManager.getInstance()), true);
            // Even with nothing to transfer, the device write task is still queued before this
            // task ends.
            end();
        }
    }

    //下载设备上不存在的图鉴文件：
    //读取设备上的文件名，和图鉴标记对比，设备上没有的文件才下载
    private void downloadAllFiles(RequestCallBack<List<File>> callBack) {
        int index1 = 0;

        for (FileStruct file : rootFiles) {
            index1++;
            JL_Log.i(tag, "sdcard exist index=" + index1 + ",name=" + file);

        }

        // Downloads go to the app's "temp" directory. An entry's main image is named
        // ORG_<mark>.png, and item images are named ORG_<mark>_<NN>.png.
        String path = FileUtils.createFilePath(WatchApplication.getAppViewModel().getApplication(), "temp");
        List<DownloadTask> tasks = new ArrayList<>();

        // Each wait-list entry yields up to one main-image download plus one per item image, and
        // only for files absent from rootFiles.
        for (Illustrated illustrated : illustratedWaitList) {

            boolean ok = false;

            //开始对比文件是否已经存在
            if (!TextUtils.isEmpty(illustrated.getFileUrl())) {
                for (FileStruct file : rootFiles) {
                    if (TextUtils.isEmpty(file.getName())) {
                        continue;
                    }
                    // Main images match a device file whose name equals the mark, ignoring case.
                    if (file.getName().toUpperCase().equals(illustrated.getMark().toUpperCase())) {
                        ok = true;
                        break;
                    }

                }
            }
            // An empty file URL skips the main image both in the match and in the download.
            if (!ok && !TextUtils.isEmpty(illustrated.getFileUrl())) {
                File parentFile = new File(path + File.separator + "ORG_" + illustrated.getMark() + ".png");

                if (!parentFile.getParentFile().exists()) {
                    parentFile.getParentFile().mkdirs();
                }
                // A stale local copy is deleted first so the new download does not meet an
                // existing file.
                if (parentFile.exists()) {
                    boolean delete = parentFile.delete();
                    JL_Log.i(tag, "file=" + parentFile.getAbsoluteFile() + ",delete=" + delete);
                }


                try {
                    //对路径中的文件名进行编码
                    URL url = new URL(illustrated.getFileUrl());
                    // Takes the last path segment as the file name and encodes only that part.
                    // Example: /img/a b.png → /img/a%20b.png. The URL is rebuilt from protocol,
                    // host, optional port and path, so any query string is not carried over.
                    String fileName = url.getPath().substring(url.getPath().lastIndexOf("/") + 1);

                    String encodedPath = url.getProtocol() + "://" + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort()) + url.getPath().replace(fileName, Uri.encode(fileName, "UTF-8"));
                    URLEncoder.encode(url.getPath(), "UTF-8");
                    JL_Log.i(tag, "url=" + encodedPath);

                    // Main images use a 30 ms progress interval, re-download even if completed
                    // before, priority 10, and a single connection.
                    DownloadTask task = new DownloadTask.Builder(encodedPath, parentFile.getParentFile())
                            .setFilename(parentFile.getName())
                            // the minimal interval millisecond for callback progress
                            .setMinIntervalMillisCallbackProcess(30)
                            // do re-download even if the task has already been completed in the past.
                            .setPassIfAlreadyCompleted(false)
                            .setPriority(10)
                            .setConnectionCount(1)
                            .build();
                    tasks.add(task);
                } catch (UnsupportedEncodingException e) {
                    // The exception is thrown inside the listing callback, so run's catch does not
                    // receive it.
                    throw new RuntimeException(e);
                } catch (MalformedURLException e) {
                    throw new RuntimeException(e);
                }
            }

            //遍历图鉴子项图片
            if (illustrated.getIllustratedItems() != null) {
                // Item numbers are 1-based and padded to two digits. Example: index 0 → "01",
                // index 8 → "09", index 9 → "10".
                int secondIndex = 0;
                for (IllustratedItem item : illustrated.getIllustratedItems()) {
                    String fileIndex;
                    if (secondIndex < 9) {
                        fileIndex = "0" + (secondIndex + 1);
                    } else {
                        fileIndex = Integer.toString((secondIndex + 1));
                    }

                    if (!TextUtils.isEmpty(item.getFileUrl())) {
                        boolean exist = false;
                        for (FileStruct file : rootFiles) {
                            // Item images match the device name <MARK>_<NN>, ignoring case.
                            if (file.getName().toUpperCase().equals(illustrated.getMark().toUpperCase() + "_" + fileIndex)) {
                                exist = true;
                                break;
                            }

                        }

                        //如果不存在，下载
                        if (!exist) {
                            File parentFile = new File(path + File.separator + "ORG_" + illustrated.getMark() + "_" + fileIndex + ".png");

                            if (!parentFile.getParentFile().exists()) {
                                parentFile.getParentFile().mkdirs();
                            }
                            if (parentFile.exists()) {
                                boolean delete = parentFile.delete();
                                JL_Log.i(tag, "file=" + parentFile.getAbsoluteFile() + ",delete=" + delete);
                            }

                            try {
                                URL url = new URL(item.getFileUrl());
                                String fileName = url.getPath().substring(url.getPath().lastIndexOf("/") + 1);
                                String encodedPath = url.getProtocol() + "://" + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort()) + url.getPath().replace(fileName, Uri.encode(fileName, "UTF-8"));
                                URLEncoder.encode(url.getPath(), "UTF-8");
                                JL_Log.i(tag, "url=" + encodedPath);

                                // Item downloads set only a 300 ms progress interval and one
                                // connection; other options stay at the library defaults.
                                DownloadTask task = new DownloadTask.Builder(encodedPath, parentFile.getParentFile())
                                        .setFilename(parentFile.getName())
                                        // the minimal interval millisecond for callback progress
                                        .setMinIntervalMillisCallbackProcess(300)
                                        .setConnectionCount(1)
                                        .build();
                                tasks.add(task);
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            } catch (MalformedURLException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                    secondIndex++;
                }
            }
        }


        // The serial queue runs downloads one after another. The listener starts its countdown at
        // the task count and returns the completed files when it reaches zero.
        DownloadSerialQueue queue = new DownloadSerialQueue(new IllustratedDownloadListener(tasks.size(), new RequestCallBack<List<File>>() {
            @Override
            public void onResponse(List<File> files) {
                callBack.onResponse(files);
            }
        }));

        int index = 0;
        for (DownloadTask task : tasks) {
            index++;
            queue.enqueue(task);
            JL_Log.i(tag, "download index=" + index + ",name=" + task.getFilename() + ",url=" + task.getUrl());
        }
        // With no tasks the listener never fires, so an empty list is returned directly.
        // Conversion then returns nothing, and the task ends.
        if (tasks.size() == 0) {
            callBack.onResponse(new ArrayList<>());
        }
    }


    /**
     * A file-read failure reported by the browse observer ends the task.
     */
    @Override
    public void onFileReadFailed(int i) {
        end();
    }

    /**
     * 同步本地数据到设备
     */
    private void syncLocalDataToDevice() throws IOException {
        JL_Log.i(tag, "-------------------同步本地图鉴数据到设备-------------------------------");
    }

    /**
     * Two tasks are equal when they share the same runtime class and type code.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AbstractSyncTask task = (AbstractSyncTask) o;
        return getType() == task.getType() && getClass().getSimpleName().equals(task.getClass().getSimpleName());
    }

    @Override
    public int hashCode() {
        // Hashing only the simple class name keeps equal tasks on the same hash.
        return Objects.hash(getClass().getSimpleName());
    }

    /**
     * The remaining FileObserver callbacks take no action.
     */
    @Override
    public void OnFlayCallback(boolean b) {

    }

    @Override
    public void onFileReadStart() {

    }

    @Override
    public void onFileReadStop(boolean b) {

    }

    @Override
    public void onFileReceiver(List<FileStruct> list) {

    }

    @Override
    public void onSdCardStatusChange(List<SDCardBean> list) {

    }


    /**
     * Counts finished downloads down from the task count and gathers the files of those that
     * completed. total holds the last reported length and is only logged.
     */
    private class IllustratedDownloadListener extends DownloadListener4WithSpeed {
        private int limit = 1;
        private List<File> files;
        private final RequestCallBack<List<File>> callBack;
        private long total = 1;
        private final int totalFiles;

        public IllustratedDownloadListener(int limit, RequestCallBack<List<File>> callBack) {
            this.limit = limit;
            totalFiles = limit;
            files = new ArrayList<>();
            this.callBack = callBack;
        }


        @Override
        public void taskStart(DownloadTask task) {

        }


        @Override
        public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            total = info.getTotalLength();

            Log.i(tag, "download fileSize=" + total);
            // Marks the breakpoint info as not chunked once the length is known.
            info.setChunked(false);


        }

        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
            Log.i(tag, "download increaseBytes" + blockSpeed.averageSpeed());
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {

        }

        @Override
        public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
            // Every end cause counts toward the limit, but only COMPLETED adds a file. Example: 3
            // tasks, one failing → the callback fires after the third end with 2 files.
            limit--;

            if (realCause != null) {
                Log.e(tag, "taskEnd with realCause " + realCause);
            }
            Log.e(tag, "taskEnd with realCause " + cause);
            if (cause == EndCause.COMPLETED) {
                //下载完成
                files.add(task.getFile());
            }
            Log.e(tag, "taskEnd with limit " + limit + ",files size=" + files.size());
            if (limit <= 0) {
                callBack.onResponse(files);
            }

        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

        }
    }


    /**
     * Listener for one transfer in the chain. It holds the next task, this file's 1-based
     * position, the chain length and the path used in logs.
     */
    private class AutoLastListener implements TaskListener {
        private final int index;
        private final int total;
        private final ITask last;
        private final String name;

        public AutoLastListener(ITask last, int index, int total, String name) {
            this.index = index;
            this.total = total;
            this.name = name;
            this.last = last;
        }

        @Override
        public void onBegin() {

        }

        @Override
        public void onFinish() {
            // executingTask moves to the next task before it starts, or becomes null after the
            // last file.
            executingTask = last;
            JL_Log.i(tag, "Transfer file ok---------------" + name);
            if (last != null) {
                last.start();
                if (mOnProgressListener != null) {

                    // Estimate for the rest: (total − index + 1) × 0.33, truncated, plus one.
                    // Example: total 5 and index 2 → 4 × 0.33 = 1.32 → 1 + 1 = 2 minutes.
                    mOnProgressListener.onProgress("图鉴开始传输，预计需要" + ((int) (((total - index + 1) * 0.33))+1) + "分钟", 0f);
                }
            } else {

                //传数据结束
                BluetoothHelper.getInstance().setSendSleepInterval(100);
                Log.i(tag, "file 传输完成");


                //开始写文件
                SyncTaskManager.getInstance().addTask(new DeviceWriteIllustratedDataSyncTask(SyncTaskManager.getInstance()), true);
                end();
            }
        }

        @Override
        public void onError(int code, String message) {
            JL_Log.i(tag, "Transfer file error msg=" + message + "---------------" + name);
            // An error on any file ends the whole task, and the later tasks in the chain never
            // start.
            end();
        }

        @Override
        public void onCancel(int reason) {
            JL_Log.i(tag, "Transfer file cancel reason=" + reason + "---------------" + name);
            // A cancel is handled like an error: logged, then the task ends.
            end();
        }

        @Override
        public void onProgress(int progress) {

        }

        private void dealWithFailedEvent(int errType, int errCode) {

        }

        private void dealWithFailedEvent(int errType, int errCode, boolean isSendStopCmd) {

        }
    }
}
