/*
 * Syncs illustrated images from the server onto the watch's storage. It lists the files already on
 * the device, downloads only the images that are missing, converts each one to the device bitmap
 * format and transfers the results one at a time. start() runs run() on a worker thread; run()
 * checks the connection, OTA state and uid, picks a storage target and begins paging the device's
 * file list. Paging continues through mFileObserver callbacks until the whole list is read or
 * reading fails. The observer is then removed, and the download, convert and transfer steps run as
 * chained RequestCallBack continuations until end() is called when the transfer list empties.
 */
package com.quavovik.electronic.asyntask;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.FileObserver;
import com.jieli.jl_filebrowse.util.DeviceChoseUtil;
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
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;
import com.quavovik.electronic.http.bean.Illustrated;
import com.quavovik.electronic.http.bean.IllustratedItem;
import com.quavovik.electronic.utils.FileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServerIllustratedFileDataSyncTask extends AbstractSyncTask implements Runnable {

    private final WatchManager mWatchManager;

    /**
     * Server records to sync. Each record's mark names its main image on the device, and its item
     * images take that mark plus a two-digit suffix.
     */
    private List<Illustrated> illustratedList;
    private SDCardBean sdCardBean;
    /**
     * Names of files already on the device storage. The download step compares them against the
     * expected names, ignoring case, so those images are not fetched again. The listing fills this
     * before any download starts.
     */
    private final List<FileStruct> rootFiles = new ArrayList<>();
    /**
     * Remaining retry count per file name during transfer. It is set to 3 for every file, so a
     * file gets at most four attempts.
     */
    private final HashMap<String, Integer> errorMap = new HashMap<>();
    /**
     * Next transfer steps are posted here with a 100 ms delay, so each step starts on the main
     * thread after the previous task's callback has returned.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private Long uid;
    private BmpConvert mBmpConvert;

    /**
     * Each instance registers its own observer, so a copy made by newInstance listens
     * independently. The page size of 30 applies to every later loadMore call.
     */
    public ServerIllustratedFileDataSyncTask(List<Illustrated> illustratedList, SyncTaskFinishListener msyncTaskFinishListener) {
        super(msyncTaskFinishListener);
        this.illustratedList = illustratedList;
        mWatchManager = WatchManager.getInstance();
        FileBrowseManager.getInstance().setPageSize(30);
        // The observer stays registered until one of the pipeline starts or an early end removes
        // it, so file-read callbacks can drive the sync after run() returns.
        FileBrowseManager.getInstance().addFileObserver(mFileObserver);

    }

    /**
     * Builds a fresh task over the same list and finish listener and carries over the state
     * listener. The copy starts with empty rootFiles and errorMap.
     */
    @Override
    public AbstractSyncTask newInstance() {
        ServerIllustratedFileDataSyncTask serverIllustratedFileDataSyncTask = new ServerIllustratedFileDataSyncTask(illustratedList,finishListener);
        serverIllustratedFileDataSyncTask.setOnTaskStateListener(mOnTaskStateListener);
        return serverIllustratedFileDataSyncTask;
    }

    /**
     * Runs on the worker thread started by start(). Each early exit removes the observer before
     * end(), because no listing will follow to remove it.
     */
    @Override
    public void run() {
        if (!mWatchManager.isConnected()) {
            JL_Log.w(tag, "start : device is not connected.");
            FileBrowseManager.getInstance().removeFileObserver(mFileObserver);
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            FileBrowseManager.getInstance().removeFileObserver(mFileObserver);
            end();
            return;
        }

        // A uid of zero or below stops the sync before any device access.
        uid = WatchApplication.getAppViewModel().getUid();
        if(uid <= 0){
            JL_Log.i(tag, "-------------------开始 ServerIllustratedFileDataSyncTask 失败 uid is empty-------------------------------");
            FileBrowseManager.getInstance().removeFileObserver(mFileObserver);
            end();
            return;
        }
        // The first online device is the fallback target, and the loop below replaces it with the
        // first device of type 4. So with devices of types 1 and 4, the type 4 one is used. With
        // no online device, sdCardBean stays null and onLoopReadFlashFile ends the task.
        List<SDCardBean> sdCardBeans = FileBrowseManager.getInstance().getOnlineDev();
        if(sdCardBeans.size() > 0){
            sdCardBean = sdCardBeans.get(0);
        }
        for(SDCardBean s : sdCardBeans){
            if (s.getType() == 4) {
                sdCardBean = s;
                break;
            }
        }

        onLoopReadFlashFile();
    }

    /**
     * Marks the task started through the base class, then hands run() to the thread pool so the
     * device checks and listing do not block the caller.
     */
    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * Requests the next page of the device listing. When loadMore returns 16386, the cached
     * entries are taken as the full root list and the pipeline starts at once. Any other result
     * leaves the observer in place; its callbacks either call this method again for the next page
     * or start the pipeline.
     */
    private void onLoopReadFlashFile(){

        Log.i(tag, "load files");
        if(sdCardBean != null) {
            int result = FileBrowseManager.getInstance().loadMore(sdCardBean);
            Log.i(tag, "load files result=" + result);
            if (result == 16386) {
                List<FileStruct> list = FileBrowseManager.getInstance().getCurrentFileStructs(sdCardBean);

                // Replaces rather than merges, so the cached list supersedes any entries delivered
                // earlier through onFileReceiver.
                rootFiles.clear();
                for (FileStruct f : list) {
                    JL_Log.i(tag, "root cache file name =" +f);
                    rootFiles.add(f);
                }

                // Removing the observer first keeps a late onFileReadStop or onFileReadFailed from
                // starting the pipeline a second time.
                FileBrowseManager.getInstance().removeFileObserver(mFileObserver);
                downloadAllFiles(illustratedList, new RequestCallBack<List<File>>() {
                    @Override
                    public void onResponse(List<File> result) {
                        Log.i(tag, "download ok " + result.size());
                        convertAllFiles(result, new RequestCallBack<List<File>>() {
                            @Override
                            public void onResponse(List<File> result) {
                                transferFileToDevice(result);
                            }
                        });
                    }
                });
            }
        }else{
            // Without a storage target nothing can be listed or written, so the sync ends here.
            FileBrowseManager.getInstance().removeFileObserver(mFileObserver);
            end();
        }

    }


    /**
     * Converts the downloaded images in order and passes the converted outputs to callBack. The
     * loop over rootFiles only logs.
     */
    private void convertAllFiles(List<File> files,RequestCallBack<List<File>> callBack){
        List<File> convertList = new ArrayList<>();

        for(FileStruct f: rootFiles){
            JL_Log.i(tag, "root file name =" +f);
        }
        onLoopConvertFileData(0,files,convertList,new RequestCallBack<List<File>>() {
            @Override
            public void onResponse(List<File> result) {
                if(callBack != null){
                    callBack.onResponse(result);
                }
            }
        });

    }

    /**
     * Converts one file per call and recurses from the converter's onStop, so conversions run
     * strictly one after another. The files list is consumed from the front, and index is only
     * passed along.
     */
    private void onLoopConvertFileData(int index,List<File> files,List<File> convertList,RequestCallBack<List<File>> callBack){
        if(files.size() > 0){
            // If the device info is gone, conversion stops and callBack receives only the files
            // converted so far. A disconnect midway therefore transfers a partial set.
            if(mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice()) == null){
                callBack.onResponse(convertList);
                return;
            }
            BmpConvert mBmpConvert = new BmpConvert();
            File file = files.remove(0);
            // The output drops the ORG_ prefix and the .png extension, so temp/ORG_A1_03.png
            // becomes temp/A1_03. That is the name compared against rootFiles on the next sync.
            String outPut = file.getAbsolutePath().replace("ORG_","").replace(".png","");
            mBmpConvert.bitmapConvert(2, file.getAbsolutePath(), outPut, new OnConvertListener() {
                @Override
                public void onStart(String path) {
                    JL_Log.d(tag, "bitmapConvert start path = " + path +",out="+outPut);
                }

                @Override
                public void onStop(boolean result, String output) {
                    JL_Log.w(tag, "bitmapConvert onStop result = " + result +", output = " + output);
                // A failed conversion is left out of the output without a retry, and the loop
                // still moves on.
                if(result){
                   File convertedFile = new File(outPut);
                   convertList.add(convertedFile);
                }
                // Each file gets its own converter, which is released here before the next call
                // creates another.
                mBmpConvert.release();
                onLoopConvertFileData(index+1,files,convertList,callBack);
                }
            });
        }else{
            callBack.onResponse(convertList);
        }
    }
    /**
     * Sets the retry budget for every file, then starts the serial transfer loop, which consumes
     * the list itself.
     */
    private void transferFileToDevice(List<File> files){
        int i = 0;
        for(File f : files){
            i++;
            JL_Log.i(tag,"transfer index="+i+",name="+f.getName());
           errorMap.put(f.getName(),3);
        }



        onLoopTransferFileData(files);

    }
    /**
     * Sends one file per call. The next call is posted from the task's finish, error or cancel
     * callback, so only one transfer runs at a time. The task ends once the list is empty.
     */
    private void onLoopTransferFileData(List<File> files) {
        if(files.size()>0){
            File f = files.remove(0);
            // The target storage is the chooser's device unless an online device of type 4 exists,
            // which then takes its place. With no target, the file is skipped without a retry.
            SDCardBean bean = DeviceChoseUtil.getTargetDev();
            List<SDCardBean> sdCardBeans = FileBrowseManager.getInstance().getOnlineDev();
            for(SDCardBean s : sdCardBeans){
                Log.i(tag,"d="+s);
                if (s.getType() == 4) {
                    bean = s;
                    break;
                }
            }
            if(bean != null) {
                // During a firmware OTA the file is dropped rather than requeued, and the loop
                // moves straight to the next one.
                if (mWatchManager.isFirmwareOTA()) {
                    onLoopTransferFileData(files);
                    return;
                }
                // The transfer writes to flash through the handle of the chosen device.
                TransferTask.Param param = new TransferTask.Param();
                param.devHandler = (bean.getDevHandler());
                param.useFlash = true;
                param.isOtherEncode = false;
                String path = f.getAbsolutePath();
                Log.i(tag,"transfer "+f.getAbsolutePath());
                ITask task = new TransferTask(mWatchManager, path, param);
                task.setListener(new TaskListener() {
                    @Override
                    public void onBegin() {
                        JL_Log.w(tag, "file start=" + path);
                    }

                    @Override
                    public void onFinish() {
                        JL_Log.w(tag, "file success=" + path);
                        uiHandler.postDelayed(() -> onLoopTransferFileData(files), 100);
                    }

                    @Override
                    public void onError(int code, String message) {
                        JL_Log.w(tag, "file error=" + message+",path="+path);
                        // A failed file goes back to the end of the queue while its count is above
                        // zero. With the count set to 3 it runs 3→2→1→0, and the fourth failure
                        // finds 0 and drops the file for good.
                        if(errorMap.containsKey(f.getName())){
                            if(errorMap.get(f.getName()) > 0){
                                files.add(f);
                                errorMap.put(f.getName(),errorMap.get(f.getName())-1);
                            }

                        }
                        uiHandler.postDelayed(() -> onLoopTransferFileData(files), 100);
                    }

                    @Override
                    public void onCancel(int reason) {
                        JL_Log.w(tag, "file cancel=" + reason+",path="+path);
                        // Cancellation uses the same retry budget as errors, so cancels and errors
                        // together count toward the four attempts.
                        if(errorMap.containsKey(f.getName())){
                            if(errorMap.get(f.getName()) > 0){
                                files.add(f);
                                errorMap.put(f.getName(),errorMap.get(f.getName())-1);
                            }

                        }
                        uiHandler.postDelayed(() -> onLoopTransferFileData(files), 100);

                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                });
                task.start();
            }else{
                onLoopTransferFileData(files);
            }

        }else{
            // Every queued file has been sent, retried out or skipped, and this is the normal end
            // of the sync.
            Log.i(tag,"file 传输完成");
            end();
        }
    }

    /**
     * Builds one download per image missing from the device and runs them through a serial queue.
     * callBack gets the files that completed, or an empty list at once when nothing needs
     * downloading.
     */
    private void downloadAllFiles(List<Illustrated> downloadFiles,RequestCallBack<List<File>> callBack){
        int i = 0;
        for(FileStruct f: rootFiles){
            i++;
            JL_Log.i(tag,"transfer index="+i+",name="+f);
        }

        // All downloads share the temp directory built by FileUtils, and a stale file of the same
        // name is deleted before its task is built.
        String dir = FileUtils.createFilePath(WatchApplication.getAppViewModel().getApplication(),"temp");
        List<DownloadTask> taskList = new ArrayList<>();
        for(Illustrated illustrated : downloadFiles){
            if(!TextUtils.isEmpty(illustrated.getFileUrl())){
                boolean isDownload = false;
                for(FileStruct fileStruct : rootFiles){
                    // A main image counts as present when a device file name equals its mark
                    // ignoring case, so mark a1 matches A1.
                    if(fileStruct.getName().toUpperCase(Locale.ROOT).equals(illustrated.getMark().toUpperCase(Locale.ROOT))){
                        isDownload = true;
                        break;
                    }

                }

                if(!isDownload) {
                    File file = new File(dir + File.separator + "ORG_" + illustrated.getMark() + ".png");
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    if (file.exists()) {
                        boolean delete = file.delete();
                        JL_Log.i(tag, "file=" + file.getAbsoluteFile() + ",delete=" + delete);
                    }
                    URL url = null;
                    try {
                        url = new URL(illustrated.getFileUrl());
                        String filename = url.getPath().substring(url.getPath().lastIndexOf("/") + 1);

                        // Only the protocol, host, optional port and path are kept, and the last
                        // path segment is percent-encoded by Uri.encode. A file name with spaces
                        // therefore reaches the request as %20.
                        String encodeUrl = url.getProtocol() + "://" + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort()) + url.getPath().replace(filename, Uri.encode(filename, "UTF-8"));
                        String encodeFile = URLEncoder.encode(url.getPath(), "UTF-8");
                        JL_Log.i(tag, "url=" + encodeUrl);
                        DownloadTask task = new DownloadTask.Builder(encodeUrl, file.getParentFile())
                                .setFilename(file.getName())
                                .setMinIntervalMillisCallbackProcess(30)
                                .setPassIfAlreadyCompleted(false)
                                .setPriority(10)
                                .setConnectionCount(1)
                                .build();
                        taskList.add(task);
                    } catch (UnsupportedEncodingException e) {
                        // An unsupported encoding stops this method with an unchecked exception. A
                        // bad URL is logged and its image is skipped.
                        throw new RuntimeException(e);
                    } catch (MalformedURLException e) {
                        Log.e(tag, "bad url=" + illustrated.getFileUrl(), e);
                    }
                }
            }
            // Item images are numbered by their position in the list, and items without a URL
            // still use up a number. So the third item is 03 even if the second is skipped, and
            // the tenth is 10.
            if(illustrated.getIllustratedItems() != null){
                int iItem= 0;
                for(IllustratedItem item: illustrated.getIllustratedItems()){
                    // two-digit, one-based item number
                    String  itemCode = iItem < 9 ? "0"+(iItem+1):Integer.toString(iItem+1);
                    if(!TextUtils.isEmpty(item.getFileUrl())){
                        boolean isDownload = false;
                        for(FileStruct fileStruct : rootFiles){
                            if(fileStruct.getName().toUpperCase(Locale.ROOT).equals(illustrated.getMark().toUpperCase(Locale.ROOT)+"_"+itemCode)){
                                isDownload = true;
                                break;
                            }
                        }

                        if(!isDownload) {
                            // Item files are saved as ORG_<mark>_<NN>.png, so conversion strips
                            // them to <mark>_<NN>, the same name checked against the device list
                            // above.
                            File file = new File(dir + File.separator + "ORG_" + illustrated.getMark() + "_" + itemCode + ".png");
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            if (file.exists()) {
                                boolean delete = file.delete();
                                JL_Log.i(tag, "file=" + file.getAbsoluteFile() + ",delete=" + delete);
                            }
                            URL url = null;
                            try {
                                url = new URL(item.getFileUrl());
                                String filename = url.getPath().substring(url.getPath().lastIndexOf("/") + 1);

                                String encodeUrl = url.getProtocol() + "://" + url.getHost() + (url.getPort() == -1 ? "" : ":" + url.getPort()) + url.getPath().replace(filename, Uri.encode(filename, "UTF-8"));
                                String encodeFile = URLEncoder.encode(url.getPath(), "UTF-8");
                                JL_Log.i(tag, "url=" + encodeUrl);
                                // Item downloads use a 300 ms progress interval and the library
                                // defaults for priority and completed-file reuse, unlike the
                                // main-image task.
                                DownloadTask task = new DownloadTask.Builder(encodeUrl, file.getParentFile())
                                        .setFilename(file.getName())
                                        .setMinIntervalMillisCallbackProcess(300)
                                        .setConnectionCount(1)
                                        .build();
                                taskList.add(task);
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            } catch (MalformedURLException e) {
                                Log.e(tag, "bad url=" + item.getFileUrl(), e);
                            }
                        }
                    }
                    iItem++;
                }
            }


        }

        // The listener is given the task count up front and reports once that many tasks have
        // ended, whatever their outcome.
        DownloadSerialQueue queue = new DownloadSerialQueue(new IllustratedDownloadListener(taskList.size(), new RequestCallBack<List<File>>() {
            @Override
            public void onResponse(List<File> result) {
                callBack.onResponse(result);
            }
        }));


        int index = 0;
       for(DownloadTask d : taskList){
           index++;
           queue.enqueue(d);
           JL_Log.i(tag,"download index="+index+",name="+d.getFilename()+",url="+d.getUrl());
       }
       // With no tasks the listener is never called, so the callback is answered directly with an
       // empty list.
       if(taskList.size() == 0){
           callBack.onResponse(new ArrayList<>());
       }
    }



    /**
     * Fixed type code that this task reports through AbstractSyncTask.
     */
    @Override
    public int getType() {
        return 4103;
    }



    /**
     * Counts the downloads as they end and collects the files of those that completed. It answers
     * the callback when the count reaches zero: with 3 tasks of which one fails, the callback gets
     * 2 files after the third taskEnd.
     */
    private class IllustratedDownloadListener extends DownloadListener4WithSpeed {


        /**
         * Tasks still to end. The initial 1 is replaced by the constructor's count.
         */
        private int limit = 1;
        private long total = 1;
        private final int totalFiles;
        private List<File> files;
        private final RequestCallBack<List<File>> callBack;

        public IllustratedDownloadListener(int count,RequestCallBack<List<File>> callBack) {
            limit = count;
            totalFiles = count;
            this.files = new ArrayList<>();
            this.callBack = callBack;
        }

        @Override
        public void taskStart(DownloadTask task) {

        }

        @Override
        public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            // Only the last reported length is kept, and only for logging.
            total = info.getTotalLength();
            Log.i(tag, "download fileSize=" + total);
            info.setChunked(false);
        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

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
            limit--;
            if (realCause != null) {
                Log.e(tag, "taskEnd with realCause " + realCause);
            }
            Log.e(tag, "taskEnd with realCause " + cause);
            // Failed or cancelled downloads still count down limit but add no file, so conversion
            // only sees completed downloads.
            if(cause == EndCause.COMPLETED){
                files.add(task.getFile());
            }
            Log.e(tag, "taskEnd with limit " + limit+",files size="+files.size());
            if(limit <= 0){
                callBack.onResponse(files);
            }
        }
    }

    /**
     * Drives the paged listing of device files. Each page adds new names to rootFiles, and either
     * the end or a failure of the listing starts the pipeline.
     */
    private final FileObserver mFileObserver = new FileObserver() {

        @Override
        public void onFileReceiver(List<FileStruct> list) {
            JL_Log.i(tag, "listRootFlashFile fileStructs=" + list);
            for(FileStruct f : list) {
                // Skips entries equal to one already held, so a repeated entry is not added twice.
                if(!rootFiles.contains(f)) {
                    rootFiles.add(f);
                }
            }

        }

        @Override
        public void OnFlayCallback(boolean isEnd) {

        }

        // isAllFile false means more pages remain, so the next page is requested. True starts the
        // pipeline with the complete list.
        @Override
        public void onFileReadStop(boolean isAllFile) {
            if(isAllFile){

                FileBrowseManager.getInstance().removeFileObserver(mFileObserver);
                downloadAllFiles(illustratedList, new RequestCallBack<List<File>>() {
                    @Override
                    public void onResponse(List<File> result) {
                        Log.i(tag, "download ok " + result.size());
                        convertAllFiles(result, new RequestCallBack<List<File>>() {
                            @Override
                            public void onResponse(List<File> result) {
                                transferFileToDevice(result);
                            }
                        });
                    }
                });
            }else{
                onLoopReadFlashFile();
            }

        }

        @Override
        public void onFileReadStart() {
            JL_Log.i(tag, "listRootFlashFile start");
        }

        // A failed listing still starts the pipeline with whatever names were gathered. Images
        // missing from that partial list are downloaded and sent even if the device already holds
        // them.
        @Override
        public void onFileReadFailed(int code) {
            JL_Log.i(tag, "listRootFlashFile error=" + code);

            FileBrowseManager.getInstance().removeFileObserver(mFileObserver);
            downloadAllFiles(illustratedList, new RequestCallBack<List<File>>() {
                @Override
                public void onResponse(List<File> result) {
                    Log.i(tag, "download ok " + result.size());
                    convertAllFiles(result, new RequestCallBack<List<File>>() {
                        @Override
                        public void onResponse(List<File> result) {
                            transferFileToDevice(result);
                        }
                    });
                }
            });
        }

        @Override
        public void onSdCardStatusChange(List<SDCardBean> list) {

        }
    };
}
