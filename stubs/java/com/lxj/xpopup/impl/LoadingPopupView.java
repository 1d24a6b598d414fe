// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

/** Centred popup with a spinning ProgressBar. */
public class LoadingPopupView extends CenterPopupView {

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createImplView() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(20 * density);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(12 * density);
        body.setBackground(bg);

        // This stub shows a platform ProgressBar with no title, whereas XPopup draws its own
        // loading view and can add a title.
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        body.addView(progressBar);
        return body;
    }
}
