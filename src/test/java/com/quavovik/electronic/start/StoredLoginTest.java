/*
 * Stores consent, signs in a new phone number through StartLogin, then launches the app and
 * expects MainActivity. The login runs before launch so that the start finds a stored token and
 * asks the server about it. AppStart.visitTabs then returns one fragment per tab, checked in order
 * against five expected fragment classes.
 */
package com.quavovik.electronic.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.quavovik.electronic.ui.main.DeviceFragment;
import com.quavovik.electronic.ui.main.HomeFragment;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.main.MineFragment;
import com.quavovik.electronic.ui.main.PetFragment;
import com.quavovik.electronic.ui.main.SportsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * With consent and a login stored, the start asks the server stand-in (stubs/server/start.sh)
 * about the login, opens the main screen, and each of the five tabs shows its fragment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class StoredLoginTest {

    @Test
    public void mainScreenShowsEachTab() throws Exception {
        AppStart start = new AppStart(new File("target/screens-test/stored-login"));
        StartLogin.agreePolicy();
        // The number is 136 followed by the current milliseconds mod 100000000, without zero
        // padding: a clock ending in 12345678 gives 13612345678, one ending in 5 gives 1365.
        StartLogin.loginByPhone(start, "136" + (System.currentTimeMillis() % 100000000));

        // The message is evaluated before the condition, so launch() has run when current() is
        // read.
        assertTrue(String.valueOf(start.launch()), start.current() instanceof MainActivity);
        List<Fragment> tabs = start.visitTabs();
        List<Class<?>> expected = Arrays.asList(PetFragment.class, HomeFragment.class, SportsFragment.class,
                DeviceFragment.class, MineFragment.class);
        // The size is checked first so the indexed loop below cannot run past the list.
        assertEquals(5, tabs.size());
        for (int i = 0; i < 5; i++) {
            Fragment tab = tabs.get(i);
            // isInstance also accepts subclasses of the expected class; the message names the tab
            // index and the fragment found there.
            assertTrue("tab " + i + ": " + tab, expected.get(i).isInstance(tab));
        }
    }
}
