/*
 * Loads the phone's contacts for picking and publishes filtered copies through contactLiveData.
 * loadContacts runs on a ThreadManager worker: it removes duplicates and drops contacts already in
 * the given list. It then sorts by the first letter of the pinyin name and publishes the full
 * list. searchByText then narrows that same master list by a typed prefix. Both methods lock the
 * contacts list, so a search cannot read it while a load is rebuilding it.
 */
package com.quavovik.electronic.ui.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.component.thread.ThreadManager;
import com.jieli.jl_rcsp.task.contacts.DeviceContacts;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.ui.bean.Contact;
import com.quavovik.electronic.utils.ContactUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactChoseViewModel extends WatchViewModel {

    /**
     * Always receives a fresh list of cloned contacts, posted so it can be set from the worker
     * thread.
     */
    public MutableLiveData<List<Contact>> contactLiveData = new MutableLiveData<>();
    private final List<Contact> contacts = new ArrayList<>();

    public void loadContacts(List<Contact> needFilter) {
        ThreadManager.getInstance().postRunnable(() -> {
            synchronized (contacts) {
            contacts.clear();
            List<Contact> tmpList = distinct(ContactUtils.queryContacts(WatchApplication.getAppViewModel().getApplication(), null, null));
            // 过滤
            if (needFilter != null && needFilter.size() > 0) {
                for (Contact contact : tmpList) {
                    boolean isExists = false;
                    for (Contact remove : needFilter) {
                        // A phone contact is dropped only when its name, after
                        // DeviceContacts.getTextData and rebuilding as a String, equals the listed
                        // name and its number equals the listed number exactly.
                        if (new String(DeviceContacts.getTextData(contact.getName())).equals(remove.getName())
                                && contact.getNumber().equals(remove.getNumber())) {
                            isExists = true;
                            break;
                        }
                    }
                    if (!isExists) {
                        contacts.add(contact);
                    }
                }
            } else {
                contacts.clear();
                contacts.addAll(tmpList);
            }
            // Only the first UTF-8 byte of each pinyin name is compared. For example, "li" (0x6C)
            // sorts before "wang" (0x77), "li" and "lu" compare equal and keep their order, and an
            // empty pinyin name sorts first.
            Collections.sort(contacts, (o1, o2) -> {
                //安装字母排序，仅仅按照字母排序
                byte[] o1Bytes = o1.getPinyinName().getBytes(StandardCharsets.UTF_8);
                byte[] o2Bytes = o2.getPinyinName().getBytes(StandardCharsets.UTF_8);
                if (o1Bytes.length < 1) return o2Bytes.length < 1 ? 0 : -1;
                if (o2Bytes.length < 1) return 1;
                return Byte.compare(o1Bytes[0], o2Bytes[0]);
            });
            // Called while still holding the lock, which Java allows because synchronized is
            // reentrant, so the sorted list is published before another search can run.
            searchByText("");
            }
        });

    }

    public void searchByText(String text) {
        List<Contact> tmpList = new ArrayList<>();
        synchronized (contacts) {
        try {
            for (Contact contact : contacts) {
                // An empty text matches all contacts. Pinyin, name and letter name are compared
                // with the lowercased text, and the number with the text as typed. For example,
                // "ZH" matches the pinyin "zhang".
                if (TextUtils.isEmpty(text) ||
                        contact.getPinyinName().startsWith(text.toLowerCase()) ||
                        contact.getName().startsWith(text.toLowerCase()) ||
                        contact.getLetterName().startsWith(text.toLowerCase()) ||
                        contact.getNumber().startsWith(text)) {
                    tmpList.add((Contact) contact.clone());
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        }
        contactLiveData.postValue(tmpList);
    }

    private static List<Contact> distinct(List<Contact> srcList) {
        // Null or empty input is returned unchanged. Otherwise the first contact of each name and
        // number pair is kept, in input order.
        if (srcList == null || srcList.size() == 0) {
            return srcList;
        }
        List<Contact> retList = new ArrayList<>();
        for (int i = 0, len = srcList.size(); i < len; i++) {
            Contact contact = srcList.get(i);
            boolean isHave = false;
            for (int j = 0, size = retList.size(); j < size; j++) {
                Contact dst = retList.get(j);
                if (contact.getName().equals(dst.getName()) && contact.getNumber().equals(dst.getNumber())) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                retList.add(contact);
            }
        }
        return retList;
    }

    static public class Factory implements ViewModelProvider.Factory {

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always creates a ContactChoseViewModel.
            return (T) new ContactChoseViewModel();
        }

    }

}
