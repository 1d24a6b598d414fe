package com.quavovik.electronic.api.game;

/**
 * One item of an illustrated book, as stored in the book's JSON item list.
 */
public class PictorialBookItem {
    private Long itemId;

    public Long getItemId() {
        return itemId;
    }
}
