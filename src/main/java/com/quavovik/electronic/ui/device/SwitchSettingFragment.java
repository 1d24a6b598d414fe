package com.quavovik.electronic.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseFragment;

/**
 * A watch setting that is off or on all day, on the shared switch page. The watch keeps no time
 * window for it, so the timed option and its time rows stay hidden.
 */
abstract class SwitchSettingFragment extends BaseFragment {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.tv_sw_status_close)
    TextView tvSwStatusClose;
    @BindView(R.id.tv_sw_status_open_all_day)
    TextView tvSwStatusOpenAllDay;
    @BindView(R.id.tv_sw_status_sw_time_open)
    TextView tvSwStatusSwTimeOpen;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_sw_start_time)
    TextView tvSwStartTime;
    @BindView(R.id.tv_sw_end_time)
    TextView tvSwEndTime;

    /** Title; the arrow and the title go back; the two options call onSwitch. */
    protected void initSwitchPage(int titleId) {
        tvTitle.setText(titleId);
        tvSwStatusSwTimeOpen.setVisibility(View.GONE);
        rlStartTime.setVisibility(View.GONE);
        rlEndTime.setVisibility(View.GONE);
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        tvTitle.setOnClickListener(v -> requireActivity().onBackPressed());
        tvSwStatusClose.setOnClickListener(v -> onSwitch(false));
        tvSwStatusOpenAllDay.setOnClickListener(v -> onSwitch(true));
    }

    protected abstract void onSwitch(boolean open);

    protected void showStatus(boolean open) {
        tvSwStatusClose.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                !open ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
        tvSwStatusOpenAllDay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                open ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
    }
}
