/*
 * Shows the policy consent screen: a tip text with two clickable link names, and agree and
 * disagree buttons. Agreeing stores consent in SplashViewModel and calls checkLogin. The observed
 * tokenStateLiveData then opens MainActivity when true or LoginActivity when false, and this
 * screen finishes. Disagreeing sends the user to the home screen and ends the process.
 */
package com.quavovik.electronic.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseActivity;
import com.quavovik.electronic.ui.main.MainActivity;
import com.quavovik.electronic.ui.model.SplashViewModel;
import com.quavovik.electronic.utils.SystemUtils;

import java.util.Locale;

public class PolicyActivity extends BaseActivity {

    @BindView(R.id.btn_agree)
    Button btnAgree;

    @BindView(R.id.btn_unagree)
    Button btnUnAgree;

    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;

    private SplashViewModel mViewModel;

    /**
     * Main-looper handler used to post the delayed navigation onto the UI thread.
     */
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        SystemUtils.setImmersiveStateBar(getWindow(), true);

        mViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        //跳转目标的界面
        mViewModel.tokenStateLiveData.observe(this, aBoolean -> {
            Intent intent = new Intent(this, aBoolean ? MainActivity.class : LoginActivity.class);
            // Navigation runs 10 ms later on the main looper, and finish() then closes this screen
            // with the fade transition set below.
            mUIHandler.postDelayed(() -> {
                startActivity(intent);
                finish();
            }, 10);
        });

        // Consent is set first, then checkLogin triggers the tokenStateLiveData update handled
        // above.
        btnAgree.setOnClickListener(view -> {
            mViewModel.setAgreePolicy(true);
            mViewModel.checkLogin();
        });

        btnUnAgree.setOnClickListener(view -> exitApp());

        String appname = getString(R.string.app_name);
        String username = getString(R.string.user_service_name);
        String userPrivacy = getString(R.string.privacy_policy_name);
        // The app name fills both format arguments of the tip string, and the result must still
        // contain the two placeholders searched for below.
        String tips = getString(R.string.privacy_tips, appname,appname);
        // the tips text holds placeholders for the two clickable link names
        String userStr = "####";
        String privacyStr = "****";
        // This offset is taken before any replacement. If the placeholder is missing, the method
        // returns early, so the view keeps its layout text with no spans or link handling.
        int innerStart = tips.indexOf(userStr);
        if (innerStart == -1){
            return;
        }
        // The span end uses the name's length, not the placeholder's. For example, a 4-character
        // placeholder at offset 10 and a 6-character name give a span from 10 to 16 in the final
        // text.
        int innerEnd = innerStart + username.length();

        String middle = tips.replace(userStr, username);
        // Searched after the first replacement, so this offset already includes the length change
        // from swapping the user placeholder for the name.
        int indexStart =  middle.indexOf(privacyStr);
        if(indexStart == -1){
          return;
        }
        String completeTip = middle.replace(privacyStr, userPrivacy);

        int indexEnd = indexStart + userPrivacy.length();
        // Each link gets a color span plus a click span over the same range.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(completeTip);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0066A9")), innerStart,
                innerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementTextClick(), innerStart, innerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0066A9")), indexStart,
                indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PolicyTextClick(), indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan handlers would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
        // A zero-alpha highlight color keeps a tapped link from being shaded.
        tvContent.setHighlightColor(Color.parseColor("#00ffffff"));
    }

    /**
     * Every finish, including the one after navigation, uses the fade animations.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On key down, Back returns false without calling super, so the default back handling does
        // not run. Home is reported as consumed, and other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_HOME && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void gotoMainActivity() {
        this.startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Brings the launcher to the front, then terminates the whole process with System.exit.
     */
    private void exitApp() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
        System.exit(0);
    }

    /**
     * Link style is a fixed color, fill-and-stroke text and no underline. A tap opens HtmlActivity
     * with the agreement address in the webUrl extra.
     */
    private class AgreementTextClick extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#0066A9"));
            ds.setStyle(Paint.Style.FILL_AND_STROKE);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            String language = Locale.getDefault().getLanguage();
            Intent intent = new Intent(PolicyActivity.this, HtmlActivity.class);
            intent.putExtra("webUrl",   "https://www.vendor.example/agreement");
            startActivity(intent);
        }
    }

    private class ShareTextClick extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#0066A9"));
            ds.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        @Override
        public void onClick(@NonNull View widget) {
            String language = Locale.getDefault().getLanguage();
            Intent intent = new Intent(PolicyActivity.this, HtmlActivity.class);
            intent.putExtra("webUrl",   "https://www.vendor.example");
        }
    }

    /**
     * Same style as the agreement link. A tap opens HtmlActivity with the policy address in the
     * webUrl extra.
     */
    private class PolicyTextClick extends ClickableSpan {

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#0066A9"));
            ds.setStyle(Paint.Style.FILL_AND_STROKE);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            String language = Locale.getDefault().getLanguage();
            Intent intent = new Intent(PolicyActivity.this, HtmlActivity.class);
            intent.putExtra("webUrl",   "https://www.vendor.example/policy");
            startActivity(intent);
        }
    }

}
