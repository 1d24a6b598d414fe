package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The password login with its checks (empty field, agreement tick), the block
 * puzzle and a wrong password, then the right one opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class LoginByPasswordTest {

    @Test
    public void passwordLoginWithAgreementAndPuzzle() throws Exception {
        String name = AccountScreens.unique("pwd");
        StartLogin.register(name, "secret12", name + "@example.com");
        AccountScreens s = new AccountScreens("login-pwd").launchToLogin();

        s.start.tap(R.id.btn_login);
        assertEquals(s.string(R.string.hint_input_username), s.toast());
        s.start.type(R.id.tiet_username, name);
        s.start.tap(R.id.btn_login);
        assertEquals(s.string(R.string.hint_input_password), s.toast());
        s.start.type(R.id.tiet_password, "wrong99");
        s.start.tap(R.id.btn_login);
        assertEquals(s.string(R.string.register_agree_tips), s.toast());

        s.tickAgreement();
        s.start.tap(R.id.btn_login);
        s.allowPhoneStateIfAsked();
        s.solvePuzzle();
        s.waitFor(() -> "用户不存在/密码错误".equals(s.toast()), "the wrong-password answer");
        assertTrue(s.start.current() instanceof LoginActivity);
        s.start.capture("LoginActivity-wrong-password");
        s.closePuzzle();

        s.loginByPassword(name, "secret12");
        assertTrue(s.start.current() instanceof MainActivity);
        assertTrue(AppSettings.getInstance().getAccessToken() != null);
    }
}
