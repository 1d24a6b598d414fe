/*
 * A user's pet level badge with its level name, two image strings and a creation time. All five
 * fields are read through getters, and no setter or constructor here assigns them.
 */
package com.quavovik.electronic.http.bean;

import java.util.Date;

/**
 * 用户宠物等级徽章
 */
public class UserPetLevel {
    private Long userId;
    private String levelName;
    private String levelImage;
    private String levelNameImage;
    private Date createdOn;

    public Long getUserId() {
        return userId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public String getLevelNameImage() {
        return levelNameImage;
    }

    public Date getCreatedOn() {
        return createdOn;
    }
}
