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
 * Forgot password → reset by e-mail (code by e-mail; a wrong code keeps the
 * code step; mismatched passwords are refused; a reset the server refuses stays on the screen; the
 * reset says it worked once the server changed the password), back to the login, log in with the new password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class ResetPasswordByEmailTest {

    @Test
    public void resetByEmailThenLogIn() throws Exception {
        String name = AccountScreens.unique("mail");
        String email = name + "@example.com";
        StartLogin.register(name, "oldpass1", email);
        AccountScreens s = new AccountScreens("reset-email").launchToLogin();

        s.resetPassword(R.string.resetpwd_by_email, "email", email, "newpass1");
        s.waitFor(() -> s.start.current() instanceof LoginActivity, "the login screen");
        s.loginByPassword(email, "newpass1");
    }
}
