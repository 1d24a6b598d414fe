package com.quavovik.electronic.ui.device.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovik.electronic.ui.user.adapter.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Sorts contact rows by pinyin under their index letters and scrolls a list to a letter picked on
 * the side bar.
 */
public class ContactSortUtils {
    private List<ContactSortItem> items = new ArrayList<>();

    /**
     * Fills pinyin and letter of every row, sorts the list in place ("#" rows last), marks the
     * first row of each letter and returns the letters in list order.
     */
    public String[] sortDatas(List<ContactSortItem> datas) {
        List<String> letters = new ArrayList<>();
        if (datas == null) {
            return new String[0];
        }
        for (ContactSortItem item : datas) {
            String pinyin = item.contact != null && !TextUtils.isEmpty(item.contact.getPinyinName())
                    ? item.contact.getPinyinName() : item.content;
            item.pinyin = pinyin == null ? "" : pinyin.toLowerCase(Locale.ROOT);
            String first = item.pinyin.isEmpty() ? "#" : item.pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
            item.letter = first.matches("[A-Z]") ? first : "#";
        }
        Collections.sort(datas, new PinyinComparator());
        for (ContactSortItem item : datas) {
            item.isLetter = !letters.contains(item.letter);
            if (item.isLetter) {
                letters.add(item.letter);
            }
        }
        items = datas;
        return letters.toArray(new String[0]);
    }

    /**
     * Scrolls the list so the first row of the chosen letter is at the top.
     */
    public void onChange(int position, String letter, RecyclerView recyclerView) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).letter, letter)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }
}
