/*
 * Launches the app through AppStart with no consent stored and checks that the start stops on
 * PolicyActivity after having shown SplashActivity, with screen pictures going to
 * target/screens-test/first-start.
 */
package com.quavovik.electronic.start;

import static org.junit.Assert.assertTrue;

import com.quavovik.electronic.ui.PolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** A first start (no consent stored) shows the policy screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class FirstStartTest {

    @Test
    public void firstStartShowsThePolicy() {
        AppStart start = new AppStart(new File("target/screens-test/first-start"));
        // The message argument is evaluated first, so launch() runs before current() is checked,
        // and a failure prints the screen launch stopped on.
        assertTrue(String.valueOf(start.launch()), start.current() instanceof PolicyActivity);
        // screens() is matched by simple class name, so the splash must have been reached on the
        // way to the policy.
        assertTrue(start.screens().toString(), start.screens().contains("SplashActivity"));
    }
}
