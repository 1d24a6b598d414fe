package com.quavovik.electronic.health;

import static com.quavovik.electronic.health.HealthScreens.millis;
import static com.quavovik.electronic.health.HealthScreens.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.quavovik.electronic.R;
import com.quavovik.electronic.WatchApplication;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.vo.BaseVo;
import com.quavovik.electronic.api.data.vo.HealthLiveData;
import com.quavovik.electronic.api.data.vo.blood_oxygen.BloodOxygenBaseVo;
import com.quavovik.electronic.api.data.vo.blood_oxygen.BloodOxygenDayVo;
import com.quavovik.electronic.api.data.vo.blood_oxygen.BloodOxygenMonthVo;
import com.quavovik.electronic.api.data.vo.blood_oxygen.BloodOxygenYearVo;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateBaseVo;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateDayVo;
import com.quavovik.electronic.api.data.vo.heart_rate.HeartRateWeekVo;
import com.quavovik.electronic.api.data.vo.sleep.SleepBaseVo;
import com.quavovik.electronic.api.data.vo.sleep.SleepDayVo;
import com.quavovik.electronic.api.data.vo.sleep.SleepWeekVo;
import com.quavovik.electronic.api.util.ValueUtil;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.home.HeartRateDescFragment;
import com.quavovik.electronic.ui.home.heartrate.HeartRateAddFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

