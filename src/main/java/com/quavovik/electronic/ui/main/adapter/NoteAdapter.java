/*
 * Shows notes as collapsible rows with a title and HTML-rendered content, with at most one row
 * expanded at a time. The field opened holds the expanded position. Each bind shows or hides the
 * row's rl_expand section and sets its arrow from that field. The item click listener changes the
 * field and asks for the affected rows to be rebound.
 */
package com.quavovik.electronic.ui.main.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.Note;

import java.util.List;

import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

public class NoteAdapter extends BaseQuickAdapter<Note, QuickViewHolder> {
    private final String EMPTY = "- -";
    private boolean isExpand;
    /**
     * -1 means no row is expanded; any other value is an adapter position.
     */
    private int opened = -1;

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, final int position, Note item) {
        // A null note leaves the holder's views as they were last bound.
        if (item == null) {
            return;
        }

        holder.setText(R.id.tv_note_title, item.getNoteTitle());
        holder.setText(R.id.tv_content, item.getNoteContent());
        // When the content is not null, HtmlText parses it as HTML and renders it into the same
        // TextView, replacing the plain text set above; LinkMovementMethod lets its links react to
        // taps.
        if (null != item.getNoteContent()) {
            TextView tv = holder.getView(R.id.tv_content);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            HtmlText.from( item.getNoteContent())    //要解析的文本
                    // 解析的设置
                    .setOnTagClickListener(new OnTagClickListener() {
                        // 点击</a>标签的回调
                        @Override
                        public void onLinkClick(Context context, String url) {

                        }
                        // 点击<img/>标签的回调
                        @Override
                        public void onImageClick(Context context, List<String> imageUrlList, int position) {

                        }
                    })
                    .into(tv);  //设置解析文本的TextView
        }

        LinearLayout layout = holder.getView(R.id.rl_expand);
        // The expanded row shows its section with a down arrow; every other row hides the section
        // with GONE, so it takes no space, and shows a right arrow.
        if (position == opened) {
            layout.setVisibility(View.VISIBLE);
            holder.setImageResource(R.id.iv_note_arraw, R.drawable.ic_arraw_down);
        } else {
            layout.setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_note_arraw, R.drawable.ic_right_arrow);
        }
        // Every bind sets the adapter-wide click listener again, replacing the last one; each
        // listener reads only the clicked position and opened.
        setOnItemClickListener(new OnItemClickListener<Note>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<Note, ?> adapter, @NonNull View view, int i) {
                // Clicking the open row closes it. Clicking any other row records it as open and
                // rebinds both the old row and the new one, so the old one collapses.
                if (getOpened() == i) {
                    opened = -1;
                    notifyItemChanged(i);
                } else {
                    int oldOpened = opened;
                    opened = i;
                    notifyItemChanged(oldOpened);
                    notifyItemChanged(i);
                }
            }
        });
    }

    public int getOpened() {
        return opened;
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_note, parent);
    }
}
