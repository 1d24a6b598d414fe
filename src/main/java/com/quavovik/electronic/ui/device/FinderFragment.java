/*
 * Shows one switch that sends a search-device command to the watch through the RCSP command layer.
 * Turning the switch on builds the command with one set of arguments and sends it to
 * watchManager's connected device. Turning it off builds it with other arguments and sends it
 * without naming a device. Both replies pass through the same checks and end in either a success
 * toast or, through onErrCode, a failure toast. The view model is used only to watch the
 * connection status, and the host activity is finished whenever that status is anything other than
 * 2.
 */
package com.quavovik.electronic.ui.device;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.jieli.jl_rcsp.constant.RcspErrorCode;
import com.jieli.jl_rcsp.interfaces.rcsp.RcspCommandCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.base.CommandBase;
import com.jieli.jl_rcsp.model.command.SearchDevCmd;
import com.jieli.jl_rcsp.model.response.SearchDevResponse;
import com.jieli.jl_rcsp.util.CommandBuilder;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.model.AlarmViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

//查找设备 Finder
public class FinderFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.text_common_content)
    TextView tvSubTile;

    @BindView(R.id.sw_finder_open)
    SwitchButton swFinderOpen;

    /**
     * Only its mConnectionDataMLD is read in this class.
     */
    private AlarmViewModel mViewModel;

    public static FinderFragment newInstance() {
        return new FinderFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finder;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AlarmViewModel.class);
        initUI();
        addEventListener();
    }

    private void initUI() {
        tvTitle.setText(R.string.find_device);
    }

    private void addEventListener() {
        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        swFinderOpen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Fetched from the TmApiManager singleton on each toggle rather than kept in a field.
            WatchManager watchManager = TmApiManager.getInstance().getWatchManager();
            if (isChecked) {
                // The on branch passes the connected device explicitly to sendRcspCommand, unlike
                // the off branch below.
                CommandBase searchDevCmd = CommandBuilder.buildSearchDevCmd(1, 60, 0, 0x01);
                watchManager.sendRcspCommand(watchManager.getConnectedDevice(), searchDevCmd, new RcspCommandCallback<SearchDevCmd>() {
                    @Override
                    public void onCommandResponse(BluetoothDevice bluetoothDevice, SearchDevCmd searchDevCmd) {
                        // Checks run in a fixed order: a nonzero command status, then a missing
                        // response, then a nonzero result. Each of these goes to onErrCode with
                        // its own error code. Only status 0 together with a response whose result
                        // is 0 counts as success.
                        if (searchDevCmd.getStatus() != 0) {
                            onErrCode(bluetoothDevice, RcspErrorCode.buildJsonError(searchDevCmd.getId(), 12292, searchDevCmd.getStatus(), null));
                            return;
                        }
                        SearchDevResponse response = searchDevCmd.getResponse();
                        if (response == null) {
                            onErrCode(bluetoothDevice, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return;
                        }
                        if (response.getResult() == 0) {
                            showToast(R.string.execution_succeeded);
                        } else {
                            onErrCode(bluetoothDevice, RcspErrorCode.buildJsonError(searchDevCmd.getId(), 12293, response.getResult(), null));
                        }
                    }

                    @Override
                    public void onErrCode(BluetoothDevice bluetoothDevice, BaseError baseError) {
                        // Every failure path shows the same toast whatever the error, and the
                        // switch stays in its new position.
                        showToast(R.string.execution_failed);
                    }
                });
            } else {
                // The off branch uses the sendRcspCommand overload without a device argument. Its
                // reply handling is the same as the on branch.
                CommandBase searchDevCmd = CommandBuilder.buildSearchDevCmd(0, 0);
                watchManager.sendRcspCommand(searchDevCmd, new RcspCommandCallback<SearchDevCmd>() {
                    @Override
                    public void onCommandResponse(BluetoothDevice bluetoothDevice, SearchDevCmd searchDevCmd) {
                        if (searchDevCmd.getStatus() != 0) {
                            onErrCode(bluetoothDevice, RcspErrorCode.buildJsonError(searchDevCmd.getId(), 12292, searchDevCmd.getStatus(), null));
                            return;
                        }
                        SearchDevResponse response = searchDevCmd.getResponse();
                        if (response == null) {
                            onErrCode(bluetoothDevice, new BaseError(12289, RcspErrorCode.getErrorDesc(12289)));
                            return;
                        }
                        if (response.getResult() == 0) {
                            showToast(R.string.execution_succeeded);
                        } else {
                            onErrCode(bluetoothDevice, RcspErrorCode.buildJsonError(searchDevCmd.getId(), 12293, response.getResult(), null));
                        }
                    }

                    @Override
                    public void onErrCode(BluetoothDevice bluetoothDevice, BaseError baseError) {
                        showToast(R.string.execution_failed);
                    }
                });
            }
        });

        // Leave the screen once the device is no longer connected
        mViewModel.mConnectionDataMLD.observe(this, data -> {
            // The observer is tied to this fragment's lifecycle, so it only runs while the
            // fragment is at least started. Each delivered status other than 2 finishes the host
            // activity.
            if (data.getStatus() != 2) requireActivity().finish();
        });
    }

}
