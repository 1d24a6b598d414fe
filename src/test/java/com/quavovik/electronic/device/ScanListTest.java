package com.quavovik.electronic.device;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.http.bean.SysDevice;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.device.ConnectFragment;
import com.quavovik.electronic.ui.device.DeviceListFragment;
import com.quavovik.electronic.ui.device.SyncDataFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import watchstandin.StandInWatch;

/**
 * The scan list (opened as MainActivity.toAddDeviceFragment does; no view of the app opens it): it asks
 * for the Bluetooth permissions, lists the stand-in watch found by the scan; tapping it connects and
 * runs the first sync, and the Device tab then shows the watch's card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class ScanListTest {

    @Test
    public void scanListPairsTheWatch() throws Exception {
        // The third argument is "136" followed by the clock's milliseconds modulo 100000000, so it
        // changes between runs; for example, 1700000012345 ms gives "13612345", since the
        // remainder is not zero-padded.
        Pairing pairing = Pairing.signedIn("C0:FF:EE:00:00:04", "scan-list", "136" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        MainActivity main = (MainActivity) start.current();
        String name = StandInWatch.get().getName();
        start.passGuide();

        try {
            pairFromScanList(start, main, pairing, name);
        } finally {
            // the watch is free again for the next run (the server keeps its bindings)
            SysDevice watch = new SysDevice();
            watch.setMacAddress(StandInWatch.get().getAddress());
            // blockingFirst waits for the unbind call's first result; if that call throws, the
            // exception from the finally block replaces any failure from the test body.
            ServiceApiManager.getInstance().createWatchApi().unbindDevice(watch).blockingFirst();
        }
    }

    private static void pairFromScanList(AppStart start, MainActivity main, Pairing pairing, String name) {
        ContentActivity.startContentActivity(main, DeviceListFragment.class);
        start.runUntil(() -> start.shownFragment() instanceof DeviceListFragment, 5000);
        // The scan list asks for permissions as it opens, and the request is answered as granted.
        // The next check reads the last request to confirm that BLUETOOTH_CONNECT was among the
        // permissions asked for.
        assertTrue(start.answerPermissions(true));
        assertTrue(Arrays.asList(shadowOf(start.current()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.BLUETOOTH_CONNECT));
        start.runUntil(() -> start.findText(name) != null, 20000);
        start.capture("DeviceListFragment");
        start.findText(name).performClick();

        start.runUntil(() -> start.shownFragment() instanceof ConnectFragment, 5000);
        // Repeats the wait's condition so that a timeout fails with the fragment actually shown as
        // the message.
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof ConnectFragment);
        start.runUntil(() -> start.shownFragment() instanceof SyncDataFragment, 30000);
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof SyncDataFragment);
        pairing.finishSync();

        start.selectTab(R.id.tab_device);
        // The unbind button exists only once the watch's card is on the Device tab.
        start.runUntil(() -> start.find(R.id.btn_device_unbind) != null, 10000);
        start.capture("MainActivity-watch-card");
        assertNotNull(start.find(R.id.btn_device_unbind));
        assertNotNull(start.findText(name));
    }
}
