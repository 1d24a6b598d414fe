/*
 * Drives the password login screen through AccountScreens and StartLogin against a freshly
 * registered account. The agreement link is checked first, then the login button's refusals in the
 * order the screen raises them: username, password, then the agreement tick. Next comes the puzzle
 * with a wrong password, and last a good login that must land on MainActivity with a stored token.
 * Each step waits on the start helper, so later steps rely on the screen before them having
 * settled.
 */
package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.ui.HtmlActivity;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The password login with its checks (empty field, agreement tick), the agreement's page from the
 * tips, the block puzzle and a wrong password, then the right one opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class LoginByPasswordTest {

    @Test
    public void passwordLoginWithAgreementAndPuzzle() throws Exception {
        // A unique name keeps repeated runs against the same server from colliding with an account
        // made earlier.
        String name = AccountScreens.unique("pwd");
        // The account must exist before the screen opens, since the good login at the end uses
        // this name and password.
        StartLogin.register(name, "secret12", name + "@example.com");
        AccountScreens s = new AccountScreens("login-pwd").launchToLogin();

        // the agreement's name in the tips opens the user agreement, not the privacy policy
        TextView tips = s.view(R.id.tv_agree_tips);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        s.start.runUntil(() -> s.start.current() instanceof HtmlActivity, 5000);
        String page = shadowOf((WebView) s.start.find(R.id.webView)).getLastLoadedUrl();
        // The URL doubles as the failure message, so a wrong page shows which one was loaded.
        assertTrue(page, page.endsWith("/agreement"));
        s.start.tap(R.id.btn_back);
        // Back must reach LoginActivity again before the taps below, which look up views on the
        // current screen.
        s.start.runUntil(() -> s.start.current() instanceof LoginActivity, 5000);

        // Nothing is typed yet, so the username check fires first.
        s.start.tap(R.id.btn_login);
        assertEquals(s.string(R.string.hint_input_username), s.toast());
        s.start.type(R.id.tiet_username, name);
        s.start.tap(R.id.btn_login);
        assertEquals(s.string(R.string.hint_input_password), s.toast());
        // The password is wrong on purpose and the agreement is still unticked, so this tap stops
        // at the third check rather than reaching the server.
        s.start.type(R.id.tiet_password, "wrong99");
        s.start.tap(R.id.btn_login);
        assertEquals(s.string(R.string.register_agree_tips), s.toast());

        s.tickAgreement();
        s.start.tap(R.id.btn_login);
        // Called between the login tap and the puzzle, where a phone-state request may appear.
        s.allowPhoneStateIfAsked();
        s.solvePuzzle();
        // The server's answer comes only after the puzzle, so the toast is polled rather than
        // asserted at once.
        s.waitFor(() -> "用户不存在/密码错误".equals(s.toast()), "the wrong-password answer");
        assertTrue(s.start.current() instanceof LoginActivity);
        s.start.capture("LoginActivity-wrong-password");
        // The puzzle is closed so that loginByPassword starts from the bare login screen.
        s.closePuzzle();

        // Same account, now with the right password and with the agreement already ticked.
        s.loginByPassword(name, "secret12");
        assertTrue(s.start.current() instanceof MainActivity);
        assertTrue(AppSettings.getInstance().getAccessToken() != null);
    }
}
