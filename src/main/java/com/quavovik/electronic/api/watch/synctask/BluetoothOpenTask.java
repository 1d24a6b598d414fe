/*
 * Asks the watch to open its EDR Bluetooth link and, once that succeeds, syncs the phone's system
 * Bluetooth connection state for the connected device. start hands run to the ThreadUtils pool.
 * run ends the task at once if the watch is disconnected, is in firmware OTA, or the isAllowTel
 * setting is off. After a successful open, end is posted to the main looper 2000 ms later;
 * otherwise end runs directly inside the callback.
 */
package com.quavovik.electronic.api.watch.synctask;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.thread.ThreadUtils;
import com.quavovik.electronic.api.watch.WatchManager;

import java.util.Objects;
import java.util.UUID;

///
/// 开启手机蓝牙
///
public class BluetoothOpenTask extends AbstractSyncTask implements Runnable {

    /**
     * Main-thread handler, used here only to delay end after a successful open.
     */
    private final Handler uiHandler;
    private final GameApiManager mGameApiManager;
    private final WatchManager mWatchManager;
    private final BluetoothHelper mTmBluetoothManager;
    public static final UUID UUID_HFP = UUID.fromString("0000111e-0000-1000-8000-00805f9b34fb");  // hands free profile

    public BluetoothOpenTask(SyncTaskFinishListener finishListener) {
        super(finishListener);
        uiHandler = new Handler(Looper.getMainLooper());
        mWatchManager = WatchManager.getInstance();
        mGameApiManager = GameApiManager.getInstance();
        mTmBluetoothManager = BluetoothHelper.getInstance();
    }

    @Override
    public void run() {
        if (!mWatchManager.isConnected()) {
            end();
            return;
        }
        if (mWatchManager.isFirmwareOTA()) {
            end();
            return;
        }
        if(AppSettings.getInstance().isAllowTel())
        {
            // The callback's flag says whether the watch opened EDR, and each branch of it
            // finishes the task once.
            mGameApiManager.setBluetoothOpen(true, isOpenEdr ->{
                Log.i(tag, "open edr Bluetooth ="+isOpenEdr);
                //打开成功, 同步手机系统蓝牙连接状态.
                if (isOpenEdr) {
                    String os=Build.FINGERPRINT;
                    boolean isHarmonos=isHarmonyOS();
                    BluetoothDevice connectedDevice= mWatchManager.getConnectedDevice();
                    // The device info is looked up for the same device object that is passed in,
                    // so the sync works on one device.
                    mTmBluetoothManager.syncEdrConnectionStatus(connectedDevice, mWatchManager.getDeviceInfo(connectedDevice));
                    //手机蓝牙被打开, 延迟结束任务.
                    uiHandler.postDelayed(() -> {
                        end();
                    }, 2000);
                }
                else {
                    end();
                }
            });
        }
        else {
            end();
        }
    }

    /**
     * Looks up a vendor BuildEx class by reflection and calls its getOsBrand method. Returns true
     * only when the brand equals "harmony". A missing class or any other reflection failure is
     * logged and gives false.
     */
    public boolean isHarmonyOS() {
        boolean ret = false;
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equals(osBrand);
        } catch (ClassNotFoundException e) {
            Log.e(tag, "occured ClassNotFoundException");
        }catch (Exception e) {
            Log.e(tag, "occur other problem");
        }
        return  ret;
    }

    /**
     * The base start runs before run is queued on the ThreadUtils pool, so run never begins ahead
     * of it.
     */
    @Override
    public synchronized void start() {
        super.start();
        ThreadUtils.getInstance().execute(this);
    }

    /**
     * Two objects are equal only when they have the same runtime class and getType. Since getType
     * is the constant 4104, any two instances of this class compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AbstractSyncTask deviceUpdateHeartRateTimeTask = (AbstractSyncTask) obj;
        return !(getType() != deviceUpdateHeartRateTimeTask.getType() || !getClass().getSimpleName().equals(deviceUpdateHeartRateTimeTask.getClass().getSimpleName()));
    }

    /**
     * Hashes only the simple class name, which matches equals because equal objects share a class.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getClass().getSimpleName());
    }

    /**
     * Builds a fresh task with the same finish listener and state listener, so the copy reports to
     * the same places as this one.
     */
    @Override
    public AbstractSyncTask newInstance() {
        AbstractSyncTask task = new BluetoothOpenTask(finishListener);
        task.setOnTaskStateListener(mOnTaskStateListener);
        return task;
    }

    @Override
    public int getType() {
        return 4104;
    }
}
