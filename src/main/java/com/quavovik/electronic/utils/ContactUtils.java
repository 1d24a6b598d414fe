package com.quavovik.electronic.utils;

import android.content.Context;
import android.database.Cursor;
import android.icu.text.Transliterator;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.quavovik.electronic.ui.bean.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (needs READ_CONTACTS).
 */
public class ContactUtils {
    private static Transliterator sToLatin;

    /**
     * The contacts with a phone number that match the selection (null for all), each with its
     * name in pinyin and the name's initials.
     */
    public static List<Contact> queryContacts(Context context, String selection, String[] selectionArgs) {
        List<Contact> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, selection, selectionArgs, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) continue;
                number = number.replaceAll("[\\s-]", "");
                if (TextUtils.isEmpty(name)) name = number;
                String pinyin = toPinyin(name);
                list.add(new Contact(name, number, pinyin.replace(" ", ""), initials(pinyin)));
            }
        } catch (SecurityException e) {
            return list;
        }
        return list;
    }

    /** The name in lower-case Latin letters, one word per syllable ("张三" -> "zhang san"). */
    static String toPinyin(String name) {
        if (sToLatin == null) sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        return sToLatin.transliterate(name).trim();
    }

    private static String initials(String pinyin) {
        StringBuilder sb = new StringBuilder();
        for (String word : pinyin.split("\\s+")) {
            if (!word.isEmpty()) sb.append(word.charAt(0));
        }
        return sb.toString();
    }
}
