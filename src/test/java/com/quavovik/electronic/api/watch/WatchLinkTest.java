/*
 * Connects the app's watch layer to StandInWatch over Robolectric's Bluetooth; setUp first grants
 * the scan and connect permissions, enables the adapter and initialises TmApiManager. The tests
 * write and read back a level and fail authentication with a wrong key. They also pull steps and
 * last night's sleep through SyncTaskManager into the database and HealthLiveData, and run the
 * sync queue with tasks that end inside start. waitFor advances the main looper's clock between
 * short real pauses. tearDown lets pending tasks finish, disconnects, and resets the watch and its
 * settings, so each test starts from the default watch.
 */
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
import com.quavovik.electronic.api.data.vo.HealthLiveData;
import com.quavovik.electronic.api.data.vo.sleep.SleepDayVo;
import com.quavovik.electronic.api.data.vo.parse.ParseEntity;
import com.quavovik.electronic.api.data.vo.parse.ParseEntityObject;
import com.quavovik.electronic.api.data.vo.parse.StepParserImpl;
import com.quavovik.electronic.api.packet.PacketLevel;
import com.quavovik.electronic.api.watch.synctask.AbstractSyncTask;
import com.quavovik.electronic.api.watch.synctask.DeviceHealthDataSyncTask;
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
import java.util.concurrent.atomic.AtomicInteger;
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
        // Runtime permissions that Bluetooth scan and connect calls need on recent Android
        // versions.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        TmApiManager.init(app);
    }

    @After
    public void tearDown() {
        // The managers outlive a test: let the sync queue finish its tasks (whose ends are posted
        // on the looper this test owns) before the watch goes.
        waitFor(() -> false, 300);
        // A test may already have lost the link, as the wrong-key test does, so it disconnects
        // only when connected.
        if (WatchManager.getInstance().isConnected()) {
            WatchManager.getInstance().disconnectDevice(WatchManager.getInstance().getConnectedDevice());
        }
        waitFor(() -> !WatchManager.getInstance().isConnected());
        // The wrong-key test points the watch at a temporary settings file; clearing the property
        // and resetting gives the next test the default watch.
        System.clearProperty("standin.watch.settings");
        StandInWatch.reset();
    }

    private static void waitFor(BooleanSupplier done) {
        // 600 steps of 10 ms, up to 6 s of looper time.
        waitFor(done, 600);
    }

    /** Runs the main looper in 10 ms steps of its clock (with real pauses for the link threads). */
    private static void waitFor(BooleanSupplier done, int steps) {
        // The loop stops as soon as done holds; when the steps run out it returns without failing,
        // leaving the caller's assertion to report.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // An interrupt becomes an unchecked exception, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs whatever is already due, including after the loop hit its limit.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Midnight, days days ago. */
    private static long midnight(int days) {
        Calendar c = Calendar.getInstance();
        // e.g. days = 1 gives yesterday at 00:00:00.000 in the default time zone.
        c.add(Calendar.DAY_OF_MONTH, -days);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Logs user 42 in, connects and lets the manager's own first refresh (500 ms after the watch is
     * ready, which clears waiting tasks) go by. */
    private static void connectAsUser() {
        UserEntity user = new UserEntity();
        user.setUid(42L);
        TmApiManager.getInstance().setLoginUser(user);
        connect();
        // 300 steps are 3 s of looper time, six times the 500 ms delay, so the refresh is over
        // before the test adds its own task.
        waitFor(() -> false, 300);
    }

    private static WatchManager connect() {
        WatchManager watch = WatchManager.getInstance();
        TmApiManager.getInstance().getTmaBluetoothManager().connectDeviceByMac(StandInWatch.get().getAddress());
        // Calls are made only once the watch system reports ready, which comes after the link
        // itself is up.
        waitFor(watch::isWatchSystemOk);
        return watch;
    }

    @Test
    public void levelWrittenToWatchReadsBack() {
        assertTrue(connect().isWatchSystemOk());
        AtomicReference<Boolean> written = new AtomicReference<>();
        // written stays null until the watch answers, so null means no reply yet.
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
            // An address other than the default watch's, with a key that fails the app's
            // authentication.
            w.write("name=Fake\naddress=C0:FF:EE:00:00:99\nauthKey=not-the-key\n");
        }
        System.setProperty("standin.watch.settings", settings.getPath());
        // Reset after the property is set, so the watch returned by StandInWatch.get() uses this
        // file.
        StandInWatch.reset();
        TmApiManager.getInstance().getTmaBluetoothManager().connectDeviceByMac("C0:FF:EE:00:00:99");
        // Waits for the link to come up first; waiting only for the disconnection would pass
        // before the attempt even began.
        waitFor(() -> StandInWatch.get().isConnected());
        waitFor(() -> !StandInWatch.get().isConnected());
        assertFalse(StandInWatch.get().isConnected());
        // The app side must not report a connection either.
        assertFalse(WatchManager.getInstance().isConnected());
    }

    @Test
    public void stepsOfDataFileReachDatabaseThroughSync() {
        connectAsUser();
        SyncTaskManager.getInstance().addTask(new DeviceStepHealthDataSyncTask(SyncTaskManager.getInstance()));
        AtomicReference<HealthEntity> today = new AtomicReference<>();
        waitFor(() -> {
            // Reads the database on every step, since the sync writes the row at some later point;
            // type 9 holds the step rows here.
            today.set(TmApiManager.getInstance().getDbManager().getHealthDao().getTodayData(42L, (byte) 9, midnight(0)));
            return today.get() != null;
        });
        assertNotNull(today.get());
        int steps = 0;
        for (ParseEntity e : new StepParserImpl().parse(Collections.singletonList(today.get()))) {
            // attr1 of each parsed entity holds its step count, summed over the day.
            steps += (int) ((ParseEntityObject) e).attr1;
        }
        assertEquals(1200 + 2300, steps); // today's lines of stubs/watch/health.csv
    }

    @Test
    public void lastNightsSleepOfDataFileReachesSleepDayThroughSync() {
        connectAsUser();
        HealthLiveData<SleepDayVo> night = new HealthLiveData<>(new SleepDayVo());
        // An observer makes the live data active; its values are read through getValue.
        night.observeForever(vo -> { });
        // From yesterday's midnight to 1 ms before today's, the night the data file's sleep falls
        // in.
        night.refresh(42L, midnight(1), midnight(0) - 1);
        // Type 5 asks the watch for sleep data.
        SyncTaskManager.getInstance().addTask(new DeviceHealthDataSyncTask((byte) 5, SyncTaskManager.getInstance()));
        waitFor(() -> !night.getValue().getHealthEntities().isEmpty());
        // sleep,D1T23:00,light,30,deep,90,rem,30,light,60,awake,10,deep,60,light,150 in stubs/watch/health.csv
        SleepDayVo vo = night.getValue();
        // Times are in milliseconds, and 60000 turns them into minutes: deep is 90 + 60 = 150.
        assertEquals(150, vo.deepSleepTime / 60000);
        // Light is 30 + 60 + 150 = 240.
        assertEquals(240, vo.lightSleepTime / 60000);
        assertEquals(30, vo.remSleepTime / 60000);
        assertEquals(10, vo.awakeTime / 60000);
        // One awake stretch of 10 minutes.
        assertEquals(1, vo.awakeNum);
        // 420 minutes asleep out of 430 in all; integer division gives 42000 / 430 = 97.
        assertEquals(420 * 100 / 430, vo.analysis.analysisSleepGrade);
        // Integer division gives 9000 / 150 = 60.
        assertEquals(90 * 100 / 150, vo.analysis.analysisDeepSleepGrade);
    }

    /** A sync task that ends as soon as the queue starts it. */
    private static class EndsAtOnce extends AbstractSyncTask {
        /**
         * Shared with the test and with every copy, so each start is counted once.
         */
        private final AtomicInteger ran;

        EndsAtOnce(SyncTaskManager queue, AtomicInteger ran) {
            super(queue);
            this.ran = ran;
        }

        @Override
        public synchronized void start() {
            super.start();
            ran.incrementAndGet();
            // end is called before start returns, the case the queue test exercises.
            end();
        }

        @Override
        public AbstractSyncTask newInstance() {
            // A copy keeps the same counter; finishListener is cast back to the queue type for the
            // constructor.
            return new EndsAtOnce((SyncTaskManager) finishListener, ran);
        }

        @Override
        public int getType() {
            // The type is 0 for every such task.
            return 0;
        }
    }

    @Test
    public void syncQueueRunsEveryTaskThatEndsAtOnce() {
        SyncTaskManager queue = SyncTaskManager.getInstance();
        AtomicInteger ran = new AtomicInteger();
        // Each round adds two tasks and waits for both, so after round r the count must be 2r.
        for (int round = 1; round <= 300; round++) {
            queue.addTask(new EndsAtOnce(queue, ran));
            queue.addTask(new EndsAtOnce(queue, ran));
            runUntil(ran, 2 * round);
        }
        queue.addTask(new EndsAtOnce(queue, ran));
        // One task after the rounds, 601 in all, shows the queue still starts a lone task.
        runUntil(ran, 2 * 300 + 1);
    }

    /** Runs the main looper without pause (so that a task's end can come before the queue waits for
     * it) until count tasks ran, for at most 5 s. */
    private static void runUntil(AtomicInteger ran, int count) {
        long until = System.currentTimeMillis() + 5000;
        // Real time bounds the loop, since idle runs only what is due and does not move the looper
        // clock.
        while (ran.get() < count && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exact equality also catches a task that ran twice.
        assertEquals(count, ran.get());
    }
}
