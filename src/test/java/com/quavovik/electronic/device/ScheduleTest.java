package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.bean.Schedule;
import com.quavovik.electronic.start.AppStart;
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
 * Schedules (Device tab → Schedule): the account's schedules on the server reach the watch at the first sync; the
 * calendar marks their days and lists the chosen day's; a schedule added (name, time, weekly days, bell), edited (name,
 * time, one day picked on the calendar) and deleted on the screens is written to the watch and to the server; the
 * tenth is the last the screen lets add.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class ScheduleTest {
    private static final long WEEKLY_START = 1672502400000L, WEEKLY_END = 2556115199000L;

    @Test
    public void schedulesOnWatchAndServer() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:18:00:01", "schedule", "118" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        MainActivity main = (MainActivity) start.current();
        LocalDate today = LocalDate.now();
        // another day of this month for one-day schedules: yesterday (nothing refuses a day past), tomorrow on the 1st
        LocalDate other = today.getDayOfMonth() > 1 ? today.minusDays(1) : today.plusDays(1);
        // the account already has nine schedules on the server: one weekly today, one on the other day, seven weekly two days on
        Schedule swim = Schedules.addOnServer("Swim", day(today) | day(today.plusDays(3)), 7, 15, 2, WEEKLY_START, WEEKLY_END);
        Schedule dentist = Schedules.addOnServer("Dentist", 1, 16, 0, 0, millis(other), millis(other.plusDays(1)) - 1000);
        for (int i = 1; i <= 7; i++) Schedules.addOnServer("Chore " + i, day(today.plusDays(2)), 20, i, 1, WEEKLY_START, WEEKLY_END);

        // the first sync brings them to the watch
        pairing.pairByQr();
        Map<String, Schedules.Record> watch = Schedules.onWatch(start);
        assertEquals(watch.keySet().toString(), 9, watch.size());
        assertEquals(swim.getScheduleId().longValue(), watch.get("Swim").id());
        assertEquals("07:15 days=" + (day(today) | day(today.plusDays(3))) + " bell=2 status=128", watch.get("Swim").summary());
        assertEquals(dentist.getScheduleId().longValue(), watch.get("Dentist").id());
        assertEquals(millis(other), watch.get("Dentist").start());

        // Device tab → Schedule: today is chosen, its schedule listed; the other day is marked and lists its own
        openSchedules(start, main);
        start.capture("ScheduleFragment");
        assertEquals(List.of("Swim"), rows(start, R.id.tv_schedule_name));
        assertEquals(List.of("07:15"), rows(start, R.id.tv_schedule_time));
        CalendarView calendar = start.find(R.id.calendarView);
        assertNotNull(calendar.getSelectedCalendar().getScheme());
        PeriodTest.tapDay(start, other);
        assertEquals(List.of("Dentist"), rows(start, R.id.tv_schedule_name));
        assertNotNull(calendar.getSelectedCalendar().getScheme());
        start.capture("ScheduleFragment-other-day");
        PeriodTest.tapDay(start, today);

        // add: a name is needed; then time, weekly days (one tapped twice is off again) and a bell
        start.tap(R.id.iv_add_schedule);
        assertEquals(start.current().getString(R.string.schedule_add), ((TextView) start.find(R.id.tv_common_title)).getText().toString());
        start.tap(R.id.btn_save);
        assertEquals(start.current().getString(R.string.hint_schedule_name), ShadowToast.getTextOfLatestToast());
        start.type(R.id.tiet_schedule_name, "Piano");
        WatchSettingsTest.pickTime(start, R.id.rl_reminder, 18, 45);
        int days = day(today) | day(today.plusDays(2));
        start.tap(R.id.rl_repeat);
        start.tap(R.id.sw_repeat_open);
        RecyclerView weekdays = start.find(R.id.rv_repeat);
        for (LocalDate d : new LocalDate[]{today, today.plusDays(1), today.plusDays(1), today.plusDays(2)}) {
            start.tap(weekdays.getChildAt(d.getDayOfWeek().getValue() - 1));
        }
        start.captureTop("ScheduleRepeatDialog");
        start.tap(R.id.btn_chose_sure);
        assertEquals(weekdays(start, days), ((TextView) start.find(R.id.tv_repeat)).getText().toString());
        start.tap(R.id.rl_bell);
        RecyclerView bells = start.find(R.id.rv_bell);
        start.tap(bells.getChildAt(5));
        start.captureTop("BellDialog");
        start.tap(R.id.btn_chose_sure);
        assertEquals("小星星", ((TextView) start.find(R.id.tv_bell)).getText().toString());
        assertEquals("18:45", ((TextView) start.find(R.id.tv_reminder)).getText().toString());
        start.capture("ScheduleAddFragment");
        start.tap(R.id.btn_save);
        start.runUntil(() -> rows(start, R.id.tv_schedule_name).size() == 2, 15000);
        assertEquals(start.current().getString(R.string.save_schedule_success), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Swim", "Piano"), rows(start, R.id.tv_schedule_name));
        start.capture("ScheduleFragment-added");
        String piano = "18:45 days=" + days + " bell=5 status=128";
        assertEquals(piano, Schedules.summary(Schedules.onServer().get("Piano")));
        waitForWatch(start, "Piano", piano);
        assertEquals(Schedules.onServer().get("Piano").getScheduleId().longValue(), Schedules.onWatch(start).get("Piano").id());

        // edit: the row opens the schedule; a new name, time and, instead of weekly, one day picked on the calendar
        // reach the server and the watch under the same id
        start.tap(rowOf(start, "Swim"));
        assertEquals(start.current().getString(R.string.schedule_edit), ((TextView) start.find(R.id.tv_common_title)).getText().toString());
        start.type(R.id.tiet_schedule_name, "Swim early");
        WatchSettingsTest.pickTime(start, R.id.rl_reminder, 6, 30);
        start.tap(R.id.rl_repeat);
        start.tap(R.id.sw_repeat_open);
        PeriodTest.tapDay(start, other);
        start.tap(R.id.btn_chose_sure);
        assertEquals(start.current().getString(R.string.alarm_repeat_single), ((TextView) start.find(R.id.tv_repeat)).getText().toString());
        start.tap(R.id.btn_save);
        start.runUntil(() -> rows(start, R.id.tv_schedule_name).equals(List.of("Piano")), 15000);
        assertEquals(List.of("Piano"), rows(start, R.id.tv_schedule_name));
        Map<String, Schedule> server = Schedules.onServer();
        assertNull(server.get("Swim"));
        assertEquals(swim.getScheduleId(), server.get("Swim early").getScheduleId());
        assertEquals("06:30 days=1 bell=2 status=128", Schedules.summary(server.get("Swim early")));
        assertEquals(millis(other), server.get("Swim early").getStartTime().getTime());
        waitForWatch(start, "Swim early", "06:30 days=1 bell=2 status=128");
        watch = Schedules.onWatch(start);
        assertEquals(swim.getScheduleId().longValue(), watch.get("Swim early").id());
        assertEquals(millis(other), watch.get("Swim early").start());
        assertEquals(10, watch.size());

        // the watch holds ten: the screen, opened again, adds no more and says so
        start.current().onBackPressed();
        start.runUntil(() -> start.current() == main, 5000);
        openSchedules(start, main);
        start.tap(R.id.iv_add_schedule);
        assertEquals("日程提醒最多增加10个，请删除再新增", ShadowToast.getTextOfLatestToast());
        assertNotNull(start.find(R.id.calendarView));

        // delete: one of the other day's two, after its icon shows the delete button and the question is confirmed
        PeriodTest.tapDay(start, other);
        assertEquals(List.of("Swim early", "Dentist"), rows(start, R.id.tv_schedule_name));
        start.tap(rowOf(start, "Dentist").findViewById(R.id.iv_schedule_icon));
        start.tap(rowOf(start, "Dentist").findViewById(R.id.iv_schedule_delete));
        start.captureTop("ScheduleFragment-delete");
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> rows(start, R.id.tv_schedule_name).size() == 1, 10000);
        assertEquals(List.of("Swim early"), rows(start, R.id.tv_schedule_name));
        assertEquals(start.current().getString(R.string.del_schedule_success), ShadowToast.getTextOfLatestToast());
        assertFalse(Schedules.onServer().containsKey("Dentist"));
        start.runUntil(() -> !Schedules.onWatch(start).containsKey("Dentist"), 10000);
        watch = Schedules.onWatch(start);
        assertFalse(watch.containsKey("Dentist"));
        assertEquals(9, watch.size());
        assertTrue(watch.containsKey("Piano"));
        start.capture("ScheduleFragment-deleted");
    }

    /** Bit of the day's weekday in a repeat mask (Monday bit 1 … Sunday bit 7). */
    private static int day(LocalDate d) {
        return 1 << d.getDayOfWeek().getValue();
    }

    private static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The repeat row's text for weekdays: their short names, joined as the screen joins them. */
    private static String weekdays(AppStart start, int days) {
        String[] names = start.current().getResources().getStringArray(R.array.alarm_weeks_simple);
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < 7; i++) if ((days >> (i + 1) & 1) == 1) chosen.add(names[i]);
        return String.join("，", chosen);
    }

    private static void openSchedules(AppStart start, MainActivity main) {
        start.selectTab(R.id.tab_device);
        start.tapText(main.getString(R.string.schedule));
        start.runUntil(() -> start.find(R.id.calendarView) != null && !rows(start, R.id.tv_schedule_name).isEmpty(), 10000);
    }

    /** The texts of this view in the schedule list's rows, top first. */
    private static List<String> rows(AppStart start, int textId) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = start.find(R.id.rv_schedule_list);
        if (list == null) return texts;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static View rowOf(AppStart start, String name) {
        RecyclerView list = start.find(R.id.rv_schedule_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_schedule_name);
            if (text != null && name.equals(text.getText().toString())) return list.getChildAt(i).findViewById(R.id.rl_alarm_bg);
        }
        throw new AssertionError("no row " + name + " in " + rows(start, R.id.tv_schedule_name));
    }

    private static void waitForWatch(AppStart start, String name, String summary) {
        start.runUntil(() -> {
            Schedules.Record r = Schedules.onWatch(start).get(name);
            return r != null && r.summary().equals(summary);
        }, 15000);
        Schedules.Record r = Schedules.onWatch(start).get(name);
        assertEquals(summary, r == null ? null : r.summary());
    }
}
