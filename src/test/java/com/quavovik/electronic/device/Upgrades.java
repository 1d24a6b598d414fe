package com.quavovik.electronic.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.start.AppStart;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import watchstandin.StandInWatch;

/**
 * Upgrades as the tests run them: releases published on the server stand-in (as its back office does),
 * withdrawn again when closed, and the steps on the upgrade screens.
 */
final class Upgrades implements AutoCloseable {
    private final OkHttpClient http = new OkHttpClient();
    private final List<String> ids = new ArrayList<>();

    /** Publishes the file as this platform's ("ota", "android") version, with its notes. */
    void publish(String platform, String version, String fileName, byte[] file, String notes, boolean forced) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(file, MediaType.get("application/octet-stream")))
                .addFormDataPart("platformName", platform).addFormDataPart("version", version)
                .addFormDataPart("slogan", notes).addFormDataPart("forced", forced ? "1" : "0");
        String answer = call(new Request.Builder().url(url("")).post(body.build()));
        ids.add(JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("id").getAsString());
    }

    /** Withdraws what this test published. */
    @Override
    public void close() throws IOException {
        for (String id : ids) call(new Request.Builder().url(url("?id=" + id)).delete());
        ids.clear();
    }

    private static String url(String rest) {
        return System.getProperty("watch.server") + "/api/equipment/appversion" + rest;
    }

    private String call(Request.Builder request) throws IOException {
        String answer = http.newCall(request.build()).execute().body().string();
        if (JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt() != 200) throw new IOException(answer);
        return answer;
    }

    /**
     * The started app signed in with a new account, the phone ready for the stand-in watch at this address
     * with these settings.
     */
    static Pairing signedIn(String watch, String screens, String... settings) throws IOException {
        return Pairing.signedIn(watch, screens, "136" + (System.currentTimeMillis() % 100000000), settings);
    }

    /** Device tab → Firmware update (UpgradeFragment). */
    static void openFromDeviceTab(AppStart start) {
        start.selectTab(R.id.tab_device);
        start.tapText(start.current().getString(R.string.firmware_upgrade));
    }

    /** Taps the screen's check button and waits for the offer (UpgradeDescDialog) or the result; the offer's title, else null. */
    static String check(AppStart start) {
        start.tap(R.id.tv_upgrade_btn);
        start.runUntil(() -> start.find(R.id.tv_upgrade_desc_title) != null || start.find(R.id.tv_result) != null, 10000);
        TextView title = start.find(R.id.tv_upgrade_desc_title);
        return title == null ? null : title.getText().toString();
    }

    /** "Update now" on the offer: waits for the result dialog (the download and transfer done), saves both as name; its text. */
    static String updateNow(AppStart start, String name) {
        start.find(R.id.tv_upgrade_Desc_right).performClick();
        boolean[] progress = {false};
        start.runUntil(() -> {
            // the progress dialog (download, then transfer), saved once
            View bar = start.find(R.id.tv_upgrade_progress);
            if (!progress[0] && bar != null && bar.getRootView().getWidth() > 0) {
                progress[0] = true;
                start.captureWindowOf(bar, name + "-progress");
            }
            return start.find(R.id.tv_result) != null;
        }, 40000);
        start.captureTop(name);
        return result(start);
    }

    /** The result dialog's text, which its OK button then closes. */
    static String result(AppStart start) {
        TextView result = start.find(R.id.tv_result);
        if (result == null) throw new IllegalStateException("no result on " + start.current());
        String text = result.getText().toString();
        start.tap(R.id.tv_result_btn);
        return text;
    }

    /** Back, screen by screen, to this one (the main screen). */
    static void backTo(AppStart start, Activity screen) {
        for (int i = 0; i < 5 && start.current() != screen; i++) {
            Activity top = start.current();
            top.onBackPressed();
            start.runUntil(() -> start.current() != top, 3000);
        }
    }

    /** The watch restarted (or was lost): the app connects it again (its reconnect check comes after 12 s). */
    static void reconnect(AppStart start) {
        start.runUntil(() -> !StandInWatch.get().isConnected(), 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
        start.runUntil(() -> WatchManager.getInstance().getDeviceInfo() != null, 15000);
        start.runUntil(() -> false, 1000);
    }

    /** A firmware image the stand-in watch takes (it reads its version from the start), of this size. */
    static byte[] image(String version, int size) {
        byte[] image = new byte[size];
        java.util.Arrays.fill(image, (byte) '.');
        byte[] head = ("OTA image " + version + " for the stand-in watch\n").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, image, 0, head.length);
        return image;
    }

    /** A resource package: the named files (name, content, name, content …) in a zip. */
    static byte[] zip(Object... entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) entries[i]));
                zip.write((byte[]) entries[i + 1]);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
