package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.game.GameApiManager;
import com.quavovik.electronic.api.game.GameReward;
import com.quavovik.electronic.api.watch.synctask.SyncTaskManager;
import com.quavovik.electronic.http.bean.Pet;
import com.quavovik.electronic.http.bean.Reward;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.http.bean.Notice;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.model.NoticeViewModel;
import com.quavovik.electronic.ui.pet.PetBadgeFragment;
import com.quavovik.electronic.ui.pet.PetIllustratedFragment;
import com.quavovik.electronic.ui.pet.PetThemeFragment;
import com.quavovik.electronic.api.packet.PacketThemeId;
import com.quavovik.electronic.http.bean.UserIllustratedItem;
import org.robolectric.shadows.ShadowToast;
import com.quavovik.electronic.ui.main.ContentYellowActivity;
import com.quavovik.electronic.ui.user.IllustratedListFragment;
import com.quavovik.electronic.ui.user.NoticeContentFragment;
import com.quavovik.electronic.ui.user.NoticeFragment;

import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import watchstandin.StandInWatch;
import watchstandin.WatchState;

/**
 * The pet game on the Pet tab, its account's gamer bound: the pet home (PetFragment) shows the server's pet (the
 * picture of its theme, its level's badge, the mood's hearts) and the rewards; what the pet did on the watch (mood,
 * level, experience, a weekly reward) reaches the server at the next sync and shows; Sync reads the watch's reward,
 * Collect claims it (the server's totals, the watch's reward cleared and its totals written), a second claim adds
 * nothing; the notices strip shows the server's notices.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-port-xhdpi")
public class PetTest {
    /** The server's notices, newest first (its first page of ten). */
    private static final List<String> NEWEST = List.of("游戏联动开启", "春节活动预告", "表盘商城更新", "周奖励规则调整", "新徽章：黄金",
            "海洋图鉴上线", "系统维护通知", "好友举高高活动", "森林图鉴限时掉落", "步数挑战赛开启");
    private static final int YELLOW = 0xFFFFD600, BLUE = 0xFF42A5F5, LEVEL1 = 0xFFFFA726, LEVEL2 = 0xFF66BB6A;

    @Test
    public void petGame() throws Exception {
        String phone = "122" + (System.currentTimeMillis() % 100000000);
        String token = FirstSyncTest.tokenOf(phone);
        FirstSyncTest.post("/api/user/game/bind", token, "{\"gamerId\":\"EGG10003\"}");
        Pairing pairing = Pairing.signedIn("C0:FF:EE:22:00:02", "pet", phone);
        AppStart start = pairing.start;
        pairing.pairByQr();
        MainActivity main = (MainActivity) start.current();
        start.selectTab(R.id.tab_pet);
        start.runUntil(() -> colour(main.findViewById(R.id.iv_pet)) == YELLOW && colour(main.findViewById(R.id.iv_level)) == LEVEL1, 10000);
        start.capture("PetFragment");
        assertEquals(YELLOW, colour(main.findViewById(R.id.iv_pet)));
        assertEquals(LEVEL1, colour(main.findViewById(R.id.iv_level)));
        assertEquals("0 瓶盖*0 潮流纤维*0 瓶盖*0 潮流纤维*0", hearts(main) + " " + rewards(main));

        // the notices strip: the titles of the server's newest ten; More lists them, a row opens its notice
        List<String> titles = ReflectionHelpers.getField(main.findViewById(R.id.tv_notice_title), "data");
        assertEquals(NEWEST, titles);
        start.tap(main.findViewById(R.id.tv_notice_more));
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof NoticeFragment);
        RecyclerView list = start.find(R.id.rv_notice_list);
        start.runUntil(() -> list.getAdapter().getItemCount() == 10, 5000);
        start.capture("NoticeFragment");
        assertEquals(NEWEST.get(0), ((TextView) list.getChildAt(0).findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("2025-03-15 09:30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_notice_time)).getText().toString());
        start.tap(list.getChildAt(1));
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof NoticeContentFragment);
        start.capture("NoticeContentFragment");
        assertEquals("春节活动预告 2025-03-15 09:30 春节活动预告：详情见活动页。", start.text(R.id.tv_title) + " " + start.text(R.id.tv_date)
                + " " + start.text(R.id.tv_content).trim());
        start.tap(R.id.btn_back);
        // pages of ten: the second holds the two oldest, the one past it nothing
        NoticeViewModel notices = new NoticeViewModel();
        notices.readNotice(2, 10);
        start.runUntil(() -> notices.mNoticeListMtLiveData.getValue() != null, 5000);
        assertEquals(List.of("新主题上线", "欢迎使用"), notices.mNoticeListMtLiveData.getValue().stream().map(Notice::getNoticeTitle).toList());
        notices.readNotice(3, 10);
        start.runUntil(() -> notices.mNoticeListMtLiveData.getValue().size() != 2, 5000);
        assertTrue(notices.mNoticeListMtLiveData.getValue().isEmpty());
        start.tap(R.id.btn_back);
        start.runUntil(() -> start.current() == main, 5000);

        // the pet played on the watch: mood 2, level 2, 150 experience, a weekly reward of 12 caps and 3 fibres
        WatchState watch = StandInWatch.get().getState();
        watch.game(5, (byte) 2);
        watch.game(1, ByteBuffer.allocate(4).putInt(2).array());
        watch.game(19, ByteBuffer.allocate(4).putInt(150).array());
        GameReward weekly = new GameReward();
        weekly.setGamerId("EGG10003");
        weekly.setCapTotal(12);
        weekly.setFibreTotal(3);
        weekly.setStartTime(System.currentTimeMillis());
        watch.game(15, weekly.toBytes());
        // and its theme reads 0, as on a watch that no theme was written to: the server's theme stays
        watch.game(6, (byte) 0, (byte) 1, (byte) '0');

        // Sync reads the watch's reward
        start.tap(main.findViewById(R.id.btn_sync_data));
        start.runUntil(() -> start.text(R.id.tv_desc_content) != null, 10000);
        assertEquals(main.getString(R.string.sync_success), start.text(R.id.tv_desc_content));
        start.tap(R.id.tv_confirm_btn);
        assertEquals("瓶盖*12 潮流纤维*3 瓶盖*0 潮流纤维*0", rewards(main));

        // the next sync (ten minutes on) brings the watch's pet to the server, and the pet home shows it
        SyncTaskManager sync = SyncTaskManager.getInstance();
        start.runUntil(() -> !sync.isBusy(), 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        start.runUntil(() -> hearts(main) == 2 && colour(main.findViewById(R.id.iv_level)) == LEVEL2, 30000);
        start.capture("PetFragment-synced");
        assertEquals(2, hearts(main));
        assertEquals(LEVEL2, colour(main.findViewById(R.id.iv_level)));
        Pet pet = ServiceApiManager.getInstance().createGameApi().getMyPet().blockingFirst().getData();
        assertEquals("2 2 150 1", pet.getEmotion() + " " + pet.getLevelMark() + " " + pet.getGrowValue() + " " + pet.getThemeId());
        assertEquals(YELLOW, colour(main.findViewById(R.id.iv_pet)));

        // Collect: the server adds the reward, the watch's is cleared and it gets the totals
        start.tap(main.findViewById(R.id.btn_get_reward));
        start.runUntil(() -> start.text(R.id.tv_desc_content) != null, 10000);
        assertEquals(main.getString(R.string.reward_receive_success), start.text(R.id.tv_desc_content));
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> rewards(main).endsWith("瓶盖*12 潮流纤维*3"), 5000);
        start.capture("PetFragment-collected");
        assertEquals("12 3", total());
        start.runUntil(() -> !sync.isBusy(), 10000);
        assertEquals("0 0", weeklyOnWatch(start));

        // claimed twice: nothing more
        start.tap(main.findViewById(R.id.btn_get_reward));
        start.runUntil(() -> start.text(R.id.tv_desc_content) != null, 10000);
        start.tap(R.id.tv_confirm_btn);
        assertEquals("12 3", total());
        assertEquals("瓶盖*0 潮流纤维*0 瓶盖*12 潮流纤维*3", rewards(main));

        // badges (the level badge): the two levels the pet reached, the third locked
        start.tap(main.findViewById(R.id.iv_level));
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof PetBadgeFragment);
        RecyclerView badges = start.find(R.id.srv_pet_badge);
        start.runUntil(() -> badges.getChildCount() == 3, 5000);
        start.capture("PetBadgeFragment");
        assertEquals("青铜 白银 黄金", badge(badges, 0) + " " + badge(badges, 1) + " " + badge(badges, 2));
        assertEquals("GONE GONE VISIBLE", locked(badges, 0) + " " + locked(badges, 1) + " " + locked(badges, 2));
        start.tap(R.id.btn_back);

        // themes (the theme button): the one in use first; another chosen goes to the server, then the watch
        start.tap(main.findViewById(R.id.iv_theme));
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof PetThemeFragment);
        start.runUntil(() -> start.findText("天空蓝") != null, 5000);
        start.capture("PetThemeFragment");
        assertEquals("蛋仔黄", start.text(R.id.tv_title));
        start.tapText("天空蓝");
        assertEquals("天空蓝", start.text(R.id.tv_title));
        start.tap(R.id.btn_update_theme);
        start.captureTop("PetThemeFragment-confirm");
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> "皮肤更换成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("皮肤更换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2L, (long) ServiceApiManager.getInstance().createGameApi().getMyPet().blockingFirst().getData().getThemeId());
        AtomicReference<PacketThemeId> theme = new AtomicReference<>();
        GameApiManager.getInstance().readThemeId(theme::set);
        start.runUntil(() -> theme.get() != null, 5000);
        assertEquals("2", theme.get().getThemeId());
        start.tap(R.id.btn_back);
        start.runUntil(() -> colour(main.findViewById(R.id.iv_pet)) == BLUE, 5000);
        start.capture("PetFragment-blue");
        assertEquals(BLUE, colour(main.findViewById(R.id.iv_pet)));

        // the illustrated book (the book button): the sets, the user's own items of the set shown, one deleted
        FirstSyncTest.post("/api/system/userillustrated/fragment/addlist", token,
                "[{\"itemId\":121,\"total\":2},{\"itemId\":122,\"total\":1},{\"itemId\":111,\"total\":1}]");
        start.tap(main.findViewById(R.id.iv_illustrated));
        assertTrue(String.valueOf(start.shownFragment()), start.shownFragment() instanceof PetIllustratedFragment);
        RecyclerView items = start.find(R.id.rv_fragment);
        start.runUntil(() -> items.getChildCount() == 2, 5000);
        start.capture("PetIllustratedFragment");
        assertEquals("OCEAN_1 OCEAN_2", item(items, 0) + " " + item(items, 1));
        start.tap(items.getChildAt(1).findViewById(R.id.iv_illustrated_delete));
        start.captureTop("PetIllustratedFragment-delete");
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> items.getChildCount() == 1, 5000);
        assertEquals("OCEAN_1", item(items, 0));
        assertEquals(List.of(111L, 121L), ServiceApiManager.getInstance().createGameApi().getUserIllustratedItemList(10, 1, null).blockingFirst()
                .getRows().stream().map(UserIllustratedItem::getItemId).sorted().toList());
        // its dial: none matched for this set
        start.tap(R.id.btn_watch_use);
        assertEquals("还未匹配到表盘", ShadowToast.getTextOfLatestToast());
        start.tap(R.id.btn_back);
        start.runUntil(() -> start.current() == main, 5000);

        // the book's list screen (no entry: opened in its host); nothing in the first commit fills it
        ContentYellowActivity.startContentActivity(main, IllustratedListFragment.class);
        start.runUntil(() -> start.shownFragment() instanceof IllustratedListFragment, 5000);
        start.capture("IllustratedListFragment");
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) start.find(R.id.rv_illustrated_list)).getAdapter()).getItems().isEmpty());
        start.tap(R.id.btn_back);
    }

    private static String badge(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_badge_name)).getText().toString();
    }

    private static String locked(RecyclerView list, int i) {
        return list.getChildAt(i).findViewById(R.id.iv_item_locked).getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE";
    }

    private static String item(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_illustrated_name)).getText().toString();
    }

    /** The colour in the middle of the view as drawn. */
    static int colour(View view) {
        if (view.getWidth() == 0) return 0;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** How many of the mood's hearts are filled. */
    private static int hearts(MainActivity main) {
        int n = 0;
        for (int id : new int[]{R.id.iv_mood_01, R.id.iv_mood_02, R.id.iv_mood_03}) {
            if (shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_heart) n++;
        }
        return n;
    }

    /** Today's reward, then all rewards, as the reward card shows them. */
    private static String rewards(MainActivity main) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_cap_title, R.id.tv_fibre_title, R.id.tv_all_cap_title, R.id.tv_all_fibre_title}) {
            s.append(s.length() == 0 ? "" : " ").append(((TextView) main.findViewById(id)).getText());
        }
        return s.toString();
    }

    /** The account's reward totals on the server (caps, fibres). */
    private static String total() {
        Reward reward = ServiceApiManager.getInstance().createGameApi().getTotalReward().blockingFirst().getData();
        return reward.getCapTotal() + " " + reward.getFibreTotal();
    }

    /** The weekly reward the watch holds (caps, fibres). */
    private static String weeklyOnWatch(AppStart start) {
        AtomicReference<GameReward> reward = new AtomicReference<>();
        GameApiManager.getInstance().readWeeklyReward(reward::set);
        start.runUntil(() -> reward.get() != null, 5000);
        return reward.get().getCapTotal() + " " + reward.get().getFibreTotal();
    }
}
