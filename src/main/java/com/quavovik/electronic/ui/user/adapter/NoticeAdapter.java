/*
 * Binds Notice entries to the item_notice layout, showing a shortened title and the creation time
 * formatted as year-month-day hour:minute.
 */
package com.quavovik.electronic.ui.user.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.Notice;

import java.text.SimpleDateFormat;

public class NoticeAdapter extends BaseQuickAdapter<Notice, QuickViewHolder> {
    private final String EMPTY = "- -";

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.item_notice, viewGroup);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int i, Notice notice) {
        // A null item returns before any view is set, so the row keeps its previous text.
        if (notice == null){
            return;
        }
        String title = notice.getNoticeTitle();
        // Titles longer than 12 characters keep their first 12 and gain an ellipsis. A
        // 15-character title becomes 13 characters, while one of exactly 12 is left unchanged.
        int num = 12;
        if (title.length() > num) {
            title = title.substring(0, num) + "…";
        }
        quickViewHolder.setText(R.id.tv_notice_title, title);
        // A new formatter is built on each bind, using the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // With no creation date, the time view shows the empty placeholder.
        if (notice.getCreatedOn() != null) {
            quickViewHolder.setText(R.id.tv_notice_time, simpleDateFormat.format(notice.getCreatedOn()));
        } else {
            quickViewHolder.setText(R.id.tv_notice_time, EMPTY);
        }
    }
}
