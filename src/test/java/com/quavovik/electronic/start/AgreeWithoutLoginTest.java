/*
 * Launches the app with no consent stored, expects the policy screen first, agrees, then checks
 * that the login screen follows and that consent is kept.
 */
package com.quavovik.electronic.start;

import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Agreeing on the policy screen with no login stored leads to the login screen, and the consent is kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class AgreeWithoutLoginTest {

    @Test
    public void agreeingOpensTheLogin() {
        // Each screen reached is saved as a PNG in this folder; a null folder would only record
        // the screens' names.
        AppStart start = new AppStart(new File("target/screens-test/agree"));
        assertTrue(start.launch() instanceof PolicyActivity);
        // performClick() runs no looper, unlike tap(), so settle() below runs it until another
        // screen replaces the policy one.
        start.current().findViewById(R.id.btn_agree).performClick();
        // If the check fails, its message names the screen settle() stopped on after up to 15 s
        // plus 1.5 s.
        assertTrue(String.valueOf(start.settle()), start.current() instanceof LoginActivity);
        assertTrue(AppSettings.getInstance().isAgreePolicy());
    }
}
