/*
 * Shows one saved device record and lets the user reconnect to it or delete it. init reads the
 * record from the arguments and closes the activity if there is none, then wires the buttons and
 * the view model's observers. Both actions go through checkPermissionAllow. It first asks the
 * dispatcher for Bluetooth permissions, then asks the user to turn Bluetooth on, and only then
 * reconnects or shows the unbind confirmation. The action field carries the chosen action across
 * the enable-Bluetooth round trip. isDeleteOk keeps a successful delete from also reporting the
 * record as gone.
 */
package com.quavovik.electronic.ui.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bluetooth_connect.util.ConnectUtil;
import com.jieli.component.utils.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.RequireGPSDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.bean.DeviceRecord;
import com.quavovik.electronic.ui.model.HistoryRecordViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.PermissionUtils;

import permissions.dispatcher.PermissionRequest;

public class HistoryRecordFragment extends BaseFragment {
    /**
     * Argument key under which the caller must put a Parcelable DeviceRecord; without it init
     * finishes the host activity.
     */
    public static final String KEY_HISTORY_RECORD = "history_record";
    /**
     * Action codes used by the click listeners, openBtLauncher and the dispatcher; 0 in the action
     * field means no action is pending.
     */
    private static final int ACTION_RECONNECT = 1;
    private static final int ACTION_DELETE = 2;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.tv_history_device_reconnect)
    TextView tvHistoryDeviceReconnect;
    @BindView(R.id.tv_history_device_delete)
    TextView tvHistoryDeviceDelete;
    @BindView(R.id.tv_history_device_back)
    TextView tvHistoryDeviceBack;
    DeviceRecord record;
    private HistoryRecordViewModel mViewModel;
    private WaitingDialog mWaitingDialog;
    /**
     * Main-looper handler for the delayed record-gone callback; onDestroyView removes its pending
     * callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set once removal succeeds, so the delayed record-gone callback neither shows a second toast
     * nor finishes the activity again.
     */
    private boolean isDeleteOk = false;
    /**
     * Pending action, read by openBtLauncher after the enable-Bluetooth screen returns. It is
     * reset to 0 only when checkPermissionAllow gets past both of its checks, so an early return
     * leaves it set for the resumed pass.
     */
    private int action;

    public static HistoryRecordFragment newInstance() {
        return new HistoryRecordFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_record;
    }

    @Override
    protected void init(Bundle saveInstanceState) {
        // With no arguments or no record there is nothing to show, so the host activity is closed
        // instead of leaving an empty screen.
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }
        record = getArguments().getParcelable(KEY_HISTORY_RECORD);
        if (record == null) {
            requireActivity().finish();
            return;
        }
        mViewModel = new ViewModelProvider(this).get(HistoryRecordViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(record.getName());
    }

    private void addEventListener() {
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        tvHistoryDeviceBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // Each action button records its action before checking, so the Bluetooth enable result
        // can resume that same action.
        tvHistoryDeviceReconnect.setOnClickListener(v -> {
            action = ACTION_RECONNECT;
            checkPermissionAllow(ACTION_RECONNECT);
        });
        tvHistoryDeviceDelete.setOnClickListener(v -> {
            action = ACTION_DELETE;
            checkPermissionAllow(ACTION_DELETE);
        });
        mViewModel.setHistoryRecord(record);
        // When the view model reports the record gone, the screen waits one second before closing.
        // If a delete succeeded in that time, isDeleteOk makes the callback do nothing, so the
        // user sees only the success toast.
        mViewModel.mRecordGoneMLD.observe(this, v -> mHandler.postDelayed(() -> {
            if (isDeleteOk) return;
            showToast(getString(R.string.history_is_gone));
            requireActivity().finish();
        }, 1000L));
        // On success the connected device is disconnected and the activity is closed. On failure
        // the result's message is appended to the failure text and the screen stays open.
        mViewModel.mRemoveResultMLD.observe(this, resultInfo -> {
            dismissWaitingDialog();
            if (resultInfo.isResult()) {
                isDeleteOk = true;
                mViewModel.disconnectDevice(mViewModel.getConnectedDevice());
                ToastUtil.showToastShort(getString(R.string.remove_history_success));
                requireActivity().finish();
            } else {
                showToast(getString(R.string.remove_history_failed) + resultInfo.getMessage()); //显示删除历史设备失败提示
            }
        });
        // Hides the reconnect button when the record's address is already connected; INVISIBLE
        // keeps the button's layout space.
        updateReconnectUI(mViewModel.isConnectedDevice(HealthUtil.getRemoteDevice(record.getAddress())));
    }

    @Override
    public void onDestroyView() {
        // Drops the pending one-second callback so it cannot toast or finish the activity after
        // this view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the result to its flow by request code.
        HistoryRecordFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }

    /**
     * Called once Bluetooth permissions are held; it re-enters checkPermissionAllow, which now
     * passes the permission check and moves on to the Bluetooth-enabled check.
     */
    public void requestBtPermission(int action) {
        checkPermissionAllow(action);
    }

    /**
     * Rationale hook for Bluetooth permissions: no explanation is shown and the system request
     * goes ahead straight away.
     */
    public void showRelationForBtPermission(final PermissionRequest request) {
        request.proceed(); //继续执行请求
    }

    /**
     * Both denial outcomes show the same toast, built from three joined strings.
     */
    public void onBtDenied() {
        ToastUtil.showToastShort(CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02), getString(R.string.permission_bluetooth), getString(R.string.permission)));
    }

    public void onBtNeverAskAgain() {
        ToastUtil.showToastShort(CalendarUtil.formatString("%s%s%s", getString(R.string.permissions_tips_02), getString(R.string.permission_bluetooth), getString(R.string.permission)));
    }

    /**
     * Handles the result of the system enable-Bluetooth request. If Bluetooth is now on, the
     * remembered action is retried. If it is still off, only a pending reconnect shows a failure
     * toast, and a pending delete is dropped without any message.
     */
    private final ActivityResultLauncher<Intent> openBtLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            int next_action = action;
            if (BluetoothUtil.isBluetoothEnable()) { //蓝牙打开成功
                checkPermissionAllow(action);
            } else {
                if (next_action == ACTION_RECONNECT) {
                    showToast(getString(R.string.history_connect_failed));
                    return;
                }
            }
        }
    });

    /**
     * Single entry point for both actions. Each failing check starts its own request and returns.
     * For example, a delete with Bluetooth off launches the enable request, and openBtLauncher
     * later calls back here with ACTION_DELETE.
     */
    public void checkPermissionAllow(int action) {
        if (!ConnectUtil.isHasConnectPermission(requireContext())) { //蓝牙权限检测没有通过
            HistoryRecordFragmentPermissionsDispatcher.requestBtPermissionWithPermissionCheck(this, action);
            return;
        }
        if (!BluetoothUtil.isBluetoothEnable()) { //检测到蓝牙没有打开，申请打开
            openBtLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }
        if (action == ACTION_RECONNECT) {
            // Reconnecting also needs location permission, which the dispatcher checks before it
            // calls reconnectHistory.
            HistoryRecordFragmentPermissionsDispatcher.reconnectHistoryWithPermissionCheck(this);
        } else if (action == ACTION_DELETE) {//显示解绑确认弹窗
            // Removal starts only after the user confirms. The waiting dialog then stays up until
            // mRemoveResultMLD delivers a result.
            BasePopupView popup = new XPopup
                    .Builder(getContext())
                    .asCustom(new ConfirmCustomDialog(getContext(), getString(R.string.device_unbind_tips)));
            ((ConfirmCustomDialog) popup).setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {

                @Override
                public void onConfirmClick() {
                    popup.dismiss();
                    showWaitingDialog();
                    mViewModel.removeHistory();
                }

                @Override
                public void onCancelClick() {

                }
            });
            popup.show();
        }
        // Reached only after both checks passed, so the pending action is cleared.
        this.action = 0;
    }

    private void updateReconnectUI(boolean isConnected) {
        tvHistoryDeviceReconnect.setVisibility(isConnected ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Reuses one dialog instance and skips show if it is already visible, so repeated calls do not
     * stack dialogs.
     */
    private void showWaitingDialog() {
        if (!isFragmentValid()) return;
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }
        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getChildFragmentManager(), "WaitingDialog");
        }
    }

    /**
     * Clears the reference after dismissing, so the next showWaitingDialog builds a fresh dialog.
     */
    private void dismissWaitingDialog() {
        if (!isFragmentValid()) return;
        if (mWaitingDialog != null) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * Runs once location permission is held. With the GPS provider off it asks the user to enable
     * location services instead. Otherwise it starts connecting by the record's MAC address and
     * closes the screen without waiting for the outcome.
     */
    public void reconnectHistory() {
        if (!PermissionUtils.checkGpsProviderEnable(getContext())) {
            showOpenGPSDialog();
        } else {
            mViewModel.bluetoothManager.connectDeviceByMac(record.getAddress());
            requireActivity().finish();
        }
    }

    /**
     * Rationale hook for location permission: the GPS dialog receives the request so that it can
     * proceed with it or cancel it.
     */
    public void showRelationForLocationPermission(final PermissionRequest request) {
        showRequireGPSPermissionDialog(request);
    }

    public void onLocationDenied() {
        ToastUtil.showToastShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    public void onLocationNeverAskAgain() {
        ToastUtil.showToastShort(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
    }

    private void showOpenGPSDialog() {
        showGPSDialog(null, true);
    }

    private void showRequireGPSPermissionDialog(PermissionRequest request) {
        showGPSDialog(request, false);
    }

    /**
     * One dialog serves both cases. isLocationService true with a null request asks the user to
     * turn on location services; false with a request asks for the location permission.
     */
    private void showGPSDialog(PermissionRequest request, boolean isLocationService) {
        RequireGPSDialog dialog = new RequireGPSDialog(RequireGPSDialog.VIEW_TYPE_DEVICE, request);
        dialog.setLocationService(isLocationService);
        dialog.setCancelable(true);
        dialog.show(getChildFragmentManager(), RequireGPSDialog.class.getCanonicalName());
    }
}
