/*
 * Drives a watch firmware and resource upgrade from the server version check to the final flash,
 * and publishes progress as LiveData. otaPrepare is the step function: it reads the current
 * OtaState number and chooses the next step. From state 0 it queries the server (state 1), a start
 * request moves it to state 6 and downloads the file, then state 2 starts the flash. Resource
 * updates go through WatchManager and firmware updates go through OTAManager. Every step mutates
 * the single mOtaState object and re-publishes it. The watch and OTA connection callbacks
 * separately maintain a combined "ready" flag.
 */
package com.quavovik.electronic.ui.model;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.bluetooth_connect.bean.history.HistoryRecord;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.jieli.jl_bt_ota.util.FileUtil;
import com.jieli.jl_bt_ota.util.JL_Log;
import com.jieli.jl_fatfs.utils.ZipUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnUpdateResourceCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.model.base.CmdError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.tool.datahandles.ParseHelper;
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
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.upgrade.OTAManager;
import com.quavovik.electronic.api.upgrade.OtaFileMsg;
import com.quavovik.electronic.api.upgrade.OtaState;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.utils.FileUtils;
import com.quavovik.electronic.utils.SystemUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTAViewModel extends BluetoothViewModel {

    private static final String TAG = "OTAViewModel";

    /**
     * Only UPGRADE_TYPE_OTA makes the state-6 branch of otaPrepare download the server file.
     */
    static final int UPGRADE_TYPE_OTA = 0;
    static final int UPGRADE_TYPE_APP = 1;

    private int upgradeType = UPGRADE_TYPE_OTA;
    public int mOtaFlag;
    /**
     * Every setValue/postValue here passes the same mOtaState instance. Once any value has been
     * published, getValue() reflects later mutations immediately, even before observers run.
     */
    public final MutableLiveData<OtaState> mOtaStateMLD = new MutableLiveData<>();

    /**
     * True only while both the OTAManager link and the watch system report ready; see
     * checkInitValue.
     */
    public final MutableLiveData<Boolean> mOtaInitMLD = new MutableLiveData<>();
    public final MutableLiveData<String> mVersionMLD = new MutableLiveData<>();

    /**
     * Bound to the looper of the thread that builds the view model. The callback swallows
     * messages, but postDelayed runnables still run; it is used only for the delayed reset after a
     * firmware error.
     */
    private final Handler mHandler = new Handler(message -> true);

    private final BluetoothHelper bluetoothHelper = BluetoothHelper.getInstance();

    private final WatchManager mWatchManager;

    private final GameApiManager mGameApiManager;


    //手表OTA初始化状态
    private boolean isInitWatchOK;
    /**
     * A system-init result of 0, an unfinished resource update or a mandatory-upgrade notice each
     * mark the watch side ready. Any connection status other than 1 marks it not ready.
     */
    private final OnWatchCallback mOnWatchCallback = new OnWatchCallback() {
        @Override
        public void onWatchSystemInit(int resultCode) {
            setInitWatchOK(resultCode == 0);
        }

        @Override
        public void onResourceUpdateUnfinished(BluetoothDevice device) {
            setInitWatchOK(true);
        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice device) {
            super.onMandatoryUpgrade(device);
            setInitWatchOK(true);
        }

        @Override
        public void onConnectStateChange(BluetoothDevice device, int status) {
            if (status != 1) {
                setInitWatchOK(false);
            }
        }
    };

    //OTAManager初始化状态
    private boolean isInitOTAOK;
    private final OTAManager mTmOTAManager;
    /**
     * Status 1 marks the OTA side ready. Status 0 clears it only when no OTA is running, so the
     * disconnect during a firmware reboot does not drop readiness.
     */
    private final BtEventCallback mBtEventCallback = new BtEventCallback() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            Log.i(" ota:OTAManager", "status=" + status);
            if (status == 1) {
                setInitOTAOK(true);
            } else if (status == 0) {
                if (!isDevOta()) {
                    setInitOTAOK(false);
                }
            }
        }

        @Override
        public void onMandatoryUpgrade(BluetoothDevice bluetoothDevice) {
            super.onMandatoryUpgrade(bluetoothDevice);
            Log.i(" ota:OTAManager", "onMandatoryUpgrade=" + bluetoothDevice);
        }
    };

    /**
     * Shared mutable progress record. Its numeric state drives otaPrepare: 0 start, 1 server file
     * found, 6 downloading, 2 file ready, 3 started, 4 progress, 5 stopped or failed.
     */
    public final OtaState mOtaState;
    private String mNeedReconnectAddress;          //ota需要连接的地址
    private final com.quavovik.electronic.api.bluetooth.BluetoothHelper mBluetoothManager;
    /**
     * Set when a resource update chains into a firmware update. The firmware stop or cancel
     * callbacks then delete this zip and clear the field.
     */
    private String mUpgradeZipPath;
    /**
     * Kept so release can cancel it and so taskEnd can ignore callbacks from any task other than
     * the latest.
     */
    private DownloadTask mDownloadTask;


    /**
     * Registers both callbacks before any upgrade can start, so the initial connection events feed
     * the readiness flag.
     */
    public OTAViewModel() {
        mWatchManager = WatchManager.getInstance();
        mWatchManager.registerOnWatchCallback(mOnWatchCallback);
        mTmOTAManager = new OTAManager(WatchApplication.getAppViewModel().getApplication());
        mTmOTAManager.registerBluetoothCallback(mBtEventCallback);
        mBluetoothManager = com.quavovik.electronic.api.bluetooth.BluetoothHelper.getInstance();
        mOtaState = new OtaState();
        mOtaState.setState(0);
        //优先使用升级目录下的zip文件，否则使用默认固件路径
        String devPath = FileUtils.createFilePath(WatchApplication.getAppViewModel().getApplication(), "upgrade");
        // The first .zip found in the app's upgrade directory takes priority. When none is found,
        // the firmware path already configured in the OTA option is used.
        String otaPath = FileUtils.obtainUpdateFilePath(devPath, ".zip");
        if (otaPath == null) {
            otaPath = mTmOTAManager.getBluetoothOption().getFirmwareFilePath();
        }
        mOtaState.setOtaFilePath(otaPath);
        mGameApiManager = GameApiManager.getInstance();
        Log.i("UP", "init");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        release();
        Log.i("UP", "release");
    }

    /**
     * cancelOTA runs before the OTA callback is unregistered and the manager released, because it
     * queries the manager's OTA state. The download is cancelled first so its taskEnd cannot
     * restart otaPrepare.
     */
    private void release() {
        mWatchManager.setFirmwareOTA(false);
        mWatchManager.unregisterOnWatchCallback(mOnWatchCallback);
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
            mDownloadTask = null;
        }
        cancelOTA();
        mTmOTAManager.unregisterBluetoothCallback(mBtEventCallback);
        mTmOTAManager.release();
    }


    /**
     * 获取已经连接的设备
     *
     * @return 设备
     */
    @Override
    public BluetoothDevice getConnectedDevice() {
        return bluetoothHelper.getConnectedBtDevice();
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    public DeviceInfo getDeviceInfo() {
        // Returns null when WatchManager has no info for its connected device; callers treat that
        // as not connected.
        return mWatchManager.getDeviceInfo(mWatchManager.getConnectedDevice());
    }

    public boolean isDevOta() {
        return mTmOTAManager.isOTA();
    }

    public void readVersion() {
        mGameApiManager.readVersion(versionInfo -> {
            if (versionInfo != null) {
                mVersionMLD.setValue(versionInfo.getVersionName());
            }
        });
    }

    /**
     * Uses postValue, so it can be called off the main thread; observers see state 0 on the next
     * main-loop pass.
     */
    public void resetState() {
        mOtaState.setState(0);
        mOtaStateMLD.postValue(mOtaState);
    }

    /**
     * Forces state 6 whatever the current state, so otaPrepare goes straight to the download
     * branch. That branch needs the server message stored by queryVersionMsgForServer.
     */
    public void startOTAUpgrade() {
        mOtaState.setState(6);
        mOtaStateMLD.postValue(mOtaState);

        otaPrepare();

    }

    /**
     * Returns early unless isUsingDevice accepts the watch's connected device, and does nothing
     * while an OTA is already running. Otherwise it acts on the current state: 0 starts the
     * version query, 6 downloads and 2 flashes; other states do nothing.
     */
    public void otaPrepare() {
        if (!isUsingDevice(mWatchManager.getConnectedDevice())) {
            Log.e(TAG, "-otaPrepare- param error");
            return;
        }
        if (isDevOta()) {
            Log.e(TAG, "-otaPrepare- dev is in ota.");
            return;
        }
        // isSupportOnLineOTA currently returns true, so state 0 always queries the server and
        // state 1 never fails here.
        boolean isSupport = isSupportOnLineOTA();
        Log.i(TAG, "otaPrepare : state = " + mOtaState.getState() + ", isSupportOnLineOTA = " + isSupport);
        switch (mOtaState.getState()) {
            case 0:
                if (!isSupport) {
                    checkLocalOtaFile();
                } else {
                    // When the device reports no version, the version last stored in AppSettings
                    // is sent. When it does report one, that version is stored first so a later
                    // null read can fall back to it.
                    mGameApiManager.readVersion(version -> {
                        if (version == null) {
                            AppSettings.getInstance().getOtaVersion();
                            queryVersionMsgForServer(AppSettings.getInstance().getOtaVersion(), "ota");
                        } else {
                            AppSettings.getInstance().setOtaVersion(version.getVersionName());
                            queryVersionMsgForServer(version.getVersionName(), "ota");
                        }
                    });
                }
                break;
            // State 1 is reached when the server query finds a newer file. With online OTA
            // supported, this only breaks, and the download waits for startOTAUpgrade.
            case 1:
                if (!isSupport) {
                    onOtaFailed(16385, "Firmware upgrade function is not supported.");
                    return;
                }
                break;
            case 6:
                if (upgradeType == UPGRADE_TYPE_OTA) {
                    // The file is saved under its server name in the upgrade directory. For
                    // example, a name "fw.zip" gives "<app upgrade dir>/fw.zip".
                    String name = mOtaState.getMessage().getName();
                    String fileOutPath = FileUtils.createFilePath(WatchApplication.getAppViewModel().getApplication(), "upgrade") + "/" + name;
                    downloadFile(mOtaState.getMessage().getUrl(), fileOutPath);
                }
                break;
            // State 2 is set by the download listener once the file is complete. That path then
            // goes to startOTA.
            case 2:
                Log.i(TAG, "OTA is " + "OTA_STATE_UPGRADE." + mOtaState.getOtaFilePath());
                startOTA(mOtaState.getOtaFilePath());
                break;
        }
    }

    /**
     * Picks firmware or resource upgrade from the file suffix and the device's mode. Null path,
     * missing device info or a running OTA end it early; the first two report failure codes.
     */
    public void startOTA(String otaFilePath) {
        if (isDevOta()) {
            Log.w(TAG, "OTA is in progress.");
            return;
        }

        if (otaFilePath == null) {
            onOtaFailed(4097, "File path is null.");
            return;
        }

        DeviceInfo mDeviceInfo = getDeviceInfo();
        if (mDeviceInfo == null) {
            onOtaFailed(4114, "Device not Connected.");
            return;
        }
        //先判断文件类型
        boolean firmwareOta = otaFilePath.endsWith(".ufw") || otaFilePath.endsWith(".buf");
        // A device flagged for mandatory upgrade takes only firmware. A zip is unpacked next to
        // itself, the first .ufw found inside is flashed, and res.ori is removed. Any unzip
        // exception or missing .ufw ends in the "Not found ota file" failure.
        if (mDeviceInfo.isMandatoryUpgrade()) {  //是否强制升级的设备
            if (firmwareOta) {
                otaFirmware(otaFilePath);
            } else {
                if (otaFilePath.endsWith(".zip")) {
                    // The directory is everything before the last slash. For example,
                    // "/data/upgrade/fw.zip" unpacks into "/data/upgrade".
                    String dir = otaFilePath.substring(0, otaFilePath.lastIndexOf("/"));
                    try {
                        ZipUtil.unZipFolder(otaFilePath, dir);
                        String unPath = FileUtils.obtainUpdateFilePath(dir, ".ufw");
                        Log.i(TAG, "unZipFolder : " + unPath);

                        File file = new File(dir + "/res.ori");
                        if (file.exists()) {
                            FileUtil.deleteFile(file);
                        }
                        if (unPath != null) {
                            otaFirmware(unPath);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                onOtaFailed(20484, "Not found ota file.");
            }
            return;
        }
        //可扩展的设备，需要先升级资源，然后升级固件
        if (mDeviceInfo.getExpandMode() == 1) {  //是否是资源升级的设备
            if (otaFilePath.endsWith(".zip")) {
                otaResource(otaFilePath);
            } else {
                if (firmwareOta) {
                    otaFirmware(otaFilePath);
                } else {
                    onOtaFailed(20484, "Not found resource file.");
                }
            }
            return;
        }

        // For other devices, anything that is not .ufw/.buf is passed to the resource updater.
        if (firmwareOta) {
            otaFirmware(otaFilePath);
        } else {
            otaResource(otaFilePath);
        }
    }


    //固件升级
    public void otaFirmware(String otaFilePath) {
        // Firmware upgrade: stores the file path in the OTA option, then starts OTAManager. The
        // callbacks below use setValue, so they are expected on the main thread. They move the
        // state through 3 (start), 4 (progress) and 5 (stop, cancel or error).
        Log.i(TAG, "-otaFirmware- onStart >>>>>> " + otaFilePath);
        mTmOTAManager.getBluetoothOption().setFirmwareFilePath(otaFilePath);
        mTmOTAManager.startOTA(new IUpgradeCallback() {
            @Override
            public void onStartOTA() {

                // The send sleep interval drops to 40 ms for the transfer and goes back to 100 ms
                // in onStopOTA.
                com.quavovik.electronic.api.bluetooth.BluetoothHelper.getInstance().setSendSleepInterval(40L);
                Log.i(TAG, "-otaFirmware- onStart >>>>>> ");
                mWatchManager.setFirmwareOTA(true);
                mOtaState.setState(3).setOtaType(1);
                mOtaStateMLD.setValue(mOtaState);
            }

            @Override
            public void onNeedReconnect(String address, boolean isNewAdv) {
                Log.i(TAG, "-otaFirmware- onNeedReconnect >>>>>> address = " + address);
                JL_Log.i(TAG, "change address before : " + address);
                //上一次需要重连的地址
                mNeedReconnectAddress = address;
                //把上次的地址加1得到新的地址作为本次重连地址
                byte[] btAddress = BluetoothUtil.addressCovertToByteArray(address);
                int addressNumber = CHexConver.byteToInt(btAddress[btAddress.length - 1]) + 1;
                btAddress[btAddress.length - 1] = CHexConver.intToByte(addressNumber);
                String updateAddress = BluetoothUtil.hexDataCovetToAddress(btAddress);
                JL_Log.i(TAG, "change address after : " + updateAddress);
                HistoryRecord historyRecord = mBluetoothManager.getHistoryRecord(address);
                if (historyRecord != null) {
                    historyRecord.setUpdateAddress(updateAddress);
                    mBluetoothManager.updateHistoryRecord(historyRecord);
                }

                mTmOTAManager.setReconnectAddr(updateAddress);
                mBluetoothManager.connectDeviceWithoutRecord(updateAddress);
            }

            @Override
            public void onProgress(int type, float progress) {
                Log.i(TAG, "-otaFirmware- onProgress >>>>>> type = " + type + ", progress = " + progress);
                // Zero-progress reports are dropped. Type 0 is shown as OTA type 1 and any other
                // type as 2.
                if (progress > 0) {
                    mOtaState.setState(4)
                            .setOtaType((type == 0 ? 1 : 2))
                            .setOtaProgress(progress);
                    mOtaStateMLD.setValue(mOtaState);
                }
            }

            @Override
            public void onStopOTA() {

                com.quavovik.electronic.api.bluetooth.BluetoothHelper.getInstance().setSendSleepInterval(100L);
                Log.e(TAG, "-otaFirmware- :: onStopOTA");
                // After a chained resource plus firmware update, the source zip is deleted.
                // History records are cleared afterwards, once the new state has been published.
                if (mUpgradeZipPath != null) {
                    if (isSupportOnLineOTA()) {
                        FileUtil.deleteFile(new File(mUpgradeZipPath));
                    }
                    mUpgradeZipPath = null;
                }
                mOtaState.setState(5).setStopResult(1).setOtaProgress(0);
                mWatchManager.setFirmwareOTA(false);
                mOtaStateMLD.setValue(mOtaState);
                mBluetoothManager.clearAllHistoryRecord();
            }

            @Override
            public void onCancelOTA() {
                Log.e(TAG, "-otaFirmware- :: onCancel");
                // Stop result 3 marks cancellation, while onStopOTA uses 1 and failures use 2.
                mOtaState.setState(5).setStopResult(3).setOtaProgress(0);
                mWatchManager.setFirmwareOTA(false);
                mOtaStateMLD.setValue(mOtaState);
                if (mUpgradeZipPath != null) {
                    if (isSupportOnLineOTA()) {
                        FileUtil.deleteFile(new File(mUpgradeZipPath));
                    }
                    mUpgradeZipPath = null;
                }
                // Disconnects the current device and also the address one below it in the last
                // byte. That reverses the +1 applied in onNeedReconnect. For example, if the
                // connected device ends in 0x1B, the device ending in 0x1A is disconnected as
                // well.
                BluetoothDevice device = mBluetoothManager.getConnectedBtDevice();
                if (device != null) {
                    mBluetoothManager.disconnectDevice(device);
                    //地址递减1，断开被升级的设备
                    byte[] btAddress = BluetoothUtil.addressCovertToByteArray(device.getAddress());
                    int addressNumber = CHexConver.byteToInt(btAddress[btAddress.length - 1]) - 1;
                    btAddress[btAddress.length - 1] = CHexConver.intToByte(addressNumber);
                    String needDisconnectAddress = BluetoothUtil.hexDataCovetToAddress(btAddress);
                    BluetoothDevice needDisconnectDevice = HealthUtil.getRemoteDevice(needDisconnectAddress);
                    mBluetoothManager.disconnectDevice(needDisconnectDevice);
                }
            }

            @Override
            public void onError(BaseError error) {
                Log.e(TAG, "-otaFirmware- :: onError, baseError = " + error);
                // onOtaFailed sets state 5 with the error first. One second later the state
                // returns to 0 with stop result 0, so a new attempt starts from the server query.
                if (error != null) {
                    onOtaFailed(error.getSubCode(), error.getMessage());
                }
                if (mUpgradeZipPath != null) {
                    mUpgradeZipPath = null;
                }
                mWatchManager.setFirmwareOTA(false);

                mHandler.postDelayed(() -> {
                    mOtaState.setState(0).setStopResult(0);
                    mOtaStateMLD.setValue(mOtaState);
                }, 1000);

                BluetoothDevice device = mBluetoothManager.getConnectedBtDevice();
                if (device != null) {
                    mBluetoothManager.disconnectDevice(device);
                    //地址递减1，断开被升级的设备
                    byte[] btAddress = BluetoothUtil.addressCovertToByteArray(device.getAddress());
                    int addressNumber = CHexConver.byteToInt(btAddress[btAddress.length - 1]) - 1;
                    btAddress[btAddress.length - 1] = CHexConver.intToByte(addressNumber);
                    String needDisconnectAddress = BluetoothUtil.hexDataCovetToAddress(btAddress);
                    BluetoothDevice needDisconnectDevice = HealthUtil.getRemoteDevice(needDisconnectAddress);
                    mBluetoothManager.disconnectDevice(needDisconnectDevice);
                }

            }
        });
    }


    /**
     * Hands the zip to WatchManager with the 40 ms send interval. The state goes to 3 with the
     * file count, then to 4 for each file, showing a 1-based index and the file name.
     */
    public void otaResource(final String otaFilePath) {
        com.quavovik.electronic.api.bluetooth.BluetoothHelper.getInstance().setSendSleepInterval(40L);
        Log.i(TAG, "-otaResource- onStart >>>>>> " + otaFilePath);
        mWatchManager.updateWatchResource(otaFilePath, new OnUpdateResourceCallback() {
            @Override
            public void onStart(String filePath, int totalFile) {
                Log.i(TAG, "-otaResource- onStart >>>>>> filePath = " + filePath + ", total = " + totalFile);
                mOtaState.setState(3).setOtaType(3).setOtaTotal(totalFile);
                mOtaStateMLD.setValue(mOtaState);
            }

            @Override
            public void onProgress(int index, String filePath, float progress) {
                if (progress > 0) {
                    mOtaState.setState(4)
                            .setOtaType(3)
                            .setOtaIndex(index + 1)
                            .setOtaFileInfo(FileUtils.getFileNameByPath(filePath))
                            .setOtaProgress(progress);
                    mOtaStateMLD.setValue(mOtaState);
                }

            }

            @Override
            public void onStop(String newFirmwarePath) {
                // A null firmware path ends the update at state 5 with result 1. A non-null path
                // remembers the zip for deletion and continues with the firmware upgrade.
                com.quavovik.electronic.api.bluetooth.BluetoothHelper.getInstance().setSendSleepInterval(100L);
                Log.i(TAG, "-otaResource- onStop >>>>>> otaFilePath = " + newFirmwarePath);
                if (newFirmwarePath == null) {
                    mOtaState.setState(5)
                            .setOtaType(3)
                            .setStopResult(1);
                    mOtaStateMLD.setValue(mOtaState);
                } else {
                    mUpgradeZipPath = otaFilePath;
                    otaFirmware(newFirmwarePath);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.w(TAG, "onError >> " + code + ", " + msg);
                // Codes 16897 and 8192 get localized messages. A 12293 whose parsed command error
                // has id 26 and sub code 1 is reported as 16386; other codes keep the original
                // message.
                String result = msg;
                switch (code) {
                    case 16897:
                        result = WatchApplication.getAppViewModel().getApplication().getString(R.string.ota_err_no_space);
                        break;
                    case 8192:
                        result = WatchApplication.getAppViewModel().getApplication().getString(R.string.ota_err_device_not_connect);
                        break;
                    case 12293:
                        CmdError error = CmdError.parseCmdError(msg);
                        if (error != null && error.getCmdId() == 26 && error.getSubCode() == 1) {
                            code = 16386;
                        }
                        break;
                }
                onOtaFailed(code, result);
            }
        });
    }


    /**
     * Does nothing unless OTAManager reports an OTA in progress; the outcome arrives through
     * onCancelOTA.
     */
    public void cancelOTA() {
        if (isDevOta()) {
            mTmOTAManager.cancelOTA();
        }
    }

    public String getLocalOTAPath() {
        isSupportOnLineOTA();
        return null;
    }

    /**
     * Reached only from state 0 when online OTA is unsupported; it reports code 16385.
     */
    private void checkLocalOtaFile() {
        onOtaFailed(16385, "Firmware upgrade function is not supported.");
    }

    public boolean isSupportOnLineOTA() {
        return true;
    }

    /**
     * Decides whether a result code needs a disconnect. For example, 16385 gives true, while
     * 16386, 16392, 20484 and anything up to 1024 (such as 500) give false.
     */
    public boolean checkNeedDisconnect(int result) {
        Log.i(TAG, "result=" + result);
        return result > 1024 &&
                result != 16392 &&
                result != 16386 &&
                result != 20484;
    }

    /**
     * 查询升级固件信息
     */
    private void queryVersionMsgForServer(String curVer, String platform) {
        // Sends the device version, platform, app version and "android" to the watch API on the IO
        // thread and handles the reply on the main thread. Only code 200 with a file URL and a
        // device that needs the file moves to state 1 and re-enters otaPrepare. Every other reply
        // stops at state 5 with result 2; a network error goes through onOtaFailed with code 500.
        if (TextUtils.isEmpty(platform)) {
            // 默认升级渠道
            platform = "ota";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("version", curVer);
        String appVer = SystemUtils.getVersioName(WatchApplication.getAppViewModel().getApplication());
        params.put("platformName", platform);
        params.put("otherVersion", appVer);
        params.put("otherPlatformName", "android");
        addDisposable(ServiceApiManager.getInstance().createWatchApi().getVersion(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.getCode() == 200) {
                        if (!TextUtils.isEmpty(model.getFileUrl())) {
                            OtaFileMsg fileMsg = new OtaFileMsg();
                            fileMsg.setContent(model.getSlogan());
                            fileMsg.setVersion(model.getVersion());
                            fileMsg.setUrl(model.getFileUrl());
                            fileMsg.setName(model.getFileName());
                            fileMsg.setSize(model.getFileSize());
                            fileMsg.setHash(model.getFileHash());
                            fileMsg.setExplain(model.getSlogan());
                            if (judgeDeviceNeedToOta(fileMsg)) {
                                // The forced flag is true only when the server status equals 1.
                                mOtaState.setForceUpgrade(model.getForedUpdateStatus().intValue() == 1);
                                mOtaState.setState(1).setMessage(fileMsg);
                                Log.i(TAG, "dddd" + mOtaState.getState());
                                otaPrepare();
                            } else {
                                mOtaState.setState(5)
                                        .setMessage(null)
                                        .setError(new BaseError(404, "已经是最新版本"))
                                        .setStopResult(2);
                            }
                        } else {
                            // 未找到升级文件
                            mOtaState.setState(5)
                                    .setMessage(null)
                                    .setError(new BaseError(404, "未找到升级文件"))
                                    .setStopResult(2);
                        }

                    } else {
                        mOtaState.setState(5)
                                .setMessage(null)
                                .setError(new BaseError(404, "已经是最新版本"))
                                .setStopResult(2);
                    }
                    // postValue publishes the 404 outcomes as well. A later onOtaFailed then sees
                    // state 5 and is ignored.
                    mOtaStateMLD.postValue(mOtaState);
                }, e -> onOtaFailed(500, TextUtils.isEmpty(e.getMessage()) ? "已是最新版本" : e.getMessage())));
    }

    /**
     * An old update000.ufw in the target directory is deleted first, unless it is the target
     * itself. This keeps the listener from picking up a stale unpacked file in place of the new
     * download.
     */
    private void downloadFile(String url, String outPath) {
        File outFile = new File(outPath);
        Log.i(TAG, outFile.getParentFile().getAbsolutePath());
        Log.i(TAG, FileUtils.getFileName(outFile));
        File oldUfw = new File(outFile.getParentFile(), "update000.ufw");
        if (!oldUfw.equals(outFile) && oldUfw.exists()) {
            FileUtil.deleteFile(oldUfw);
        }
        // One connection gives a single block, so block offsets equal file offsets.
        // setPassIfAlreadyCompleted(false) makes it download again even if the file is complete.
        // Progress is reported at most every 30 ms.
        mDownloadTask = new DownloadTask.Builder(url, outFile.getParentFile())
                .setFilename(outFile.getName())
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false)
                .setPriority(10)
                .build();
        mDownloadTask.enqueue(new OtaDownloadListener());
    }


    /**
     * Builds a new OTAViewModel for every request; the modelClass argument is not checked.
     */
    public static class UpgradeViewModelFactory implements ViewModelProvider.Factory {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new OTAViewModel();
        }
    }


    /**
     * Turns OkDownload events into state-6 progress and, on completion, into state 2 plus a new
     * otaPrepare call.
     */
    private class OtaDownloadListener extends DownloadListener4WithSpeed {
        /**
         * Starts at 1 so progress cannot divide by zero before infoReady supplies the real length.
         */
        private volatile long total = 1;

        @Override
        public void infoReady(DownloadTask task,
                              BreakpointInfo info,
                              boolean fromBreakpoint,
                              Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            total = info.getTotalLength();
            info.setChunked(false);
            int blockCount = info.getBlockCount();
            Log.i(TAG, "block size=" + blockCount);
        }

        @Override
        public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {

        }


        /**
         * Progress is a whole-number percentage, computed in long arithmetic. For example, 512000
         * bytes of 2048000 gives 25. A non-positive total reports 0.
         */
        @Override
        public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
            Log.i(TAG, "download increaseBytes" + blockSpeed.averageSpeed());

            mOtaState.setState(6).setOtaProgress(total > 0 ? currentBlockOffset * 100 / total : 0);
            mOtaStateMLD.setValue(mOtaState);
        }

        @Override
        public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

        }

        @Override
        public void taskStart(DownloadTask task) {

        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

        }

        /**
         * Results from any task other than mDownloadTask are ignored. On success, an update000.ufw
         * in the upgrade directory is preferred over the downloaded file. Any other end cause
         * fails with code -1 and the exception text, or the cause name if there is no exception.
         */
        @Override
        public void taskEnd(DownloadTask task,
                            EndCause cause,
                            Exception realCause,
                            SpeedCalculator taskSpeed) {
            Log.i(TAG, "download " + cause + realCause);
            if (task != mDownloadTask) {
                return;
            }
            if (cause == EndCause.COMPLETED) {
                String outPath1 = FileUtils.createFilePath(WatchApplication.getAppViewModel().getApplication(), "upgrade") + "/update000.ufw";
                File fileUfw = new File(outPath1);
                mOtaState.setState(2).setOtaFilePath(task.getFile().getAbsolutePath());
                if (fileUfw.exists()) {
                    mOtaState.setState(2).setOtaFilePath(fileUfw.getAbsolutePath());
                }
                mOtaStateMLD.setValue(mOtaState);
                otaPrepare();
            } else {
                onOtaFailed(-1, realCause != null ? realCause.toString() : String.valueOf(cause));
            }
        }
    }


    /**
     * Only the first failure is recorded: if the published state is already 5, later codes are
     * dropped. Otherwise it sets state 5, stop result 2, the error and zero progress.
     */
    private void onOtaFailed(int code, String message) {
        Log.e(TAG, "-onOtaFailed- code : " + code + ",  msg : " + message);
        if (mOtaStateMLD.getValue() != null && mOtaStateMLD.getValue().getState() == 5) {
            return;
        }
        mOtaState.setState(5).setStopResult(2)
                .setError(new BaseError(code, message)).setOtaProgress(0);
        mOtaStateMLD.setValue(mOtaState);
    }

    /**
     * Compares the app version with the server version after getVersionNum strips them to digits.
     * A server value of 0 also counts as an update.
     */
    private boolean judgeAppNeedToOta(OtaFileMsg info) {
        if (info == null) return false;
        String appVersion = SystemUtils.getVersioName(WatchApplication.getAppViewModel().getApplication());
        int versionCode = getVersionNum(appVersion);
        int severVersion = getVersionNum(info.getVersion());
        Log.i(TAG, "judgeAppNeedToOta:: versionCode : " + versionCode + ", sever app version : " + severVersion);
        return versionCode < severVersion || severVersion == 0;
    }

    /**
     * Reports 4114 and returns false when device info is missing. Otherwise an update is needed
     * when the device version code is lower than the parsed server version, or when the server
     * version parses to 0.
     */
    private boolean judgeDeviceNeedToOta(OtaFileMsg info) {
        if (info == null) return false;
        DeviceInfo deviceInfo = getDeviceInfo();
        if (deviceInfo == null) {
            onOtaFailed(4114, "device is not connected.");
            return false;
        }
        int versionCode = deviceInfo.getVersionCode();
        int severVersion = ParseHelper.convertVersionByString(info.getVersion());
        Log.i(TAG, "judgeDeviceNeedToOta:: versionCode : " + versionCode + ", sever firmware version : " + severVersion);
        return versionCode < severVersion || severVersion == 0;
    }

    /**
     * Strips letters, dots, colons and underscores, then parses what is left. For example,
     * "V1.2.3" becomes 123. The result is null when the remaining text is not a number.
     */
    private Integer getVersionNum(String version) {
        version = version.replaceAll("[a-zA-Z]", "");
        version = version.replace(".", "");
        version = version.replace(":", "");
        version = version.replace("_", "");
        Integer result = null;
        try {
            result = Integer.parseInt(version);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only a real change re-posts the combined flag, so repeated identical events do not notify
     * observers.
     */
    private void setInitOTAOK(boolean ok) {
        if (isInitOTAOK != ok) {
            isInitOTAOK = ok;
            checkInitValue();
        }
    }

    private void setInitWatchOK(boolean ok) {
        if (isInitWatchOK != ok) {
            isInitWatchOK = ok;
            checkInitValue();
        }
    }

    /**
     * Uses postValue because the connection callbacks may arrive off the main thread.
     */
    private void checkInitValue() {
        mOtaInitMLD.postValue(isInitOTAOK && isInitWatchOK);
    }

}
