/*
 * Lets the user create or edit one alarm and stores it through AlarmViewModel as a schedule. init
 * decodes the alarm from the arguments or starts a blank one, then fills the hour and minute
 * wheels, the name, the ringtone and the repeat days, and wires the clicks. The ringtone and day
 * pickers run as separate pages, and their results come back in onActivityResult and are written
 * into mAlarm. save checks the name, copies the wheels and days into mAlarm and calls update or
 * insert. Every outcome goes through finishWith.
 */
package com.quavovik.electronic.ui.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.dialog.ScheduleRepeatDialog;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.device.adapter.WeekDayAdapter;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.AlarmViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.util.UUID;

/**
 * Adds or edits one alarm: time on two wheels, name, ringtone (AlarmBellFragment) and repeat days
 * (shown here, chosen on AlarmDayFragment). The alarm comes as JSON under
 * ScheduleAddFragment.KEY_ALARM_EDIT, the edit flag under KEY_ALARM_EDIT_FLAG.
 */
public class AlarmAddFragment extends AlarmBaseFragment {
    /**
     * These codes tell the two picker results apart in onActivityResult, so they must differ from
     * each other.
     */
    private static final int REQUEST_CODE_BELL = 0x3a2;
    private static final int REQUEST_CODE_DAY = 0x3a3;

    @BindView(R.id.hour)
    WheelView mHour;
    @BindView(R.id.min)
    WheelView mMinute;
    @BindView(R.id.tv_alarm_name)
    TextView tvAlarmName;
    @BindView(R.id.tv_alarm_bell)
    TextView tvAlarmBell;
    @BindView(R.id.tv_alarm_bell_alarm_time_title)
    TextView tvAlarmBellAlarmTimeTitle;
    @BindView(R.id.tv_alarm_bell_alarm_time)
    TextView tvAlarmBellAlarmTime;
    @BindView(R.id.tv_alarm_bell_interval_title)
    TextView tvAlarmBellIntervalTitle;
    @BindView(R.id.tv_alarm_bell_interval)
    TextView tvAlarmBellInterval;
    @BindView(R.id.rv_repeat)
    RecyclerView rvRepeat;
    @BindView(R.id.btn_del_alarm)
    AppCompatButton btnDelAlarm;
    @BindView(R.id.btn_add_alarm)
    AppCompatButton btnAddAlarm;

