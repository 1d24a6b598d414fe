/*
 * Renders a breadcrumb path of FileStruct names in item_file_router rows; each entry except the
 * last is marked selected and followed by a navigation arrow at its end edge.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.jieli.jl_filebrowse.bean.FileStruct;
import com.quavovik.electronic.R;

public class FileRouterAdapter extends BaseQuickAdapter<FileStruct, QuickViewHolder> {
    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, FileStruct fileStruct) {
        if (holder == null || fileStruct == null) return;
        TextView textView = holder.getView(R.id.tv_file_router);
        textView.setText(fileStruct.getName());
        // Selection and arrow depend on getItemCount at bind time. With three items, positions 0
        // and 1 get both and position 2 gets neither, so the previous last row must be rebound
        // when the path grows or shrinks.
        textView.setSelected(position < getItemCount() - 1);
        if (position < getItemCount() - 1)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_file_nav, 0);
        else
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_file_router, parent);
    }
}
