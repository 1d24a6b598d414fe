/*
 * Logs out from the personal information screen of a fresh account and checks that confirming the
 * dialog leads back to LoginActivity with the access token cleared.
 */
package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Mine header → personal information → Log out, confirmed: the token is gone and the login screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class LogoutTest {

    @Test
    public void logout() throws Exception {
        // AccountFlow signs in a new phone account and opens the Mine tab, where mine_header is
        // found.
        AppStart start = AccountFlow.startOnMineTab("logout", AccountFlow.newPhone());
        start.tap(start.find(R.id.mine_header));
        start.capture("UserInfoFragment");
        start.tap(start.find(R.id.btn_exit_login));
        // captureTop records the confirm dialog, which sits above the activity's window.
        start.captureTop("UserInfoFragment-logout");
        start.tapText(start.current().getString(R.string.sure));
        start.runUntil(() -> start.current() instanceof LoginActivity, 5000);
        // The current activity is the failure message, naming the screen reached instead.
        assertTrue(String.valueOf(start.current()), start.current() instanceof LoginActivity);
        // After logout the stored token is an empty string, not null.
        assertEquals("", AppSettings.getInstance().getAccessToken());
    }
}
