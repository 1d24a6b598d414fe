/*
 * Read-only holder for one illustrated set of a user: its id and the list of fragment items it
 * contains.
 */
package com.quavovik.electronic.http.bean;

import java.util.List;

/**
 * 用户图鉴
 */
public class UserIllustrated {
    private Long illustratedId;
    private List<UserIllustratedItem> userIllustratedItems;

    public Long getIllustratedId() {
        return illustratedId;
    }

    public List<UserIllustratedItem> getUserIllustratedItems() {
        return userIllustratedItems;
    }
}
