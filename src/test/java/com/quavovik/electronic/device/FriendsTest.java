package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.king.camera.scan.CameraScan;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.data.dao.FriendDao;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameFriend;
import com.quavovik.electronic.api.game.GameFriendPaged;
import com.quavovik.electronic.http.bean.Friend;
import com.quavovik.electronic.ui.model.FriendViewModel;
import com.quavovik.electronic.http.bean.UserIllustratedItem;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.QRCodeScanActivity;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.pet.PetFriendFragment;
import com.quavovik.electronic.ui.user.FriendFragment;
import com.quavovik.electronic.ui.user.MyQrcodeFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import watchstandin.StandInWatch;
import okhttp3.Request;

/**
 * Friends of the pet game, with a second account (and three more) acting over the server's HTTP API: a friend
 * added by scanning their code (the user's own is refused) and from their side (friend/update over MQTT), the
 * list sorted by pinyin with the groups' letters (digits last) on the screen and on the watch, one deleted;
 * lifts received (the lift topic: shown, on the watch) and sent (the watch lifts a friend, the app publishes
 * it to them); an item shared while the book is open (illustrated/update); the A-Z list with its letter index
 * and its delete; the user's own code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class FriendsTest {

    @Test
    public void friends() throws Exception {
        long stamp = System.currentTimeMillis() % 10000000;
        String phone = "1220" + stamp;
        FirstSyncTest.post("/api/user/game/bind", FirstSyncTest.tokenOf(phone), "{\"gamerName\":\"蛋仔甲\"}");
        // the second account: 小明, who shows the user his code
        Other xiaoming = new Other("1221" + stamp, "小明");
        Pairing pairing = Pairing.signedIn("C0:FF:EE:22:00:03", "friends", phone);
        AppStart start = pairing.start;
        pairing.pairByQr();
        MainActivity main = (MainActivity) start.current();
        long uid = TmApiManager.getInstance().getUid();

        start.selectTab(R.id.tab_pet);
        start.tap(main.findViewById(R.id.tv_friend_manager));
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof PetFriendFragment);
        start.capture("PetFriendFragment-empty");

        // the user's own code is refused; 小明's code adds him
        scan(start, code(uid, "C0:FF:EE:22:00:03"));
        assertEquals("好友自己不能添加自己", ShadowToast.getTextOfLatestToast());
        scan(start, code(xiaoming.uid, "null"));
        RecyclerView list = start.find(R.id.rv_friend_list);
        start.runUntil(() -> names(list).contains("小明"), 10000);
        start.capture("PetFriendFragment");
        assertEquals(List.of("小明"), names(list));
        FriendDao stored = TmApiManager.getInstance().getDbManager().getFriendDao();
        start.runUntil(() -> stored.getFriendById(xiaoming.uid) != null, 5000);
        String xiaomingRow = stored.getFriendById(xiaoming.uid).getUuid();

        // three more add the user from their side; the server tells the app (friend/update over MQTT): the list,
        // sorted by pinyin with a letter over each group (digits last), and the watch get them
        Other afei = new Other("1222" + stamp, "阿飞"), bob = new Other("1223" + stamp, "Bob"), nine = new Other("1224" + stamp, "9号");
        for (Other other : List.of(nine, bob, afei)) other.sync(uid, ",\"addFlag\":true");
        start.runUntil(() -> names(list).size() == 4, 15000);
        start.capture("PetFriendFragment-sorted");
        assertEquals(List.of("阿飞 A", "Bob B", "小明 X", "9号 #"), rows(list));
        start.runUntil(() -> onWatch(start).size() == 4, 30000);
        assertEquals(List.of("9号", "Bob", "小明", "阿飞"), onWatch(start).stream().map(GameFriend::getName).sorted().toList());
        // the friend syncs since rewrote the table over 小明's row, which they keep
        assertEquals(xiaomingRow, stored.getFriendById(xiaoming.uid).getUuid());

        // 小明 deleted: gone from the list, the server and the watch
        start.tap(list.getChildAt(2).findViewById(R.id.tv_del));
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> names(list).size() == 3, 5000);
        assertEquals("好友删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("阿飞", "Bob", "9号"), names(list));
        assertEquals(List.of("9号", "Bob", "阿飞"), ServiceApiManager.getInstance().createUserApi().listFriends(100, 1, false, false).blockingFirst()
                .getRows().stream().map(Friend::getNickName).sorted().toList());
        start.runUntil(() -> onWatch(start).size() == 3, 30000);
        assertEquals(List.of("9号", "Bob", "阿飞"), onWatch(start).stream().map(GameFriend::getName).sorted().toList());

        // Bob lifts the user: the server publishes it (lift over MQTT), the app says so and the watch shows it
        bob.sync(uid, ",\"liftFlag\":true");
        start.runUntil(() -> "Bob托举了您".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("Bob托举了您", ShadowToast.getTextOfLatestToast());
        start.runUntil(() -> onWatch(start).stream().anyMatch(f -> "Bob".equals(f.getName()) && f.isLift()), 30000);
        assertTrue(onWatch(start).stream().anyMatch(f -> "Bob".equals(f.getName()) && f.isLift()));

        // the user lifts 阿飞 on the watch: the app publishes it to him
        MqttClient afeiPhone = new MqttClient(System.getProperty("watch.mqtt"), "afei-" + stamp, new MemoryPersistence());
        List<String> lifts = new CopyOnWriteArrayList<>();
        afeiPhone.connect();
        afeiPhone.subscribe("lift/" + afei.uid, (topic, message) -> lifts.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        assertTrue(StandInWatch.get().liftFriend(afei.uid));
        start.runUntil(() -> !lifts.isEmpty(), 10000);
        afeiPhone.disconnect();
        GameFriend lift = new Gson().fromJson(lifts.get(0), GameFriend.class);
        assertEquals(uid + " 蛋仔甲 true", lift.getFriendId() + " " + lift.getName() + " " + lift.isLift());
        start.tap(R.id.btn_back);
        start.runUntil(() -> start.current() == main, 5000);

        // Bob gives the user an illustrated item while the book is open: the server publishes it
        // (illustrated/update over MQTT) and the book shows it
        start.tap(main.findViewById(R.id.iv_illustrated));
        RecyclerView items = start.find(R.id.rv_fragment);
        start.runUntil(() -> false, 2000);
        FirstSyncTest.post("/api/system/userillustrated/fragment/addlist", bob.token, "[{\"itemId\":123,\"total\":1}]");
        FirstSyncTest.post("/api/system/userillustrated/fragment/share", bob.token, "{\"itemId\":123,\"userId\":" + uid + "}");
        start.runUntil(() -> !itemsOf(items).isEmpty(), 10000);
        start.capture("PetIllustratedFragment-shared");
        assertEquals(List.of("OCEAN_3"), itemsOf(items).stream().map(UserIllustratedItem::getFileName).toList());
        start.tap(R.id.btn_back);
        start.runUntil(() -> start.current() == main, 5000);

        // the A-Z list with its letter index (no entry: opened in its host, as the Mine tab's type 4 would); Bob deleted from its menu
        // (it shows the friends the app holds, then reads them again; a row's menu acts on the rows of that read)
        FriendViewModel friends = new ViewModelProvider((ViewModelStoreOwner) main.getApplication()).get(FriendViewModel.class);
        List<Friend> held = friends.mFriendListMtLiveData.getValue();
        ContentActivity.startContentActivity(main, FriendFragment.class);
        start.runUntil(() -> start.shownFragment() instanceof FriendFragment, 5000);
        RecyclerView sorted = start.find(R.id.rv_friend_list);
        start.runUntil(() -> sorted.getChildCount() == 3 && friends.mFriendListMtLiveData.getValue() != held, 5000);
        start.capture("FriendFragment");
        assertEquals(List.of("阿飞 A", "Bob B", "9号 #"), sortedRows(sorted));
        assertEquals(List.of("A", "B", "#"), List.of(ReflectionHelpers.<String[]>getField(start.find(R.id.sb_sidebar), "letters")));
        start.tap(sorted.getChildAt(1).findViewById(R.id.iv_more));
        start.captureTop("FriendFragment-menu");
        start.tapText("删除");
        start.runUntil(() -> sorted.getChildCount() == 2, 5000);
        assertEquals(List.of("阿飞 A", "9号 #"), sortedRows(sorted));
        assertEquals(List.of("9号", "阿飞"), ServiceApiManager.getInstance().createUserApi().listFriends(100, 1, false, false).blockingFirst()
                .getRows().stream().map(Friend::getNickName).sorted().toList());

        // the user's own code (the list's code button)
        start.tap(R.id.iv_qrcode);
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof MyQrcodeFragment);
        start.runUntil(() -> start.find(R.id.iv_mine_qrcode) != null, 5000);
        start.capture("MyQrcodeFragment");
        assertEquals(code(uid, "C0:FF:EE:22:00:03"), decode(start.find(R.id.iv_mine_qrcode)));
        assertEquals("蛋仔甲 " + TmApiManager.getInstance().getLoginUser().getTargetStep() + main.getString(R.string.step),
                ((TextView) start.find(R.id.tv_mine_name)).getText() + " " + ((TextView) start.find(R.id.tv_mine_step)).getText());
    }

    private static List<UserIllustratedItem> itemsOf(RecyclerView list) {
        return ((BaseQuickAdapter<UserIllustratedItem, ?>) list.getAdapter()).getItems();
    }

    /** The rows of the A-Z list, top first: the name, then the letter over it if it shows one. */
    private static List<String> sortedRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            boolean letter = row.findViewById(R.id.llyt_sort).getVisibility() == android.view.View.VISIBLE;
            rows.add(((TextView) row.findViewById(R.id.tv_content)).getText() + (letter ? " " + ((TextView) row.findViewById(R.id.tv_letter)).getText() : ""));
        }
        return rows;
    }

    /** The text of the QR code the view shows. */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The rows on screen, top first: the name, then the letter over it if it shows one. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_name);
            if (name == null) continue;
            boolean letter = row.findViewById(R.id.ll_sorted_letter).getVisibility() == android.view.View.VISIBLE;
            rows.add(name.getText() + (letter ? " " + ((TextView) row.findViewById(R.id.tv_letter)).getText() : ""));
        }
        return rows;
    }

    /** The friends the watch keeps, read a page (one friend) at a time until the page past the last, which holds none. */
    private static List<GameFriend> onWatch(AppStart start) {
        List<GameFriend> friends = new ArrayList<>();
        for (int page = 0; ; page++) {
            AtomicReference<GameFriendPaged> paged = new AtomicReference<>();
            GameApiManager.getInstance().readFriendship(page, paged::set);
            start.runUntil(() -> paged.get() != null, 5000);
            if (page >= paged.get().getTotal()) {
                assertTrue(paged.get().getRows().isEmpty());
                return friends;
            }
            friends.addAll(paged.get().getRows());
        }
    }

    private static void scan(AppStart start, String text) {
        start.tap(R.id.iv_common_question);
        start.answerPermissions(true);
        assertTrue("no QR scanner opened", start.answer(QRCodeScanActivity.class, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text)));
        start.runUntil(() -> false, 1500);
    }

    /** A user's friend code, as the friend screen draws it. */
    private static String code(long uid, String mac) {
        return "AF={\"k1\":2,\"k2\":\"" + mac + "\",\"k3\":\"" + uid + "\",\"k4\":\"\",\"k5\":\"\"}";
    }

    /** The names of the friend rows on screen, top first. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** Another account, signed in over HTTP, its gamer bound under its name. */
    static class Other {
        final String token;
        final long uid;

        Other(String phone, String name) throws IOException {
            token = FirstSyncTest.tokenOf(phone);
            FirstSyncTest.post("/api/user/game/bind", token, "{\"gamerName\":\"" + name + "\"}");
            Request request = new Request.Builder().url(System.getProperty("watch.server") + "/api/currentUser")
                    .header("Authorization", "Bearer " + token).build();
            uid = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                    .getAsJsonObject().getAsJsonObject("user").get("userId").getAsLong();
        }

        /** Sends the server a friendship change with the user (add, lift). */
        String sync(long friend, String fields) throws IOException {
            return FirstSyncTest.post("/api/friendship/sync", token, "[{\"firendId\":" + friend + fields + "}]");
        }
    }
}
