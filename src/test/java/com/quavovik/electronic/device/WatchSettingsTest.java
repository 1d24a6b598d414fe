package com.quavovik.electronic.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.Constants;
import com.quavovik.electronic.R;
import com.quavovik.electronic.http.utils.SharedPreferencesHelper;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.device.DeviceNameFragment;
import com.quavovik.electronic.ui.device.DndSettingFragment;
import com.quavovik.electronic.ui.device.FinderFragment;
import com.quavovik.electronic.ui.device.HealthSettingsFragment;
import com.quavovik.electronic.ui.device.HeartRateSettingFragment;
import com.quavovik.electronic.ui.device.LiftWristDetectionFragment;
import com.quavovik.electronic.ui.device.SedentaryReminderFragment;
import com.quavovik.electronic.ui.device.SleepDetectionFragment;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import watchstandin.StandInWatch;
import watchstandin.WatchState;

/**
 * The watch settings (the stand-in watch starting with the settings of its settings file and the
 * test's own): the Device tab's "Watch settings" opens MoreFragment, whose watch switches (raise to
 * wake, Bluetooth, worn hand) change what the watch keeps and whose app switches (weather,
 * disconnect and badge reminders) change the app's settings; each row opens its screen. The detail
 * screens write each setting to the watch as the bytes it keeps and show it again when opened again:
 * sleep detection and raise to wake (off, all day, timed: an end before the start is the next day's,
 * an end picked equal to the start moves the start an hour back), the sedentary reminder (on, window,
 * lunch break, interval, bell), do-not-disturb (timed window, saved), heart-rate measuring (off,
 * interval, saved) and the device name, from the watch card on the Device tab (an empty one or one of 11 characters is refused).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class WatchSettingsTest {

    @Test
    public void settingsHubAndScreens() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:17:00:01", "watch-settings", "136" + (System.currentTimeMillis() % 100000000),
                "field.4.5=01", "field.4.4=00", "health.6=0216000700", "health.3=0102");
        AppStart start = pairing.start;
        pairing.pairByQr();
        WatchState watch = StandInWatch.get().getState();

        // the hub, as the watch has it
        Activity more = pairing.openWatchSettings();
        start.runUntil(() -> ((SwitchButton) start.find(R.id.sw_bluetooth_open)).isChecked(), 5000);
        start.capture("MoreFragment");
        assertFalse(((SwitchButton) start.find(R.id.sw_change_handler)).isChecked());
        assertEquals(more.getString(R.string.turned_off), start.text(R.id.tv_lift_wrist_detection_value));

        // the watch's switches become the watch's fields (user module 4: raise to wake 6, Bluetooth 5, hand 4)
        press(start, R.id.sw_lift_wrist_detection);
        waitFor(start, () -> watch.field(4, 6)[0] == 1);
        assertEquals(more.getString(R.string.turned_on), start.text(R.id.tv_lift_wrist_detection_value));
        press(start, R.id.sw_bluetooth_open);
        waitFor(start, () -> watch.field(4, 5)[0] == 0);
        press(start, R.id.sw_change_handler);
        waitFor(start, () -> watch.field(4, 4)[0] == 1);
        assertArrayEquals(new byte[]{0}, watch.field(4, 5));
        // the app's switches, its own settings
        press(start, R.id.sw_weather_push);
        press(start, R.id.tw_bt_disconnect_tip);
        assertEquals(false, SharedPreferencesHelper.get(more, Constants.KEY_WEATHER_PUSH, true));
        assertEquals(false, SharedPreferencesHelper.get(more, "key_bt_disconnect_tip", true));
        assertEquals(true, SharedPreferencesHelper.get(more, "key_baji_tip", true));
        start.capture("MoreFragment-switched");

        // rows that open screens the other tests drive
        open(start, R.id.tv_finder, FinderFragment.class);
        back(start, more);
        open(start, R.id.tv_sensor_setting, HealthSettingsFragment.class);
        back(start, more);

        // sleep detection: timed 22:00 to 07:00 on the watch, the end the next day's
        open(start, R.id.rl_sleep_detection, SleepDetectionFragment.class);
        assertEquals("22:00", start.text(R.id.tv_sw_start_time));
        assertEquals(more.getString(R.string.next_day) + " 07:00", start.text(R.id.tv_sw_end_time));
        press(start, R.id.tv_sw_status_open_all_day);
        waitFor(start, () -> watch.healthSetting(6)[0] == 1);
        press(start, R.id.tv_sw_status_sw_time_open);
        pickTime(start, R.id.rl_start_time, 23, 30);
        waitFor(start, () -> watch.healthSetting(6)[1] == 23);
        assertArrayEquals(new byte[]{2, 23, 30, 7, 0}, watch.healthSetting(6));
        // an end equal to the start moves the start an hour back
        pickTime(start, R.id.rl_end_time, 23, 30);
        waitFor(start, () -> watch.healthSetting(6)[3] == 23);
        assertArrayEquals(new byte[]{2, 22, 30, 23, 30}, watch.healthSetting(6));
        back(start, more);
        open(start, R.id.rl_sleep_detection, SleepDetectionFragment.class);
        assertEquals("22:30", start.text(R.id.tv_sw_start_time));
        assertEquals("23:30", start.text(R.id.tv_sw_end_time));
        back(start, more);

        // raise to wake: on from the hub's switch (all day); timed 07:00 to 22:00, then off
        open(start, R.id.tv_lift_wrist_detection_value, LiftWristDetectionFragment.class);
        press(start, R.id.tv_sw_status_sw_time_open);
        pickTime(start, R.id.rl_start_time, 7, 0);
        pickTime(start, R.id.rl_end_time, 22, 0);
        waitFor(start, () -> watch.healthSetting(8)[3] == 22);
        assertArrayEquals(new byte[]{2, 7, 0, 22, 0}, watch.healthSetting(8));
        assertArrayEquals(new byte[]{1}, watch.field(4, 6));
        start.capture("LiftWristDetectionFragment-timed");
        press(start, R.id.tv_sw_status_close);
        waitFor(start, () -> watch.field(4, 6)[0] == 0);
        assertEquals(0, watch.healthSetting(8)[0]);
        back(start, more);
        waitFor(start, () -> more.getString(R.string.turned_off).equals(start.text(R.id.tv_lift_wrist_detection_value)));
        assertFalse(((SwitchButton) start.find(R.id.sw_lift_wrist_detection)).isChecked());

        // heart-rate measuring: on every 60 min on the watch; off, every 30 min, saved
        open(start, R.id.tv_heart_rate, HeartRateSettingFragment.class);
        assertTrue(((SwitchButton) start.find(R.id.sw_heart_rate_reminder)).isChecked());
        assertEquals("60" + more.getString(R.string.min), start.text(R.id.tv_detection_time));
        press(start, R.id.tv_detection_time);
        ((WheelView) start.find(R.id.wheelview_number_chose)).setCurrentItem(1);
        press(start, R.id.btn_number_chose_sure);
        press(start, R.id.sw_heart_rate_reminder);
        press(start, R.id.btn_save);
        start.runUntil(() -> start.current() == more, 5000);
        // off, interval code 1
        assertArrayEquals(new byte[]{0, 1}, watch.healthSetting(3));
        open(start, R.id.tv_heart_rate, HeartRateSettingFragment.class);
        assertFalse(((SwitchButton) start.find(R.id.sw_heart_rate_reminder)).isChecked());
        assertEquals("30" + more.getString(R.string.min), start.text(R.id.tv_detection_time));
        back(start, more);

        // sedentary reminder: off on the watch; on from 20:00 to the next day's 08:00, no lunch break, every 30 min, ringing
        open(start, R.id.tv_sedentary_reminder, SedentaryReminderFragment.class);
        assertFalse(((SwitchButton) start.find(R.id.sw_sedentary_reminder)).isChecked());
        press(start, R.id.sw_sedentary_reminder);
        waitFor(start, () -> watch.field(4, 2)[0] == 1);
        pickTime(start, R.id.rl_start_time, 20, 0);
        pickTime(start, R.id.rl_end_time, 8, 0);
        press(start, R.id.sw_sedentary_reminder_free_lunch_break);
        press(start, R.id.tv_detection_time);
        ((WheelView) start.find(R.id.wheelview_number_chose)).setCurrentItem(1);
        press(start, R.id.btn_number_chose_sure);
        press(start, R.id.rl_detection_bell);
        start.tapText(more.getString(R.string.bell_ring));
        waitFor(start, () -> watch.field(4, 2)[1] == 2);
        // status, mode, lunch break, start, end, interval code, sedentary minutes, repeat
        assertArrayEquals(new byte[]{1, 2, 0, 20, 0, 8, 0, 1, 0, 60, -1}, watch.field(4, 2));
        back(start, more);
        open(start, R.id.tv_sedentary_reminder, SedentaryReminderFragment.class);
        assertTrue(((SwitchButton) start.find(R.id.sw_sedentary_reminder)).isChecked());
        assertEquals("20:00", start.text(R.id.tv_sw_start_time));
        assertEquals(more.getString(R.string.next_day) + " 08:00", start.text(R.id.tv_sw_end_time));
        assertEquals("30" + more.getString(R.string.min), start.text(R.id.tv_detection_time));
        assertEquals(more.getString(R.string.bell_ring), start.text(R.id.tv_detection_bell));
        back(start, more);

        // do-not-disturb: off from 22:00 to 07:00 on the watch; timed from 23:30 to 06:15, saved
        open(start, R.id.tv_dnd, DndSettingFragment.class);
        assertEquals("22:00", start.text(R.id.tv_start_time));
        press(start, R.id.tv_sw_status_sw_time_open);
        pickTime(start, R.id.rl_start_time, 23, 30);
        pickTime(start, R.id.rl_end_time, 6, 15);
        press(start, R.id.btn_save);
        start.runUntil(() -> start.current() == more, 5000);
        // state 1 (timed), start, end
        assertArrayEquals(new byte[]{1, 23, 30, 6, 15}, watch.field(4, 1));
        open(start, R.id.tv_dnd, DndSettingFragment.class);
        assertTrue(((SwitchButton) start.find(R.id.sw_dnd_reminder)).isChecked());
        assertEquals("23:30", start.text(R.id.tv_start_time));
        assertEquals("06:15", start.text(R.id.tv_end_time));
        back(start, more);

        // the device name, from the watch card's edit button on the Device tab: empty and too long refused, then renamed
        start.current().onBackPressed();
        start.runUntil(() -> start.current() instanceof MainActivity, 5000);
        Activity main = start.current();
        assertTrue(AppStart.shownWhole(start.find(R.id.tv_edit_name)));
        open(start, R.id.tv_edit_name, DeviceNameFragment.class);
        assertEquals("Stand-in Watch", ((TextView) start.find(R.id.tiet_nickname)).getText().toString());
        start.type(R.id.tiet_nickname, " ");
        start.tap(R.id.btn_save);
        assertEquals(more.getString(R.string.device_name_empty), ShadowToast.getTextOfLatestToast());
        start.type(R.id.tiet_nickname, "Wrist 17 ab");
        start.tap(R.id.btn_save);
        assertEquals(more.getString(R.string.device_name_error), ShadowToast.getTextOfLatestToast());
        start.type(R.id.tiet_nickname, "Wrist 17");
        start.tap(R.id.btn_save);
        start.runUntil(() -> start.current() == main, 5000);
        assertEquals("Wrist 17", StandInWatch.get().getName());
        open(start, R.id.tv_edit_name, DeviceNameFragment.class);
        assertEquals("Wrist 17", ((TextView) start.find(R.id.tiet_nickname)).getText().toString());
    }

    /** Taps the row and waits for its screen (the watch's answer included), saving its picture. */
    private static void open(AppStart start, int row, Class<?> screen) {
        start.find(row).performClick();
        start.runUntil(() -> screen.isInstance(start.shownFragment()), 5000);
        assertTrue(String.valueOf(start.shownFragment()), screen.isInstance(start.shownFragment()));
        start.runUntil(() -> false, 800);
        start.capture(screen.getSimpleName());
    }

    private static void back(AppStart start, Activity to) {
        start.current().onBackPressed();
        start.runUntil(() -> start.current() == to, 5000);
        assertEquals(to, start.current());
    }

    /** Taps the time row and picks the time in its dialog. */
    static void pickTime(AppStart start, int row, int hour, int minute) {
        press(start, row);
        ((WheelView) start.find(R.id.wheelview_date_chose_year)).setCurrentItem(hour);
        ((WheelView) start.find(R.id.wheelview_date_chose_day)).setCurrentItem(minute);
        press(start, R.id.btn_number_chose_sure);
    }

    /** Taps the shown view with this id and lets the looper run a moment for what the tap starts. */
    private static void press(AppStart start, int id) {
        View view = start.find(id);
        assertNotNull("no view " + id + " on " + start.current(), view);
        view.performClick();
        start.runUntil(() -> false, 300);
    }

    private static void waitFor(AppStart start, BooleanSupplier done) {
        start.runUntil(done, 3000);
        assertTrue(done.getAsBoolean());
    }
}
