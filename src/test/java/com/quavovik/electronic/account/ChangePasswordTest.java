package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Mine → Settings → Account and security → Change password: mismatched new passwords keep the
 * button off, a wrong old password is refused by the server, the right one changes the password
 * and, once the success is confirmed, signs out to the login screen. Signed in again with the new
 * password in the same run, Account and security opens again and Delete account, confirmed in
 * DeleteAccountDialog, deletes the account on the server (its name can be registered again) and
 * signs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class ChangePasswordTest {

    @Test
    public void changePasswordThenDeleteAccount() throws Exception {
        String phone = AccountFlow.newPhone();
        AppStart start = AccountFlow.startOnMineTab("change-password", phone);
        AccountFlow.openAccountSecurity(start);
        start.tap(start.find(R.id.layout_change_password));
        assertTrue(start.current() instanceof ContentActivity);

        start.type(R.id.tiet_password_old, AccountFlow.PASSWORD);
        start.type(R.id.tiet_password_new, "newpass1");
        start.type(R.id.tiet_password_new_reconfirm, "newpass2");
        start.capture("ChangePasswordFragment-mismatch");
        assertFalse(start.find(R.id.btn_confirm).isEnabled());
        assertEquals(start.current().getString(R.string.password_is_inconsistent),
                String.valueOf(((EditText) start.find(R.id.tiet_password_new_reconfirm)).getError()));

        start.type(R.id.tiet_password_old, "wrongpass");
        start.type(R.id.tiet_password_new_reconfirm, "newpass1");
        assertTrue(start.find(R.id.btn_confirm).isEnabled());
        start.tap(start.find(R.id.btn_confirm));
        start.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast().contains("旧密码错误"));

        start.type(R.id.tiet_password_old, AccountFlow.PASSWORD);
        start.tap(start.find(R.id.btn_confirm));
        start.runUntil(() -> start.findText("密码修改成功") != null, 5000);
        start.captureTop("ChangePasswordFragment-done");
        start.tap(start.find(R.id.tv_confirm_btn));
        start.runUntil(() -> start.current() instanceof LoginActivity, 5000);
        assertTrue(String.valueOf(start.current()), start.current() instanceof LoginActivity);
        assertEquals("", AppSettings.getInstance().getAccessToken());

        new AccountScreens(start).loginByPassword(phone, "newpass1");
        start.selectTab(R.id.tab_mine);
        AccountFlow.openAccountSecurity(start);
        start.tap(start.find(R.id.tv_cancel_account));
        start.captureTop("DeleteAccountDialog");
        start.tap(start.find(R.id.tv_confirm));
        start.runUntil(() -> start.current() instanceof LoginActivity, 5000);
        assertTrue(String.valueOf(start.current()), start.current() instanceof LoginActivity);
        assertEquals("", AppSettings.getInstance().getAccessToken());
        StartLogin.register(phone, AccountFlow.PASSWORD, null);
    }
}
