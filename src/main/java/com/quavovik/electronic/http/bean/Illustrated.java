/*
 * Read-only description of a collection entry: names, author, platform, images, a linked dial,
 * size, block count, flags, a time window and its list of items. Only userId has a setter, so code
 * holding an Illustrated can change the owner and nothing else.
 */
package com.quavovik.electronic.http.bean;

import java.util.Date;
import java.util.List;

/**
 * 图鉴
 */
public class Illustrated {
    private Long illustratedId;
    private Long userId;
    private String uuid;
    private String name;
    private String author;
    private String platform;
    private String mark;
    private String thumbnail;
    private String thumbnailUrl;
    private String titleLogo;
    private String fileUrl;
    private Long dialId;
    private String dialName;
    private String dialUrl;
    /**
     * width and height are boxed Integers, so each may be null as well as hold a number.
     */
    private Integer width;
    private Integer height;
    private Integer blockNumber;
    /**
     * The three flags are Integer rather than boolean, so each can be null or any number; this
     * class does not limit them to 0 and 1.
     */
    private Integer enabledFlag;
    private Integer freeFlag;
    private Integer delFlag;
    /**
     * startTime and endTime are Dates; this class does not check that start comes before end.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Null when unset; getIllustratedItems returns this same list rather than a copy, so changes
     * to it show in this object.
     */
    private List<IllustratedItem> illustratedItems;

    public Long getIllustratedId() {
        return illustratedId;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * The only setter in this class.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getPlatform() {
        return platform;
    }

    public String getMark() {
        return mark;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitleLogo() {
        return titleLogo;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Long getDialId() {
        return dialId;
    }

    public String getDialName() {
        return dialName;
    }

    public String getDialUrl() {
        return dialUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getBlockNumber() {
        return blockNumber;
    }

    public Integer getEnabledFlag() {
        return enabledFlag;
    }

    public Integer getFreeFlag() {
        return freeFlag;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public List<IllustratedItem> getIllustratedItems() {
        return illustratedItems;
    }
}
