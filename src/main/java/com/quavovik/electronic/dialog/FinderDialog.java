/*
 * Shows a bottom-anchored message dialog with a close icon and a cancel button, and reports
 * cancellation through OnPopupClickListener. The message comes from a string resource id or a
 * plain string fixed at construction. The cancel label can be replaced with setCancelText before
 * the view is set up.
 */
package com.quavovik.electronic.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogFinderBinding;

public class FinderDialog extends BaseDialogFragment {

    /**
     * When positive, this takes precedence over content. Zero, which the no-argument and string
     * constructors leave in place, means content is used.
     */
    private int resId;
    private String content;
    private DialogFinderBinding binding;
    private String cancelText = "";
    private String confirmText = "";
    private OnPopupClickListener mOnPopupClickListener;

    public FinderDialog() {}

    public FinderDialog(Context context, int resId) {
        this.resId = resId;
    }

    public FinderDialog(Context context, String content) {
        this.content = content;
    }

    public FinderDialog(Context context) {
        // Uses the change_theme_tips resource as the message.
        this(context, R.string.change_theme_tips);
    }

    public void setCancelText(String cancelText) {
        // Read only in onActivityCreated, so it must be set before that runs to take effect.
        this.cancelText = cancelText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_finder, viewGroup, false);
        // Bound here because onActivityCreated, which runs later, reads its views.
        binding = DialogFinderBinding.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null) {
            return;
        }
        // 获取Dialog的window窗口
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchored to the bottom, as wide as the screen, with content height.
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.5f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.width = getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.text_transparent)));
        window.getDecorView().getRootView().setBackgroundColor(0x00000000);
        window.setAttributes(lp);
        // Because this runs first, isCancelable() below returns false. The close icon is therefore
        // hidden, and back presses or outside touches do not close the dialog.
        setCancelable(false);
        // With neither value set, resId is 0 and content is null, so the text view is left empty.
        if (resId > 0) {
            binding.tvDescContent.setText(resId);
        } else {
            binding.tvDescContent.setText(content);
        }

        // Dismisses first, then notifies the listener of cancellation.
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
            if (mOnPopupClickListener != null) {
                mOnPopupClickListener.onCancelClick();
            }
        });

        if (isCancelable()) {
            binding.ivClose.setVisibility(View.VISIBLE);
        } else {
            binding.ivClose.setVisibility(View.GONE);
        }

        binding.tvCancelBtn.setOnClickListener(view -> {
            // Closes only if the dialog is cancelable at click time; the listener is notified
            // either way.
            if (isCancelable()) {
                dismiss();
            }
            if (mOnPopupClickListener != null) {
                mOnPopupClickListener.onCancelClick();
            }
        });

        // An empty label leaves the layout's own text in place.
        if (!TextUtils.isEmpty(cancelText)) {
            binding.tvCancelBtn.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            TextView btnCancelBtn = (TextView) getView().findViewById(R.id.tv_cancel_btn);
            btnCancelBtn.setText(confirmText);
        }

    }

    public void setOnPopupClickListener(OnPopupClickListener mOnPopupClickListener) {
        this.mOnPopupClickListener = mOnPopupClickListener;
    }

    public interface OnPopupClickListener {
        void onCancelClick();

        void onConfirmClick();
    }

}
