/*
 * Keeps the user on a progress screen while a BLE device from the arguments is connected and its
 * data synced, then offers a complete button. init checks the arguments and asks
 * DeviceConnectViewModel to connect by MAC address. It also keeps the screen on and replaces Back
 * with a toast. Two LiveData observers drive the text: connection status from the view model and
 * sync state from the SyncTaskManager singleton. Sync state 1 schedules updateUI on the
 * main-thread handler two seconds later. The complete button requests the profile and finishes the
 * activity whichever way that request ends.
 */
package com.quavovik.electronic.ui.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.clj.fastble.data.BleDevice;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.http.model.UserResponse;
import com.quavovik.electronic.ui.model.DeviceConnectViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.lang.ref.WeakReference;

public class SyncDataFragment extends BaseFragment {
    /**
     * Callers put the Parcelable BleDevice in the fragment arguments under this key; init finishes
     * the activity when it is missing.
     */
    public static final String KEY_CONNECT_DEV = "connect_dev";

    /**
     * updateUI runs from a delayed post, so the context is held weakly and checked before use
     * instead of calling requireActivity.
     */
    private WeakReference<Context> weakContext;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_watch)
    ImageView ivWatch;
    @BindView(R.id.tv_common_title)
    TextView txtTile;
    @BindView(R.id.tv_sync_title)
    TextView tvSyncTitle;
    @BindView(R.id.tv_sync_tips)
    TextView tvSyncTips;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.cpb_progress)
    CircularProgressBar cpbProgress;

    /**
     * Bound to the main looper so the delayed updateUI call touches views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private DeviceConnectViewModel mConnectViewModel;

    /**
     * Enabled from creation, so once registered every Back press shows the sync tip instead of
     * leaving the screen.
     */
    private OnBackPressedCallback onBackPressedListener = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            showToast(requireActivity().getString(R.string.device_sync_tips));
        }
    };

    public static SyncDataFragment newInstance() {
        return new SyncDataFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sync_data;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        weakContext = new WeakReference<>(context);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Scoped to this fragment, so the connection view model and its LiveData go away with it.
        mConnectViewModel = new ViewModelProvider(this).get(DeviceConnectViewModel.class);
        // Without arguments or a device there is nothing to connect to, so the whole activity is
        // closed.
        if (getArguments() == null) {
            //调用错误
            requireActivity().finish();
            return;
        }
        BleDevice bleDevice = getArguments().getParcelable(KEY_CONNECT_DEV);
        if (bleDevice == null) {
            //调用错误
            requireActivity().finish();
            return;
        }
        // Passing the same value as flag and mask sets only the keep-screen-on bit and leaves the
        // other window flags unchanged.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registered with this fragment as the lifecycle owner and also removed explicitly in
        // onDestroyView.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedListener);
        mConnectViewModel.connectDeviceByMac(bleDevice.getMac());
        // INVISIBLE keeps the title bar layout unchanged while the back button cannot be tapped.
        btnBack.setVisibility(View.INVISIBLE);
        txtTile.setText("");
        tvComplete.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The activity closes once the profile request returns, whether it succeeds or
                // fails.
                WatchApplication.getAppViewModel().requestProfile(true, new OpCallback<UserResponse>() {
                    @Override
                    public void onResponse(UserResponse response) {
                        requireActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("SyncDataFragment", "requestProfile failed", e);
                        requireActivity().finish();
                    }
                });
            }
        });

        // Status 1 shows the connecting title and tips, status 0 closes the activity, and any
        // other status hides the title and shows the sync tip.
        mConnectViewModel.mConnectionDataMLD.observe(this, data -> {
            if (data.getStatus() == 1) {
                tvSyncTitle.setVisibility(View.VISIBLE);
                tvSyncTitle.setText(requireActivity().getString(R.string.device_connecting));
                tvSyncTips.setText(requireActivity().getString(R.string.device_connect_tips));
            } else if (data.getStatus() == 0) {
                requireActivity().finish();
            } else {
                tvSyncTitle.setVisibility(View.INVISIBLE);
                tvSyncTips.setText(requireActivity().getString(R.string.device_sync_tips));
            }
        });

        // Only states 1 and 2 change the UI; other values are logged and ignored.
        SyncTaskManager.getInstance().mSyncingStateMLD.observe(this, state -> {
            Log.i("SyncDataFragment", "sate=" + state);
            if (state == 1) {
                // show the completed state after a short delay
                mHandler.postDelayed(this::updateUI, 2000);
            } else if (state == 2) {
                tvSyncTitle.setVisibility(View.INVISIBLE);
                tvSyncTips.setText(requireActivity().getString(R.string.device_sync_tips));
                // GONE removes the complete button from layout while a sync is running.
                tvComplete.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Switches the screen to its finished state: the completed tip, the ready watch image, a
     * visible complete button and a stopped, hidden progress bar.
     */
    private void updateUI() {
        // isFragmentValid comes from BaseFragment and stops the update when the fragment can no
        // longer show it.
        if (!isFragmentValid()) {
            return;
        }
        if (weakContext == null || weakContext.get() == null) {
            return;
        }
        // The welcome title is set only when the view model reports a connected device; otherwise
        // the title keeps its earlier text.
        if (mConnectViewModel.getConnectedDevice() != null) {
            tvSyncTitle.setText(weakContext.get().getString(R.string.device_welcome_use_tips));
        }
        tvSyncTips.setText(weakContext.get().getString(R.string.device_sync_compelte));
        ivWatch.setImageResource(R.mipmap.ic_watch_ready);
        tvComplete.setVisibility(View.VISIBLE);
        cpbProgress.setVisibility(View.GONE);
        // progressiveStop ends the progress bar's animation as well as hiding it.
        cpbProgress.progressiveStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callback here makes Back work normally again once the view is destroyed,
        // even though the fragment itself may still exist.
        onBackPressedListener.remove();
    }
}
