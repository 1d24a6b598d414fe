/*
 * Embeds a WebView from a SmartRefreshWebLayout into ll_web and drives it from the intent. The
 * toolbar back button and the system back both go through one dispatcher callback, which walks the
 * WebView history before closing the activity. Page titles from WebChromeClient replace the title
 * text, and the subtitle is cleared.
 */
package com.quavovik.electronic.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseActivity;

/**
 * Shows the web page of the extra "webUrl" under a title bar that takes the page's title; back
 * goes back in the page history first.
 */
public class HtmlActivity extends BaseActivity {
    public static final String KEY_WEB_URL = "webUrl";

    @BindView(R.id.ll_web)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_common_title)
    TextView txtTile;
    @BindView(R.id.text_common_content)
    TextView txtSubTile;

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        SmartRefreshWebLayout webLayout = new SmartRefreshWebLayout(this);
        // MATCH_PARENT in both directions so the web layout fills the container.
        mLinearLayout.addView(webLayout.getLayout(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView = webLayout.getWebView();
        txtSubTile.setText("");
        // Routes the toolbar button through the dispatcher so it shares the history handling
        // registered below.
        btnBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // Registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // mWebView is null when the layout gave none or after onDestroy; back then just
                // closes the screen.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Back handling is registered before this check, so back still closes the screen when
        // there is no WebView.
        if (mWebView == null) return;
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are ignored, so the previous title stays.
                if (!TextUtils.isEmpty(title)) txtTile.setText(title);
            }
        });
        String url = getIntent().getStringExtra(KEY_WEB_URL);
        // Without a URL, the WebView stays blank.
        if (!TextUtils.isEmpty(url)) mWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Stops any load in progress before the view is destroyed.
            mWebView.stopLoading();
            mWebView.destroy();
            // Cleared so the back callback no longer touches the destroyed view.
            mWebView = null;
        }
        super.onDestroy();
    }
}
