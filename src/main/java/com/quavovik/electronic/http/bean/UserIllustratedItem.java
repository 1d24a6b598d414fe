/*
 * One collectible fragment of a user's illustrated set. Only itemId, userId and total can be set
 * from code. id, name, fileName and thumbnail have getters only. userId and total have setters
 * only, so nothing in this class reads them back.
 */
package com.quavovik.electronic.http.bean;

/**
 * 用户图鉴碎片
 */
public class UserIllustratedItem {
    private Long id;
    private Long itemId;
    private Long userId;
    private String name;
    private String fileName;
    private String thumbnail;
    private Integer total;

    public Long getId() {
        return id;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
