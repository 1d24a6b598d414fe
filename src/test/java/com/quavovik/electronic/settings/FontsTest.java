package com.quavovik.electronic.settings;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.device.Pairing;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.widget.FontCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

/**
 * The fonts the app names come from its assets, each drawing unlike the system's font: the settings
 * rows (FontTextView, jiangchengyuanti_400) under a bold title (its weight: jiangchengyuanti_600), the
 * permission screen's tips (Font2TextView, GenSenMaruGothicTW-Regular) and, with the stand-in watch
 * paired, the watch's health options with their hints (FontNumberTextView, BalooDa2-SemiBold).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class FontsTest {
    private static final String WATCH = "C0:FF:EE:23:00:02";

    @Test
    public void fontsFromTheAppsAssets() throws Exception {
        Pairing pairing = Pairing.signedIn(WATCH, "fonts", "138" + String.format("%08d", System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        pairing.pairByQr();

        start.selectTab(R.id.tab_mine);
        start.tapText(start.current().getString(R.string.mine_setting));
        start.capture("SettingsFragment");
        assertFont(start.find(R.id.tv_setting_item_title), "fonts/jiangchengyuanti_400.ttf");
        assertFont(start.find(R.id.tv_common_title), "fonts/jiangchengyuanti_600.ttf");
        start.tap(R.id.btn_back);

        start.selectTab(R.id.tab_device);
        start.tapText("权限管理");
        start.capture("PermissionFragment");
        assertFont(start.find(R.id.tv_tips), "fonts/GenSenMaruGothicTW-Regular.ttf");
        start.tap(R.id.btn_back);

        start.tapText(start.current().getString(R.string.device_settings));
        start.tap(R.id.tv_sensor_setting);
        start.capture("HealthSettingsFragment");
        // the option with a hint (the others hide theirs)
        ViewGroup options = start.find(R.id.rv_health_option);
        TextView hint = null;
        for (int i = 0; i < options.getChildCount() && hint == null; i++) {
            TextView h = options.getChildAt(i).findViewById(R.id.tv_health_hint);
            if (h.isShown()) hint = h;
        }
        assertFont(hint, "fonts/BalooDa2-SemiBold.ttf");
    }

    /** The view draws with the font of this path, which the app's assets hold and which is not the system's. */
    private static void assertFont(TextView view, String path) throws Exception {
        try (InputStream in = view.getContext().getAssets().open(path)) {
            assertTrue(path, in.read() >= 0);
        }
        Typeface font = view.getTypeface();
        assertSame(path, FontCache.getTypeface(path, view.getContext()), font);
        for (Typeface system : new Typeface[]{Typeface.DEFAULT, Typeface.DEFAULT_BOLD}) {
            assertNotEquals(path, width(system), width(font), 0.5f);
        }
    }

    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("Watch 1234");
    }
}
