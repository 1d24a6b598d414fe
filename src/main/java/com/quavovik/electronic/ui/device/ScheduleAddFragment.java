/*
 * Presents a form to create or edit one schedule entry: its name, reminder time, bell and repeat
 * pattern. init reads a JSON ScheduleEntity and an edit flag from the arguments and fills day
 * bounds and a one-off repeat for new entries. initUI then shows the entity's values, and
 * addEventListener wires each row to a dialog. Every dialog writes its result back into the shared
 * mScheduleEntity and refreshes the matching text. Save validates the name, then sends the same
 * entity to the ScheduleViewModel's saveSchedule for new entries or updateSchedule for edits, with
 * a waiting dialog shown until the callback arrives.
 */
package com.quavovik.electronic.ui.device;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.util.CalendarUtil;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.BellDialog;
import com.quavovik.electronic.dialog.ChooseHourTimeDialog;
import com.quavovik.electronic.dialog.ScheduleRepeatDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.bean.BellInfo;
import com.quavovik.electronic.ui.bean.OpMsg;
import com.quavovik.electronic.ui.model.ScheduleViewModel;
import com.quavovik.electronic.utils.DisplayUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;
import com.quavovik.electronic.widget.ShadowDrawable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class ScheduleAddFragment extends BaseFragment {
    @BindView(R.id.btn_back)
    ImageView btnBack;                  // 返回按钮
    @BindView(R.id.tv_common_title)
    TextView tvTitle;                   // 标题
    @BindView(R.id.text_common_content)
    TextView txtSubTile;
    @BindView(R.id.rl_reminder)
    RelativeLayout rlReminder;          // 提醒时间
    @BindView(R.id.tv_reminder)
    TextView tvReminder;                // 提醒时间值
    @BindView(R.id.ll_list_card)
    ConstraintLayout llListCard;
    @BindView(R.id.rl_bell)
    RelativeLayout rlBell;
    @BindView(R.id.tv_bell)
    TextView tvBell;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;                          // 重复
    @BindView(R.id.rl_repeat)
    RelativeLayout rlRepeat;
    @BindView(R.id.tiet_schedule_name)
    AppCompatEditText tietScheduleName;         // 日程名输入框
    @BindView(R.id.btn_save)
    AppCompatButton btnSave;                    // 保存按钮

    private static final int CODE_EDIT_ALARM_NAME = 34;         // 编辑日程名请求码
    private static final int CODE_EDIT_ALARM_BELL = 35;            // 编辑铃声请求码

    private static String TAG = "ScheduleAddFragment";

    private WaitingDialog mWaitingDialog;                                    // 进度条dialog
    private ScheduleViewModel mViewModel;                                    // viewModel
    /**
     * The one entity that all dialogs edit and that save sends; it is only assigned from the
     * arguments in init.
     */
    ScheduleEntity mScheduleEntity;                                    // 日程信息
    private ScheduleRepeatDialog mScheduleRepeatDialog;                      // 重复设置
    private BellDialog mBellDialog;                                          // 铃声选择
    /**
     * Display names for bells, where position in the list equals the entity's bell index; eight
     * entries are added in init.
     */
    private List<BellInfo> listBellInfo = new ArrayList<>();
    /**
     * Picks the title text and whether save calls updateSchedule or saveSchedule with a fresh
     * UUID.
     */
    boolean edit = false;                                                        // 是否编辑

    /**
     * Argument key for the entity serialised as JSON with Gson, read back in init.
     */
    public static final String KEY_ALARM_EDIT = "alarm";                    // 日程的key
    /**
     * Argument key for a boolean; it defaults to false when absent, which means create.
     */
    public static final String KEY_ALARM_EDIT_FLAG = "key_edit_flag";       // 是编辑状态的Key

    public static ScheduleAddFragment newInstance() {
        return new ScheduleAddFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ScheduleViewModel.class);
        BellInfo bellInfo = new BellInfo();
        bellInfo.setName("eggynight");
        listBellInfo.add(bellInfo);
        BellInfo bellInfo1 = new BellInfo();
        bellInfo1.setName("结算");
        listBellInfo.add(bellInfo1);
        BellInfo bellInfo2 = new BellInfo();
        bellInfo2.setName("夺冠");
        listBellInfo.add(bellInfo2);
        BellInfo bellInfo3 = new BellInfo();
        bellInfo3.setName("摇摇车");
        listBellInfo.add(bellInfo3);
        BellInfo bellInfo4 = new BellInfo();
        bellInfo4.setName("danzaiyeweimian");
        listBellInfo.add(bellInfo4);
        BellInfo bellInfo5 = new BellInfo();
        bellInfo5.setName("小星星");
        listBellInfo.add(bellInfo5);
        BellInfo bellInfo6 = new BellInfo();
        bellInfo6.setName("卡农");
        listBellInfo.add(bellInfo6);
        BellInfo bellInfo7 = new BellInfo();
        bellInfo7.setName("登录");
        listBellInfo.add(bellInfo7);
        if (getArguments() != null) {
            Bundle bundle = requireArguments();
            // The entity comes from JSON in both modes, so even a new schedule starts from
            // whatever fields the caller put in the string.
            mScheduleEntity = new Gson().fromJson(bundle.getString(KEY_ALARM_EDIT), ScheduleEntity.class);
            edit = bundle.getBoolean(KEY_ALARM_EDIT_FLAG, false);
            tvTitle.setText(edit ? R.string.schedule_edit : R.string.schedule_add);
            // For a new schedule the range is today's start to today's end and repeat type 1,
            // which getRepeatDescModify shows as a single occurrence.
            if (!edit) {
                long todayTime = getTodayTime();
                long startTime = CustomTimeFormatUtil.getADayStartTime(todayTime);
                long endTime = CustomTimeFormatUtil.getADayEndTime(todayTime);
                mScheduleEntity.setStartTime(startTime);
                mScheduleEntity.setEndTime(endTime);
                mScheduleEntity.setRepeatType((byte) 1);
            }
        }
        initUI();
        addEventListener();
    }

    private void initUI() {
        ShadowDrawable.setShadowDrawable(llListCard, Color.parseColor("#FFFFFF"),
                DisplayUtils.dip2px(getContext(), 14), Color.parseColor("#f7f7f7"),
                DisplayUtils.dip2px(getContext(), 24), 0, 0);
        // 日程名
        if (!TextUtils.isEmpty(mScheduleEntity.getName())) {
            tietScheduleName.setText(mScheduleEntity.getName());
        }

        // 提醒时间
        String realTime = CalendarUtil.formatString("%02d:%02d", mScheduleEntity.getAlarmHour(), mScheduleEntity.getAlarmMinute());
        tvReminder.setText(realTime);

        // 铃声
        if (listBellInfo.size() > mScheduleEntity.getBellIndex()) {
            tvBell.setText(listBellInfo.get(mScheduleEntity.getBellIndex()).getName());
        } else {
            tvBell.setText(Integer.toString(mScheduleEntity.getBellIndex()));
        }

        // 重复
        String repeatDescModify = getRepeatDescModify(requireContext(), mScheduleEntity);
        tvRepeat.setText(repeatDescModify);
        String[] stringArray = getResources().getStringArray(R.array.alarm_weeks_simple);
        List<String> weekStrList = new ArrayList<>(Arrays.asList(stringArray));
    }

    /**
     * Returns the current time with hour, minute and millisecond set to zero, as epoch millis; the
     * caller only uses it to derive the day's start and end.
     */
    private long getTodayTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private void addEventListener() {
        tvTitle.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View view) {
                requireActivity().onBackPressed();
            }
        });

        rlReminder.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Hiding the keyboard and dropping focus first keeps the name field's keyboard
                // from staying open behind the dialog.
                hideKeyboard(requireActivity());
                tietScheduleName.clearFocus();
                // The dialog opens on the current hour and minute, and its callback stores the
                // picked values as bytes and reformats the label the same way initUI does.
                new ChooseHourTimeDialog(mScheduleEntity.getAlarmHour(), mScheduleEntity.getAlarmMinute(), R.string.schedule_reminder_time, (hour, minute) -> {
                    mScheduleEntity.setAlarmHour((byte) hour);
                    mScheduleEntity.setAlarmMinute((byte) minute);
                    String realTime1 = CalendarUtil.formatString("%02d:%02d", mScheduleEntity.getAlarmHour(), mScheduleEntity.getAlarmMinute());
                    tvReminder.setText(realTime1);
                }).show(getChildFragmentManager(), "ChooseHourTimeDialog");
            }
        });

        rlBell.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                tietScheduleName.clearFocus();
                hideKeyboard(requireActivity());
                showBellDialog();
            }
        });

        rlRepeat.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                tietScheduleName.clearFocus();
                hideKeyboard(requireActivity());
                showScheduleRepeatDialog();
            }
        });

        // 保存日程
        btnSave.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // 日程名
                String name = tietScheduleName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast(R.string.hint_schedule_name);
                    return;
                } else if (name.length() > 20) {
                    showToast("日程名字长度不能超过20个字");
                    return;
                } else {
                    mScheduleEntity.setName(tietScheduleName.getText().toString().trim());
                }
                // The delete flag is reset to 0 on both the create and the edit path before
                // sending.
                mScheduleEntity.setDelFlag(0);
                if (!edit) {
                    // A new UUID is drawn on each create attempt, so pressing save again after a
                    // failed response sends a different UUID.
                    String uuid = UUID.randomUUID().toString();
                    mScheduleEntity.setUuid(uuid);
                    // 创建日程
                    showWaitingDialog();
                    mViewModel.saveSchedule(mScheduleEntity, new OpCallback<OpMsg>() {
                        @Override
                        public void onResponse(OpMsg response) {
                            // UI work in the callback runs only while the fragment is still valid,
                            // because the response can arrive after the user has left.
                            if (isFragmentValid()) {
                                dismissWaitingDialog();
                                // Code 200 means success; any other code shows the message carried
                                // in the response.
                                if (response.getCode() == 200) {
                                    showToast(R.string.save_schedule_success);
                                    // Going back and then finishing the activity closes the whole
                                    // screen, not just this fragment.
                                    requireActivity().onBackPressed();
                                    requireActivity().finish();

                                } else {
                                    showToast(response.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
                } else {
                    // 编辑日程
                    showWaitingDialog();
                    mViewModel.updateSchedule(mScheduleEntity, new OpCallback<Boolean>() {
                        @Override
                        public void onResponse(Boolean response) {
                            if (isFragmentValid()) {
                                dismissWaitingDialog();
                                // For updates the view model reports a plain boolean rather than a
                                // coded message, so failure shows a fixed string.
                                if (response) {
                                    showToast(R.string.save_schedule_success);
                                    requireActivity().onBackPressed();
                                    requireActivity().finish();
                                } else {
                                    showToast(R.string.save_schedule_failed);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the repeat label from the repeat byte: bit 0 alone means once, and bits 1 to 7 each
     * select one entry of a weekday array.
     */
    public String getRepeatDescModify(Context context, ScheduleEntity alarmBean) {
        StringBuilder stringBuilder = new StringBuilder();
        // Masking with 0xFF undoes sign extension, so the byte -2 becomes 254 rather than a
        // negative int.
        int repeat = alarmBean.getRepeatType() & 0xFF;
        if (repeat == 1) {
            return context.getString(R.string.alarm_repeat_single);
        }
        // 254 is binary 11111110, meaning bits 1 to 7 are all set, so every day gets one fixed
        // label.
        if (repeat == 254) {
            return context.getString(R.string.alarm_repeat_every_day);
        }
        // 62 is binary 00111110, meaning bits 1 to 5 are set, and it uses the workday array
        // instead of the simple one.
        if (repeat == 62) {
            String[] split = context.getResources().getStringArray(R.array.alarm_weeks_workday);
            for (int i = 0; i < split.length; i++) {
                // Array index i maps to bit i+1, e.g. repeat 6 (binary 110) selects indices 0 and
                // 1.
                if ((repeat >> (i + 1) & 1) == 1) {
                    stringBuilder.append(split[i]);
                    stringBuilder.append(" ");
                }
            }
            // Entries are joined with single spaces, trimmed, and then each space becomes a
            // full-width comma.
            return stringBuilder.toString().trim().replace(" ", "，");

        }
        // Any other pattern, including 0, lists the selected short weekday names, and no bits set
        // yields an empty string.
        String[] split = context.getResources().getStringArray(R.array.alarm_weeks_simple);
        for (int i = 0; i < split.length; i++) {
            if ((repeat >> (i + 1) & 1) == 1) {
                stringBuilder.append(split[i]);
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString().trim().replace(" ", "，");
    }

    // 重复设置
    private void showScheduleRepeatDialog() {
        if (!isFragmentValid()) {
            return;
        }
        // The dialog is built once from the entity's current repeat type, start time and end time.
        // Dismissing it nulls the field, so the next open rebuilds it from updated values.
        if (mScheduleRepeatDialog == null) {
            Log.i(TAG, "sss" + mScheduleEntity.getRepeatType());
            mScheduleRepeatDialog = new ScheduleRepeatDialog(mScheduleEntity.getRepeatType(), mScheduleEntity.getStartTime(), mScheduleEntity.getEndTime(), new
                    ScheduleRepeatDialog.OnScheduleRepeatSelected() {
                        @Override
                        public void onSelected(byte repeat, long startTime, long endTime) {
                            // The picked repeat and date range are written back before the label
                            // is rebuilt, because getRepeatDescModify reads the entity.
                            mScheduleEntity.setRepeatType(repeat);
                            mScheduleEntity.setStartTime(startTime);
                            mScheduleEntity.setEndTime(endTime);
                            dismissScheduleRepeatDialog();
                            Log.i(TAG, "startTime=" + startTime + "endTime=" + endTime);
                            String repeatDescModify = getRepeatDescModify(requireContext(), mScheduleEntity);
                            tvRepeat.setText(repeatDescModify);
                        }

                        @Override
                        public void onCancel() {
                            dismissScheduleRepeatDialog();
                        }
                    });
        }

        // The isShow check stops a second show while the dialog is already on screen.
        if (!mScheduleRepeatDialog.isShow()) {
            mScheduleRepeatDialog.show(getChildFragmentManager(), "ScheduleRepeatDialog");
        }
    }

    // 关闭重复设置弹窗
    private void dismissScheduleRepeatDialog() {
        // When the fragment is no longer valid the method returns early, and the dialog field
        // keeps its reference.
        if (!isFragmentValid()) {
            return;
        }
        if (null != mScheduleRepeatDialog) {
            if (mScheduleRepeatDialog.isShow()) {
                mScheduleRepeatDialog.dismiss();
            }
            // The field is cleared even when the dialog was not showing, so the next show always
            // builds a new one.
            mScheduleRepeatDialog = null;
        }
    }

    // 铃声选择
    private void showBellDialog() {
        if (!isFragmentValid()) {
            return;
        }
        if (mBellDialog == null) {
            // The dialog starts on the entity's current bell index.
            mBellDialog = new BellDialog(mScheduleEntity.getBellIndex(), new BellDialog.OnBellSelected() {
                @Override
                public void onSelected(int index) {
                    dismissBellDialog();
                    // The index is stored as a byte, and the label uses the same name-or-number
                    // fallback as initUI.
                    mScheduleEntity.setBellIndex((byte) index);
                    if (listBellInfo.size() > index) {
                        tvBell.setText(listBellInfo.get(index).getName());
                    } else {
                        tvBell.setText(Integer.toString(mScheduleEntity.getBellIndex()));
                    }
                }

                @Override
                public void onCancel() {
                    dismissBellDialog();
                }
            });
        }

        if (!mBellDialog.isShow()) {
            mBellDialog.show(getChildFragmentManager(), "BellDialog");
        }
    }

    private void dismissBellDialog() {
        if (!isFragmentValid()) {
            return;
        }
        if (null != mBellDialog) {
            if (mBellDialog.isShow()) {
                mBellDialog.dismiss();
            }
            mBellDialog = null;
        }
    }

    //显示等待动画
    private void showWaitingDialog() {
        // Unlike the bell and repeat dialogs, this one goes through the parent fragment manager
        // rather than the child one.
        if (mWaitingDialog == null) {
            mWaitingDialog = new WaitingDialog(true);
        }

        if (!mWaitingDialog.isShow()) {
            mWaitingDialog.show(getParentFragmentManager(), "WaitingDialog");
        }
    }

    //消失等待动画
    private void dismissWaitingDialog() {
        // There is no validity check here, so it can run from a callback; clearing the field makes
        // the next save create a fresh dialog.
        if (null != mWaitingDialog) {
            if (mWaitingDialog.isShow()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

}
