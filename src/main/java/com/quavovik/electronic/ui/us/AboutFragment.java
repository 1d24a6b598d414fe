/*
 * Shows the About screen: the app version, links to the agreement and policy pages, an app-upgrade
 * button driven by UpgradeViewModel, and a hidden fast-tap gesture that opens a recovery flow.
 * init wires the listeners and observes mViewModel.mOtaStateMLD, and each OtaState it posts goes
 * through updateOtaState, which restyles tvUpgradeBtn and opens or closes the description,
 * progress and result dialogs. Each dialog is held in one field, built lazily by its show method
 * and nulled by its dismiss method, so the next show builds a fresh one. The gesture counts fast
 * taps on tvUpgradeText and, when no device address is stored, asks for a MAC address and launches
 * RecoverForceFragment.
 */
package com.quavovik.electronic.ui.us;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.jl_bt_ota.model.ErrorMsg;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.api.upgrade.OtaState;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ResultDialog;
import com.quavovik.electronic.dialog.UpdateResourceDialog;
import com.quavovik.electronic.dialog.UpgradeDescDialog;
import com.quavovik.electronic.dialog.UpgradeProgressDialog;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.device.RecoverForceFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.AboutViewModel;
import com.quavovik.electronic.ui.model.UpgradeViewModel;
import com.quavovik.electronic.utils.FileUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.utils.SystemUtils;

