// Stand-in for XPopup (com.lxj.xpopup), written for this app: only what it calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup with a text field; OK hands the typed text to the OnInputConfirmListener. */
public class InputConfirmPopupView extends ConfirmPopupView {

    private final OnInputConfirmListener inputListener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                                 OnInputConfirmListener inputListener) {
        super(context, title, content, null, null, null, null, false);
        this.inputListener = inputListener;
    }

    @Override
    void addExtraViews(LinearLayout body) {
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        body.addView(editText, lp);
    }

    @Override
    void onConfirmClicked() {
        if (inputListener != null) {
            inputListener.onConfirm(editText.getText().toString());
        }
    }
}
