/*
 * Shows a fixed list of minute values in a dialog and lets the user pick one, highlighting the
 * current choice. The selected value lives in currentTime: row clicks update it through
 * setCurrentTime, and the confirm button hands it to the OnSelectChange callback before closing.
 * setCurrentTime may be called before the view exists; the value is kept and applied when the rows
 * are bound.
 */
package com.quavovik.electronic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DialogBellTimeChose extends BaseDialogFragment {

    private OnSelectChange onSelectChange;
    /**
     * Value highlighted when the list first binds. It need not be one of the listed options, in
     * which case no row is selected.
     */
    private int currentTime = 5;

    /**
     * The framework needs this no-argument form to recreate the fragment. With it the callback is
     * null, so confirm only dismisses.
     */
    public DialogBellTimeChose() {
        this(null);
    }

    public DialogBellTimeChose(OnSelectChange onSelectChange) {
        this.onSelectChange = onSelectChange;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_alarm_bell_time_chose, container, false);
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
        // Before onCreateView the value is only stored, and onBindViewHolder picks it up when the
        // list is first bound.
        if (getView() == null) {
            return;
        }
        RecyclerView rv = (RecyclerView) requireView().findViewById(R.id.rv_bell_time_chose);
        if (rv == null) {
            return;
        }
        // Rebinds every row, so the previous highlight is cleared and the row equal to the new
        // value is selected.
        rv.getAdapter().notifyDataSetChanged();
    }

    public int getCurrentTime() {
        return currentTime;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView rv = (RecyclerView) requireView().findViewById(R.id.rv_bell_time_chose);
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Options are shown top to bottom in this order.
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(5);
        list.add(10);
        list.add(15);
        list.add(20);
        list.add(25);
        list.add(30);

        Adapter adapter = new Adapter();
        adapter.setItems(list);
        rv.setAdapter(adapter);

        requireView().findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // Confirm reports currentTime and closes; this is still the default 5 if no row was
        // tapped. Cancel closes without reporting.
        requireView().findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (onSelectChange != null) {
                onSelectChange.onSelect(currentTime);
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        if (win == null) {
            return;
        }
        WindowManager.LayoutParams winParams = win.getAttributes();
        winParams.dimAmount = 0.5f;
        winParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;// 设置dialog背景透明度
        // Width is 90 percent of the base class's screen width; for example, 1080 px gives 972 px.
        winParams.width = (int) (getScreenWidth() * 0.9f);
        winParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(winParams);
        win.getDecorView().getRootView().setBackgroundColor(0x00000000);
    }

    private class Adapter extends BaseQuickAdapter<Integer, QuickViewHolder> {
        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_alarm_bell_time, parent);
        }

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, Integer item) {
            holder.setText(R.id.tv_alarm_bell_time, getString(R.string.min_format, item));
            // currentTime is compared with the unboxed item, so values match by number. With
            // currentTime 10, only the third row is selected.
            holder.getView(R.id.tv_alarm_bell_time).setSelected(currentTime == item);
            holder.itemView.setOnClickListener(view -> {
                setCurrentTime(item);
            });
        }
    }

    public interface OnSelectChange {
        void onSelect(int time);
    }
}
