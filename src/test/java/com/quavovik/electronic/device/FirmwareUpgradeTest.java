package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.device.UpgradeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import watchstandin.StandInWatch;

/**
 * The watch's firmware upgrade. The stand-in watch runs V1.0.1; the server holds 1.0.4 and 1.0.5 of the
 * watch's firmware. Device tab → Firmware update opens UpgradeFragment with the watch's version and
 * address; its check offers the newest (1.0.5, with its notes); "Later" keeps it. The first transfer
 * loses the watch halfway (it went out of range): the screen says so, and the watch, back, still runs
 * V1.0.1. The second is taken whole: the watch restarts on it and, connected again, shows V1.0.5;
 * the check then answers that this is the latest. A forced release (1.0.6) cannot be dismissed; when
 * the watch itself restarts needing a mandatory upgrade, the main screen says so in a dialog that
 * cannot be dismissed, the Device tab's watch rows refuse to open, and the dialog leads to the upgrade.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class FirmwareUpgradeTest {

    @Test
    public void firmwareUpgrade() throws Exception {
        try (Upgrades releases = new Upgrades()) {
            releases.publish("ota", "1.0.4", "watch-1.0.4.ufw", Upgrades.image("1.0.4", 900), "Older fixes", false);
            releases.publish("ota", "1.0.5", "watch-1.0.5.ufw", Upgrades.image("1.0.5", 2400), "1. Step count fix\n2. New faces", false);
            Pairing pairing = Upgrades.signedIn("C0:FF:EE:20:00:01", "firmware-upgrade",
                    "firmwareVersion=V1.0.1", "versionCode=65537", "otaLinkLostAt=1200");
            AppStart start = pairing.start;
            pairing.pairByQr();
            Activity main = start.current();

            // Device tab → Firmware update: the watch's version and address
            Upgrades.openFromDeviceTab(start);
            start.runUntil(() -> "V1.0.1".equals(start.text(R.id.tv_upgrade_dev_version)), 5000);
            start.capture("UpgradeFragment");
            assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof UpgradeFragment);
            assertEquals("V1.0.1", start.text(R.id.tv_upgrade_dev_version));
            assertEquals("C0:FF:EE:20:00:01", start.text(R.id.tv_upgrade_dev_address));

            // the newest of the server's two, with its notes; "Later" leaves it
            assertEquals(main.getString(R.string.new_ota_version, "1.0.5"), Upgrades.check(start));
            start.captureTop("UpgradeDescDialog");
            assertEquals("1. Step count fix\n2. New faces", start.text(R.id.tv_upgrade_desc_content));
            start.tap(R.id.tv_upgrade_desc_left);
            assertNull(start.find(R.id.tv_upgrade_desc_title));

            // the watch is lost halfway: the screen says so, and the watch keeps its firmware
            Upgrades.check(start);
            assertEquals("the watch was lost during the upgrade", Upgrades.updateNow(start, "ResultDialog-lost"));
            Upgrades.reconnect(start);
            assertEquals(0x010001, WatchManager.getInstance().getDeviceInfo().getVersionCode());
            start.runUntil(() -> "V1.0.1".equals(start.text(R.id.tv_upgrade_dev_version)), 5000);
            assertEquals("V1.0.1", start.text(R.id.tv_upgrade_dev_version));

            // taken whole: the watch restarts on 1.0.5 and shows it once connected again
            Upgrades.check(start);
            assertEquals(main.getString(R.string.ota_result_success), Upgrades.updateNow(start, "ResultDialog-success"));
            Upgrades.reconnect(start);
            start.runUntil(() -> "V1.0.5".equals(start.text(R.id.tv_upgrade_dev_version)), 5000);
            start.capture("UpgradeFragment-1.0.5");
            assertEquals("V1.0.5", start.text(R.id.tv_upgrade_dev_version));
            assertEquals(0x010005, WatchManager.getInstance().getDeviceInfo().getVersionCode());
            // the same version as the server's newest: the latest
            assertNull(Upgrades.check(start));
            start.captureTop("ResultDialog-latest");
            assertEquals("已经是最新版本", Upgrades.result(start));

            // a forced release cannot be dismissed
            releases.publish("ota", "1.0.6", "watch-1.0.6.ufw", Upgrades.image("1.0.6", 900), "Required fix", true);
            Upgrades.check(start);
            DialogFragment offer = (DialogFragment) start.shownFragment().getChildFragmentManager().findFragmentByTag("UpgradeDescDialog");
            assertFalse(offer.isCancelable());
            start.tap(R.id.tv_upgrade_desc_left);

            // the watch restarts needing a mandatory upgrade: the main screen's dialog stays, the watch's rows refuse
            Upgrades.backTo(start, main);
            StandInWatch.get().restart("mandatoryUpgrade=true");
            Upgrades.reconnect(start);
            start.runUntil(() -> start.find(R.id.tv_cancel_btn) != null, 5000);
            start.captureTop("MainActivity-mandatory-upgrade");
            assertEquals(main.getString(R.string.firmware_mandatory_upgrade), start.text(R.id.tv_desc_content));
            main.onBackPressed();
            start.runUntil(() -> false, 500);
            assertNotNull(start.find(R.id.tv_desc_content));
            start.tapText(main.getString(R.string.schedule));
            assertEquals(main.getString(R.string.device_not_support), ShadowToast.getTextOfLatestToast());
            start.tap(R.id.tv_cancel_btn);
            start.runUntil(() -> start.shownFragment() instanceof UpgradeFragment, 5000);
            assertEquals(main.getString(R.string.new_ota_version, "1.0.6"), Upgrades.check(start));
            assertEquals(main.getString(R.string.ota_result_success), Upgrades.updateNow(start, "ResultDialog-mandatory"));
            Upgrades.reconnect(start);
            assertFalse(WatchManager.getInstance().getDeviceInfo().isMandatoryUpgrade());
            assertEquals(0x010006, WatchManager.getInstance().getDeviceInfo().getVersionCode());
        }
    }
}
