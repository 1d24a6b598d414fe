/*
 * Room maps each instance to a row of table "pet", filling and reading it through the getter and
 * setter of each field. Most multi-word fields are given snake_case column names through
 * @ColumnInfo, but createdBy, updatedBy and remark are not, so their columns keep the camelCase
 * field names, and queries must match each name exactly. Every field is a reference type, so any
 * column but uuid may come back null.
 */
package com.quavovik.electronic.api.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "pet", primaryKeys = {"uuid"})
public class PetEntity {
    // uuid is the only primary key column, so two rows with the same petId or userId can coexist;
    // Room requires the key field to be @NonNull.
    @NonNull
    private String uuid;
    // Column "pet_id"; UserEntity uses the same column name for its own petId field.
    @ColumnInfo(name = "pet_id")
    private Long petId;
    @ColumnInfo(name = "user_id")
    private Long userId;
    // Column "mac_address", while HealthEntity's macAddress field has no @ColumnInfo and keeps its
    // field name as the column.
    @ColumnInfo(name = "mac_address")
    private String macAddress;
    private String name;
    @ColumnInfo(name = "level_id")
    private Long levelId;
    @ColumnInfo(name = "level_mark")
    private String levelMark;
    // emotion has no @ColumnInfo, so its column is "emotion"; as an Integer it reads null, not 0,
    // when unset.
    private Integer emotion;
    // Column "theme_id", the same name UserEntity gives its themeId field.
    @ColumnInfo(name = "theme_id")
    private Long themeId;
    @ColumnInfo(name = "grow_value")
    private Integer growValue;
    @ColumnInfo(name = "work_times")
    private Integer workTimes;
    @ColumnInfo(name = "active_flag")
    private Integer activeFlag;
    // Integer flag columns, unlike the int delFlag of IllustratedEntity, can hold NULL.
    @ColumnInfo(name = "del_flag")
    private Integer delFlag;
    // These three have no @ColumnInfo, so their columns are "createdBy", "updatedBy" and "remark".
    private String createdBy;
    private String updatedBy;
    private String remark;
    // Column "level_name"; "level_image" below is also the column name UserEntity uses for its
    // levelImage.
    @ColumnInfo(name = "level_name")
    private String levelName;
    @ColumnInfo(name = "level_image")
    private String levelImage;
    @ColumnInfo(name = "theme_name")
    private String themeName;
    private String background;
    private String thumbnail;
    // themeIndex is stored as text in column "theme_index", not as a number like themeId.
    @ColumnInfo(name = "theme_index")
    private String themeIndex;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getPetId() {
        return petId;
    }

    public void setPetId(Long petId) {
        this.petId = petId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getLevelId() {
        return levelId;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public String getLevelMark() {
        return levelMark;
    }

    public void setLevelMark(String levelMark) {
        this.levelMark = levelMark;
    }

    public Integer getEmotion() {
        return emotion;
    }

    public void setEmotion(Integer emotion) {
        this.emotion = emotion;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public Integer getGrowValue() {
        return growValue;
    }

    public void setGrowValue(Integer growValue) {
        this.growValue = growValue;
    }

    public Integer getWorkTimes() {
        return workTimes;
    }

    public void setWorkTimes(Integer workTimes) {
        this.workTimes = workTimes;
    }

    public Integer getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThemeIndex() {
        return themeIndex;
    }

    public void setThemeIndex(String themeIndex) {
        this.themeIndex = themeIndex;
    }

}
