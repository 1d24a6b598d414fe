/*
 * Runs the device tab: a horizontal list shows the single bound watch record, or an empty-state
 * card with add buttons, and a vertical list holds feature entries that open detail screens. Data
 * comes from the application-scoped WatchViewModel and from the app view model's device record,
 * through forever-observers registered in addEventListener and removed in onDestroy. Adding a
 * device runs a chain: checkPermissionAllow checks camera permission, Bluetooth connect permission
 * and Bluetooth power in turn. Each missing step detours through a permission request or the
 * Bluetooth enable launcher, and their callbacks call back into the chain. The QR scan result then
 * returns through onActivityResult to tryToConnectDevice, with the action field carrying the
 * pending user intent across these asynchronous steps.
 */
package com.quavovik.electronic.ui.main;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.jl_filebrowse.util.DeviceChoseUtil;
import com.jieli.jl_rcsp.model.WatchConfigure;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.util.CHexConver;
import com.jieli.jl_rcsp.util.JL_Log;
import com.king.camera.scan.CameraScan;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.notification.AppNotificationManager;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.Battery;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.PermissionDialog;
import com.quavovik.electronic.dialog.RequireGPSDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.http.bean.User;
import com.quavovik.electronic.ui.QRCodeScanActivity;
import com.quavovik.electronic.ui.bean.DeviceConnectionData;
import com.quavovik.electronic.ui.bean.DevicePowerMsg;
import com.quavovik.electronic.ui.bean.DeviceQrMsg;
import com.quavovik.electronic.ui.bean.DeviceRecord;
import com.quavovik.electronic.ui.bean.DeviceRecordList;
import com.quavovik.electronic.ui.bean.WatchStatus;
import com.quavovik.electronic.ui.device.ConnectFragment;
import com.quavovik.electronic.ui.device.ContactFragment;
import com.quavovik.electronic.ui.device.DeviceGameFragment;
import com.quavovik.electronic.ui.device.DeviceNameFragment;
import com.quavovik.electronic.ui.device.FinderFragment;
import com.quavovik.electronic.ui.device.HealthSettingsFragment;
import com.quavovik.electronic.ui.device.HistoryRecordFragment;
import com.quavovik.electronic.ui.device.MessageNotificationFragment;
import com.quavovik.electronic.ui.device.MoreFragment;
import com.quavovik.electronic.ui.device.RecoverFragment;
import com.quavovik.electronic.ui.device.ScheduleFragment;
import com.quavovik.electronic.ui.device.SdkFragment;
import com.quavovik.electronic.ui.device.SedentaryReminderFragment;
import com.quavovik.electronic.ui.device.UpgradeFragment;
import com.quavovik.electronic.ui.device.WatchListFragment;
import com.quavovik.electronic.ui.main.adapter.DeviceHistoryAdapter;
import com.quavovik.electronic.ui.main.adapter.ListItem;
import com.quavovik.electronic.ui.main.adapter.ListItemAdapter;
import com.quavovik.electronic.ui.model.UserViewModel;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.ui.us.PermissionFragment;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.PermissionUtils;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * RuntimePermissions makes the PermissionsDispatcher processor generate
 * DeviceFragmentPermissionsDispatcher. Its WithPermissionCheck methods call the NeedsPermission
 * methods here once the permission is granted, and route refusals to the OnPermissionDenied and
 * OnNeverAskAgain methods.
 */
@RuntimePermissions
public class DeviceFragment extends BaseFragment {

    private static String TAG = "DeviceFragment";

