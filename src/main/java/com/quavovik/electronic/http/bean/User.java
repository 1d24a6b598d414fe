/*
 * User account and profile: login names, password, contact details, body data and goals, linked
 * device and gamer, level, pet and theme, status and registration times. Most fields have both a
 * getter and a setter, so the same object can be read and then changed. password can only be
 * written, and status and createdOn only read. Boxed fields may be null, while weight and status
 * are primitives that read 0 when unset.
 */
package com.quavovik.electronic.http.bean;

import java.util.Date;

/**
 * 用户
 */
public class User {
    private Long userId;
    private String userName;
    private String password;
    private String nickName;
    private String avatar;
    private String email;
    private String phonenumber;
    private String sex;
    private Date birthday;
    private Integer height;
    /**
     * A primitive float, so an unset weight reads 0; targetWeight below is a boxed Float and reads
     * null instead.
     */
    private float weight;
    private Integer targetStep;
    private Float targetWeight;
    private String macAddress;
    private String gamerId;
    private Integer level;
    private Integer maxLevel;
    private String levelMark;
    private String levelImage;
    private Long petId;
    private Long themeId;
    /**
     * A primitive int with a getter only, so it reads 0 until filled by something other than this
     * class's methods.
     */
    private int status;
    /**
     * registerTime is a String while createdOn is a Date; the class does not relate the two.
     */
    private String registerTime;
    private Date createdOn;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * password has a setter but no getter, so it can be written into a User but not read back
     * through this class.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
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

    /**
     * Returns a boxed Float, so callers that unbox it must handle null first.
     */
    public Float getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(Float targetWeight) {
        this.targetWeight = targetWeight;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getGamerId() {
        return gamerId;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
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

    public String getLevelMark() {
        return levelMark;
    }

    public void setLevelMark(String levelMark) {
        this.levelMark = levelMark;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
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

    /**
     * No setter exists for status.
     */
    public int getStatus() {
        return status;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * createdOn has no setter, unlike registerTime.
     */
    public Date getCreatedOn() {
        return createdOn;
    }
}
