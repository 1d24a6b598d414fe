package com.quavovik.electronic.ui.pet.adapter;

/**
 * Sorting helper kept by PetFriendFragment for its friend list (rows ordered by FriendPinyinComparator).
 */
public class FriendItemSortUtil {
}
