/*
 * Room row for table "UserIllustratedItemEntity" with a getter and setter per field; uuid alone is
 * the key, so rows sharing uid, userId, id or itemId are all kept.
 */
package com.quavovik.electronic.api.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "UserIllustratedItemEntity", primaryKeys = {"uuid"})
public class UserIllustratedItemEntity {
    // Room requires the key field non-null, so uuid must be set before an insert.
    @NonNull
    private String uuid;
    // uid and userId are separate columns; nothing in this class keeps them equal.
    private Long uid;
    private Long itemId;
    private Long id;
    private Long userId;
    // serialNo is a short, so it holds -32768 to 32767; a larger number passed through a cast
    // wraps around.
    private short serialNo;
    private int total;
    private long time;
    private int delFlag;
    // Stored as an integer 0 or 1.
    private boolean sync;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public short getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(short serialNo) {
        this.serialNo = serialNo;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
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

}
