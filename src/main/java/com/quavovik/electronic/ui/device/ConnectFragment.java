/*
 * Shows the pairing screen for one Bluetooth device passed in the arguments: it scans until that
 * device's address turns up, then hands the device to SyncDataFragment in a new ContentActivity
 * and closes itself. init reads the device, starts the searching animation and registers scan
 * callbacks with DeviceConnectViewModel. Those callbacks drive updateStateUI, which swaps the
 * status text and icon. A search that stops is shown as a failure and closes the screen two
 * seconds later, while a cancelled search triggers the hand-off. The system back action only shows
 * a tip; the header back button still closes the screen.
 */
package com.quavovik.electronic.ui.device;

import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.jieli.bluetooth_connect.bean.ble.BleScanMessage;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.HealthUtil;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.DeviceConnectViewModel;
import com.quavovik.electronic.utils.ScanDeviceUtils;

/**
 * 配对设备的页面
 */
public class ConnectFragment extends BaseFragment {
    private static String TAG = ConnectFragment.class.getSimpleName();
    //蓝牙搜索动画
    @BindView(R.id.iv_scaning_anim)
    ImageView ivAnimSearching;
    //返回按钮
    @BindView(R.id.btn_back)
    ImageView btnBack;
    //标题
    @BindView(R.id.tv_common_title)
    TextView txtTile;
    //扫描到设备的信息
    @BindView(R.id.tv_connect_device_msg)
    TextView tvConnectDeviceMsg;
    // 连接的状态 连接中，连接成功，连接失败
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    //连接描述
    @BindView(R.id.tv_connect_desc)
    TextView tvConnectDesc;
    //描述的图标
    @BindView(R.id.iv_connect_img)
    ImageView ivConnectImg;
    //搜索动画
    private AnimationDrawable mSearchingAnim;
    /**
     * Bound to the main looper so the delayed finish posted on failure runs on the UI thread;
     * onDestroy clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    //带进来的数据
    public final static String KEY_CONNECT_DEV = "connect_dev";
    public final static String KEY_CONNECT_BLE_MSG = "connect_ble_msg";
    //数据中心
    private DeviceConnectViewModel mViewModel;

    public static ConnectFragment newInstance() {
        return new ConnectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //设置沉浸式管理方式
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .transparentNavigationBar() //透明导航栏，不写默认黑色
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)  //解决状态栏和布局重叠问题
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .fullScreen(true)      //有导航栏的情况下，隐藏导航栏
                .init();//必须调用方可沉浸式

        // The layout's image must hold an AnimationDrawable or this cast throws; scanAnim works on
        // this reference.
        mSearchingAnim = (AnimationDrawable) ivAnimSearching.getDrawable();
        btnBack.setOnClickListener(view -> requireActivity().finish());
        txtTile.setText(R.string.connect_device);
        //获取出来的数据
        if (getArguments() == null) {
            // Without arguments, or without a device in them, there is nothing to pair, so the
            // activity closes before the back handler is added or any scan starts.
            requireActivity().finish();
            return;
        }
        BluetoothDevice scanDev = getArguments().getParcelable(KEY_CONNECT_DEV);
        if (scanDev == null) {
            requireActivity().finish();
            return;
        }
        //重写默认的返回事件
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedListener);
        BleScanMessage message = (BleScanMessage) getArguments().getSerializable(KEY_CONNECT_BLE_MSG);

        mViewModel = new ViewModelProvider(this).get(DeviceConnectViewModel.class);
        tvConnectDeviceMsg.setText(getString(R.string.cur_dev_msg, ScanDeviceUtils.getDeviceName(scanDev, requireContext())));
        //开始连接
        Log.i(TAG, "try to connect =" + scanDev);
        SyncTaskManager.getInstance().resetState();
        scanAnim(true);//开始扫描视图
        // Saved once so the callbacks both match results against, and rebuild the device from, the
        // same address.
        String mScanAddress = scanDev.getAddress();
        mViewModel.startScan(new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }


            @Override
            public void onDeviceFounded(SearchResult device) {
                // Only an exact address match stops the scan and other devices are ignored;
                // calling equals on the saved address keeps a result with a null address from
                // throwing.
                if (mScanAddress.equals(device.getAddress())) {
                    mViewModel.stopScan();
                }
            }

            @Override
            public void onSearchStopped() {
                // Ending this way counts as failure, state 2: the animation stops and the screen
                // closes after two seconds.
                updateStateUI(2);
            }

            @Override
            public void onSearchCanceled() {
                // A cancelled search is taken as success: a BleDevice is rebuilt from the saved
                // address and passed on to the sync screen.
                BleDevice bleDevice = new BleDevice(HealthUtil.getRemoteDevice(mScanAddress));
                tryDoConnectDevice(bleDevice);
                updateStateUI(3);
            }
        });

    }



    // 尝试执行
    private void tryDoConnectDevice(BleDevice scanDevice) {
        // The device is passed under the same key this fragment reads its own argument from.
        scanAnim(false);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONNECT_DEV, scanDevice);
        ContentActivity.startContentActivity(requireContext(), SyncDataFragment.class, bundle);
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed finish so it cannot run after the fragment is gone, where
        // requireActivity would throw.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 打开或关闭扫描动画
     *
     * @param scan 是否开始扫描
     */
    private void scanAnim(boolean scan) {
        if (mSearchingAnim != null && isFragmentValid()) {
            if (scan) {
                if (!mSearchingAnim.isRunning()) {
                    mSearchingAnim.start();
                }
            } else {
                if (mSearchingAnim.isRunning()) {
                    mSearchingAnim.stop();
                    // Back to the first frame so the stopped animation does not freeze partway
                    // through.
                    mSearchingAnim.selectDrawable(0);
                }
            }
        }
    }

