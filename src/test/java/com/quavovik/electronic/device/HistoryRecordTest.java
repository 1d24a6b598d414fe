package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.device.HistoryRecordFragment;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import watchstandin.StandInWatch;

/**
 * A saved watch: its card on the Device tab shows the watch's name and follows its connection (Disconnected
 * once Bluetooth goes off, Connected after Reconnect); the card opens HistoryRecordFragment; once the watch is dropped
 * its Reconnect connects it again (no reconnect while it is connected); Delete and confirm clear the user id on the watch, unbind it on the server, forget it
 * and disconnect it, and the Device tab shows "add device" again. While a watch is saved, the main
 * screen's scan refuses to add another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class HistoryRecordTest {

    @Test
    public void unbindSavedWatch() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:00:00:03", "history-record", "139" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        MainActivity main = (MainActivity) start.current();
        pairing.pairByQr();
        start.runUntil(() -> main.findViewById(R.id.btn_device_unbind) != null, 10000);
        // the battery the app reads every 30 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        start.runUntil(() -> "85%".equals(text(main, R.id.iv_battery_value)), 3000);
        start.capture("MainActivity-watch-card");
        assertEquals("85%", text(main, R.id.iv_battery_value));
        assertEquals(main.getString(R.string.status_connected), text(main, R.id.tv_device_connect_status));
        assertEquals(StandInWatch.get().getName(), text(main, R.id.tv_device_name));
        String address = BluetoothHelper.getInstance().getHistoryRecordList().get(0).getAddress();
        assertTrue(Pairing.userIdOnWatch(start) > 0);
        assertTrue(Pairing.check(address).isBinding());

        // a second watch cannot be added while one is saved
        main.findViewById(R.id.tv_toolbar_add_device).performClick();
        start.runUntil(() -> false, 500);
        assertEquals("添加新手表，请先解绑之前的手表", ShadowToast.getTextOfLatestToast());

        // Bluetooth off drops the watch; back on, the card's button opens the saved watch's screen, whose
        // Reconnect connects it again and goes back to the main screen
        bluetooth(false);
        start.runUntil(() -> !BluetoothHelper.getInstance().isConnectedDevice(), 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        start.runUntil(() -> false, 1000);
        start.capture("MainActivity-watch-card-disconnected");
        assertEquals(main.getString(R.string.status_disconnect), text(main, R.id.tv_device_connect_status));
        bluetooth(true);
        main.findViewById(R.id.btn_device_reconnect).performClick();
        start.runUntil(() -> start.shownFragment() instanceof HistoryRecordFragment, 5000);
        assertEquals(View.VISIBLE, start.current().findViewById(R.id.tv_history_device_reconnect).getVisibility());
        start.capture("HistoryRecordFragment-reconnect");
        start.current().findViewById(R.id.tv_history_device_reconnect).performClick();
        start.runUntil(() -> start.current() == main && BluetoothHelper.getInstance().isConnectedDevice(), 30000);
        assertTrue(BluetoothHelper.getInstance().isConnectedDevice(address));
        start.runUntil(() -> main.getString(R.string.status_connected).equals(text(main, R.id.tv_device_connect_status)), 5000);
        assertEquals(main.getString(R.string.status_connected), text(main, R.id.tv_device_connect_status));
        // the sync that follows a connect ends before the unbind
        start.runUntil(() -> false, 3000);
        start.runUntil(() -> !SyncTaskManager.getInstance().isBusy(), 60000);

        // the card's unbind button opens the saved watch's screen; reconnect is hidden while connected
        main.findViewById(R.id.btn_device_unbind).performClick();
        start.runUntil(() -> start.shownFragment() instanceof HistoryRecordFragment, 5000);
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof HistoryRecordFragment);
        start.capture("HistoryRecordFragment");
        assertEquals(View.INVISIBLE, start.current().findViewById(R.id.tv_history_device_reconnect).getVisibility());

        start.current().findViewById(R.id.tv_history_device_delete).performClick();
        start.runUntil(() -> start.find(R.id.tv_confirm_btn) != null, 3000);
        start.captureTop("HistoryRecordFragment-confirm");
        start.find(R.id.tv_confirm_btn).performClick();
        start.runUntil(() -> start.current() == main, 15000);
        assertEquals(main, start.current());

        assertTrue(BluetoothHelper.getInstance().getHistoryRecordList().isEmpty());
        assertFalse(BluetoothHelper.getInstance().isConnectedDevice());
        assertFalse(Pairing.check(address).isBinding());
        start.runUntil(() -> main.findViewById(R.id.btn_device_add) != null && main.findViewById(R.id.btn_device_add).isShown(), 5000);
        start.capture("MainActivity-after-unbind");
        assertTrue(main.findViewById(R.id.btn_device_add).isShown());
    }

    /** The phone's Bluetooth switched, as the system tells the apps. */
    private static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
    }

    private static String text(MainActivity main, int id) {
        TextView view = main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
