package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.media.SoundPool;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.interfaces.OnOperationCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.health.SportsInfo;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.SportEntity;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.http.bean.SportData;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.main.SportsActivity;
import com.quavovik.electronic.ui.model.SportsHistoryViewModel;
import com.quavovik.electronic.ui.sports.SportsCountdownFragment;
import com.quavovik.electronic.ui.sports.SportsHistoryFragment;
import com.quavovik.electronic.ui.sports.SportsMonitorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Workouts with the stand-in watch. A workout already running on the watch (a running workout line of the data
 * file) opens the live monitor by itself after pairing, and ends with its record. Then, from the Sports tab's
 * Outdoor Running page: the total of the type's records so far and their history; start, the countdown with its
 * sounds, the workout started on the watch, the monitor's live values computed from the watch's real-time data
 * (distance, kcal, heart rate, steps, the time that stops while paused), resume, the lock slider, stop by holding
 * End; the record is stored, synced to the server and listed in the history, and the total grows. A workout
 * stopped before the watch's minimum, in English, leaves no record; paused, its buttons stand whole and apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class WorkoutTest {
    private static final int OUTDOOR_RUNNING = 1, INDOOR_RUNNING = 2;

    @Test
    public void workouts() throws Exception {
        Path data = Paths.get("target", "workout.csv");
        String running = LocalDateTime.now().minusMinutes(25).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm"));
        // today's steps 3500, 2300 m, 130 kcal; heart rate 96 last; outdoor runs of 4.0 and 6.5 km, an indoor one;
        // an indoor run going on the watch for 25 minutes
        Files.write(data, List.of("steps,D0T08:00,1200,800,45", "steps,D0T12:00,2300,1500,85", "heart,D0T08:00,72", "heart,D0T12:00,96",
                "workout,D3T07:00,1,30,4000,250,5000", "workout,D1T19:00,1,45,6500,380,8000,10", "workout,D2T18:00,2,20,3000,200,4000",
                "workout," + running + ",2"));
        Pairing pairing = Pairing.signedIn("C0:FF:EE:21:00:01", "workout", "121" + (System.currentTimeMillis() % 100000000),
                "dataFile=" + data, "minWorkoutSeconds=5");
        AppStart start = pairing.start;
        pairing.addFromDeviceTab();
        pairing.scanQr(Pairing.watchQr());

        // the workout running on the watch: the sync's SyncSportsStatusTask opens its monitor, with the watch's sport type
        start.runUntil(() -> start.shownFragment() instanceof SportsMonitorFragment, 30000);
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof SportsMonitorFragment);
        start.runUntil(() -> "96".equals(start.text(R.id.tv_run_heart_rate)), 5000);
        start.capture("SportsMonitorFragment-started-on-watch");
        assertEquals(start.current().getResources().getStringArray(R.array.sports_type_list)[INDOOR_RUNNING - 1], start.text(R.id.tv_common_title));
        assertTrue(start.text(R.id.tv_run_duration), start.text(R.id.tv_run_duration).compareTo("00:25:00") >= 0);
        end(start);
        pairing.finishSync();
        long uid = TmApiManager.getInstance().getUid();
        start.runUntil(() -> SportsHistoryViewModel.records(uid, INDOOR_RUNNING).size() == 2, 10000);
        SportEntity watchRun = SportsHistoryViewModel.records(uid, INDOOR_RUNNING).get(0);
        assertTrue(watchRun.getDuration() >= 25 * 60);
        assertEquals(2300, watchRun.getDistance());

        // Sports tab, Outdoor Running: 4.0 + 6.5 km so far; its history lists these two, newest first
        start.runUntil(() -> start.current() instanceof MainActivity, 5000);
        start.selectTab(R.id.tab_sports);
        start.runUntil(() -> "10.50".equals(start.text(R.id.ftv_run_distance)), 5000);
        start.capture("MainActivity-SportsFragment");
        assertEquals(start.current().getResources().getStringArray(R.array.sports_type_list)[OUTDOOR_RUNNING - 1] + start.current().getString(R.string.sport_kilometre),
                start.text(R.id.tv_summary_title));
        assertEquals("10.50", start.text(R.id.ftv_run_distance));
        start.tap(R.id.tv_summary_title);
        assertTrue(start.shownFragment() instanceof SportsHistoryFragment);
        start.runUntil(() -> historyRows(start).size() == 2, 5000);
        start.capture("SportsHistoryFragment");
        assertEquals(List.of("6.50 00:45:00 6'55\" 380", "4.00 00:30:00 7'30\" 250"), historyRows(start));
        // its header: their distance, time and kcal summed, on two days
        assertEquals("10.50 1h15m 630 2", String.join(" ", start.text(R.id.tv_mile_sum), start.text(R.id.tv_duration),
                start.text(R.id.tv_calories), start.text(R.id.tv_day)));
        start.current().onBackPressed();
        start.runUntil(() -> start.current() instanceof MainActivity, 5000);

        // start: 3-2-1 with the number sounds, then GO starts the workout on the watch and opens the monitor
        start.find(R.id.cl_run_start).performClick();
        start.runUntil(() -> start.shownFragment() instanceof SportsCountdownFragment, 3000);
        assertTrue(start.shownFragment() instanceof SportsCountdownFragment);
        SoundPool sounds = ReflectionHelpers.getField(start.shownFragment(), "mSoundPool");
        // the count starts once its sounds are loaded
        start.runUntil(() -> shadowOf(sounds).wasResourcePlayed(R.raw.num_3), 3000);
        start.capture("SportsCountdownFragment");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.num_3));
        start.runUntil(() -> start.shownFragment() instanceof SportsMonitorFragment, 8000);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.num_1) && shadowOf(sounds).wasResourcePlayed(R.raw.go));
        assertTrue(start.current() instanceof SportsActivity);
        assertEquals(1, sportsOnWatch(start).getState());
        assertEquals(OUTDOOR_RUNNING, sportsOnWatch(start).getMode());

        // live values from the watch's real-time data; pace and cadence follow from distance, steps and time
        start.runUntil(() -> value(start, R.string.exercise_time).compareTo("00:00:06") >= 0, 15000);
        start.capture("SportsMonitorFragment");
        assertEquals("2.30", start.text(R.id.tv_run_distance));
        // the values whole on their rows (the duration on one line), each round button with its word
        for (int title : new int[]{R.string.pace, R.string.exercise_time, R.string.kcal, R.string.heart_rate, R.string.step_number, R.string.step_freq_info_title}) {
            assertTrue(value(start, title), AppStart.shownWhole(valueView(start.find(R.id.rv_data), start.current().getString(title))));
        }
        buttonsLabelled(start, new int[][]{{R.id.iv_lock, R.string.sport_lock}, {R.id.cl_pause, R.string.sport_pause}, {R.id.iv_map, R.string.sport_map},
                {R.id.ib_lock, R.string.sport_lock}});
        assertEquals("130", value(start, R.string.kcal));
        assertEquals("96", value(start, R.string.heart_rate));
        assertEquals("3500", value(start, R.string.step_number));
        int seconds = seconds(value(start, R.string.exercise_time));
        String pace = value(start, R.string.pace);
        assertEquals(String.format("%d'%02d\"", seconds * 1000 / 2300 / 60, seconds * 1000 / 2300 % 60), pace);
        assertEquals(String.valueOf(3500 * 60 / seconds), value(start, R.string.step_freq_info_title));

        // pause: the watch pauses and the time stands; resume: it runs on
        start.tap(R.id.cl_pause);
        assertEquals(2, sportsOnWatch(start).getState());
        String paused = value(start, R.string.exercise_time);
        start.runUntil(() -> false, 2500);
        start.capture("SportsMonitorFragment-paused");
        assertEquals(paused, value(start, R.string.exercise_time));
        buttonsLabelled(start, new int[][]{{R.id.iv_lock, R.string.sport_lock}, {R.id.rl_continue, R.string.sport_continue},
                {R.id.iv_end, R.string.sport_end}, {R.id.iv_map, R.string.sport_map}});
        start.tap(R.id.rl_continue);
        assertEquals(3, sportsOnWatch(start).getState());
        start.runUntil(() -> false, 1000);
        assertNull(start.find(R.id.tv_stop_tip));
        assertNull(start.find(R.id.rl_continue));
        assertNull(start.find(R.id.iv_end));
        buttonsLabelled(start, new int[][]{{R.id.iv_lock, R.string.sport_lock}, {R.id.cl_pause, R.string.sport_pause}, {R.id.iv_map, R.string.sport_map}});
        start.runUntil(() -> !value(start, R.string.exercise_time).equals(paused), 5000);
        assertNotEquals(paused, value(start, R.string.exercise_time));

        // the lock: the slider covers the controls until slid across
        start.tap(R.id.ib_lock);
        View slider = start.find(R.id.sv_slider);
        start.capture("SportsMonitorFragment-locked");
        slide(start, slider);
        assertNull(start.find(R.id.sv_slider));

        // end: the record is read from the watch into the database, sent to the server, and listed
        start.runUntil(() -> value(start, R.string.exercise_time).compareTo("00:00:08") >= 0, 10000);
        end(start);
        start.runUntil(() -> SportsHistoryViewModel.records(uid, OUTDOOR_RUNNING).size() == 3, 10000);
        SportEntity run = SportsHistoryViewModel.records(uid, OUTDOOR_RUNNING).get(0);
        assertEquals(2300, run.getDistance());
        assertEquals(130, run.getKcal());
        assertEquals(3500, run.getStep());
        assertTrue(run.getDuration() >= 8);
        start.runUntil(() -> onServer().contains(run.getType() + "@" + run.getStartTime() + "=" + run.getDistance()), 15000);
        List<String> server = onServer();
        for (SportEntity record : TmApiManager.getInstance().getDbManager().getSportRecordDao().selectByPage(uid, 100, 0)) {
            assertTrue(server.toString(), server.contains(record.getType() + "@" + record.getStartTime() + "=" + record.getDistance()));
        }
        start.runUntil(() -> start.current() instanceof MainActivity, 5000);
        start.runUntil(() -> "12.80".equals(start.text(R.id.ftv_run_distance)), 5000);
        assertEquals("12.80", start.text(R.id.ftv_run_distance));
        start.tap(R.id.tv_summary_title);
        start.runUntil(() -> historyRows(start).size() == 3, 5000);
        start.capture("SportsHistoryFragment-new");
        assertTrue(historyRows(start).get(0), historyRows(start).get(0).startsWith("2.30 "));
        start.current().onBackPressed();
        start.runUntil(() -> start.current() instanceof MainActivity, 5000);

        // in English (Mine → Settings → Language), a workout ended before the watch's minimum (5 s here) leaves no
        // record; paused, its buttons show whole and apart, the tip under End whole
        start.selectTab(R.id.tab_mine);
        start.tapText(start.current().getString(R.string.mine_setting));
        start.tapText(start.current().getString(R.string.multilingual));
        Activity chinese = start.stack().get(0);
        start.tapText(start.current().getString(R.string.english));
        start.runUntil(() -> start.current() instanceof MainActivity && start.current() != chinese, 5000);
        start.selectTab(R.id.tab_sports);
        start.tap(R.id.cl_run_start);
        start.runUntil(() -> start.shownFragment() instanceof SportsMonitorFragment, 8000);
        start.tap(R.id.cl_pause);
        start.capture("SportsMonitorFragment-paused-en");
        assertEquals("en", start.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        buttonsLabelled(start, new int[][]{{R.id.iv_lock, R.string.sport_lock}, {R.id.rl_continue, R.string.sport_continue},
                {R.id.iv_end, R.string.sport_end}, {R.id.iv_map, R.string.sport_map}});
        assertTrue(AppStart.shownWhole(start.find(R.id.tv_stop_tip)));
        end(start);
        start.runUntil(() -> start.current() instanceof MainActivity, 5000);
        start.runUntil(() -> false, 2000);
        assertEquals(0, sportsOnWatch(start).getState());
        assertEquals(0, sportsOnWatch(start).getRecordFileSize());
        assertEquals(3, SportsHistoryViewModel.records(uid, OUTDOOR_RUNNING).size());
        assertEquals("12.80", start.text(R.id.ftv_run_distance));
    }

    /** Pauses if running, then holds End until its ring is full; the monitor closes once the watch has stopped. */
    private static void end(AppStart start) {
        if (start.find(R.id.rl_continue) == null) start.tap(R.id.cl_pause);
        View end = start.find(R.id.iv_end);
        long t = android.os.SystemClock.uptimeMillis();
        end.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        start.runUntil(() -> false, 2500);
        end.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, 10, 0));
        start.runUntil(() -> !(start.current() instanceof SportsActivity), 10000);
        assertFalse(start.current() instanceof SportsActivity);
    }

    /** Drags the slider from its knob to the far end, as a user unlocks. */
    private static void slide(AppStart start, View slider) {
        float y = slider.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, y, y, 0));
        for (int i = 1; i <= 10; i++) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, y + slider.getWidth() * i / 10f, y, 0));
        }
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        start.runUntil(() -> false, 1000);
    }

    /** The value the monitor shows under this title. */
    private static String value(AppStart start, int title) {
        TextView value = valueView(start.find(R.id.rv_data), start.current().getString(title));
        return value == null ? "" : value.getText().toString();
    }

    private static TextView valueView(View view, String title) {
        if (view instanceof TextView && view.getId() == R.id.tv_sports_real_data_title && title.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent()).findViewById(R.id.tv_sports_real_data_value);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView value = valueView(((ViewGroup) view).getChildAt(i), title);
            if (value != null) return value;
        }
        return null;
    }

    /** Each button (id, word) shows whole on the screen, apart from the others, with its word whole on it. */
    private static void buttonsLabelled(AppStart start, int[][] buttons) {
        List<Rect> others = new ArrayList<>();
        for (int[] button : buttons) {
            View view = start.find(button[0]);
            Rect on = new Rect();
            String word = start.current().getString(button[1]);
            assertTrue(word, view.getGlobalVisibleRect(on) && on.width() == view.getWidth() && on.height() == view.getHeight());
            assertTrue(word, labelled(start.current().getWindow().getDecorView(), word, on));
            for (Rect other : others) assertFalse(word + " " + on + " " + other, Rect.intersects(on, other));
            others.add(on);
        }
    }

    /** A text view with this word shows whole within the button's area on screen. */
    private static boolean labelled(View view, String word, Rect on) {
        Rect shown = new Rect();
        if (view instanceof TextView && word.equals(((TextView) view).getText().toString()) && AppStart.shownWhole((TextView) view)
                && view.getGlobalVisibleRect(shown) && on.contains(shown)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (labelled(((ViewGroup) view).getChildAt(i), word, on)) return true;
        }
        return false;
    }

    private static int seconds(String hms) {
        String[] p = hms.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
    }

    /** The history's rows: distance, time, pace and kcal. */
    private static List<String> historyRows(AppStart start) {
        RecyclerView list = start.find(R.id.rv_sport_record);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_sport_record_distance) == null) continue;
            rows.add(String.join(" ", rowText(row, R.id.tv_sport_record_distance), rowText(row, R.id.tv_sport_record_take_time),
                    rowText(row, R.id.tv_sport_record_pace), rowText(row, R.id.tv_sport_record_kcal)));
        }
        return rows;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The account's sport records on the server, as type@start=metres. */
    private static List<String> onServer() {
        List<String> out = new ArrayList<>();
        for (SportData data : ServiceApiManager.getInstance().createWatchApi().getSportDataList(0, System.currentTimeMillis()).blockingFirst().getRows()) {
            SportEntity record = SportEntity.from(Base64.decode(data.getData(), Base64.DEFAULT));
            out.add(record.getType() + "@" + record.getStartTime() + "=" + record.getDistance());
        }
        return out;
    }

    /** The watch's workout state, read as the app reads it. */
    private static SportsInfo sportsOnWatch(AppStart start) {
        AtomicReference<SportsInfo> info = new AtomicReference<>();
        new HealthOpImpl(WatchManager.getInstance()).readSportsInfo(WatchManager.getInstance().getConnectedDevice(), new OnOperationCallback<SportsInfo>() {
            @Override
            public void onSuccess(SportsInfo result) {
                info.set(result);
            }

            @Override
            public void onFailed(BaseError error) {
            }
        });
        start.runUntil(() -> info.get() != null, 5000);
        return info.get();
    }
}
