/*
 * Orders FriendItems so every item whose letter is "#" sorts after all others, and the rest sort
 * by pinyin.
 */
package com.quavovik.electronic.ui.pet.adapter;

import android.text.TextUtils;

import java.util.Comparator;

public class FriendPinyinComparator implements Comparator<FriendItem> {

    @Override
    public int compare(FriendItem o1, FriendItem o2) {
        if (TextUtils.equals(o1.getLetter(), "#")) {
            return TextUtils.equals(o2.getLetter(), "#") ? 0 : 1;
        }
        if (TextUtils.equals(o2.getLetter(), "#")) {
            return -1;
        }
        // This is a case-sensitive String comparison, and pinyin must be non-null on both items
        // when this line is reached.
        return o1.pinyin.compareTo(o2.pinyin);
    }

}