    /**
     * 更新状态的UI
     * //0、2连接失败  1连接成功  3连接中
     *
     */
    private void updateStateUI(int state) {
        // Callbacks may arrive after the views are torn down, so nothing is updated unless the
        // fragment is still valid.
        if(!isFragmentValid()) return;
        // Codes other than 0 to 3 match no branch and change nothing.
        if (state == 3) { //连接中
            tvConnectStatus.setText(R.string.dev_connecting);
            tvConnectDesc.setText(R.string.dev_connecting_desc);
            ivConnectImg.setImageResource(R.drawable.ic_device_pairing);
        } else if(state == 1){//连接成功
            tvConnectStatus.setText(R.string.dev_connect_success);
            tvConnectDesc.setText("");
            ivConnectImg.setImageResource(R.drawable.ic_device_connect_success);
            scanAnim(false);
            ContentActivity.startContentActivity(requireContext(), SyncDataFragment.class);
            requireActivity().finish();
        } else if(state == 0||state==2){//连接失败
            scanAnim(false);
            tvConnectStatus.setText(R.string.dev_connect_fail);
            tvConnectDesc.setText(R.string.dev_connect_fail_desc);
            ivConnectImg.setImageResource(R.drawable.ic_device_connect_fail);
            // The failure message stays visible for 2000 ms before the activity closes.
            mHandler.postDelayed(() -> requireActivity().finish(),2*1000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed together with the view so that back presses no longer reach a fragment without
        // views.
        onBackPressedListener.remove();
    }

    /**
     * Enabled from creation, so while registered every back press shows the sync tip instead of
     * leaving the screen.
     */
    private OnBackPressedCallback onBackPressedListener = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showToast(requireActivity().getString(R.string.device_sync_tips));
        }
    };

    /**
     * Same hand-off as tryDoConnectDevice but leaves the search animation running.
     */
    private void tryToConnectDevice(BleDevice bleDevice) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONNECT_DEV, bleDevice);
        ContentActivity.startContentActivity(requireContext(), SyncDataFragment.class, bundle);
        requireActivity().finish();
    }
}
