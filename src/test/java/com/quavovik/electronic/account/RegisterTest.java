/*
 * Registers a new account from the login screen while checking the form's live errors. A name and
 * an e-mail already held by a pre-registered account are flagged, and mismatched passwords keep
 * the submit button disabled. After the confirmation dialog the test returns to LoginActivity and
 * logs in with the new account through AccountScreens.
 */
package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.ContentYellowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Register from the login screen with the live checks (a taken username, a taken
 * e-mail, mismatched passwords), then log in with the new account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class RegisterTest {

    @Test
    public void registerThenLogIn() throws Exception {
        String taken = AccountScreens.unique("taken");
        // Registering this account first is what makes its name and e-mail show as taken below.
        StartLogin.register(taken, "secret12", taken + "@example.com");
        String name = AccountScreens.unique("new");
        AccountScreens s = new AccountScreens("register").launchToLogin();
        s.start.tap(R.id.btn_register);
        // The register button opens the form in ContentYellowActivity, whose fields are typed into
        // below.
        assertTrue(s.start.current() instanceof ContentYellowActivity);

        s.start.type(R.id.tiet_username, taken);
        // The taken-name error is polled because it may appear only after a delay. String.valueOf
        // turns a missing error into "null", which never matches.
        s.waitFor(() -> "用户名已使用".contentEquals(String.valueOf(s.error(R.id.tiet_username))), "the taken-name error");
        s.start.type(R.id.tiet_email, taken + "@example.com");
        s.waitFor(() -> "email已使用".contentEquals(String.valueOf(s.error(R.id.tiet_email))), "the taken-e-mail error");
        s.start.type(R.id.tiet_username, name);
        // Waiting for the error to clear shows the new name was accepted before the rest is filled
        // in.
        s.waitFor(() -> s.error(R.id.tiet_username) == null, "the free name");
        s.start.type(R.id.tiet_email, name + "@example.com");
        s.start.type(R.id.tiet_password_1, "secret12");
        s.start.type(R.id.tiet_password_2, "secret13");
        // Asserted at once without waiting, so the test relies on this error being set as the
        // second field is typed.
        assertEquals(s.string(R.string.password_is_inconsistent), String.valueOf(s.error(R.id.tiet_password_2)));
        // The submit button stays disabled while the passwords differ.
        assertFalse(s.view(R.id.btn_login).isEnabled());
        s.start.capture("ContentYellowActivity-mismatch");

        s.start.type(R.id.tiet_password_2, "secret12");
        assertNull(s.error(R.id.tiet_password_2));
        s.start.tap(R.id.btn_login);
        // ShadowDialog tracks the latest dialog; it must be both present and showing before its
        // button is tapped.
        s.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), "the registered message");
        s.start.captureTop("registered");
        s.tapInDialog(R.id.tv_confirm_btn);
        s.waitFor(() -> s.start.current() instanceof LoginActivity, "the login screen");

        s.loginByPassword(name, "secret12");
    }
}
