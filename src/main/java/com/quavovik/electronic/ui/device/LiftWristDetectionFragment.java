package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.base.BaseFragment;

/**
 * Raise to wake: off or on all day. The watch takes only the on/off flag, so the timed option and
 * its time rows stay hidden.
 */
public class LiftWristDetectionFragment extends BaseFragment {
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

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final GameApiManager mGameApiManager = GameApiManager.getInstance();
    private Boolean mOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lift_wrist_detection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle.setText(R.string.bright_screen);
        tvSwStatusSwTimeOpen.setVisibility(View.GONE);
        rlStartTime.setVisibility(View.GONE);
        rlEndTime.setVisibility(View.GONE);
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        tvTitle.setOnClickListener(v -> requireActivity().onBackPressed());
        tvSwStatusClose.setOnClickListener(v -> send(false));
        tvSwStatusOpenAllDay.setOnClickListener(v -> send(true));
        mGameApiManager.readLiftWristOpen(open -> mHandler.post(() -> {
            if (!isFragmentValid() || open == null) return;
            mOpen = open;
            showStatus(open);
        }));
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void send(boolean open) {
        if (mOpen != null && mOpen == open) return;
        showStatus(open);
        mGameApiManager.setLiftWristOpen(open, result -> mHandler.post(() -> {
            if (!isFragmentValid()) return;
            if (Boolean.TRUE.equals(result)) {
                mOpen = open;
            } else {
                showStatus(mOpen != null && mOpen);
                showToast(R.string.ai_operation_failed);
            }
        }));
    }

    private void showStatus(boolean open) {
        tvSwStatusClose.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                !open ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
        tvSwStatusOpenAllDay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                open ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
    }
}
