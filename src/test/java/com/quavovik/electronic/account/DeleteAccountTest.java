package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.R;
import com.quavovik.electronic.api.config.AppSettings;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Mine → Settings → Account and security → Delete account, confirmed in DeleteAccountDialog: the
 * server deletes the account (its name can be registered again), the app signs out to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class DeleteAccountTest {

    @Test
    public void deleteAccount() throws Exception {
        String phone = AccountFlow.newPhone();
        AppStart start = AccountFlow.startOnMineTab("delete-account", phone);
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
