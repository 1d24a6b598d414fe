/*
 * Room row for table "UserEntity" holding one user's profile, goals and linked pet and level data,
 * keyed by uid alone so a user has at most one row. Room uses each field's getter and setter; most
 * columns take the field name, and only petId, themeId and levelImage are renamed to snake_case.
 */
package com.quavovik.electronic.api.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

@Entity(tableName = "UserEntity", primaryKeys = {"uid"})
public class UserEntity {
    // The sole primary key; Room requires it non-null, and uuid below is a separate, non-key text
    // column.
    @NonNull
    private Long uid;
    private String uuid;
    private String userName;
    private String nickname;
    private String password;
    private String avatar;
    private String email;
    private String phoneNumber;
    // sex and birthday are stored as free text, so nothing in this class checks their format.
    private String sex;
    private String birthday;
    // stature and targetStep are boxed and may be NULL, while weight just below is a primitive
    // float that reads 0 when unset.
    private Integer stature;
    private float weight;
    private Integer targetStep;
    // targetWeight is a boxed Float, unlike weight, so a missing goal stays null instead of 0.
    private Float targetWeight;
    // A primitive int, so unlike targetStep it can't be NULL.
    private int sportTarget;
    // gamerId and macAddress are plain text columns named after their fields.
    private String gamerId;
    private String macAddress;
    // level, maxLevel and petLevel are boxed Integers and may be null.
    private Integer level;
    private Integer maxLevel;
    private Integer petLevel;
    // Same field name as PetEntity's levelMark, but here the column is "levelMark", not
    // "level_mark".
    private String levelMark;
    // mood is a primitive int and reads 0 when unset; PetEntity's emotion is an Integer instead.
    private int mood;
    // createdOn is a long while registerTime below is kept as text; the two are not converted into
    // each other here.
    private long createdOn;
    private String registerTime;
    // The column names "pet_id", "theme_id" and "level_image" match PetEntity's columns for petId,
    // themeId and levelImage.
    @ColumnInfo(name = "pet_id")
    private Long petId;
    @ColumnInfo(name = "theme_id")
    private Long themeId;
    @ColumnInfo(name = "level_image")
    private String levelImage;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccessToken() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getStature() {
        return stature;
    }

    public void setStature(Integer stature) {
        this.stature = stature;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public Integer getTargetStep() {
        return targetStep;
    }

    public void setTargetStep(Integer targetStep) {
        this.targetStep = targetStep;
    }

    public Float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(Float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public int getSportTarget() {
        return sportTarget;
    }

    public void setSportTarget(int sportTarget) {
        this.sportTarget = sportTarget;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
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

    public String getLevelMark() {
        return levelMark;
    }

    public void setLevelMark(String levelMark) {
        this.levelMark = levelMark;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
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

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

}
