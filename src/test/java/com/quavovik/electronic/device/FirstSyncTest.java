package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonParser;
import com.jieli.jl_rcsp.task.SimpleTaskListener;
import com.jieli.jl_rcsp.task.smallfile.QueryFileTask;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.HealthDao;
import com.quavovik.electronic.api.data.entity.HealthEntity;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.watch.DeviceState;
import com.quavovik.electronic.api.watch.WatchManager;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.http.bean.BondStateModel;
import com.quavovik.electronic.http.bean.HealthData;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.StartLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The first sync after pairing (SyncTaskManager's order): the server binds the watch to this
 * account, the watch gets the user id, and the steps, heart rate, sleep and blood oxygen of
 * stubs/watch/health.csv land in the local database and on the server. When another account
 * then takes the watch over on the server, the next sync (ten minutes on) finds it "bound, not
 * self": it wipes the watch's step, heart-rate and sleep files and binds the watch back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class FirstSyncTest {
    private static final String WATCH = "C0:FF:EE:00:00:05";
    private static final byte HEART = 3, OXYGEN = 4, SLEEP = 5, STEPS = 9;

    @Test
    public void firstSyncThenWatchOfAnotherAccount() throws Exception {
        long stamp = System.currentTimeMillis() % 100000000;
        // the server state is kept between runs: another account takes the watch over and lets it go
        String other = tokenOf("136" + stamp);
        post("/api/system/device/sync", other);
        post("/api/system/device/unbind", other);

        // this account plays the pet game (a gamer bound), so the sync has game data to bring
        String gamerId = JsonParser.parseString(post("/api/user/game/bind", tokenOf("137" + stamp), "{}"))
                .getAsJsonObject().getAsJsonObject("data").get("gamerId").getAsString();
        Pairing pairing = Pairing.signedIn(WATCH, "first-sync", "137" + stamp);
        AppStart start = pairing.start;
        pairing.pairByQr();
        long uid = TmApiManager.getInstance().getUid();
        assertTrue(Pairing.check(WATCH).isSelf());
        assertEquals(uid, Pairing.userIdOnWatch(start));
        assertEquals(gamerId, gamerIdOnWatch(start));

        // health.csv: heart 74 (yesterday), 72 and 88 (today); oxygen 97, 98; steps 2400 and 3100
        // (yesterday), 1200 and 2300 (today); sleep from 22:30 two days ago and 23:00 yesterday
        start.runUntil(() -> localRecords(uid).size() >= 8, 20000);
        Map<String, String> local = localRecords(uid);
        long yesterday = day(1), today = day(0);
        assertTrue(local.get(HEART + "@" + yesterday).endsWith("4A"));
        assertTrue(local.get(HEART + "@" + today).matches(".*48.*58"));
        assertTrue(local.get(OXYGEN + "@" + yesterday).endsWith("61"));
        assertTrue(local.get(OXYGEN + "@" + today).endsWith("62"));
        assertTrue(local.get(STEPS + "@" + yesterday).matches(".*0960.*0C1C.*"));
        // today's record is repaired to the watch's running total (hours from now on merged into one block)
        assertEquals(1200 + 2300, steps(local.get(STEPS + "@" + today)));
        long sleep1 = yesterday - 90 * 60000L, sleep2 = today - 60 * 60000L;
        assertTrue(local.containsKey(SLEEP + "@" + sleep1) && local.containsKey(SLEEP + "@" + sleep2));
        // the upload: the server has each of them for this account
        List<String> past = local.keySet().stream().filter(k -> time(k) <= today).toList();
        start.runUntil(() -> serverRecords().containsAll(past), 10000);
        assertTrue(serverRecords().containsAll(past));

        // another account takes the watch over on the server; the next sync wipes it and binds it back
        SyncTaskManager sync = SyncTaskManager.getInstance();
        start.runUntil(() -> false, 1500);
        start.runUntil(() -> !sync.isBusy(), 20000);
        DeviceState state = sync.deviceState;
        post("/api/system/device/sync", other);
        assertFalse(Pairing.check(WATCH).isSelf());
        assertTrue(filesOnWatch(start, SLEEP) > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        start.runUntil(() -> sync.deviceState != state && sync.mSyncingStateMLD.getValue() == 1, 20000);
        assertFalse(sync.deviceState.isSelf());
        BondStateModel after = Pairing.check(WATCH);
        assertTrue(after.isBinding() && after.isSelf());
        assertEquals(uid, Pairing.userIdOnWatch(start));
        for (byte type : new byte[]{HEART, SLEEP, STEPS}) assertEquals(0, filesOnWatch(start, type));
        assertEquals("", gamerIdOnWatch(start));
    }

    private static long day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The steps of a step day record (hex): the first value of each block after the 11-byte header. */
    private static int steps(String hex) {
        int sum = 0;
        for (int i = 22; i + 12 <= hex.length(); i += 8 + 2 * Integer.parseInt(hex.substring(i + 4, i + 8), 16)) {
            sum += Integer.parseInt(hex.substring(i + 8, i + 12), 16);
        }
        return sum;
    }

    private static long time(String key) {
        return Long.parseLong(key.substring(key.indexOf('@') + 1));
    }

    /** type@time → data (hex) of the health records the app keeps for the user. */
    private static Map<String, String> localRecords(long uid) {
        HealthDao dao = TmApiManager.getInstance().getDbManager().getHealthDao();
        Map<String, String> records = new HashMap<>();
        for (boolean synced : new boolean[]{false, true}) {
            for (HealthEntity e : dao.findBySync(uid, synced)) records.put(e.getType() + "@" + e.getTime(), hex(e.getData()));
        }
        return records;
    }

    /** type@time of the health records the server holds for the signed-in account. */
    private static Set<String> serverRecords() {
        long now = System.currentTimeMillis();
        Set<String> keys = new HashSet<>();
        List<HealthData> rows = ServiceApiManager.getInstance().createWatchApi().getHealthDataList(now - 5 * 86400000L, now).blockingFirst().getRows();
        for (HealthData d : rows) {
            HealthEntity e = HealthEntity.from(Base64.decode(d.getData(), Base64.DEFAULT));
            keys.add(e.getType() + "@" + e.getTime());
        }
        return keys;
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /** How many files of the type the watch lists, asked as DeviceCleanFileSyncTask asks. */
    private static int filesOnWatch(AppStart start, byte type) {
        QueryFileTask task = new QueryFileTask(WatchManager.getInstance(), new QueryFileTask.Param(type));
        AtomicReference<Integer> count = new AtomicReference<>();
        task.setListener(new SimpleTaskListener() {
            @Override
            public void onFinish() {
                count.set(task.getFiles().size());
            }
        });
        task.start();
        start.runUntil(() -> count.get() != null, 5000);
        return count.get() == null ? -1 : count.get();
    }

    /** Another account signs in by SMS code through the server's HTTP API; its token. */
    static String tokenOf(String phone) throws IOException {
        post("/api/sender/sms/code", null, "{\"mobile\":\"" + phone + "\"}");
        String code = StartLogin.lastCode("sms", phone);
        return JsonParser.parseString(post("/api/login", null, "{\"userName\":\"" + phone + "\",\"code\":\"" + code + "\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** A device call of the other account (body as ServerDeviceDataSyncTask sends it). */
    private static void post(String path, String token) throws IOException {
        String answer = post(path, token, "{\"macAddress\":\"" + WATCH + "\"}");
        assertEquals(answer, 200, JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt());
    }

    static String post(String path, String token, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(System.getProperty("watch.server") + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", "Bearer " + token);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    private static String gamerIdOnWatch(AppStart start) {
        AtomicReference<String> id = new AtomicReference<>();
        GameApiManager.getInstance().readGamerId(info -> id.set(info.getGamerId()));
        start.runUntil(() -> id.get() != null, 5000);
        return id.get();
    }
}
