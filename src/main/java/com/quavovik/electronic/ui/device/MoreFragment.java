/*
 * A page of switches and links. Switches the app keeps are loaded from shared preferences without
 * firing listeners and saved on every change. Switches the watch keeps are read through
 * GameApiManager at start and again whenever a detail screen opened from here returns. Each flip
 * is sent at once, and onSent puts the switch back if the watch refuses. All replies go through
 * one main-looper handler whose pending posts are removed in onDestroyView, and each posted block
 * also checks isFragmentValid. The reset row asks for confirmation before calling restore.
 */
package com.quavovik.electronic.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavovik.electronic.Constants;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.http.utils.SharedPreferencesHelper;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * More watch settings: switches the watch keeps (raise to wake, Bluetooth, worn hand), switches the
 * app keeps (weather push, disconnect and badge reminders), links to the detail screens and the
 * factory reset.
 */
public class MoreFragment extends BaseFragment {
    /**
     * Preference key for the disconnect reminder switch.
     */
    private static final String KEY_BT_DISCONNECT_TIP = "key_bt_disconnect_tip";
    /**
     * Preference key for the twBtBaJiTip switch.
     */
    private static final String KEY_BAJI_TIP = "key_baji_tip";
    /**
     * Every detail screen uses this one code, so returning from any of them triggers a reread.
     */
    private static final int REQUEST_CODE_DETAIL = 0x3b1;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.tv_finder)
    TextView tvFinder;
    @BindView(R.id.sw_weather_push)
    SwitchButton swWeatherPush;
    @BindView(R.id.sw_lift_wrist_detection)
    SwitchButton swLiftWristDetection;
    @BindView(R.id.rl_row_01)
    RelativeLayout mRLWeather;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_sedentary_reminder)
    TextView tvSedentaryReminder;
    @BindView(R.id.tv_restore)
    TextView tvRestore;
    @BindView(R.id.tw_bt_disconnect_tip)
    SwitchButton twBtDisconnectTip;
    @BindView(R.id.rl_bt_disconnect)
    RelativeLayout rlBtDisconnect;
    @BindView(R.id.rl_sleep_detection)
    RelativeLayout rlSleepDetection;
    @BindView(R.id.tw_bt_baji_tip)
    SwitchButton twBtBaJiTip;
    @BindView(R.id.sw_bluetooth_open)
    SwitchButton swBluetoothOpen;
    @BindView(R.id.sw_change_handler)
    SwitchButton swChangeHandler;
    @BindView(R.id.cl_bright_screen)
    ConstraintLayout clBrightScreen;
    @BindView(R.id.tv_lift_wrist_detection_value)
    TextView tvLiftWristDetectionValue;
    @BindView(R.id.tv_sensor_setting)
    TextView tvSensorSetting;
    @BindView(R.id.tv_dnd)
    TextView tvDND;

    /**
     * Carries every GameApiManager reply to the main thread; emptied in onDestroyView.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GameApiManager mGameApiManager = GameApiManager.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.more);
        // Each stored switch is on when nothing was ever saved. Setting it without an event keeps
        // the load from writing the value straight back.
        swWeatherPush.setCheckedImmediatelyNoEvent(readFlag(Constants.KEY_WEATHER_PUSH, true));
        twBtDisconnectTip.setCheckedImmediatelyNoEvent(readFlag(KEY_BT_DISCONNECT_TIP, true));
        twBtBaJiTip.setCheckedImmediatelyNoEvent(readFlag(KEY_BAJI_TIP, true));
        addEventListener();
        // The watch reads can arrive at any time after this; they also set switches without
        // events, so nothing is sent back.
        readWatchSettings();
    }

    /** A screen opened from here closed: the watch's switches are read again (raise to wake may have changed there). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_DETAIL) readWatchSettings();
    }

    @Override
    public void onDestroyView() {
        // Removes replies still queued so they never touch unbound views; replies that arrive
        // later are caught by isFragmentValid.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void addEventListener() {
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        tvTitle.setOnClickListener(v -> requireActivity().onBackPressed());
        tvFinder.setOnClickListener(open(FinderFragment.class));
        tvHeartRate.setOnClickListener(open(HeartRateSettingFragment.class));
        tvSedentaryReminder.setOnClickListener(open(SedentaryReminderFragment.class));
        rlSleepDetection.setOnClickListener(open(SleepDetectionFragment.class));
        tvSensorSetting.setOnClickListener(open(HealthSettingsFragment.class));
        tvDND.setOnClickListener(open(DndSettingFragment.class));
        // Tapping the value text beside the switch opens the raise-to-wake screen.
        tvLiftWristDetectionValue.setOnClickListener(open(LiftWristDetectionFragment.class));

        swWeatherPush.setOnCheckedChangeListener((v, checked) -> writeFlag(Constants.KEY_WEATHER_PUSH, checked));
        twBtDisconnectTip.setOnCheckedChangeListener((v, checked) -> writeFlag(KEY_BT_DISCONNECT_TIP, checked));
        twBtBaJiTip.setOnCheckedChangeListener((v, checked) -> writeFlag(KEY_BAJI_TIP, checked));

        // The watch switches are sent at once; a refused change puts the switch back.
        swLiftWristDetection.setOnCheckedChangeListener((v, checked) ->
                mGameApiManager.setLiftWristOpen(checked, result -> onSent(result, swLiftWristDetection, checked)));
        // Each flip sends the new state right away; onSent handles the reply.
        swBluetoothOpen.setOnCheckedChangeListener((v, checked) ->
                mGameApiManager.setBluetoothOpen(checked, result -> onSent(result, swBluetoothOpen, checked)));
        // Checked means the watch is worn on the right hand (flag 1), else the left (flag 0).
        swChangeHandler.setOnCheckedChangeListener((v, checked) ->
                mGameApiManager.setDeviceHandler((byte) (checked ? 1 : 0), result -> onSent(result, swChangeHandler, checked)));

        tvRestore.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                ConfirmCustomDialog dialog = new ConfirmCustomDialog(requireContext(), R.string.watch_restore_tips);
                BasePopupView popup = new XPopup.Builder(requireContext()).asCustom(dialog);
                dialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick() {
                        popup.dismiss();
                        mGameApiManager.restore(result -> mHandler.post(() -> {
                            if (!isFragmentValid()) return;
                            // The result is only shown as a toast; the switches are not read
                            // again.
                            showToast(Boolean.TRUE.equals(result) ? R.string.restore_watch_system_success
                                    : R.string.restore_watch_system_failure);
                        }));
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                popup.show();
            }
        });
    }

    private void readWatchSettings() {
        mGameApiManager.readLiftWristOpen(open -> mHandler.post(() -> {
            // A null reply leaves the switch and label as they were.
            if (!isFragmentValid() || open == null) return;
            swLiftWristDetection.setCheckedImmediatelyNoEvent(open);
            tvLiftWristDetectionValue.setText(open ? R.string.turned_on : R.string.turned_off);
        }));
        mGameApiManager.readBluetoothOpen(open -> mHandler.post(() -> {
            if (!isFragmentValid() || open == null) return;
            swBluetoothOpen.setCheckedImmediatelyNoEvent(open);
        }));
        mGameApiManager.readDeviceHandler(flag -> mHandler.post(() -> {
            if (!isFragmentValid() || flag == null) return;
            // Only flag 1 shows as checked; 0 or any other value shows unchecked.
            swChangeHandler.setCheckedImmediatelyNoEvent(flag == 1);
        }));
    }

    private void onSent(Boolean result, SwitchButton sw, boolean checked) {
        mHandler.post(() -> {
            if (!isFragmentValid()) return;
            if (Boolean.TRUE.equals(result)) {
                // Only raise to wake has a value label, so only its text follows a confirmed
                // change.
                if (sw == swLiftWristDetection) {
                    tvLiftWristDetectionValue.setText(checked ? R.string.turned_on : R.string.turned_off);
                }
            } else {
                // Reverting without an event keeps the revert from being sent to the watch as a
                // new change.
                sw.setCheckedImmediatelyNoEvent(!checked);
                showToast(R.string.ai_operation_failed);
            }
        });
    }

    private View.OnClickListener open(Class<? extends BaseFragment> fragment) {
        return new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The screen is opened without arguments. onActivityResult rereads the watch on
                // this code whatever the result code is.
                ContentActivity.startContentActivityForResult(MoreFragment.this, fragment, null, REQUEST_CODE_DETAIL);
            }
        };
    }

    private boolean readFlag(String key, boolean def) {
        // The cast expects a boolean under the key, which is what writeFlag stores.
        return (boolean) SharedPreferencesHelper.get(requireContext(), key, def);
    }

    private void writeFlag(String key, boolean value) {
        // Called on every toggle, so the stored value always matches the switch last shown.
        SharedPreferencesHelper.put(requireContext(), key, value);
    }
}
