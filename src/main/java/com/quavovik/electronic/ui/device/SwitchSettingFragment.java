package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.jieli.jl_filebrowse.interfaces.OperatCallback;
import com.jieli.jl_rcsp.model.device.health.HealthSettingInfo;
import com.jieli.jl_rcsp.model.device.health.SleepDetection;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseHourTimeDialog;
import com.quavovik.electronic.ui.model.HealthSettingsViewModel;

/**
 * A health setting of the watch that is off, on all day or on between a start and an end time, on
 * the shared switch page. Each choice is written to the watch at once; a refused one is read back.
 * An end before the start runs into the next day; a start or end picked equal to the other moves
 * the other an hour, so that the window is never empty.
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

    protected HealthSettingsViewModel mViewModel;

    /** The setting's bit in HealthSettingInfo. */
    protected abstract int func();

    protected abstract int titleId();

    /** The setting within the watch's settings. */
    protected abstract SleepDetection setting(HealthSettingInfo info);

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HealthSettingsViewModel.class);
        tvTitle.setText(titleId());
        btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        tvTitle.setOnClickListener(v -> requireActivity().onBackPressed());
        tvSwStatusClose.setOnClickListener(v -> change(SleepDetection.STATUS_CLOSE, null, null));
        tvSwStatusOpenAllDay.setOnClickListener(v -> change(SleepDetection.STATUS_ALL_DAY, null, null));
        tvSwStatusSwTimeOpen.setOnClickListener(v -> change(SleepDetection.STATUS_CUSTOM, null, null));
        rlStartTime.setOnClickListener(v -> pickTime(true));
        rlEndTime.setOnClickListener(v -> pickTime(false));
        mViewModel.healthSettingInfoLiveData().observe(this, info -> {
            if (info != null) show(setting(info));
        });
        load();
    }

    /** Reads the setting from the watch. */
    protected void load() {
        mViewModel.requestHealthSettingInfo(1 << func());
    }

    private void pickTime(boolean start) {
        HealthSettingInfo info = mViewModel.getHealthSettingInfo();
        if (info == null) return;
        SleepDetection d = setting(info);
        new ChooseHourTimeDialog(start ? d.getStartHour() : d.getEndHour(), start ? d.getStartMin() : d.getEndMin(),
                start ? R.string.start_time : R.string.end_time,
                (hour, minute) -> change(SleepDetection.STATUS_CUSTOM, start ? new int[]{hour, minute} : null,
                        start ? null : new int[]{hour, minute}))
                .show(getChildFragmentManager(), ChooseHourTimeDialog.class.getCanonicalName());
    }

    /** Sets the status and a new start or end (hour, minute), shows them and writes them to the watch. */
    private void change(int status, int[] start, int[] end) {
        HealthSettingInfo info = mViewModel.getHealthSettingInfo();
        if (info == null) return;
        SleepDetection d = setting(info);
        d.setStatus(status);
        if (start != null) {
            d.setStartTime(start[0], start[1]);
            if (start[0] == d.getEndHour() && start[1] == d.getEndMin()) d.setEndTime((start[0] + 1) % 24, start[1]);
        }
        if (end != null) {
            d.setEndTime(end[0], end[1]);
            if (end[0] == d.getStartHour() && end[1] == d.getStartMin()) d.setStartTime((end[0] + 23) % 24, end[1]);
        }
        show(d);
        onChange(status);
        mViewModel.sendSettingCmd(func(), new OperatCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int errCode) {
                if (!isFragmentValid()) return;
                showToast(R.string.ai_operation_failed);
                load();
            }
        });
    }

    /** The status is being written to the watch. */
    protected void onChange(int status) {
    }

    /** The chosen status ticked; the time rows shown for a timed setting, an end before the start as the next day's. */
    protected void show(SleepDetection d) {
        if (!isFragmentValid()) return;
        int status = d.getStatus();
        tvSwStatusClose.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                status == SleepDetection.STATUS_CLOSE ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
        tvSwStatusOpenAllDay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                status == SleepDetection.STATUS_ALL_DAY ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
        tvSwStatusSwTimeOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                status == SleepDetection.STATUS_CUSTOM ? R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
        boolean timed = status == SleepDetection.STATUS_CUSTOM;
        rlStartTime.setAlpha(timed ? 1f : 0.4f);
        rlStartTime.setClickable(timed);
        rlEndTime.setAlpha(timed ? 1f : 0.4f);
        rlEndTime.setClickable(timed);
        tvSwStartTime.setText(CalendarUtil.formatString("%02d:%02d", d.getStartHour(), d.getStartMin()));
        String end = CalendarUtil.formatString("%02d:%02d", d.getEndHour(), d.getEndMin());
        boolean nextDay = d.getEndHour() * 60 + d.getEndMin() < d.getStartHour() * 60 + d.getStartMin();
        tvSwEndTime.setText(nextDay ? getString(R.string.next_day) + " " + end : end);
    }
}
