package com.quavovik.electronic.ui.user.adapter;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavovik.electronic.ui.bean.SortItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Sorts a name list alphabetically for a list with a letter side bar: each item gets its pinyin
 * (Chinese names are spelled in Latin letters) and its index letter, A-Z or "#" for anything
 * else, "#" last. The first item of every letter is marked as its group's header.
 */
public class SortUtil {

    private List<SortItem> items = new ArrayList<>();

    /**
     * Sorts items in place and returns the letters that occur, in list order.
     */
    public String[] sortDatas(List<SortItem> items) {
        this.items = items;
        Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        for (SortItem item : items) {
            String content = item.content == null ? "" : item.content.trim();
            item.pinyin = toLatin.transliterate(content).toUpperCase(Locale.ROOT);
            char first = item.pinyin.isEmpty() ? '#' : item.pinyin.charAt(0);
            item.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
        }
        Collections.sort(items, new PinyinComparator());
        List<String> letters = new ArrayList<>();
        for (SortItem item : items) {
            item.isLetter = !letters.contains(item.letter);
            if (item.isLetter) {
                letters.add(item.letter);
            }
        }
        return letters.toArray(new String[0]);
    }

    /**
     * Scrolls the list so the first item of the letter touched on the side bar is at the top.
     */
    public void onChange(int position, String letter, RecyclerView recyclerView) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(items.get(i).letter, letter)) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }
}
