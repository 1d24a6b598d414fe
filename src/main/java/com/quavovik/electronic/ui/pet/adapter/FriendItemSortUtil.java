package com.quavovik.electronic.ui.pet.adapter;

import com.quavovik.electronic.ui.user.adapter.SortUtil;

import java.util.Collections;
import java.util.List;

/**
 * Sorting helper kept by PetFriendFragment for its friend list (rows ordered by FriendPinyinComparator): each row
 * gets its nickname's pinyin and index letter (A-Z, else "#", last), and the first row of each letter shows it.
 */
public class FriendItemSortUtil {

    /** Sorts the rows in place and returns them. */
    public List<FriendItem> sort(List<FriendItem> items) {
        for (FriendItem item : items) {
            item.setPinyin(SortUtil.pinyin(item.getItem() == null ? null : item.getItem().getNickName()));
            item.setLetter(SortUtil.letter(item.getPinyin()));
        }
        Collections.sort(items, new FriendPinyinComparator());
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setShow(i == 0 || !items.get(i).getLetter().equals(items.get(i - 1).getLetter()));
        }
        return items;
    }
}
