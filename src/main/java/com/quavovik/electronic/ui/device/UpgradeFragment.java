/*
 * Drives the upgrade page from the OtaState that OTAViewModel publishes. Each state change is
 * posted to a main-thread handler, and updateOtaState turns it into the button's text and enabled
 * state and at most one of four dialogs. The buttons of the description and result dialogs call
 * back into the view model (start, reset, disconnect check), which then publishes the next state.
 * The view model is read for the version and the connected device, and is written directly for the
 * flag and the state before otaPrepare. Each dialog field holds one live instance and is set to
 * null when that dialog is dismissed.
 */
package com.quavovik.electronic.ui.device;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.upgrade.OtaState;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ResultDialog;
import com.quavovik.electronic.dialog.UpdateResourceDialog;
import com.quavovik.electronic.dialog.UpgradeDescDialog;
import com.quavovik.electronic.dialog.UpgradeProgressDialog;
import com.quavovik.electronic.ui.model.OTAViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

/**
 * Firmware update of the connected watch. Shows the watch's version and address, checks the
 * server for a newer firmware, downloads it and runs the OTA (a resource package's files first, in
 * their own dialog); once the restarted watch is back it shows its version again. Opened with
 * ota_flag and ota_file_path it upgrades from that local file at once.
 */
public class UpgradeFragment extends BaseFragment {
    /**
     * Argument keys: only a non-empty file path makes init read the flag and start from that file;
     * the flag alone is ignored.
     */
    private static final String KEY_OTA_FLAG = "ota_flag";
    private static final String KEY_OTA_FILE_PATH = "ota_file_path";

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.tv_upgrade_dev_version)
    TextView tvUpgradeDevVersion;
    @BindView(R.id.tv_upgrade_dev_address)
    TextView tvUpgradeDevAddress;
    @BindView(R.id.tv_upgrade_btn)
    TextView tvUpgradeBtn;

    private OTAViewModel mViewModel;
    /**
     * State updates are deferred through this main-thread handler; its queue is emptied in
     * onDestroyView so no posted update runs after the views are gone.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each dialog field is null while no dialog of that kind exists; the dismiss methods set it
     * back to null, so the next show builds a fresh one from the current state.
     */
    private UpgradeDescDialog mUpgradeDescDialog;
    private UpgradeProgressDialog mUpgradeProgressDialog;
    private UpdateResourceDialog mUpdateResourceDialog;
    private ResultDialog mResultDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upgrade;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(OTAViewModel.class);
        tvTitle.setText(R.string.firmware_upgrade);
        BluetoothDevice device = mViewModel.getConnectedDevice();
        tvUpgradeDevAddress.setText(device == null ? "" : device.getAddress());
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        tvTitle.setOnClickListener(v -> requireActivity().onBackPressed());
        tvUpgradeBtn.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // State 1 with a message reopens the description dialog and state 0 starts a
                // check; in any other state, such as a running upgrade, a tap does nothing.
                OtaState state = mViewModel.mOtaState;
                if (state.getState() == 1 && state.getMessage() != null) {
                    showUpgradeDescDialog(state);
                } else if (state.getState() == 0) {
                    mViewModel.otaPrepare();
                }
            }
        });
        mViewModel.mVersionMLD.observe(this, version -> tvUpgradeDevVersion.setText(version));
        // the watch (back after an upgrade restarted it) is ready again: its version and address now
        mViewModel.mOtaInitMLD.observe(this, ready -> {
            BluetoothDevice connected = mViewModel.getConnectedDevice();
            if (ready && connected != null) {
                tvUpgradeDevAddress.setText(connected.getAddress());
                mViewModel.readVersion();
            }
        });
        // Posting defers each update to a later turn of the main loop instead of running it inside
        // the LiveData dispatch.
        mViewModel.mOtaStateMLD.observe(this, state -> mHandler.post(() -> updateOtaState(state)));
        mViewModel.readVersion();

        Bundle args = getArguments();
        // With no arguments the path is null, TextUtils.isEmpty treats it as empty and the else
        // branch runs, so args is only dereferenced when it is non-null.
        String otaFilePath = args == null ? null : args.getString(KEY_OTA_FILE_PATH);
        if (!TextUtils.isEmpty(otaFilePath)) {
            mViewModel.mOtaFlag = args.getInt(KEY_OTA_FLAG);
            // The flag, the state 2 and the path go into the view model's shared OtaState before
            // otaPrepare runs, the same object the button and the observers read.
            mViewModel.mOtaState.setState(2).setOtaFilePath(otaFilePath);
            mViewModel.otaPrepare();
        } else {
            // Draws the current state at once, so a view model that already holds a state (for
            // example 3, upgrading) shows the matching dialog without waiting for a change.
            updateOtaState(mViewModel.mOtaState);
        }
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 0 idle, 1 a newer firmware was found, 6 downloading, 2 file ready, 3 and 4 upgrading, 5
     * finished (stop result 1 success, 2 error, 3 cancelled).
     */
    private void updateOtaState(OtaState state) {
        // A state that arrives after the fragment is no longer valid is dropped.
        if (state == null || !isFragmentValid()) return;
        switch (state.getState()) {
            case 0:
                // Going back to idle shows the latest-version toast only with stop result 1; any
                // other stop result just resets the button.
                if (state.getStopResult() == 1) {
                    showToast(R.string.latest_version);
                }
                setButton(true, R.string.check_update);
                break;
            case 1:
                setButton(true, R.string.upgrade);
                showUpgradeDescDialog(state);
                break;
            case 2:
            case 3:
            case 4:
            case 6:
                dismissUpgradeDescDialog();
                // The screen is kept on through download and upgrade, and case 5 clears the flag
                // again.
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                setButton(false, R.string.ota_state_ready);
                // the resources of a package go file by file, then its firmware
                if (state.getState() != 6 && state.getOtaType() == 3) {
                    dismissUpgradeProgressDialog();
                    showUpdateResourceDialog(state);
                } else {
                    dismissUpdateResourceDialog();
                    // The float progress is rounded, e.g. 42.5 becomes 43.
                    showUpgradeProgressDialog(Math.round(state.getOtaProgress()));
                }
                break;
            case 5:
                dismissUpdateResourceDialog();
                dismissUpgradeProgressDialog();
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Failure icon and text are the defaults. Stop result 1 swaps both, 3 keeps the
                // failure icon with the cancel text, and any other result takes the error's
                // message when it is non-empty.
                int icon = R.drawable.ic_fail_yellow;
                String content = getString(R.string.ota_result_failed);
                if (state.getStopResult() == 1) {
                    icon = R.drawable.ic_success_green;
                    content = getString(R.string.ota_result_success);
                } else if (state.getStopResult() == 3) {
                    content = getString(R.string.ota_result_cancel);
                } else if (state.getError() != null && !TextUtils.isEmpty(state.getError().getMessage())) {
                    content = state.getError().getMessage();
                }
                // A code is passed on only for stop result 2 with an error; otherwise it is 0, and
                // the result listener then skips checkNeedDisconnect.
                int errorCode = state.getStopResult() == 2 && state.getError() != null ? state.getError().getSubCode() : 0;
                // The flag set for a local-file upgrade goes back to 0 at the end of every run.
                mViewModel.mOtaFlag = 0;
                setButton(true, R.string.check_update);
                showResultDialog(state.getStopResult(), icon, content, errorCode);
                break;
        }
    }

    private void setButton(boolean enabled, int text) {
        tvUpgradeBtn.setEnabled(enabled);
        tvUpgradeBtn.setText(text);
    }

    private void showUpgradeDescDialog(OtaState state) {
        // Without a found version there is nothing to describe, so no dialog is shown.
        if (!isFragmentValid() || state.getMessage() == null) return;
        String title = getString(R.string.new_ota_version, state.getMessage().getVersion());
        String content = state.getMessage().getExplain();
        // Cancelability is fixed when the dialog is built: a forced upgrade gives a dialog that
        // cannot be cancelled. Later calls only refresh its title and content.
        if (mUpgradeDescDialog == null) {
            mUpgradeDescDialog = new UpgradeDescDialog.Builder()
                    .setTitle(title)
                    .setContent(content)
                    .setCancelable(!state.isForceUpgrade())
                    .setLeftText(getString(R.string.upgrade_cancel))
                    .setRightText(getString(R.string.upgrade_ok))
                    .create();
            mUpgradeDescDialog.setOnUpgradeDescListener(new UpgradeDescDialog.OnUpgradeDescListener() {
                @Override
                public void onLeftClick() {
                    dismissUpgradeDescDialog();
                    mViewModel.resetState();
                }

                @Override
                public void onRightClick() {
                    // The button is disabled before the upgrade starts, so it cannot be tapped
                    // while the next state is still on its way.
                    dismissUpgradeDescDialog();
                    setButton(false, R.string.ota_state_ready);
                    mViewModel.startOTAUpgrade();
                }
            });
        } else {
            mUpgradeDescDialog.updateView(mUpgradeDescDialog.getBuilder().setTitle(title).setContent(content));
        }
        // Checking isShow keeps a repeated state 1 from showing the same dialog twice.
        if (!mUpgradeDescDialog.isShow()) {
            mUpgradeDescDialog.show(getChildFragmentManager(), "UpgradeDescDialog");
        }
    }

    private void dismissUpgradeDescDialog() {
        if (mUpgradeDescDialog != null) {
            if (mUpgradeDescDialog.isShow()) mUpgradeDescDialog.dismiss();
            mUpgradeDescDialog = null;
        }
    }

    private void showUpgradeProgressDialog(int progress) {
        if (!isFragmentValid()) return;
        String text = getString(R.string.ota_state_ready);
        if (mUpgradeProgressDialog == null) {
            mUpgradeProgressDialog = new UpgradeProgressDialog.Builder()
                    .setWidth(1f)
                    .setProgressText(text)
                    .setProgress(progress)
                    .setTips(getString(R.string.upgrade_warning))
                    .create();
        }
        // Text and progress are pushed on every call, so each posted state moves the bar of the
        // one dialog.
        mUpgradeProgressDialog.updateView(mUpgradeProgressDialog.getBuilder().setProgressText(text).setProgress(progress));
        if (!mUpgradeProgressDialog.isShow()) {
            mUpgradeProgressDialog.show(getChildFragmentManager(), "UpgradeProgressDialog");
        }
    }

    private void dismissUpgradeProgressDialog() {
        if (mUpgradeProgressDialog != null) {
            if (mUpgradeProgressDialog.isShow()) mUpgradeProgressDialog.dismiss();
            mUpgradeProgressDialog = null;
        }
    }

    private void showUpdateResourceDialog(OtaState state) {
        // The index is shown as at least 1, so index 0 of total 5 appears as file 1 of 5.
        String title = getString(R.string.update_resource_tips, Math.max(1, state.getOtaIndex()), state.getOtaTotal());
        int progress = Math.round(state.getOtaProgress());
        if (mUpdateResourceDialog == null) {
            mUpdateResourceDialog = new UpdateResourceDialog.Builder().setTitle(title).setName(state.getOtaFileInfo())
                    .setProgress(progress).setTips(getString(R.string.upgrade_warning)).create();
        } else {
            mUpdateResourceDialog.updateView(mUpdateResourceDialog.getBuilder().setTitle(title).setName(state.getOtaFileInfo()).setProgress(progress));
        }
        if (!mUpdateResourceDialog.isShow()) {
            mUpdateResourceDialog.show(getChildFragmentManager(), "UpdateResourceDialog");
        }
    }

    private void dismissUpdateResourceDialog() {
        if (mUpdateResourceDialog != null) {
            if (mUpdateResourceDialog.isShow()) mUpdateResourceDialog.dismiss();
            mUpdateResourceDialog = null;
        }
    }

    private void showResultDialog(int resultCode, int imgId, String txt, int errorCode) {
        // Only one result dialog at a time; a finished state that arrives while one is open is
        // ignored.
        if (!isFragmentValid() || mResultDialog != null) return;
        mResultDialog = new ResultDialog.Builder()
                .setCancel(false)
                .setResultCode(resultCode)
                .setImgId(imgId)
                .setResult(txt)
                .setBtnText(getString(R.string.sure))
                .create();
        mResultDialog.setOnResultListener(code -> {
            if (mResultDialog != null && mResultDialog.isShow()) mResultDialog.dismiss();
            mResultDialog = null;
            // A result other than success with a positive error code first asks the view model
            // whether to disconnect; every result then resets the state to idle.
            if (code != 1 && errorCode > 0) {
                mViewModel.checkNeedDisconnect(errorCode);
            }
            mViewModel.resetState();
        });
        mResultDialog.show(getChildFragmentManager(), "ResultDialog");
    }
}
