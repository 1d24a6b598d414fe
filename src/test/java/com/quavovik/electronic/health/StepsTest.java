package com.quavovik.electronic.health;

import static com.quavovik.electronic.health.HealthScreens.millis;
import static com.quavovik.electronic.health.HealthScreens.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.step.KcalMonthVo;
import com.quavovik.electronic.api.data.vo.step.StepBaseVo;
import com.quavovik.electronic.api.data.vo.step.StepMonthVo;
import com.quavovik.electronic.api.data.vo.step.StepWeekVo;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.home.KcalFragment;
import com.quavovik.electronic.ui.main.ContentYellowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Steps and kcal from the stand-in watch's data (steps.csv), synced by QR pairing: the Health
 * tab's ring and cards, pull to refresh after the watch measured more; the Steps screen's day
 * (with the last 7 days), week and month pages and their previous periods; the steps notes
 * from the server; the Kcal screen (opened as HomeFragment's card handler opens it). Then the
 * rules of the day/week/month sums: a day without data, a week across a month's end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h1100dp-port-xhdpi")
public class StepsTest {
    private static final String WATCH = "C0:FF:EE:16:00:01";
    private final LocalDate today = LocalDate.now();

    @Test
    public void healthTabStepsNotesAndKcal() throws Exception {
        HealthScreens h = HealthScreens.paired(WATCH, "steps", "steps.csv");
        AppStart start = h.start;

        // the Health tab: ring, distance, kcal and the three cards, from what the sync stored
        start.selectTab(R.id.tab_health);
        start.runUntil(() -> start.find(R.id.tv_heartrate_value) != null && "95".equals(h.text(R.id.tv_heartrate_value))
                && !"-".equals(h.text(R.id.tv_sleep_hour_value)), 30000);
        start.capture("HomeFragment");
        assertEquals("7300", h.text(R.id.tv_step_value));
        assertEquals("5.10", h.text(R.id.tv_distance_value));
        assertEquals("265" + start.current().getString(R.string.kcal), h.text(R.id.tv_heat_quantity_value));
        assertEquals(5000, (int) ReflectionHelpers.getField(start.find(R.id.rv_steps), "target"));
        // last night until 19:00 (the sleep begun yesterday), then tonight's
        LocalDate night = LocalTime.now().getHour() < 19 ? today.minusDays(1) : today;
        int asleep = h.sleepMinutes(night, "deep", "light", "rem", "nap");
        assertEquals(asleep / 60 + ":" + asleep % 60, h.text(R.id.tv_sleep_hour_value) + ":" + h.text(R.id.tv_sleep_minute_value));
        int deep = h.sleepMinutes(night, "deep");
        assertEquals(String.format(Locale.ROOT, "%dh%02dm", deep / 60, deep % 60), h.text(R.id.tv_sleep_deep_value));

        // the watch counted 1000 steps more: pulling the list down reads it again
        h.add("steps,D0T00:50,1000,700,40");
        h.pull(R.id.smart_refresh_home);
        start.runUntil(() -> "8300".equals(h.text(R.id.tv_step_value)), 20000);
        start.capture("HomeFragment-refreshed");
        assertEquals("8300", h.text(R.id.tv_step_value));
        assertEquals("5.80", h.text(R.id.tv_distance_value));
        assertEquals("305" + start.current().getString(R.string.kcal), h.text(R.id.tv_heat_quantity_value));

        // Steps, day: today's hour and the last 7 days, then yesterday's two hours
        h.open(R.string.step_number);
        start.capture("StepsFragment-day");
        assertEquals(List.of("8300", "5.80", "305"), analysis(h));
        // bars 1 to 24: the hour from midnight is bar 1
        assertEquals(8300f, HealthScreens.y(h.entries(R.id.fl_charts), 1), 0);
        List<Entry> last7 = h.entries(R.id.fl_week_charts);
        assertEquals(7, last7.size());
        for (int x = 1; x <= 7; x++) {
            LocalDate day = today.minusDays(7 - x);
            assertEquals(day.toString(), h.sum("steps", 2, day::equals), HealthScreens.y(last7, x), 0);
        }
        h.previous("StepsFragment-day-yesterday");
        assertEquals(List.of("6200", "4.40", "230"), analysis(h));
        List<Entry> hours = h.entries(R.id.fl_charts);
        assertEquals(4100f, HealthScreens.y(hours, 10), 0);
        assertEquals(2100f, HealthScreens.y(hours, 19), 0);
        assertEquals(0f, HealthScreens.y(hours, 12), 0);

        // week and month: one bar a day; the tallest reaches the top of the scale
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        h.page(R.string.tab_week, "StepsFragment-week");
        period(h, d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7)), d -> d.getDayOfWeek().getValue());
        h.previous("StepsFragment-week-before");
        period(h, d -> !d.isBefore(monday.minusDays(7)) && d.isBefore(monday), d -> d.getDayOfWeek().getValue());
        h.page(R.string.tab_month, "StepsFragment-month");
        period(h, d -> d.getMonth() == today.getMonth(), LocalDate::getDayOfMonth);
        h.previous("StepsFragment-month-before");
        period(h, d -> d.getMonth() == today.minusMonths(1).getMonth(), LocalDate::getDayOfMonth);

        // the explanation: the server's steps notes
        start.tap(R.id.iv_common_question);
        start.runUntil(() -> start.find(R.id.rv_notice_list) != null
                && ((RecyclerView) start.find(R.id.rv_notice_list)).getAdapter().getItemCount() == 2, 10000);
        start.capture("NoteFragment-steps");
        assertNotNull(start.findText("How steps are counted"));
        assertNotNull(start.findText("Distance and calories"));
        h.back();
        h.back();

        // Kcal, opened as HomeFragment's card handler opens it (no card is shown for it)
        ContentYellowActivity.startContentActivity(start.current(), KcalFragment.class);
        start.runUntil(() -> start.find(R.id.tv_max_value) != null, 20000);
        start.capture("KcalFragment-day");
        assertEquals("305", h.text(R.id.tv_max_value));
        h.page(R.string.tab_week, "KcalFragment-week");
        Predicate<LocalDate> week = d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7));
        assertEquals(String.valueOf(h.sum("steps", 4, week)), h.text(R.id.tv_max_value));
        assertEquals(String.valueOf(h.sum("steps", 4, week) / h.lines("steps", week).stream().map(d -> HealthScreens.time(d[1]).toLocalDate()).distinct().count()),
                h.text(R.id.tv_average_value));
        h.page(R.string.tab_month, "KcalFragment-month");
        List<Entry> kcal = h.entries(R.id.fl_charts);
        for (LocalDate day = today.withDayOfMonth(1); day.getMonth() == today.getMonth(); day = day.plusDays(1)) {
            LocalDate d = day;
            assertEquals(d.toString(), h.sum("steps", 4, d::equals), HealthScreens.y(kcal, d.getDayOfMonth()), 0);
        }
    }

    /** Steps, km and kcal of the analysis row. */
    private static List<String> analysis(HealthScreens h) {
        return List.of(h.text(R.id.tv_step_value), h.text(R.id.tv_distance_value), h.text(R.id.tv_kcal_value));
    }

    /** The analysis row and the bars (x of a day given) of the period shown, from the data file. */
    private static void period(HealthScreens h, Predicate<LocalDate> days, java.util.function.ToIntFunction<LocalDate> x) throws Exception {
        int steps = h.sum("steps", 2, days);
        assertEquals(steps == 0 ? "- -" : String.valueOf(steps), h.text(R.id.tv_step_value));
        int metres = h.sum("steps", 3, days);
        assertEquals(metres == 0 ? "- -" : String.format(Locale.getDefault(), "%.2f", metres / 1000f), h.text(R.id.tv_distance_value));
        int kcal = h.sum("steps", 4, days);
        assertEquals(kcal == 0 ? "- -" : String.valueOf(kcal), h.text(R.id.tv_kcal_value));
        List<Entry> bars = h.entries(R.id.fl_charts);
        int max = 0;
        for (String[] d : h.lines("steps", days)) {
            LocalDate day = HealthScreens.time(d[1]).toLocalDate();
            int daySteps = h.sum("steps", 2, day::equals);
            assertEquals(day.toString(), daySteps, HealthScreens.y(bars, x.applyAsInt(day)), 0);
            max = Math.max(max, daySteps);
        }
        if (max > 0) assertEquals(max, ((BarLineChartBase<?>) h.chart(R.id.fl_charts)).getAxisLeft().mAxisMaximum, 0);
    }

    /** Steps a day in a week across a month's end, a day without data among them; days by the month. */
    @Test
    @Config(application = Application.class) // the sums alone: the app's singletons stay the paired test's
    public void weekAndMonthSums() {
        // Monday 2026-11-30 and Wednesday 2026-12-02; nothing on Tuesday 12-01
        LocalDate monday = LocalDate.of(2026, 11, 30);
        List<HealthEntity> records = new ArrayList<>();
        records.add(stepRecord(monday, 8, 1000, 700, 40));
        records.add(stepRecord(monday.plusDays(2), 17, 3000, 2000, 100));

        StepWeekVo week = new StepWeekVo();
        week.update(records, millis(monday), millis(monday.plusDays(7)) - 1);
        List<? extends StepBaseVo.StepChartData> bars = week.getEntities();
        assertEquals(7, bars.size());
        assertEquals(List.of(1000f, 0f, 3000f, 0f, 0f, 0f, 0f), values(bars));
        assertEquals(4000, week.getTotalStep());
        assertEquals(2700, week.getTotalDistance());
        assertEquals(140, week.getTotalKcal());
        // averages over the days with data
        assertEquals(2000, week.getAvgStep());
        assertEquals(3000, week.max);
        assertEquals(3, week.highLightIndex);

        // December: the 30th of November is not in it
        long december = millis(LocalDate.of(2026, 12, 1));
        StepMonthVo month = new StepMonthVo();
        month.update(records.subList(1, 2), december, millis(LocalDate.of(2027, 1, 1)) - 1);
        assertEquals(31, month.getEntities().size());
        assertEquals(3000f, month.getEntities().get(1).value, 0);
        assertEquals(0f, month.getEntities().get(0).value, 0);
        KcalMonthVo kcal = new KcalMonthVo();
        kcal.update(records.subList(1, 2), december, millis(LocalDate.of(2027, 1, 1)) - 1);
        assertEquals(31, kcal.getEntities().size());
        assertEquals(100f, kcal.getEntities().get(1).value, 0);
        assertEquals(100, kcal.getTotalKcal());
    }

    private static List<Float> values(List<? extends StepBaseVo.StepChartData> bars) {
        List<Float> values = new ArrayList<>();
        for (StepBaseVo.StepChartData bar : bars) values.add(bar.value);
        return values;
    }

    /** A step record as the watch's day file holds it: the header, then one hour's steps, metres and kcal. */
    private static HealthEntity stepRecord(LocalDate day, int hour, int steps, int metres, int kcal) {
        byte[] data = {9, (byte) (day.getYear() >> 8), (byte) day.getYear(), (byte) day.getMonthValue(), (byte) day.getDayOfMonth(),
                0, 0, 0, 60, 0, 0, (byte) hour, 0, 0, 6, (byte) (steps >> 8), (byte) steps, (byte) (metres >> 8), (byte) metres,
                (byte) (kcal >> 8), (byte) kcal};
        return record(9, millis(day), data);
    }
}
