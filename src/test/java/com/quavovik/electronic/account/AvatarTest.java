/*
 * Signs a fresh account in on the Mine tab, then grants the image and camera permissions. It opens
 * MineFragment's photo dialog by calling the method directly and taps the album choice. It checks
 * that a GET_CONTENT request was started, hands back a generated PNG as the picked file, and polls
 * the server until the current user has an avatar.
 */
package com.quavovik.electronic.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.AppStartConfig;
import com.quavovik.electronic.ui.main.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The avatar from the album: MineFragment's photo dialog (no view of the code opens it, so it is
 * called as its tap would), "album", the picker hands back an image file, the app uploads it and
 * the server keeps it as the avatar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppStartConfig.QUALIFIERS)
public class AvatarTest {

    @Test
    public void avatarFromAlbum() throws Exception {
        AppStart start = AccountFlow.startOnMineTab("avatar", AccountFlow.newPhone());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        FragmentActivity main = (FragmentActivity) start.current();
        MineFragment mine = null;
        // If several MineFragment instances are present, the last one is used. If none is present,
        // mine stays null and the reflective call below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        // The method is looked up by name at run time, so renaming it breaks this test only when
        // it runs.
        ReflectionHelpers.callInstanceMethod(mine, "showChoosePhotoDialog");
        // Runs the loop for 500 ms so the dialog is showing before the capture.
        start.runUntil(() -> false, 500);
        start.captureTop("ChoosePhotoDialog");

        start.find(R.id.tv_take_album).performClick();
        // The album tap is expected to start an activity for a result; that request is read back
        // here.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertTrue(pick.intent.getAction(), Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction()));
        File image = new File(main.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF4852CA);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file Uri to the activity as if the picker had returned it; the request is
        // matched by the intent that was started.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Re-reads the user from the server on each poll, for up to 10 s; runUntil can return on
        // timeout, so the assertion below checks the result again.
        start.runUntil(() -> ServiceApiManager.getInstance().createUserApi().currentUser().blockingFirst().getUser().getAvatar() != null, 10000);
        assertNotNull(ServiceApiManager.getInstance().createUserApi().currentUser().blockingFirst().getUser().getAvatar());
        start.capture("MineFragment-avatar");
    }
}
