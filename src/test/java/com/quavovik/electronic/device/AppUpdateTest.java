package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's own update (the app is 1.2.0, as the server's seed release). At the start the main screen
 * offers the server's newer 1.3.0 with its notes; the release is withdrawn before "Update now", so the
 * download fails and the main screen says so. About shows 1.2.0 and its check finds nothing newer. A
 * forced 1.3.0 cannot be dismissed; it is downloaded through AppUpdater and handed to the system's
 * installer. For 1.3.1 the kept package's MD5 is not the release's: it is downloaded again; checked
 * once more, the kept package matches and goes to the installer without a download.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class AppUpdateTest {
    private static final byte[] APP_130 = "App package 1.3.0".getBytes(StandardCharsets.UTF_8), APP_131 = "App package 1.3.1, larger".getBytes(StandardCharsets.UTF_8);

    @Test
    public void appUpdate() throws Exception {
        try (Upgrades releases = new Upgrades()) {
            releases.publish("android", "1.3.0", "app-1.3.0.apk", APP_130, "1. Pet themes\n2. Fixes", false);
            Pairing pairing = Upgrades.signedIn("C0:FF:EE:20:00:07", "app-update");
            AppStart start = pairing.start;
            Activity main = start.current();

            // the start's check offers 1.3.0 with its notes
            start.runUntil(() -> start.find(R.id.tv_upgrade_desc_title) != null, 5000);
            start.captureWindowOf(start.find(R.id.tv_upgrade_desc_title), "MainActivity-UpgradeDescDialog");
            assertEquals(main.getString(R.string.new_ota_version, "1.3.0"), start.text(R.id.tv_upgrade_desc_title));
            assertEquals("1. Pet themes\n2. Fixes", start.text(R.id.tv_upgrade_desc_content));
            // withdrawn meanwhile: the download fails, and the main screen says so
            releases.close();
            start.find(R.id.tv_upgrade_Desc_right).performClick();
            start.runUntil(() -> start.find(R.id.tv_upgrade_progress_title) != null, 3000);
            start.captureWindowOf(start.find(R.id.tv_upgrade_progress_title), "MainActivity-UpgradeProgressDialog");
            start.runUntil(() -> start.find(R.id.tv_result) != null, 10000);
            start.captureWindowOf(start.find(R.id.tv_result), "MainActivity-ResultDialog");
            assertEquals(FileUtils.getOTAErrDesc(main, -1), Upgrades.result(start));
            pairing.pairByQr();

            // About: this version, and nothing newer on the server
            start.selectTab(R.id.tab_mine);
            start.tapText(main.getString(R.string.mine_setting));
            openAbout(start, main);
            assertEquals(main.getString(R.string.current_app_version, "1.2.0"), start.text(R.id.tv_about_app_version));
            assertEquals(null, Upgrades.check(start));
            start.captureTop("AboutFragment-latest");
            assertEquals("已经是最新版本", Upgrades.result(start));

            // a forced 1.3.0: it cannot be dismissed; downloaded, it goes to the installer
            releases.publish("android", "1.3.0", "app-1.3.0.apk", APP_130, "Required", true);
            assertEquals(main.getString(R.string.new_ota_version, "1.3.0"), Upgrades.check(start));
            assertFalse(((DialogFragment) start.shownFragment().getChildFragmentManager().findFragmentByTag("UpgradeDescDialog")).isCancelable());
            assertTrue(installs(start, main, "app-1.3.0.apk", APP_130, 1));

            // 1.3.1: the kept package's MD5 is not the release's, so it is downloaded again
            releases.publish("android", "1.3.1", "app-1.3.1.apk", APP_131, "Faster sync", false);
            openAbout(start, main);
            assertEquals(main.getString(R.string.new_ota_version, "1.3.1"), Upgrades.check(start));
            assertTrue(installs(start, main, "app-1.3.1.apk", APP_131, 1));
            // once more: the kept package matches its MD5 and is not downloaded
            openAbout(start, main);
            Upgrades.check(start);
            assertTrue(installs(start, main, "app-1.3.1.apk", APP_131, 0));

            // a version with a suffix after its digits: offered as newer, not a failed check
            releases.publish("android", "1.3.2-beta", "app-1.3.2-beta.apk", APP_131, "Beta", false);
            openAbout(start, main);
            assertEquals(main.getString(R.string.new_ota_version, "1.3.2-beta"), Upgrades.check(start));
        }
    }

    /** Settings' About row, from Settings (back there first when About is open). */
    private static void openAbout(AppStart start, Activity main) {
        if (start.find(R.id.tv_upgrade_text) != null) Upgrades.backTo(start, start.stack().get(start.stack().size() - 2));
        start.tapText(main.getString(R.string.mine_about));
    }

    /**
     * "Update now" on About's offer: whether the installer got the package of this content, its file
     * downloaded this many times meanwhile.
     */
    private static boolean installs(AppStart start, Activity main, String file, byte[] content, int downloads) throws IOException {
        int before = start.others().size();
        long got = downloads(file);
        start.find(R.id.tv_upgrade_Desc_right).performClick();
        start.runUntil(() -> start.others().size() > before, 10000);
        start.capture("AboutFragment-installing-" + file);
        Intent install = start.others().get(start.others().size() - 1);
        assertEquals(main.getString(R.string.ota_state_ready), start.text(R.id.tv_upgrade_btn));
        try (InputStream in = main.getContentResolver().openInputStream(install.getData())) {
            return Intent.ACTION_VIEW.equals(install.getAction()) && "application/vnd.android.package-archive".equals(install.getType())
                    && java.util.Arrays.equals(content, in.readAllBytes()) && downloads(file) - got == downloads;
        }
    }

    /** How often the server stand-in served this published file. */
    private static long downloads(String file) throws IOException {
        return Files.readAllLines(StartLogin.SERVER_LOG, StandardCharsets.UTF_8)
                .stream().filter(l -> l.contains("GET /files/published/android-") && l.contains(file)).count();
    }
}
