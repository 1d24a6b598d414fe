/*
 * Adapts the SDK's watch operations to the app's Bluetooth link. A single instance, made by init,
 * sends SDK data through BluetoothHelper and feeds link events and received bytes back into the
 * SDK through a listener registered in the constructor. On top of that it reads the face list, the
 * face in use and each face's background, keeping results in public lists, and it queues storage
 * and schedule reads as sync tasks. The face reads chain callbacks one request at a time, so
 * results arrive only through the callbacks.
 */
package com.quavovik.electronic.api.watch;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.jieli.jl_rcsp.impl.WatchOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.quavovik.electronic.api.bluetooth.BluetoothEventListener;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.watch.synctask.DeviceReadScheduleFileSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 手表操作管理：the SDK's watch operations over the app's Bluetooth link (BluetoothHelper). Link
 * events and received data are passed on to the SDK; the lists below cache what was last read.
 */
public class WatchManager extends WatchOpImpl {
    private static WatchManager sInstance;
    /**
     * Public caches replaced by the list methods below; callers read them directly, and they are
     * plain ArrayLists with no locking.
     */
    public final List<WatchInfo> watchInfoList = new ArrayList<>();
    public final List<FileStruct> fileStructArrayList = new ArrayList<>();
    public final List<ScheduleEntity> scheduleEntities = new ArrayList<>();
    private final BluetoothHelper mBluetoothHelper;
    /**
     * volatile so a value set on one thread is seen by the sync tasks, which check it before
     * talking to the watch.
     */
    private volatile boolean firmwareOTA;

