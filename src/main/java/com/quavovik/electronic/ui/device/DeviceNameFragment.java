/*
 * Lets the user rename the connected device through WatchViewModel. The name field is filled from
 * the connected device and refreshed on every connection update, but only when the name may be
 * read. saveDeviceInfo checks the trimmed input and passes it to editDeviceName. On success the
 * screen closes after one second, and on failure a toast appears. The title and back button both
 * act as back.
 */
package com.quavovik.electronic.ui.device;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class DeviceNameFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.tiet_nickname)
    EditText tietNickname;

    WatchViewModel mViewModel;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WaitingDialog waitingDialog;

    public static DeviceNameFragment newInstance() {
        return new DeviceNameFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The view model comes from the application object cast to ViewModelStoreOwner. It is
        // therefore shared through that store rather than scoped to this fragment, and the cast
        // throws if the application does not implement the interface.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication())
                .get(WatchViewModel.class);

        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.device_name);
    }

    private void addEventListener() {
        // OnViewFastClickListener calls onFastClick in place of onClick, so every button here
        // reacts through that method.
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                FragmentActivity activity = requireActivity();
                activity.onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                FragmentActivity activity = requireActivity();
                activity.onBackPressed();
            }
        });

        btnSave.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                saveDeviceInfo();
            }
        });

        // Below Android 12 the device name needs no runtime permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            tietNickname.setText(mViewModel.getConnectedDevice().getName());
        }

        // The observer is tied to this fragment's lifecycle. It runs the same permission check as
        // above before each read of the device name.
        mViewModel.mConnectionDataMLD.observe(this, deviceConnectionData -> {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    || ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                tietNickname.setText(deviceConnectionData.getDevice().getName());
            }
        });
    }

    private void saveDeviceInfo() {
        String deviceName = tietNickname.getText().toString().trim();
        // The input is trimmed first, so a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(deviceName)) {
            showToast(R.string.device_name_empty);
            return;
        }
        int oldLength = deviceName.length();
        // Example: "Watch Pro 12" has 12 chars and is rejected, while "Watch" has 5 and is sent.
        // length counts UTF-16 units, so a character outside the Basic Multilingual Plane counts
        // as 2.
        if (oldLength > 10) {
            showToast(R.string.device_name_error);
            return;
        }
        mViewModel.editDeviceName(deviceName, new RequestCallBack<Boolean>() {
            @Override
            public void onResponse(Boolean result) {
                if (result) {
                    // Leaving is delayed by 1000 ms. finish follows onBackPressed so the activity
                    // closes even when back only pops a fragment.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requireActivity().onBackPressed();
                            requireActivity().finish();
                        }
                    }, 1000);
                } else {
                    // The failure toast uses a fixed string rather than a string resource.
                    showToast("修改失败");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removes the pending close runnable, so it cannot call requireActivity after the view is
        // gone, which would throw once the fragment is detached.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
