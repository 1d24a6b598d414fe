/*
 * Deletes the given files from the device's storage as a sync task. start stops early if a
 * firmware OTA is running. Otherwise it chooses the storage device and hands the list to
 * FileBrowseManager.deleteFile, and the task ends only when the batch reports onFinish.
 */
package com.quavovik.electronic.asyntask;

import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_filebrowse.interfaces.DeleteCallback;
import com.jieli.jl_filebrowse.util.DeviceChoseUtil;
import com.jieli.jl_rcsp.util.JL_Log;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskFinishListener;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 设备删除文件同步任务
 */
public class DeviceDeleteFileSyncTask extends DeviceSyncTask {

    private final List<FileStruct> mFileStructs;
    private final SimpleDateFormat dateFormat = CustomTimeFormatUtil.dateFormat("yyyyMMddHHmmss");

    public DeviceDeleteFileSyncTask(List<FileStruct> fileStructs, SyncTaskFinishListener finishListener) {
        super(finishListener);
        mFileStructs = fileStructs;
    }

    @Override
    public void start() {
        super.start();

        // During OTA the task ends without deleting anything.
        if (mWatchManager.isFirmwareOTA()) {
            JL_Log.w(tag, "start : device's ota is in progress.");
            end();
            return;
        }

        // Defaults to DeviceChoseUtil's target device, but the first online device whose type is 4
        // replaces it.
        SDCardBean sdCardBean = DeviceChoseUtil.getTargetDev();
        List<SDCardBean> onlineDev = FileBrowseManager.getInstance().getOnlineDev();
        for (SDCardBean sdCard : onlineDev) {
            if (sdCard.getType() == 4) {
                sdCardBean = sdCard;
                break;
            }
        }
        FileBrowseManager.getInstance().deleteFile(sdCardBean, mFileStructs, false, new DeleteCallback() {

            @Override
            public void onFinish() {
                end();
            }

            // Per-file errors and successes are ignored, so only onFinish ends the task.
            @Override
            public void onError(int count, FileStruct fileStruct) {
            }

            @Override
            public void onSuccess(FileStruct fileStruct) {
            }
        });
    }


    @Override
    public int getType() {
        return 8198;
    }

    @Override
    public AbstractSyncTask newInstance() {
        // The new task is given the same file list object rather than a copy.
        AbstractSyncTask task = new DeviceDeleteFileSyncTask(mFileStructs, finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }
}
