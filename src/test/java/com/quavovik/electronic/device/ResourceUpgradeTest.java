package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import watchstandin.StandInWatch;

/**
 * The watch's resource package: the server's newest release of the watch (1.1.0) is a .zip of two
 * resource files and the firmware. Its upgrade writes the resources to the watch file by file
 * (UpdateResourceDialog: "Updating resources (n/2)" and the file's name), then sends the firmware; the
 * watch is lost halfway through the firmware, so its resources stay unfinished. Connected again with the
 * main screen showing, the watch reports them unfinished and the main screen asks to update them; that
 * leads to the upgrade, which writes the package again and the watch, restarted, runs 1.1.0 with its
 * resources complete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class ResourceUpgradeTest {

    @Test
    public void resourcePackage() throws Exception {
        try (Upgrades releases = new Upgrades()) {
            releases.publish("ota", "1.1.0", "watch-1.1.0.zip", Upgrades.zip(
                    "font.res", "glyphs of the new font".getBytes(StandardCharsets.UTF_8),
                    "ui.res", "pictures of the new menus".getBytes(StandardCharsets.UTF_8),
                    "update.ufw", Upgrades.image("1.1.0", 2400)), "New menus and font", false);
            Pairing pairing = Upgrades.signedIn("C0:FF:EE:20:00:03", "resource-upgrade",
                    "firmwareVersion=V1.0.1", "versionCode=65537", "otaLinkLostAt=1200");
            AppStart start = pairing.start;
            pairing.pairByQr();
            Activity main = start.current();

            // the package: its resources file by file, then its firmware, which the watch loses halfway
            Upgrades.openFromDeviceTab(start);
            assertEquals(main.getString(R.string.new_ota_version, "1.1.0"), Upgrades.check(start));
            // the resource dialog, as it shows (a tap's own wait would pass it)
            start.find(R.id.tv_upgrade_Desc_right).performClick();
            List<String> shown = new ArrayList<>();
            start.runUntil(() -> {
                TextView title = start.find(R.id.tv_update_res_title), name = start.find(R.id.tv_update_res_name);
                if (name != null && name.length() > 0 && !shown.contains(name.getText().toString())) {
                    shown.add(title.getText().toString());
                    shown.add(name.getText().toString());
                    start.captureTop("UpdateResourceDialog-" + shown.size() / 2);
                }
                return start.find(R.id.tv_result) != null;
            }, 40000);
            // the files go by fast: each one seen shows its place and its name
            assertFalse(shown.isEmpty());
            List<String> files = List.of("font.res", "ui.res");
            for (int i = 0; i < shown.size(); i += 2) {
                int n = files.indexOf(shown.get(i + 1)) + 1;
                assertEquals(main.getString(R.string.update_resource_tips, n, 2), shown.get(i));
            }
            start.captureTop("ResultDialog-lost");
            assertEquals("the watch was lost during the upgrade", Upgrades.result(start));

            // back on the main screen, the watch restarts and, connected again, reports its resources unfinished
            // (a report while the upgrade screen still showed would not reach the main screen)
            Upgrades.backTo(start, main);
            StandInWatch.get().restart();
            Upgrades.reconnect(start);
            assertTrue(WatchManager.getInstance().getDeviceInfo().isResourceUpdateUnfinished());
            assertTrue(filesOnWatch(start).containsAll(List.of("/FONT.RES", "/UI.RES")));
            start.runUntil(() -> start.find(R.id.tv_cancel_btn) != null, 5000);
            start.captureTop("MainActivity-resources-unfinished");
            assertEquals(main.getString(R.string.resource_unfinished_tips), ((TextView) start.find(R.id.tv_desc_content)).getText().toString());
            // a prompt, not the watch finder's
            assertEquals(main.getString(R.string.tip_title_b), start.text(R.id.tv_desc_title));

            // which leads to the upgrade: the whole package again, and the watch runs 1.1.0 with its resources complete
            start.tap(R.id.tv_cancel_btn);
            start.runUntil(() -> start.shownFragment() instanceof UpgradeFragment, 5000);
            assertEquals(main.getString(R.string.new_ota_version, "1.1.0"), Upgrades.check(start));
            assertEquals(main.getString(R.string.ota_result_success), Upgrades.updateNow(start, "ResultDialog-success"));
            Upgrades.reconnect(start);
            assertEquals(0x010100, WatchManager.getInstance().getDeviceInfo().getVersionCode());
            assertFalse(WatchManager.getInstance().getDeviceInfo().isResourceUpdateUnfinished());
            assertTrue(WatchManager.getInstance().isWatchSystemOk());
        }
    }

    /** The paths of the files on the watch, as the SDK lists them. */
    private static List<String> filesOnWatch(AppStart start) {
        AtomicReference<List<String>> names = new AtomicReference<>();
        WatchManager.getInstance().listWatchList(new OnWatchOpCallback<ArrayList<FatFile>>() {
            @Override
            public void onSuccess(ArrayList<FatFile> files) {
                List<String> paths = new ArrayList<>();
                for (FatFile f : files) paths.add(f.getPath());
                names.set(paths);
            }

            @Override
            public void onFailed(BaseError error) {
                names.set(List.of());
            }
        });
        start.runUntil(() -> names.get() != null, 5000);
        return names.get();
    }
}
