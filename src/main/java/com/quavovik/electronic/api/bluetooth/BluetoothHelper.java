/*
 * Keeps one shared object that scans for, connects to and authenticates Bluetooth LE devices
 * through a BluetoothClient, and handles bonds, classic profiles and history records through a
 * BluetoothManager. A connect request flows from connectDeviceByMac to DoConnectDevice on the
 * main-thread Handler, then GATT connect, notification enable, MTU request, RCSP authentication
 * and an optional custom handshake, and ends with a status-2 event to registered listeners.
 * Per-address state lives in several maps and sets that are filled along that path and cleared
 * together in notifyDeviceConnectionStatus on disconnect, or by the adapter-off listener. Incoming
 * notifications pass through handleReceiveRawData, which feeds authentication until a device
 * passes and then hands data to the listeners. Outgoing data is queued on the device's BleDevice
 * send thread. init must run before getInstance.
 */
package com.quavovik.electronic.api.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.bean.ErrorInfo;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.bean.history.HistoryRecord;
import com.jieli.bluetooth_connect.impl.BluetoothManager;
import com.jieli.bluetooth_connect.interfaces.callback.BluetoothEventCallback;
import com.jieli.bluetooth_connect.interfaces.callback.OnHistoryRecordCallback;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.bluetooth_connect.util.JL_Log;
import com.jieli.jl_rcsp.impl.RcspAuth;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.CHexConver;
import com.quavovik.electronic.api.bluetooth.interfaces.OnWriteDataCallback;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.packet.CommandBase;
import com.quavovik.electronic.api.packet.CommandBuilder;
import com.quavovik.electronic.api.packet.CustomPacket;
import com.quavovik.electronic.api.packet.PacketBase;
import com.quavovik.electronic.api.util.CRC32Util;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.HealthUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public class BluetoothHelper {
    public static final int SEND_DATA_MAX_TIMEOUT = 8000;//sdk发送数据延迟
    private static final String TAG = BluetoothHelper.class.getSimpleName();
    /**
     * Because this is true, handleDeviceConnectedEvent runs RCSP authentication before any device
     * is reported as connected.
     */
    private static final boolean IS_NEED_DEVICE_AUTH = true;
    private static final int MSG_DISCOVERY_SERVER = 1;
    private static final int DEFAULT_TIMEOUT = 6 * 1000;
    private static BluetoothHelper sInstance;
    private static final int MSG_ENABLE_CUSTOM_UUID = 2;
    /**
     * Passed to RcspAuth.setAuthTimeout in the constructor, so an RCSP handshake that gets no
     * answer gives up after 5000 ms.
     */
    private static final long DELAY_WAITING_TIME = 5000;
    /**
     * The service and notify characteristic here are the pair enabled in tryDoIndicate, and the
     * write characteristic is the one sendDataToDevice queues every packet on.
     */
    public static final UUID UUID_SERVICE = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_WRITE = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_NOTIFICATION = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
    private static final UUID serverUUID = UUID.fromString("0001F530-1212-EFDE-1523-785FEABCD123");
    private static final UUID notifyCharacteristicsUUID = UUID.fromString("0001F531-1212-EFDE-1523-785FEABCD123");
    private static final UUID writeCharacteristicsUUID = UUID.fromString("0001F532-1212-EFDE-1523-785FEABCD123");
    public static final UUID BLE_UUID_NOTIFICATION_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_HFP = UUID.fromString("0000111e-0000-1000-8000-00805f9b34fb");  //蓝牙电话配置文件
    public static final UUID UUID_A2DP = UUID.fromString("0000110b-0000-1000-8000-00805f9b34fb");  //高质量音频传输配置文件
    public static final UUID UUID_SPP = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * Counts each accepted connectDeviceByMac call. notifyDeviceConnectionStatus resets it to 0 on
     * a disconnect once it has reached 10000.
     */
    private volatile int attemptsTimes = 0;//重连的次数
    /**
     * Maps an address to the result of the custom handshake. isCustomDevAuth treats a missing
     * entry as false, and a disconnect removes the entry.
     */
    private final Map<String, Boolean> mCustomAuthDeviceMap = new HashMap<>();;
    /**
     * Holds true after onAuthSuccess and false after onAuthFailed. It is cleared per address on
     * disconnect and cleared entirely when the adapter turns off.
     */
    private final Map<String, Boolean> mAuthDeviceMap = new HashMap<>();//认证的设备
    private final Map<String, Boolean> mIndicateDeviceMap = new HashMap<>();//订阅成功的设备
    /**
     * Filled by connectDeviceByMac and used there to refuse a second request for the same address.
     * Entries leave on a status-0 notification, on bond loss during connect, or when the adapter
     * turns off.
     */
    private final HashSet<String> mConnectingDevice = new HashSet<>();//正在连接的设备BLE
    /**
     * An entry is added as soon as the GATT connect succeeds, before notifications, MTU and
     * authentication. An address here can therefore still be short of the status-2 event.
     */
    private final ConcurrentHashMap<String, BluetoothDevice> mConnectedDeviceMap = new ConcurrentHashMap<>();//连接的设备
    /**
     * Set by callbackDeviceConnected. It is cleared by getConnectedBtDevice when the client no
     * longer reports status 2, by removeConnectedBle when the last BLE device goes, and by unbind.
     */
    private volatile BluetoothDevice mUsingDevice;//使用的目标设备
    private volatile BluetoothDevice mConnectingBtDevice;//正在连接的BLE和BT
    private final HashSet<String> mNeedReconnectDevice = new HashSet<>();//需要自动重连的设备
    private ConnectSppParam connectSppParam;
    private BluetoothReceiver mAdapterReceiver;
    private final Context mContext;
    private final BluetoothClient mClient;
    private final BluetoothManager mBluetoothOp;
    private final RcspAuth mRcspAuth;//认证管理
    private final AppSettings mAppSetting; //App设置
    private final BluetoothAdapter mBluetoothAdapter;
    private final BtEventCbManager mBtEventCbManager;

    /**
     * Guards the connection-state queries below. getConnectedBtDevice may clear mUsingDevice while
     * holding it, so a concurrent query never sees a half-updated answer.
     */
    final ReentrantLock lock = new ReentrantLock();

    /**
     * Holds addresses connected through connectDeviceWithoutRecord; tryDoIndicate saves no history
     * record for them. Entries are cleared only in destroy, so the address stays skipped on later
     * connects too.
     */
    private final Set<String> mSkipRecordSet = new HashSet<>();//不保存历史记录的设备

    private final Set<String> mFoundedDevSet = new HashSet<>(); //搜索到的蓝牙设备

    private final List<String> bleToSppList = new ArrayList<>();//正在BLE回连SPP

    private final Map<String, NeedUpdateDevice> needUpdateDeviceMap = new HashMap<>();//需要升级的设备列表

    /**
     * Holds one BleDevice per GATT-connected address, created in putConnectedGattInMap. It carries
     * the negotiated MTU and the send thread, so sendDataToDevice returns false for any address
     * missing here.
     */
    private final ConcurrentHashMap<String, BleDevice>  mConnectedBleDeviceMap = new ConcurrentHashMap<>();//已连接的ble列表

    /**
     * When true, a second handshake (startCustomAuth and its reply check in handleReceiveRawData)
     * must pass after RCSP authentication before the device is reported connected.
     */
    private volatile boolean customAuthEnabled = false;//是否启用自定义认证

    private boolean isEnableNotify = false;

    private AtomicLong sendTotal = new AtomicLong(0L);


    /**
     * Java runs field initialisers before this body. The listener objects and mHandler declared
     * further down are therefore already non-null when they are registered here.
     */
    private BluetoothHelper(Context context) {
        this.mContext = context;
        mClient = new BluetoothClient(mContext);
        mClient.registerBluetoothStateListener(mBluetoothStateListener);
        mClient.registerBluetoothBondListener(mBluetoothBondListener);
        // These options configure the BluetoothManager that handles bonding, classic profiles and
        // history records. BLE GATT traffic itself goes through mClient.
        BluetoothOption option = BluetoothOption.createDefaultOption()
                .setPriority(0)
                .setUseBleBondWay(false)//设置连接设备回连方式
                .setScanFilterData("")//设置EDR回连时需要带的Data数据
                .setSupportA2DP(false)//设置启用蓝牙A2DP来连接设备
                .setSupportCTKD(true)//来决定设备是否支持 CTKD（Cross-Transport Key Derivation，跨传输密钥派生）
                .setTimeoutMs(4000)  //设置回连时的匹配确认延时时长
                .setNeedChangeBleMtu(false)//来指示蓝牙连接时是否需要更改MTU（最大传输单元）大小。
                .setReconnect(false)//来指示连接是否需要断开重连
                .setNotAssociatedEDR(true)//来决定连接BLE时是否执行同时配对EDR操作
                .setBleScanStrategy(3)//BLE扫描策略
                .setMtu(509)//来设置MTU（最大传输单元）的值
                .setUseMultiDevice(false)//设置在连接过程中是否涉及多个蓝牙设备
                .setSkipNoneNameDevice(true)//广播ADV类型数据的数据有没有名称数据，没有跳过加入扫描列表
                ;
        mBluetoothOp = new BluetoothManager(context, option);
        // RcspAuth sends its handshake packets through sendDataToDevice. Auth traffic therefore
        // shares the BleDevice send queue with normal data and works only after tryDoIndicate has
        // started that queue.
        mRcspAuth = new RcspAuth(BluetoothHelper.this::sendDataToDevice, mRcspAuthListener);
        RcspAuth.setAuthTimeout(DELAY_WAITING_TIME);//设置认证回调时长
        AppSettings.init(context);
        mAppSetting = AppSettings.getInstance();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBtEventCbManager = new BtEventCbManager();
        mBluetoothOp.registerBluetoothCallback(mBtEventCallback);
    }
    /**
     * 设备事件回调处理
     */
    private final BluetoothEventCallback mBtEventCallback = new BluetoothEventCallback() {

        /**
         * 蓝牙适配器状态改变回调
         *
         * @param bEnabled 蓝牙适配器是否启用
         * @param bHasBle  移动设备是否支持BLE
         */
        @Override
        public void onAdapterStatus(boolean bEnabled, boolean bHasBle) {
            JL_Log.i(TAG, "onAdapterStatus>>>bEnabled:" + bEnabled + ",bHasBle" + bHasBle);
        }

        /**
         * 蓝牙搜索状态回调
         *
         * @param bBle     蓝牙设备类型是否为BLE
         * @param bStart   蓝牙搜索状态是否开始搜索
         */
        @Override
        public void onDiscoveryStatus(boolean bBle, boolean bStart) {
            JL_Log.i(TAG, "onDiscoveryStatus>>>bBle:" + bBle + ",bHasBle:" + bStart);
            // Scan start and stop events are only forwarded; no state in this class depends on
            // them.
            mBtEventCbManager.onBtDiscoveryStatus(bBle, bStart);
        }

        /**
         * 蓝牙配对状态改变回调
         *
         * @param device      要改变状态的对象
         * @param status      配对状态
         *                    <p>BOND_NONE       没有配对</p>
         *                    <p>BOND_BONDED     已经配对</p>
         *                    <p>BOND_BONDING    正在配对</p>
         */
        @Override
        public void onBondStatus(BluetoothDevice device, int status) {
            super.onBondStatus(device, status);
            JL_Log.i(TAG,"onBondStatus " + status);
        }

        @Override
        public void onHfpStatus(BluetoothDevice device, int status) {
        }

        /**
         * 经典蓝牙蓝牙设备连接状态改变回调
         *
         * @param device 要改变状态的对象
         * @param status 连接状态
         */
        @Override
        public void onBtDeviceConnectStatus(BluetoothDevice device, int status) {
            JL_Log.i(TAG,"经典蓝牙蓝牙设备连接状态：" + "onBtDeviceConnectStatus "
                    + device +",status=" + status);
            mBtEventCbManager.onBtDeviceConnectStatus(device,status);
        }

        /**
         * 扫描到设备回调
         *
         * @param device         扫描到的设备
         * @param bleScanMessage Ble设备扫描到的广播数据。
         */
        @Override
        public void onDiscovery(BluetoothDevice device, BleScanMessage bleScanMessage) {
            // startBLEScan also feeds its results through this same method, so listeners receive
            // both scan sources in one shape.
            mBtEventCbManager.onBtDiscovery(device, bleScanMessage);
        }

        /**
         * 切换建立连接的设备回调,用于跟踪连接的设备
         *
         * @param device 建立连接的设备
         */
        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            mBtEventCbManager.onSwitchConnectedDevice(device);
        }

        /**
         * 回调已连接的设备曾经连接成功过而被保存起来的历史记录的变化事件
         *
         * @param op 对服务历史记录的操作类型
         * @param h  对历史记录进行的操作对象
         */
        @Override
        public void onHistoryRecordChange(int op, HistoryRecord h) {
            mBtEventCbManager.onHistoryRecord(op,h);
        }

        /**
         * 错误回调
         *
         * @param error 错误信息
         */
        @Override
        public void onError(ErrorInfo error) {
            mBtEventCbManager.onError(error);
            JL_Log.i(TAG, error.getMessage());
        }
    };

    /**
     * 蓝牙配对监听
     */
    private final BluetoothBondListener mBluetoothBondListener = new BluetoothBondListener() {
        @Override
        public void onBondStateChanged(String mac, int bondState) {
            JL_Log.i(TAG, "onBondStateChanged=" + mac);
            // A bond that falls back to none while a connect is in progress removes the address
            // from mConnectingDevice. A later connectDeviceByMac is then not refused as "already
            // connecting".
            if (mConnectingDevice.contains(mac)) {
                if (bondState == BluetoothDevice.BOND_NONE) {
                    mConnectingDevice.remove(mac);
                }
            }
        }
    };

    /**
     * 连接监听，监听连接的device mac地址，与连接状态。
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            JL_Log.i(TAG, "--onConnectStatusChanged--mac=" + mac + ",status=" + status);
            if (status == 32) {//已断开连接
                // When the address is not in the connected map, a fresh device object is made from
                // the address. This covers a link that drops before the connect callback succeeds,
                // so the cleanup in notifyDeviceConnectionStatus still runs for it.
                BluetoothDevice device = mConnectedDeviceMap.get(mac);
                if (device == null) {
                    device = getRemoteDevice(mac);
                }
                if (device != null) {
                    // On one specific handset model, each disconnect also removes the bond.
                    if (Build.MODEL.toUpperCase().equals("V2301A")){
                        mBluetoothOp.tryToUnPair(device);
                    }
                    notifyDeviceConnectionStatus(device, 0);
                }
            }
        }
    };

    /**
     * 蓝牙开关状态监听，关闭时断开所有已连接设备
     */
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean enabled) {
            // When the adapter turns off, auth and notification flags are dropped, and each
            // connected device is disconnected and reported with status 0.
            // notifyDeviceConnectionStatus removes entries from mConnectedDeviceMap during this
            // loop, which a ConcurrentHashMap iterator tolerates without throwing.
            if (!enabled) {
                mConnectingDevice.clear();
                mAuthDeviceMap.clear();
                mIndicateDeviceMap.clear();
                for (Map.Entry<String, BluetoothDevice> entry : mConnectedDeviceMap.entrySet()) {
                    disconnectDevice(entry.getValue());
                    notifyDeviceConnectionStatus(entry.getValue(), 0);
                }
            }
        }
    };

    /**
     * 设备认证监听
     */
    private final RcspAuth.OnRcspAuthListener mRcspAuthListener = new RcspAuth.OnRcspAuthListener() {
        @Override
        public void onInitResult(boolean result) {
            JL_Log.w(TAG, "-onInitResult- result : " + result);
        }

        @Override
        public void onAuthSuccess(BluetoothDevice device) {
            // The flag is stored first, so that re-entering handleDeviceConnectedEvent passes the
            // RCSP branch and moves on to the custom handshake or the connected event.
            JL_Log.w(TAG, "-onAuthSuccess- device : " + printDeviceInfo(device));
            setDevAuth(device, true);
            handleDeviceConnectedEvent(device);
        }

        @Override
        public void onAuthFailed(BluetoothDevice device, int code, String message) {
            JL_Log.e(TAG, "-onAuthFailed- device : " + printDeviceInfo(device) + ", code = " + code
                    + ", message = " + message);
            // Storing false keeps isAuthDevice false for this address until a disconnect clears
            // the entry. Incoming data then keeps going to RcspAuth rather than to listeners.
            setDevAuth(device, false);
            disconnectDevice(device);
        }
    };

    /**
     * The first call creates the single instance using double-checked locking. Later calls return
     * that instance and ignore their context argument.
     */
    public static BluetoothHelper init(Context context) {
        if (sInstance == null) {
            synchronized (BluetoothHelper.class) {
                if (sInstance == null) {
                    sInstance = new BluetoothHelper(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Throws NullPointerException with this message when init has not run yet.
     */
    public static BluetoothHelper getInstance() {
        Objects.requireNonNull(sInstance,"BluetoothHelper should init first");
        return sInstance;
    }

    public ArrayList<BluetoothEventListener> getListeners(){
        return mBtEventCbManager.getListeners();
    }
    public void addBluetoothEventListener(BluetoothEventListener listener){
        mBtEventCbManager.addBluetoothEventListener(listener);
    }
    public void removeBluetoothEventListener(BluetoothEventListener listener){
        mBtEventCbManager.removeBluetoothEventListener(listener);
    }




    /**
     * Unregisters the three listeners, tears down both managers, cancels every pending Handler
     * message and stops each BleDevice send thread before clearing the maps and sets.
     */
    public void destroy() {
        mClient.unregisterBluetoothStateListener(mBluetoothStateListener);
        mClient.unregisterBluetoothBondListener(mBluetoothBondListener);
        mBluetoothOp.unregisterBluetoothCallback(mBtEventCallback);
        mBluetoothOp.destroy();
        mRcspAuth.destroy();

        mAuthDeviceMap.clear();
        mCustomAuthDeviceMap.clear();
        needUpdateDeviceMap.clear();
        mHandler.removeCallbacksAndMessages(null);
        mBtEventCbManager.destroy();
        bleToSppList.clear();
        for (BleDevice bleDevice : mConnectedBleDeviceMap.values()) {
            bleDevice.stopSendDataThread();
        }
        mConnectedBleDeviceMap.clear();
        mConnectingDevice.clear();
        mIndicateDeviceMap.clear();
        mSkipRecordSet.clear();

    }

    /**
     * Stored and returned by the two accessors below; it defaults to 10.
     */
    private volatile long delay = 10;
    public void setSendSleepInterval(long time) {
        this.delay = time;
    }
    public long getSendSleepInterval() {
        return this.delay;
    }

    //扫描BLE设备，指定时间后停止扫描
    public void startBLEScan(long mill) {
        // The search plan runs in order: three BLE rounds of 3 s, then classic for 5 s, then BLE
        // for 2 s, about 16 s in total, unless the delayed MSG_CHECK_BLE_SCAN stops it first.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3).   // 先扫BLE设备3次，每次3s
                searchBluetoothClassicDevice(5000). // 再扫经典蓝牙5s
                searchBluetoothLeDevice(2000).      // 再扫BLE设备2s
                build();
        mClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
            }
            @Override
            public void onDeviceFounded(SearchResult device) {
                // Records of 7 bytes or fewer are skipped because index 7 is read below as the
                // device type. For example, a 7-byte record only has indices 0 to 6.
                if (device.scanRecord == null || device.scanRecord.length <= 7) return;
                Beacon beacon = new Beacon(device.scanRecord);
                Log.i(TAG, String.format("beacon for %s\n%s", device.getAddress(), beacon.toString()));
                mBtEventCallback.onDiscovery(getRemoteDevice(device.getAddress()), new BleScanMessage().setRawData(device.scanRecord).setDeviceType(device.scanRecord[7]));
            }
            @Override
            public void onSearchStopped() {
            }
            @Override
            public void onSearchCanceled() {
            }
        });
        // The message carries the client as its object. After mill ms the Handler calls stopSearch
        // on it, so a mill shorter than about 16 s ends the plan early.
        Message msg = mHandler.obtainMessage(MSG_CHECK_BLE_SCAN,mClient);
        mHandler.sendMessageDelayed(msg,mill);
    }
    public void stopBLEScan(){
        mClient.stopSearch();
    }
    /**
     * Uses the same search plan as startBLEScan, but passes results straight to the caller's
     * response and schedules no stop message.
     */
    public void startScan(SearchResponse response){
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3).   // 先扫BLE设备3次，每次3s
                searchBluetoothClassicDevice(5000). // 再扫经典蓝牙5s
                searchBluetoothLeDevice(2000).      // 再扫BLE设备2s
                build();
        mClient.search(request, response);
    }

    public void stopScan(){
        mClient.stopSearch();
    }
    public BluetoothManager getBluetoothOp() {
        return mBluetoothOp;
    }

    public List<HistoryRecord> getHistoryRecordList() {
        return mBluetoothOp.getHistoryRecordList();
    }

    public HistoryRecord getHistoryRecord(String address) {
        return mBluetoothOp.getHistoryRecord(address);
    }

    /**
     * 更新历史记录
     */
    public void updateHistoryRecord(HistoryRecord updateRecord) {
        if (null != updateRecord) {
            getBluetoothOp().getHistoryRecordHelper().updateHistoryRecord(updateRecord);
        }
    }

    /**
     * Asks the BLE client for the address's GATT status and counts only 2, the value
     * getConnectionStatus labels as connected. Classic profile links are checked by
     * isConnectedProfile instead.
     */
    public boolean isConnectedBtDevice(BluetoothDevice device) {
        if (null == device) return false;
        lock.lock();
        try {
           int status =  mClient.getConnectStatus(device.getAddress());
           return status == 2;
        }finally {
            lock.unlock();
        }
    }

    public boolean isConnectedProfile(BluetoothDevice device) {
        if (null == device) return false;
        int status = mBluetoothOp.isConnectedByProfile(device);
        return status == 2;
    }

    /**
     * True only when the device has a live GATT link and is also the current using device.
     */
    public boolean isUsedBtDevice(BluetoothDevice device) {
        return isConnectedBtDevice(device) && BluetoothUtil.deviceEquals(getConnectedBtDevice(), device);
    }

    public boolean isConnectedDevice() {
        return getConnectedBtDevice() != null;
    }

    /**
     * Returns mUsingDevice only while the client still reports status 2 for it; otherwise it
     * clears the field. A stale device is therefore dropped on the next query, and
     * isConnectedDevice() follows the same check.
     */
    public BluetoothDevice getConnectedBtDevice() {
        lock.lock();
        try {
            if (mUsingDevice == null) {
                return null;
            }
            int status =  mClient.getConnectStatus(mUsingDevice.getAddress());
            if (status == 2) {
                return mUsingDevice;
            }
            setConnectedBtDevice(null);
            return null;
        } finally {
            lock.unlock();
        }
    }

    /**
     * 是否已解除绑定
     */
    private volatile boolean unbonded = false;

    /**
     * Forgets the using device, sets unbonded, drops the GATT link and its queued requests,
     * removes pending MSG_SCAN_AND_CONNECT messages and the found-device set, then removes the
     * bond if the address resolves to a device.
     */
    public  synchronized void unbind(String address) {
        this.mUsingDevice = null;
        unbonded = true;

        mClient.disconnect(address);
        mClient.clearRequest(address,0);

        AttemptParam attemptParam = new AttemptParam(address, 0);
        mHandler.obtainMessage(MSG_SCAN_AND_CONNECT, attemptParam);
        mHandler.removeMessages(MSG_SCAN_AND_CONNECT);
        mFoundedDevSet.clear();
        BluetoothDevice device = getRemoteDevice(address);
        if (device == null) {
            JL_Log.i(TAG, "device is null " + address);
            return;
        }
        mBluetoothOp.tryToUnPair(device);
    }

    public synchronized void setBond() {
        unbonded = false;
    }

    public BluetoothGatt getConnectedBluetoothGatt(BluetoothDevice device) {
        return mClient.getBluetoothGatt(device.getAddress());
    }

    /**
     * Example: device1 is a BLE address whose history record maps to device2's classic address.
     * deviceEquals fails, but the mapped address equals device2's, so the result is true. The
     * mapping is looked up only from device1's side.
     */
    public boolean isMatchDevice(BluetoothDevice device1,  BluetoothDevice device2) {
        if (null == device1 || null == device2) return false;
        boolean isEqual = BluetoothUtil.deviceEquals(device1, device2);
        if (!isEqual) {
            String deviceAddress1 = getMappedDeviceAddress(device1.getAddress());
            isEqual = device2.getAddress().equals(deviceAddress1);
        }
        return isEqual;
    }

    public String getMappedDeviceAddress(String address) {
        return mBluetoothOp.getHistoryRecordHelper().getMappedAddress(address);
    }

    /**
     * A live GATT link gives 2 and wins over a pending connect, which gives 1. A device in neither
     * state, or null, gives 0.
     */
    public int getConnectionStatus(BluetoothDevice device) {
        if(device == null){
            return 0;
        }
        int status = 0;//未连接
        if (isConnectedBtDevice(device)) {
            status = 2;//已连接
        } else if(isConnectingDevice(device)){
            status = 1;//正在连接
        }
        return status;
    }

    /**
     * Returns true whatever connectDeviceByMac decides, and the address stays in mSkipRecordSet
     * either way. The device overload below returns the real result.
     */
    public boolean connectDeviceWithoutRecord(String address){
        mSkipRecordSet.add(address);
        connectDeviceByMac(address);
        return true;
    }

    public boolean connectDeviceWithoutRecord(BluetoothDevice device){
        if(device == null){
            return false;
        }
        mSkipRecordSet.add(device.getAddress());
        return connectDeviceByMac(device.getAddress());
    }

    /**
     * Removes the using device's bond through BluetoothManager. It does nothing when there is no
     * using device or its address is empty.
     */
    public synchronized void disconnect() {
         if (null == mUsingDevice || mUsingDevice.getAddress().equals("")
                    || TextUtils.isEmpty(mUsingDevice.getAddress())) return;
        mBluetoothOp.tryToUnPair(mUsingDevice);
    }

    public synchronized boolean connectDevice(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        String address = device.getAddress();
        connectDeviceByMac(address);
        return true;
    }

    /**
     * Checks run in order: scan permission, connect permission, adapter on, address format, not
     * already connecting, not already connected, and address resolves. Any failed check returns
     * false and changes no state. On success the address is marked connecting and the real connect
     * is posted to the main thread, so true means "started", not "connected".
     */
    public synchronized boolean connectDeviceByMac(String address) {
        JL_Log.i(TAG, "connectDeviceByMac " + address);

        if (!ConnectUtil.isHasScanPermission(mContext)) return false;
        JL_Log.i(TAG, "connectDeviceByMac 0:check ScanPermission");

        if (!ConnectUtil.isHasConnectPermission(mContext)) return false;
        JL_Log.i(TAG, "connectDeviceByMac 3:check ConnectPermission");

        if (!mClient.isBluetoothOpened()) return false;
        JL_Log.i(TAG, "connectDeviceByMac 1:check BlueEnable");

        if (!BluetoothAdapter.checkBluetoothAddress(address)) return false;
        JL_Log.i(TAG, "connectDeviceByMac 2:check BluetoothAddress");

        if (mConnectingDevice.contains(address)) {
            JL_Log.i(TAG, "device is connecting " + address + ",state=" + mClient.getConnectStatus(address));
            return false;
        }

        if (mConnectedDeviceMap.containsKey(address)) {
            JL_Log.i(TAG, "connected device=" + address);
            return false;
        }
        BluetoothDevice device = getRemoteDevice(address);
        if (device == null) {
            JL_Log.i(TAG, "device is null " + address);
            return false;
        }
        JL_Log.i(TAG, "connecting device=" + printDeviceInfo(device));
        mConnectingDevice.add(address);

        attemptsTimes++;
        JL_Log.i(TAG, "device connect attemptsTimes=" + attemptsTimes);
        mHandler.post(() -> DoConnectDevice(address));
        return true;
    }

    private static final int CHECK_DELAY = 3000;
    private static final int MSG_CHECK_BLE_DISCONNECT = 0x111;

    private static final int MSG_CHECK_BLE_SCAN = 0x112;

    private static final int MSG_CHECK_BLE_HISTORY_CONNECT = 0x113;

    private static final int MSG_CHECK_BT_CONNECT = 0x114;

    private static final int MSG_CONNECT_TIMEOUT = 0x115;
    private static final int DEFAULT_CONNECT_TIMEOUT_TIME = 30000;

    private static final int MSG_SCAN_AND_CONNECT = 0x116;
    /**
     * Runs on the main looper and dispatches on message.what. MSG_CHECK_BLE_SCAN stops a timed
     * scan, and MSG_SCAN_AND_CONNECT reruns DoConnectDevice for the carried address. The other
     * cases only query state or log. Returning true marks each message as handled.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), message -> {
        switch (message.what){
            case MSG_DISCOVERY_SERVER:
                if(message.obj instanceof BluetoothGatt){
                    BluetoothGatt gatt = (BluetoothGatt) message.obj;
                }
                break;

            case MSG_CHECK_BLE_DISCONNECT: //检查ble是否断开
                if (connectSppParam != null){
                    if (isConnectedBtDevice(getRemoteDevice(connectSppParam.getBleAddress()))) {
                        JL_Log.i(TAG, "Ble is connected. so disconnect ble...");
                    }
                }
                break;
            case MSG_CHECK_BLE_SCAN: //ble扫描超时
                if (message.obj instanceof BluetoothClient) {
                    BluetoothClient client = (BluetoothClient) message.obj;
                    client.stopSearch();
                }
                break;
            case MSG_CONNECT_TIMEOUT: //连接超时
                if (message.obj instanceof BluetoothDevice) {
                    BluetoothDevice device = (BluetoothDevice) message.obj;
                    isConnectedBtDevice(device);
                }
                break;
            case MSG_SCAN_AND_CONNECT:
                if (message.obj instanceof AttemptParam) {
                    AttemptParam attemptParam = (AttemptParam) message.obj;
                    DoConnectDevice(attemptParam.getBleAddress());
                }
                break;
        }

        return true;
    });

    /**
     * Carries an address and an attempt count as the object of MSG_SCAN_AND_CONNECT. equals
     * compares addresses only, and hashCode is identical for every instance, so equal objects
     * always hash alike.
     */
    public class AttemptParam{
        private final String bleAddress;
        private final int times;

        public AttemptParam(String bleAddress, int times) {
            this.bleAddress = bleAddress;
            this.times = times;
        }

        public String getBleAddress() {
            return bleAddress;
        }

        public int getTimes() {
            return times;
        }

        @Override
        public String toString() {
            return "AttemptParam{" +
                    "bleAddress='" + bleAddress + '\'' +
                    ", times='" + times + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AttemptParam that = (AttemptParam) o;
            return getBleAddress().equals(that.getBleAddress()) ;
        }

        @Override
        public int hashCode() {
            return Objects.hash(getClass().getSimpleName());
        }
    }
    /**
     * Reports status 1 to listeners, then registers the disconnect listener before connecting so
     * that drops during setup are seen. It connects with 5 retries, a 30 s timeout and 3
     * service-discovery retries of 20 s each. On code 0 it records the BleDevice and the connected
     * entry, then continues in tryDoIndicate; any other code is reported as status 0, which clears
     * the connecting mark.
     */
    private synchronized void  DoConnectDevice(final String address){
        JL_Log.i(TAG,"to startConnect 踩踩踩--->" + address);
        BluetoothDevice device = getRemoteDevice(address);
        if (device == null) {
            JL_Log.i(TAG, "device is null " + address);
            return;
        }
        mBtEventCbManager.onConnection(device,1);

        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(5)   // 连接如果失败重试5次
                .setConnectTimeout(DEFAULT_CONNECT_TIMEOUT_TIME)   // 连接超时30s
                .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                .setServiceDiscoverTimeout(20000)  // 发现服务超时20s
                .build();

        mClient.registerConnectStatusListener(address, mBleConnectStatusListener);

        mClient.connect(address, options, (code, profile) -> {
            JL_Log.i(TAG,"onConnect--->code=" + code);
            if (code == 0) {
                putConnectedGattInMap(address);
                mConnectedDeviceMap.put(address, device);
                SystemClock.sleep(100);
                tryDoIndicate(address, 0);
            } else {
                notifyDeviceConnectionStatus(device, 0);
            }
        });
    }

    /**
     * Replaces any earlier BleDevice for the address with a fresh one stamped with the current
     * time. Its MTU and send thread are set later, in tryDoIndicate.
     */
    private void putConnectedGattInMap(String address){
        if(!BluetoothAdapter.checkBluetoothAddress(address)){
            return;
        }
        BleDevice bleDevice = new BleDevice(address, mClient);
        bleDevice.setConnectedTime(System.currentTimeMillis());
        mConnectedBleDeviceMap.put(address,bleDevice);
    }

    /**
     * Stops the removed device's send thread. When it was the last connected BLE device, the using
     * device is cleared as well. An invalid or unknown address returns null and changes nothing.
     */
    private BleDevice removeConnectedBle(String address){
        BleDevice bleDevice = null;
        if(BluetoothAdapter.checkBluetoothAddress(address)){
            bleDevice = mConnectedBleDeviceMap.remove(address);
            if(bleDevice != null){
                bleDevice.stopSendDataThread();
                if(mConnectedBleDeviceMap.isEmpty()){
                    setConnectedBtDevice(null);
                }
            }
        }
        return bleDevice;
    }

    private BleDevice getConnectedBle(BluetoothDevice device){
        if(device == null) return null;
        return mConnectedBleDeviceMap.get(device.getAddress());
    }

    /**
     * Does nothing when notifications are already on for the address. Otherwise it enables the
     * notify characteristic; on success it marks the address, saves a history record unless the
     * address is skipped, and requests a 509-byte MTU. A failure at either step disconnects the
     * device.
     */
    private void tryDoIndicate(String address, int delay) {
            if (!isDevIndicate(address)) {
                mClient.notify(address, UUID_SERVICE, UUID_NOTIFICATION, new BleNotifyResponse() {
                    @Override
                    public void onResponse(int code) {
                        final BluetoothDevice device = getRemoteDevice(address);
                        if (code == 0) {
                            setDevIndicate(address, true);
                            if(!mSkipRecordSet.contains(address)){
                                mBluetoothOp.getHistoryRecordHelper().saveHistoryRecord(device, 0);
                            }
                            JL_Log.i(TAG, "onIndicateSuccess--->" + address);
                            mClient.requestMtu(address, 509, (code2, mtu) -> {
                                JL_Log.i(TAG, "requestMtu--->" + String.valueOf(mtu));
                                if (code2 == 0) {
                                    // The granted MTU is capped at 509 and 3 bytes of ATT header
                                    // are subtracted. A 247 grant gives bleMtu 244, and a 517
                                    // grant is cut to 509 and gives 506. The send thread starts
                                    // only after the MTU is set, so auth packets from
                                    // handleDeviceConnectedEvent are sized correctly.
                                    if (mtu > 509) {
                                        mtu = 509;
                                    }
                                    bleMtu = mtu - 3;
                                    mBtEventCbManager.onBleMtuChange(getConnectedBluetoothGatt(device),mtu,0);
                                    BleDevice bleDevice = getConnectedBle(device);
                                    bleDevice.setMtu(bleMtu);
                                    bleDevice.startSendDataThread();
                                    handleDeviceConnectedEvent(device);
                                } else {
                                    disconnectDevice(device);
                                }
                            });

                        } else {
                            disconnectDevice(device);
                        }
                    }
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        JL_Log.i(TAG,"-receiveDataFromDevice- device="+address+",data="+ CHexConver.byte2HexStr(value));
                        handleReceiveRawData(address, service, character, value);
                    }
                });
            }
    }

    private void setConnectingBtDevice(BluetoothDevice device) {
        this.mConnectingBtDevice = device;
    }

    private void setConnectedBtDevice(BluetoothDevice device) {
        this.mUsingDevice = device;
    }

    public boolean isConnecting(){
        return mConnectingBtDevice != null;
    }
    public boolean isConnectedDevice(String address) {
        lock.lock();
        try {
            return mConnectedDeviceMap.containsKey(address);
        } finally {
            lock.unlock();
        }
    }

    public boolean isConnectingDevice(String address) {
        lock.lock();
        try {
            return mConnectingDevice.contains(address);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Matches either the classic device tracked in mConnectingBtDevice or a BLE address waiting in
     * mConnectingDevice.
     */
    public boolean isConnectingDevice(BluetoothDevice device) {
        lock.lock();
        try {
            if (null == device) return false;
            boolean bWeiredMatched = BluetoothUtil.deviceEquals(device, mConnectingBtDevice);
            if (bWeiredMatched) {
                return true;
            }

            return (mConnectingDevice.contains(device.getAddress()));
        } finally {
            lock.unlock();
        }
    }


    /**
     * For a record with connect type 1 and device type 5, the mapped address is used; otherwise
     * the record's own address is used. A valid update address that differs from the chosen one
     * overrides it.
     */
    public void connectHistoryRecord(HistoryRecord bean) {
        String connectionAddress;
        if(bean.getConnectType() == 1 && bean.getDevType() == 5){
            connectionAddress = bean.getMappedAddress();
        }else {
            connectionAddress = bean.getAddress();
        }
        // BluetoothAdapter.checkBluetoothAddress accepts only upper-case hex. Lower-case history
        // addresses would otherwise fail connectDeviceByMac's format check.
        connectionAddress = connectionAddress.toUpperCase();
        if(BluetoothAdapter.checkBluetoothAddress(bean.getUpdateAddress()) && !bean.getUpdateAddress().equals(connectionAddress)){
            connectionAddress = bean.getUpdateAddress().toUpperCase();
        }

        connectDeviceByMac(connectionAddress);
    }

    /**
     * An invalid address returns without ever calling the callback. Any result from
     * BluetoothManager is relayed to the caller's callback.
     */
    public void removeHistoryRecord(String address, OnHistoryRecordCallback callback) {
        if(!BluetoothAdapter.checkBluetoothAddress(address)) return;
        mBluetoothOp.removeHistoryRecord(address, new OnHistoryRecordCallback() {
            @Override
            public void onSuccess(HistoryRecord historyRecord) {
                JL_Log.i(TAG, "remove historyRecord:" + historyRecord);
                // Any successful removal turns off auto reconnect in AppSettings.
                // callbackDeviceConnected turns it back on at the next completed connect.
                mAppSetting.setAllowAutoReconnect(false);
                if (historyRecord == null) {
                    callback.onSuccess(null);
                } else {
                    callback.onSuccess(historyRecord);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(code, message);
            }
        });
    }

    public void clearAllHistoryRecord() {
        mBluetoothOp.clearHistoryRecords();
    }

    /**
     * Stores the device's SDK type and the RCSP classic address in its history record.
     */
    public void updateDeviceInfo(BluetoothDevice device, DeviceInfo deviceInfo, String rcspEdrAddr) {
        mBluetoothOp.getHistoryRecordHelper().updateDeviceInfo(device, deviceInfo.getSdkType(), rcspEdrAddr);
    }

    public void updateDeviceIDs(BluetoothDevice device, DeviceInfo deviceInfo) {
        mBluetoothOp.getHistoryRecordHelper().updateDeviceIDs(device, deviceInfo.getVid(), deviceInfo.getVid(), deviceInfo.getPid());
    }

    /**
     * Called both by app code and by RcspAuth as its packet sender. It returns false only when no
     * BleDevice exists for the device. Otherwise the data is queued on that device's send thread
     * and true is returned before the write happens; the write result is only logged.
     */
    public synchronized boolean sendDataToDevice(final BluetoothDevice device, byte[] data) {
        Log.i(TAG, "send data");

        OnWriteDataCallback callback = (address, service, character, status, writeData) -> {
            Log.i(TAG, "send data result=" + status);
        };
        getBleMtu();
        if (getConnectedBle(device) == null) return false;
        addSendTask(device, UUID_SERVICE, UUID_WRITE, data, callback);
        lock.lock();
        try {

        } finally {
            lock.unlock();
        }
        return true;
    }

    /**
     * A missing BleDevice or a refused task reports failure through the callback with the unsent
     * bytes, so the caller hears about both cases the same way.
     */
    private void addSendTask(final BluetoothDevice device, final UUID serviceUUID, final UUID characteristicUUID, byte[] bufferData, OnWriteDataCallback callback) {
        BleDevice bleDevice = getConnectedBle(device);
        boolean bRet = bleDevice != null;
        if(bleDevice != null){
            bRet = bleDevice.addSendTask(serviceUUID, characteristicUUID, bufferData, callback);
        }
        if (!bRet && null != callback) { //发送数据返回失败
            callback.onBleResult(device.getAddress(), serviceUUID, characteristicUUID, false, bufferData);
        }
    }

    /**
     * Needs connect permission. It drops the GATT link, disconnects classic profiles and clears
     * the client's queued requests. It does not touch the per-address maps;
     * notifyDeviceConnectionStatus clears them when the status listener reports the drop.
     */
    public void disconnectDevice(BluetoothDevice device) {
        if ( device != null && ConnectUtil.isHasConnectPermission(mContext)) {
            mClient.disconnect(device.getAddress());
            mBluetoothOp.disconnectByProfiles(device);
            mClient.clearRequest(device.getAddress(),0);
        }
    }

    public boolean isAuthDevice(BluetoothDevice device) {
        return null != device && isDevAuth(device.getAddress());
    }

    public boolean isCustomAuthDevice(BluetoothDevice device) {
        return null != device && isCustomDevAuth(device.getAddress());
    }

    /**
     * Builds the user-data request, copies its parameter bytes, type and OEM type into a
     * CustomPacket, and sends the serialised bytes. The device's reply is checked in
     * handleReceiveRawData.
     */
    public boolean startCustomAuth(BluetoothDevice device) {
        CommandBase commandBase = CommandBuilder.buildUserDataCmd(256,(byte) 0x00);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        JL_Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        return sendDataToDevice(device,data);
    }

    public boolean sendCustomAuthAck(BluetoothDevice device,boolean auth) {
        // Flag byte 1 accepts and 0 rejects; it is appended as a parameter after the zero byte.
        byte flag = (byte) (auth ? 1 : 0);
        CommandBase commandBase = CommandBuilder.buildUserDataCmd(-2147483392,(byte) 0x00,flag);
        PacketBase packetBase = new CustomPacket(commandBase.getParam().getParamData());
        packetBase.setType(commandBase.getType());
        packetBase.setOemType(commandBase.getOemType());
        byte[] data = packetBase.toBytes();
        JL_Log.i(TAG, "payload=" + packetBase + ",data=" + CHexConver.byte2HexStr(data));
        return sendDataToDevice(device,data);
    }

    /**
     * 同步经典蓝牙连接状态，未连接时尝试连接
     *
     * @param deviceInfo 设备信息
     */
    public boolean syncEdrConnectionStatus(final BluetoothDevice bleDevice, final DeviceInfo deviceInfo) {
        // Returns true when the classic address from deviceInfo is already connected by profile or
        // a BR/EDR connect is underway. Otherwise it starts a connect, through profiles when
        // paired or through a bonding connect when not, and returns whether that started.
        JL_Log.w("ConnectionDemo", "尝试连接经典蓝牙");
        if (deviceInfo == null || !ConnectUtil.isHasConnectPermission(mContext)) return false;
        BluetoothDevice device = getRemoteDevice(deviceInfo.getEdrAddr());
        int status = mBluetoothOp.isConnectedByProfile(device);
        JL_Log.w("ConnectionDemo", "尝试连接经典蓝牙 status=" + status);
        if (status == 2) return true;
        if (mBluetoothOp.isBrEdrConnecting()) return true;
        JL_Log.w("ConnectionDemo", "syncEdrConnectionStatus: " + mBluetoothOp.isPaired(device) + device);
        boolean ret = mBluetoothOp.isPaired(device) ?  mBluetoothOp.connectByProfiles(device) : mBluetoothOp.startConnectByBreProfiles(device);
        JL_Log.w("ConnectionDemo", "syncEdrConnectionStatus: " + (ret ? "设备开始连接" : "设备连接失败") + device);
        return ret;
    }


    /**
     * Looks the record up in needUpdateDeviceMap by its address, then its mapped address, then its
     * update address. Each lookup is tried only for a well-formed address and only while the
     * previous ones found nothing.
     */
    public boolean isNeedUpdateDevice(HistoryRecord bean) {
        if(bean == null) return false;
        NeedUpdateDevice needUpdateDevice = null;
        if(BluetoothAdapter.checkBluetoothAddress(bean.getAddress())){
            needUpdateDevice = needUpdateDeviceMap.get(bean.getAddress());
        }
        if(needUpdateDevice == null && BluetoothAdapter.checkBluetoothAddress(bean.getMappedAddress())){
            needUpdateDevice = needUpdateDeviceMap.get(bean.getMappedAddress());
        }
        if(needUpdateDevice == null && BluetoothAdapter.checkBluetoothAddress(bean.getUpdateAddress())){
            needUpdateDevice = needUpdateDeviceMap.get(bean.getUpdateAddress());
        }
        return needUpdateDevice != null;
    }


    /**
     * A missing entry counts as false, so an address never indicated and one cleared on disconnect
     * read the same.
     */
    public boolean isDevIndicate(String address) {
        Boolean bIndicate = mIndicateDeviceMap.get(address);
        return null != bIndicate && bIndicate;
    }

    private void setDevIndicate(String address, boolean bIndicate) {
        mIndicateDeviceMap.put(address, bIndicate);
    }

    private boolean isDevAuth(String address) {
        Boolean bAuth = mAuthDeviceMap.get(address);
        return null != bAuth && bAuth;
    }

    private void setDevAuth(BluetoothDevice device, boolean bSuccess) {
        if (device == null ) return;
        mAuthDeviceMap.put(device.getAddress(), bSuccess);
    }

    private void removeDevAuth(String address) {
        mAuthDeviceMap.remove(address);
    }

    private boolean isCustomDevAuth(String address) {
        Boolean bAuth = mCustomAuthDeviceMap.get(address);
        return null != bAuth && bAuth;
    }

    private void setCustomDevAuth(BluetoothDevice device, boolean bSuccess) {
        if (device == null ) return;
        mCustomAuthDeviceMap.put(device.getAddress(), bSuccess);
    }

    private void removeCustomDevAuth(String address) {
        mCustomAuthDeviceMap.remove(address);
    }

    /**
     * Status 0 clears every per-address mark (connecting, notify, connected, both auth results,
     * the BleDevice and queued client requests) before listeners hear of it. A listener that
     * reconnects at once therefore starts from clean state. Other statuses are only logged and
     * forwarded.
     */
    private void notifyDeviceConnectionStatus(BluetoothDevice device, int status) {
        if (null == device) return;
        if (0 == status) {//断开连接
            mConnectingDevice.remove(device.getAddress());
            mIndicateDeviceMap.remove(device.getAddress());
            mConnectedDeviceMap.remove(device.getAddress());
            removeDevAuth(device.getAddress());
            removeCustomDevAuth(device.getAddress());
            removeConnectedBle(device.getAddress());
            mClient.clearRequest(device.getAddress(),0);
            // Once 10000 attempts have accumulated, the counter resets and the calling thread
            // sleeps 1 s.
            if (attemptsTimes >= 10000) {
                attemptsTimes = 0;
                SystemClock.sleep(1000);
                JL_Log.i(TAG, "尝试重连次数太多，清除配对信息");
            }
        }

        String content = CalendarUtil.formatString("-notifyDeviceConnectionStatus- device : %s, status : %d",
                printDeviceInfo(device),status);
        JL_Log.i(TAG, content);
        mBtEventCbManager.onConnection(device, status);
    }

    /**
     * Reached up to three times in one connect: after the MTU step, after RCSP auth succeeds, and
     * after a custom reply passes. Each pass returns at the first stage still missing, and only
     * the pass that finds every stage done reports the device.
     */
    private void handleDeviceConnectedEvent(BluetoothDevice device) {

        JL_Log.d(TAG, "-handleDeviceConnectedEvent- device = " + printDeviceInfo(device) + ", connectWay = " + 0);
        if(IS_NEED_DEVICE_AUTH){
            if (!isAuthDevice(device)) {
                JL_Log.i("DEMO","device auth start auth");//发起认证
                // Any earlier auth run for the device is stopped before a new one starts. A false
                // startAuth disconnects at once instead of waiting for the 5000 ms timeout.
                mRcspAuth.stopAuth(device, false);
                if (!mRcspAuth.startAuth(device)) {
                    JL_Log.i("DEMO","device start auth false");//发起认证失败
                    disconnectDevice(device);
                }
                return;
            }
        }
        JL_Log.i("DEMO","device auth end");//认证结束
        JL_Log.d(TAG, "-handleDeviceConnectedEvent- connectWay device = " + printDeviceInfo(device) + ", connectWay = " + 0);
        // An address that AppSettings already allows is marked passed, and a positive ack is sent
        // without a new exchange. Otherwise an unpassed device gets a request, and the method
        // returns until the reply arrives.
        if(customAuthEnabled){
            if (!mAppSetting.isAllowAutoAuth(device.getAddress())) {
                if(!isCustomAuthDevice(device)){
                    boolean send = startCustomAuth(device);
                    JL_Log.i(TAG, "-handleDeviceConnectedEvent- startCustomAuth = " + send);
                    if(!send){
                        disconnectDevice(device);
                    }
                    return;
                }
            }else {
                setCustomDevAuth(device, true);
                sendCustomAuthAck(device,true);
            }
        }

        Log.i(TAG, "requestMtu mtu=" + getBleMtu());
        callbackDeviceConnected(device);
    }

    /**
     * Re-enables auto reconnect, makes the device the using device, then sends status 2 to
     * listeners.
     */
    private void callbackDeviceConnected(BluetoothDevice device) {
        JL_Log.i(TAG, "-callbackDeviceConnected- device = " + printDeviceInfo(device));
        mAppSetting.setAllowAutoReconnect(true);
        setConnectedBtDevice(device);
        notifyDeviceConnectionStatus(device, 2);
    }

    /**
     * Stays 20 until tryDoIndicate stores a negotiated value; no code here resets it on
     * disconnect.
     */
    private int bleMtu = 20;
    public  int getBleMtu() {
        return bleMtu;
    }

    /**
     * Requires at least two bytes and the sync pair 0x01, 0x04 at the start.
     */
    private boolean tryParserHeader(byte[] rawData) {
        return rawData.length > 1
                && rawData[0] == (byte) 0x01
                && rawData[1] == (byte) 0x04;
    }
    /**
     * 处理接收到的数据
     *
     * @param address 接收到数据的设备地址
     * @param rawData 接收到的数据
     */
    private void handleReceiveRawData(String address,UUID serviceUuid, UUID characteristicUuid, byte[] rawData) {
        // While custom auth is on and not yet passed, every notification is treated as the
        // handshake reply. After that, data goes to RcspAuth until RCSP auth passes, and only then
        // to listeners.
        BluetoothDevice device = getRemoteDevice(address);

        if(customAuthEnabled){
            if (!isCustomAuthDevice(device)) {
                if(tryParserHeader(rawData)){
                    // ByteBuffer reads big-endian: two sync bytes, a 16-bit length and a 16-bit
                    // command id. The payload runs from offset 6 up to offset length, followed by
                    // a 4-byte CRC32 of the payload read at absolute index length. For length 12,
                    // the payload is offsets 6 to 11 and the CRC is 12 to 15, so at least 16 bytes
                    // are needed, which is length + 4.
                    ByteBuffer header = ByteBuffer.wrap(rawData);
                    byte sync1 = header.get();
                    byte sync2 = header.get();
                    short lengthValue = header.getShort();
                    short cmdId = header.getShort();
                    if (lengthValue >= 6 && rawData.length >= lengthValue + 4) {
                        int payloadLength = lengthValue - 4 - 2;

                        byte[] payload = new byte[payloadLength];
                        System.arraycopy(rawData, 6, payload, 0, payload.length);

                        Integer payloadValue_CRC32 = CRC32Util.crc32Int(payload);

                        int verify_crc32 = header.getInt(lengthValue);
                        Integer verifyValue_CRC32 = verify_crc32;
                        // Accepts only when the CRC matches and the sixth payload byte is 1.
                        // Acceptance is saved in AppSettings so later connects of this address
                        // skip the exchange through isAllowAutoAuth, and
                        // handleDeviceConnectedEvent is re-entered to finish.
                        if (payloadValue_CRC32.equals(verifyValue_CRC32) && payload.length > 5 && payload[5] == 0x01){
                            mAppSetting.setAllowAutoAuth(device.getAddress(), true);
                            sendCustomAuthAck(device,true);
                            setCustomDevAuth(device, true);
                            handleDeviceConnectedEvent(device);
                        }else {
                            sendCustomAuthAck(device,false);
                            setCustomDevAuth(device, false);
                            disconnectDevice(device);
                        }
                    } else {
                        // A length below 6 or a reply shorter than length + 4 bytes is rejected
                        // the same way as a CRC mismatch.
                        sendCustomAuthAck(device,false);
                        setCustomDevAuth(device, false);
                        disconnectDevice(device);
                    }
                }else{
                    // A notification without the sync header also ends the handshake with a
                    // negative ack and a disconnect.
                    sendCustomAuthAck(device,false);
                    setCustomDevAuth(device, false);
                    disconnectDevice(device);
                }
            } else{
                if (!isAuthDevice(device)) {
                    mRcspAuth.handleAuthData(device, rawData);
                } else {
                    mBtEventCbManager.onReceiveData(device,rawData);
                }
            }
        }else {
            if (!isAuthDevice(device)) {
                mRcspAuth.handleAuthData(device, rawData);
            } else {
                mBtEventCbManager.onReceiveData(device,rawData);
            }
        }
    }

    /**
     * Prefers the classic address from deviceInfo. Otherwise it takes the history record's mapped
     * address for connect type 0 or its own address otherwise, and keeps it only for a device
     * typed neither LE nor dual. When neither gives a device, it returns the given device itself.
     */
    private BluetoothDevice getCacheEdrDevice(BluetoothDevice device, DeviceInfo deviceInfo) {
        if (null == device || !ConnectUtil.isHasConnectPermission(mContext)) return null;
        BluetoothDevice targetDev = null;
        if (null != deviceInfo) {
            BluetoothDevice dev = getRemoteDevice(deviceInfo.getEdrAddr());
            if (null != dev) {
                targetDev = dev;
            }
        }

        if (null == targetDev) {
            HistoryRecord historyRecord = mBluetoothOp.getHistoryRecord(device.getAddress());
            if (null != historyRecord) {
                String edrAddr;
                if(historyRecord.getConnectType() == 0){
                    edrAddr = historyRecord.getMappedAddress();
                }else {
                    edrAddr = historyRecord.getAddress();
                }
                JL_Log.d(TAG, "-getCacheEdrDevice- edrAddr :" + edrAddr);
                BluetoothDevice dev = getRemoteDevice(edrAddr);
                if (null != dev && dev.getType() != BluetoothDevice.DEVICE_TYPE_LE
                        && dev.getType() != BluetoothDevice.DEVICE_TYPE_DUAL) {
                    targetDev = dev;
                }
            }
        }

        return targetDev != null ? targetDev : device;
    }

    /**
     * When device is the using device, the given classic device becomes the active one. Otherwise
     * the classic device is derived from the using device through getCacheEdrDevice. The setter is
     * called only when the active device differs.
     */
    private void tryToChangeActivityDevice(BluetoothDevice device, BluetoothDevice mEdrDevice, DeviceInfo deviceInfo) {
        if (null == device || null == mEdrDevice) return;
        BluetoothDevice activityBluetoothDevice = mBluetoothOp.getActivityBluetoothDevice();
        BluetoothDevice connectedBtDevice = getConnectedBtDevice();

        if (BluetoothUtil.deviceEquals(device, connectedBtDevice)) {
            if (!BluetoothUtil.deviceEquals(activityBluetoothDevice, mEdrDevice)) {
                boolean isOk = mBluetoothOp.setActivityBluetoothDevice(mEdrDevice);
                JL_Log.i(TAG, "-tryToChangeActivityDevice- setActivityBluetoothDevice 1 >> " + isOk + ", mEdrDevice : " + printDeviceInfo(mEdrDevice));
            }
        } else {
            BluetoothDevice mTargetEdrDev = getCacheEdrDevice(connectedBtDevice, deviceInfo);
            if (!BluetoothUtil.deviceEquals(activityBluetoothDevice, mTargetEdrDev)) {
                boolean isOk = mBluetoothOp.setActivityBluetoothDevice(mTargetEdrDev);
                JL_Log.i(TAG, "-tryToChangeActivityDevice- setActivityBluetoothDevice 2 >> " + isOk + ", mTargetEdrDev : " + printDeviceInfo(mTargetEdrDev));
            }
        }
    }

    /**
     * Returns an empty string for null, so log lines never throw here.
     */
    private String printDeviceInfo(BluetoothDevice device) {
        return device != null ? (device.getName() + "," + device.getAddress() + "," + device.getType()) : "";
    }


    private BluetoothDevice getRemoteDevice(String address) {
        return HealthUtil.getRemoteDevice(address);
    }

    /**
     * 注册广播监听
     */
    private void registerReceiver() {
        // Registering only when no receiver exists keeps a single registration, which matches the
        // single unregister below.
        if (mAdapterReceiver == null) {
            mAdapterReceiver = new BluetoothReceiver();

            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            mContext.registerReceiver(mAdapterReceiver, filter);
        }
    }
    /**
     * 注销广播监听
     */
    private void unregisterReceiver() {
        if (mAdapterReceiver != null) {
            mContext.unregisterReceiver(mAdapterReceiver);
            mAdapterReceiver = null;
        }
    }

    private class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent == null){
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // When the extra is absent, the adapter's current state is read instead; the
                    // value is only logged.
                    int connectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1);
                    if (mBluetoothAdapter != null && connectionState == -1) {
                        connectionState = mBluetoothAdapter.getState();
                    }
                    JL_Log.i(TAG,"onAdapterChange " + connectionState);
                    break;
                case BluetoothDevice.ACTION_ACL_CONNECTED: {
                    BluetoothDevice connectedBleDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    JL_Log.i(TAG, "BluetoothReceiver: ACTION_ACL_CONNECTED, device : " + printDeviceInfo(connectedBleDevice));
                    // The profile status is queried and logged only; no field changes on ACL
                    // connect.
                    isConnectedProfile(connectedBleDevice);
                    break;
                }
                case BluetoothDevice.ACTION_ACL_DISCONNECTED: {
                    BluetoothDevice disconnectedBleDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    JL_Log.i(TAG, "BluetoothReceiver: ACTION_ACL_DISCONNECTED, device : " + printDeviceInfo(disconnectedBleDevice));
                    isConnectedBtDevice(disconnectedBleDevice);
                    // Any ACL drop clears the tracked classic connecting device, whichever device
                    // dropped.
                    setConnectingBtDevice(null);
                    switch (disconnectedBleDevice.getType()) {
                        case BluetoothDevice.DEVICE_TYPE_CLASSIC:
                            JL_Log.i(TAG,"经典蓝牙断开 disconnect");
                            break;
                        case BluetoothDevice.DEVICE_TYPE_LE:
                            JL_Log.i(TAG, "ble蓝牙断开 disconnect");
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Pairs a BLE address with an SPP address. MSG_CHECK_BLE_DISCONNECT reads the BLE address from
     * connectSppParam when that field is set.
     */
    private static class ConnectSppParam {
        private final String bleAddress;
        private final String sppAddress;
        public ConnectSppParam(String bleAddress, String sppAddress) {
            this.bleAddress = bleAddress;
            this.sppAddress = sppAddress;
        }
        public String getBleAddress() {
            return bleAddress;
        }
        public String getSppAddress() {
            return sppAddress;
        }
        @Override
        public String toString() {
            return "ConnectSppParam{" +
                    "bleAddress='" + bleAddress + '\'' +
                    ", sppAddress='" + sppAddress + '\'' +
                    '}';
        }
    }

    /**
     * Always returns false.
     */
    public boolean isBleChangeSpp(BluetoothDevice device) {
        return false;
    }
    /**
     * Always returns false, even while a search started by startBLEScan or startScan is running.
     */
    public boolean isScanning() {
        return false;
    }

}
