/*
 * Lists the watch's built-in ringtone names from a string array resource and holds one chosen
 * index, which the host reads back through getBellIndex. setInitIndex seeds that choice. A tap on
 * a row replaces the choice and redraws every row, so only the row at the chosen index shows the
 * checked icon.
 */
package com.quavovik.electronic.ui.device;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.databinding.ViewBellBinding;

import java.util.Arrays;

/**
 * The watch's built-in ringtones; a tap picks one. getBellIndex gives the picked index.
 */
public class AlarmDefaultBellFragment extends Fragment {
    /**
     * Position in default_bell_names of the checked row. It is not checked against the list
     * length, so an index past the end leaves every row unchecked.
     */
    private int bellIndex;
    private final BellAdapter mAdapter = new BellAdapter();

    public void setInitIndex(int index) {
        // A negative index becomes 0, so -1 checks the first ringtone.
        bellIndex = Math.max(index, 0);
    }

    public int getBellIndex() {
        return bellIndex;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewBellBinding binding = ViewBellBinding.inflate(inflater, container, false);
        binding.rvBell.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvBell.setAdapter(mAdapter);
        mAdapter.submitList(Arrays.asList(getResources().getStringArray(R.array.default_bell_names)));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            bellIndex = position;
            // Both the old and the new row change icon, and the old position is not kept, so every
            // row is redrawn.
            mAdapter.notifyDataSetChanged();
        });
        return binding.getRoot();
    }

    private class BellAdapter extends BaseQuickAdapter<String, QuickViewHolder> {
        @NonNull
        @Override
        protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.item_alarm_bell, parent);
        }

        @Override
        protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable String name) {
            holder.setText(R.id.tv_bell_name, name);
            holder.setImageResource(R.id.iv_bell_type, R.mipmap.ic_alarm);
            holder.setImageResource(R.id.iv_bell_state, position == bellIndex ? R.mipmap.ic_checked : R.mipmap.ic_unchecked);
            // Hides the divider under the last row only; with three names, position 2 has none.
            holder.setGone(R.id.view_bell_line, position == getItems().size() - 1);
        }
    }
}
