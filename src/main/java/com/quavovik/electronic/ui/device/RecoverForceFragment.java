/*
 * Connects to a device whose address arrives in the fragment arguments under KEY_CONNECT_DEV, and
 * shows a scanning animation and status text while it does. init closes the activity at once if
 * AppSettings already holds a connected address or no address was passed. Otherwise it creates
 * DeviceConnectViewModel, starts the animation, asks for the connection and observes
 * mConnectionDataMLD. Status 1 opens UpgradeFragment and finishes; other values go to
 * updateStateUI, which shows the connecting or failure state.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.bean.DeviceConnectionData;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.DeviceConnectViewModel;

public class RecoverForceFragment extends BaseFragment {
    private static String TAG = "RecoverForceFragment";
    public static final String KEY_CONNECT_DEV = "connect_dev";
    public static final String KEY_CONNECT_BLE_MSG = "connect_ble_msg";
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView txtTile;

    @BindView(R.id.iv_scaning_anim)
    ImageView ivAnimSearching;
    @BindView(R.id.tv_connect_device_msg)
    TextView tvConnectDeviceMsg;

    @BindView(R.id.iv_connect_img)
    ImageView ivConnectImg;
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.tv_connect_desc)
    TextView tvConnectDesc;

    private AnimationDrawable mSearchingAnim;
    private DeviceConnectViewModel mViewModel;
    /**
     * Main-thread handler used only for the delayed finish after a failed connection; onDestroy
     * drops its pending callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static RecoverForceFragment newInstance() {
        return new RecoverForceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connect;
    }

    /**
     * Enabled from creation, so the system back action shows a sync tip instead of leaving while
     * connecting; the on-screen btnBack still finishes the activity.
     */
    private OnBackPressedCallback onBackPressedListener = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showToast(requireActivity().getString(R.string.device_sync_tips));
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()                             //透明状态栏，不写默认透明色
                .transparentNavigationBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .fullScreen(true)
                .init();

        mSearchingAnim = (AnimationDrawable) ivAnimSearching.getDrawable();

        btnBack.setOnClickListener(view -> requireActivity().finish());
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is started; onDestroyView also removes it.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedListener);
        txtTile.setText(R.string.connect_device);

        //有已经连接过的设备，直接返回首页
        if (!TextUtils.isEmpty(AppSettings.getInstance().getConnectedDeviceAddress())) {
            // This and the checks below return before mViewModel is created, so no connection is
            // attempted and no observer is registered.
            requireActivity().finish();
            return;
        }

        //没有传入 需要连接的 设备
        if (getArguments() == null) {
            requireActivity().finish();
            return;
        }

        // An empty string is treated like a missing address and also closes the screen.
        String macAddress = getArguments().getString(KEY_CONNECT_DEV);
        if (TextUtils.isEmpty(macAddress)) {
            requireActivity().finish();
            return;
        }

        mViewModel = new ViewModelProvider(this).get(DeviceConnectViewModel.class);

        this.tvConnectDeviceMsg.setText("设备扫描连接中……");
        // The animation keeps running through the connecting state and is stopped only by the
        // failure and success branches of updateStateUI.
        scanAnim(true);


        //尝试连接设备
        tryDoConnectDevice(macAddress);

        //监听连接状态
        mViewModel.mConnectionDataMLD.observe(this, new Observer<DeviceConnectionData>() {
            // Status 1 is handled here before updateStateUI is reached, opening UpgradeFragment;
            // every other status value is passed on for display.
            @Override
            public void onChanged(DeviceConnectionData deviceConnectionData) {
                //连接成功
                if (deviceConnectionData.getStatus() == 1) {
                    //跳到升级页面
                    ContentActivity.startContentActivity(requireContext(), UpgradeFragment.class);
                    requireActivity().finish();
                } else {
                    updateStateUI(deviceConnectionData.getStatus());
                }
            }
        });
    }

    public void tryDoConnectDevice(String macAddress) {
        mViewModel.connectDeviceWithoutByMac(macAddress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending delayed finish keeps requireActivity from being called after the
        // fragment is destroyed, where it would throw once the fragment is detached.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void scanAnim(boolean isStartAnim) {
        // Returns early if init has not yet read the drawable or if the fragment fails
        // isFragmentValid.
        if (mSearchingAnim == null || !isFragmentValid()) {
            return;
        }
        if (isStartAnim) {
            if (!mSearchingAnim.isRunning()) {
                mSearchingAnim.start();
            }
        } else {
            if (mSearchingAnim.isRunning()) {
                mSearchingAnim.stop();
                // Resetting to frame 0 leaves the image on its first frame rather than wherever
                // the animation stopped.
                mSearchingAnim.selectDrawable(0);
            }
        }
    }

    //更新蓝牙连接状态，切换界面
    private void updateStateUI(int status) {
        if (!isFragmentValid()) {
            return;
        }
        switch (status) {
            case 3:
                tvConnectStatus.setText(R.string.dev_connecting);
                tvConnectDesc.setText(R.string.dev_connecting_desc);
                ivConnectImg.setImageResource(R.drawable.ic_device_pairing);
                break;
            case 2:
            // Statuses 2 and 0 share the failure screen: the animation stops, the fail text and
            // image show, and the activity closes 2000 ms later unless onDestroy removes that
            // finish first.
            case 0:
                scanAnim(false);
                tvConnectStatus.setText(R.string.dev_connect_fail);
                tvConnectDesc.setText(R.string.dev_connect_fail_desc);
                ivConnectImg.setImageResource(R.drawable.ic_device_connect_fail);
                mHandler.postDelayed(() -> requireActivity().finish(), 2000);
                break;
            case 1:
                tvConnectStatus.setText(R.string.dev_connect_success);
                tvConnectDesc.setText("");
                ivConnectImg.setImageResource(R.drawable.ic_device_connect_success);
                scanAnim(false);
                //跳到连接成功页面
                ContentActivity.startContentActivity(requireContext(), SyncDataFragment.class);
                requireActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the back callback together with the view, so the sync tip no longer blocks back
        // once the view is gone.
        onBackPressedListener.remove();
    }

    private void tryToConnectDevice(BleDevice sDevice) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CONNECT_DEV, sDevice);
        ContentActivity.startContentActivity(requireContext(), SyncDataFragment.class, bundle);
        requireActivity().finish();
    }
}
