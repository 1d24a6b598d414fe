package com.quavovik.electronic.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.FilesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import watchstandin.StandInWatch;
import watchstandin.WatchState;

/**
 * Music and files on the watch: FilesFragment (opened through its host, as the Device tab's type 1
 * would: the tab's list does not place it) browses the stand-in watch's storage (the test's own
 * folders and files beside the faces at its root) folder by folder through the file-browse stand-in,
 * the path bar leading back; a tapped file is played by the watch and shown playing; a file is
 * deleted from the watch by its row's swipe button, while a folder with files in it is not deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class WatchFilesTest {

    @Test
    public void browsePlayDelete() throws Exception {
        Pairing pairing = Pairing.signedIn("C0:FF:EE:19:00:02", "watch-files", "134" + (System.currentTimeMillis() % 100000000),
                "files=MUSIC/SONG1.MP3,MUSIC/SONG2.MP3,MUSIC/POP/SONG3.MP3,MUSIC/POP/SONG4.MP3,RECORD/MEMO1.WAV");
        AppStart start = pairing.start;
        pairing.pairByQr();
        WatchState watch = StandInWatch.get().getState();
        Activity main = start.current();

        // the root: the faces, then the folders
        ContentActivity.startContentActivity(main, FilesFragment.class);
        start.runUntil(() -> names(start).size() == 5, 5000);
        assertEquals(List.of("WATCH1", "WATCH2", "WATCH3", "MUSIC", "RECORD"), names(start));
        assertEquals(List.of("/"), path(start));
        start.capture("FilesFragment");

        // folder by folder, and back by the path bar
        tap(start, "MUSIC");
        start.runUntil(() -> names(start).size() == 3, 5000);
        assertEquals(List.of("SONG1.MP3", "SONG2.MP3", "POP"), names(start));
        tap(start, "POP");
        start.runUntil(() -> names(start).equals(List.of("SONG3.MP3", "SONG4.MP3")), 5000);
        assertEquals(List.of("/", "MUSIC", "POP"), path(start));
        start.capture("FilesFragment-pop");
        start.tap(start.findText("MUSIC"));
        start.runUntil(() -> names(start).size() == 3, 5000);
        assertEquals(List.of("/", "MUSIC"), path(start));

        // a file played by the watch, shown playing
        tap(start, "SONG2.MP3");
        start.runUntil(() -> "/MUSIC/SONG2.MP3".equals(watch.playing()), 5000);
        assertEquals("/MUSIC/SONG2.MP3", watch.playing());
        assertTrue(row(start, "SONG2.MP3").findViewById(R.id.tv_device_file_name).isSelected());
        assertFalse(row(start, "SONG1.MP3").findViewById(R.id.tv_device_file_name).isSelected());
        start.capture("FilesFragment-playing");

        // deleted by the row's swipe button; a folder with files is not
        start.tap(row(start, "SONG1.MP3").findViewById(R.id.btn_delete));
        start.runUntil(() -> names(start).size() == 2, 5000);
        assertEquals(List.of("SONG2.MP3", "POP"), names(start));
        assertNull(watch.file("/MUSIC/SONG1.MP3"));
        start.tap(row(start, "POP").findViewById(R.id.btn_delete));
        start.runUntil(() -> false, 1000);
        assertEquals(List.of("SONG2.MP3", "POP"), names(start));
        assertNotNull(watch.file("/MUSIC/POP/SONG3.MP3"));
        start.capture("FilesFragment-deleted");
    }

    private static RecyclerView list(AppStart start, int id) {
        return start.current().findViewById(id);
    }

    /** The names on the list's rows as they show on screen (a row leaving the list aside). */
    private static List<String> names(AppStart start, int id, int text) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(start, id);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (list.getChildAdapterPosition(row) != RecyclerView.NO_POSITION) names.add(((TextView) row.findViewById(text)).getText().toString());
        }
        return names;
    }

    /** The files and folders listed. */
    private static List<String> names(AppStart start) {
        return names(start, R.id.rv_device_files, R.id.tv_device_file_name);
    }

    /** The folders of the path bar. */
    private static List<String> path(AppStart start) {
        return names(start, R.id.rv_file_path_nav, R.id.tv_file_router);
    }

    private static View row(AppStart start, String name) {
        RecyclerView list = list(start, R.id.rv_device_files);
        int position = names(start).indexOf(name);
        list.scrollToPosition(position);
        start.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(AppStart start, String name) {
        start.tap(row(start, name));
    }
}
