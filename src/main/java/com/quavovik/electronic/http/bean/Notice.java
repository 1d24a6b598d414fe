/*
 * Read-only notice: title, content and creation time as a Date, which is null when unset.
 */
package com.quavovik.electronic.http.bean;

import java.util.Date;

/**
 * 通知
 */
public class Notice {
    private String noticeTitle;
    private String noticeContent;
    private Date createdOn;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public Date getCreatedOn() {
        return createdOn;
    }
}
