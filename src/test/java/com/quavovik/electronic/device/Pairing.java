package com.quavovik.electronic.device;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import com.quavovik.electronic.start.StartLogin;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;


import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.http.bean.BondStateModel;
import com.quavovik.electronic.http.bean.SysDevice;
import com.king.camera.scan.CameraScan;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.QRCodeScanActivity;
import com.quavovik.electronic.ui.device.MoreFragment;
import com.quavovik.electronic.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;

import watchstandin.StandInWatch;

import java.util.concurrent.atomic.AtomicReference;

/** Steps of pairing the stand-in watch from the main screen, as the user goes. */
public class Pairing {
    public final AppStart start;
    private final Application app = RuntimeEnvironment.getApplication();

    Pairing(AppStart start) {
        this.start = start;
    }

    /**
     * The started app signed in with a new account (phone number), the phone online and ready to
     * pair with the stand-in watch at this address, which has these settings besides those of
     * stubs/watch/watch.properties (key=value lines); pictures go to target/screens-test/[screens].
     */
    public static Pairing signedIn(String watch, String screens, String phone, String... settings) throws IOException {
        // frames come as the clock moves (endless progress animations would otherwise spin the looper)
        ShadowChoreographer.setPaused(true);
        useWatch(watch, settings);
        online();
        AppStart start = new AppStart(new File("target/screens-test/" + screens));
        StartLogin.agreePolicy();
        StartLogin.loginByPhone(start, phone);
        start.launch();
        Pairing pairing = new Pairing(start);
        pairing.phoneReady();
        return pairing;
    }

    /**
     * The stand-in watch with its own address, so that what one test binds on the server (kept
     * between runs) does not make another test's watch "bound to another account".
     */
    private static void useWatch(String address, String... more) throws IOException {
        Path settings = Paths.get("target", "watch-" + address.replace(':', '-') + ".properties");
        String text = new String(Files.readAllBytes(Paths.get("stubs/watch/watch.properties")), StandardCharsets.UTF_8);
        text = text.replaceAll("(?m)^address=.*$", "address=" + address) + "\n" + String.join("\n", more) + "\n";
        Files.write(settings, text.getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.watch.settings", settings.toString());
        StandInWatch.reset();
    }

    /** The phone is online: its network has internet, and the app's network callbacks hear so. */
    private static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) callback.onAvailable(cm.getActiveNetwork());
    }

    /**
     * Bluetooth and location on, location and Bluetooth allowed (DeviceListFragment asks for scan and
     * connect itself only once its window shows; before that its request answers "granted" and asks again).
     */
    void phoneReady() {
        start.handIn(QRCodeScanActivity.class);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN);
    }

    /** Device tab, then its "add device" button; the permissions it asks for are allowed as a user taps Allow. */
    public void addFromDeviceTab() {
        MainActivity main = (MainActivity) start.current();
        start.selectTab(R.id.tab_device);
        start.capture("MainActivity-DeviceFragment");
        start.answerPermissions(true);
        main.findViewById(R.id.btn_device_add).performClick();
        for (int i = 0; i < 3 && start.current() == main; i++) start.answerPermissions(true);
        start.runUntil(() -> start.current() != main, 5000);
    }

    /** The QR scanner was opened: it reads the watch's code (handed in as text; the host has no camera). */
    public void scanQr(String text) {
        Activity before = start.current();
        assertTrue("no QR scanner opened", start.answer(QRCodeScanActivity.class, Activity.RESULT_OK,
                new Intent().putExtra(CameraScan.SCAN_RESULT, text)));
        start.runUntil(() -> start.current() != before, 5000);
    }

    /** The text of the QR code on the stand-in watch. */
    public static String watchQr() {
        return "https://pair.watch.example/device?edrAddr=" + StandInWatch.get().getAddress().toLowerCase();
    }

    /** Pairs the stand-in watch by its QR code from the Device tab and runs the first sync to its end. */
    public void pairByQr() {
        addFromDeviceTab();
        scanQr(watchQr());
        finishSync();
    }

    /** The Device tab's "Watch settings" row: the settings hub (MoreFragment) opens, its switches read from the watch. */
    Activity openWatchSettings() {
        start.selectTab(R.id.tab_device);
        start.tapText(start.current().getString(R.string.device_settings));
        start.runUntil(() -> start.shownFragment() instanceof MoreFragment, 5000);
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof MoreFragment);
        return start.current();
    }

    /** Waits for the first sync to end and taps the button that leads back to the main screen. */
    public void finishSync() {
        // the progress ring goes away when SyncTaskManager reports the sync done (state 1)
        start.runUntil(() -> {
            View progress = start.current().findViewById(R.id.cpb_progress);
            return progress != null && progress.getVisibility() == View.GONE;
        }, 90000);
        View complete = start.current().findViewById(R.id.tv_complete);
        assertNotNull("not on the sync screen: " + start.current(), complete);
        assertEquals(View.VISIBLE, complete.getVisibility());
        start.capture("SyncDataFragment-complete");
        complete.performClick();
        start.runUntil(() -> start.current() instanceof MainActivity, 15000);
        assertTrue(String.valueOf(start.current()), start.current() instanceof MainActivity);
    }

    /**
     * A new account signed in, the stand-in watch (this address, this data file) paired by QR code from the
     * Device tab and its first sync done, back on the main screen; pictures go to target/screens-test/[screens].
     */
    public static AppStart pairedByQr(String watch, String screens, String dataFile) throws IOException {
        Pairing pairing = signedIn(watch, screens, "139" + System.currentTimeMillis() % 100000000, "dataFile=" + dataFile);
        // the server keeps the bindings of earlier runs: taken over and let go, the watch pairs as a new one
        SysDevice device = new SysDevice();
        device.setMacAddress(watch);
        ServiceApiManager.getInstance().createWatchApi().syncDevice(device).blockingFirst();
        ServiceApiManager.getInstance().createWatchApi().unbindDevice(device).blockingFirst();
        pairing.pairByQr();
        return pairing.start;
    }

    /** The server's answer on the watch's binding, for the signed-in account. */
    static BondStateModel check(String address) {
        SysDevice device = new SysDevice();
        device.setMacAddress(address);
        return ServiceApiManager.getInstance().createWatchApi().checkDevice(device).blockingFirst().getData();
    }

    /** The user id the watch keeps, read through the app's game API. */
    static long userIdOnWatch(AppStart start) {
        AtomicReference<Long> id = new AtomicReference<>();
        GameApiManager.getInstance().readUserId(id::set);
        start.runUntil(() -> id.get() != null, 5000);
        return id.get() == null ? -1 : id.get();
    }
}
