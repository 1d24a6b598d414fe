/*
 * Shows the watch's alarms through AlarmViewModel and lets the user add, edit, toggle or delete
 * them. Each view-model reply is posted to the main looper and dropped once the fragment is no
 * longer valid. Every write ends in refresh, which reads the list again and replaces the adapter's
 * items. refresh also runs on each onResume, so changes made in the editor screen appear once it
 * closes.
 */
package com.quavovik.electronic.ui.device;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.callback.OpCallback;
import com.quavovik.electronic.api.data.entity.ScheduleEntity;
import com.quavovik.electronic.ui.device.adapter.ScheduleAdapter;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.model.AlarmViewModel;

import java.util.Locale;
import java.util.function.BiConsumer;

/**
 * The alarms (reminders) on the watch. A row opens the editor, its switch turns it on or off, its
 * swipe button deletes it, the top-right icon adds one.
 */
public class AlarmListFragment extends AlarmBaseFragment {
    @BindView(R.id.rv_alarm_list)
    RecyclerView rvAlarmList;

    private AlarmViewModel mViewModel;
    /**
     * The adapter gets setOpen as its switch callback, so flipping a row's switch goes straight to
     * the view model. That only happens after init has set mViewModel, because rows are bound only
     * once init attaches the adapter.
     */
    private final AlarmAdapter mAdapter = new AlarmAdapter(this::setOpen);
    /**
     * Moves callback results onto the main thread before they touch views or the adapter.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AlarmViewModel.class);
        // The add icon opens the editor with a new ScheduleEntity and the edit flag false.
        initTitleBar(R.string.alarm, R.drawable.add_alarm, v -> openEditor(new ScheduleEntity(), false));
        rvAlarmList.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvAlarmList.setAdapter(mAdapter);
        mAdapter.addOnItemChildClickListener(R.id.rl_alarm_bg, (adapter, view, position) -> {
            ScheduleEntity item = mAdapter.getItem(position);
            if (item != null) openEditor(item, true);
        });
        mAdapter.addOnItemChildClickListener(R.id.btn_del_alarm, (adapter, view, position) -> {
            ScheduleEntity item = mAdapter.getItem(position);
            if (item == null) return;
            mViewModel.deleteSchedule(item, new OpCallback<Boolean>() {
                @Override
                public void onResponse(Boolean ok) {
                    mHandler.post(() -> {
                        // The fragment may have been left while the delete was running; then
                        // neither the toast nor the reload happens.
                        if (!isFragmentValid()) return;
                        showToast(Boolean.TRUE.equals(ok) ? R.string.alarm_delete_success : R.string.alarm_delete_failure);
                        // Reloads after success and after refusal, so the rows match what the
                        // watch now reports.
                        refresh();
                    });
                }

                @Override
                public void onError(Throwable throwable) {
                    mHandler.post(() -> {
                        // On error only the failure toast is shown; the list is not read again.
                        if (isFragmentValid()) showToast(R.string.alarm_delete_failure);
                    });
                }
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also covers the first display, so init never loads the list itself.
        refresh();
    }

    private void refresh() {
        // The reply may come on another thread, hence the post before submitList.
        mViewModel.readScheduleList(list -> mHandler.post(() -> {
            if (isFragmentValid()) mAdapter.submitList(list);
        }));
    }

    private void setOpen(ScheduleEntity alarm, boolean open) {
        mViewModel.setOpen(alarm, open, new OpCallback<Boolean>() {
            @Override
            public void onResponse(Boolean ok) {
                mHandler.post(() -> {
                    if (!isFragmentValid()) return;
                    if (Boolean.TRUE.equals(ok)) {
                        showToast(open ? R.string.alarm_open_success : R.string.alarm_close_success);
                    } else {
                        showToast(open ? R.string.alarm_open_failure : R.string.alarm_close_failure);
                    }
                    refresh();
                });
            }

            @Override
            public void onError(Throwable error) {
                // An error is handled like a refused change: the failure toast for the requested
                // state, then refresh, which redraws the switch from the watch's state.
                onResponse(false);
            }
        });
    }

    private void openEditor(ScheduleEntity entity, boolean edit) {
        Bundle bundle = new Bundle();
        // The alarm goes to the editor as Gson JSON under ScheduleAddFragment's keys, while the
        // screen launched is AlarmAddFragment.
        bundle.putString(ScheduleAddFragment.KEY_ALARM_EDIT, new Gson().toJson(entity));
        bundle.putBoolean(ScheduleAddFragment.KEY_ALARM_EDIT_FLAG, edit);
        ContentActivity.startContentActivity(requireContext(), AlarmAddFragment.class, bundle);
    }

    private static class AlarmAdapter extends BaseQuickAdapter<ScheduleEntity, QuickViewHolder> {
        private final BiConsumer<ScheduleEntity, Boolean> onSwitch;

        AlarmAdapter(BiConsumer<ScheduleEntity, Boolean> onSwitch) {
            this.onSwitch = onSwitch;
        }

        @NonNull
        @Override
        protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_alarm, parent);
        }

        @Override
        protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ScheduleEntity item) {
            if (item == null) return;
            holder.setText(R.id.tv_alarm_name, item.getName() == null ? "" : item.getName());
            // Locale.ROOT keeps ASCII digits; hour 7 and minute 5 show as "07:05".
            holder.setText(R.id.tv_alarm_time, String.format(Locale.ROOT, "%02d:%02d", item.getAlarmHour(), item.getAlarmMinute()));
            // Only the low 8 bits of the repeat type are passed on; 0x1FE becomes 0xFE.
            holder.setText(R.id.tv_alarm_week, ScheduleAdapter.repeatText(getContext(), item.getRepeatType() & 0xFF));
            holder.setImageResource(R.id.iv_alarm_logo, R.mipmap.ic_alarm);
            SwitchButton sw = holder.getView(R.id.sw_default_alarm);
            // The old listener is cleared first. Otherwise binding a recycled row would fire
            // onSwitch and send a change to the watch.
            sw.setOnCheckedChangeListener(null);
            sw.setChecked(AlarmViewModel.isOpen(item));
            // The lambda captures this row's item, so a flip acts on the alarm now shown, not on
            // one the recycled view held before.
            sw.setOnCheckedChangeListener((button, checked) -> onSwitch.accept(item, checked));
        }
    }
}
