package com.quavovik.electronic.start;

import android.app.Activity;
import android.view.View;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.PolicyActivity;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The start command (README, "Start"): runs the app in Robolectric against the server stand-in
 * and saves a picture of every screen it reaches into target/screens. Not part of the normal test
 * run; run it with {@code mvn -B test -Dtest=StartRunner}. The app's settings are kept in
 * target/start-data between runs, as a phone keeps an app's data, so a consent or login given once
 * lets the next start go further. Options (system properties):
 * start.agree=true taps Agree on the policy screen; start.login=PHONE signs in on the login screen
 * (SMS code from the server stand-in) and starts the app again; start.reset=true forgets the kept
 * settings first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class StartRunner {
    private static final Path DATA = Paths.get("target", "start-data");

    @Test
    public void run() throws Exception {
        File screens = new File("target/screens");
        AppStart.delete(screens.toPath());
        if (Boolean.getBoolean("start.reset")) AppStart.delete(DATA);
        AppStart start = new AppStart(screens);
        start.restoreSettings(DATA);

        try {
            Activity screen = start.launch();
            if (screen instanceof PolicyActivity && Boolean.getBoolean("start.agree")) {
                View agree = screen.findViewById(R.id.btn_agree);
                agree.performClick();
                screen = start.settle();
            }
            String phone = System.getProperty("start.login");
            if (screen instanceof LoginActivity && phone != null && !phone.isEmpty()) {
                StartLogin.loginByPhone(start, phone);
                screen = start.launch();
            }
            if (screen instanceof MainActivity) start.visitTabs();
        } finally {
            start.saveSettings(DATA);
        }
        System.out.println("screens saved in " + screens.getAbsolutePath() + ": " + start.screens());
    }
}
