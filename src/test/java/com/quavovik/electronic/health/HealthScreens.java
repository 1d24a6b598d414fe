package com.quavovik.electronic.health;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.device.Pairing;
import com.quavovik.electronic.start.AppStart;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * The health tests' steps: the app started, a new account signed in and the stand-in watch paired
 * by QR code with the test's own data file (a copy under target/, which a test may add readings
 * to); screens reached as a user reaches them; the values a screen shows.
 */
final class HealthScreens {
    final AppStart start;
    private final Path data;

    private HealthScreens(AppStart start, Path data) {
        this.start = start;
        this.data = data;
    }

    /** Pairs the watch (this address) with a copy of src/test/resources/health/[file]; pictures go to target/screens-test/[screens]. */
    static HealthScreens paired(String watch, String screens, String file) throws IOException {
        Path copy = Paths.get("target", "health-" + file);
        Files.copy(Paths.get("src/test/resources/health", file), copy, StandardCopyOption.REPLACE_EXISTING);
        return new HealthScreens(Pairing.pairedByQr(watch, screens, copy.toString()), copy);
    }

    /** The watch measures a new reading: a line added to its data file. */
    void add(String line) throws IOException {
        Files.write(data, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
    }

    /** The data file's lines of this kind whose time falls on a day that passes the test. */
    List<String[]> lines(String kind, Predicate<LocalDate> day) throws IOException {
        List<String[]> found = new ArrayList<>();
        for (String line : Files.readAllLines(data)) {
            String[] d = line.split(",");
            if (d[0].equals(kind) && day.test(time(d[1]).toLocalDate())) found.add(d);
        }
        return found;
    }

    /** The sum of a column of the data file's lines of this kind on the days that pass the test. */
    int sum(String kind, int column, Predicate<LocalDate> day) throws IOException {
        return lines(kind, day).stream().mapToInt(d -> Integer.parseInt(d[column])).sum();
    }

    /** The minutes of these sleep stages in the sleeps that start on the day. */
    int sleepMinutes(LocalDate day, String... stages) throws IOException {
        int minutes = 0;
        for (String[] d : lines("sleep", day::equals)) {
            for (int i = 2; i + 1 < d.length; i += 2) {
                if (Arrays.asList(stages).contains(d[i])) minutes += Integer.parseInt(d[i + 1]);
            }
        }
        return minutes;
    }

    /** D<n>THH:mm, n days before today. */
    static LocalDateTime time(String s) {
        String[] p = s.substring(1).split("T");
        return LocalDate.now().minusDays(Integer.parseInt(p[0])).atTime(LocalTime.parse(p[1]));
    }

    /** The day's first millisecond here. */
    static long millis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A health record of this type, time and bytes, as the sync stores the watch's files. */
    static HealthEntity record(int type, long time, byte[] data) {
        HealthEntity entity = new HealthEntity();
        entity.setType((byte) type);
        entity.setTime(time);
        entity.setData(data);
        return entity;
    }

    /** Taps the shown view with this text and waits for the screen it opens. */
    void open(String text) {
        Activity before = start.current();
        // a card tapped while its list is being updated has no position yet and opens nothing: tap again
        for (int i = 0; i < 3 && start.current() == before; i++) {
            start.tapText(text);
            start.runUntil(() -> start.current() != before, 10000);
        }
        start.runUntil(() -> false, 1500);
    }

    /** Taps the shown view with the app's text of this id and waits for the screen it opens. */
    void open(int text) {
        open(start.current().getString(text));
    }

    /** Taps the shown view with this id and waits for the screen below to show again. */
    void leave(int id) {
        Activity before = start.current();
        start.tap(id);
        start.runUntil(() -> start.current() != before, 15000);
    }

    /** Back to the screen below. */
    void back() {
        Activity before = start.current();
        before.onBackPressed();
        start.runUntil(() -> start.current() != before, 15000);
    }

    /** Selects the Day, Week or Month page and saves its picture. */
    void page(int tab, String picture) {
        start.tapText(start.current().getString(tab));
        start.runUntil(() -> false, 1500);
        start.capture(picture);
    }

    /** The period before the one shown (the selector's back arrow). */
    void previous(String picture) {
        start.tap(R.id.ibt_calender_last);
        start.runUntil(() -> false, 1500);
        start.capture(picture);
    }

    /** Pulls the list in this refresh layout down with a finger, as a user asks to read the watch again. */
    void pull(int id) {
        View view = start.find(id);
        drag(view, 100, 800);
    }

    /** Drags a finger slowly down the middle of the view by dy pixels (no fling), as on a wheel. */
    void drag(View view, float dy) {
        drag(view, view.getHeight() / 2f, dy);
    }

    private void drag(View view, float y, float dy) {
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2200, MotionEvent.ACTION_UP, x, y + dy, 0));
        start.runUntil(() -> false, 1000);
    }

    /** The text of the shown view with this id. */
    String text(int id) {
        TextView view = shown(start.current().getWindow().getDecorView(), id);
        assertNotNull("no view " + start.current().getResources().getResourceEntryName(id), view);
        return view.getText().toString();
    }

    /** The first shown view with this id (rows of a list repeat their ids, some hidden). */
    private static <T extends View> T shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return (T) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The entries (x, y) of the chart shown in the frame with this id, data set 0. */
    List<Entry> entries(int frame) {
        ViewGroup holder = start.find(frame);
        assertNotNull("no chart frame", holder);
        View chart = holder.getChildAt(0);
        ChartData<?> chartData = ReflectionHelpers.getField(chart, "mData");
        List<Entry> entries = new ArrayList<>();
        if (chartData == null) return entries;
        for (int i = 0; i < chartData.getDataSetByIndex(0).getEntryCount(); i++) {
            entries.add(chartData.getDataSetByIndex(0).getEntryForIndex(i));
        }
        return entries;
    }

    /** The y of the entry at x (0 when there is none). */
    static float y(List<Entry> entries, float x) {
        return entries.stream().filter(e -> e.getX() == x).map(Entry::getY).findFirst().orElse(0f);
    }

    /** The chart shown in the frame with this id. */
    Chart<?> chart(int frame) {
        return (Chart<?>) ((ViewGroup) start.find(frame)).getChildAt(0);
    }
}