    private final BluetoothEventListener mBtEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            // The helper reports 2 once the device is authenticated; the SDK takes 1 as connected.
            if (status != 1) notifyBtDeviceConnection(device, status == 2 ? 1 : 0);
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            super.onReceiveData(device, data);
            notifyReceiveDeviceData(device, data);
        }
    };

    private WatchManager() {
        mBluetoothHelper = BluetoothHelper.getInstance();
        mBluetoothHelper.addBluetoothEventListener(mBtEventListener);
    }

    /** BluetoothHelper.init must have run. Later calls keep the first instance. */
    public static void init() {
        synchronized (WatchManager.class) {
            if (sInstance == null) sInstance = new WatchManager();
        }
    }

    public static WatchManager getInstance() {
        // Throws NullPointerException with this message when init has not run.
        return Objects.requireNonNull(sInstance, "WatchManager should init first");
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        // The SDK calls this and sendDataToDevice to find the link and write to it; both go
        // straight to BluetoothHelper.
        return mBluetoothHelper.getConnectedBtDevice();
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        return mBluetoothHelper.sendDataToDevice(device, data);
    }

    public boolean isConnected() {
        return getConnectedDevice() != null;
    }

    public DeviceInfo getDeviceInfo() {
        return getDeviceInfo(getConnectedDevice());
    }

    public boolean isFirmwareOTA() {
        return firmwareOTA;
    }

    public void setFirmwareOTA(boolean firmwareOTA) {
        this.firmwareOTA = firmwareOTA;
    }

    public BluetoothHelper getTmaBluetoothManager() {
        return mBluetoothHelper;
    }

    public boolean isBleChangeSpp() {
        return mBluetoothHelper.isBleChangeSpp(getConnectedDevice());
    }

    public void disconnectDevice(BluetoothDevice device) {
        mBluetoothHelper.disconnectDevice(device);
    }

    /** Battery request whose answer only tells whether the watch replied. */
    public void requestDevicePowerNew(OnWatchOpCallback<Boolean> callback) {
        requestDevicePower(replied(callback));
    }

    /** Reads the watch faces into watchInfoList, each with its background picture, the one in use marked. */
    public void listWatchFileList(OnWatchOpCallback<List<WatchInfo>> callback) {
        listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> files) {
                // The cache is cleared and refilled from the watch's files, each face starting at
                // STATUS_ON_WATCH through setWatchFile.
                watchInfoList.clear();
                for (FatFile file : files) {
                    WatchInfo info = new WatchInfo();
                    info.setWatchFile(file);
                    watchInfoList.add(info);
                }
                // A copy is walked and returned, so the background reads and the caller keep this
                // read's list even if watchInfoList is refreshed meanwhile.
                List<WatchInfo> read = new ArrayList<>(watchInfoList);
                // Backgrounds of all faces are read first, then the face in use, whose lookup
                // marks it STATUS_USING in the cache. Both lists hold the same objects, so the
                // mark shows in the returned list.
                readBackgrounds(read, 0, () -> getCurrentWatchMsg(new OnWatchOpCallback<WatchInfo>() {
                    @Override
                    public void onSuccess(WatchInfo current) {
                        if (callback != null) callback.onSuccess(read);
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        // A failed in-use read still reports success with the list; every face
                        // then stays at STATUS_ON_WATCH.
                        if (callback != null) callback.onSuccess(read);
                    }
                }));
            }

            @Override
            public void onFailed(BaseError error) {
                if (callback != null) callback.onFailed(error);
            }
        });
    }

    /** Loads the root folder of the watch storage into fileStructArrayList. */
    public void listRootFlashFile(boolean refresh) {
        if (refresh) fileStructArrayList.clear();
        // Only queues the read on SyncTaskManager; it runs when the queue reaches it.
        SyncTaskManager.getInstance().addTask(new com.quavovik.electronic.api.watch.synctask.DeviceReadRootFilesSyncTask(SyncTaskManager.getInstance()));
    }

    public void listScheduleFileList(OnWatchOpCallback<List<ScheduleEntity>> callback) {
        SyncTaskManager.getInstance().addTask(new DeviceReadScheduleFileSyncTask(SyncTaskManager.getInstance(),
                new OnOperationCallback<List<ScheduleEntity>>() {
                    @Override
                    public void onSuccess(List<ScheduleEntity> result) {
                        // Replaces the schedule cache with the result before telling the caller;
                        // on failure the old entries stay.
                        scheduleEntities.clear();
                        scheduleEntities.addAll(result);
                        if (callback != null) callback.onSuccess(result);
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        if (callback != null) callback.onFailed(error);
                    }
                }));
    }

    /** The cached watch face whose file is at path, or null. */
    public WatchInfo getWatchInfoByPath(String path) {
        for (WatchInfo info : watchInfoList) {
            // Paths match ignoring case, faces without a watch file are skipped, and the first
            // match wins.
            if (info.getWatchFile() != null && info.getWatchFile().getPath().equalsIgnoreCase(path)) return info;
        }
        return null;
    }

    /** Reads the background picture of each face from index i on (the watch's, null for none), then runs done. */
    private void readBackgrounds(List<WatchInfo> infos, int i, Runnable done) {
        // Ends the chain: with an empty list done runs at once, otherwise it runs after the last
        // face's answer.
        if (i == infos.size()) {
            done.run();
            return;
        }
        WatchInfo info = infos.get(i);
        // Only the next request is sent, from inside each answer, so at most one background read
        // is pending at a time.
        getCustomWatchBgInfo(info.getWatchFile().getPath(), new OnWatchOpCallback<String>() {
            @Override
            public void onSuccess(String path) {
                info.setCustomBgFatPath(path);
                readBackgrounds(infos, i + 1, done);
            }

            @Override
            public void onFailed(BaseError error) {
                // A failed read leaves the face's old path and moves on, so one bad face does not
                // stop the rest.
                readBackgrounds(infos, i + 1, done);
            }
        });
    }

    /** The face shown now (from the cache when known) with its background picture as the watch has it now. */
    public void getCurrentWatchMsg(OnWatchOpCallback<WatchInfo> callback) {
        getCurrentWatchInfo(new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile file) {
                // The cached object is reused when the path matches, so marking it below updates
                // watchInfoList too.
                WatchInfo info = file == null ? null : getWatchInfoByPath(file.getPath());
                // A face not in the cache gets a new object marked STATUS_USING; it is not added
                // to watchInfoList.
                if (info == null && file != null) {
                    info = new WatchInfo();
                    info.setWatchFile(file);
                    info.setStatus(WatchInfo.STATUS_USING);
                }
                // Example: with three cached faces and the second in use, the second gets
                // STATUS_USING and the others STATUS_ON_WATCH. If the face in use is not cached,
                // all three become STATUS_ON_WATCH.
                for (WatchInfo other : watchInfoList) other.setStatus(other == info ? WatchInfo.STATUS_USING : WatchInfo.STATUS_ON_WATCH);
                if (info == null) {
                    callback.onSuccess(null);
                    return;
                }
                WatchInfo current = info;
                // The background is read again for this one face, so the result shows the watch's
                // picture as it is now.
                readBackgrounds(java.util.Collections.singletonList(current), 0, () -> callback.onSuccess(current));
            }

            @Override
            public void onFailed(BaseError error) {
                callback.onFailed(error);
            }
        });
    }

    public void enableWatchCustomBg(String path, OnWatchOpCallback<FatFile> callback) {
        enableCustomWatchBg(path, callback);
    }

    public void deleteWatch(WatchInfo watchInfo, OnFatFileProgressListener listener) {
        // The face must have a watch file, since the delete works from that file's path.
        deleteWatchFile(watchInfo.getWatchFile().getPath(), listener);
    }
}
