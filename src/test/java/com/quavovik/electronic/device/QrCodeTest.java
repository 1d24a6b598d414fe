package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.widget.TextView;


import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.device.ConnectFragment;
import com.quavovik.electronic.ui.device.SyncDataFragment;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;



/**
 * Pairing by QR code: the Device tab's "add device" and the main screen's scan button open the
 * scanner; what it reads (a link or JSON) leads to ConnectFragment, with the link's ids; a code that
 * is no watch's opens nothing, and a watch that is not in range ends in "Connection failed" and back
 * on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class QrCodeTest {

    @Test
    public void qrCodeLeadsToConnect() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:00:00:02", "qr-code", "138" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        MainActivity main = (MainActivity) start.current();

        // not a watch's code: nothing opens
        pairing.addFromDeviceTab();
        pairing.scanQr("hello, not a watch");
        assertEquals(main, start.current());

        // a watch that is not in range: ConnectFragment searches, shows the failure and closes
        main.findViewById(R.id.btn_device_add).performClick();
        start.runUntil(() -> false, 1500);
        pairing.scanQr("https://pair.watch.example/device?edrAddr=c0:ff:ee:00:00:99&connectWay=0&pid=7&vid=5");
        assertTrue(start.shownFragment() instanceof ConnectFragment);
        // the link's product and vendor ids go with the address to the connection
        Object message = start.shownFragment().getArguments().getSerializable(ConnectFragment.KEY_CONNECT_BLE_MSG);
        assertEquals("7 5", ReflectionHelpers.getField(message, "pid") + " " + ReflectionHelpers.getField(message, "uid"));
        assertEquals(start.current().getString(R.string.cur_dev_msg, "C0:FF:EE:00:00:99"),
                ((TextView) start.current().findViewById(R.id.tv_connect_device_msg)).getText().toString());
        start.runUntil(() -> ((TextView) start.current().findViewById(R.id.tv_connect_status)).getText()
                .toString().equals(start.current().getString(R.string.dev_connect_fail)), 20000);
        start.capture("ConnectFragment-failed");
        start.runUntil(() -> start.current() == main, 5000);
        assertEquals(main, start.current());

        // the main screen's scan button, a JSON code of the stand-in watch: connects and syncs
        start.runUntil(() -> false, 1500);
        main.findViewById(R.id.tv_toolbar_add_device).performClick();
        start.answerPermissions(true);
        pairing.scanQr("{\"edrAddr\":\"C0:FF:EE:00:00:02\",\"bleAddr\":\"C0:FF:EE:00:00:02\",\"connectWay\":0,\"vid\":2,\"pid\":1}");
        assertTrue(start.shownFragment() instanceof ConnectFragment);
        start.runUntil(() -> start.shownFragment() instanceof SyncDataFragment, 20000);
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof SyncDataFragment);
    }
}
