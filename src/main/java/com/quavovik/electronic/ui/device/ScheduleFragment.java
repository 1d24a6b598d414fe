/*
 * Shows a calendar with a list of schedule reminders for the chosen day, and lets the user add,
 * edit, flag and delete them. init gets the ViewModels, builds the list and header, wires the
 * listeners, then asks ScheduleViewModel to read schedules and refresh with today's start and end
 * times. Picking a date calls refresh for that day. The ViewModel's vo LiveData feeds the list,
 * its monthVo LiveData feeds the markers drawn on the selected month, and httpStateLiveData drives
 * a waiting dialog. Adding and editing both open ScheduleAddFragment in ContentActivity, passing
 * an entity as JSON under "alarm" together with an edit flag.
 */
package com.quavovik.electronic.ui.device;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.api.util.CustomTimeFormatUtil;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.base.BaseFragment;
import com.quavovik.electronic.dialog.ConfirmCustomDialog;
import com.quavovik.electronic.dialog.WaitingDialog;
import com.quavovik.electronic.ui.device.adapter.ScheduleAdapter;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.ScheduleViewModel;
import com.quavovik.electronic.ui.model.WatchViewModel;
import com.quavovik.electronic.utils.OnViewFastClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Listens to its own CalendarView for date selection and year changes; addEventListener registers
 * both listeners.
 */
