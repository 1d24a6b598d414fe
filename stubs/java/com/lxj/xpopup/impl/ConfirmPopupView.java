// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centred popup built in code: an optional title, the content text, and Cancel / OK buttons.
 * Cancel calls the OnCancelListener and closes; OK calls the OnConfirmListener and closes unless
 * autoDismiss(false) was set.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    /**
     * Builds the card in code with fixed sizes and colours, such as a width of four fifths of the
     * screen (864 px on a 1080 px screen), whereas XPopup's own ConfirmPopupView inflates a layout
     * that an app can swap through bindLayout.
     */
    @Override
    protected View createImplView() {
        Context context = getContext();
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        body.setPadding(pad, pad, pad, dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        body.setBackground(bg);
        body.setLayoutParams(new LayoutParams(
                getResources().getDisplayMetrics().widthPixels * 4 / 5, LayoutParams.WRAP_CONTENT));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, dp(12));
            body.addView(titleView);
        }
        if (!TextUtils.isEmpty(content)) {
            body.addView(text(content, 15, Color.DKGRAY));
        }
        addExtraViews(body);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(12), 0, 0);
        TextView cancel = button(cancelText != null ? cancelText : context.getString(android.R.string.cancel),
                Color.GRAY);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        if (isHideCancel) {
            cancel.setVisibility(GONE);
        }
        TextView confirm = button(confirmText != null ? confirmText : context.getString(android.R.string.ok),
                0xFF2196F3);
        confirm.setOnClickListener(v -> {
            onConfirmClicked();
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        body.addView(buttons);
        return body;
    }

    /** Adds views between the content and the buttons. */
    void addExtraViews(LinearLayout body) {
    }

    void onConfirmClicked() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    TextView text(CharSequence s, int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView button(CharSequence s, int color) {
        TextView tv = text(s, 16, color);
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        tv.setClickable(true);
        return tv;
    }

    int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
