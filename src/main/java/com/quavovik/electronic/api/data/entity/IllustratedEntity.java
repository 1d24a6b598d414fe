/*
 * Room maps each instance to one row of the table "illustrated_able", reading and writing the
 * columns through the getter and setter of each field. Three fields are stored under column names
 * that differ from their Java names, so hand-written queries must use those column names.
 */
package com.quavovik.electronic.api.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * An illustrated book (one row per stored copy; the watch's book number is the number column).
 */
@Entity(tableName = "illustrated_able", primaryKeys = {"uuid"})
public class IllustratedEntity {
    // uuid is the whole primary key, so it alone tells rows apart; Room rejects a nullable primary
    // key field, hence @NonNull, and it must be set before an insert.
    @NonNull
    private String uuid;
    // SQL must say "number" for this value; "illustratedId" is not a column.
    @ColumnInfo(name = "number")
    private Long illustratedId;
    // Stored in column "uid"; being boxed, the column may hold NULL.
    @ColumnInfo(name = "uid")
    private Long userId;
    private String name;
    private String mark;
    private String author;
    private String thumbnail;
    private String fileUrl;
    private String platform;
    // width, height, blockNumber and total are primitives and read as 0 when never set.
    private int width;
    private int height;
    private int blockNumber;
    private int total;
    private int enabledFlag;
    private int delFlag;
    // Room stores the boolean as an integer column holding 0 or 1.
    private boolean sync;
    // Stored in column "times"; a primitive long, so it is 0 until set, whereas startTime and
    // endTime below are boxed and may be NULL.
    @ColumnInfo(name = "times")
    private long time;
    private Long startTime;
    private Long endTime;
    // Kept as a single text column; any structure inside it is up to the code that writes and
    // reads it.
    private String illustratedItems;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getIllustratedId() {
        return illustratedId;
    }

    public void setIllustratedId(Long illustratedId) {
        this.illustratedId = illustratedId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBlockNumber() {
        return blockNumber;
    }

    public void setBlockNumber(int blockNumber) {
        this.blockNumber = blockNumber;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getIllustratedItems() {
        return illustratedItems;
    }

    public void setIllustratedItems(String illustratedItems) {
        this.illustratedItems = illustratedItems;
    }

}
