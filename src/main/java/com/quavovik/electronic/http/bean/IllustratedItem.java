/*
 * Read-only pair of an item id and its file address.
 */
package com.quavovik.electronic.http.bean;

/**
 * 图鉴碎片
 */
public class IllustratedItem {
    private Long itemId;
    private String fileUrl;

    public Long getItemId() {
        return itemId;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
