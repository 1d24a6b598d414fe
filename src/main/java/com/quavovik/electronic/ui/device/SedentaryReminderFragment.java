/*
 * Shows the watch's sedentary reminder settings and sends the user's edits back through
 * HealthSettingsViewModel. init() gets the view model, wires the click and switch listeners plus
 * one LiveData observer, and then asks the view model to read the current setting. Each edit
 * follows the same path: fetch the SedentaryReminderSetting from the view model and stop if it is
 * null, change one or two fields, then pass the object to sendSedentaryReminderSetting. The
 * observer on mSedentaryReminderSettingMLD is the only code that updates the screen. It redraws
 * times, interval, bell mode and switch states, and dims and locks the rows while the reminder is
 * off.
 */
package com.quavovik.electronic.ui.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.game.SedentaryReminderSetting;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ChooseHourTimeDialog;
import com.quavovik.electronic.dialog.ChooseNumberDialog;
import com.quavovik.electronic.ui.model.HealthSettingsViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 久坐提醒
 */

public class SedentaryReminderFragment extends BaseFragment {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView tvTitle;
    /**
     * Main on/off switch. Its checked state is both sent as the setting's status byte and restored
     * from it by the observer.
     */
    @BindView(R.id.sw_sedentary_reminder)
    SwitchButton swSedentaryReminder;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_sw_start_time)
    TextView tvSwStartTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.tv_sw_end_time)
    TextView tvSwEndTime;
    /**
     * 午休
     */
    @BindView(R.id.sw_sedentary_reminder_free_lunch_break)
    SwitchButton swSedentaryReminderFreeLunchBreak;
    /**
     * Container row around the lunch-break switch; only its transparency is changed, while the
     * switch itself is enabled or disabled.
     */
    @BindView(R.id.cl_free_lunch_break)
    ConstraintLayout clFreeLunchBreak;
    /**
     * 检测间隔
     */
    @BindView(R.id.rl_detection_time)
    RelativeLayout rlDetectionTime;
    @BindView(R.id.tv_detection_time)
    TextView tvDetectionTime;
    /**
     * 提醒方式
     */
    @BindView(R.id.rl_detection_bell)
    RelativeLayout rlDetectionBell;
    @BindView(R.id.tv_detection_bell)
    TextView tvDetectionBell;

    /**
     * Source of the current setting and sink for every change. All listeners share this one
     * instance, scoped to the fragment through ViewModelProvider(this).
     */
    private HealthSettingsViewModel mViewModel;

    /**
     * Takes no arguments, since the screen loads all of its data through the view model.
     */
    public static SedentaryReminderFragment newInstance() {
        return new SedentaryReminderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sedentary_reminder;
    }

    /**
     * The order matters. The view model must exist before any listener or observer is attached,
     * and both are in place before the read is requested.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HealthSettingsViewModel.class);

        // initUI and addEventListener both dereference the bound views, so the fragment's views
        // are assumed to be attached before init runs.
        initUI();

        addEventListener();

        // Only requests the data. Screen values are applied later by the observer in
        // addEventListener, not by this call.
        mViewModel.readSedentaryReminder();
    }


    private void initUI() {
        tvTitle.setText(R.string.sedentary_reminder);
    }

    /**
     * Registers every listener before the observer. setOnClickListener marks a view clickable, so
     * the observer's setClickable(false) only holds because it runs afterwards.
     */
    private void addEventListener() {
        // 返回点击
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

        // The row is dimmed and made non-clickable by the observer while the reminder is off. A
        // null setting means nothing has been loaded yet, so the tap is ignored.
        rlStartTime.setOnClickListener(view -> {
            SedentaryReminderSetting sedentaryReminderSetting = mViewModel.getSedentaryReminder();
            if (sedentaryReminderSetting == null) {
                return;
            }
            // The dialog opens on the stored start time, and its callback writes the picked hour
            // and minute into the same setting object it read.
            ChooseHourTimeDialog dialog = new ChooseHourTimeDialog(
                    sedentaryReminderSetting.getStartHour(),
                    sedentaryReminderSetting.getStartMin(),
                    R.string.start_time,
                    (hour, minuteOfHour) -> {
                        sedentaryReminderSetting.setStartHour((byte) hour);
                        sedentaryReminderSetting.setStartMin((byte) minuteOfHour);
                        // Start and end may not be the same minute of the day. For example,
                        // picking 23:15 against an end of 23:15 moves the end to 0:15, because
                        // hour 23 plus one wraps to 0 and the minute is copied.
                        if (equalsTime(sedentaryReminderSetting.getStartHour(),
                                sedentaryReminderSetting.getStartMin(),
                                sedentaryReminderSetting.getEndHour(),
                                sedentaryReminderSetting.getEndMin())) {
                            sedentaryReminderSetting.setEndMin((byte) minuteOfHour);
                            sedentaryReminderSetting.setEndHour((byte) (hour + 1 > 23 ? 0 : hour + 1));
                        }
                        // The setting is sent on every pick, whether or not the end time had to be
                        // moved.
                        mViewModel.sendSedentaryReminderSetting(sedentaryReminderSetting);
                    });
            dialog.show(getChildFragmentManager(), "ChooseHourTimeDialog");
        });

        // Mirror of the start-time handler, with the roles of start and end swapped.
        rlEndTime.setOnClickListener(view -> {
            SedentaryReminderSetting sedentaryReminderSetting = mViewModel.getSedentaryReminder();
            if (sedentaryReminderSetting == null) {
                return;
            }
            ChooseHourTimeDialog dialog = new ChooseHourTimeDialog(
                    sedentaryReminderSetting.getEndHour(),
                    sedentaryReminderSetting.getEndMin(),
                    R.string.end_time,
                    (hour, minuteOfHour) -> {
                        sedentaryReminderSetting.setEndHour((byte) hour);
                        sedentaryReminderSetting.setEndMin((byte) minuteOfHour);
                        if (equalsTime(sedentaryReminderSetting.getStartHour(),
                                sedentaryReminderSetting.getStartMin(),
                                sedentaryReminderSetting.getEndHour(),
                                sedentaryReminderSetting.getEndMin())) {
                            // A clash is solved by moving the start one hour earlier with the same
                            // minute. Picking 0:40 against a start of 0:40 gives a start of 23:40,
                            // because hour 0 minus one wraps to 23.
                            sedentaryReminderSetting.setStartMin((byte) minuteOfHour);
                            sedentaryReminderSetting.setStartHour((byte) (hour - 1 < 0 ? 23 : hour - 1));
                        }
                        mViewModel.sendSedentaryReminderSetting(sedentaryReminderSetting);
                    });
            dialog.show(getChildFragmentManager(), ChooseHourTimeDialog.class.getCanonicalName());
        });

        // The listener is on the text view, not the row. The observer dims and locks both when the
        // reminder is off.
        tvDetectionTime.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                SedentaryReminderSetting sedentaryReminderSetting = mViewModel.getSedentaryReminder();
                if (sedentaryReminderSetting == null) {
                    return;
                }
                ChooseNumberDialog dialog;
                // The picker offers 15 to 120 minutes. The initial value is parsed from the
                // displayed text by removing the minute suffix the observer appends, and it falls
                // back to 15 when the text is empty.
                dialog = new ChooseNumberDialog(15, 120,
                        getString(R.string.interval_time),
                        getString(R.string.min),
                        Integer.valueOf(TextUtils.isEmpty(tvDetectionTime.getText().toString()) ? "15" : tvDetectionTime.getText()
                                .toString().replace(getString(R.string.min), "")), number -> {
                    tvDetectionTime.setText(Integer.toString(number) + getString(R.string.min));
                    // Minutes are stored as an index, not a count: 15, 30, 60 and 120 become 0, 1,
                    // 2 and 3. Any other number leaves the stored interval unchanged but is still
                    // shown and sent.
                    if (number == 15) {
                        sedentaryReminderSetting.setTimeInterval((byte) 0);
                    } else if (number == 30) {
                        sedentaryReminderSetting.setTimeInterval((byte) 1);
                    } else if (number == 60) {
                        sedentaryReminderSetting.setTimeInterval((byte) 2);
                    } else if (number == 120) {
                        sedentaryReminderSetting.setTimeInterval((byte) 3);
                    }
                    mViewModel.sendSedentaryReminderSetting(sedentaryReminderSetting);
                });
                // Limits the picker to the same four values, in the same order as the index
                // mapping above and the lookup list in the observer.
                List<Integer> source = new ArrayList<>();
                source.add(15);
                source.add(30);
                source.add(60);
                source.add(120);
                dialog.setSource(source);
                dialog.show(getChildFragmentManager(), dialog.getClass().getCanonicalName());
            }
        });


        // Bell choice is a bottom list with two entries, vibrate first and ring second.
        rlDetectionBell.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                SedentaryReminderSetting sedentaryReminderSetting = mViewModel.getSedentaryReminder();
                if (sedentaryReminderSetting == null) {
                    return;
                }
                new XPopup.Builder(getContext())
                        .asBottomList(getString(R.string.bell_type), new String[]{getString(R.string.bell_vibrate), getString(R.string.bell_ring)}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // List position 0 (vibrate) is stored as mode 1 and position 1
                                // (ring) as mode 2, which is the reverse lookup the observer uses
                                // to label the row.
                                if (position == 0) {
                                    sedentaryReminderSetting.setMode((byte) 1);
                                } else if (position == 1) {
                                    sedentaryReminderSetting.setMode((byte) 2);
                                }
                                mViewModel.sendSedentaryReminderSetting(sedentaryReminderSetting);
                            }
                        }).show();
            }
        });

        // The observer updates this switch with setCheckedImmediatelyNoEvent, so only a user
        // toggle reaches this listener and sends a change.
        swSedentaryReminder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SedentaryReminderSetting sedentaryReminderSetting = mViewModel.getSedentaryReminder();
            if (sedentaryReminderSetting == null) {
                return;
            }
            // Every on/off toggle also writes a repeat type of -1 together with the new status, 1
            // for on and 0 for off.
            sedentaryReminderSetting.setRepeatType((byte) -1);
            sedentaryReminderSetting.setStatus(isChecked ? (byte) 1 : (byte) 0);
            mViewModel.sendSedentaryReminderSetting(sedentaryReminderSetting);
        });



        // Lunch-break changes are sent as a boolean on the same setting object. The observer
        // disables this switch while the main status is not 1.
        swSedentaryReminderFreeLunchBreak.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SedentaryReminderSetting sedentaryReminderSetting = mViewModel.getSedentaryReminder();
            if (sedentaryReminderSetting == null) {
                return;
            }
            sedentaryReminderSetting.setFreeLunchBreak(isChecked);
            mViewModel.sendSedentaryReminderSetting(sedentaryReminderSetting);
        });

        // The observer follows the fragment's lifecycle and is the single place where the loaded
        // or updated setting becomes visible on screen. A null value leaves the screen as it is.
        mViewModel.mSedentaryReminderSettingMLD.observe(this, sedentaryReminderSetting -> {
            if (sedentaryReminderSetting == null) {
                return;
            }

            // Any status other than 1 counts as off: the rows drop to 40% opacity and stop taking
            // taps.
            rlEndTime.setAlpha(sedentaryReminderSetting.getStatus() == 1 ? 1F : 0.4F);
            rlEndTime.setClickable(sedentaryReminderSetting.getStatus() == 1);
            rlStartTime.setAlpha(sedentaryReminderSetting.getStatus() == 1 ? 1F : 0.4F);
            rlStartTime.setClickable(sedentaryReminderSetting.getStatus() == 1);

            // Restores both switches without firing their listeners, which would otherwise send
            // the setting straight back on every update.
            swSedentaryReminder.setCheckedImmediatelyNoEvent(sedentaryReminderSetting.getStatus() == 1);

            swSedentaryReminderFreeLunchBreak.setCheckedImmediatelyNoEvent(sedentaryReminderSetting.isFreeLunchBreak());
            swSedentaryReminderFreeLunchBreak.setEnabled(sedentaryReminderSetting.getStatus() == 1);
            clFreeLunchBreak.setAlpha(sedentaryReminderSetting.getStatus() == 1 ? 1F : 0.4F);

            rlDetectionTime.setAlpha(sedentaryReminderSetting.getStatus() == 1 ? 1F : 0.4F);
            rlDetectionTime.setClickable(sedentaryReminderSetting.getStatus() == 1);
            tvDetectionTime.setAlpha(sedentaryReminderSetting.getStatus() == 1 ? 1F : 0.4F);
            tvDetectionTime.setClickable(sedentaryReminderSetting.getStatus() == 1);

            rlDetectionBell.setAlpha(sedentaryReminderSetting.getStatus() == 1 ? 1F : 0.4F);
            rlDetectionBell.setClickable(sedentaryReminderSetting.getStatus() == 1);

            // Times are shown zero-padded, for example hour 7 and minute 5 appear as 07:05.
            String start = CalendarUtil.formatString("%02d:%02d",
                    sedentaryReminderSetting.getStartHour(),
                    sedentaryReminderSetting.getStartMin());

            String end = CalendarUtil.formatString("%02d:%02d",
                    sedentaryReminderSetting.getEndHour(),
                    sedentaryReminderSetting.getEndMin());
            // If the end lies earlier in the day than the start, the period crosses midnight, so
            // the end is prefixed with the next-day label. For example, start 22:00 and end 07:00
            // compare as 420 < 1320, so the prefix is added.
            end = isSmall(sedentaryReminderSetting.getEndHour(),
                    sedentaryReminderSetting.getEndMin(),
                    sedentaryReminderSetting.getStartHour(),
                    sedentaryReminderSetting.getStartMin()) ?
                    getString(R.string.next_day) + " " + end : end;

            tvSwStartTime.setText(start);
            tvSwEndTime.setText(end);

            // Index-to-minutes table for the stored interval, in the same order the picker uses
            // when it writes the index.
            List<Integer> source = new ArrayList<>();
            source.add(15);
            source.add(30);
            source.add(60);
            source.add(120);
            // The range check keeps source.get from going out of bounds. An index outside 0 to 3
            // leaves whatever text was shown before.
            if (sedentaryReminderSetting.getTimeInterval() >= 0 && sedentaryReminderSetting.getTimeInterval() <= 3) {
                tvDetectionTime.setText(source.get(sedentaryReminderSetting.getTimeInterval()) + getString(R.string.min));
            }

            // Mode 2 is labelled ring and mode 1 vibrate. Any other mode leaves the previous label
            // in place.
            if (sedentaryReminderSetting.getMode() == 2) {
                tvDetectionBell.setText(getString(R.string.bell_ring));
            } else if (sedentaryReminderSetting.getMode() == 1) {
                tvDetectionBell.setText(getString(R.string.bell_vibrate));
            }
        });
    }


    /**
     * Compares two times by minutes since midnight, so 08:30 against 08:30 gives 510 and 510,
     * which are equal. The byte hours and minutes are promoted to int, so at most 1439 cannot
     * overflow.
     */
    protected boolean equalsTime(byte sh, byte sm, byte eh, byte em) {
        int start = sh * 60 + sm;
        int end = eh * 60 + em;
        return start == end;
    }


    // True when the first time (hour, minute) is earlier than the second one
    protected boolean isSmall(byte eh, byte em, byte sh, byte sm) {
        // Same minutes-since-midnight conversion as equalsTime; note that the first pair of
        // arguments is compared as the end and the second pair as the start.
        int start = sh * 60 + sm;
        int end = eh * 60 + em;
        return end < start;
    }

}
