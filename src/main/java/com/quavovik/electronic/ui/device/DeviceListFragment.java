/*
 * Shows nearby Bluetooth devices found by DeviceConnectViewModel and lets the user connect to or
 * disconnect from them. init sets up the list and observers, then posts tryToScanDevice, which
 * checks permissions and GPS before toScanDevice starts a scan. The view model reports adapter
 * on/off, scan start/stop, found devices and connection changes through LiveData. The observers
 * react by driving the searching animation, the tip text and the adapter, and they restart
 * scanning when a scan ends quickly with nothing found or a connection changes. onPause and
 * onResume stop and restart a running scan through isScanStoppedByPause and startScanTime.
 */
package com.quavovik.electronic.ui.device;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.bean.ScanDevice;
import com.quavovik.electronic.ui.device.adapter.ScanDeviceAdapter;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.DeviceConnectViewModel;
import com.quavovik.electronic.utils.BluetoothUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DeviceListFragment extends BaseFragment {
    private static final String TAG = DeviceListFragment.class.getSimpleName();

    /**
     * Request code given to ContentActivity when opening ConnectFragment. onActivityResult matches
     * on it.
     */
    private static final int REQUEST_CODE_CONNECT_DEVICE = 38571;

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView tvTile;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.tv_searching_tips)
    TextView tvSearchTips;

    @BindView(R.id.iv_searching_anim)
    ImageView ivAnimSearching;

    @BindView(R.id.rl_refresh_device)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Main-thread handler for list updates and scan-status work. onDestroy clears everything still
     * queued on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DeviceConnectViewModel mViewModel;
    private ScanDeviceAdapter mScanDeviceAdapter;
    private AnimationDrawable mSearchingAnim;
    /**
     * Time in milliseconds when the latest scan started, or 0 when no scan is being timed. The
     * scan-stop branch reads it to choose between retrying and showing the not-found tip.
     */
    private volatile long startScanTime;
    /** Set when onPause stopped a running scan, so that onResume starts it again. */
    private boolean isScanStoppedByPause;

    private WaitingDialog mWaitingDialog;

    public static DeviceListFragment newInstance() {
        return new DeviceListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it lives only as long as this screen.
        mViewModel = new ViewModelProvider(this).get(DeviceConnectViewModel.class);
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        initUI();
        addEventListener();

        // Posting defers the first scan attempt until init has returned and the current
        // main-thread work is done.
        requireView().post(this::tryToScanDevice);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewModel.isScanning()) {
            // Zeroing startScanTime before stopScan makes the stop handling skip its empty-list
            // retry. Without this, the paused scan would be restarted straight away instead of in
            // onResume.
            startScanTime = 0;
            isScanStoppedByPause = true;
            mViewModel.stopScan();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again the scan that onPause stopped.
        if (isScanStoppedByPause) {
            isScanStoppedByPause = false;
            toScanDevice();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the animation and then the scan, and drops any list updates or status work still
        // posted to mHandler.
        scanAnim(false);
        super.onDestroy();
        mViewModel.stopScan();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request, including a cancel, closes the host activity.
        if (requestCode == REQUEST_CODE_CONNECT_DEVICE) {
            requireActivity().finish();
        }
    }

    private void initUI() {
        tvTile.setText(R.string.add_device);

        // The cast requires the ImageView's drawable to be an AnimationDrawable. Any other
        // drawable throws ClassCastException.
        mSearchingAnim = (AnimationDrawable) ivAnimSearching.getDrawable();

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mScanDeviceAdapter = new ScanDeviceAdapter();
        recyclerView.setAdapter(mScanDeviceAdapter);

        boolean enableBt = BluetoothUtils.isBluetoothEnable();
        // The tip is left empty while Bluetooth is on. The scan-status observer fills it in once a
        // scan starts.
        tvSearchTips.setText(enableBt ? "" : getString(R.string.bluetooth_is_close));
    }

    private void addEventListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs straight away, so the pull indicator does not wait for the
                // scan to finish.
                tryToScanDevice();
                refreshLayout.finishRefresh();
            }
        });

        tvTile.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());

        mViewModel.mBtAdapterStatusMLD.observe(this, enable -> {
            Log.d(TAG, "mBtAdapterStatusMLD");
            // When Bluetooth turns off, the animation stops, the closed tip shows and the list
            // empties. When it turns on, a scan starts unless one is already running.
            if (!enable) {
                scanAnim(false);
                tvSearchTips.setText(getString(R.string.bluetooth_is_close));
                resetScanDeviceList();
            } else {
                if (!mViewModel.isScanning()) {
                    toScanDevice();
                }
            }
        });

        // The handling is posted to mHandler, so it runs in a later main-thread message and is
        // dropped if onDestroy clears the handler first.
        mViewModel.mScanStatusMLD.observe(this, scanStatus -> mHandler.post(() -> {
            Log.d(TAG, "mScanStatusMLD");
            scanAnim(scanStatus);
            if (scanStatus) {
                tvSearchTips.setText(getString(R.string.device_searching));
                resetScanDeviceList();
                startScanTime = Calendar.getInstance().getTimeInMillis();
            } else {
                // Example: a scan stops with an empty list. If it started 6000 ms earlier (over
                // 5000), the not-found tip shows. If it started 3000 ms earlier, a new scan starts
                // at once. A startScanTime of 0, as after onPause, skips both.
                if (startScanTime > 0 && null != mScanDeviceAdapter) {
                    if (mScanDeviceAdapter.getItems().isEmpty()) {
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (currentTime - startScanTime > 5000) {
                            showTipsDialog();
                        } else {
                            toScanDevice();
                        }
                    }
                }
                // Resetting the time means a further stop event without a new start does nothing.
                startScanTime = 0;
            }
        }));

        mViewModel.mScanDeviceMLD.observe(this, this::updateScanDeviceList);

        mViewModel.mConnectionDataMLD.observe(this, connectionData -> {
            Log.d(TAG, "mConnectionDataMLD");
            updateScanDevice(connectionData.getDevice(), connectionData.getStatus());
            // Status 3 shows a single waiting dialog, created on first use and shown only if not
            // already showing. Any other status dismisses and drops it, then tries to scan again.
            // toScanDevice does nothing if a scan is running.
            if (connectionData.getStatus() == 3) {
                if (mWaitingDialog == null) {
                    mWaitingDialog = new WaitingDialog();
                }
                if (!mWaitingDialog.isShow()) {
                    mWaitingDialog.show(getChildFragmentManager(), WaitingDialog.class.getCanonicalName());
                }
            } else {
                if (mWaitingDialog != null) {
                    mWaitingDialog.dismiss();
                    mWaitingDialog = null;
                }
                toScanDevice();
            }
        });

        mScanDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            ScanDevice item = mScanDeviceAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // A connected device is disconnected on tap. Any other device opens the connect
            // screen.
            if (item.getConnectStatus() == BluetoothProfile.STATE_CONNECTED) {
                mViewModel.disconnectDevice(item.getDevice());
            } else {
                tryToConnectDevice(item);
            }
        });
    }

    /**
     * When mark is true, the animation starts if it is not running. When mark is false, a running
     * animation stops, resets to its first frame and sets the tip from the list size. If the
     * animation was not running, the tip is left untouched.
     */
    private void scanAnim(boolean mark) {
        if (null == mSearchingAnim || !isFragmentValid()) {
            return;
        }
        if (mark) {
            if (!mSearchingAnim.isRunning()) {
                mSearchingAnim.start();
            }
        } else {
            if (mSearchingAnim.isRunning()) {
                mSearchingAnim.stop();
                mSearchingAnim.selectDrawable(0);
                if (tvSearchTips != null) {
                    if (mScanDeviceAdapter.getItems().size() == 0) {
                        tvSearchTips.setText(R.string.no_found_device_tips);
                    } else {
                        tvSearchTips.setText(R.string.scan_stopped);
                    }
                }
            }
        }
    }

    private void tryToConnectDevice(ScanDevice scanDevice) {
        Bundle mBundle = new Bundle();
        // Passes the device and its scan message to ConnectFragment under these two keys.
        mBundle.putParcelable("connect_dev", scanDevice.getDevice());
        mBundle.putSerializable("connect_ble_msg", scanDevice.getBleScanMessage());
        ContentActivity.startContentActivityForResult(this, ConnectFragment.class, mBundle, REQUEST_CODE_CONNECT_DEVICE);
    }

    private void tryToScanDevice() {
        // A scan starts only when scan, connect and location permission are all held and GPS is
        // on. Otherwise, on Android 12 and later, only the scan and connect permissions are
        // requested, and only if one of them is missing. A missing location permission or disabled
        // GPS, or any failure below Android 12, leads to no action here.
        if (PermissionUtils.isHasScanPermission(requireContext())
                && PermissionUtils.isHasConnectPermission(requireContext())
                && PermissionUtils.isHasLocationPermission(requireContext())
                && PermissionUtils.checkGpsProviderEnable(requireContext())) {
            toScanDevice();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (!PermissionUtils.isHasScanPermission(requireContext()) || !PermissionUtils.isHasConnectPermission(requireContext()))) {
            PermissionUtils.requestPermissions(requireActivity(), new RequestCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean isAllow) {
                    if (isAllow) {
                        // After a grant, the whole check runs again, so location permission and
                        // GPS are tested next.
                        tryToScanDevice();
                    } else {
                        showToast(getString(R.string.user_denies_permissions, getString(R.string.app_name)));
                    }
                }
            }, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        }
    }

    private void toScanDevice() {
        // When Bluetooth is off, this asks to enable it instead. The adapter-status observer then
        // starts the scan once it turns on.
        if (BluetoothUtils.isBluetoothEnable()) {
            if (!mViewModel.isScanning()) {
                boolean isScanStart = mViewModel.scanDevice();
                if (!isScanStart) {
                    scanAnim(false);
                    // The text is set after scanAnim(false), so this message replaces any tip that
                    // scanAnim writes.
                    tvSearchTips.setText(getString(R.string.start_scan_failed));
                    resetScanDeviceList();
                }
            }
        } else {
            BluetoothUtils.enableBluetooth(requireContext());
        }
    }

    private void updateScanDeviceList(ScanDevice data) {
        Log.d(TAG, "mScanDeviceMLD");
        if (null == mScanDeviceAdapter || data == null) {
            return;
        }
        // Runs on mHandler. A device already listed, found with itemIndexOfFirst, gets its connect
        // status refreshed in place. A new device is added with the status the view model reports
        // when the runnable runs.
        mHandler.post(() -> {
            int index = mScanDeviceAdapter.itemIndexOfFirst(data);
            BluetoothDevice bluetoothDevice = data.getDevice();
            int connectStatus = mViewModel.getDeviceConnection(bluetoothDevice);
            if (index > -1) {
                ScanDevice scanDevice = mScanDeviceAdapter.getItem(index);
                scanDevice.setConnectStatus(connectStatus);
                mScanDeviceAdapter.set(index, scanDevice);
            } else {
                data.setConnectStatus(connectStatus);
                mScanDeviceAdapter.add(data);
            }
        });
    }

    private void showTipsDialog() {
        if (!isFragmentValid()) {
            return;
        }
        tvSearchTips.setText(R.string.no_found_device_tips_2);
        showToast(getString(R.string.no_found_device_tips_2));
    }

    private void resetScanDeviceList() {
        if (null == mScanDeviceAdapter || !isFragmentValid()) {
            return;
        }
        // The adapter's contents are replaced with a new empty list.
        mScanDeviceAdapter.submitList(new ArrayList<>());
    }

    private void updateScanDevice(BluetoothDevice device, int status) {
        if (null == mScanDeviceAdapter || !isFragmentValid()) {
            return;
        }
        mScanDeviceAdapter.updateScanDeviceConnectStatus(device, status);
    }

    /**
     * Invoked once location permissions are held. It scans only if the GPS provider is enabled.
     */
    public void checkLocationPermission() {
        boolean isProviderGPS = PermissionUtils.checkGpsProviderEnable(requireContext());
        if (isProviderGPS) {
            toScanDevice();
        }
    }

    public void toQrScanFragment() {

    }
}
