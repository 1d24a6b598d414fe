/*
 * Binds watch face tiles from WatchInfo items: a picture loaded with Glide, a name, and an action
 * button whose label follows the face's status. Three adapter-wide flags change how each tile
 * binds. Edit mode shows delete icons on faces that are not in use, banUpdate suppresses the
 * upgrade label, and goneDeleteIcon hides delete icons entirely. Only setEditMode refreshes the
 * list itself; the other two flags show up on the next bind.
 */
package com.quavovik.electronic.ui.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.watch.WatchFileMsg;
import com.quavovik.electronic.api.watch.WatchInfo;

/**
 * Watch face tiles: picture, name and an action button (use, in use, or download/update). In edit
 * mode the faces not in use show a delete icon; the edit button shows for faces with a custom
 * background.
 */
public class WatchAdapter extends BaseQuickAdapter<WatchInfo, QuickViewHolder> {
    /**
     * When true, faces that are not in use show their delete icon, unless goneDeleteIcon is also
     * set.
     */
    private boolean editMode;
    /**
     * When true, a face already on the watch is labelled "use" even if the server holds a
     * different version.
     */
    private boolean banUpdate;
    /**
     * Overrides edit mode and hides every delete icon.
     */
    private boolean goneDeleteIcon;

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_watch, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable WatchInfo item) {
        if (item == null) return;
        holder.setText(R.id.tv_item_watch_name, item.getName() == null ? "" : item.getName());
        ImageView image = holder.getView(R.id.iv_item_watch_img);
        String uri = item.getBitmapUri();
        // A null or empty URI shows the default dial image straight away. Otherwise Glide shows
        // that same image while loading and if loading fails.
        if (TextUtils.isEmpty(uri)) {
            image.setImageResource(R.mipmap.ic_dial);
        } else {
            Glide.with(getContext()).load(uri).placeholder(R.mipmap.ic_dial).error(R.mipmap.ic_dial).into(image);
        }
        int btnText;
        // The in-use status wins. A face on the watch offers an upgrade only if updates are
        // allowed and hasNewVersion is true. Any other status offers a download.
        if (item.getStatus() == WatchInfo.STATUS_USING) {
            btnText = R.string.using_watch;
        } else if (item.getStatus() == WatchInfo.STATUS_ON_WATCH) {
            btnText = !banUpdate && hasNewVersion(item) ? R.string.upgrade : R.string.use_watch;
        } else {
            btnText = R.string.download_watch;
        }
        holder.setText(R.id.tv_item_watch_btn, btnText);
        holder.setSelected(R.id.tv_item_watch_btn, item.getStatus() == WatchInfo.STATUS_USING);
        // The edit button needs both a local watch file and a custom background path.
        holder.setGone(R.id.tv_item_watch_edit, item.getWatchFile() == null || !item.hasCustomBgFatPath());
        holder.setGone(R.id.iv_item_watch_delete, goneDeleteIcon || !editMode
                || item.getStatus() == WatchInfo.STATUS_USING);
    }

    /**
     * Reports an update only when a local file and a server file both exist and both version
     * strings are non-null and differ. A missing side counts as "no update".
     */
    private static boolean hasNewVersion(WatchInfo item) {
        WatchFileMsg server = item.getServerFile();
        return item.getWatchFile() != null && server != null && server.getVersion() != null
                && item.getVersion() != null && !TextUtils.equals(server.getVersion(), item.getVersion());
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Returns early when the mode is unchanged, which avoids a needless full rebind.
        if (this.editMode == editMode) return;
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setBanUpdate(boolean banUpdate) {
        this.banUpdate = banUpdate;
    }

    public void setGoneDeleteIcon(boolean goneDeleteIcon) {
        this.goneDeleteIcon = goneDeleteIcon;
    }
}
