/*
 * Shows and edits a do-not-disturb setting with three states: off, on all day, or on between a
 * start time and an end time. One DNDSetting object, dndSetting, holds the working state. Values
 * delivered on the view model's mDNDSettingMLD are copied into it and drawn on screen, and each
 * row click, switch toggle or time pick changes it in place. Switch toggles and time picks pass
 * the whole object to setDNDSetting. The save button sends its fields through sendDNDSetting and
 * closes the host activity when the reply is true.
 */
package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.callback.RequestCallBack;
import com.quavovik.electronic.api.game.DNDSetting;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseHourTimeDialog;
import com.quavovik.electronic.ui.model.HealthSettingsViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

// Do Not Disturb 免打扰 勿扰
public class DndSettingFragment extends BaseFragment {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.sw_dnd_reminder)
    SwitchButton swDndReminderButton;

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

    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * This is the only working copy of the setting, and the field is final. Every listener and the
     * observer change this same object, and setDNDSetting receives this same reference each time
     * it is called.
     */
    final DNDSetting dndSetting = new DNDSetting();

    /**
     * Obtained through ViewModelProvider(this), so the view model is scoped to this fragment
     * rather than to its activity.
     */
    private HealthSettingsViewModel mViewModel;

    public static DndSettingFragment newInstance() {
        return new DndSettingFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dnd_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before the listeners are attached and before the read below, because both of
        // those call into it.
        mViewModel = new ViewModelProvider(this).get(HealthSettingsViewModel.class);
        initUI();
        addEventListener();
        // The mDNDSettingMLD observer was registered inside addEventListener, so it is already in
        // place when the stored setting is requested here.
        mViewModel.readDNDSetting();
    }

    private void initUI() {
        tvTitle.setText(R.string.dnd);
        // Each status row carries a byte tag: 0 for off, 1 for all day and 2 for timed.
        tvSwStatusClose.setTag((byte) 0);
        tvSwStatusOpenAllDay.setTag((byte) 1);
        tvSwStatusSwTimeOpen.setTag((byte) 2);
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

        tvSwStatusSwTimeOpen.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Selects timed mode, which is enabled with mode 1. The updates below apply the
                // same rule used by every row and by the observer. The off row is checked only
                // when the setting is disabled. All day is checked only for mode 0 while enabled,
                // and timed only for mode 1 while enabled. The start and end rows are opaque and
                // clickable only in the timed case; otherwise they are dimmed to 0.4 alpha and
                // cannot be clicked.
                dndSetting.setEnabled(true);
                dndSetting.setMode(1);
                tvSwStatusClose.setCompoundDrawablesWithIntrinsicBounds(0, 0, !dndSetting.isEnabled() ?
                        R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                tvSwStatusOpenAllDay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        dndSetting.getMode() == 0 && dndSetting.isEnabled() ?
                                R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                tvSwStatusSwTimeOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                                R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                // After this click mode is 1 and enabled is true, so both time rows come out at
                // 1.0 alpha and clickable.
                rlEndTime.setAlpha(dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                        1.0f : 0.4f);
                rlEndTime.setClickable(dndSetting.getMode() == 1 && dndSetting.isEnabled());
                rlStartTime.setAlpha(dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                        1.0f : 0.4f);
                rlStartTime.setClickable(dndSetting.getMode() == 1 && dndSetting.isEnabled());
            }
        });

        // Like the other two status rows, this click changes only dndSetting and the screen; it
        // makes no call to the view model.
        tvSwStatusOpenAllDay.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                dndSetting.setEnabled(true);
                // Mode 0 stands for all day. The time rows below end up dimmed and unclickable,
                // but the stored start and end times are kept.
                dndSetting.setMode(0);
                tvSwStatusClose.setCompoundDrawablesWithIntrinsicBounds(0, 0, !dndSetting.isEnabled() ?
                        R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                tvSwStatusOpenAllDay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        dndSetting.getMode() == 0 && dndSetting.isEnabled() ?
                                R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                tvSwStatusSwTimeOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                                R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                rlEndTime.setAlpha(dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                        1.0f : 0.4f);
                rlEndTime.setClickable(dndSetting.getMode() == 1 && dndSetting.isEnabled());
                rlStartTime.setAlpha(dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                        1.0f : 0.4f);
                rlStartTime.setClickable(dndSetting.getMode() == 1 && dndSetting.isEnabled());
            }
        });

        tvSwStatusClose.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Only enabled is cleared and mode keeps its last value. With enabled false, every
                // mode-based check fails, so only the off row shows as checked and both time rows
                // are dimmed.
                dndSetting.setEnabled(false);
                tvSwStatusClose.setCompoundDrawablesWithIntrinsicBounds(0, 0, !dndSetting.isEnabled() ?
                        R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                tvSwStatusOpenAllDay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        dndSetting.getMode() == 0 && dndSetting.isEnabled() ?
                                R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                tvSwStatusSwTimeOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                                R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                rlEndTime.setAlpha(dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                        1.0f : 0.4f);
                rlEndTime.setClickable(dndSetting.getMode() == 1 && dndSetting.isEnabled());
                rlStartTime.setAlpha(dndSetting.getMode() == 1 && dndSetting.isEnabled() ?
                        1.0f : 0.4f);
                rlStartTime.setClickable(dndSetting.getMode() == 1 && dndSetting.isEnabled());
            }
        });

        swDndReminderButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch writes the same enabled flag that the status rows write. It then
                // hands the whole setting, including mode and times, to setDNDSetting.
                dndSetting.setEnabled(isChecked);
                mViewModel.setDNDSetting(dndSetting);
            }
        });

        rlStartTime.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The dialog opens at the current start hour and minute, which stay unset until a
                // setting has been delivered. On confirm, the chained setters store the pick and
                // setDNDSetting receives the updated object. In this class, tvStartTime is only
                // rewritten by the mDNDSettingMLD observer.
                new ChooseHourTimeDialog( dndSetting.getStartHour(),dndSetting.getStartMinute(),R.string.start_time,(hour, minute) -> {
                    dndSetting.setStartHour(hour).setStartMinute(minute);
                    mViewModel.setDNDSetting(dndSetting);
                }).show(getChildFragmentManager(), "ChooseHourTimeDialog");
            }
        });
        rlEndTime.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Same flow as the start row, for the end hour and minute. The end label changes
                // only when a new value comes through the observer.
                new ChooseHourTimeDialog( dndSetting.getEndHour(),dndSetting.getEndMinute(),R.string.end_time,(hour, minute) -> {
                    dndSetting.setEndHour(hour).setEndMinute(minute);
                    mViewModel.setDNDSetting(dndSetting);
                }).show(getChildFragmentManager(), "ChooseHourTimeDialog");
            }
        });

        btnSave.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Saving requires both hours to be set. If one is missing, its label is shown as a
                // toast and nothing is sent.
                if (dndSetting.getStartHour() == null) {
                    showToast(R.string.start_time);
                    return;
                }
                if (dndSetting.getEndHour() == null) {
                    showToast(R.string.end_time);
                    return;
                }
                // All six values are sent as separate arguments, and the outcome arrives later
                // through the callback.
                mViewModel.sendDNDSetting(
                        dndSetting.isEnabled(),
                        dndSetting.getMode(),
                        dndSetting.getStartHour(),
                        dndSetting.getStartMinute(),
                        dndSetting.getEndHour(),
                        dndSetting.getEndMinute(), new RequestCallBack<Boolean>() {
                            @Override
                            public void onResponse(Boolean result) {
                                if(result){
                                    showToast("保存成功");
                                    // The reply can arrive after the fragment has left its
                                    // activity, so finish is skipped when getActivity returns
                                    // null.
                                    if(getActivity()!=null){
                                        requireActivity().finish();
                                    }
                                }else{
                                    showToast("保存失败");
                                }
                            }
                        });

            }
        });

        mViewModel.mDNDSettingMLD.observe(this, new Observer<DNDSetting>() {
            @Override
            public void onChanged(DNDSetting setting) {
                // A null value leaves both the working copy and the screen unchanged.
                if (setting == null){
                    return;
                }
                // Fields are copied into the existing dndSetting rather than replacing it, because
                // the field is final and the listeners above read and write it.
                dndSetting.setMode(setting.getMode());
                dndSetting.setEnabled(setting.isEnabled());
                dndSetting.setStartHour(setting.getStartHour());
                dndSetting.setStartMinute(setting.getStartMinute());
                dndSetting.setEndHour(setting.getEndHour());
                dndSetting.setEndMinute(setting.getEndMinute());
                // setCheckedNoEvent moves the switch without firing its OnCheckedChangeListener.
                // Showing a loaded value therefore does not send it straight back through
                // setDNDSetting.
                swDndReminderButton.setCheckedNoEvent(setting.isEnabled());
                // Applies the same check and dimming rules as the row clicks, computed here from
                // the incoming setting.
                tvSwStatusClose.setCompoundDrawablesWithIntrinsicBounds(0, 0, !setting.isEnabled() ?
                        R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                tvSwStatusOpenAllDay.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        setting.getMode() == 0 && setting.isEnabled() ?
                                R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                tvSwStatusSwTimeOpen.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        setting.getMode() == 1 && setting.isEnabled() ?
                                R.mipmap.ic_checked : R.mipmap.ic_unchecked, 0);
                rlEndTime.setAlpha(setting.getMode() == 1 && setting.isEnabled() ?
                        1.0f : 0.4f);
                rlEndTime.setClickable(setting.getMode() == 1 && setting.isEnabled());
                rlStartTime.setAlpha(setting.getMode() == 1 && setting.isEnabled() ?
                        1.0f : 0.4f);
                rlStartTime.setClickable(setting.getMode() == 1 && setting.isEnabled());
                // A time is shown only when both its hour and minute are present, each padded to
                // two digits. For example, hour 7 and minute 5 give 07:05, and hour 22 and minute
                // 30 give 22:30. If either value is null, the previous text stays.
                if (setting.getStartHour() != null && setting.getStartMinute() != null) {
                    tvStartTime.setText(new StringBuilder().append(setting.getStartHour() < 10 ? "0" + setting.getStartHour() :
                            setting.getStartHour()).append(":")
                            .append(setting.getStartMinute() < 10 ? "0" + setting.getStartMinute() :
                                    setting.getStartMinute()).toString());
                }
                // Uses the same padding for the end time; hour 0 and minute 0 give 00:00.
                if (setting.getEndHour() != null && setting.getEndMinute() != null) {
                    tvEndTime.setText(new StringBuilder().append(setting.getEndHour() < 10 ? "0" + setting.getEndHour() :
                            setting.getEndHour()).append(":")
                            .append(setting.getEndMinute() < 10 ? "0" + setting.getEndMinute() :
                                    setting.getEndMinute()).toString());
                }
            }
        });
    }

}
