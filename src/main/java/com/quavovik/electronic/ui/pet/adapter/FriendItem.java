/*
 * Wraps one Friend with the pinyin sort key, the section letter and the flag that the friend list
 * sorts and groups by.
 */
package com.quavovik.electronic.ui.pet.adapter;

import com.quavovik.electronic.http.bean.Friend;

public class FriendItem{

    private Friend item;
    /**
     * Public as well as reachable through accessors; FriendPinyinComparator reads this field
     * directly.
     */
    public String pinyin;
    private String letter;
    /**
     * When true, FriendItemAdapter shows the letter heading above this row.
     */
    private boolean show;


    public void setItem(Friend item) {
        this.item = item;
    }

    public Friend getItem() {
        return item;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

}
