// Stand-in for NewbieGuide (com.app.hubert.guide), written for this app: only what it calls.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Shows a guide's pages one after another as a translucent overlay over the activity's window.
 * A tap anywhere on the overlay moves to the next page; after the last page, or on
 * {@link #remove()}, the overlay goes away.
 */
public class Controller {

    private static final String PREFERENCES = "NewbieGuide";

    private final Builder builder;
    private GuideLayout overlay;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    /**
     * Puts up the first page. A labelled guide without alwaysShow is not shown again once its
     * label has been shown; the label is remembered in SharedPreferences.
     */
    void show() {
        Activity activity = builder.activity;
        if (builder.pages.isEmpty() || overlay != null) {
            return;
        }
        if (builder.label != null) {
            SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            if (!builder.alwaysShow && preferences.getBoolean(builder.label, false)) {
                return;
            }
            preferences.edit().putBoolean(builder.label, true).apply();
        }
        overlay = new GuideLayout(activity);
        overlay.setOnClickListener(v -> next());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    private void next() {
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    private void showPage(int page) {
        index = page;
        GuidePage guidePage = builder.pages.get(page);
        overlay.removeAllViews();
        overlay.page = guidePage;
        if (guidePage.getLayoutRes() != 0) {
            LayoutInflater.from(builder.activity).inflate(guidePage.getLayoutRes(), overlay, true);
        }
        overlay.invalidate();
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(page);
        }
    }

    /** Takes the overlay down and tells onRemoved; does nothing if it is not up. */
    public void remove() {
        if (overlay == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        overlay = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    /** The overlay: dims everything but the page's highlights, under the page's layout. */
    private static class GuideLayout extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        GuidePage page;

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0xB3000000);
            if (page != null) {
                for (HighLight highLight : page.getHighLights()) {
                    RectF rect = highLight.getRectF(this);
                    if (rect.isEmpty()) {
                        continue;
                    }
                    // CIRCLE, the only shape: a circle as wide as the rectangle's longer side.
                    float radius = Math.max(rect.width(), rect.height()) / 2;
                    canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
                }
            }
            canvas.restoreToCount(save);
        }
    }
}
