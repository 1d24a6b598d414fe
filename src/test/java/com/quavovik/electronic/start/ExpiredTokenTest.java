package com.quavovik.electronic.start;

import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * A stored token the server stand-in no longer accepts: it answers 401 (token expired), the
 * refresh is refused too, and the start opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class ExpiredTokenTest {

    @Test
    public void expiredTokenOpensTheLogin() {
        AppStart start = new AppStart(new File("target/screens-test/expired-token"));
        StartLogin.agreePolicy();
        AppSettings.getInstance().setAccessToken("expired-" + System.currentTimeMillis());
        AppSettings.getInstance().setLogin(true);

        assertTrue(String.valueOf(start.launch()), start.current() instanceof LoginActivity);
    }
}
