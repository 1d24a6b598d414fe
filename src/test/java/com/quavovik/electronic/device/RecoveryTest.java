package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.device.RecoverForceFragment;
import com.quavovik.electronic.ui.device.RecoverFragment;
import com.quavovik.electronic.ui.device.UpgradeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import watchstandin.StandInWatch;

/**
 * Recovering a watch whose firmware is gone: it runs its upgrade loader, which answers at its address
 * plus one and asks for a mandatory upgrade. With no watch saved yet, six quick taps on About's update
 * line ask for the watch's address (one that is no address is refused) and open RecoverForceFragment,
 * which connects it and leads to the upgrade: the watch restarts on 1.0.5 at its own address and is then
 * paired. Later a single-bank watch loses the link halfway through 1.0.6 and comes back in its loader;
 * the saved watch stays disconnected, and six quick taps on the Device tab's Firmware update open
 * RecoverFragment, which connects the loader and leads to the upgrade: the watch restarts on 1.0.6 and
 * the app connects it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class RecoveryTest {
    private static final String WATCH = "C0:FF:EE:20:00:05", LOADER = "C0:FF:EE:20:00:06";

    @Test
    public void recoverWatch() throws Exception {
        try (Upgrades releases = new Upgrades()) {
            releases.publish("ota", "1.0.5", "watch-1.0.5.ufw", Upgrades.image("1.0.5", 900), "Recovery firmware", false);
            Pairing pairing = Upgrades.signedIn(WATCH, "recovery",
                    "firmwareVersion=V1.0.1", "versionCode=65537", "loader=true", "singleBank=true", "otaLinkLostAt=1200");
            AppStart start = pairing.start;
            Activity main = start.current();
            assertEquals(LOADER, StandInWatch.get().getAddress());

            // the phone lets the app connect Bluetooth devices (allowed when it once asked)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);

            // no watch saved: About's update line, tapped six times quickly, asks for the watch's address
            start.selectTab(R.id.tab_mine);
            start.tapText(main.getString(R.string.mine_setting));
            start.tapText(main.getString(R.string.mine_about));
            View line = start.find(R.id.tv_upgrade_text);
            for (int i = 0; i < 6; i++) line.performClick();
            start.runUntil(() -> false, 500);
            View ok = start.findText(main.getString(android.R.string.ok));
            start.captureTop("AboutFragment-recovery-address");
            AlarmTest.editText(ok.getRootView()).setText("C0:FF:EE:20");
            start.tap(ok);
            assertEquals("请输入有效的蓝牙地址", ShadowToast.getTextOfLatestToast());
            AlarmTest.editText(ok.getRootView()).setText(LOADER);
            ok.performClick();
            // RecoverForceFragment connects the loader and leads to the upgrade
            start.runUntil(() -> start.shownFragment() instanceof RecoverForceFragment, 3000);
            start.capture("RecoverForceFragment");
            start.runUntil(() -> start.shownFragment() instanceof UpgradeFragment, 10000);
            start.runUntil(() -> "V1.0.1".equals(start.text(R.id.tv_upgrade_dev_version)), 5000);
            start.capture("UpgradeFragment-loader");
            assertEquals(LOADER, start.text(R.id.tv_upgrade_dev_address));
            assertTrue(WatchManager.getInstance().getDeviceInfo().isMandatoryUpgrade());
            assertEquals(main.getString(R.string.new_ota_version, "1.0.5"), Upgrades.check(start));
            assertEquals(main.getString(R.string.ota_result_success), Upgrades.updateNow(start, "ResultDialog-recovered"));
            // the watch restarts on its firmware, at its own address: it pairs as any watch does
            assertEquals(WATCH, StandInWatch.get().getAddress());
            Upgrades.backTo(start, main);
            pairing.pairByQr();
            assertEquals(0x010005, WatchManager.getInstance().getDeviceInfo().getVersionCode());

            // a single-bank watch loses the link halfway through 1.0.6: it comes back in its loader
            releases.publish("ota", "1.0.6", "watch-1.0.6.ufw", Upgrades.image("1.0.6", 2400), "Next firmware", false);
            Upgrades.openFromDeviceTab(start);
            Upgrades.check(start);
            assertEquals("the watch was lost during the upgrade", Upgrades.updateNow(start, "ResultDialog-lost"));
            assertEquals(LOADER, StandInWatch.get().getAddress());
            Upgrades.backTo(start, main);
            start.runUntil(() -> main.getString(R.string.status_disconnect).equals(start.text(R.id.tv_device_connect_status)), 40000);
            start.capture("MainActivity-watch-in-loader");

            // the Device tab's Firmware update, tapped six times quickly: RecoverFragment connects the loader
            View upgradeRow = start.findText(main.getString(R.string.firmware_upgrade));
            for (int i = 0; i < 6; i++) upgradeRow.performClick();
            start.runUntil(() -> start.shownFragment() instanceof RecoverFragment, 3000);
            start.capture("RecoverFragment");
            start.runUntil(() -> start.shownFragment() instanceof UpgradeFragment, 10000);
            assertEquals(main.getString(R.string.new_ota_version, "1.0.6"), Upgrades.check(start));
            assertEquals(main.getString(R.string.ota_result_success), Upgrades.updateNow(start, "ResultDialog-recovered-again"));
            // back on its firmware at its own address, the saved watch is connected again
            Upgrades.reconnect(start);
            assertEquals(WATCH, WatchManager.getInstance().getConnectedDevice().getAddress());
            assertEquals(0x010006, WatchManager.getInstance().getDeviceInfo().getVersionCode());
            assertFalse(WatchManager.getInstance().getDeviceInfo().isMandatoryUpgrade());
            Upgrades.backTo(start, main);
            start.runUntil(() -> main.getString(R.string.status_connected).equals(start.text(R.id.tv_device_connect_status)), 5000);
            start.capture("MainActivity-watch-recovered");
            assertEquals(main.getString(R.string.firmware_version) + "V1.0.6", start.text(R.id.tv_device_app_version));
        }
    }
}
