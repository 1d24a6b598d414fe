package com.quavovik.electronic.device;

import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Device tab → add device → scan → connect → first sync → main screen with the watch card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class PairWatchTest {

    @Test
    public void pairsTheStandInWatch() throws Exception {
        AppStart start = new AppStart(new File("target/screens-test/pair"));
        StartLogin.agreePolicy();
        StartLogin.loginByPhone(start, "137" + (System.currentTimeMillis() % 100000000));
        assertTrue(String.valueOf(start.launch()), start.current() instanceof MainActivity);
        Pairing pairing = new Pairing(start);
        pairing.phoneReady();
        pairing.addFromDeviceTab();
        pairing.scanQr(Pairing.watchQr());
        pairing.finishSync();
        pairing.assertWatchCard();
    }
}
