/*
 * Read-only view of a friend's profile, device address, step counts, level and chosen pet and
 * theme. Every field except friendId has only a getter, so code holding a Friend can change just
 * that id.
 */
package com.quavovik.electronic.http.bean;

import java.util.Date;

/**
 * 好友
 */
public class Friend {
    private Long friendId;
    private Long userId;
    private String nickName;
    private String avatar;
    private String gamerId;
    private String macAddress;
    /**
     * Birthday is kept as the Date object it was given.
     */
    private Date birthday;
    private String sex;
    private Integer height;
    /**
     * weight is a primitive float, so an unset weight reads 0 rather than null, unlike height,
     * step, targetStep, level and maxLevel, which are Integer.
     */
    private float weight;
    private Integer step;
    private Integer targetStep;
    private Integer level;
    private Integer maxLevel;
    private String levelMark;
    private String levelImage;
    private Long petId;
    private Long themeId;

    public Long getFriendId() {
        return friendId;
    }

    /**
     * The only setter in this class.
     */
    public void setFriendId(Long friendId) {
        this.friendId = friendId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGamerId() {
        return gamerId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public Integer getHeight() {
        return height;
    }

    public float getWeight() {
        return weight;
    }

    public Integer getStep() {
        return step;
    }

    public Integer getTargetStep() {
        return targetStep;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getMaxLevel() {
        return maxLevel;
    }

    public String getLevelMark() {
        return levelMark;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public Long getPetId() {
        return petId;
    }

    public Long getThemeId() {
        return themeId;
    }
}
