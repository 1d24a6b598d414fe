package com.quavovik.electronic.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.device.HealthSettingsFragment;
import com.quavovik.electronic.ui.device.SleepDetectionFragment;
import com.quavovik.electronic.ui.main.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import watchstandin.StandInWatch;

/**
 * Health options: HealthSettingsFragment (opened through its host, as the Device tab's health entry,
 * type 0, would: the tab's list does not place it) lists what the stand-in watch holds, here the
 * test's own settings: sleep detection timed, the sedentary reminder on (the app's own packet),
 * continuous heart rate on, the heart-rate alert on above 150 bpm, fall detection on. Its sleep
 * detection row opens SleepDetectionFragment; switched off there, the watch keeps it and the list
 * shows it on return.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class HealthSettingsTest {

    @Test
    public void healthOptions() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:17:00:02", "health-settings", "135" + (System.currentTimeMillis() % 100000000),
                "health.6=0216000700", "health.3=0101", "health.4=0196", "health.7=01", "field.4.2=0101010900120002003CFF");
        AppStart start = pairing.start;
        pairing.pairByQr();

        ContentActivity.startContentActivity(start.current(), HealthSettingsFragment.class);
        start.runUntil(() -> start.shownFragment() instanceof HealthSettingsFragment && rows(start).size() == 5, 5000);
        Activity list = start.current();
        start.capture("HealthSettingsFragment");
        Map<String, String> rows = rows(start);
        assertEquals(list.getString(R.string.sw_status_timed_s), rows.get(list.getString(R.string.science_sleep)));
        assertEquals(list.getString(R.string.turned_on) + " " + list.getString(R.string.sedentary_reminder_tip),
                rows.get(list.getString(R.string.sedentary_reminder)));
        assertEquals(list.getString(R.string.turned_on), rows.get(list.getString(R.string.continuous_measurement_heart_rate)));
        assertEquals(list.getString(R.string.turned_on) + " " + list.getString(R.string.tip_heart_rate_limit_warn, 150),
                rows.get(list.getString(R.string.heart_rate_range_early_warning)));
        assertEquals(list.getString(R.string.turned_on), rows.get(list.getString(R.string.fall_detection)));

        start.tapText(list.getString(R.string.science_sleep));
        start.runUntil(() -> start.shownFragment() instanceof SleepDetectionFragment, 5000);
        assertTrue(start.shownFragment() instanceof SleepDetectionFragment);
        start.runUntil(() -> false, 800);
        start.capture("SleepDetectionFragment");
        start.find(R.id.tv_sw_status_close).performClick();
        start.runUntil(() -> StandInWatch.get().getState().healthSetting(6)[0] == 0, 3000);
        assertArrayEquals(new byte[]{0, 22, 0, 7, 0}, StandInWatch.get().getState().healthSetting(6));
        start.current().onBackPressed();
        start.runUntil(() -> list.getString(R.string.turned_off).equals(rows(start).get(list.getString(R.string.science_sleep))), 5000);
        assertEquals(list.getString(R.string.turned_off), rows(start).get(list.getString(R.string.science_sleep)));
        start.capture("HealthSettingsFragment-sleep-off");
    }

    /** Each row's name and what it shows at its end (and its hint, after a space, when it has one). */
    private static Map<String, String> rows(AppStart start) {
        Map<String, String> rows = new LinkedHashMap<>();
        RecyclerView list = start.find(R.id.rv_health_option);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String hint = text(row, R.id.tv_health_hint);
            rows.put(text(row, R.id.tv_health_item_name), text(row, R.id.tv_health_item_tail) + (hint.isEmpty() ? "" : " " + hint));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