    private AlarmViewModel mViewModel;
    private ScheduleEntity mAlarm;
    private boolean edit;
    private final WeekDayAdapter mWeekAdapter = new WeekDayAdapter();
    /**
     * View-model callbacks reach the UI through this main-looper handler, and onDestroyView drops
     * its pending posts.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AlarmViewModel.class);
        Bundle args = getArguments();
        if (args != null) {
            // Gson returns null when the argument string is missing, and the check below then
            // turns that into a blank alarm.
            mAlarm = new Gson().fromJson(args.getString(ScheduleAddFragment.KEY_ALARM_EDIT), ScheduleEntity.class);
            edit = args.getBoolean(ScheduleAddFragment.KEY_ALARM_EDIT_FLAG, false);
        }
        // Without an alarm to edit, the page always creates, even if the edit flag was set. Delete
        // stays hidden and save takes the insert path.
        if (mAlarm == null) {
            mAlarm = new ScheduleEntity();
            edit = false;
        }
        initTitleBar(edit ? R.string.alarm_edit_title : R.string.alarm_create_title, 0, null);
        btnDelAlarm.setVisibility(edit ? View.VISIBLE : View.GONE);
        tvAlarmBellAlarmTimeTitle.setVisibility(View.GONE);
        tvAlarmBellAlarmTime.setVisibility(View.GONE);
        tvAlarmBellIntervalTitle.setVisibility(View.GONE);
        tvAlarmBellInterval.setVisibility(View.GONE);

        // A wheel's item index is the value itself: index 7 on the hour wheel is hour 7, shown as
        // "07". This is why setCurrentItem can take the stored hour and minute directly.
        mHour.setAdapter(new NumberAdapter(24));
        mHour.setCyclic(true);
        mHour.setCurrentItem(mAlarm.getAlarmHour());
        mMinute.setAdapter(new NumberAdapter(60));
        mMinute.setCyclic(true);
        mMinute.setCurrentItem(mAlarm.getAlarmMinute());
        tvAlarmName.setText(mAlarm.getName() == null ? "" : mAlarm.getName());
        showBell();

        // showRepeat fills the day list and replaces its toggle listener, so the days shown here
        // are read-only.
        showRepeat();
        rvRepeat.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        rvRepeat.setAdapter(mWeekAdapter);
        addEventListener();
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void addEventListener() {
        tvAlarmName.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // The dialog opens with the current name. The confirmed text is trimmed, and null
                // becomes empty. The name is only displayed here and reaches mAlarm only in save.
                new XPopup.Builder(requireContext())
                        .asInputConfirm(getString(R.string.alarm_name), tvAlarmName.getText(),
                                text -> tvAlarmName.setText(text == null ? "" : text.trim()))
                        .show();
            }
        });
        tvAlarmBell.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                Bundle bundle = new Bundle();
                // The picker opens on the alarm's current ringtone index.
                bundle.putInt(AlarmBellFragment.KEY_BELL_INDEX, mAlarm.getBellIndex());
                ContentActivity.startContentActivityForResult(AlarmAddFragment.this, AlarmBellFragment.class, bundle, REQUEST_CODE_BELL);
            }
        });
        btnAddAlarm.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                save();
            }
        });
        btnDelAlarm.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                mViewModel.deleteSchedule(mAlarm, new OpCallback<Boolean>() {
                    @Override
                    public void onResponse(Boolean ok) {
                        // Only a TRUE response counts as deleted. Null, false or an error show the
                        // failure toast and keep the page open.
                        finishWith(Boolean.TRUE.equals(ok), R.string.alarm_delete_success, R.string.alarm_delete_failure);
                    }

                    @Override
                    public void onError(Throwable error) {
                        finishWith(false, R.string.alarm_delete_success, R.string.alarm_delete_failure);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without RESULT_OK or without data, for example by back, leaves the alarm
        // unchanged.
        if (requestCode == REQUEST_CODE_BELL && resultCode == Activity.RESULT_OK && data != null) {
            mAlarm.setBellIndex((byte) data.getIntExtra(AlarmBellFragment.KEY_BELL_INDEX, 0));
            showBell();
        } else if (requestCode == REQUEST_CODE_DAY && resultCode == Activity.RESULT_OK && data != null) {
            // A result without a mask falls back to 1, which means once.
            mAlarm.setRepeatType((byte) data.getIntExtra(AlarmDayFragment.KEY_REPEAT, 1));
            showRepeat();
        }
    }

    /** The chosen days; a tap on them opens the page that chooses them. */
    private void showRepeat() {
        // The & 0xFF turns the stored byte into 0..255, so a mask with the Sunday bit reads as a
        // positive number and not a negative one.
        showWeekDays(mWeekAdapter, mAlarm.getRepeatType() & 0xFF);
        // This replaces the toggle listener that showWeekDays just set. A tap here opens
        // AlarmDayFragment with the current mask instead of toggling a day.
        mWeekAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt(AlarmDayFragment.KEY_REPEAT, mAlarm.getRepeatType() & 0xFF);
            ContentActivity.startContentActivityForResult(AlarmAddFragment.this, AlarmDayFragment.class, bundle, REQUEST_CODE_DAY);
        });
    }

    private void showBell() {
        String[] bells = getResources().getStringArray(R.array.default_bell_names);
        int index = mAlarm.getBellIndex();
        // An index outside the ringtone names, including a negative one, is shown as the bare
        // number.
        tvAlarmBell.setText(index >= 0 && index < bells.length ? bells[index] : String.valueOf(index));
    }

    private void save() {
        String name = tvAlarmName.getText().toString().trim();
        // A name must be 1 to 20 characters after trimming. Either failure shows a toast and saves
        // nothing.
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.alarm_name_can_not_be_empty);
            return;
        }
        if (name.length() > 20) {
            showToast(R.string.alarm_name_length_too_long);
            return;
        }
        mAlarm.setName(name);
        // The wheel indices are the values 0..23 and 0..59, which fit in a byte.
        mAlarm.setAlarmHour((byte) mHour.getCurrentItem());
        mAlarm.setAlarmMinute((byte) mMinute.getCurrentItem());
        // For example, Monday and Wednesday set bits 1 and 3, giving 2 + 8 = 10. No selected day
        // gives 1.
        int repeat = getRepeat(mWeekAdapter);
        mAlarm.setRepeatType((byte) repeat);
        // as for schedules: once is today, weekly the range ScheduleRepeatDialog gives
        long now = System.currentTimeMillis();
        // A once alarm saved at any hour gets the start and end of the current day; its hour is
        // not compared with the present time.
        mAlarm.setStartTime(repeat == 1 ? CustomTimeFormatUtil.getADayStartTime(now) : ScheduleRepeatDialog.WEEKLY_START);
        mAlarm.setEndTime(repeat == 1 ? CustomTimeFormatUtil.getADayEndTime(now) : ScheduleRepeatDialog.WEEKLY_END);
        mAlarm.setDelFlag(0);
        if (edit) {
            mViewModel.updateSchedule(mAlarm, new OpCallback<Boolean>() {
                @Override
                public void onResponse(Boolean ok) {
                    finishWith(Boolean.TRUE.equals(ok), R.string.save_schedule_success, R.string.save_schedule_failed);
                }

                @Override
                public void onError(Throwable error) {
                    finishWith(false, R.string.save_schedule_success, R.string.save_schedule_failed);
                }
            });
        } else {
            // A new alarm gets a fresh random UUID just before the insert, while an edited alarm
            // keeps the UUID it came with.
            mAlarm.setUuid(UUID.randomUUID().toString());
            mViewModel.saveSchedule(mAlarm, new OpCallback<OpMsg>() {
                @Override
                public void onResponse(OpMsg msg) {
                    // An insert counts as saved only when the OpMsg carries code 200; a null
                    // message counts as failure.
                    finishWith(msg != null && msg.getCode() == OpMsg.CODE_SUCCESS, R.string.save_schedule_success, R.string.save_schedule_failed);
                }

                @Override
                public void onError(Throwable error) {
                    finishWith(false, R.string.save_schedule_success, R.string.save_schedule_failed);
                }
            });
        }
    }

    private void finishWith(boolean ok, int success, int failure) {
        // Posting puts the toast and finish on the main thread, whatever thread the callback came
        // from. The check skips both when the fragment is no longer valid by the time the post
        // runs.
        mHandler.post(() -> {
            if (!isFragmentValid()) return;
            showToast(ok ? success : failure);
            // On failure the page stays open with the user's input, so the save can be retried.
            if (ok) requireActivity().finish();
        });
    }

    /**
     * This wheel adapter shows the numbers 0 to count - 1 as two-digit text, and an item's index
     * equals its value.
     */
    private static class NumberAdapter implements WheelAdapter<String> {
        private final int count;

        NumberAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        public String getItem(int index) {
            // For example, 5 gives "05" and 12 gives "12".
            return index < 10 ? "0" + index : String.valueOf(index);
        }

        @Override
        public int indexOf(String item) {
            // parseInt inverts getItem: "05" gives 5, which is also that item's index.
            return Integer.parseInt(item);
        }
    }
}
