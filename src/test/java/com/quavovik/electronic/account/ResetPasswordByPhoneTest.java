package com.quavovik.electronic.account;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Forgot password → reset by phone (SMS code; a wrong code keeps the
 * code step; mismatched passwords are refused; a reset the server refuses stays on the screen; the
 * reset says it worked once the server changed the password), back to the login, log in with the new password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class ResetPasswordByPhoneTest {

    @Test
    public void resetByPhoneThenLogIn() throws Exception {
        String phone = "137" + String.format("%08d", System.currentTimeMillis() % 100000000);
        StartLogin.register(phone, "oldpass1", null);
        AccountScreens s = new AccountScreens("reset-phone").launchToLogin();

        s.resetPassword(R.string.resetpwd_by_phone, "sms", phone, "newpass1");
        s.waitFor(() -> s.start.current() instanceof LoginActivity, "the login screen");
        s.loginByPassword(phone, "newpass1");
    }
}
