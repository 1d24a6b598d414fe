package com.quavovik.electronic.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.device.Pairing;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.utils.LanguageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * App settings from the started app, signed in, the stand-in watch paired with the test's own step
 * readings: Mine → Settings shows the unit and the language in force; Units → Imperial is stored and
 * the steps screen shows the readings' distance in miles instead of kilometres; Language → English is
 * stored, closes the screens above the main screen and the reloaded main screen is in English (Follow
 * system: the phone's language); About
 * shows the app's name and version and opens the agreement and policy pages; Clear cache empties the
 * picture cache; the Device tab's permission screen shows each permission's state, asks for one
 * (allowed: on; denied: a dialog says what it serves), tells to turn GPS on when it is off, and opens
 * the system's battery settings for the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class SettingsTest {
    private static final String WATCH = "C0:FF:EE:23:00:01";

    @Test
    public void settingsFromTheMineTab() throws Exception {
        // today: 1800 + 2600 steps over 1300 + 1900 m
        Path data = Paths.get("target", "settings-health.csv");
        Files.write(data, "steps,D0T08:00,1800,1300,60\nsteps,D0T11:00,2600,1900,95\n".getBytes(StandardCharsets.UTF_8));
        Pairing pairing = Pairing.signedIn(WATCH, "settings", "139" + String.format("%08d", System.currentTimeMillis() % 100000000), "dataFile=" + data);
        AppStart start = pairing.start;
        pairing.pairByQr();
        Context c = start.current();

        // units: metric first, as stored; imperial once chosen (3200 m × 0.621 = 1987 thousandths of a mile)
        assertEquals("3.20 " + c.getString(R.string.kilometre), stepsDistance(start, "metric"));
        openSettings(start);
        // in the language WatchApplication applied at this start
        shownIn(start, Locale.CHINESE, Locale.ENGLISH);
        assertEquals(c.getString(R.string.unit_metric), hint(start, c.getString(R.string.unit_settings)));
        assertEquals(c.getString(R.string.simplified_chinese), hint(start, c.getString(R.string.multilingual)));
        start.tapText(c.getString(R.string.unit_settings));
        start.captureTop("SettingsFragment-units");
        start.tapText(c.getString(R.string.unit_imperial));
        assertEquals(c.getString(R.string.unit_imperial), hint(start, c.getString(R.string.unit_settings)));
        assertEquals(1, AppSettings.getInstance().getUnitType());
        start.tap(R.id.btn_back);
        assertEquals("1.99 " + c.getString(R.string.unit_mile), stepsDistance(start, "imperial"));

        // language: English closes Language and Settings and reloads the main screen in English, 简体中文
        // in Chinese again; then Follow system gives the phone's own language
        openSettings(start);
        start.tapText(c.getString(R.string.multilingual));
        start.capture("LanguageFragment");
        assertTrue(checked(start, c.getString(R.string.simplified_chinese)));
        chooseLanguage(start, c.getString(R.string.english));
        assertEquals("en", locale(start).toString());
        assertEquals("en", AppSettings.getInstance().getStringValue(LanguageUtils.SP_LANGUAGE, null));
        openSettings(start);
        shownIn(start, Locale.ENGLISH, Locale.CHINESE);
        assertEquals(c.getString(R.string.english), hint(start, text(Locale.ENGLISH, R.string.multilingual)));
        start.tapText(text(Locale.ENGLISH, R.string.multilingual));
        assertTrue(checked(start, c.getString(R.string.english)));
        chooseLanguage(start, c.getString(R.string.simplified_chinese));
        assertEquals("zh", locale(start).toString());
        openSettings(start);
        shownIn(start, Locale.CHINESE, Locale.ENGLISH);
        start.tapText(c.getString(R.string.multilingual));
        chooseLanguage(start, c.getString(R.string.follow_system));
        Locale phone = Resources.getSystem().getConfiguration().getLocales().get(0);
        assertEquals(phone, locale(start));
        assertEquals("auto", AppSettings.getInstance().getStringValue(LanguageUtils.SP_LANGUAGE, null));
        openSettings(start);
        assertEquals(text(phone, R.string.follow_system), hint(start, text(phone, R.string.multilingual)));
        c = start.current();

        // About: name, the manifest's version, the agreement and the policy
        start.tapText(c.getString(R.string.mine_about));
        start.capture("AboutFragment");
        assertEquals(c.getString(R.string.app_name), start.text(R.id.tv_about_app_name));
        assertEquals(c.getString(R.string.current_app_version, "1.2.0"), start.text(R.id.tv_about_app_version));
        assertEquals("https://www.company.example/agreement", page(start, R.id.tv_about_user_agreement, "agreement"));
        assertEquals("https://www.company.example/policy", page(start, R.id.tv_about_policy, "policy"));
        start.tap(R.id.btn_back);

        // the other rows: the list of personal data collected, clearing the picture cache
        assertEquals("https://www.vendor.example/privacymanifes", page(start, R.id.layout_personal_list, "personal-list"));
        File cached = new File(new File(c.getCacheDir(), "image_manager_disk_cache"), "avatar.0");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        start.tap(R.id.layout_clean_cache);
        start.captureTop("ConfirmCustomDialog-clean-cache");
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> !cached.exists(), 5000);
        assertFalse(cached.exists());
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        start.tap(R.id.btn_back);

        // permissions (Device tab): the phone's state; contacts allowed, phone denied, GPS off, battery settings
        start.selectTab(R.id.tab_device);
        start.tapText("权限管理");
        start.capture("PermissionFragment");
        String on = "已开启", off = "去开启", contacts = c.getString(R.string.pem_contacts), location = c.getString(R.string.pem_location);
        assertEquals(on, hint(start, location));
        assertEquals(on, hint(start, "蓝牙权限"));
        assertEquals(off, hint(start, contacts));
        assertEquals(off, hint(start, "电话权限"));
        start.tapText(contacts);
        assertTrue(start.answerPermissions(true));
        assertEquals(on, hint(start, contacts));
        start.tapText("电话权限");
        assertTrue(start.answerPermissions(false));
        start.captureTop("PermissionDialog-phone");
        assertEquals("电话权限", start.text(R.id.tv_dialog_permission_title));
        start.tap(R.id.btn_chose_no_require);
        assertEquals(off, hint(start, "电话权限"));
        shadowOf((LocationManager) c.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        start.tapText(location);
        assertEquals("请打开GPS定位功能", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = start.find(R.id.rv_permission_list);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        start.runUntil(() -> false, 300);
        start.capture("PermissionFragment-end");
        start.tapText("电池优化白名单");
        Intent system = start.others().get(start.others().size() - 1);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, system.getAction());
        assertEquals("package:" + c.getPackageName(), system.getDataString());
    }

    /** The app's text with this id in this language. */
    private static String text(Locale language, int id) {
        Configuration config = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        config.setLocale(language);
        return RuntimeEnvironment.getApplication().createConfigurationContext(config).getString(id);
    }

    /** The settings screen's title and rows show in this language, none in the other. */
    private static void shownIn(AppStart start, Locale language, Locale other) {
        for (int id : new int[]{R.string.mine_setting, R.string.unit_settings, R.string.multilingual, R.string.mine_about}) {
            assertNotEquals(text(language, id), text(other, id));
            assertNotNull(text(language, id), start.findText(text(language, id)));
            assertNull(text(other, id), start.findText(text(other, id)));
        }
    }

    /** Mine tab → Settings. */
    private static void openSettings(AppStart start) {
        start.selectTab(R.id.tab_mine);
        start.tapText(start.current().getString(R.string.mine_setting));
        start.capture("SettingsFragment");
    }

    /** Health tab → the steps card: today's distance and its unit, as the day page shows them; then back. */
    private static String stepsDistance(AppStart start, String name) {
        start.selectTab(R.id.tab_health);
        start.tapText(start.current().getString(R.string.step_number));
        start.runUntil(() -> {
            TextView value = start.find(R.id.tv_distance_value);
            return value != null && value.getText().toString().matches("[\\d.]+");
        }, 5000);
        // scrolled down to the day's overview, as a user does
        View value = start.find(R.id.tv_distance_value);
        value.requestRectangleOnScreen(new Rect(0, 0, value.getWidth(), value.getHeight()), true);
        start.capture("StepsFragment-" + name);
        String distance = start.text(R.id.tv_distance_value) + " " + start.text(R.id.tv_distance_unit);
        start.tap(R.id.btn_back);
        return distance;
    }

    /** The hint at the end of the settings or permission row with this title. */
    private static String hint(AppStart start, String title) {
        View row = start.findText(title);
        assertNotNull("no row " + title, row);
        return ((TextView) row.findViewById(R.id.tv_setting_item_hint)).getText().toString();
    }

    /** Taps the language row: the screens above the main screen close and a new main screen opens. */
    private static void chooseLanguage(AppStart start, String language) {
        Activity main = start.stack().get(0);
        start.tapText(language);
        start.runUntil(() -> start.current() instanceof MainActivity && start.current() != main, 5000);
        assertTrue(start.current() != main);
        assertEquals(1, start.stack().size());
    }

    private static Locale locale(AppStart start) {
        return start.current().getResources().getConfiguration().getLocales().get(0);
    }

    /** Whether the language row with this name has the check mark. */
    private static boolean checked(AppStart start, String language) {
        TextView row = start.findText(language).findViewById(R.id.tv_item_title);
        return row.getCompoundDrawablesRelative()[2] != null;
    }

    /** Taps the view, which opens a web page: its address; then back. */
    private static String page(AppStart start, int id, String name) {
        start.tap(id);
        assertTrue(String.valueOf(start.current()), start.current() instanceof HtmlActivity);
        start.capture("HtmlActivity-" + name);
        String url = shadowOf((WebView) start.find(R.id.webView)).getLastLoadedUrl();
        start.tap(R.id.btn_back);
        return url;
    }
}