public class ScheduleFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    private static String TAG = "ScheduleFragment";

    /**
     * Scoped to this fragment; it supplies the day list, the month markers and the loading state,
     * and takes the read, refresh and delete calls.
     */
    private ScheduleViewModel mViewModel;
    /**
     * Obtained in init from the application-level ViewModelStore, so other screens share this
     * instance; only its connection LiveData is used here.
     */
    private WatchViewModel mWatchViewModel;

    /**
     * ScheduleFragment_ViewBinding assigns the view fields below and sets them back to null on
     * unbind, so they are usable only while the layout exists.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;

    @BindView(R.id.tv_common_title)
    TextView tvTitle;

    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;

    @BindView(R.id.rv_schedule_list)
    RecyclerView rvScheduleList;

    @BindView(R.id.iv_add_schedule)
    ImageView ivAddSchedule;

    private ScheduleAdapter mScheduleAdapter;

    @BindView(R.id.tv_year)
    TextView mTextYear;

    @BindView(R.id.tv_month_day)
    TextView mTextMonthDay;

    @BindView(R.id.tv_lunar)
    TextView mTextLunar;

    @BindView(R.id.tv_current_day)
    TextView mTextCurrentDay;

    /**
     * Created on the first loading state and reused after that; it stays null until then, which
     * the dismiss branch checks.
     */
    private WaitingDialog waitingDialog;

    /**
     * Main-thread handler used only to re-enable a tapped view 500 ms later, which throttles
     * repeated taps.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    SimpleDateFormat dateFormat = new SimpleDateFormat();

    @Override
    protected void init(Bundle savedInstanceState) {
        // The ViewModels must exist before addEventListener runs, because it observes their
        // LiveData.
        mViewModel = new ViewModelProvider(this).get(ScheduleViewModel.class);
        mWatchViewModel = new ViewModelProvider((ViewModelStoreOwner) WatchApplication.getAppViewModel().getApplication()).get(WatchViewModel.class);
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .autoNavigationBarDarkModeEnable(true)
                .statusBarDarkFont(true)
                .init();
        // initUI must run first: it creates mScheduleAdapter, and addEventListener attaches its
        // click listeners to that adapter.
        initUI();
        addEventListener();

        dateFormat.applyPattern("yyyy-MM-dd");
        Long uid = WatchApplication.getAppViewModel().getUid();
        // The lambda captures today's bounds, so the first refresh loads today even if the user
        // has picked another date before readScheduleList calls back.
        long time = getTodayTime();
        long startDay = CustomTimeFormatUtil.getADayStartTime(time);
        long endDay = CustomTimeFormatUtil.getADayEndTime(time);
        // The refresh waits for readScheduleList to call back, and is skipped if the fragment is
        // no longer valid by then.
        mViewModel.readScheduleList(data -> {
            if (!isFragmentValid()) {
                return;
            }
            mViewModel.refresh(uid, startDay,
                    endDay);
        });
    }

    /**
     * Returns the current instant with hour, minute and millisecond cleared; it only has to fall
     * within today, because init reduces it to day bounds with CustomTimeFormatUtil.
     */
    private long getTodayTime() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 00);
        todayEnd.set(Calendar.MINUTE, 00);
        todayEnd.set(Calendar.MILLISECOND, 0);
        return todayEnd.getTimeInMillis();
    }

    private void initUI() {
        tvTitle.setText(getResources().getString(R.string.schedule));
        mScheduleAdapter = new ScheduleAdapter();
        // With the state view enabled, the adapter shows item_schedule_empty when the list is
        // empty; that layout has its own add button, wired below.
        mScheduleAdapter.setStateViewEnable(true);
        mScheduleAdapter.setStateViewLayout(requireContext(), R.layout.item_schedule_empty);
        View stateView = mScheduleAdapter.getStateView();
        View emptyView = stateView.findViewById(R.id.btn_add_schedule);
        emptyView.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                // Both add buttons refuse when WatchManager already holds 10 or more schedules,
                // and show a limit toast instead.
                if (WatchManager.getInstance().scheduleEntities.size() >= 10) {
                    showToast("日程提醒最多增加10个，请删除再新增");
                    return;
                }
                Bundle bundle = new Bundle();
                // A new default ScheduleEntity is serialized, so ScheduleAddFragment receives the
                // same "alarm" JSON shape as when editing; key_edit_flag false marks a new entry.
                String alarmEntityJson = new Gson().toJson(new ScheduleEntity());
                bundle.putString("alarm", alarmEntityJson);
                bundle.putBoolean("key_edit_flag", false);
                ContentActivity.startContentActivity(requireContext(), ScheduleAddFragment.class, bundle);
            }
        });
        ivAddSchedule.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                if (WatchManager.getInstance().scheduleEntities.size() >= 10) {
                    showToast("日程提醒最多增加10个，请删除再新增");
                    return;
                }
                Bundle bundle = new Bundle();
                String alarmEntityJson = new Gson().toJson(new ScheduleEntity());
                bundle.putString("alarm", alarmEntityJson);
                bundle.putBoolean("key_edit_flag", false);
                ContentActivity.startContentActivity(requireContext(), ScheduleAddFragment.class, bundle);
            }
        });
        // Tapping the icon flips delFlag: any positive value becomes 0, and 0 or a negative value
        // becomes 1. The change is written only to the adapter's item and that row is rebound; it
        // is not passed to the ViewModel here.
        mScheduleAdapter.addOnItemChildClickListener(R.id.iv_schedule_icon, new BaseQuickAdapter.OnItemChildClickListener<ScheduleEntity>() {
            @Override
            public void onItemClick(BaseQuickAdapter<ScheduleEntity, ?> baseQuickAdapter, View view, int i) {
                ScheduleEntity scheduleEntity = baseQuickAdapter.getItem(i);
                if (scheduleEntity.getDelFlag() > 0) {
                    scheduleEntity.setDelFlag(0);
                } else {
                    scheduleEntity.setDelFlag(1);
                }
                mScheduleAdapter.set(i, scheduleEntity);
                mScheduleAdapter.notifyItemChanged(i);
            }
        });
        rvScheduleList.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration mDividerItemDecoration =
                new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.line_gray_1dp, requireActivity().getTheme());
        // Fails at once with a NullPointerException if the divider drawable cannot be resolved,
        // instead of passing null to the decoration.
        Objects.requireNonNull(drawable);
        mDividerItemDecoration.setDrawable(drawable);
        rvScheduleList.addItemDecoration(mDividerItemDecoration);
        rvScheduleList.setAdapter(mScheduleAdapter);

        // The header starts on the calendar's current date; onCalendarSelect overwrites it when
        // the user picks a day.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
    }

    private void addEventListener() {
        // The title and the back arrow both act as back navigation.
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

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // When the shared connection status becomes 0, the screen closes itself through back
        // navigation.
        mWatchViewModel.mConnectionDataMLD.observe(this, connectionData -> {
            if (connectionData.getStatus() == 0) {
                requireActivity().onBackPressed();
            }
        });

        // The tapped view disables itself and is re-enabled after 500 ms, so a double tap cannot
        // open two confirm dialogs.
        mScheduleAdapter.addOnItemChildClickListener(R.id.iv_schedule_delete, (adapter, view, position) -> {
            if (view.isClickable()) {
                view.setClickable(false);
                ScheduleEntity scheduleEntity = adapter.getItem(position);
                // The confirm text includes the entity's name through the illustrated_delete_tips
                // format string.
                ConfirmCustomDialog dialog = new ConfirmCustomDialog(
                        getContext(), getString(R.string.illustrated_delete_tips, scheduleEntity.getName()));
                BasePopupView popup = new XPopup.Builder(getContext()).asCustom(dialog);
                dialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick() {
                        // The popup is dismissed before the delete request, so the dialog does not
                        // wait for the result.
                        popup.dismiss();
                        mViewModel.deleteSchedule(scheduleEntity, new OpCallback<Boolean>() {
                            @Override
                            public void onResponse(Boolean aBoolean) {
                                // The result may arrive after the fragment is gone, so the success
                                // or failure toast is shown only while the fragment is still valid
                                // and added.
                                if (!isFragmentValid() || !isAdded()) {
                                    return;
                                }
                                if (aBoolean) {
                                    showToast(R.string.del_schedule_success);
                                } else {
                                    showToast(R.string.del_schedule_failed);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showToast(R.string.del_schedule_failed);
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                popup.show();
                // The re-enable is posted right after show, whether the user later confirms or
                // cancels.
                mHandler.postDelayed(() -> view.setClickable(true), 500);
            }
        });

        // Runs the same confirm-then-delete flow as iv_schedule_delete, from the item's other
        // delete control.
        mScheduleAdapter.addOnItemChildClickListener(R.id.btn_del_alarm, (adapter, view, position) -> {
            if (view.isClickable()) {
                view.setClickable(false);
                ScheduleEntity scheduleEntity = adapter.getItem(position);
                ConfirmCustomDialog dialog = new ConfirmCustomDialog(
                        getContext(), getString(R.string.illustrated_delete_tips, scheduleEntity.getName()));
                BasePopupView popup = new XPopup.Builder(getContext()).asCustom(dialog);
                dialog.setOnPopupClickListener(new ConfirmCustomDialog.OnPopupClickListener() {
                    @Override
                    public void onConfirmClick() {
                        popup.dismiss();
                        mViewModel.deleteSchedule(scheduleEntity, new OpCallback<Boolean>() {
                            @Override
                            public void onResponse(Boolean aBoolean) {
                                if (!isFragmentValid() || !isAdded()) {
                                    return;
                                }
                                if (aBoolean) {
                                    showToast(R.string.del_schedule_success);
                                } else {
                                    showToast(R.string.del_schedule_failed);
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                showToast(R.string.del_schedule_failed);

                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
                popup.show();
                mHandler.postDelayed(() -> view.setClickable(true), 500);
            }
        });

        // Edit path: the existing entity is serialized, and key_edit_flag true tells
        // ScheduleAddFragment to edit it rather than create one. A tap on the whole item does the
        // same.
        mScheduleAdapter.addOnItemChildClickListener(R.id.rl_alarm_bg, new BaseQuickAdapter.OnItemChildClickListener<ScheduleEntity>() {
            @Override
            public void onItemClick(BaseQuickAdapter<ScheduleEntity, ?> adapter, View view, int position) {
                if (view.isClickable()) {
                    view.setClickable(false);
                    ScheduleEntity scheduleEntity = adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    String alarmEntityJson = new Gson().toJson(scheduleEntity);
                    bundle.putString("alarm", alarmEntityJson);
                    bundle.putBoolean("key_edit_flag", true);
                    ContentActivity.startContentActivity(requireContext(), ScheduleAddFragment.class, bundle);
                    mHandler.postDelayed(() -> view.setClickable(true), 500);
                }
            }
        });

        // Same edit launch as rl_alarm_bg, with the same 500 ms tap throttle.
        mScheduleAdapter.setOnItemClickListener((adapter, v, position) -> {
            if (v.isClickable()) {
                v.setClickable(false);
                ScheduleEntity scheduleEntity = adapter.getItem(position);
                Bundle bundle = new Bundle();
                String alarmEntityJson = new Gson().toJson(scheduleEntity);
                bundle.putString("alarm", alarmEntityJson);
                bundle.putBoolean("key_edit_flag", true);
                ContentActivity.startContentActivity(requireContext(), ScheduleAddFragment.class, bundle);
                mHandler.postDelayed(() -> v.setClickable(true), 500);
            }
        });

        // A null list leaves the adapter unchanged. An empty list shows the empty state view,
        // which has its own add button, so the header add icon is hidden then and shown whenever
        // there is at least one item.
        mViewModel.getVo().observe(this, vo -> {
            if (vo.getScheduleEntities() == null) {
                return;
            }
            Log.i(TAG, "load data=" + vo.getScheduleEntities());
            mScheduleAdapter.submitList(vo.getScheduleEntities());
            if (vo.getScheduleEntities().size() > 0) {
                ivAddSchedule.setVisibility(View.VISIBLE);
            } else {
                ivAddSchedule.setVisibility(View.GONE);
            }
        });
        // Rebuilds the markers for the whole month of the currently selected date from monthVo's
        // entities. Each day gets at most one marker, keyed by the marker's string form, and the
        // finished map goes to setSchemeDate.
        mViewModel.getMonthVo().observe(this, vo -> {
            if (vo.getScheduleEntities() == null) {
                return;
            }
            Log.i(TAG, "load dd data=" + vo.getScheduleEntities());
            Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
            com.haibin.calendarview.Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
            int year = selectedCalendar.getYear();
            int month = selectedCalendar.getMonth();
            int day = selectedCalendar.getDay();
            // monthCal only supplies the length of the month; java.util.Calendar months are
            // 0-based, hence month - 1 from the 1-based library calendar.
            java.util.Calendar monthCal = java.util.Calendar.getInstance();
            monthCal.set(year, month - 1, day);
            monthCal.set(java.util.Calendar.HOUR_OF_DAY, 0);
            monthCal.set(java.util.Calendar.MINUTE, 0);
            monthCal.set(java.util.Calendar.SECOND, 0);
            monthCal.set(java.util.Calendar.MILLISECOND, 0);
            // Runs once for each day of the month, e.g. 1 to 29 for February 2024, and builds that
            // day's local midnight in l.
            for (int i = 1; i <= monthCal.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                java.util.Calendar tempCal = java.util.Calendar.getInstance();
                tempCal.set(year ,month - 1 ,i);
                tempCal.set(java.util.Calendar.HOUR_OF_DAY, 0);
                tempCal.set(java.util.Calendar.MINUTE, 0);
                tempCal.set(java.util.Calendar.SECOND, 0);
                tempCal.set(java.util.Calendar.MILLISECOND, 0);
                Long l = tempCal.getTimeInMillis();
                // 循环判断日程表中哪些日期有日程
                for (ScheduleEntity s : vo.getScheduleEntities()) {
                    Log.i(TAG, "load dd data=" + vo.getScheduleEntities());
                    int repetitionType = s.getRepeatType();

                    // Bit 0 set: the schedule is dated, and a day is marked when its midnight lies
                    // within startTime to endTime inclusive. E.g. a startTime at noon on the 3rd
                    // and an endTime on the 5th mark the 4th and 5th but not the 3rd, because the
                    // 3rd's midnight comes before startTime.
                    if ((repetitionType & 0x01) == 1) {
                        if (l >= s.getStartTime() && l <= s.getEndTime()) {
                            com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(tempCal.get(Calendar.YEAR), tempCal.get(Calendar.MONTH) + 1, tempCal.get(Calendar.DAY_OF_MONTH), 0xFFFFFAD7, "假");
                            if (!map.containsKey(schemeCalendar.toString())) {
                                map.put(schemeCalendar.toString(), schemeCalendar);
                            }
                        }
                    } else {
                        // Otherwise bits 1 to 7 stand for Monday to Sunday. DAY_OF_WEEK runs from
                        // Sunday=1 to Saturday=7, so Sunday maps to 7 and the other days shift
                        // down by one. E.g. Wednesday is 4, becomes 3, and is marked when
                        // repeatType has 0x08 set.
                        int daysOfWeek = tempCal.get(Calendar.DAY_OF_WEEK);
                        if (daysOfWeek == 1) {
                            daysOfWeek = 7;
                        } else {
                            daysOfWeek = daysOfWeek - 1;
                        }
                        // Shift binds tighter than &, so this tests bit daysOfWeek of repeatType;
                        // startTime and endTime are not checked on this path.
                        if ((repetitionType >> (daysOfWeek) & 0x01) == 1) {
                            com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(tempCal.get(Calendar.YEAR), tempCal.get(Calendar.MONTH) + 1, tempCal.get(Calendar.DAY_OF_MONTH), 0xFFFFFAD7, "假");
                            if (!map.containsKey(schemeCalendar.toString())) {
                                map.put(schemeCalendar.toString(), schemeCalendar);
                            }
                        }
                        Log.i(TAG, "load dd data=" + daysOfWeek);
                    }
                }
            }
            mCalendarView.setSchemeDate(map);
        });
        // State 0 shows the waiting dialog and states 1 and 2 dismiss it; any other value changes
        // nothing.
        mViewModel.httpStateLiveData.observe(this, state -> {
            switch (state) {
                case 0: {
                    if (waitingDialog == null) {
                        waitingDialog = new WaitingDialog(true);
                    }
                    // show is called on every state 0, using the dialog class's canonical name as
                    // the fragment tag.
                    waitingDialog.show(getChildFragmentManager(), waitingDialog.getClass().getCanonicalName());
                }
                break;
                case 1:
                case 2: {
                    if (waitingDialog != null) {
                        waitingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 构建一个日历对象
     *
     * @param year     年
     * @param month    月
     * @param day      日
     * @param color    颜色
     * @param describe 描述
     * @return Calendar对象
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String describe) {
        // month is 1-based here, which is why callers add 1 to java.util.Calendar.MONTH.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(describe);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * Updates the header with the chosen date and its lunar text, then reloads the list for that
     * day's start and end times.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        Long uid = WatchApplication.getAppViewModel().getUid();
        long startDay = CustomTimeFormatUtil.getADayStartTime(calendar.getTimeInMillis());
        long endDay = CustomTimeFormatUtil.getADayEndTime(calendar.getTimeInMillis());
        mViewModel.refresh(uid, startDay,
                endDay);
    }

    @Override
    public void onYearChange(int year) {
        // On a year change, the year is shown in the month-day label.
        mTextMonthDay.setText(String.valueOf(year));
    }
}
