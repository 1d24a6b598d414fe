/*
 * Shows the message alert settings: a master switch enables or disables six per-source switches,
 * and each switch forwards its change to MessageNotificationViewModel, AppSettings or the sync
 * task queue. init gets the view models, sets the title and attaches listeners, then loads the
 * stored switch states without firing those listeners. Two connection observers close the screen
 * when the watch link drops, one by going back and one by finishing the activity.
 */
package com.quavovik.electronic.ui.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.BluetoothOpenTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.model.HealthSettingsViewModel;
import com.quavovik.electronic.ui.model.MessageNotificationViewModel;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class MessageNotificationFragment extends BaseFragment {

    public static MessageNotificationFragment newInstance() {
        return new MessageNotificationFragment();
    }

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.sbtn_message_sync_switch)
    SwitchButton sbtnMessageSyncSwitch;
    @BindView(R.id.sbtn_message_wechat_switch)
    SwitchButton sbtnMessageWechatSwitch;
    @BindView(R.id.sbtn_message_qq_switch)
    SwitchButton sbtnMessageQqSwitch;
    @BindView(R.id.sbtn_message_sms_switch)
    SwitchButton sbtnMessageSmsSwitch;
    @BindView(R.id.sbtn_message_tel_switch)
    SwitchButton sbtnMessageTelSwitch;
    @BindView(R.id.sbtn_message_eggy_switch)
    SwitchButton sbtnMessageEggySwitch;
    @BindView(R.id.sbtn_message_other_switch)
    SwitchButton sbtnMessageOtherSwitch;

    private MessageNotificationViewModel mViewModel;
    private HealthSettingsViewModel mSettingsViewModel;
    private WatchViewModel mWatchViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_notification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both view models here are scoped to this fragment, while the watch view model comes from
        // the application's store, so its connection data is shared beyond this screen.
        mViewModel = new ViewModelProvider(this).get(MessageNotificationViewModel.class);
        mSettingsViewModel = new ViewModelProvider(this).get(HealthSettingsViewModel.class);

        ViewModelStoreOwner application = (ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication();
        mWatchViewModel = new ViewModelProvider(application).get(WatchViewModel.class);

        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.alert);
    }

    private void addEventListener() {
        // The back arrow and the title share one action, returning through the activity's back
        // handling.
        btnBack.setOnClickListener(new OnViewFastClickListener() {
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

        // Observed with this fragment as lifecycle owner, so updates arrive only while it is
        // active; a disconnected status pops this screen.
        mWatchViewModel.mConnectionDataMLD.observe(this, connectionData -> {
            if (connectionData.getStatus() == BluetoothProfile.STATE_DISCONNECTED) {
                requireActivity().onBackPressed();
            }
        });

        // These view model defaults are written on every init, before the stored switch states are
        // read further down.
        mViewModel.setEnableNotification(true);
        mViewModel.setNotFilter(false);

        // 默认消息提醒主开关是打开的
        handleMessageSyncUI(true);

        // The master switch updates the view model and enables or disables the six child switches;
        // their checked states are left unchanged.
        sbtnMessageSyncSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.i("MessageFragment", "cc=" + isChecked);
            mViewModel.setEnableNotification(isChecked);
            handleMessageSyncUI(isChecked);
        });

        // This switch and the next two add or remove a fixed package name string in the view
        // model's app list, depending on the new checked state.
        sbtnMessageWechatSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mViewModel.addAppPackage("com.tencent.mm");
            } else {
                mViewModel.removeAppPackage("com.tencent.mm");
            }
        });

        sbtnMessageQqSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mViewModel.addAppPackage("com.tencent.mobileqq");
            } else {
                mViewModel.removeAppPackage("com.tencent.mobileqq");
            }
        });

        sbtnMessageSmsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mViewModel.addAppPackage("com.android.mms");
            } else {
                mViewModel.removeAppPackage("com.android.mms");
            }
        });

        // Turning calls on records the setting and queues a BluetoothOpenTask on the shared
        // SyncTaskManager; turning them off records the setting and asks the view model to
        // disconnect profiles for the connected device, with no null check on that device here.
        sbtnMessageTelSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AppSettings.getInstance().setAllowTel(true);

                BluetoothOpenTask task = new BluetoothOpenTask(SyncTaskManager.getInstance());
                SyncTaskManager.getInstance().addTask(task);
            } else {
                AppSettings.getInstance().setAllowTel(false);
                final BluetoothDevice device = WatchManager.getInstance().getConnectedDevice();
                mViewModel.disconnectByProfiles(device);
            }

        });

        sbtnMessageEggySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mViewModel.setAllowEggyApp(true);
            } else {
                mViewModel.setAllowEggyApp(false);
            }
        });

        // Maps the other switch to the not-filter flag: checked means setNotFilter(true).
        sbtnMessageOtherSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewModel.setNotFilter(isChecked);
        });


        // Stricter than the watch observer above: any status other than connected, including
        // connecting or disconnecting, finishes the whole activity.
        mViewModel.mConnectionDataMLD.observe(this, data -> {
            if (data.getStatus() != BluetoothProfile.STATE_CONNECTED) {
                requireActivity().finish();
            }
        });

        // 初始化通知开关状态
        sbtnMessageSyncSwitch.setCheckedImmediatelyNoEvent(mViewModel.isOpenMessageSync());
        // setCheckedImmediatelyNoEvent sets each switch without invoking its listener, so loading
        // stored states does not write back to the view model or queue Bluetooth tasks.
        sbtnMessageWechatSwitch.setCheckedImmediatelyNoEvent(mViewModel.isSyncWeChat());
        sbtnMessageQqSwitch.setCheckedImmediatelyNoEvent(mViewModel.isSyncQQ());
        sbtnMessageSmsSwitch.setCheckedImmediatelyNoEvent(mViewModel.isSyncSms());
        sbtnMessageTelSwitch.setCheckedImmediatelyNoEvent(mViewModel.isSyncTel());
        sbtnMessageOtherSwitch.setCheckedImmediatelyNoEvent(mViewModel.isSyncOther());
        sbtnMessageEggySwitch.setCheckedImmediatelyNoEvent(mViewModel.isAllowEggyApp());

        // Re-applies the enabled state from the stored master flag, replacing the default of true
        // applied earlier.
        handleMessageSyncUI(mViewModel.isOpenMessageSync());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only toggles enabled and never changes checked values, so the child switch positions stay as
     * they were when the master switch is turned off and on again.
     */
    private void handleMessageSyncUI(boolean isOpen) {
        sbtnMessageWechatSwitch.setEnabled(isOpen);
        sbtnMessageQqSwitch.setEnabled(isOpen);
        sbtnMessageSmsSwitch.setEnabled(isOpen);
        sbtnMessageTelSwitch.setEnabled(isOpen);
        sbtnMessageEggySwitch.setEnabled(isOpen);
        sbtnMessageOtherSwitch.setEnabled(isOpen);
    }
}
