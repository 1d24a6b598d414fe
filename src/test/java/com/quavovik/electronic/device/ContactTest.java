package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.bean.Contact;
import com.quavovik.electronic.ui.device.ContactChoseFragment;
import com.quavovik.electronic.ui.device.ContactFragment;
import com.quavovik.electronic.ui.device.adapter.ContactSortItem;
import com.quavovik.electronic.ui.main.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import watchstandin.StandInWatch;

/**
 * Contacts: ContactFragment (opened through its host, as the Device tab's contacts entry, type 3,
 * would: the tab's list does not place it) asks for the contacts permission, then
 * ContactChoseFragment lists the phone's contacts (the host's contacts provider, here the test's
 * eleven), finds them by pinyin, and picks at most as many as the watch has room for (10 in all);
 * the chosen are written to the watch as its contacts file and shown again, read back from it, when
 * the screen opens again. With 10 on the watch, adding is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class ContactTest {
    /** The phone's contacts: name, number. */
    static final String[][] PHONE = {{"张三", "138 0000 0001"}, {"李四", "13800000002"}, {"Alice", "13800000003"},
            {"Bob", "13800000004"}, {"Carol", "13800000005"}, {"Dave", "13800000006"}, {"Erin", "13800000007"},
            {"Frank", "13800000008"}, {"Grace", "13800000009"}, {"Heidi", "13800000010"}, {"Ivan", "13800000011"}};

    /** The host's contacts provider with the phone's contacts (the columns asked for, of the phone numbers). */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] contact : PHONE) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = projection[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER) ? contact[1] : contact[0];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void contactsToWatch() throws Exception {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Pairing pairing = Pairing.signedIn("C0:FF:EE:17:00:04", "contacts", "133" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        pairing.pairByQr();
        Activity main = start.current();

        ContentActivity.startContentActivity(main, ContactFragment.class);
        start.runUntil(() -> start.shownFragment() instanceof ContactFragment && start.find(R.id.btn_add_contact) != null, 5000);
        Activity contacts = start.current();
        start.capture("ContactFragment-empty");
        start.tap(R.id.btn_add_contact);
        assertTrue(start.answerPermissions(true));
        start.runUntil(() -> start.shownFragment() instanceof ContactChoseFragment && names(start).size() == 11, 5000);
        assertEquals(11, names(start).size());
        start.capture("ContactChoseFragment");

        // found by pinyin, by initials and by number
        start.type(R.id.et_contact_search, "zhang");
        start.runUntil(() -> names(start).size() == 1, 3000);
        assertEquals(List.of("张三"), names(start));
        start.capture("ContactChoseFragment-search");
        start.type(R.id.et_contact_search, "ls");
        start.runUntil(() -> names(start).equals(List.of("李四")), 3000);
        assertEquals(List.of("李四"), names(start));
        start.type(R.id.et_contact_search, "1380000000");
        start.runUntil(() -> names(start).size() == 9, 3000);
        assertEquals(9, names(start).size());
        start.type(R.id.et_contact_search, "");
        start.runUntil(() -> names(start).size() == 11, 3000);

        // two chosen, written to the watch (40 bytes each: name, number) and read back
        pick(start, "张三");
        pick(start, "Alice");
        assertEquals(contacts.getString(R.string.format_contact_chose_count, 2), ((TextView) start.find(R.id.tv_common_title)).getText().toString());
        start.tap(R.id.iv_common_question);
        start.runUntil(() -> start.current() == contacts && names(start).size() == 2, 5000);
        assertEquals(List.of("Alice", "张三"), names(start));
        byte[] file = contactsOnWatch();
        assertEquals(80, file.length);
        assertEquals("Alice", new String(file, 0, 5, StandardCharsets.UTF_8));
        assertEquals("13800000001", new String(file, 60, 11, StandardCharsets.UTF_8));
        start.capture("ContactFragment-two");

        // opened again: what the watch holds
        contacts.onBackPressed();
        start.runUntil(() -> start.current() == main, 5000);
        ContentActivity.startContentActivity(main, ContactFragment.class);
        start.runUntil(() -> start.shownFragment() instanceof ContactFragment && names(start).size() == 2, 5000);
        assertEquals(List.of("Alice", "张三"), names(start));
        Activity again = start.current();

        // the picker leaves out those on the watch and takes at most the 8 it has room for
        start.tap(R.id.iv_common_question);
        start.runUntil(() -> start.shownFragment() instanceof ContactChoseFragment && names(start).size() == 9, 5000);
        assertEquals(9, names(start).size());
        for (String name : new String[]{"李四", "Bob", "Carol", "Dave", "Erin", "Frank", "Grace", "Heidi"}) pick(start, name);
        pick(start, "Ivan");
        assertEquals(again.getString(R.string.tip_max_contact_err, 8), ShadowToast.getTextOfLatestToast());
        start.capture("ContactChoseFragment-full");
        start.tap(R.id.iv_common_question);
        start.runUntil(() -> start.current() == again && names(start).size() == 10, 5000);
        assertEquals(10, names(start).size());
        assertEquals(400, contactsOnWatch().length);

        // full: adding is refused
        start.tap(R.id.iv_common_question);
        assertEquals(again.getString(R.string.tip_max_contact_err, 10), ShadowToast.getTextOfLatestToast());
        assertNull(start.find(R.id.et_contact_search));
        start.capture("ContactFragment-full");
    }

    /** The shown list of contacts (the picker's or the watch's). */
    private static RecyclerView list(AppStart start) {
        RecyclerView list = start.find(R.id.rv_contact_list);
        return list != null ? list : start.find(R.id.rv_contact);
    }

    /** The names of the contacts the shown list holds, in order. */
    private static List<String> names(AppStart start) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(start);
        if (list == null || list.getAdapter() == null) return names;
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems()) {
            names.add(item instanceof ContactSortItem ? ((ContactSortItem) item).contact.getName() : ((Contact) item).getName());
        }
        return names;
    }

    /** Scrolls the picker to the contact and taps it. */
    private static void pick(AppStart start, String name) {
        list(start).scrollToPosition(names(start).indexOf(name));
        start.runUntil(() -> start.findText(name) != null, 2000);
        start.tapText(name);
    }

    /** The contacts file the stand-in watch keeps (small-file type 1). */
    private static byte[] contactsOnWatch() {
        byte[] file = StandInWatch.get().getState().smallFile(1);
        assertNotNull(file);
        return file;
    }
}
