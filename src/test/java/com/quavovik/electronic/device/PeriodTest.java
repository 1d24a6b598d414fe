package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.haibin.calendarview.CalendarView;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.PeriodEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.packet.PacketPeriod;
import com.quavovik.electronic.api.packet.PacketPeriodReminder;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.bean.PeriodData;
import com.quavovik.electronic.ui.home.PeriodFragment;
import com.quavovik.electronic.ui.home.PeriodViewModel;
import com.quavovik.electronic.ui.home.period.FemaleExplainFragment;
import com.quavovik.electronic.ui.home.period.FemaleMenstruationFragment;
import com.quavovik.electronic.ui.home.period.FemaleReminderFragment;
import com.quavovik.electronic.ui.main.ContentYellowActivity;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Period tracking (PeriodFragment, which HomeFragment's card handler opens in ContentYellowActivity; no card leads
 * there, so the test opens it as that handler does), with the stand-in watch paired: the lengths and the last start
 * set on FemaleMenstruationFragment (a save with empty fields does nothing), the reminder on FemaleReminderFragment,
 * the last start moved on its row, the explanation from the legend; the calendar marks the period, the predicted
 * periods, ovulation and fertile days; a day marked on the calendar as the start or the end of a period moves them
 * (an end before the start is refused). The database and the watch hold each save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class PeriodTest {
    private static final int PERIOD = PeriodViewModel.MARK_PERIOD, PREDICTED = PeriodViewModel.MARK_PREDICTED,
            FERTILE = PeriodViewModel.MARK_FERTILE, OVULATION = PeriodViewModel.MARK_OVULATION;
    private final LocalDate today = LocalDate.now();

    @Test
    public void periodTracking() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:21:00:02", "period", "122" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        pairing.pairByQr();
        MainActivity main = (MainActivity) start.current();
        long uid = TmApiManager.getInstance().getUid();

        ContentYellowActivity.startContentActivity(main, PeriodFragment.class);
        start.runUntil(() -> start.shownFragment() instanceof PeriodFragment, 5000);
        start.capture("PeriodFragment-empty");
        assertTrue(marks(start).isEmpty());

        // lengths and last start: nothing is saved while a field is empty
        start.tapText("调整生理周期");
        assertTrue(start.shownFragment() instanceof FemaleMenstruationFragment);
        start.tap(R.id.button_female);
        assertTrue(start.shownFragment() instanceof FemaleMenstruationFragment);
        chooseNumber(start, R.id.re_period_days, 6 - 2);
        chooseNumber(start, R.id.re_menstruation_days, 30 - 17);
        start.tap(R.id.re_last_days);
        chooseDate(start, today.minusDays(40));
        start.capture("FemaleMenstruationFragment");
        assertEquals("6天 30天 " + today.minusDays(40), start.text(R.id.tv_period_days) + " " + start.text(R.id.tv_menstruation_days)
                + " " + start.text(R.id.tv_last_days));
        start.tap(R.id.button_female);
        start.runUntil(() -> start.shownFragment() instanceof PeriodFragment, 5000);
        assertEquals("6 30 " + seconds(today.minusDays(40)), stored(uid));
        assertEquals("6 30 " + seconds(today.minusDays(40)), periodOnWatch(start));
        // the period from 40 days ago, the next 30 days on, ovulation 14 days before it with the fertile days around
        start.runUntil(() -> !marks(start).isEmpty(), 3000);
        start.capture("PeriodFragment");
        assertMarks(start, -40, PERIOD, -35, PERIOD, -34, null, -10, PREDICTED, -5, PREDICTED, -24, OVULATION, -29, FERTILE,
                -20, FERTILE, -19, null, 20, PREDICTED);
        assertEquals(today.minusDays(40).toString(), rowHint(start, "最后一次经期开始日"));

        // the reminder: period and ovulation reminder days, on the watch, at 20:15
        start.tapText("通知提醒");
        assertTrue(start.shownFragment() instanceof FemaleReminderFragment);
        assertEquals("2天 3天 09:30", start.text(R.id.tv_day_one) + " " + start.text(R.id.tv_day_two) + " " + start.text(R.id.tv_time));
        chooseNumber(start, R.id.re_day_one, 3 - 1);
        chooseNumber(start, R.id.re_day_two, 1 - 1);
        start.tap(R.id.sbtn_period_sync_switch);
        start.tap(R.id.re_time);
        turn(start.find(R.id.wheelview_date_chose_year), 20);
        turn(start.find(R.id.wheelview_date_chose_day), 15);
        start.tap(R.id.btn_number_chose_sure);
        start.capture("FemaleReminderFragment");
        start.tap(R.id.button_female);
        start.runUntil(() -> start.shownFragment() instanceof PeriodFragment, 5000);
        PeriodEntity entity = TmApiManager.getInstance().getDbManager().getPeriodDao().findById(uid);
        assertEquals("true 3 1 20:15 6 30", entity.getWatchReminder() + " " + entity.getDaysOne() + " " + entity.getDaysTwo() + " "
                + entity.getHour() + ":" + entity.getMinute() + " " + entity.getPeriodDays() + " " + entity.getMenstruationDays());
        assertEquals("true 3 1 20:15", reminderOnWatch(start));
        // opened again, the reminder shows its time, and going back keeps it
        start.tapText("通知提醒");
        start.runUntil(() -> "20:15".equals(start.text(R.id.tv_time)), 3000);
        assertEquals("3天 1天 20:15", start.text(R.id.tv_day_one) + " " + start.text(R.id.tv_day_two) + " " + start.text(R.id.tv_time));
        start.tap(R.id.button_female);
        start.runUntil(() -> start.shownFragment() instanceof PeriodFragment, 5000);
        assertEquals("true 3 1 20:15", reminderOnWatch(start));

        // the last-start row: a new date moves the marks
        start.tapText("最后一次经期开始日");
        chooseDate(start, today.minusDays(35));
        start.runUntil(() -> Integer.valueOf(PERIOD).equals(marks(start).get(today.minusDays(30).toString())), 3000);
        assertMarks(start, -35, PERIOD, -40, null, -5, PREDICTED, -19, OVULATION);
        assertEquals("6 30 " + seconds(today.minusDays(35)), periodOnWatch(start));

        // the legend explains the marks
        start.tap(R.id.rl_mark);
        assertTrue(start.shownFragment() instanceof FemaleExplainFragment);
        start.capture("FemaleExplainFragment");
        start.tap(R.id.btn_back);
        assertTrue(start.shownFragment() instanceof PeriodFragment);

        // a day marked on the calendar: the period started three days ago, so the next is predicted 30 days on
        tapDay(start, today.minusDays(3));
        start.captureTop("PeriodFragment-mark");
        start.tapText(main.getString(R.string.female_set_menstruationstart));
        start.runUntil(() -> Integer.valueOf(PERIOD).equals(marks(start).get(today.toString())), 3000);
        assertMarks(start, -3, PERIOD, 2, PERIOD, 3, null, -35, null, 27, PREDICTED, 13, OVULATION);
        assertEquals("6 30 " + seconds(today.minusDays(3)), stored(uid));
        // an end before the start is refused; ended today, the period lasted four days
        tapDay(start, today.minusDays(4));
        start.tapText(main.getString(R.string.female_set_menstruationsend));
        assertEquals(main.getString(R.string.female_period_end_out_of_range), ShadowToast.getTextOfLatestToast());
        assertEquals("6 30 " + seconds(today.minusDays(3)), stored(uid));
        tapDay(start, today);
        start.tapText(main.getString(R.string.female_set_menstruationsend));
        start.runUntil(() -> marks(start).get(today.plusDays(1).toString()) == null, 3000);
        start.capture("PeriodFragment-marked");
        assertMarks(start, -3, PERIOD, 0, PERIOD, 1, null, 27, PREDICTED, 30, PREDICTED, 31, null);
        assertEquals("4 30 " + seconds(today.minusDays(3)), stored(uid));
        assertEquals("4 30 " + seconds(today.minusDays(3)), periodOnWatch(start));
    }

    /** The prediction's rules: a cycle across a month's end, lengths out of the screens' range, no last start. */
    @Test
    public void predictedDays() {
        // 29 January 2027, 5 days, 28-day cycle: the next period runs over February's end into March
        Map<String, Integer> marks = PeriodViewModel.markedDays(data(5, 28, LocalDate.of(2027, 1, 29)), millis(LocalDate.of(2027, 3, 31)));
        assertEquals(PERIOD, (int) marks.get("2027-02-02"));
        assertNull(marks.get("2027-02-03"));
        assertEquals(PREDICTED, (int) marks.get("2027-02-26"));
        assertEquals(PREDICTED, (int) marks.get("2027-03-02"));
        assertNull(marks.get("2027-03-03"));
        assertEquals(OVULATION, (int) marks.get("2027-02-12"));
        assertEquals(FERTILE, (int) marks.get("2027-02-07"));
        assertEquals(FERTILE, (int) marks.get("2027-02-16"));
        assertNull(marks.get("2027-02-06"));
        assertNull(marks.get("2027-02-17"));
        // the cycle after it starts on 26 March (until 31 March); none is marked past it
        assertEquals(PREDICTED, (int) marks.get("2027-03-26"));
        assertNull(marks.get("2027-04-23"));
        assertEquals(5 + 5 + 5 + 2 * 10, marks.size());

        // unset lengths are 5 and 28 as the screens show them
        assertEquals(marks, PeriodViewModel.markedDays(data(0, 0, LocalDate.of(2027, 1, 29)), millis(LocalDate.of(2027, 3, 31))));
        // a period of 40 days counts as 15, a cycle of 10 as 17: ovulation (day 3) is marked over the period
        marks = PeriodViewModel.markedDays(data(40, 10, LocalDate.of(2027, 1, 1)), millis(LocalDate.of(2027, 1, 18)));
        assertEquals(PERIOD, (int) marks.get("2027-01-15"));
        assertNull(marks.get("2027-01-16"));
        assertEquals(PREDICTED, (int) marks.get("2027-01-18"));
        assertEquals(OVULATION, (int) marks.get("2027-01-04"));
        // a cycle of 90 counts as 60
        marks = PeriodViewModel.markedDays(data(5, 90, LocalDate.of(2027, 1, 1)), millis(LocalDate.of(2027, 3, 31)));
        assertEquals(PREDICTED, (int) marks.get("2027-03-02"));
        assertEquals(OVULATION, (int) marks.get("2027-02-16"));
        // nothing without a last start
        assertTrue(PeriodViewModel.markedDays(data(5, 28, null), millis(LocalDate.of(2027, 3, 31))).isEmpty());
    }

    private static PeriodData data(int periodDays, int cycleDays, LocalDate lastStart) {
        PeriodData data = new PeriodData();
        data.setPeriodDays(periodDays);
        data.setMenstruationDays(cycleDays);
        data.setLastPeriodTime(lastStart == null ? 0 : seconds(lastStart));
        return data;
    }

    private static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static long seconds(LocalDate day) {
        return millis(day) / 1000;
    }

    /** Pairs of (days from today, mark or null), checked against the calendar's marks. */
    private void assertMarks(AppStart start, Object... expected) {
        Map<String, Integer> marks = marks(start);
        for (int i = 0; i < expected.length; i += 2) {
            String day = today.plusDays((Integer) expected[i]).toString();
            assertEquals(day + " in " + marks, expected[i + 1], marks.get(day));
        }
    }

    /** The days the period calendar marks, "yyyy-MM-dd" to mark, told apart by their colours. */
    private static Map<String, Integer> marks(AppStart start) {
        CalendarView calendar = start.find(R.id.calendarView);
        int[] colors = {0, R.color.period_mark, R.color.period_predicted_mark, R.color.period_fertile_mark, R.color.period_ovulation_mark};
        Map<String, Integer> marks = new HashMap<>();
        Map<String, com.haibin.calendarview.Calendar> schemes = ReflectionHelpers.getField(calendar, "schemes");
        for (com.haibin.calendarview.Calendar day : schemes.values()) {
            for (int mark = 1; mark < colors.length; mark++) {
                if (day.getSchemeColor() == ContextCompat.getColor(calendar.getContext(), colors[mark])) {
                    marks.put(LocalDate.of(day.getYear(), day.getMonth(), day.getDay()).toString(), mark);
                }
            }
        }
        return marks;
    }

    /** Taps the day on the calendar (period or schedule) as a user does, swiping to its month first (Sunday first, six rows). */
    static void tapDay(AppStart start, LocalDate day) {
        CalendarView calendar = start.find(R.id.calendarView);
        for (int i = 0; i < 3; i++) {
            com.haibin.calendarview.Calendar shown = calendar.getSelectedCalendar();
            int months = day.getYear() * 12 + day.getMonthValue() - shown.getYear() * 12 - shown.getMonth();
            if (months == 0) break;
            start.drag(calendar, (months > 0 ? -1 : 1) * calendar.getWidth() / 2f);
        }
        float weekBar = 32 * calendar.getResources().getDisplayMetrics().density;
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f), y = weekBar + (calendar.getHeight() - weekBar) / 6f * (cell / 7 + 0.5f);
        long t = android.os.SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        start.runUntil(() -> false, 1500);
    }

    /** The row's number dialog: its wheel turned to the item, then OK. */
    private static void chooseNumber(AppStart start, int row, int item) {
        start.tap(row);
        turn(start.find(R.id.wheelview_number_chose), item);
        start.tap(R.id.btn_number_chose_sure);
    }

    /** The date dialog: its year, month and day wheels turned to the day, then OK. */
    private static void chooseDate(AppStart start, LocalDate day) {
        turn(start.find(R.id.wheelview_date_chose_year), day.getYear() - 1900);
        turn(start.find(R.id.wheelview_date_chose_month), day.getMonthValue() - 1);
        turn(start.find(R.id.wheelview_date_chose_day), day.getDayOfMonth() - 1);
        start.tap(R.id.btn_number_chose_sure);
    }

    /** Turns the wheel to the item as a user does: it stops there and tells its listener. */
    private static void turn(WheelView wheel, int item) {
        wheel.setCurrentItem(item);
        OnItemSelectedListener listener = ReflectionHelpers.getField(wheel, "listener");
        if (listener != null) listener.onItemSelected(item);
    }

    /** The hint of the period screen's row with this name. */
    private static String rowHint(AppStart start, String name) {
        return ((TextView) start.findText(name).findViewById(R.id.tv_card_item_hint)).getText().toString();
    }

    /** The stored period lengths and last start (seconds) of the user. */
    private static String stored(long uid) {
        PeriodEntity entity = TmApiManager.getInstance().getDbManager().getPeriodDao().findById(uid);
        return entity.getPeriodDays() + " " + entity.getMenstruationDays() + " " + entity.getLastPeriodTime();
    }

    /** The period the watch keeps, read back through the app's game API: lengths and last start. */
    private static String periodOnWatch(AppStart start) {
        AtomicReference<PacketPeriod> period = new AtomicReference<>();
        GameApiManager.getInstance().readPeriod(period::set);
        start.runUntil(() -> period.get() != null, 5000);
        return period.get().getPeriodDays() + " " + period.get().getMenstruationDays() + " " + period.get().getLastPeriodTimeTime();
    }

    /** The reminder the watch keeps, read back through the app's game API. */
    private static String reminderOnWatch(AppStart start) {
        AtomicReference<PacketPeriodReminder> reminder = new AtomicReference<>();
        GameApiManager.getInstance().readPeriodReminder(reminder::set);
        start.runUntil(() -> reminder.get() != null, 5000);
        PacketPeriodReminder r = reminder.get();
        return r.getWatchReminder() + " " + r.getDaysOne() + " " + r.getDaysTwo() + " " + r.getHour() + ":" + r.getMinute();
    }
}
