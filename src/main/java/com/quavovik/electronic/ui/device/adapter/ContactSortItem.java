package com.quavovik.electronic.ui.device.adapter;

import com.quavovik.electronic.ui.bean.Contact;
import com.quavovik.electronic.ui.bean.SortItem;

/**
 * A sortable contact row: content is the shown name, contact the phone contact behind it.
 */
public class ContactSortItem extends SortItem {
    public Contact contact;

    public ContactSortItem(String content) {
        super(content);
    }
}
