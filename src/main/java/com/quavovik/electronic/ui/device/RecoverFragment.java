/*
 * Drives a reconnection screen. It reads the saved device MAC and closes at once if none is
 * stored; otherwise it starts the scanning animation, asks the DeviceConnectViewModel to connect
 * to a derived MAC and observes its connection status. Non-success statuses update the status
 * texts and image, and a failure closes the activity after two seconds through the shared
 * main-thread handler. While connecting, the system back action is swallowed with a toast, but the
 * on-screen back button still closes the activity.
 */
package com.quavovik.electronic.ui.device;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.DeviceConnectViewModel;

/**
 * 蓝牙连接页面
 */
public class RecoverFragment extends BaseFragment {
    private static String TAG = RecoverFragment.class.getSimpleName();
    public static final String KEY_CONNECT_DEV = "connect_dev";

    public static final String KEY_CONNECT_BLE_MSG = "connect_ble_msg";

    @BindView(R.id.btn_back)
    ImageView btnBack;

    //标题
    @BindView(R.id.tv_common_title)
    TextView txtTile;
    @BindView(R.id.tv_connect_device_msg)
    TextView tvConnectDeviceMsg;

    @BindView(R.id.iv_scaning_anim)
    ImageView ivAnimSearching;
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.tv_connect_desc)
    TextView tvConnectDesc;
    @BindView(R.id.iv_connect_img)
    ImageView ivConnectImg;

    /**
     * Frame animation taken from the searching image's drawable in init; it stays null until then,
     * which scanAnim checks.
     */
    private AnimationDrawable mSearchingAnim;

    private DeviceConnectViewModel mViewModel;

    /**
     * Bound to the main looper so the delayed finish in updateStateUI runs on the UI thread;
     * onDestroy drops any pending finish.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    public static RecoverFragment newInstance() {
        return new RecoverFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .fullScreen(true)
                .init();

        // Must be read before scanAnim(true) below, otherwise that call returns early and the
        // animation does not start.
        mSearchingAnim = (AnimationDrawable) ivAnimSearching.getDrawable();

        btnBack.setOnClickListener(v -> requireActivity().finish());
        txtTile.setText(R.string.connect_device);
        //连接

        String mac = AppSettings.getInstance().getConnectedDeviceAddress();

        if (TextUtils.isEmpty(mac)) {
            requireActivity().finish();
        } else {
            // The view model is created only when a MAC exists, so tryDoConnectDevice, which uses
            // it, is called only from this branch.
            mViewModel = new ViewModelProvider(this).get(DeviceConnectViewModel.class);
            tvConnectDeviceMsg.setText("设备扫描连接中……");
            scanAnim(true);
            tryDoConnectDevice();
            // Registered after the connection starts; from here the back action only shows a toast
            // until onDestroyView removes the callback.
            requireActivity().getOnBackPressedDispatcher().addCallback(onBackPressedListener);
            // Status 1 opens the upgrade page and closes this one; other statuses update the UI.
            mViewModel.mConnectionDataMLD.observe(this, (connectionData) -> {
                // 1: connected
                if (connectionData.getStatus() == 1) {
                    //连接回调
                    ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class);
                    requireActivity().finish();
                } else {
                    updateStateUI(connectionData.getStatus());
                }
            });
        }


    }

    /**
     * Connects to the device whose MAC address is the saved one with its last byte incremented by one.
     */
    public void tryDoConnectDevice() {
        // Reads the stored MAC again, so it relies on init having found it non-empty. Example: a
        // last byte of 0x3A is read as 58, becomes 59 and is written back as 0x3B; all other bytes
        // are kept before the array is turned back into an address string.
        String mac = AppSettings.getInstance().getConnectedDeviceAddress();
        byte[] macBytes = BluetoothUtil.addressCovertToByteArray(mac);
        byte lastData = macBytes[macBytes.length - 1];
        int macViInt = CHexConver.byteToInt(lastData);
        macViInt = macViInt + 1;
        lastData = CHexConver.intToByte(macViInt);
        macBytes[macBytes.length - 1] = lastData;
        mac = BluetoothUtil.hexDataCovetToAddress(macBytes);
        mViewModel.connectDeviceWithoutByMac(mac);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    private void scanAnim(boolean start) {
        // Skips silently before init has read the drawable or once the fragment is no longer
        // valid.
        if (mSearchingAnim == null || !isFragmentValid()) {
            return;
        }
        if (start) {
            if (!mSearchingAnim.isRunning()) {
                mSearchingAnim.start();
            }
        } else {
            if (mSearchingAnim.isRunning()) {
                mSearchingAnim.stop();
                // Rewinding to frame 0 makes a later start begin from the first frame instead of
                // wherever it stopped.
                mSearchingAnim.selectDrawable(0);
            }
        }
    }

    // status: 0 none, 1 connected, 2 connect error, 3 connecting
    private void updateStateUI(int status) {
        if (!isFragmentValid()) {
            return;
        }
        if (status == 0 || status == 2) {
            scanAnim(false);
            tvConnectStatus.setText(R.string.dev_connect_fail);
            tvConnectDesc.setText(R.string.dev_connect_fail_desc);
            ivConnectImg.setImageResource(R.drawable.ic_device_connect_fail);
            // Closes the activity two seconds after a failure so the failure text can be read; the
            // callback is removed in onDestroy if the fragment goes first.
            mHandler.postDelayed(() -> requireActivity().finish(), 2000L);

        } else if (status == 3) {
            // Connecting leaves the scanning animation running and only swaps texts and image.
            tvConnectStatus.setText(R.string.dev_connecting);
            tvConnectDesc.setText(R.string.dev_connecting_desc);
            ivConnectImg.setImageResource(R.drawable.ic_device_pairing);

        } else if (status == 1) {
            tvConnectStatus.setText(R.string.dev_connect_success);
            tvConnectDesc.setText("");
            ivConnectImg.setImageResource(R.drawable.ic_device_connect_success);
            scanAnim(false);
            ContentActivity.startContentActivity(requireContext(), SyncDataFragment.class);
            requireActivity().finish();


        }
    }

    private OnBackPressedCallback onBackPressedListener = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Returns without calling finish, so the back gesture cannot leave the page while this
            // callback is enabled.
            showToast(requireActivity().getString(R.string.device_sync_tips));
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onBackPressedListener.remove();
    }

    /**
     * 尝试连接设备
     *
     * @param bleDevice 连接设备
     */
    private void tryToConnectDevice(BleDevice bleDevice) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONNECT_DEV, bleDevice);
        ContentActivity.startContentActivity(requireContext(), SyncDataFragment.class, bundle);
        requireActivity().finish();
    }


}
