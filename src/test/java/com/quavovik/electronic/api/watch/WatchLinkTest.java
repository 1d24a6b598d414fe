package com.quavovik.electronic.api.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.data.entity.UserEntity;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.ParseEntityObject;
import com.quavovik.electronic.api.data.vo.parse.StepParserImpl;
import com.quavovik.electronic.api.packet.PacketLevel;
import com.quavovik.electronic.api.watch.synctask.DeviceStepHealthDataSyncTask;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import watchstandin.StandInWatch;

/** The app's watch layer, joined as TmApiManager joins it, against the stand-in watch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // WatchApplication is not in the build yet
public class WatchLinkTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TmApiManager.init(app);
    }

    @After
    public void tearDown() {
        // The managers outlive a test: let the sync queue finish its tasks (whose ends are posted
        // on the looper this test owns) before the watch goes.
        waitFor(() -> false, 300);
        if (WatchManager.getInstance().isConnected()) {
            WatchManager.getInstance().disconnectDevice(WatchManager.getInstance().getConnectedDevice());
        }
        waitFor(() -> !WatchManager.getInstance().isConnected());
        System.clearProperty("standin.watch.settings");
        StandInWatch.reset();
    }

    private static void waitFor(BooleanSupplier done) {
        waitFor(done, 600);
    }

    /** Runs the main looper in 10 ms steps of its clock (with real pauses for the link threads). */
    private static void waitFor(BooleanSupplier done, int steps) {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WatchManager connect() {
        WatchManager watch = WatchManager.getInstance();
        TmApiManager.getInstance().getTmaBluetoothManager().connectDeviceByMac(StandInWatch.get().getAddress());
        waitFor(watch::isWatchSystemOk);
        return watch;
    }

    @Test
    public void levelWrittenToWatchReadsBack() {
        assertTrue(connect().isWatchSystemOk());
        AtomicReference<Boolean> written = new AtomicReference<>();
        TmApiManager.getInstance().getGameApiManager().writeLevel(7, written::set);
        waitFor(() -> written.get() != null);
        assertTrue(written.get());
        AtomicReference<PacketLevel> level = new AtomicReference<>();
        TmApiManager.getInstance().getGameApiManager().readLevel(level::set);
        waitFor(() -> level.get() != null);
        assertEquals(7, level.get().getLevel());
    }

    @Test
    public void watchWithWrongKeyFailsAuthentication() throws IOException {
        File settings = File.createTempFile("watch", ".properties");
        try (FileWriter w = new FileWriter(settings)) {
            w.write("name=Fake\naddress=C0:FF:EE:00:00:99\nauthKey=not-the-key\n");
        }
        System.setProperty("standin.watch.settings", settings.getPath());
        StandInWatch.reset();
        TmApiManager.getInstance().getTmaBluetoothManager().connectDeviceByMac("C0:FF:EE:00:00:99");
        waitFor(() -> StandInWatch.get().isConnected());
        waitFor(() -> !StandInWatch.get().isConnected());
        assertFalse(StandInWatch.get().isConnected());
        assertFalse(WatchManager.getInstance().isConnected());
    }

    @Test
    public void stepsOfDataFileReachDatabaseThroughSync() {
        UserEntity user = new UserEntity();
        user.setUid(42L);
        TmApiManager.getInstance().setLoginUser(user);
        connect();
        // The manager's own first refresh (500 ms after the watch is ready) clears waiting tasks.
        waitFor(() -> false, 300);
        SyncTaskManager.getInstance().addTask(new DeviceStepHealthDataSyncTask(SyncTaskManager.getInstance()));
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        AtomicReference<HealthEntity> today = new AtomicReference<>();
        waitFor(() -> {
            today.set(TmApiManager.getInstance().getDbManager().getHealthDao().getTodayData(42L, (byte) 9, midnight.getTimeInMillis()));
            return today.get() != null;
        });
        assertNotNull(today.get());
        int steps = 0;
        for (ParseEntity e : new StepParserImpl().parse(Collections.singletonList(today.get()))) {
            steps += (int) ((ParseEntityObject) e).attr1;
        }
        assertEquals(1200 + 2300, steps); // today's lines of stubs/watch/health.csv
    }
}