    @BindView(R.id.smart_refresh_device)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.vp_device_history)
    RecyclerView rvDeviceList;
    @BindView(R.id.rv_device_settings)
    RecyclerView rvDeviceSettings;
    /**
     * Latches to true the first time the fully charged dialog is shown and is never cleared in
     * this class, so that dialog appears at most once per fragment instance.
     */
    private Boolean isPowerAlart = false;

    /**
     * Flags passed to showEnableNotificationListenerDialog: this one opens the notification
     * listener settings, and any other value opens the app's details page.
     */
    static final int FLAG_NOTIFICATION_LISTENER_PERMISSION = 0x01;

    static final int FLAG_NOTIFICATION_ENABLE = 0x02;
    private BasePopupView mPermissionPopup;
    private WaitingDialog mWaitingDialog;

    /**
     * Count of consecutive firmware-upgrade taps that each came within FAST_CLICK_THRESHOLD ms of
     * the previous one; a slower tap resets it to 0.
     */
    private int clickTimes = 0;//测试升级

    /**
     * Request code for both settings pages opened from the notification dialog; onActivityResult
     * acts only on code 22, so returning from these pages does nothing there.
     */
    static final int REQUEST_CODE_NOTIFICATION = 0x1972;
    /**
     * Maximum gap in milliseconds between two taps for them to count as part of one fast sequence.
     */
    private static final int FAST_CLICK_THRESHOLD = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Single shared toast; it is cancelled before each fast-click toast, so rapid taps replace the
     * message rather than queue several.
     */
    private Toast toast;

    WatchViewModel mWatchViewModel;
    UserViewModel mUserViewModel;
    /**
     * Values of the action field, the pending user intent carried across permission prompts and
     * the Bluetooth enable screen; 0 means none is pending.
     */
    private static final int ACTION_RECONNECT = 1;
    private static final int ACTION_ADD_DEVICE = 2;
    private static final int ACTION_UNBIND_DEVICE = 3;
    /**
     * Written by click handlers before they call checkPermissionAllow or the Bluetooth launcher,
     * read back in openBtLauncher's callback, and reset to 0 once checkPermissionAllow reaches its
     * final step.
     */
    private int action;

    /**
     * Passed along with action through checkPermissionAllow and openBtLauncher; reconnectHistory
     * receives it as the record to act on.
     */
    private DeviceRecord reconnectHistoryRecord;

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    /**
     * Order matters here. The view models and the toast come first because initUI reads
     * mWatchViewModel, and initUI must create both adapters before addEventListener attaches
     * listeners to them and to the state view.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //ViewModel
        mWatchViewModel = new ViewModelProvider(
                (ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication(),
                new WatchViewModel.Factory())
                .get(WatchViewModel.class);
        mUserViewModel = new ViewModelProvider(
                (ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication(),
                new UserViewModel.UserViewModelFactory())
                .get(UserViewModel.class);
        //toast消息初始化
        toast = Toast.makeText(requireContext(), "初始消息", Toast.LENGTH_SHORT);
        initUI();
        addEventListener();
        Log.i("LoadFragment", "load " + TAG);

        Log.i("DEMO", "mWatchViewModel init " + mWatchViewModel.hashCode());
    }

    /**
     * 初始化控件
     */
    private void initUI() {

        // Enabling the state view makes the adapter show view_empty_device while its list is
        // empty; that layout is the card whose add buttons are wired in addEventListener.
        mHistoryAdapter = new DeviceHistoryAdapter();

        //空视图
        mHistoryAdapter.setStateViewEnable(true);
        mHistoryAdapter.setStateViewLayout(requireContext(), R.layout.view_empty_device);


        // 设备记录
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        // Horizontal layout for the record list, which mDeviceObserver fills with at most one
        // record.
        rvDeviceList.setLayoutManager(layoutManager);
        rvDeviceList.setAdapter(mHistoryAdapter);


        // The empty-state card gets a drawn shadow background, with the 14 dp and 10 dp sizes
        // converted to pixels for the screen density.
        View view = mHistoryAdapter.getStateView().findViewById(R.id.cl_item_container);
        ShadowDrawable.setShadowDrawable(view, Color.parseColor("#FFFFFF"), DisplayUtils.dip2px(getContext(), 14), Color.parseColor("#f7f7f7"), DisplayUtils.dip2px(getContext(), 10), 0, 0);

        //设备设置列表
        rvDeviceSettings.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With no item animator, resubmitting the feature list redraws rows in place instead of
        // animating the changes.
        rvDeviceSettings.setItemAnimator(null);
        mWatchFuncAdapter = new ListItemAdapter();
        rvDeviceSettings.setAdapter(mWatchFuncAdapter);

        // Fills the feature list, then applies the current connection state, so the screen is
        // right before any observer fires.
        updateListItemUI();
        updateWatchUI(mWatchViewModel.isConnected(), mWatchViewModel.getConnectedDevice());
    }


    /**
     * Wires all clicks and registers the forever-observers. Forever-observers are not tied to the
     * view lifecycle, which is why onDestroy removes each one by hand.
     */
    private void addEventListener() {
        //下拉刷新页面
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //获取当前的条目
            if (!mHistoryAdapter.getItems().isEmpty()) {
                DeviceRecord deviceRecord = mHistoryAdapter.getItems().get(0);
                if (null != deviceRecord) {
                    //action初始化为1
                    action = ACTION_RECONNECT;
                }
            }
            mUserViewModel.requestProfile();
            mRefreshLayout.finishRefresh();
        });

        //手表添加
        View addRelatinosDevice = mHistoryAdapter.getStateView().findViewById(R.id.btn_gamer_add);
        addRelatinosDevice.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {

            }
        });

        // The add button and the whole empty card both start the add-device chain with
        // ACTION_ADD_DEVICE; OnViewFastClickListener wraps each click, so any tap filtering lives
        // in that class.
        View addDevice = mHistoryAdapter.getStateView().findViewById(R.id.btn_device_add);
        addDevice.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                action = ACTION_ADD_DEVICE;
                checkPermissionAllow(action, reconnectHistoryRecord);
            }
        });

        //整体容器
        mHistoryAdapter.getStateView().setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                action = ACTION_ADD_DEVICE;
                checkPermissionAllow(action, reconnectHistoryRecord);
            }
        });


        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceRecord record = adapter.getItem(position);
            if (null != record) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("history_record", record);
            }
        });


        //跳转到关联器件设置页面
        mHistoryAdapter.addOnItemChildClickListener(R.id.btn_gamer_add, (adapter, view, position) -> {
            ContentYellowActivity.startContentActivity(requireContext(), DeviceGameFragment.class);
        });


        mHistoryAdapter.addOnItemChildClickListener(R.id.tv_device_name, (adapter, view, position) -> {
        });

        mHistoryAdapter.addOnItemChildClickListener(R.id.tv_edit_name, (adapter, view, position) -> {
            // Opens the name editing screen without passing which record was tapped.
            ContentActivity.startContentActivity(requireContext(), DeviceNameFragment.class);
        });

        //重连
        mHistoryAdapter.addOnItemChildClickListener(R.id.btn_device_reconnect, (adapter, view, position) -> {
            // With Bluetooth off, the tap only asks the system to enable it, and the record screen
            // does not open on this tap. action is set first so that openBtLauncher's callback
            // re-enters checkPermissionAllow with it.
            if (!BluetoothUtil.isBluetoothEnable()) {
                action = ACTION_UNBIND_DEVICE;
                openBtLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                return;
            }
            // With Bluetooth on, the tapped record goes to HistoryRecordFragment under the key
            // "history_record", the same key the unbind button uses.
            DeviceRecord record = adapter.getItem(position);
            //查看详情
            if (null != record) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("history_record", record);
                ContentActivity.startContentActivity(requireContext(), HistoryRecordFragment.class, bundle);
            }
        });


        //解绑
        mHistoryAdapter.addOnItemChildClickListener(R.id.btn_device_unbind, (adapter, view, position) -> {
            // Opens the same record screen as the reconnect button, but without checking whether
            // Bluetooth is on.
            DeviceRecord deviceRecord = adapter.getItem(position);
            //查看详情
            if (null != deviceRecord) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("history_record", deviceRecord);
                ContentActivity.startContentActivity(requireContext(), HistoryRecordFragment.class, bundle);
            }
        });


        // The anonymous listener keeps its own lastClickTime and wait state across taps, while the
        // tap count lives in the fragment field clickTimes.
        mWatchFuncAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ListItem>() {
            private boolean wait;
            private long lastClickTime;

            @Override
            public void onClick(@NonNull BaseQuickAdapter<ListItem, ?> adapter, @NonNull View view, int position) {
                ListItem listItem = adapter.getItem(position);
                if (listItem == null) return;
                if (listItem.getType() == 15) {
                    ContentActivity.startContentActivity(requireContext(), PermissionFragment.class);
                    return;
                }
                if (!mUserViewModel.isBind()) {
                    showToast("请先添加绑定设备");
                    return;
                }
                // Example, with lastClickTime starting at 0: the first tap is far more than 500 ms
                // after it, so clickTimes becomes 0. Five more taps, each within 500 ms, raise it
                // to 1, 2, 3, 4 and 5. The first four toast 4, 3, 2 and 1 taps left, and the fifth
                // meets clickTimes - 5 >= 0 and opens RecoverFragment.
                if (listItem.getType() == 4 && !mWatchViewModel.isConnected()) {
                    //未连接时快速连续点击固件升级进入强升模式
                    long currentTime = System.currentTimeMillis();
                    // Cancelling here also drops any toast still showing from the previous tap.
                    if (toast != null) toast.cancel();
                    if (currentTime - lastClickTime < FAST_CLICK_THRESHOLD) {


                        Log.i(TAG, "dddddd=dd2");

                        if (wait) {
                            toast = Toast.makeText(requireContext(), "已进入强升模式", Toast.LENGTH_SHORT);
                            mHandler.post(() -> toast.show());
                            return;
                        } else {
                            // clickTimes is not reset after the target is reached, so a further
                            // tap within the threshold passes the check again and reopens
                            // RecoverFragment.
                            clickTimes++;
                            if (clickTimes - 5 >= 0) {
                                //达到目标进入强升模式
                                wait = true;
                                wait = false;

                                // When a connected address is stored, the last byte of its byte
                                // form is incremented and the bytes are converted back to address
                                // form.
                                String address = AppSettings.getInstance().getConnectedDeviceAddress();
                                if (!TextUtils.isEmpty(address)) {
                                    byte[] addressByte = BluetoothUtil.addressCovertToByteArray(address);
                                    int passbyte = com.jieli.jl_bt_ota.util.CHexConver.byteToInt(addressByte[addressByte.length - 1]);
                                    passbyte++;
                                    addressByte[addressByte.length - 1] = com.jieli.jl_bt_ota.util.CHexConver.intToByte(passbyte);
                                    BluetoothUtil.hexDataCovetToAddress(addressByte);
                                }
                                ContentActivity.startContentActivity(requireContext(), RecoverFragment.class);
                                toast = Toast.makeText(requireContext(), "已进入强升模式", Toast.LENGTH_SHORT);
                                mHandler.post(() -> toast.show());
                            } else {
                                Log.i(TAG, "快速点击" + (5 - clickTimes) + "下进入升级模式");
                                toast = Toast.makeText(requireContext(), "快速点击" + (5 - clickTimes) + "下进入升级模式", Toast.LENGTH_SHORT);
                                mHandler.post(() -> toast.show());
                            }
                        }
                    } else {
                        // A tap slower than the threshold restarts the count, so the sequence must
                        // be unbroken.
                        clickTimes = 0;
                    }
                    // Updated on every tap of this entry, fast or slow, so each gap is measured
                    // from the tap just before it.
                    lastClickTime = currentTime;
                    return;
                }
                // Device info and configuration are read for the connected device before the
                // connection check. The cases below treat null info as unsupported, while a null
                // configuration skips the configuration checks and lets the entry open.
                DeviceInfo deviceInfo = mWatchViewModel.getDeviceInfo(mWatchViewModel.getConnectedDevice());
                WatchConfigure watchConfigure = mWatchViewModel.getWatchConfigure(mWatchViewModel.getConnectedDevice());
                if (!mWatchViewModel.isConnected()) {
                    showToast(R.string.not_connected);
                    return;
                }
                switch (listItem.getType()) {
                    case 0:
                        // Health settings need device info with no pending mandatory upgrade. When
                        // a configuration exists, it must also have a sport-health
                        // combine-function block that reports health monitoring support.
                        if (deviceInfo == null || deviceInfo.isMandatoryUpgrade()) {
                            showToast(R.string.device_not_support);
                            return;
                        }
                        if (watchConfigure != null && (watchConfigure.getSportHealthConfigure() == null || watchConfigure.getSportHealthConfigure().getCombineFunc() == null || !watchConfigure.getSportHealthConfigure().getCombineFunc().isSupportHealthMonitoring())) {
                            showToast(R.string.device_not_support);
                            return;
                        }
                        if (mWatchViewModel.isConnected()) {
                            ContentActivity.startContentActivity(requireContext(), HealthSettingsFragment.class);
                        } else {
                            showToast(R.string.device_not_support);
                        }
                        break;
                    case 1:
                        // Music files need a target device from DeviceChoseUtil besides the usual
                        // info checks, and music-transfer support when a configuration exists.
                        if (deviceInfo == null || deviceInfo.isMandatoryUpgrade() || DeviceChoseUtil.getTargetDev() == null) {
                            showToast(R.string.device_not_support);
                            return;
                        }
                        if (watchConfigure != null && (watchConfigure.getFunctionOption() == null || !watchConfigure.getFunctionOption().isSupportMusicTransfer())) {
                            showToast(R.string.device_not_support);
                            return;
                        }
                        if (mWatchViewModel.isConnected()) {
                            ContentActivity.startContentActivity(requireContext(), FilesFragment.class);
                        } else {
                            showToast(R.string.device_not_support);
                        }
                        break;
                    case 2:
                        // The schedule screen also needs the device to report RTC enabled and,
                        // when a configuration exists, alarm-setting support.
                        if (deviceInfo == null || deviceInfo.isMandatoryUpgrade() || !deviceInfo.isRTCEnable()) {
                            showToast(R.string.device_not_support);
                            return;
                        }

                        if (watchConfigure != null && (watchConfigure.getFunctionOption() == null || !watchConfigure.getFunctionOption().isSupportAlarmSetting())) {
                            showToast(R.string.device_not_support);
                            return;
                        }
                        if (mWatchViewModel.isConnected()) {
                            ContentActivity.startContentActivity(requireContext(), ScheduleFragment.class);
                        } else {
                            showToast(R.string.device_not_support);
                        }
                        break;
                    case 3:
                        // Contacts open if either a flash-2 target device exists or the device
                        // transfers contacts by small file; with neither, the entry is
                        // unsupported.
                        if (deviceInfo == null || deviceInfo.isMandatoryUpgrade() || (DeviceChoseUtil.getTargetDevFlash2First() == null && !deviceInfo.isContactsTransferBySmallFile())) {
                            showToast(R.string.device_not_support);
                            return;
                        }
                        if (watchConfigure != null && (watchConfigure.getFunctionOption() == null || !watchConfigure.getFunctionOption().isSupportContacts())) {
                            showToast(R.string.device_not_support);
                            return;
                        }
                        if (mWatchViewModel.isConnected()) {
                            ContentActivity.startContentActivity(requireContext(), ContactFragment.class);
                        } else {
                            showToast(R.string.device_not_support);
                        }
                        break;
                    case 13:
                        // The dial list needs only device info; unlike the cases above, a pending
                        // mandatory upgrade does not block it.
                        if (deviceInfo == null) {
                            showToast(R.string.device_not_support);
                            return;
                        }
                        if (mWatchViewModel.isConnected()) {
                            ContentYellowActivity.startContentActivity(requireContext(), WatchListFragment.class);
                        } else {
                            showToast(R.string.device_not_support);
                        }
                        break;
                    case 4:
                        // Reached only when connected, because the unconnected type 4 tap returned
                        // earlier. If a present configuration lacks OTA support, the tap returns
                        // without a toast.
                        if (watchConfigure != null && (watchConfigure.getNecessaryFunc() == null || !watchConfigure.getNecessaryFunc().isSupportOTA())) {
                            return;
                        }
                        ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class);
                        break;
                    case 5:
                        Bundle bundle = new Bundle();
                        break;
                    case 10:
                        // Notification settings open only after both the listener service and app
                        // notifications are on; the checks are in checkNotificationServerEnable.
                        checkNotificationServerEnable(requireContext());
                        break;
                    case 9:
                        if (mWatchViewModel.isConnected()) {
                            ContentActivity.startContentActivity(requireContext(), SedentaryReminderFragment.class);
                        } else {
                            showToast(R.string.device_not_support);
                        }
                        break;
                    case 12://查找器
                        ContentActivity.startContentActivity(getContext(), FinderFragment.class);
                        break;
                    case 8:
                        if (mWatchViewModel.isConnected()) {
                            ContentActivity.startContentActivity(requireContext(), MoreFragment.class);
                        } else {
                            showToast(R.string.device_not_support);
                        }
                        break;
                    case 14:
                        ContentActivity.startContentActivity(requireContext(), SdkFragment.class);
                        break;
                }

            }
        });
        // The app view model's record drives the horizontal list; the three watch view model
        // streams drive connection, init-status and battery handling.
        WatchApplication.getAppViewModel()
                .getDeviceRecord()
                .observeForever(mDeviceObserver);


        mWatchViewModel.mConnectionDataMLD.observeForever(mConnectionDataObserver);
        mWatchViewModel.mWatchStatusMLD.observeForever(mWatchStatusObserver);
        mWatchViewModel.mDevPowerMsgMLD.observeForever(mDevicePowerObserver);

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    private void updateViewPager2(int flag) {
    }

    /**
     * Called when a show or hide transaction changes this fragment's visibility; only becoming
     * visible triggers the guide.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showGuideView();
            Log.i(TAG, "showGuideView");
        }

    }

    public void showGuideView() {
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment reaches the
     * created state, which registerForActivityResult requires. The callback ignores the result
     * code and checks the adapter instead. If Bluetooth is now on, it resumes checkPermissionAllow
     * with the pending action; if not, only a pending reconnect gets a failure toast.
     */
    private final ActivityResultLauncher<Intent> openBtLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResultCallback<ActivityResult>) result -> {
                int action = this.action;
                DeviceRecord record = this.reconnectHistoryRecord;
                if (BluetoothUtil.isBluetoothEnable()) {
                    checkPermissionAllow(this.action, record);
                } else {
                    if (action == ACTION_RECONNECT) {
                        showToast(getString(R.string.history_connect_failed));
                    }
                }
            });
    /**
     * Wraps the single record in a new one-item list, or submits an empty list on null so the
     * adapter falls back to the empty-state card.
     */
    private final Observer<DeviceRecord> mDeviceObserver = record -> {
        if (!isFragmentValid()) return;
        if (null != record) {//刷新手表信息
            List<DeviceRecord> items = new ArrayList<>();
            items.add(record);
            this.mHistoryAdapter.submitList(items);
        } else {
            this.mHistoryAdapter.submitList(new ArrayList<DeviceRecord>());
        }
    };

    /**
     * Returns early only when attached but not valid. A null user, or one with an empty MAC
     * address, leaves device data untouched; otherwise the MAC and gamer id go to
     * updateDeviceData.
     */
    private final Observer<User> mUserDataObserver = user -> {
        if (isAdded() && !isFragmentValid()) {
            return;
        }
        if (null == user) return;
        Log.i("DEMO", "user changed " + user.getMacAddress() + user.getGamerId());
        if (TextUtils.isEmpty(user.getMacAddress())) {
            Log.i("DEMO", "user changed " + user.getMacAddress());
        } else {
            Log.i("DEMO", "update HistoryRecord");
            //更新
            mWatchViewModel.updateDeviceData(user.getMacAddress(), user.getGamerId());
        }
    };

    private final Observer<DevicePowerMsg> mDevicePowerObserver = new Observer<DevicePowerMsg>() {
        @Override
        public void onChanged(DevicePowerMsg devPowerMsg) {
            if (!isFragmentValid()) return;
            Log.i(TAG, "dddd=" + devPowerMsg);

            // The battery goes to updateHistoryBattery first, before any decoding or dialog logic.
            updateHistoryBattery(devPowerMsg.getDevice(), devPowerMsg.getBattery());

            // 最高位为充电标志，低7位为电量
            byte b = CHexConver.intToByte(devPowerMsg.getBattery().getBattery());
            boolean isCharging = CHexConver.checkBitValue(b, 7);
            int powerValue = (b & 0x7f);
            Log.i(TAG, "dddd=" + powerValue + ",isCharging=" + isCharging + ",isPowerAlart=" + isPowerAlart);

            // The dialog needs Battery.isCharging true and powerValue of at least 100. Once shown,
            // isPowerAlart blocks it for the rest of this fragment's life; confirm dismisses the
            // popup and cancel does nothing.
            if (!isPowerAlart) {
                if (devPowerMsg.getBattery().isCharging() && powerValue >= 100) {
                    isPowerAlart = true;
                    //提示已经充满电
                    ConfirmCustomDialog confirmCustomDialog = new ConfirmCustomDialog(getContext(), "充电已完成", true);
                    BasePopupView popup = new XPopup.Builder(getContext())
                            .asCustom(confirmCustomDialog);
                    confirmCustomDialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                        @Override
                        public void onConfirmClick() {
                            popup.dismiss();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    popup.show();
                }
            }
        }
    };
    private final Observer<DeviceRecordList> mDeviceRecordListObserver = new Observer<DeviceRecordList>() {
        @Override
        public void onChanged(DeviceRecordList deviceHistoryRecords) {
            if (!isFragmentValid()) return;
            // Logs each posted list on the UI thread.
            requireActivity().runOnUiThread(() -> Log.i(TAG, "mHistoryRecordListMLD : " + deviceHistoryRecords.getList()));
        }
    };

    private final Observer<Integer> mHistoryRecordChangeObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            // Any posted value, whatever the number, triggers a resync of the history list.
            mWatchViewModel.syncHistoryRecordList();
        }
    };

    private final Observer<DeviceConnectionData> mConnectionDataObserver = deviceConnectionData -> {
        Log.i(TAG, "-observe- deviceConnectionData = " + deviceConnectionData);
        // Only logs; the validity check is the last step of the handler.
        if (!isFragmentValid()) return;
    };

    private final Observer<WatchStatus> mWatchStatusObserver = new Observer<WatchStatus>() {
        @Override
        public void onChanged(WatchStatus watchStatus) {
            Log.d(TAG, "watchStatus >>>>> " + watchStatus.getDevice() + ", " + watchStatus.getException());
            boolean isSystemInit = false;
            // Init status is acted on only for the device the view model is using. Exception code
            // 0 marks success; any other code is toasted and logged.
            if (mWatchViewModel.isUsingDevice(watchStatus.getDevice())) {
                if (watchStatus.getException() == 0) {
                    isSystemInit = true;
                } else {
                    String errorInfo = "手表系统初始化异常：" + watchStatus.getException();
                    showToast(errorInfo);
                    JL_Log.e(TAG, errorInfo);
                }
            } else {
                JL_Log.w(TAG, "当前设备与表盘系统不一致， device : " + HealthUtil.printBtDeviceInfo(watchStatus.getDevice()) + ", connectDevice = " + HealthUtil.printBtDeviceInfo(mWatchViewModel.getConnectedDevice()));
            }
            // Without a successful init the handler stops here, so error statuses and statuses for
            // another device never touch the feature list.
            if (!isSystemInit) return;
            //更新设备信息及功能设置
            boolean bleChangeSpp = mWatchViewModel.isBleChangeSpp();
            JL_Log.i(TAG, "init watch system ok...." + bleChangeSpp);
            // After a successful init, the feature refresh is skipped while the view model reports
            // a BLE-to-SPP change.
            if (bleChangeSpp) return;
            updateWatchUI(true, watchStatus.getDevice());
        }
    };


    /**
     * 更新设备列表视图
     *
     * @param listSize    设备列表大小
     * @param scrollIndex 当前定位的索引位置
     */
    private void updateDeviceScrollUI(int listSize, int scrollIndex) {
        // Does nothing when detached or not added. Only the empty case acts: with listSize 0, any
        // scrollIndex of 0 or more passes both tests, so (0, 0) clears the feature state through
        // updateWatchUI(false, null). A non-empty list with an index past its end changes nothing.
        if (isDetached() || !isAdded()) return;
        JL_Log.d(TAG, "-updateDeviceScrollUI- dataSize = " + listSize + ", pos = " + scrollIndex);
        if (scrollIndex >= listSize) {
            if (listSize == 0) {//无数据
                updateWatchUI(false, null);
            }
        }
    }


    /**
     * 检测通知服务是否开启
     *
     * @param context 应用上下文
     */
    private void checkNotificationServerEnable(@NonNull Context context) {
        // The listener access check runs first, then the app notification check; the notification
        // screen opens only when both pass.
        if (!AppNotificationManager.isNotificationServiceEnabled(context)) {
            showEnableNotificationListenerDialog(FLAG_NOTIFICATION_LISTENER_PERMISSION);
        } else if (!AppNotificationManager.isNotificationEnable(context)) {
            showEnableNotificationListenerDialog(FLAG_NOTIFICATION_ENABLE);
        } else {
            ContentActivity.startContentActivity(context, MessageNotificationFragment.class);
        }
    }

    /**
     * 显示开启通知权限框
     */
    private void showEnableNotificationListenerDialog(int flag) {
        // flag selects the target page, and both launches use REQUEST_CODE_NOTIFICATION; the
        // dialog's cancel option does nothing.
        if (!isFragmentValid()) return;
        new XPopup.Builder(requireContext())
                .hasNavigationBar(true)
                .asConfirm(getString(R.string.permission_notification),
                        getString(R.string.enable_notification_listener_service_tips),
                        getString(R.string.cancel), getString(R.string.sure),
                        () -> {
                            if (flag == FLAG_NOTIFICATION_LISTENER_PERMISSION) {
                                startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), REQUEST_CODE_NOTIFICATION);
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", requireContext().getApplicationContext().getPackageName(), null));
                                startActivityForResult(intent, REQUEST_CODE_NOTIFICATION);

                            }
                        },
                        () -> {
                        }, false)
                .show();
    }


    /**
     * 检测相机与蓝牙权限是否允许
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkPermissionAllow(int action, DeviceRecord deviceRecord) {
        //单独校验相机权限
        if (!PermissionUtils.isHasCameraPermission(requireContext())) {
            // Camera permission comes first; the dispatcher calls requestCamera once it is
            // granted, which restarts this method with a null record.
            DeviceFragmentPermissionsDispatcher.requestCameraWithPermissionCheck(this, action);
            return;
        }
        if (!ConnectUtil.isHasConnectPermission(requireContext())) {
            // Next comes the Bluetooth connect permission; on a grant, requestBtPermission
            // restarts this method with the same action and record.
            DeviceFragmentPermissionsDispatcher.requestBtPermissionWithPermissionCheck(this, action, deviceRecord);
            return;
        }
        // Then Bluetooth power: openBtLauncher's callback re-enters this method with the stored
        // action once the user returns.
        if (!BluetoothUtil.isBluetoothEnable()) {
            // 请求启用蓝牙功能
            openBtLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }
        // With all prerequisites met, control goes to the dispatcher's reconnectHistory check.
        // Clearing the field means a later Bluetooth-enable callback passes 0, which opens nothing
        // in reconnectHistory.
        DeviceFragmentPermissionsDispatcher.reconnectHistoryWithPermissionCheck(this, action, deviceRecord);
        this.action = 0;
    }

    /**
     * 检测权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkPermissionPhone() {
        // From Android P onward, the array also includes ANSWER_PHONE_CALLS; below M, no array is
        // built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                perms = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ANSWER_PHONE_CALLS
                        , Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CALL_LOG};
            } else {
                perms = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CALL_LOG};
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult=" + resultCode + ",requestCode=" + requestCode);
        Log.i(TAG, "data=" + data);
        // Handles only the QR scan that reconnectHistory starts with request code 22, and only
        // when it returned RESULT_OK with data; other results are only logged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 22) {
                //解析二维码
                Log.i(TAG, data.getStringExtra(CameraScan.SCAN_RESULT));
                // parseScanResult reads the scan text from the result intent. A null text makes
                // isUrl throw inside the try, which leaves deviceQrMsg null.
                String ss = CameraScan.parseScanResult(data);
                Log.i(TAG, ss);

                DeviceQrMsg deviceQrMsg = null;
                Log.i(TAG, "ss==" + ss);

                try {
                    // Only http or https URLs are read. An exception before deviceQrMsg is built
                    // leaves it null, which is logged below.
                    if (isUrl(ss)) {
                        Uri uri = Uri.parse(ss);
                        Log.i(TAG, "ss==" + uri);
                        String edrAddr = uri.getQueryParameter("edrAddr");
                        String connectWay = uri.getQueryParameter("connectWay");
                        String pid = uri.getQueryParameter("pid");
                        String vid = uri.getQueryParameter("vid");
                        uri.getQueryParameter("versionName");

                        Log.i(TAG, "ss==" + edrAddr);
                        // The one edrAddr value is upper-cased and used as both the EDR and the
                        // BLE address. A missing or non-numeric connectWay, pid or vid throws, as in
                        // MainActivity: the fields from there on keep their defaults, and the
                        // address still connects.
                        if (!TextUtils.isEmpty(edrAddr)) {
                            deviceQrMsg = new DeviceQrMsg();
                            deviceQrMsg.setEdrAddr(edrAddr.toUpperCase());
                            deviceQrMsg.setBleAddr(edrAddr.toUpperCase());
                            deviceQrMsg.setConnectWay(Integer.parseInt(connectWay));
                            deviceQrMsg.setPid(Integer.parseInt(pid));
                            deviceQrMsg.setVid(Integer.parseInt(vid));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.i("DEMO", "dc=" + (deviceQrMsg != null));
                // A message exists only for a URL that carries a non-empty edrAddr; anything else
                // is logged with its text.
                if (null != deviceQrMsg) {
                    tryToConnectDevice(deviceQrMsg);
                } else {
                    JL_Log.w(TAG, "Not valid content: " + ss);
                }
                data.getExtras();
            }
        }
    }

    public boolean isUrl(String text) {
        String urlPattern = "^(http|https):\\/\\/[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,}(\\/\\S*)?$";
        return Pattern.matches(urlPattern, text);
    }

    private void tryToConnectDevice(DeviceQrMsg deviceQrMsg) {
        // Scan, connect and location permissions are all required; without any one of them, the
        // user gets a toast and the permission screen.
        if (PermissionUtils.isHasScanPermission(requireActivity())
                && PermissionUtils.isHasConnectPermission(requireActivity())
                && PermissionUtils.isHasLocationPermission(requireActivity())) {
            Log.i("DEMO", "allow=" + deviceQrMsg);
            BluetoothDevice targetDevice = null;
            // connectWay 1 selects the EDR address, and any other value the BLE address; since
            // onActivityResult fills both from the same edrAddr, both branches pick the same
            // device there.
            if (deviceQrMsg.getConnectWay() == 1) {
                targetDevice = com.jieli.jl_bt_ota.util.BluetoothUtil.getRemoteDevice(deviceQrMsg.getEdrAddr());
            } else {
                targetDevice = com.jieli.jl_bt_ota.util.BluetoothUtil.getRemoteDevice(deviceQrMsg.getBleAddr());
            }
            Log.i("DEMO", "device null=" + (targetDevice == null));

            BleScanMessage bleScanMessage = new BleScanMessage();
            // The device type is copied only when a device was resolved and connect permission is
            // held; otherwise BleScanMessage keeps its default type.
            if (null != targetDevice && ConnectUtil.isHasConnectPermission(requireActivity())) {
                bleScanMessage.setDeviceType(targetDevice.getType());
            }
            bleScanMessage.setEdrAddr(deviceQrMsg.getEdrAddr());
            bleScanMessage.setConnectWay(deviceQrMsg.getConnectWay());
            bleScanMessage.setPid(deviceQrMsg.getPid());
            // The vid from the QR code is stored through setUid.
            bleScanMessage.setUid(deviceQrMsg.getVid());
            Bundle bundle = new Bundle();
            // ConnectFragment receives the device under "connect_dev", which may be null, and the
            // scan message under "connect_ble_msg".
            bundle.putParcelable("connect_dev", targetDevice);
            bundle.putSerializable("connect_ble_msg", bleScanMessage);
            Log.i("DEMO", "startContentActivity");
            ContentActivity.startContentActivity(requireActivity(), ConnectFragment.class, bundle);
        } else {
            Log.i("DEMO", "deny=" + (null != deviceQrMsg));
            if (Build.VERSION.SDK_INT >= 31) {
                if (!ConnectUtil.isHasScanPermission(requireActivity()) || !ConnectUtil.isHasConnectPermission(requireActivity())) {

                }
            }

            showToast("请开启相关权限");
            ContentActivity.startContentActivity(requireContext(), PermissionFragment.class);
        }
    }


    public void reconnectHistory(int action, DeviceRecord deviceRecord) {
        // Location services must be on for every action. With them on, only ACTION_ADD_DEVICE does
        // something here: it launches the QR scanner, whose result comes back to onActivityResult
        // with code 22.
        if (!PermissionUtils.isLocationEnabled(requireContext())) {
            showToast("请开启定位服务");
            return;
        }
        if (action == ACTION_RECONNECT) {

        } else if (action == ACTION_ADD_DEVICE) {
            //添加设备
            startActivityForResult(new Intent(getActivity(), QRCodeScanActivity.class), 22);
        }
    }

    //申请重新连接实事上就是申请定位权限
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onReconnectHistoryDenied() {
        // A plain refusal and a never-ask-again refusal of fine location both show the same
        // PermissionDialog.
        showPermissionDialog(null);
    }

    /**
     * 设备不再提示获取定位权限
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onReconnectHistoryNeverAskAgain() {
        //显示需要手动开启定位权限提示框。
        showPermissionDialog(null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @NeedsPermission({Manifest.permission.CAMERA})
    public void requestCamera(int action) {
        // Re-entry point after the camera grant; the record is dropped, so the chain continues
        // with null.
        checkPermissionAllow(action, null);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void requestCameraDenied() {
        // Camera refusal dialogs go to the parent fragment manager, while the other permission
        // dialogs here use the child manager.
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.CAMERA, null);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getParentFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void requestCameraNeverAsk() {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.CAMERA, null);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getParentFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    @RequiresApi(api = Build.VERSION_CODES.S)
    @NeedsPermission({Manifest.permission.BLUETOOTH_CONNECT})
    public void requestBtPermission(int action, DeviceRecord deviceRecord) {
        checkPermissionAllow(action, deviceRecord);
    }

    @OnShowRationale(Manifest.permission.BLUETOOTH_CONNECT)
    @RequiresApi(api = Build.VERSION_CODES.S)
    public void showRelationForBtPermission(PermissionRequest request) {
        // The rationale step continues the request at once, without showing anything to the user.
        request.proceed();
    }

    /**
     * 用户拒绝蓝牙
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    @OnPermissionDenied({Manifest.permission.BLUETOOTH_CONNECT})
    public void onBtDenied() {
        showBtPermissionDialog(null);
    }

    /**
     * 蓝牙权限-不再提示时
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    @OnNeverAskAgain({Manifest.permission.BLUETOOTH_CONNECT})
    public void onBtNeverAskAgain() {
        //显示蓝牙权限不允许，需要手动开启。
        showBtPermissionDialog(null);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher matches the request code and results, and from them calls the
        // NeedsPermission, denied or never-ask method for the request.
        DeviceFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * The feature list is refreshed for the device only when show is true and either its watch
     * system is initialised or it awaits a mandatory upgrade. Every other case passes null.
     */
    public void updateWatchUI(boolean show, BluetoothDevice device) {
        Log.i(TAG, "updateWatchUI  >>> " + show + ", device = " + device);
        boolean isSystemInit = false;
        DeviceInfo deviceInfo = mWatchViewModel.getDeviceInfo(device);
        if (show && mWatchViewModel.isWatchSystemInit(device)) {
            isSystemInit = true;
        } else if (show && deviceInfo != null && deviceInfo.isMandatoryUpgrade()) {//强制升级时设备没有完成表盘系统初始化
            isSystemInit = true;
        }
        if (isSystemInit) {
            updateWatchFuncList(device);
        } else {
            updateWatchFuncList(null);
        }
    }

    private void checkNotificationEnable(@NonNull Context context) {
        // Returns unless the app-level notification option is on and the listener service is
        // enabled; the dialog appears only when the system has then turned notifications off for
        // the app.
        if (!AppNotificationManager.getInstance().isEnableNotification()) return;
        if (!AppNotificationManager.isNotificationServiceEnabled(context)) return;
        if (!AppNotificationManager.isNotificationEnable(context)) {
            showEnableNotificationListenerDialog();
        }
    }

    /**
     * 显示开启通知权限框
     */
    private void showEnableNotificationListenerDialog() {
        // Differs from the flagged version by opening the details page with startActivity, so no
        // result comes back, and by destroying the popup on dismiss.
        if (!isFragmentValid()) return;
        new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .asConfirm(getString(R.string.permission_notification),
                        getString(R.string.enable_notification_listener_service_tips),
                        getString(R.string.cancel), getString(R.string.sure),
                        () -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", requireContext().getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        },
                        () -> {

                        }, false)
                .show();
    }


    private void updateWatchFuncList(BluetoothDevice device) {
        // Returns early when the fragment is invalid or the view model has no info for the passed
        // device; the configuration lookup after that uses the connected device, not the argument.
        if (!isFragmentValid()) return;
        DeviceInfo deviceInfo = mWatchViewModel.getDeviceInfo(device);
        if (deviceInfo == null) {
            return;
        }
        mWatchViewModel.getWatchConfigure(mWatchViewModel.getConnectedDevice());
    }

    private void updateHistoryBattery(BluetoothDevice device, Battery battery) {
        // Returns when the fragment is invalid or when either the device or the battery is null.
        if (!isFragmentValid()) return;
        if (null == device) return;
        if (null == battery) return;
        if (battery.isCharging()) {

        }
    }


    /**
     * 显示开启蓝牙权限弹窗
     */
    private void showBluetoothPermissionDialog(PermissionRequest request) {
        // The popup is built on the first call and cached in mPermissionPopup, so later calls
        // reshow the same instance with the text fixed at first build; confirm opens this app's
        // details settings page.
        if (null == mPermissionPopup) {
            mPermissionPopup = new XPopup.Builder(getContext())
                    .asConfirm(
                            getString(R.string.permission_bluetooth),
                            CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02), getString(R.string.permission_bluetooth), getString(R.string.permission)),
                            getString(R.string.cancel), getString(R.string.sure),
                            () -> {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", requireContext().getApplicationContext().getPackageName(), null));
                                requireContext().startActivity(intent);
                            },
                            () -> {
                                //取消
                            }, false);
        }
        mPermissionPopup.show();
    }

    /**
     * 显示打开GPS弹框
     */
    private void showOpenGPSDialog() {
        showGPSDialog(null, true);
    }

    /**
     * 显示请求定位权限的弹框
     */
    private void showRequireGPSPermissionDialog(PermissionRequest request) {
        showGPSDialog(request, false);
    }

    /**
     * isOpenGps true puts the dialog into location-service mode; false puts it into permission
     * mode carrying the dispatcher request. The dialog is shown in the child fragment manager.
     */
    private void showGPSDialog(PermissionRequest request, boolean isOpenGps) {
        RequireGPSDialog requireGPSDialog = new RequireGPSDialog(RequireGPSDialog.VIEW_TYPE_DEVICE, request);
        requireGPSDialog.setLocationService(isOpenGps);
        requireGPSDialog.setCancelable(true);
        requireGPSDialog.show(getChildFragmentManager(), RequireGPSDialog.class.getCanonicalName());
    }

    /**
     * 权限不允许弹框
     */
    private void showBtPermissionDialog(PermissionRequest request) {
        // Each call builds and shows a new dialog in the child fragment manager, unlike the cached
        // Bluetooth popup above.
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.BLUETOOTH_CONNECT, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    private void showPermissionDialog(PermissionRequest request) {
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.ACCESS_FINE_LOCATION, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getChildFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    private void showWaitingDialog() {
        if (!isFragmentValid()) return;
        // Built lazily and shown only when not already showing, so repeated calls don't stack
        // dialogs.
        if (null == mWaitingDialog) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    private void dismissWaitingDialog() {
        if (!isFragmentValid()) return;
        if (null != mWaitingDialog) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            // Clearing the reference means the next showWaitingDialog builds a new instance.
            mWaitingDialog = null;
        }
    }


    /**
     * Update history device message
     *
     * @param device 连接设备
     */
    private void updateHistoryDeviceMsg(BluetoothDevice device, int connectStatus) {
        if (null == mHistoryAdapter) return;
        if (!isFragmentValid()) return;
        // Resyncs the history list only when connectStatus is 2 and the adapter has no items; the
        // same status with a filled list does nothing.
        if (connectStatus == 2 && mHistoryAdapter.getItems().isEmpty()) {
            mWatchViewModel.syncHistoryRecordList();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every forever-observer is removed here, because otherwise the view models would keep
        // calling into this destroyed fragment. The view model reference is cleared afterwards, so
        // nothing may use it after this point.
        mWatchViewModel.mConnectionDataMLD.removeObserver(mConnectionDataObserver);
        mWatchViewModel.mWatchStatusMLD.removeObserver(mWatchStatusObserver);
        mWatchViewModel.mDevPowerMsgMLD.removeObserver(mDevicePowerObserver);
        mWatchViewModel.mHistoryRecordListMLD.removeObserver(mDeviceRecordListObserver);
        mWatchViewModel.mHistoryRecordChangeMLD.removeObserver(mHistoryRecordChangeObserver);
        WatchApplication.getAppViewModel().getDeviceRecord().removeObserver(mDeviceObserver);
        mWatchViewModel = null;

    }


    /**
     * Created in initUI; addEventListener and updateListItemUI run after it and expect both to be
     * set.
     */
    ListItemAdapter mWatchFuncAdapter;
    DeviceHistoryAdapter mHistoryAdapter;

    private void updateListItemUI() {
        // Types are submitted in this order: dial list 13, notifications 10, schedule 2,
        // permissions 15, firmware upgrade 4, device settings 8. The click listener's switch keys
        // on the type, not on the position.
        List<ListItem> items = new ArrayList<>();

        ListItem item3_1 = new ListItem(13);
        item3_1.setName(getString(R.string.watch_dial_select));
        item3_1.setResId(R.mipmap.ic_dial);
        items.add(item3_1);

        ListItem item2 = new ListItem(10);
        item2.setName(getString(R.string.alert));
        item2.setResId(R.mipmap.ic_messge);
        items.add(item2);

        ListItem scheduleItem = new ListItem(2);
        scheduleItem.setName(getString(R.string.schedule));
        scheduleItem.setResId(R.mipmap.ic_alarm);
        items.add(scheduleItem);

        ListItem item4 = new ListItem(15);
        item4.setName("权限管理");
        item4.setResId(R.mipmap.ic_permission);
        items.add(item4);

        ListItem item7 = new ListItem(4);
        item7.setName(getString(R.string.firmware_upgrade));
        item7.setResId(R.mipmap.ic_upgrade);
        items.add(item7);

        ListItem item8 = new ListItem(8);
        item8.setName(getString(R.string.device_settings));
        item8.setResId(R.mipmap.ic_settings);
        items.add(item8);

        mWatchFuncAdapter.submitList(items);
    }

    private void updateDevicesListViewPager2Margin(int margin1, int margin2) {
        // Sets the start and end margins of the record list; the cast needs the parent layout to
        // supply MarginLayoutParams, or it throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rvDeviceList.getLayoutParams();
        layoutParams.setMarginStart(margin1);
        layoutParams.setMarginEnd(margin2);
        rvDeviceList.setLayoutParams(layoutParams);
    }

}
