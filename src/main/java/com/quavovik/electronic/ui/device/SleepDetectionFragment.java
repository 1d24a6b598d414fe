package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.model.device.health.SedentaryReminder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.ui.model.HealthSettingsViewModel;

/**
 * Sleep detection on the watch: off or on (status 0 or 1, as the health settings list shows it).
 * The watch keeps no time window for it, so the timed option and its rows stay hidden.
 */
public class SleepDetectionFragment extends BaseFragment {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.tv_sw_status_close)
    TextView tvSwStatusClose;
    @BindView(R.id.tv_sw_status_sw_time_open)
    TextView tvSwStatusSwTimeOpen;
    @BindView(R.id.tv_sw_status_open_all_day)
    TextView tvSwStatusOpenAllDay;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_sw_start_time)
    TextView tvSwStartTime;
    @BindView(R.id.tv_sw_end_time)
    TextView tvSwEndTime;

    private HealthSettingsViewModel mViewModel;
    private SedentaryReminder mSleepDetection;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sleep_detection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HealthSettingsViewModel.class);
        tvTitle.setText(R.string.science_sleep);
        tvSwStatusSwTimeOpen.setVisibility(View.GONE);
        rlStartTime.setVisibility(View.GONE);
        rlEndTime.setVisibility(View.GONE);
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        tvTitle.setOnClickListener(v -> requireActivity().onBackPressed());
        tvSwStatusClose.setOnClickListener(v -> send(0));
        tvSwStatusOpenAllDay.setOnClickListener(v -> send(1));
        mViewModel.healthSettingInfoLiveData().observe(this, info -> {
            if (info == null) return;
            mSleepDetection = info.getSleepDetection();
            showStatus(mSleepDetection.getStatus());
        });
        mViewModel.requestHealthSettingInfo(252);
    }

    private void send(int status) {
        if (mSleepDetection == null || mSleepDetection.getStatus() == status) return;
        int old = mSleepDetection.getStatus();
        mSleepDetection.setStatus(status);
        showStatus(status);
        mViewModel.sendSettingCmd(mSleepDetection, new OperatCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode) {
                mSleepDetection.setStatus(old);
                if (!isFragmentValid()) return;
                showStatus(old);
                showToast(R.string.ai_operation_failed);
            }
        });
    }

    private void showStatus(int status) {
        tvSwStatusClose.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                status == 0 ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
        tvSwStatusOpenAllDay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                status != 0 ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
    }
}
