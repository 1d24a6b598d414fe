/*
 * Runs a two-step exchange with the captcha service. loadCaptcha fetches a puzzle, decodes its two
 * Base64 images into the DragImageView and keeps the token and secret key; a slider release calls
 * checkCaptcha, which sends the encrypted position. The token and key are the state shared between
 * the two steps, and every reload clears them. Both requests run on the io scheduler and report on
 * the main thread. Their subscriptions, and any delayed reload or result, live in one
 * CompositeDisposable and one Handler, which a reload and onStop clear.
 */
package com.quavovik.electronic.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quavovik.electronic.R;
import com.quavovik.electronic.ServiceApiManager;
import com.quavovik.electronic.databinding.DialogBlockPuzzleBinding;
import com.quavovik.electronic.http.model.CaptchaGetIt;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Slider captcha before a password login. Each show loads a new puzzle from the captcha service;
 * the piece's position is sent AES-encrypted with the puzzle's secret key. When the service
 * accepts it, the dialog hands the captcha verification (token and point, encrypted the same way)
 * to the results listener. A rejected try loads a new puzzle.
 */
public class BlockPuzzleDialog extends Dialog {
    private static final String CAPTCHA_TYPE = "blockPuzzle";
    private static final String REP_OK = "0000";
    /**
     * Content type of both captcha requests, applied by body().
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Main-thread handler for the delayed reload after a failure and the delayed result after a
     * success; clearing it drops whichever one is pending.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private DialogBlockPuzzleBinding binding;
    private OnResultsListener onResultsListener;
    private String token;
    private String secretKey;

    public BlockPuzzleDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.onResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogBlockPuzzleBinding.inflate(getLayoutInflater());
        // Inflated without a parent, the root's margins are set here.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 24 dp converted to pixels; at density 2.0 this is 48 px on each side.
        int margin = Math.round(24 * getContext().getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        setContentView(binding.getRoot(), lp);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.tvDelete.setOnClickListener(v -> dismiss());
        binding.tvRefresh.setOnClickListener(v -> loadCaptcha());
        // The drag view reports the piece's x in picture pixels, and checkCaptcha sends it rounded
        // to one decimal.
        binding.dragView.setDragListener(this::checkCaptcha);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new puzzle is loaded on every start, so a dialog shown again never reuses an old
        // token.
        loadCaptcha();
    }

    @Override
    protected void onStop() {
        // Drops running requests and pending delayed calls, so no result reaches the listener and
        // no reload touches the views after the dialog is hidden.
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    private static RequestBody body(JSONObject json) {
        return RequestBody.Companion.create(json.toString(), JSON);
    }

    private void loadCaptcha() {
        // Clearing first cancels an earlier load or check and any pending delayed call, so a
        // response for a previous puzzle cannot overwrite this one or report its token.
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        token = null;
        secretKey = null;
        binding.dragView.showMessage(R.string.captcha_loading);
        JSONObject json = new JSONObject();
        try {
            json.put("captchaType", CAPTCHA_TYPE);
        } catch (JSONException ignored) {
            // a constant key and value cannot fail
        }
        disposables.add(ServiceApiManager.getInstance().createCaptchaApi().getAsync(body(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    CaptchaGetIt data = response.getRepData();
                    // "0000" is the service's success code. Any other code, or a missing payload,
                    // shows the failure text and leaves token and key null, so checkCaptcha
                    // ignores releases until a later load succeeds.
                    if (!REP_OK.equals(response.getRepCode()) || data == null) {
                        binding.dragView.showMessage(R.string.captcha_load_failed);
                        return;
                    }
                    Bitmap cover = decode(data.getOriginalImageBase64());
                    Bitmap block = decode(data.getJigsawImageBase64());
                    if (cover == null || block == null) {
                        binding.dragView.showMessage(R.string.captcha_load_failed);
                        return;
                    }
                    // Token and key are stored only after both images decode, so a check can only
                    // go against a puzzle that is on screen.
                    token = data.getToken();
                    secretKey = data.getSecretKey();
                    binding.dragView.setUp(cover, block);
                }, error -> binding.dragView.showMessage(R.string.captcha_load_failed)));
    }

    private static Bitmap decode(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null for bytes that are not an image; both cases end as null
            // here.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void checkCaptcha(double x) {
        if (token == null || secretKey == null) {
            return;
        }
        // Locale.US keeps a decimal point whatever the device language, so x = 131.46 becomes
        // {"x":131.5,"y":5.0}. The y is fixed because the piece only moves sideways.
        final String point = String.format(Locale.US, "{\"x\":%.1f,\"y\":5.0}", x);
        // Copied before the request: a reload during the request nulls the fields, but the result
        // must be encrypted with the token and key that were checked.
        final String checkedToken = token;
        final String key = secretKey;
        JSONObject json = new JSONObject();
        try {
            json.put("captchaType", CAPTCHA_TYPE);
            json.put("token", checkedToken);
            json.put("pointJson", encrypt(point, key));
        } catch (JSONException | IllegalStateException e) {
            failAndReload();
            return;
        }
        disposables.add(ServiceApiManager.getInstance().createCaptchaApi().checkAsync(body(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (REP_OK.equals(response.getRepCode()) && response.getRepData() != null
                            && response.getRepData().isResult()) {
                        binding.dragView.ok();
                        // Joins the checked token and the same point text with "---" before
                        // encrypting, so the verification matches exactly what the service just
                        // accepted.
                        String verification = encrypt(checkedToken + "---" + point, key);
                        // The half-second delay keeps the verified state visible before the
                        // listener runs; onStop or a reload during that time cancels the call.
                        handler.postDelayed(() -> {
                            if (onResultsListener != null) {
                                onResultsListener.onResultsClick(verification);
                            }
                        }, 500);
                    } else {
                        failAndReload();
                    }
                }, error -> failAndReload()));
    }

    private void failAndReload() {
        binding.dragView.fail();
        // The failed state shows for one second, then a new puzzle replaces it; the rejected token
        // is not tried again.
        handler.postDelayed(this::loadCaptcha, 1000);
    }

    /**
     * AES/ECB/PKCS5 with the puzzle's secret key, as Base64 without line breaks.
     */
    private static String encrypt(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The UTF-8 bytes of the key text are the AES key, so they must be 16, 24 or 32 bytes
            // long; any other length fails init and comes out as IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line, so it goes into a JSON string unchanged.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnResultsListener {
        void onResultsClick(String captchaVerification);
    }
}
