/*
 * Room entity for the friends table, one row per friendId. Boxed field types map to nullable
 * columns and primitive ones to NOT NULL columns. The three ColumnInfo fields use snake_case
 * column names, so SQL written against the table must use those names and not the field names.
 */
package com.quavovik.electronic.api.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "friends", primaryKeys = {"friendId"})
public class FriendEntity {
    // Sole primary key and a NOT NULL column, so friendId must be set before an insert; inserting
    // an entity whose friendId already exists collides with that row.
    @NonNull
    private Long friendId;
    private Long userId;
    private String uuid;
    private String gamerId;
    private String nickname;
    private String avatar;
    private String macAddress;
    private String sex;
    private Integer stature;
    // Unlike the nullable Integer fields around it, weight is a primitive int, so its column is
    // NOT NULL and an unset value is stored as 0.
    private int weight;
    private Integer step;
    private Integer level;
    private Integer maxLevel;
    private Integer petLevel;
    // Both booleans are stored as INTEGER 0 or 1 in NOT NULL columns and default to false on a new
    // object.
    private boolean lift;
    private boolean sync;
    // Stored in column pet_id, while the getter and setter keep the field name petId.
    @ColumnInfo(name = "pet_id")
    private Long petId;
    @ColumnInfo(name = "theme_id")
    private Long themeId;
    // A Short in Java but a nullable INTEGER column named file_id; values written from this field
    // lie between -32768 and 32767.
    @ColumnInfo(name = "file_id")
    private Short fileId;
    private String birthday;

    public Long getFriendId() {
        return friendId;
    }

    public void setFriendId(Long friendId) {
        this.friendId = friendId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Integer getStature() {
        return stature;
    }

    public void setStature(Integer stature) {
        this.stature = stature;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(Integer maxLevel) {
        this.maxLevel = maxLevel;
    }

    public Integer getPetLevel() {
        return petLevel;
    }

    public void setPetLevel(Integer petLevel) {
        this.petLevel = petLevel;
    }

    public boolean isLift() {
        return lift;
    }

    public void setLift(boolean lift) {
        this.lift = lift;
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public Long getPetId() {
        return petId;
    }

    public void setPetId(Long petId) {
        this.petId = petId;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public Short getFileId() {
        return fileId;
    }

    public void setFileId(Short fileId) {
        this.fileId = fileId;
    }

}
