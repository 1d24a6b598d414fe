/*
 * Lets the user switch continuous heart-rate measurement on or off and choose its interval of 15,
 * 30, 60 or 120 minutes, then writes the change to the device. init requests health settings with
 * the argument 8. The observer stores the returned HeartRateMeasure and maps its mode 0 to 3 onto
 * interval text. The chosen interval is kept only as the text of tvDetectionTime, so saving parses
 * the number back out of that label, turns it into a mode, and sends the same HeartRateMeasure
 * object through sendSettingCmd. On success the hosting activity is finished.
 */
package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.model.device.health.HeartRateMeasure;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseNumberDialog;
import com.quavovik.electronic.ui.model.HealthSettingsViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.List;

public class HeartRateSettingFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.tv_detection_time)
    TextView tvDetectionTime;

    @BindView(R.id.sw_heart_rate_reminder)
    SwitchButton swHeartRateReminderButton;
    @BindView(R.id.btn_save)
    TextView btnSave;

    private HealthSettingsViewModel mViewModel;
    /**
     * Stays null until the settings observer runs; until then pressing save sends nothing. The
     * observer and the save handler share this object, and save edits it in place.
     */
    HeartRateMeasure heartRateMeasure;

    public static HeartRateSettingFragment newInstance() {
        return new HeartRateSettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heart_rate_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HealthSettingsViewModel.class);
        initUI();
        addEventListener();
        // The result reaches the observer registered in addEventListener rather than being
        // returned here.
        mViewModel.requestHealthSettingInfo(8);
    }

    private void initUI() {
        tvTitle.setText(R.string.heart_rate_setting);
    }

    private void addEventListener() {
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
        tvDetectionTime.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                showTimeDialog();
            }
        });
        btnSave.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Save is refused while the interval label is empty.
                if (TextUtils.isEmpty(tvDetectionTime.getText().toString())) {
                    showToast("请选择时间间隔");
                    return;
                }
                // Gets the number by removing the minute suffix from the label: for example, "30"
                // followed by the min string becomes "30" and then 30. Any other leftover text
                // makes Integer.valueOf throw NumberFormatException.
                int delay = Integer.valueOf(TextUtils.isEmpty(tvDetectionTime.getText().toString()) ? "15" : tvDetectionTime.getText().toString().replace(getString(R.string.min), ""));
                boolean status = swHeartRateReminderButton.isChecked();
                // When no settings have arrived yet, the click ends here without a message.
                if (heartRateMeasure != null) {
                    heartRateMeasure.setEnable(status);
                    // Only the four listed intervals set a mode; any other number keeps the mode
                    // the device last reported.
                    if (delay == 15) {
                        heartRateMeasure.setMode((byte) 0);
                    } else if (delay == 30) {
                        heartRateMeasure.setMode((byte) 1);
                    } else if (delay == 60) {
                        heartRateMeasure.setMode((byte) 2);
                    } else if (delay == 120) {
                        heartRateMeasure.setMode((byte) 3);
                    }
                    mViewModel.sendSettingCmd(heartRateMeasure, new OperatCallback() {
                        @Override
                        public void onSuccess() {
                            showToast("保存成功");
                            // The callback can arrive after the fragment has left its activity, so
                            // finish is attempted only while an activity is still attached.
                            if (getActivity() != null){
                                requireActivity().finish();
                            }
                        }

                        @Override
                        public void onError(int errCode) {
                            showToast("保存失败");
                        }
                    });
                }

            }
        });
        // Each mode 0 to 3 maps back to 15, 30, 60 or 120 minutes. Any other mode leaves the label
        // as it was, and the switch always mirrors the enable flag.
        mViewModel.healthSettingInfoLiveData().observe(this, info->{
            heartRateMeasure = info.getHeartRateMeasure();
            swHeartRateReminderButton.setChecked(heartRateMeasure.isEnable());
            if (heartRateMeasure.getMode() == 0) {
                tvDetectionTime.setText(Integer.toString(15) + getString(R.string.min));
            } else if (heartRateMeasure.getMode() == 1) {
                tvDetectionTime.setText(Integer.toString(30) + getString(R.string.min));
            } else if (heartRateMeasure.getMode() == 2) {
                tvDetectionTime.setText(Integer.toString(60) + getString(R.string.min));
            } else if (heartRateMeasure.getMode() == 3) {
                tvDetectionTime.setText(Integer.toString(120) + getString(R.string.min));
            }

        });
    }

    /**
     * Opens a picker bounded by 15 and 120, preselected with the current label's number (or 15
     * when the label is empty). The source list limits the choices to the four supported
     * intervals, and the chosen value is written back to the label with the minute suffix.
     */
    private void showTimeDialog() {
        ChooseNumberDialog dialog = null;
        dialog = new ChooseNumberDialog(15, 120, getString(R.string.heart_rate_setting), getString(R.string.min), Integer.valueOf(TextUtils.isEmpty(tvDetectionTime.getText().toString()) ? "15" : tvDetectionTime.getText().toString().replace(getString(R.string.min), "")),
                pos -> tvDetectionTime.setText(Integer.toString(pos) + getString(R.string.min)));
        final List<Integer> list = new ArrayList<>();
        list.add(15);
        list.add(30);
        list.add(60);
        list.add(120);
        dialog.setSource(list);
        dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
    }


}
