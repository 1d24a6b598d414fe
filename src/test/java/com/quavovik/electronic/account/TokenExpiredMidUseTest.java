package com.quavovik.electronic.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

/**
 * The token stops being accepted while the app is in use: the next request (opening the personal
 * information) is answered 401, the refresh is refused, the app says the login has expired and,
 * confirmed, opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class TokenExpiredMidUseTest {
    private static final String EXPIRED = "您的账号信息已失效，请重新登录";

    @Test
    public void expiredTokenAsksToLogIn() throws Exception {
        AppStart start = AccountFlow.startOnMineTab("token-expired-mid-use", AccountFlow.newPhone());
        AppSettings.getInstance().setAccessToken("expired-" + System.currentTimeMillis());
        start.tap(start.find(R.id.mine_header));
        start.runUntil(() -> start.findText(EXPIRED) != null, 10000);
        assertNotNull(start.findText(EXPIRED));
        assertFalse(AppSettings.getInstance().isLogin());
        start.captureTop("login-expired");
        start.tapText(start.current().getString(R.string.sure));
        start.runUntil(() -> start.current() instanceof LoginActivity, 5000);
        assertTrue(String.valueOf(start.current()), start.current() instanceof LoginActivity);
    }
}
