/*
 * Runs the SMS code login on a fresh phone number. The send button first refuses an empty number,
 * then starts a countdown that disables it. The check button refuses an empty code and a wrong
 * one, and the code the server really sent logs in to MainActivity. That code is read back through
 * AccountScreens.codeSentTo, so the wrong one can be chosen to differ from it.
 */
package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The SMS code login (send code, count down, check code, log in) with an empty and
 * a wrong code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class LoginByPhoneTest {

    @Test
    public void smsCodeLogin() throws Exception {
        // Eleven digits, 139 followed by the last eight digits of the clock, zero padded; e.g.
        // 1700012345678 % 100000000 = 12345678 gives 13912345678.
        String phone = "139" + String.format("%08d", System.currentTimeMillis() % 100000000);
        AccountScreens s = new AccountScreens("login-phone").launchToLogin();
        s.start.tap(R.id.tv_login_by_code);
        s.view(R.id.btn_check);

        s.start.tap(R.id.tv_send_sms);
        // The empty-number check must fire before any request is sent.
        assertEquals(s.string(R.string.phone_number_is_empty), s.toast());
        s.start.type(R.id.et_phone_number, phone);
        s.start.tap(R.id.tv_send_sms);
        // Polled, since the countdown may begin some time after the tap.
        s.waitFor(s::countingDown, "the countdown");
        assertFalse(s.view(R.id.tv_send_sms).isEnabled());
        s.start.capture("LoginActivity-code-sent");

        // Ticked before the check tap so the empty-code check, not the agreement check, answers.
        s.tickAgreement();
        s.start.tap(R.id.btn_check);
        assertEquals(s.string(R.string.identifying_code_tips_empty), s.toast());
        String code = AccountScreens.codeSentTo("sms", phone);
        // Whichever of 000000 and 111111 differs from the real code, so this attempt is always
        // wrong.
        s.start.type(R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        s.start.tap(R.id.btn_check);
        s.waitFor(() -> "用户不存在/密码错误".equals(s.toast()), "the wrong-code answer");
        // A wrong code keeps the user on the login screen.
        assertTrue(s.start.current() instanceof LoginActivity);

        // The same field is retyped with the right code after the refusal, without sending a new
        // code.
        s.start.type(R.id.et_verification_code, code);
        s.start.tap(R.id.btn_check);
        s.waitFor(() -> s.start.current() instanceof MainActivity, "the main screen");
        assertTrue(AppSettings.getInstance().isLogin());
    }
}
