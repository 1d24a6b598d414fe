package com.quavovik.electronic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.http.model.SendEmailParam;
import com.quavovik.electronic.http.model.SendSmsParam;
import com.quavovik.electronic.start.AppStart;
import com.quavovik.electronic.start.StartLogin;
import com.quavovik.electronic.ui.LoginActivity;
import com.quavovik.electronic.ui.main.ContentActivity;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.widget.BlockPuzzleDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * What a user does on the account screens, for the tests: type, tap, answer the permission
 * question, solve the block puzzle, read toasts and field errors.
 */
final class AccountScreens {
    final AppStart start;

    AccountScreens(String screens) {
        this(new AppStart(new File("target/screens-test/" + screens)));
    }

    AccountScreens(AppStart start) {
        this.start = start;
    }

    /** Starts the app with the policy agreed and no login: the login screen. */
    AccountScreens launchToLogin() {
        StartLogin.agreePolicy();
        assertTrue(String.valueOf(start.launch()), start.current() instanceof LoginActivity);
        return this;
    }

    <T extends View> T view(int id) {
        T v = start.current().findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                + " on " + start.current().getClass().getSimpleName(), v);
        return v;
    }

    void waitFor(BooleanSupplier done, String what) {
        start.runUntil(done, 15000);
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    String text(int id) {
        return String.valueOf(((TextView) view(id)).getText());
    }

    CharSequence error(int id) {
        return ((TextView) view(id)).getError();
    }

    String string(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    /** Whether the send button shows its countdown (the seconds left in the countdown's words). */
    boolean countingDown() {
        return text(R.id.tv_send_sms).endsWith(string(R.string.code_countdown, 0).substring(1));
    }

    /** Allows the phone-state question the password login asks once, if it is asked. */
    void allowPhoneStateIfAsked() {
        ShadowActivity.PermissionsRequest request = shadowOf(start.current()).getLastRequestedPermission();
        if (request != null && request.requestedPermissions[0].equals(Manifest.permission.READ_PHONE_STATE)
                && RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            start.answerPermissions(true);
        }
    }

    /** Waits for the puzzle, finds the gap in its picture and drags the piece there. */
    void solvePuzzle() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BlockPuzzleDialog
                && ShadowDialog.getLatestDialog().isShowing(), "the block puzzle");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView cover = dialog.findViewById(R.id.drag_iv_cover);
        ImageView block = dialog.findViewById(R.id.drag_iv_block);
        SeekBar bar = dialog.findViewById(R.id.drag_sb);
        waitFor(() -> cover.getDrawable() instanceof BitmapDrawable && bar.isEnabled(), "the puzzle picture");
        start.captureTop("puzzle");
        Bitmap picture = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        Bitmap piece = ((BitmapDrawable) block.getDrawable()).getBitmap();
        int gap = gapLeft(picture);
        int progress = Math.round(gap * (float) bar.getMax() / (picture.getWidth() - piece.getWidth()));
        SeekBar.OnSeekBarChangeListener listener = ((ShadowSeekBar) org.robolectric.shadow.api.Shadow.extract(bar))
                .getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        start.runUntil(() -> false, 1000);
    }

    /** Taps the view with the id, or the text, in the dialog or popup shown last. */
    void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        View v = dialog.findViewById(id);
        assertNotNull("no such view in the dialog", v);
        start.tap(v);
    }

    void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        View v = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the dialog", v);
        start.tap(v);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Closes the puzzle with its close button, as after a login the server refused. */
    void closePuzzle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_delete).performClick();
        start.runUntil(() -> false, 300);
        assertTrue(!dialog.isShowing());
    }

    /** The leftmost column holding the gap: the darkened pixels of the picture. */
    private static int gapLeft(Bitmap picture) {
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int p = picture.getPixel(x, y);
                if (Color.red(p) == 0 && Color.green(p) == 0 && Color.blue(p) == 0 && Color.alpha(p) < 255) return x;
            }
        }
        throw new AssertionError("no gap in the puzzle picture");
    }

    /** Password login on the shown login screen: fields, tick, login, permission, puzzle, main screen. */
    void loginByPassword(String account, String password) {
        start.type(R.id.tiet_username, account);
        start.type(R.id.tiet_password, password);
        tickAgreement();
        start.tap(R.id.btn_login);
        allowPhoneStateIfAsked();
        solvePuzzle();
        waitFor(() -> start.current() instanceof MainActivity, "the main screen");
    }

    /**
     * Forgot password from the login screen: the option (by phone or by e-mail), the code sent to
     * the target, a wrong code (the code step stays), mismatched new passwords, a reset the server
     * refuses (a newer code was sent meanwhile: back to the code step, no success), then the reset
     * with the newer code, which says so once the server has changed the password.
     */
    void resetPassword(int option, String kind, String target, String newPassword) throws Exception {
        start.tap(R.id.tv_forgot_password);
        tapInDialog(string(option));
        assertTrue(String.valueOf(start.current()), start.current() instanceof ContentActivity);
        start.type(R.id.et_phone_number, target);
        start.tap(R.id.tv_send_sms);
        waitFor(this::countingDown, "the countdown");
        String code = codeSentTo(kind, target);

        start.type(R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        start.tap(R.id.btn_reset_password_check);
        start.runUntil(() -> false, 1000);
        assertEquals(View.INVISIBLE, view(R.id.cl_reset_password).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btn_reset_password_check).getVisibility());

        start.type(R.id.et_verification_code, code);
        start.tap(R.id.btn_reset_password_check);
        waitFor(() -> view(R.id.cl_reset_password).getVisibility() == View.VISIBLE, "the new-password step");
        start.type(R.id.tiet_password_1, newPassword);
        start.type(R.id.tiet_password_2, newPassword + "x");
        assertEquals(string(R.string.password_is_inconsistent), String.valueOf(error(R.id.tiet_password_2)));
        assertTrue(!view(R.id.btn_reset_password_reset).isEnabled());
        start.capture(start.current().getClass().getSimpleName() + "-new-password");
        start.type(R.id.tiet_password_2, newPassword);
        if (kind.equals("sms")) {
            SendSmsParam param = new SendSmsParam();
            param.setMobile(target);
            ServiceApiManager.getInstance().createUserApi().getSmsCode(param).blockingFirst();
        } else {
            SendEmailParam param = new SendEmailParam();
            param.setEmail(target);
            ServiceApiManager.getInstance().createUserApi().getEmailCode(param).blockingFirst();
        }
        ShadowToast.reset();
        start.tap(R.id.btn_reset_password_reset);
        waitFor(() -> view(R.id.btn_reset_password_check).isShown(), "the code step after the refused reset");
        assertTrue(String.valueOf(start.current()), start.current() instanceof ContentActivity);
        assertNotEquals(string(R.string.modified_success), toast());

        start.type(R.id.et_verification_code, codeSentTo(kind, target));
        start.tap(R.id.btn_reset_password_check);
        waitFor(() -> view(R.id.cl_reset_password).getVisibility() == View.VISIBLE, "the new-password step");
        start.tap(R.id.btn_reset_password_reset);
        waitFor(() -> string(R.string.modified_success).equals(toast()), "the success message");
        start.capture(start.current().getClass().getSimpleName() + "-reset");
    }

    void tickAgreement() {
        android.widget.CheckBox box = view(R.id.cb_agree);
        if (!box.isChecked()) box.performClick();
    }

    /** The code the server stand-in logged for the target (it has no SMS or mail gateway). */
    static String codeSentTo(String kind, String target) throws Exception {
        return StartLogin.lastCode(kind, target);
    }

    static String unique(String prefix) {
        return prefix + (System.currentTimeMillis() % 100000000);
    }

    static ViewGroup root(Activity activity) {
        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