public class AboutFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Largest gap in milliseconds between two taps on tvUpgradeText for the second tap to count as
     * part of the same fast-tap run.
     */
    private static final int FAST_CLICK_THRESHOLD = 500;
    private ResultDialog mResultDialog;
    private UpgradeViewModel mViewModel;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView txtTile;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.tv_about_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_about_policy)
    TextView tvPolicy;
    @BindView(R.id.tv_about_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_about_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_upgrade_btn)
    TextView tvUpgradeBtn;
    @BindView(R.id.tv_upgrade_text)
    TextView tvUpgradeText;
    AboutViewModel viewModel;
    private String mParam1;
    private String mParam2;

    private UpgradeDescDialog mUpgradeDescDialog;
    private UpgradeProgressDialog mUpgradeProgressDialog;
    private UpdateResourceDialog mUpdateResourceDialog;
    /**
     * Fast taps in the current run on tvUpgradeText; any slower tap resets it to 0, but opening
     * the recovery prompt does not, so each further fast tap triggers the prompt again.
     */
    private int clickTimes = 0;
    /**
     * Last toast shown by the tap gesture, kept so the next tap can cancel it before showing a new
     * one.
     */
    private Toast toast;
    /**
     * Posts toast display and OtaState updates to the main thread as later messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());


    /**
     * Six two-digit hex groups, the first five each followed by ':' or '-'; each separator is
     * matched on its own, so "AA-BB:CC-DD:EE:FF" also matches.
     */
    private static final String MAC_ADDRESS_PATTERN = "^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$";

    /**
     * Address-entry popup, built on the first trigger and reused by later ones.
     */
    private InputConfirmPopupView mPopupView;

    /**
     * Whole-string match against MAC_ADDRESS_PATTERN; the caller rejects empty input first, and a
     * null argument would throw on matches().
     */
    public boolean isValid(String macAddress) {
        return macAddress.matches(MAC_ADDRESS_PATTERN);
    }
    /**
     * Stores both arguments in the fragment's arguments bundle under ARG_PARAM1 and ARG_PARAM2.
     */
    public static AboutFragment newInstance(String param1, String param2) {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        mViewModel = new ViewModelProvider(this).get(UpgradeViewModel.class);

        txtTile.setText(R.string.mine_about);
        // Fills the version line with the app's version name through a formatted string resource.
        tvAppVersion.setText(getString(R.string.current_app_version, SystemUtils.getVersioName(requireContext())));
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }});
        // The agreement and policy rows each open HtmlActivity and pass the page address in the
        // "webUrl" extra.
        tvUserAgreement.setOnClickListener(view -> {
            Intent intent=new Intent(requireContext(), HtmlActivity.class);
            intent.putExtra("webUrl","https://www.company.example/agreement");
            requireContext().startActivity(intent);
        });
        tvPolicy.setOnClickListener(view -> {
            Intent intent=new Intent(requireContext(), HtmlActivity.class);
            intent.putExtra("webUrl","https://www.company.example/policy");
            requireContext().startActivity(intent);
        });
        // Hidden gesture: the first tap starts a run, and five more taps, each within
        // FAST_CLICK_THRESHOLD of the previous one, open the MAC-address prompt; lastClickTime and
        // wait belong to this listener instance, not to the fragment.
        tvUpgradeText.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;
            private boolean wait;

            @Override
            public void onClick(View v) {
                String tag="dddddd";
                // The gesture only works when no connected device address is stored; any stored
                // address ends the tap here without updating lastClickTime.
                String connectedDeviceAddress = AppSettings.getInstance().getConnectedDeviceAddress();
                if(!TextUtils.isEmpty(connectedDeviceAddress)){
                    return;
                }

                long clickTime=System.currentTimeMillis();
                // Cancelling the previous toast first stops rapid taps from queuing a backlog of
                // messages.
                if(toast!=null){
                    toast.cancel();
                }
                // Trace from idle: tap 1 has a large gap and resets clickTimes to 0; taps 2 to 5
                // raise it to 1 through 4 and show a countdown of 4 down to 1; tap 6 brings it to
                // 5, so clickTimes-5 >= 0 and the prompt opens.
                if(clickTime-lastClickTime<FAST_CLICK_THRESHOLD){
                    Log.i(TAG, tag+"=dd2");
                    if(wait){
                        toast= Toast.makeText(requireContext(),"已进入强升模式",Toast.LENGTH_SHORT);
                        mHandler.post(() -> toast.show());
                        return;
                    }
                    clickTimes++;
                    if((clickTimes-5)>=0){
                        wait=true;
                        wait=false;
                        if(!TextUtils.isEmpty(connectedDeviceAddress)){
                            byte[] addressbytes = BluetoothUtil.addressCovertToByteArray(connectedDeviceAddress);
                            int index=CHexConver.byteToInt(addressbytes[addressbytes.length-1])+1;
                            addressbytes[addressbytes.length-1]=CHexConver.intToByte(index);
                            BluetoothUtil.hexDataCovetToAddress(addressbytes);
                        }

                        toast= Toast.makeText(requireContext(),"已进入强升模式",Toast.LENGTH_SHORT);
                        mHandler.post(() -> toast.show());

                        // The popup is created only once; autoDismiss(false) and
                        // dismissOnTouchOutside(false) keep it open until onConfirm dismisses it
                        // after a valid address.
                        if (mPopupView == null) {
                            mPopupView = new XPopup.Builder(getContext())
                                    .autoDismiss(false)
                                    .dismissOnTouchOutside(false)
                                    .asInputConfirm(null, "请输入需要恢复设备的mac地址，尝试连接升级", new OnInputConfirmListener() {
                                        @Override
                                        public void onConfirm(String address) {
                                            // Empty input and input that fails isValid each get
                                            // their own toast, and the popup stays open.
                                            if (!TextUtils.isEmpty(address)) {
                                                if (isValid(address)) {
                                                    byte[] addressbytes = BluetoothUtil.addressCovertToByteArray(address);
                                                    int index=CHexConver.byteToInt(addressbytes[addressbytes.length-1])+1;
                                                    addressbytes[addressbytes.length-1]=CHexConver.intToByte(index);
                                                    BluetoothUtil.hexDataCovetToAddress(addressbytes);
                                                    // The address goes to RecoverForceFragment, hosted
                                                    // in ContentActivity, exactly as typed, under the
                                                    // "connect_dev" key.
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("connect_dev", address);
                                                    ContentActivity.startContentActivity(requireContext(), RecoverForceFragment.class, bundle);

                                                    mPopupView.dismiss();
                                                } else {
                                                    showToast("请输入有效的蓝牙地址");
                                                }
                                            } else {
                                                showToast("请输入蓝牙地址");
                                            }
                                        }
                                    });
                        }
                        // This guard stops a further trigger from showing the popup twice while it
                        // is up.
                        if(!mPopupView.isShow()){
                            mPopupView.show();
                        }
                    }else{
                        // Countdown of the fast taps still needed; for example, clickTimes 3 gives
                        // 2.
                        Log.i(TAG, "快速点击"+(5-clickTimes)+"下进入升级模式");
                        toast= Toast.makeText(requireContext(),"快速点击"+(5-clickTimes)+"下进入升级模式",Toast.LENGTH_SHORT);
                        mHandler.post(() -> toast.show());
                    }
                }else {
                    // A slow tap restarts the run from zero; so does the very first tap, because
                    // lastClickTime starts at 0.
                    clickTimes=0;
                }
                // Recorded on every tap that passes the address check, so each gap is measured
                // from the tap just before it.
                lastClickTime=clickTime;
            }
        });
        tvUpgradeBtn.setOnClickListener(new OnViewFastClickListener() {

            @Override
            protected void onFastClick(View v) {

                // When mOtaState is in state 1, the message it already holds is shown again in the
                // description dialog; in any other state apkPrepare is called instead.
                if(mViewModel.mOtaState.getState()!=1){
                    mViewModel.apkPrepare();
                }else {

                    showUpgradeDescDialog(getString(R.string.new_ota_version, mViewModel.mOtaState.getMessage().getVersion()),
                            mViewModel.mOtaState.getMessage().getExplain(), mViewModel.mOtaState.isForceUpgrade());
                }

            }
        });

        // Observed with this fragment as lifecycle owner; each value is posted again to mHandler,
        // so updateOtaState runs as a separate main-thread message.
        mViewModel.mOtaStateMLD.observe(this, state -> mHandler.post(() -> updateOtaState(state)));
    }
    /**
     * Maps an OtaState onto tvUpgradeBtn and the dialogs; nothing changes for a null state, for
     * any state that arrives while isFragmentValid() is false, or for state values other than 0,
     * 1, 2, 5 and 6.
     */
    private void updateOtaState(OtaState state) {
        if (state == null || !isFragmentValid()) {
            return;
        }
        Log.i(TAG, "state=" + state);
        switch (state.getState()) {
            case 0:
                // Stop result 1 shows the latest-version toast here; either way the button returns
                // to its enabled check-update look.
                if (state.getStopResult() == 1) {
                    showToast(R.string.latest_version);
                }
                tvUpgradeBtn.setEnabled(true);
                tvUpgradeBtn.setText(R.string.check_update);
                tvUpgradeBtn.setTextColor(getResources().getColorStateList(R.color.text_white_2_purple_selector));
                tvUpgradeBtn.setBackgroundResource(R.drawable.bg_rectangle_yellow_shape);
                break;
            case 1:
                tvUpgradeBtn.setEnabled(true);
                tvUpgradeBtn.setText(R.string.upgrade);
                tvUpgradeBtn.setTextColor(getResources().getColorStateList(R.color.text_white_2_purple_selector));
                tvUpgradeBtn.setBackgroundResource(R.drawable.bg_rectangle_yellow_shape);
                // The button offers the upgrade and the description dialog opens with the version
                // and its notes; the dialog cannot be cancelled when isForceUpgrade is true.
                showUpgradeDescDialog(getString(R.string.new_ota_version, state.getMessage().getVersion()),
                        state.getMessage().getExplain(), state.isForceUpgrade());
                break;
            case 2:
                // Closes any progress dialog and enables the button again, keeping the ready label
                // in the disabled text color.
                dismissUpgradeProgressDialog();
                tvUpgradeBtn.setEnabled(true);
                tvUpgradeBtn.setText(R.string.ota_state_ready);
                tvUpgradeBtn.setTextColor(getResources().getColor(R.color.text_secondary_disable_color));
                break;
            case 6:
                // The description dialog closes and the progress dialog shows the rounded
                // progress, so 42.6 becomes 43; the button is disabled so it cannot be pressed.
                dismissUpgradeDescDialog();
                showUpgradeProgressDialog(getString(R.string.ota_state_ready),
                        Math.round(state.getOtaProgress()));
                tvUpgradeBtn.setEnabled(false);
                tvUpgradeBtn.setText(R.string.ota_state_ready);
                tvUpgradeBtn.setTextColor(getResources().getColor(R.color.text_secondary_disable_color));
                break;
            case 5:
                // Both progress-style dialogs close, then the icon and text start as failure; they
                // stay that way for stop results other than 1, 2 and 3, and result 2 changes only
                // the text.
                dismissUpdateResourceDialog();
                dismissUpgradeProgressDialog();
                int icon = R.drawable.ic_fail_yellow;
                String content = getString(R.string.ota_result_failed);

                switch (state.getStopResult()) {
                    case 1:
                        icon = R.drawable.ic_success_green;
                        content = getString(R.string.ota_result_success);
                        break;
                    case 3:
                        content = getString(R.string.ota_result_cancel);
                        break;
                    case 2:
                        if (state.getError() != null && state.getError().getMessage() != null) {
                            int code = state.getError().getSubCode();
                            String str = state.getError().getMessage();
                            // The base text comes from FileUtils.getOTAErrDesc for the sub code;
                            // the cases below may extend or replace it.
                            content = FileUtils.getOTAErrDesc(requireContext(), state.getError().getSubCode());
                            switch (code) {
                                // errors whose detail code is appended to the description
                                case 12296:
                                case 12298:
                                case 16400:
                                    // The parsed detail code is appended only when one was found,
                                    // so description "X" with detail 7 becomes "X:7"; -255 means
                                    // no code was found.
                                    int errorSubCode = getErrorSubCode(str);
                                    if (errorSubCode != -255) {
                                        content = CalendarUtil.formatString("%s:%d", content, errorSubCode);
                                    }
                                    break;

                                // battery too low to upgrade
                                case 16386:
                                    // The threshold is formatted as "30%"; the doubled percent
                                    // sign in the format produces a literal percent sign.
                                    content = getString(R.string.ota_err_low_power,
                                            CalendarUtil.formatString("%d%%", 30));
                                    break;
                            }
                            // Falls back to the raw error message when no description was found
                            // for the sub code.
                            if (TextUtils.isEmpty(content)) {
                                content = state.getError().getMessage();
                            }
                        }
                        break;
                }
                // A non-empty error message replaces whatever text was chosen above, whatever the
                // stop result.
                if (state.getError() != null && !TextUtils.isEmpty(state.getError().getMessage())) {
                    content = state.getError().getMessage();
                }

                if (requireActivity().getWindow() != null) {
                    requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Only stop result 2 passes the error's sub code to the result dialog; every other
                // result passes 0, so no disconnect check follows.
                int errorCode = 0;
                if (state.getStopResult() == 2 && state.getError() != null) {
                    errorCode = state.getError().getSubCode();
                }
                // Resets the view model's mOtaFlag to 0 before the result is shown.
                mViewModel.mOtaFlag = 0;
                showResultDialog(state.getStopResult(), icon, content, errorCode);
                break;
        }
    }

    /**
     * Builds the dialog on first use and sets whether it can be cancelled only then; while a
     * dialog is held, later calls refresh only its title and content, so a new forceUpgrade value
     * takes effect only after the dialog is dismissed and rebuilt.
     */
    private void showUpgradeDescDialog(String title, String content, boolean forceUpgrade) {
        if (!isFragmentValid()) return;
        if (null == mUpgradeDescDialog) {
            mUpgradeDescDialog = new UpgradeDescDialog.Builder()
                    .setTitle(title)
                    .setContent(content)
                    .setCancelable(!forceUpgrade)
                    .setLeftText(getString(R.string.upgrade_cancel))
                    .setRightText(getString(R.string.upgrade_ok))
                    .create();
            mUpgradeDescDialog.setOnUpgradeDescListener(new UpgradeDescDialog.OnUpgradeDescListener() {
                @Override
                public void onLeftClick() {
                    // Declining closes the dialog and resets the view model's state.
                    dismissUpgradeDescDialog();
                    mViewModel.resetState();
                }

                @Override
                public void onRightClick() {
                    // Accepting disables the button before startUpgrade so it cannot be pressed
                    // again, then opens the progress dialog at 0 until progress states arrive.
                    dismissUpgradeDescDialog();
                    tvUpgradeBtn.setEnabled(false);
                    tvUpgradeBtn.setText(R.string.ota_state_ready);
                    tvUpgradeBtn.setTextColor(getResources().getColor(R.color.text_secondary_disable_color));
                    mViewModel.startUpgrade();
                    showUpgradeProgressDialog(getString(R.string.ota_state_ready), 0);
                }
            });
        } else {
            mUpgradeDescDialog.updateView(mUpgradeDescDialog.getBuilder().setTitle(title).setContent(content));
        }
        if (!mUpgradeDescDialog.isShow()) {
            mUpgradeDescDialog.show(getChildFragmentManager(), "UpgradeDescDialog");
        }
    }

    /**
     * Nulling the field after dismissing makes the next showUpgradeDescDialog build a new dialog,
     * with the new force flag and new listeners.
     */
    private void dismissUpgradeDescDialog() {
        if (!isFragmentValid()) return;
        if (null != mUpgradeDescDialog) {
            if (mUpgradeDescDialog.isShow()) {
                mUpgradeDescDialog.dismiss();
            }
            mUpgradeDescDialog = null;
        }
    }

    /**
     * Reuses the progress dialog or builds it, always pushes the current text and progress through
     * updateView, and shows it only if it is not already visible.
     */
    private void showUpgradeProgressDialog(String text, int progress) {
        if (!isFragmentValid()) return;
        if (null == mUpgradeProgressDialog) {
            mUpgradeProgressDialog = new UpgradeProgressDialog.Builder()
                    .setWidth(1f)
                    .setProgressText(text)
                    .setProgress(progress)
                    .setTips(getString(R.string.upgrade_warning))
                    .create();
        }
        mUpgradeProgressDialog.updateView(mUpgradeProgressDialog.getBuilder().setProgressText(text).setProgress(progress));
        dismissExitMandatoryUpgradeDialog();
        if (!mUpgradeProgressDialog.isShow()) {
            mUpgradeProgressDialog.show(getChildFragmentManager(), "UpgradeProgressDialog");
        }
    }

    private void dismissUpgradeProgressDialog() {
        if (!isFragmentValid()) return;
        if (null != mUpgradeProgressDialog) {
            if (mUpgradeProgressDialog.isShow()) {
                mUpgradeProgressDialog.dismiss();
            }
            mUpgradeProgressDialog = null;
        }
    }

    /**
     * While a dialog is held, new arguments are not applied, and its listener keeps the errorCode
     * captured when the dialog was built.
     */
    private void showResultDialog(int resultCode, int imgId, String txt, int errorCode) {
        if (!isFragmentValid()) return;
        if (null == mResultDialog) {
            mResultDialog = new ResultDialog.Builder()
                    .setCancel(false)
                    .setResultCode(resultCode)
                    .setImgId(imgId)
                    .setResult(txt)
                    .setBtnText(getString(R.string.sure))
                    .create();
            // Pressing the button closes the dialog; a non-success result with a positive error
            // code lets the view model decide whether to disconnect, and the state is reset in
            // every case.
            mResultDialog.setOnResultListener(resultCode1 -> {
                dismissResultDialog();
                if (resultCode1 != 1 && errorCode > 0) {
                    mViewModel.checkNeedDisconnect(errorCode);
                }
                mViewModel.resetState();
            });
        }
        if (!mResultDialog.isShow()) {
            mResultDialog.show(getChildFragmentManager(), "ResultDialog");
        }
    }

    /**
     * Clearing the field makes the next result build a fresh dialog whose code, icon, text and
     * listener come from that call.
     */
    private void dismissResultDialog() {
        if (!isFragmentValid()) return;
        if (null != mResultDialog) {
            if (mResultDialog.isShow()) {
                mResultDialog.dismiss();
            }
            mResultDialog = null;
        }
    }


    private void showUpdateResourceDialog(String title, String text, int progress) {
        if (!isFragmentValid()) return;
        if (null == mUpdateResourceDialog) {
            mUpdateResourceDialog = new UpdateResourceDialog.Builder()
                    .setTitle(title)
                    .setName(text)
                    .setProgress(progress)
                    .create();
        } else {
            mUpdateResourceDialog.updateView(mUpdateResourceDialog.getBuilder()
                    .setTitle(title).setName(text).setProgress(progress));
        }
        dismissExitMandatoryUpgradeDialog();
        if (!mUpdateResourceDialog.isShow()) {
            mUpdateResourceDialog.show(getChildFragmentManager(), "UpdateResourceDialog");
        }
    }

    private void dismissUpdateResourceDialog() {
        if (!isFragmentValid()) return;
        if (null != mUpdateResourceDialog) {
            if (mUpdateResourceDialog.isShow()) {
                mUpdateResourceDialog.dismiss();
            }
            mUpdateResourceDialog = null;
        }
    }

    private void showExitMandatoryUpgradeDialog(int type) {
        if (!isFragmentValid()) return;
    }

    private void dismissExitMandatoryUpgradeDialog() {
        if (!isFragmentValid()) return;
    }

    /**
     * Extracts a numeric detail code from an error message and returns -255 when none is found.
     * The message is first parsed as ErrorMsg JSON, and a sub code of -1 sends it to the
     * sub-message: "code = 42" loses its spaces to "code=42", and the text after the first '='
     * yields 42. If the sub-message gives no number, -1 is returned.
     */
    private int getErrorSubCode(String msg) {
        if (TextUtils.isEmpty(msg)) return -255;
        int errorCode = -255;
        ErrorMsg errorMsg = ErrorMsg.parseJson(msg);
        if (null != errorMsg) {
            errorCode = errorMsg.getSubCode();
            if (errorCode == -1) {
                String rs = errorMsg.getSubMessage();
                if (!TextUtils.isEmpty(rs)) {
                    rs = rs.replaceAll(" ", "");
                    int temp = rs.indexOf("=");
                    if (temp != -1) {
                        rs = rs.substring(temp + "=".length());
                        if (!TextUtils.isEmpty(rs) && TextUtils.isDigitsOnly(rs)) {
                            errorCode = Integer.parseInt(rs);
                        }
                    }
                }
            }
        }
        // Last resort for a bare numeric message; a number too large for an int fails parseInt and
        // is caught, leaving -255.
        if (errorCode == -255
                && !TextUtils.isEmpty(msg) && TextUtils.isDigitsOnly(msg)) {
            try {
                errorCode = Integer.parseInt(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return errorCode;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissResultDialog();
        dismissUpgradeDescDialog();
        dismissUpdateResourceDialog();
        dismissUpgradeProgressDialog();
    }
}
