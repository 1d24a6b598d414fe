package com.quavovik.electronic.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.home.WeightFragment;
import com.quavovik.electronic.ui.home.weight.WeightAddFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.ContentYellowActivity;
import com.quavovik.electronic.ui.user.SportsWeeklyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Weight and the weekly report, the stand-in watch paired by QR with weekly.csv: two weighings
 * typed on WeightAddFragment (today's, and yesterday's picked on the time wheel; an empty field
 * is refused first), shown on the Weight screen's day, week and month and in WeightListFragment;
 * the weekly sports report (opened as MineFragment's row handler opens it): this week's
 * distance, steps and kcal against the week before, the days past the step goal, the charts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h1100dp-port-xhdpi")
public class WeightWeeklyTest {
    private static final String WATCH = "C0:FF:EE:16:00:03";
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final LocalDate today = LocalDate.now();

    @Test
    public void weightAndWeeklyReport() throws Exception {
        HealthScreens h = HealthScreens.paired(WATCH, "weight-weekly", "weekly.csv");
        AppStart start = h.start;

        // Weight, opened as HomeFragment's card handler opens it (no card is shown for it)
        ContentYellowActivity.startContentActivity(start.current(), WeightFragment.class);
        start.runUntil(() -> start.find(R.id.iv_common_question) != null, 5000);
        start.capture("WeightFragment-empty");
        // a weighing typed by hand: an empty field is refused, then 68 kg now
        addWeight(h, "", false);
        assertEquals("请输入心率", ShadowToast.getTextOfLatestToast());
        assertTrue(start.shownFragment() instanceof WeightAddFragment);
        String now = addWeight(h, "68", false);
        // and 70 kg yesterday, the day picked one step back on the time wheel
        String yesterday = addWeight(h, "70", true);
        assertEquals(today.minusDays(1), LocalDateTime.parse(yesterday, SHOWN).toLocalDate());

        // day, week and month: the weighings of each
        h.page(R.string.tab_day, "WeightFragment-day");
        List<Entry> points = h.entries(R.id.fl_charts);
        LocalDateTime at = LocalDateTime.parse(now, SHOWN);
        assertEquals(1, points.size());
        assertEquals(68f, HealthScreens.y(points, at.getHour() + 0.5f + at.getMinute() / 60f), 0);
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        h.page(R.string.tab_week, "WeightFragment-week");
        points = h.entries(R.id.fl_charts);
        assertEquals(68f, HealthScreens.y(points, today.getDayOfWeek().getValue()), 0);
        assertEquals(today.equals(monday) ? 0f : 70f, HealthScreens.y(points, today.minusDays(1).getDayOfWeek().getValue()), 0);
        h.page(R.string.tab_month, "WeightFragment-month");
        points = h.entries(R.id.fl_charts);
        assertEquals(68f, HealthScreens.y(points, today.getDayOfMonth()), 0);
        assertEquals(today.getDayOfMonth() == 1 ? 0f : 70f, HealthScreens.y(points, today.getDayOfMonth() - 1), 0);

        // the list: both, the latest first
        start.tap(R.id.iv_common_question);
        h.open("数据记录");
        RecyclerView list = start.find(R.id.rv_weight_list);
        start.runUntil(() -> list.getAdapter().getItemCount() == 2, 5000);
        start.capture("WeightListFragment");
        String kg = start.current().getString(R.string.unit_kg);
        assertEquals(List.of(now + " 68 " + kg, yesterday + " 70 " + kg), List.of(row(list, 0), row(list, 1)));
        h.back();
        h.back();

        // the weekly report, opened as MineFragment's row handler opens it (no row is shown for it)
        start.selectTab(R.id.tab_mine);
        ContentActivity.startContentActivity(start.current(), SportsWeeklyFragment.class);
        start.runUntil(() -> start.find(R.id.tv_step) != null && !h.text(R.id.tv_step).isEmpty(), 5000);
        start.runUntil(() -> false, 1500);
        start.capture("SportsWeeklyFragment");
        for (int id : new int[]{R.id.tv_distance, R.id.tv_distance_unit, R.id.tv_step, R.id.tv_step_unit, R.id.tv_hot, R.id.tv_hot_unit}) {
            assertTrue(h.text(id), AppStart.shownWhole(start.find(id)));
        }
        Predicate<LocalDate> week = d -> !d.isBefore(monday) && d.isBefore(monday.plusDays(7));
        Predicate<LocalDate> before = d -> !d.isBefore(monday.minusDays(7)) && d.isBefore(monday);
        assertEquals(String.format(Locale.getDefault(), "%.2f", h.sum("steps", 3, week) / 1000f), h.text(R.id.tv_distance));
        assertEquals(String.valueOf(h.sum("steps", 2, week)), h.text(R.id.tv_step));
        assertEquals(String.valueOf(h.sum("steps", 4, week)), h.text(R.id.tv_hot));
        assertEquals(change(h.sum("steps", 2, week), h.sum("steps", 2, before)), h.text(R.id.tv_step_up));
        assertEquals(change(h.sum("steps", 3, week), h.sum("steps", 3, before)), h.text(R.id.tv_distance_up));
        assertEquals(change(h.sum("steps", 4, week), h.sum("steps", 4, before)), h.text(R.id.tv_hot_up));
        // the step goal of the account (8000): today's 9000 reach it
        assertEquals(start.current().getString(R.string.sports_weekly_target, 1, 8000), h.text(R.id.tv_sports_weekly_target));
        BarChart kcal = start.find(R.id.bar_chart_sport_weekly);
        assertEquals(h.sum("steps", 4, today::equals), kcal.getBarData().getDataSetByIndex(0)
                .getEntryForIndex(today.getDayOfWeek().getValue() - 1).getY(), 0);
    }

    /** Opens WeightAddFragment from the Weight screen's menu, types the weight (a day back on the wheel) and confirms; the time shown. */
    private static String addWeight(HealthScreens h, String kg, boolean dayBefore) {
        AppStart start = h.start;
        if (!(start.shownFragment() instanceof WeightAddFragment)) {
            start.tap(R.id.iv_common_question);
            start.captureTop("WeightFragment-menu");
            h.open("手动添加");
        }
        if (dayBefore) {
            start.tap(R.id.re_datetime);
            View dates = start.find(R.id.wheelview_datetime_chose_date);
            float item = ReflectionHelpers.callInstanceMethod(dates, "itemHeight");
            h.drag(dates, item);
            start.captureTop("ChooseDateTimeDialog");
            start.tap(R.id.btn_number_chose_sure);

        }
        start.type(R.id.tiet_weight, kg);
        String time = h.text(R.id.tv_weight_datetime);
        start.capture("WeightAddFragment" + (kg.isEmpty() ? "-empty" : "-" + kg));
        if (kg.isEmpty()) start.tap(R.id.btn_confirm);
        else h.leave(R.id.btn_confirm);
        return time;
    }

    /** The time, weight and unit a row of the list shows. */
    private static String row(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((android.widget.TextView) row.findViewById(R.id.tv_heart_rate_time)).getText() + " "
                + ((android.widget.TextView) row.findViewById(R.id.tv_heart_rate_number)).getText() + " "
                + ((android.widget.TextView) row.findViewById(R.id.tv_heart_rate_unit)).getText();
    }

    /** The report's change against the week before: "+12%", "-5%", "--" when there is nothing to compare with. */
    private static String change(int now, int before) {
        return before <= 0 ? "--" : String.format(Locale.getDefault(), "%+d%%", Math.round((now - before) * 100f / before));
    }
}
