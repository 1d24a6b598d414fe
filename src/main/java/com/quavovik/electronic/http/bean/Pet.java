/*
 * Pet record with a level, mood, growth, theme, images and the owner's ids, device and gamer name.
 * Its fields split three ways: some can only be written, some only read, and levelMark, emotion,
 * growValue and themeId both.
 */
package com.quavovik.electronic.http.bean;

/**
 * 宠物
 */
public class Pet {
    private Long userId;
    private Long petId;
    private Long levelId;
    private Integer level;
    private Integer maxLevel;
    private String levelMark;
    private String levelImage;
    /**
     * emotion, growValue and workTimes are Integer, so each can be null; this class sets no range
     * on them.
     */
    private Integer emotion;
    private Integer growValue;
    private Integer workTimes;
    private Long themeId;
    private String thumbnail;
    private String background;
    private String macAddress;
    private String gamerId;
    private String gamerName;

    /**
     * userId, petId, levelId, level, maxLevel, macAddress, gamerId and gamerName have setters
     * only, so they can be written but not read back through this class.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPetId(Long petId) {
        this.petId = petId;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public void setLevel(Integer level) {
        this.level = level;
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

    /**
     * levelImage, workTimes, thumbnail and background have getters only and cannot be changed
     * through this class.
     */
    public String getLevelImage() {
        return levelImage;
    }

    public Integer getEmotion() {
        return emotion;
    }

    public void setEmotion(Integer emotion) {
        this.emotion = emotion;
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

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getBackground() {
        return background;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public void setGamerName(String gamerName) {
        this.gamerName = gamerName;
    }
}
