package com.quavovik.electronic.account;

import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.ui.main.MainActivity;

import java.io.File;

/** The way in shared by the account tests: a fresh account signed in, the app started, the Mine tab shown. */
final class AccountFlow {
    static final String PASSWORD = "secret123";

    private AccountFlow() {
    }

    /** A new phone number each run, so each test has an account of its own on the server stand-in. */
    static String newPhone() {
        return "137" + String.format("%08d", System.nanoTime() % 100000000);
    }

    /** Registers PHONE with PASSWORD, signs in by SMS code, starts the app and opens the Mine tab. */
    static AppStart startOnMineTab(String screens, String phone) throws Exception {
        AppStart start = new AppStart(new File("target/screens-test/" + screens));
        StartLogin.agreePolicy();
        StartLogin.register(phone, PASSWORD, null);
        StartLogin.loginByPhone(start, phone);
        assertTrue(String.valueOf(start.launch()), start.current() instanceof MainActivity);
        start.selectTab(R.id.tab_mine);
        start.capture("MineFragment");
        return start;
    }

    /** From the Mine tab: Settings → Account and security. */
    static void openAccountSecurity(AppStart start) {
        start.tapText(start.current().getString(R.string.mine_setting));
        start.capture("SettingsFragment");
        start.tap(start.find(R.id.layout_account_security));
        start.capture("AccountSecurityFragment");
    }
}
