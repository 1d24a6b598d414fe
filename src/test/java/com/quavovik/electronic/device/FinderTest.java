package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import com.kyleduo.switchbutton.SwitchButton;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.ring.RingManager;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.device.FinderFragment;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import watchstandin.StandInWatch;
import watchstandin.WatchState;

/**
 * Finding: FinderFragment (the settings hub's "Find watch") makes the stand-in watch ring and stop;
 * when the watch looks for the phone, the main screen shows its ring dialog and RingManager rings
 * the phone's alarm tone until "Stop ringing" there, which also tells the watch to stop. The main
 * screen's floating audio button opens its three items, which route the phone's audio to Bluetooth,
 * the earpiece or the speaker, as the phone's AudioManager then reports.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class FinderTest {

    @Test
    public void findWatchAndPhone() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:17:00:03", "finder", "134" + (System.currentTimeMillis() % 100000000));
        AppStart start = pairing.start;
        MainActivity main = (MainActivity) start.current();
        pairing.pairByQr();
        WatchState watch = StandInWatch.get().getState();

        // find the watch: the hub's row, then the switch rings the watch and stops it
        pairing.openWatchSettings();
        start.tap(R.id.tv_finder);
        start.runUntil(() -> start.shownFragment() instanceof FinderFragment, 5000);
        assertTrue(start.shownFragment() instanceof FinderFragment);
        start.tap(R.id.sw_finder_open);
        assertTrue(watch.isRinging());
        assertEquals(main.getString(R.string.execution_succeeded), ShadowToast.getTextOfLatestToast());
        start.capture("FinderFragment-ringing");
        start.tap(R.id.sw_finder_open);
        assertFalse(watch.isRinging());
        assertFalse(((SwitchButton) start.find(R.id.sw_finder_open)).isChecked());
        start.current().onBackPressed();
        start.runUntil(() -> false, 500);
        start.current().onBackPressed();
        start.runUntil(() -> start.current() == main, 5000);

        // the watch finds the phone: the dialog shows and the phone rings (its alarm tone, as the host has it)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<Boolean> ringing = new ArrayList<>();
        RingManager.getInstance().registerOnRingStatusListener(ringing::add);
        StandInWatch.get().findPhone(1, 30);
        start.runUntil(() -> start.find(R.id.tv_cancel_btn) != null, 5000);
        assertNotNull(start.find(R.id.tv_cancel_btn));
        assertEquals(List.of(true), ringing);
        assertTrue(watch.isFindingPhone());
        start.captureTop("MainActivity-ring-dialog");
        start.tap(R.id.tv_cancel_btn);
        assertNull(start.find(R.id.tv_cancel_btn));
        assertEquals(List.of(true, false), ringing);
        assertFalse(watch.isFindingPhone());

        // the audio button's items switch the audio route
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        start.tap(R.id.activity_main_rfab);
        start.capture("MainActivity-audio-items");
        start.tapText("免提");
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        start.tap(R.id.activity_main_rfab);
        start.tapText("蓝牙");
        assertTrue(audio.isBluetoothScoOn());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        start.tap(R.id.activity_main_rfab);
        start.tapText("听筒");
        assertFalse(audio.isBluetoothScoOn());
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
    }
}