/**
 * Sleep, heart rate and blood oxygen from the stand-in watch's data (sleep-heart.csv), synced by
 * QR pairing: the Sleep screen's night (stages, chart, structure, graded rows), week and month
 * (bars of the nights, awake time left out as the night's total leaves it out); the Heart rate
 * screen's day (readings, resting, average, maximum, minimum), week and month charts, the zones
 * explanation, a reading added by hand (after an empty field is refused) and its list; the blood
 * oxygen readings in their day, month and year VOs (no screen of the app shows them). Then the
 * rules: sleep grades and stage times of a night and their week averages, heart-rate statistics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// tall enough for the sleep analysis rows
@Config(qualifiers = "w390dp-h2000dp-port-xhdpi")
public class SleepHeartTest {
    private static final String WATCH = "C0:FF:EE:16:00:02";
    private static final long MINUTE = 60000;
    private final LocalDate today = LocalDate.now();

    @Test
    public void sleepHeartRateAndBloodOxygen() throws Exception {
        HealthScreens h = HealthScreens.paired(WATCH, "sleep-heart", "sleep-heart.csv");
        AppStart start = h.start;
        start.selectTab(R.id.tab_health);
        start.runUntil(() -> start.find(R.id.tv_sleep_hour_value) != null && !"-".equals(h.text(R.id.tv_sleep_hour_value)), 30000);

        // Sleep, day: the last night until 19:00 (the sleep begun yesterday), then tonight's
        h.open(R.string.sleep);
        start.capture("SleepFragment-day");
        LocalDate night = LocalTime.now().getHour() < 19 ? today.minusDays(1) : today;
        int asleep = h.sleepMinutes(night, "deep", "light", "rem");
        assertEquals(asleep / 60 + ":" + asleep % 60, h.text(R.id.tv_sleep_time_hour) + ":" + h.text(R.id.tv_sleep_time_min));
        // the chart: one bar per run of a stage, from the night's start to its end
        List<Entry> runs = h.entries(R.id.fl_charts);
        assertEquals(stageRuns(h, night), runs.size());
        // the structure: REM and the nap counted with light sleep, as the code's comment says
        assertEquals(hours(h.sleepMinutes(night, "deep")), h.text(R.id.tv_sleep_color_tag_depth_value));
        assertEquals(hours(h.sleepMinutes(night, "light", "rem", "nap")), h.text(R.id.tv_sleep_color_tag_shallow_value));
        assertEquals(hours(h.sleepMinutes(night, "awake")), h.text(R.id.tv_sleep_color_awake_value));
        // the graded rows: the watch grades the longest deep run (yesterday's 90 of 150 minutes deep, tonight's all 80)
        int withAwake = asleep + h.sleepMinutes(night, "awake");
        assertNotNull(start.findText(start.current().getString(R.string.sleep_analysis_type1, withAwake / 60 + "", withAwake % 60 + "")));
        assertNotNull(start.findText(start.current().getString(R.string.sleep_analysis_type5, (night.equals(today) ? 100 : 60) + "")));
        assertNotNull(start.findText(start.current().getString(R.string.sleep_analysis_type6, "1")));
        // the shares of light sleep (with the nap) and of REM, each in its own row
        List<Integer> shares = ValueUtil.analysisPercent(h.sleepMinutes(night, "deep"), h.sleepMinutes(night, "light", "nap"),
                h.sleepMinutes(night, "rem"), h.sleepMinutes(night, "awake"));
        assertTrue(shares.get(2) > 0);
        assertNotNull(start.findText(start.current().getString(R.string.sleep_analysis_type3, shares.get(1) + "")));
        assertNotNull(start.findText(start.current().getString(R.string.sleep_analysis_type4, shares.get(2) + "")));

        // week and month: the nights' bars without awake time, the average night on top
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        h.page(R.string.tab_week, "SleepFragment-week");
        nights(h, d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7)), d -> d.getDayOfWeek().getValue());
        h.page(R.string.tab_month, "SleepFragment-month");
        nights(h, d -> d.getMonth() == today.getMonth(), LocalDate::getDayOfMonth);
        h.back();

        // Heart rate, day: each reading at its quarter hour, two in one quarter as their range
        h.open(R.string.heart_rate);
        start.capture("HeartRateFragment-day");
        List<Entry> day = h.entries(R.id.fl_charts);
        assertEquals(61f, HealthScreens.y(day, 32), 0);
        assertEquals(99f, HealthScreens.y(day, 38), 0);
        assertEquals(110f, HealthScreens.y(day, 44), 0);
        assertEquals(0f, HealthScreens.y(day, 40), 0);
        assertEquals("110", h.text(R.id.tv_heart_rate_number));
        // resting (the watch's: its lowest), average, maximum, minimum of the day
        assertEquals("61 " + start.current().getString(R.string.heart_rate_unit), h.text(R.id.tv_analysis_value));
        assertEquals(List.of("91", "110", "61"), overview(h));
        // week and month: a point a day at its highest reading
        h.page(R.string.tab_week, "HeartRateFragment-week");
        days(h, d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7)), d -> d.getDayOfWeek().getValue());
        h.page(R.string.tab_month, "HeartRateFragment-month");
        days(h, d -> d.getMonth() == today.getMonth(), LocalDate::getDayOfMonth);
        h.page(R.string.tab_day, "HeartRateFragment-day-again");

        // the zones explained, from the resting heart rate row
        h.open(R.string.resting_heart_rate);
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof HeartRateDescFragment);
        start.capture("HeartRateDescFragment");
        h.back();

        // a reading added by hand: the screen hides its "+" (the nav bar's question icon), tapped as the code would
        start.current().findViewById(R.id.iv_common_question).performClick();
        start.runUntil(() -> false, 1000);
        start.captureTop("HeartRateFragment-menu");
        h.open("手动添加");
        assertTrue(start.shownFragment() instanceof HeartRateAddFragment);
        start.type(R.id.tiet_heart_rate, "");
        start.tap(R.id.btn_confirm);
        assertEquals("请输入心率", ShadowToast.getTextOfLatestToast());
        assertTrue(start.shownFragment() instanceof HeartRateAddFragment);
        start.type(R.id.tiet_heart_rate, "72");
        start.capture("HeartRateAddFragment");
        String time = h.text(R.id.tv_heart_rate_datetime);
        h.leave(R.id.btn_confirm);
        start.current().findViewById(R.id.iv_common_question).performClick();
        start.runUntil(() -> false, 1000);
        h.open("数据记录");
        start.runUntil(() -> ((RecyclerView) start.find(R.id.rv_heart_rate_list)).getAdapter().getItemCount() == 1, 5000);
        start.capture("HeartRateListFragment");
        assertEquals(time, h.text(R.id.tv_heart_rate_time));
        assertEquals("72", h.text(R.id.tv_heart_rate_number));

        // blood oxygen: the readings in the VOs that group them, from what the sync stored
        long dayStart = millis(today);
        BloodOxygenDayVo oxygen = computed(start, new BloodOxygenDayVo(), dayStart, dayStart + 86400000L - 1);
        // 97 and 95 in the half hour from 08:00
        assertEquals(96f, ((BloodOxygenBaseVo.BloodOxygenBarCharData) oxygen.getEntities().get(16)).max, 0);
        assertEquals(95f, oxygen.lastValue, 0);
        assertEquals(97f, oxygen.max, 0);
        assertEquals(95f, oxygen.min, 0);
        BloodOxygenMonthVo month = computed(start, new BloodOxygenMonthVo(), millis(today.withDayOfMonth(1)),
                millis(today.withDayOfMonth(1).plusMonths(1)) - 1);
        BloodOxygenBaseVo.BloodOxygenBarCharData todays = (BloodOxygenBaseVo.BloodOxygenBarCharData) month.getEntities().get(today.getDayOfMonth() - 1);
        assertEquals(97f, todays.max, 0);
        assertEquals(95f, todays.min, 0);
        BloodOxygenYearVo year = computed(start, new BloodOxygenYearVo(), millis(today.withDayOfYear(1)),
                millis(today.withDayOfYear(1).plusYears(1)) - 1);
        BloodOxygenBaseVo.BloodOxygenBarCharData thisMonth = (BloodOxygenBaseVo.BloodOxygenBarCharData) year.getEntities().get(today.getMonthValue() - 1);
        boolean yesterdayToo = today.minusDays(1).getMonth() == today.getMonth();
        assertEquals(yesterdayToo ? 98f : 97f, thisMonth.max, 0);
        assertEquals(95f, thisMonth.min, 0);
    }

    /** The runs of one stage in the night's sleeps (naps aside), as the day chart draws them. */
    private static int stageRuns(HealthScreens h, LocalDate night) throws Exception {
        int runs = 0;
        for (String[] d : h.lines("sleep", night::equals)) {
            String last = null;
            for (int i = 2; i + 1 < d.length; i += 2) {
                if (!d[i].equals("nap") && !d[i].equals(last)) runs++;
                last = d[i];
            }
        }
        return runs;
    }

    private static String hours(int minutes) {
        return String.format(Locale.ROOT, "%02d时%02d分", minutes / 60, minutes % 60);
    }

    /** The sleep bars (x of a day given) of the period shown, its average night in the header and its first graded row. */
    private static void nights(HealthScreens h, Predicate<LocalDate> days, ToIntFunction<LocalDate> x) throws Exception {
        List<Entry> bars = h.entries(R.id.fl_charts);
        int total = 0, withAwake = 0, nights = 0;
        for (LocalDate day : h.lines("sleep", days).stream().map(d -> HealthScreens.time(d[1]).toLocalDate()).distinct().toList()) {
            int asleep = h.sleepMinutes(day, "deep", "light", "rem");
            assertEquals(day.toString(), asleep * MINUTE, HealthScreens.y(bars, x.applyAsInt(day)), 0);
            if (asleep == 0) continue;
            total += asleep;
            withAwake += asleep + h.sleepMinutes(day, "awake");
            nights++;
        }
        int average = nights == 0 ? 0 : total / nights;
        assertEquals(average == 0 ? "-:-" : average / 60 + ":" + average % 60,
                h.text(R.id.tv_sleep_time_hour) + ":" + h.text(R.id.tv_sleep_time_min));
        int averageWithAwake = nights == 0 ? 0 : withAwake / nights;
        assertNotNull(h.start.findText(h.start.current().getString(R.string.sleep_analysis_avg_type1, averageWithAwake / 60 + "", averageWithAwake % 60 + "")));
    }

    /** The heart-rate points (x of a day given) of the period shown: each day's highest reading. */
    private static void days(HealthScreens h, Predicate<LocalDate> days, ToIntFunction<LocalDate> x) throws Exception {
        List<Entry> points = h.entries(R.id.fl_charts);
        int sum = 0, count = 0, max = 0, min = Integer.MAX_VALUE;
        for (String[] d : h.lines("heart", days)) {
            LocalDate day = HealthScreens.time(d[1]).toLocalDate();
            int highest = h.lines("heart", day::equals).stream().mapToInt(r -> Integer.parseInt(r[2])).max().getAsInt();
            assertEquals(day.toString(), highest, HealthScreens.y(points, x.applyAsInt(day)), 0);
            int bpm = Integer.parseInt(d[2]);
            sum += bpm;
            count++;
            max = Math.max(max, bpm);
            min = Math.min(min, bpm);
        }
        assertEquals(List.of(String.valueOf(sum / count), String.valueOf(max), String.valueOf(min)), overview(h));
    }

    /** Average, maximum and minimum of the overview row. */
    private static List<String> overview(HealthScreens h) {
        return List.of(h.text(R.id.tv_average_value), h.text(R.id.tv_max_value), h.text(R.id.tv_min_value));
    }

    /** The VO computed from the signed-in user's records of the range, as a screen's view model loads it. */
    private static <T extends BaseVo> T computed(AppStart start, T vo, long from, long to) {
        HealthLiveData<T> data = new HealthLiveData<>(vo);
        List<T> seen = new ArrayList<>();
        Observer<T> observer = seen::add;
        data.observeForever(observer);
        data.refresh(WatchApplication.getAppViewModel().getUid(), from, to);
        start.runUntil(() -> seen.size() > 1, 5000);
        data.removeObserver(observer);
        return vo;
    }

    /** A night's stage times, stage runs and the watch's grades; the week's bars (awake time out) and average grades. */
    @Test
    @Config(application = Application.class) // the rules alone: the app's singletons stay the paired test's
    public void sleepGradesAndStages() {
        LocalDate monday = LocalDate.of(2026, 11, 30);
        // 30-minute stages from 23:00: light, deep, deep, awake, REM, light; graded 80 (sleep) and 70 (deep)
        HealthEntity night = sleepRecord(monday, 80, 70, 30, 1, 0, 0, 3, 2, 1);
        SleepDayVo day = new SleepDayVo();
        day.update(List.of(night), millis(monday), millis(monday.plusDays(1)) - 1);
        assertEquals(5, day.getEntities().size());
        assertEquals(List.of(60L, 60L, 30L, 30L), List.of(day.deepSleepTime / MINUTE, day.lightSleepTime / MINUTE,
                day.remSleepTime / MINUTE, day.awakeTime / MINUTE));
        assertEquals(1, day.awakeNum);
        assertEquals(80, day.analysis.analysisSleepGrade);
        assertEquals(70, day.analysis.analysisDeepSleepGrade);
        // a nap is timed but is no run of the night
        SleepDayVo nap = new SleepDayVo();
        nap.update(List.of(sleepRecord(monday, 0, 0, 30, 4, 4)), millis(monday), millis(monday.plusDays(1)) - 1);
        assertEquals(0, nap.getEntities().size());
        assertEquals(60, nap.napSleepTime / MINUTE);

        // the week: Monday's night, an ungraded Tuesday, Thursday graded 90 and 50
        SleepWeekVo week = new SleepWeekVo();
        week.update(List.of(night, sleepRecord(monday.plusDays(1), 0, 0, 30, 1, 1), sleepRecord(monday.plusDays(3), 90, 50, 30, 0, 0, 3)),
                millis(monday), millis(monday.plusDays(7)) - 1);
        List<? extends SleepBaseVo.SleepBarCharData> bars = (List<? extends SleepBaseVo.SleepBarCharData>) week.getEntities();
        // Monday's bar: deep, light and REM; its 30 awake minutes are left out
        assertEquals(List.of(60f, 60f, 30f, 0f), minutes(bars.get(0).data));
        assertEquals(List.of(60f, 0f, 0f, 0f), minutes(bars.get(3).data));
        assertEquals(List.of(0f, 0f, 0f, 0f), minutes(bars.get(2).data));
        // zero grades are not averaged
        assertEquals(85, week.analysis.analysisSleepGrade);
        assertEquals(60, week.analysis.analysisDeepSleepGrade);
        // per night: (60 + 0 + 60) deep minutes over three nights
        assertEquals(40, week.deepSleepTime / MINUTE);
    }

    /** A day's heart-rate slots (highest, lowest, last), its average, maximum, minimum and resting rate; a week's days. */
    @Test
    @Config(application = Application.class)
    public void heartRateStatistics() {
        LocalDate monday = LocalDate.of(2026, 11, 30);
        // 08:00, 08:05 (no reading), 08:10 in one quarter hour; 20:00 alone; resting rate 55
        HealthEntity first = heartRecord(monday, 55, new int[]{8, 60, 0, 80}, new int[]{20, 100});
        HeartRateDayVo day = new HeartRateDayVo();
        day.update(List.of(first), millis(monday), millis(monday.plusDays(1)) - 1);
        HeartRateBaseVo.HeartRateChartData quarter = slot(day, 32);
        assertEquals(80f, quarter.getValue(), 0);
        assertEquals(List.of(80, 60), List.of(quarter.max, quarter.min));
        assertEquals(100f, slot(day, 80).getValue(), 0);
        assertEquals(0f, slot(day, 40).getValue(), 0);
        assertEquals(List.of(80, 100, 60, 55), List.of(day.restingAvg, day.max, day.min, day.restingRate));
        assertEquals(80, day.highLightIndex);
        // 0xFF: the watch has no resting rate for the day
        HeartRateDayVo none = new HeartRateDayVo();
        none.update(List.of(heartRecord(monday, 0xFF, new int[]{9, 70})), millis(monday), millis(monday.plusDays(1)) - 1);
        assertEquals(0, none.restingRate);

        // the week: Monday and Wednesday, a point a day at its highest reading
        HeartRateWeekVo week = new HeartRateWeekVo();
        week.update(List.of(first, heartRecord(monday.plusDays(2), 0xFF, new int[]{7, 50, 65})), millis(monday), millis(monday.plusDays(7)) - 1);
        List<? extends HeartRateBaseVo.HeartRateChartData> days = (List<? extends HeartRateBaseVo.HeartRateChartData>) week.getEntities();
        assertEquals(List.of(100f, 0f, 65f), List.of(days.get(0).getValue(), days.get(1).getValue(), days.get(2).getValue()));
        assertEquals(List.of(71, 100, 50), List.of(week.restingAvg, week.max, week.min));
    }

    private static HeartRateBaseVo.HeartRateChartData slot(HeartRateDayVo vo, int index) {
        for (Object o : vo.getEntities()) {
            HeartRateBaseVo.HeartRateChartData data = (HeartRateBaseVo.HeartRateChartData) o;
            if (data.index == index) return data;
        }
        throw new AssertionError("no slot " + index);
    }

    private static List<Float> minutes(float[] millis) {
        List<Float> minutes = new ArrayList<>();
        for (float m : millis) minutes.add(m / MINUTE);
        return minutes;
    }

    /** A sleep record as the watch's file holds it: the header with the grades, one run of stages from 23:00. */
    private static HealthEntity sleepRecord(LocalDate day, int grade, int deepGrade, int interval, int... stages) {
        byte[] data = new byte[15 + stages.length];
        byte[] head = {5, (byte) (day.getYear() >> 8), (byte) day.getYear(), (byte) day.getMonthValue(), (byte) day.getDayOfMonth(),
                23, 0, 0, (byte) interval, (byte) grade, (byte) deepGrade, 23, 0, 0, (byte) stages.length};
        System.arraycopy(head, 0, data, 0, head.length);
        for (int i = 0; i < stages.length; i++) data[15 + i] = (byte) stages[i];
        return record(5, day.atTime(23, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), data);
    }

    /** A heart-rate record: the header with the resting rate, then per block its hour and its readings 5 minutes apart. */
    private static HealthEntity heartRecord(LocalDate day, int resting, int[]... blocks) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.writeBytes(new byte[]{3, (byte) (day.getYear() >> 8), (byte) day.getYear(), (byte) day.getMonthValue(), (byte) day.getDayOfMonth(),
                0, 0, 0, 5, (byte) resting, 0});
        for (int[] block : blocks) {
            out.writeBytes(new byte[]{(byte) block[0], 0, 0, (byte) (block.length - 1)});
            for (int i = 1; i < block.length; i++) out.write(block[i]);
        }
        return record(3, millis(day), out.toByteArray());
    }
}
