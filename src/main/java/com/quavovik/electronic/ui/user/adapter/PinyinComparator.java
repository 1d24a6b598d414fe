/*
 * Orders SortItem entries by pinyin, placing items whose letter is "#" after all others.
 */
package com.quavovik.electronic.ui.user.adapter;

import android.text.TextUtils;

import com.quavovik.electronic.ui.bean.SortItem;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortItem> {

    @Override
    public int compare(SortItem o1, SortItem o2) {
        // TextUtils.equals treats a null letter as not "#".
        boolean firstIsHash = TextUtils.equals(o1.letter,"#");
        boolean secondIsHash = TextUtils.equals(o2.letter,"#");
        // Items under "#" sort after all lettered items
        if (firstIsHash && !secondIsHash) {
            return 1;
        } else if (secondIsHash && !firstIsHash){
            return -1;
        } else {
            // Two "#" items, or two lettered items, fall back to String ordering of pinyin, which
            // compares character codes and is case-sensitive.
            return o1.pinyin.compareTo(o2.pinyin);
        }
    }
}
