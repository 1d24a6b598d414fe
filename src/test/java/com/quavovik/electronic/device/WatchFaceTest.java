package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.api.watch.WatchInfo;
import com.quavovik.electronic.http.bean.WatchDial;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.device.WatchCustomizeFragment;
import com.quavovik.electronic.ui.device.WatchListFragment;
import com.quavovik.electronic.ui.device.WatchMarketFragment;
import com.quavovik.electronic.ui.device.WatchMineFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import watchstandin.StandInWatch;
import watchstandin.WatchState;

/**
 * Watch faces from the Device tab's "Watch faces" row (type 13): WatchListFragment with its two tabs.
 * Mine lists the faces the stand-in watch holds (the one in use marked): another is put in use by its
 * button, one is deleted in edit mode (long press, confirmed). The store lists the account's faces on
 * the server (eleven, ten a page, the rest on loading more); one is previewed (DialPreviewDialog) and
 * installed: downloaded, cropped round to the watch's screen and converted (RGB565, 4 + w·h·2 bytes;
 * its 300×300 preview likewise), sent to the watch as a face of the user's own (WATCHB0 with
 * background BGP_WB0) and put in use. The add button makes a face from an album picture (uploaded to
 * the server too, so the store shows it); WatchCustomizeFragment (the edit button of a face with a
 * background of its own) sets a picture from the album as the background of the face in use and
 * restores the default. A face whose file the server lost fails to download, and one the watch has no
 * room for is refused as the watch says (not enough space).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class WatchFaceTest {
    /** The stand-in watch's screen, and the sizes of a converted picture (RGB565 after a 4-byte size). */
    static final int WIDTH = 240, HEIGHT = 280, PICTURE = 4 + WIDTH * HEIGHT * 2, PREVIEW = 4 + 300 * 300 * 2;

    @Test
    public void watchFaces() throws Exception {
        // room for two faces of the user's own and a background, and 50 000 bytes more
        Pairing pairing = Pairing.signedIn("C0:FF:EE:19:00:01", "watch-faces", "135" + (System.currentTimeMillis() % 100000000),
                "screenWidth=" + WIDTH, "screenHeight=" + HEIGHT, "freeSpace=" + (2 * (PICTURE + PREVIEW) + PICTURE + 50000));
        AppStart start = pairing.start;
        pairing.pairByQr();
        WatchState watch = StandInWatch.get().getState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the account's faces on the server: eleven pictures
        List<WatchDial> store = new ArrayList<>();
        for (int i = 1; i <= 11; i++) store.add(upload(picture("face" + i, 0xFF000000 | i * 0x151515, 200, 200), "Face " + i));

        // mine: the watch's three faces, the first in use
        Activity main = start.current();
        start.selectTab(R.id.tab_device);
        start.tapText(main.getString(R.string.watch_dial_select));
        start.runUntil(() -> names(start, WatchMineFragment.class).size() == 3, 5000);
        FragmentActivity faces = (FragmentActivity) start.current();
        assertEquals(List.of("WATCH1", "WATCH2", "WATCH3"), names(start, WatchMineFragment.class));
        assertEquals(faces.getString(R.string.using_watch), button(start, WatchMineFragment.class, 0).getText().toString());
        start.capture("WatchMineFragment");

        // another one in use, one deleted in edit mode
        start.tap(button(start, WatchMineFragment.class, 1));
        start.runUntil(() -> "/WATCH2".equals(watch.currentFace()) && button(start, WatchMineFragment.class, 1).isSelected(), 5000);
        assertEquals(faces.getString(R.string.using_watch), button(start, WatchMineFragment.class, 1).getText().toString());
        assertEquals(faces.getString(R.string.use_watch), button(start, WatchMineFragment.class, 0).getText().toString());
        tile(start, WatchMineFragment.class, 2).performLongClick();
        start.runUntil(() -> false, 300);
        assertNull("the face in use has no delete button", tile(start, WatchMineFragment.class, 1).findViewById(R.id.iv_item_watch_delete).isShown() ? "" : null);
        start.capture("WatchMineFragment-edit");
        start.tap(tile(start, WatchMineFragment.class, 2).findViewById(R.id.iv_item_watch_delete));
        start.captureTop("WatchMineFragment-delete");
        start.tap(R.id.tv_confirm_btn);
        start.runUntil(() -> names(start, WatchMineFragment.class).size() == 2, 5000);
        assertEquals(List.of("/WATCH1", "/WATCH2"), watch.faces());

        // the store: ten faces, then the eleventh
        start.tapText(faces.getString(R.string.watch_market));
        start.runUntil(() -> names(start, WatchMarketFragment.class).size() == 10, 5000);
        assertEquals("Face 1", names(start, WatchMarketFragment.class).get(0));
        start.capture("WatchMarketFragment");
        ((SmartRefreshLayout) start.shownFragment(WatchMarketFragment.class).getView()).autoLoadMore();
        start.runUntil(() -> names(start, WatchMarketFragment.class).size() == 11, 5000);
        assertEquals("Face 11", names(start, WatchMarketFragment.class).get(10));

        // installed from its preview: a face of the user's own, in use, its background the picture cropped round and converted
        start.tap(tile(start, WatchMarketFragment.class, 1));
        start.captureTop("DialPreviewDialog");
        start.tap(R.id.tv_confirm_btn);
        TextView result = result(start);
        start.captureTop("WatchMarketFragment-installed");
        assertEquals(faces.getString(R.string.set_custom_bg_success), result.getText().toString());
        assertEquals("/WATCHB0", watch.currentFace());
        assertEquals("/BGP_WB0", watch.background("/WATCHB0"));
        assertEquals(PICTURE, watch.file("/BGP_WB0").length);
        assertEquals(PREVIEW, watch.file("/BGP_WB0P").length);
        assertEquals(WIDTH, (watch.file("/BGP_WB0")[0] & 0xFF) << 8 | watch.file("/BGP_WB0")[1] & 0xFF);
        assertEquals(HEIGHT, (watch.file("/BGP_WB0")[2] & 0xFF) << 8 | watch.file("/BGP_WB0")[3] & 0xFF);
        start.tap(R.id.tv_result_btn);

        // a face whose file the server lost does not download
        new File("stubs/server/files/dial", Uri.parse(store.get(2).getDialUrl()).getLastPathSegment()).delete();
        start.tap(tile(start, WatchMarketFragment.class, 2));
        start.tap(R.id.tv_confirm_btn);
        assertEquals("表盘下载失败", result(start).getText().toString());
        start.captureTop("WatchMarketFragment-download-failed");
        start.tap(R.id.tv_result_btn);
        assertEquals(List.of("/WATCH1", "/WATCH2", "/WATCHB0"), watch.faces());

        // a face of the user's own from an album picture (the add button): on the watch and on the server
        start.tap(R.id.fab);
        start.captureTop("ChoosePhotoDialog");
        int blue = 0xFF3F51B5;
        pick(start, picture("own", blue, 320, 240), () -> start.find(R.id.tv_take_album).performClick());
        start.captureTop("DialPreviewDialog-own");
        start.tap(R.id.tv_confirm_btn);
        assertEquals(faces.getString(R.string.set_custom_bg_success), result(start).getText().toString());
        start.tap(R.id.tv_result_btn);
        assertEquals("/WATCHB1", watch.currentFace());
        assertEquals("/BGP_WB1", watch.background("/WATCHB1"));
        // cropped round to fit the screen (scaled by 3/4 into its top 180 rows), then converted
        byte[] own = watch.file("/BGP_WB1");
        assertEquals(PICTURE, own.length);
        assertEquals(rgb565(blue), pixel(own, 120, 90));
        assertEquals(0, pixel(own, 120, 275));
        List<WatchDial> onServer = ServiceApiManager.getInstance().createWatchApi().getWatchList(20, 1, null, null, 1, 0).blockingFirst().getRows();
        assertEquals(12, onServer.size());

        // mine: the faces of the user's own have an edit button; it opens WatchCustomizeFragment for the face
        start.tap(((ViewGroup) start.find(R.id.dtl_tabs)).getChildAt(0));
        start.runUntil(() -> names(start, WatchMineFragment.class).size() == 4, 5000);
        assertEquals(List.of("WATCH1", "WATCH2", "WATCHB0", "WATCHB1"), names(start, WatchMineFragment.class));
        assertFalse(tile(start, WatchMineFragment.class, 0).findViewById(R.id.tv_item_watch_edit).isShown());
        start.capture("WatchMineFragment-own");
        start.tap(tile(start, WatchMineFragment.class, 3).findViewById(R.id.tv_item_watch_edit));
        start.runUntil(() -> start.shownFragment(WatchCustomizeFragment.class) != null, 5000);
        Activity customize = start.current();
        assertTrue(start.find(R.id.tv_custom_watch_bg_restore).isEnabled());
        start.capture("WatchCustomizeFragment");

        // a background from the album: cropped to the screen, converted, on the watch's first face, now in use
        int green = 0xFF2E7D32;
        pick(start, picture("background", green, 480, 560), () -> start.find(R.id.tv_custom_watch_bg_choose).performClick());
        assertEquals(faces.getString(R.string.set_custom_bg_success), result(start).getText().toString());
        start.captureTop("WatchCustomizeFragment-set");
        start.tap(R.id.tv_result_btn);
        assertEquals("/WATCH1", watch.currentFace());
        assertEquals("/BGP_W000", watch.background("/WATCH1"));
        assertEquals(PICTURE, watch.file("/BGP_W000").length);
        assertEquals(rgb565(green), pixel(watch.file("/BGP_W000"), 120, 140));
        // the default restored: the edited face's own background is gone from the watch
        start.tap(R.id.tv_custom_watch_bg_restore);
        start.runUntil(() -> watch.file("/BGP_WB1") == null, 5000);
        assertNull(watch.background("/WATCHB1"));
        customize.onBackPressed();
        start.runUntil(() -> start.current() == faces, 5000);

        // no room on the watch for another face: refused as the watch says
        start.tapText(faces.getString(R.string.watch_market));
        start.runUntil(() -> names(start, WatchMarketFragment.class).size() == 10, 5000);
        start.tap(tile(start, WatchMarketFragment.class, 3));
        start.tap(R.id.tv_confirm_btn);
        assertEquals(faces.getString(R.string.not_enough_space), result(start).getText().toString());
        start.captureTop("WatchMarketFragment-no-room");
        assertEquals(List.of("/WATCH1", "/WATCH2", "/WATCHB0", "/WATCHB1"), watch.faces());
    }

    /** Picks the picture from the album as the user does: the screen asks the system's picker, which hands back the file. */
    private static void pick(AppStart start, File picture, Runnable open) {
        Activity activity = start.current();
        open.run();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no album opened", request);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        start.runUntil(() -> false, 1500);
    }

    /** The colour as the watch keeps it (RGB565). */
    private static int rgb565(int color) {
        return (color >> 8 & 0xF800) | (color >> 5 & 0x7E0) | (color >> 3 & 0x1F);
    }

    /** A pixel of a converted picture (width and height, then RGB565 pixels row by row). */
    private static int pixel(byte[] picture, int x, int y) {
        int at = 4 + 2 * (y * WIDTH + x);
        return (picture[at] & 0xFF) << 8 | picture[at + 1] & 0xFF;
    }

    /** The account's face on the server: a picture uploaded as the app uploads one. */
    private static WatchDial upload(File picture, String name) {
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("dialName", name)
                .addFormDataPart("file", picture.getName(), RequestBody.Companion.create(picture, MediaType.parse("application/octet-stream"))).build();
        WatchDial dial = ServiceApiManager.getInstance().createWatchApi().updateDial(body).blockingFirst().getData();
        assertNotNull(dial);
        return dial;
    }

    /** A PNG of one colour. */
    static File picture(String name, int color, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The result dialog's text, once the transfer ends. */
    private static TextView result(AppStart start) {
        start.runUntil(() -> start.find(R.id.tv_result) != null, 60000);
        TextView result = start.find(R.id.tv_result);
        assertNotNull("no result", result);
        return result;
    }

    private static RecyclerView list(AppStart start, Class<? extends Fragment> page) {
        Fragment f = start.shownFragment(page);
        return f == null ? null : f.getView().findViewById(R.id.rv_watch_list);
    }

    /** The names of the faces the page lists. */
    private static List<String> names(AppStart start, Class<? extends Fragment> page) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(start, page);
        if (list == null || list.getAdapter() == null) return names;
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems()) names.add(((WatchInfo) item).getName());
        return names;
    }

    /** The tile of the page's face at this position, scrolled to. */
    private static View tile(AppStart start, Class<? extends Fragment> page, int position) {
        RecyclerView list = list(start, page);
        list.scrollToPosition(position);
        start.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView button(AppStart start, Class<? extends Fragment> page, int position) {
        return tile(start, page, position).findViewById(R.id.tv_item_watch_btn);
    }
}
