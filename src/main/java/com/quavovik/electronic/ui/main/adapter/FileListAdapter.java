/*
 * Lists FileStruct items with their name and a music or folder icon, and marks one row as selected
 * from state kept in the adapter. setDeviceMode and setSelected update that state and rebind every
 * row, because the selected row can be anywhere in the list.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.quavovik.electronic.R;

/**
 * The files of the current folder on the watch; the file playing (device index and cluster) is
 * shown selected while the watch is in music mode (device mode 1) and playing.
 */
public class FileListAdapter extends BaseQuickAdapter<FileStruct, QuickViewHolder> {
    private static final int MODE_MUSIC = 1;

    /**
     * Starts in music mode, so a selection can show before any mode is set.
     */
    private int deviceMode = MODE_MUSIC;
    private byte devIndex = -1;
    /**
     * Stays -1 until setSelected is called.
     */
    private int selectedCluster = -1;
    private boolean play;

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_device_file, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, FileStruct item) {
        if (item == null) return;
        holder.setText(R.id.tv_device_file_name, item.getName());
        holder.setImageResource(R.id.iv_device_type, item.isFile() ? R.drawable.ic_file_music : R.drawable.ic_file_folder);
        // A row is selected only when it is a file, the mode is music, playback is on and its
        // cluster matches; folders are never marked.
        boolean selected = item.isFile() && deviceMode == MODE_MUSIC && play && item.getCluster() == selectedCluster;
        holder.getView(R.id.tv_device_file_name).setSelected(selected);
    }

    public void setDeviceMode(int deviceMode) {
        this.deviceMode = deviceMode;
        notifyDataSetChanged();
    }

    public void setSelected(byte devIndex, int cluster, boolean play) {
        this.devIndex = devIndex;
        this.selectedCluster = cluster;
        this.play = play;
        notifyDataSetChanged();
    }

    public byte getDevIndex() {
        return devIndex;
    }

    public int getSelectedCluster() {
        return selectedCluster;
    }

    public boolean isPlay() {
        return play;
    }
}
