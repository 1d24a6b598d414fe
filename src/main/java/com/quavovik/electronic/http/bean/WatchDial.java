/*
 * A watch face record: the ids of the dial and its owner, a uuid, name, download and thumbnail
 * URLs, version, remark, and creation and update times. Every field is read-only through a getter,
 * and no setter or constructor in this class assigns one.
 */
package com.quavovik.electronic.http.bean;

import java.util.Date;

/**
 * 表盘
 */
public class WatchDial {
    private Long dialId;
    private Long userId;
    private String uuid;
    private String dialName;
    private String dialUrl;
    private String thumbnailUrl;
    /**
     * Kept as a string, so comparing or ordering versions is left to the caller.
     */
    private String version;
    private String remark;
    private Date createdOn;
    private Date updatedOn;

    public Long getDialId() {
        return dialId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDialName() {
        return dialName;
    }

    public String getDialUrl() {
        return dialUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }
}
