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
    /** Made once: building a transliterator compiles its rules. */
    private static final Transliterator TO_LATIN = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private List<SortItem> items = new ArrayList<>();

    /**
     * Sorts items in place and returns the letters that occur, in list order.
     */
    public String[] sortDatas(List<SortItem> items) {
        this.items = items;
        for (SortItem item : items) {
            item.pinyin = pinyin(item.content);
            item.letter = letter(item.pinyin);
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

    /** The name in Latin letters, upper case (Chinese spelled in pinyin); "" for none. */
    public static String pinyin(String name) {
        String content = name == null ? "" : name.trim();
        return TO_LATIN.transliterate(content).toUpperCase(Locale.ROOT);
    }

    /** The index letter of a pinyin: its first letter A-Z, else "#". */
    public static String letter(String pinyin) {
        char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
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
