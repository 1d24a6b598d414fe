package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.Schedule;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.device.AlarmAddFragment;
import com.quavovik.electronic.ui.device.AlarmListFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Alarms (AlarmListFragment, which no screen opens: opened through ContentActivity as the code opens its screens): the
 * watch's alarms with their on/off switches; one added with its time, name, days (AlarmDayFragment) and ringtone
 * (AlarmBellFragment), switched off, edited, deleted; the watch holds each change and the list reads it back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class AlarmTest {
    /**
     * Day masks put Monday at bit 1 through Sunday at bit 7, with bit 0 kept for once: TUE_THU is
     * 4 | 16 = 20, and WEEKDAYS, 0x3E = 62, sets bits 1 to 5.
     */
    private static final int TUE_THU = 1 << 2 | 1 << 4, WEEKDAYS = 0x3E;

    @Test
    public void alarmsOnWatch() throws Exception {
        // The number after "128" is the clock in milliseconds modulo 10^8, so the account differs
        // between runs; it is not zero-padded and can be shorter than eight digits.
        Pairing pairing = Pairing.signedIn("C0:FF:EE:18:00:02", "alarm", "128" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        MainActivity main = (MainActivity) start.current();
        // an alarm the account keeps, which the first sync puts on the watch
        Schedule gym = Schedules.addOnServer("Gym", TUE_THU, 6, 0, 1, 1672502400000L, 2556115199000L);
        // Pairing comes after the server alarm exists, so the first sync already has Gym to send.
        pairing.pairByQr();

        ContentActivity.startContentActivity(main, AlarmListFragment.class);
        // The list fills in only after the sync, so the test polls for the row, for at most 10000
        // ms, before it reads it.
        start.runUntil(() -> names(start).contains("Gym"), 10000);
        start.capture("AlarmListFragment");
        assertEquals(List.of("Gym"), names(start));
        assertEquals("06:00", text(row(start, "Gym"), R.id.tv_alarm_time));
        // For a mask that is not a named set, the row joins the short day names with ", " in
        // weekday order.
        assertEquals(main.getString(R.string.alarm_repeat_simple_tue) + ", " + main.getString(R.string.alarm_repeat_simple_thu), text(row(start, "Gym"), R.id.tv_alarm_week));
        assertTrue(((SwitchButton) row(start, "Gym").findViewById(R.id.sw_default_alarm)).isChecked());

        // add: a name is needed; the days come from their own page (Saturday tapped twice is off again), then a ringtone
        start.tap(R.id.iv_common_question);
        assertTrue(start.shownFragment() instanceof AlarmAddFragment);
        start.tap(R.id.btn_add_alarm);
        // Tapping add with an empty name only shows a toast and stays on the page.
        assertEquals(start.current().getString(R.string.alarm_name_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        start.tap(R.id.tv_alarm_name);
        // The name dialog's OK button is found by its text, and its root view is searched for the
        // input field.
        View ok = start.findText(start.current().getString(android.R.string.ok));
        editText(ok.getRootView()).setText("Wake up");
        start.tap(ok);
        ((WheelView) start.find(R.id.hour)).setCurrentItem(6);
        ((WheelView) start.find(R.id.min)).setCurrentItem(45);
        RecyclerView days = start.find(R.id.rv_repeat);
        // The first repeat row opens the day page with its rv_alarm_week grid.
        start.tap(days.getChildAt(0));
        RecyclerView week = start.find(R.id.rv_alarm_week);
        // Children 0 to 4 set Monday to Friday; child 5, Saturday, is tapped twice and ends off,
        // so the mask is 62.
        for (int day : new int[]{0, 1, 2, 3, 4, 5, 5}) start.tap(week.getChildAt(day));
        start.capture("AlarmDayFragment");
        start.tap(R.id.iv_common_question);
        assertEquals(WEEKDAYS, chosenDays(start));
        start.tap(R.id.tv_alarm_bell);
        // The fourth ringtone, index 3, is stored as bell=3 in the summaries checked below.
        start.tap(((RecyclerView) start.find(R.id.rv_bell)).getChildAt(3));
        start.capture("AlarmBellFragment");
        start.tap(R.id.iv_common_question);
        assertEquals("摇摇车", ((TextView) start.find(R.id.tv_alarm_bell)).getText().toString());
        start.capture("AlarmAddFragment");
        start.tap(R.id.btn_add_alarm);
        start.runUntil(() -> names(start).contains("Wake up"), 15000);
        start.capture("AlarmListFragment-added");
        assertEquals("06:45", text(row(start, "Wake up"), R.id.tv_alarm_time));
        assertEquals(start.current().getString(R.string.alarm_repeat_on_workday), text(row(start, "Wake up"), R.id.tv_alarm_week));
        // An enabled alarm carries status 128; the same summary is expected from both the watch
        // and the server.
        String wake = "06:45 days=" + WEEKDAYS + " bell=3 status=128";
        assertEquals(wake, Schedules.onWatch(start).get("Wake up").summary());
        // a weekly alarm runs over the range weekly schedules get
        assertEquals(1672502400000L, Schedules.onWatch(start).get("Wake up").start());
        assertEquals(wake, Schedules.summary(Schedules.onServer().get("Wake up")));

        // off: the watch and the server keep the alarm with status 0, and the list reads it back off
        start.tap(row(start, "Wake up").findViewById(R.id.sw_default_alarm));
        start.runUntil(() -> Schedules.onWatch(start).get("Wake up").summary().endsWith("status=0"), 10000);
        assertEquals(start.current().getString(R.string.alarm_close_success), ShadowToast.getTextOfLatestToast());
        assertEquals("06:45 days=" + WEEKDAYS + " bell=3 status=0", Schedules.onWatch(start).get("Wake up").summary());
        // Only the low byte of the server's alarm mode is compared, which holds the status.
        assertEquals(0, Schedules.onServer().get("Wake up").getAlarmMode() & 0xFF);
        // A condition that is never true makes runUntil wait its full 2000 ms, so the list can
        // redraw before the switch is read.
        start.runUntil(() -> false, 2000);
        assertFalse(((SwitchButton) row(start, "Wake up").findViewById(R.id.sw_default_alarm)).isChecked());

        // edit: no day left means once; the new time and days reach the watch and the server under the same id
        start.tap(row(start, "Gym"));
        assertEquals(start.current().getString(R.string.alarm_edit_title), ((TextView) start.find(R.id.tv_common_title)).getText().toString());
        ((WheelView) start.find(R.id.min)).setCurrentItem(20);
        // The second repeat row opens the day page; tapping children 1 and 3 turns off Tuesday and
        // Thursday, leaving no day chosen.
        start.tap(((RecyclerView) start.find(R.id.rv_repeat)).getChildAt(1));
        week = start.find(R.id.rv_alarm_week);
        start.tap(week.getChildAt(1));
        start.tap(week.getChildAt(3));
        start.tap(R.id.iv_common_question);
        assertEquals(0, chosenDays(start));
        start.tap(R.id.btn_add_alarm);
        start.runUntil(() -> "06:20".equals(text(row(start, "Gym"), R.id.tv_alarm_time)), 15000);
        assertEquals(start.current().getString(R.string.alarm_repeat_single), text(row(start, "Gym"), R.id.tv_alarm_week));
        Schedules.Record record = Schedules.onWatch(start).get("Gym");
        // With no day chosen, the watch stores days=1, the once bit, while the time, bell and
        // status carry over.
        assertEquals("06:20 days=1 bell=1 status=128", record.summary());
        assertEquals(gym.getScheduleId().longValue(), record.id());
        // A once alarm starts at local midnight today, not at the weekly range's start.
        assertEquals(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), record.start());
        assertEquals("06:20 days=1 bell=1 status=128", Schedules.summary(Schedules.onServer().get("Gym")));

        // delete: Gym from its page, Wake up by the button its row shows when swiped left
        start.tap(row(start, "Gym"));
        start.tap(R.id.btn_del_alarm);
        start.runUntil(() -> !names(start).contains("Gym"), 15000);
        assertEquals(start.current().getString(R.string.alarm_delete_success), ShadowToast.getTextOfLatestToast());
        View wakeRow = row(start, "Wake up");
        // Dragging the row's parent left by half the row's width reveals the delete button held in
        // that parent.
        start.drag((View) wakeRow.getParent(), -wakeRow.getWidth() / 2f);
        start.capture("AlarmListFragment-swiped");
        start.tap(((View) wakeRow.getParent()).findViewById(R.id.btn_del_alarm));
        start.runUntil(() -> names(start).isEmpty(), 15000);
        start.capture("AlarmListFragment-empty");
        assertTrue(Schedules.onWatch(start).isEmpty());
        Map<String, Schedule> server = Schedules.onServer();
        // The server map's text is the failure message, so leftover alarms show when the check
        // fails.
        assertTrue(server.toString(), server.isEmpty());
    }

    /** The days AlarmAddFragment shows chosen, as a repeat mask without the once bit. */
    private static int chosenDays(AppStart start) {
        RecyclerView days = start.find(R.id.rv_repeat);
        int mask = 0;
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.tv_item_title);
            // A day counts as chosen when its title shows an end drawable; child i maps to bit i +
            // 1, so bit 0 is never set.
            if (day.getCompoundDrawablesRelative()[2] != null) mask |= 1 << (i + 1);
        }
        return mask;
    }

    private static List<String> names(AppStart start) {
        List<String> names = new ArrayList<>();
        RecyclerView list = start.find(R.id.rv_alarm_list);
        // The list may not exist yet while runUntil polls, so a missing list gives an empty list
        // of names.
        for (int i = 0; list != null && i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.tv_alarm_name));
        return names;
    }

    /** The tappable body of the alarm's row. */
    private static View row(AppStart start, String name) {
        RecyclerView list = start.find(R.id.rv_alarm_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by their name text, and the row's rl_alarm_bg body is returned as
            // the view to tap.
            if (name.equals(text(list.getChildAt(i), R.id.tv_alarm_name))) return list.getChildAt(i).findViewById(R.id.rl_alarm_bg);
        }
        // The error message lists the names currently shown, so a failed lookup shows what the
        // list held.
        throw new AssertionError("no alarm " + name + " in " + names(start));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static EditText editText(View view) {
        // The search is depth-first in child order and returns the first EditText it finds, or
        // null when the tree has none.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
