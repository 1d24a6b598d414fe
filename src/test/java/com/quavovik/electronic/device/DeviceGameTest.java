package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import android.text.TextUtils;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.http.bean.GamerModel;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameInfo;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.ui.device.DeviceGameFragment;
import com.quavovik.electronic.ui.device.SdkFragment;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The game on the Device tab. The developer panel (type 14, opened in its host): each game command goes to the
 * watch and its answer shows (a write read back). The game account: the watch card's "bind game ID" opens DeviceGameFragment, which
 * looks the typed id up on the server (none typed: asked for one; an unknown one: "not found"), shows the gamer
 * found (back to the field, another one looked up), and binds it: the server, the app's user and the watch hold
 * the gamer, and the card says it is bound; unbinding the watch unbinds the game account too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class DeviceGameTest {

    @Test
    public void developerPanelAndGameAccount() throws Exception {
        // the watch's pet is in a mood of 2 (the game fields are kept bit-inverted)
        Pairing pairing = Pairing.signedIn("C0:FF:EE:22:00:01", "device-game", "122" + (System.currentTimeMillis() % 100000000), "field.1.5=FD");
        AppStart start = pairing.start;
        pairing.pairByQr();
        MainActivity main = (MainActivity) start.current();

        // the developer panel (the Device tab's type 14, which no row offers): each command goes to the watch, its answer shows
        ContentActivity.startContentActivity(main, SdkFragment.class);
        start.runUntil(() -> start.shownFragment() instanceof SdkFragment, 5000);
        start.capture("SdkFragment");
        start.tapText("读心情");
        assertEquals("心情=2", ShadowToast.getTextOfLatestToast());
        // each write, then its read: the value written comes back
        String[][] writeRead = {{"写等级", "读等级", "等级=10"}, {"写游戏ID", "读游戏ID", "gamerId=000001232323"},
                {"皮肤蓝", "读皮肤", "皮肤=126354353823947"}, {"写步数", "读步数", "步数=3480"}};
        for (String[] command : writeRead) {
            start.tapText(command[0]);
            start.tapText(command[1]);
            assertEquals(command[2], ShadowToast.getTextOfLatestToast());
        }
        start.tapText("写经验");
        start.tapText("读经验");
        assertTrue(answer(start), answer(start).contains(",exp=100,"));
        start.tapText("加好友");
        start.tapText("读好友");
        assertTrue(answer(start), answer(start).contains("激情蛋仔"));
        start.tapText("清空好友");
        start.tapText("读好友");
        assertFalse(answer(start), answer(start).contains("激情蛋仔"));
        start.tapText("读版本");
        assertTrue(answer(start), answer(start).contains("VersionName=V1.2.0"));
        assertFalse(start.text(R.id.et_listen_input).isEmpty());
        // all game data read: the watch's answer reaches the listeners, and the panel shows it (the level written above)
        start.tapText("读全部游戏数据");
        start.runUntil(() -> start.text(R.id.et_listen_01).contains(",level=10 "), 5000);
        assertTrue(start.text(R.id.et_listen_01), start.text(R.id.et_listen_01).contains(",level=10 "));
        start.capture("SdkFragment-answers");
        start.tap(R.id.btn_back);
        start.runUntil(() -> start.current() == main, 5000);

        // the game account
        start.selectTab(R.id.tab_device);
        start.runUntil(() -> main.findViewById(R.id.btn_gamer_add) != null, 5000);
        TextView entry = main.findViewById(R.id.btn_gamer_add);
        assertEquals("绑定游戏ID", entry.getText().toString());
        start.tap(entry);
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof DeviceGameFragment);
        start.capture("DeviceGameFragment");

        // nothing typed; an id the game does not know
        start.tap(R.id.tv_bind_btn);
        assertEquals("请输入您的蛋仔编号", ShadowToast.getTextOfLatestToast());
        start.type(R.id.et_gamer_id, "EGG99999");
        start.tap(R.id.tv_bind_btn);
        start.runUntil(() -> start.find(R.id.tv_desc_content) != null, 5000);
        start.captureTop("DeviceGameFragment-unknown");
        assertEquals("未搜到对应蛋仔派对账号，请重新输入。", ((TextView) start.find(R.id.tv_desc_content)).getText().toString());
        start.tap(R.id.tv_confirm_btn);

        // a gamer found, back to the field, another found and bound
        lookUp(start, "EGG10001", "蛋仔小明");
        start.tap(R.id.tv_back_btn);
        assertTrue(start.find(R.id.et_gamer_id).isShown());
        assertEquals("", ((TextView) start.find(R.id.et_gamer_id)).getText().toString());
        lookUp(start, " EGG10002 ", "蛋仔小红");
        start.capture("DeviceGameFragment-found");
        start.tap(R.id.tv_confirm_bind_btn);
        start.captureTop("DeviceGameFragment-confirm");
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> start.find(R.id.tv_desc_content) != null
                && main.getString(R.string.bind_success).equals(((TextView) start.find(R.id.tv_desc_content)).getText().toString()), 60000);
        start.captureTop("DeviceGameFragment-bound");
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> start.current() == main, 5000);
        assertEquals(main, start.current());

        assertEquals("EGG10002 蛋仔小红", gamer().getGamerId() + " " + gamer().getGamerName());
        assertEquals("EGG10002", TmApiManager.getInstance().getLoginUser().getGamerId());
        assertEquals("EGG10002 蛋仔小红", onWatch(start));
        start.runUntil(() -> !((TextView) main.findViewById(R.id.btn_gamer_add)).isEnabled(), 5000);
        start.capture("MainActivity-DeviceFragment-bound");
        assertEquals("已绑定游戏ID", ((TextView) main.findViewById(R.id.btn_gamer_add)).getText().toString());
        assertFalse(main.findViewById(R.id.btn_gamer_add).isEnabled());

        // the watch unbound (its card's button, Delete, confirmed): the game account goes with it
        start.runUntil(() -> !SyncTaskManager.getInstance().isBusy(), 30000);
        start.tap(main.findViewById(R.id.btn_device_unbind));
        start.tap(R.id.tv_history_device_delete);
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> start.current() == main && TextUtils.isEmpty(TmApiManager.getInstance().getLoginUser().getGamerId()), 15000);
        assertTrue(TextUtils.isEmpty(TmApiManager.getInstance().getLoginUser().getGamerId()));
        assertEquals("尚未绑定勇者", assertThrows(RuntimeException.class, DeviceGameTest::gamer).getMessage());
    }

    private static String answer(AppStart start) {
        return start.text(R.id.tv_packet_content);
    }

    /** Types the id, looks it up and waits for the gamer's card. */
    private static void lookUp(AppStart start, String id, String name) {
        start.type(R.id.et_gamer_id, id);
        start.tap(R.id.tv_bind_btn);
        start.runUntil(() -> start.find(R.id.tv_gamer_name) != null, 5000);
        assertEquals(name, ((TextView) start.find(R.id.tv_gamer_name)).getText().toString());
        assertEquals(View.GONE, start.current().findViewById(R.id.et_gamer_id).getVisibility());
    }

    /** The signed-in account's gamer on the server. */
    private static GamerModel gamer() {
        return ServiceApiManager.getInstance().createGameApi().getGamerInfo(null).blockingFirst().getData();
    }

    /** The gamer id and name the watch keeps. */
    private static String onWatch(AppStart start) {
        AtomicReference<GameInfo> info = new AtomicReference<>();
        GameApiManager.getInstance().readGamerId(info::set);
        start.runUntil(() -> info.get() != null, 5000);
        return info.get().getGamerId() + " " + info.get().getName();
    }
}
