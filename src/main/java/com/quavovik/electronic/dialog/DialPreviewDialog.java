/*
 * Shows a dial image with a text and close, cancel and confirm buttons in a dialog fragment
 * spanning the full screen width. onCreateView sizes the window and inflates the layout into
 * binding. onActivityCreated runs afterwards: it fills in the text, wires the buttons and loads
 * the image for icon through ImageUtils.setImageViewWatch. Close and cancel only dismiss, while
 * confirm calls onConfirmClick and leaves the dialog open.
 */
package com.quavovik.electronic.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogPreviewBinding;
import com.quavovik.electronic.utils.ImageUtils;
import com.quavovik.electronic.utils.OnViewFastClickListener;

public class DialPreviewDialog extends BaseDialogFragment {

    private OnPopupClickListener mOnPopupClickListener;
    private int resId;
    private String content;
    private String icon;
    private DialogPreviewBinding binding;

    /**
     * The no-argument constructor sets icon to an empty string.
     */
    public DialPreviewDialog() {
        this("");
    }

    public DialPreviewDialog(String icon) {
        // The icon is kept only in this field, not in the fragment's arguments.
        this.icon = icon;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is checked for null, so the window setup is skipped when no dialog exists.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The window spans the full width from getScreenWidth(), centred, with a
                // transparent background so the layout draws its own.
                layoutParams.width = Math.round(getScreenWidth());
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(R.layout.dialog_preview, container, false);
        binding = DialogPreviewBinding.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (resId > 0) {
            binding.tvDescContent.setText(resId);
        } else {
            binding.tvDescContent.setText(content);
        }
        // Close and cancel only dismiss; the listener's onCancelClick is not called from this
        // class.
        binding.ivClose.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                dismiss();
            }
        });
        binding.tvCancelBtn.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                dismiss();
            }
        });
        // Confirm does not dismiss; the listener decides whether the dialog closes.
        binding.tvConfirmBtn.setOnClickListener(new OnViewFastClickListener() {
            @Override
            protected void onFastClick(View v) {
                if (mOnPopupClickListener != null) {
                    mOnPopupClickListener.onConfirmClick();
                }
            }
        });
        // Runs after onCreateView has set binding, so the image view exists when the icon is
        // loaded.
        ImageUtils.setImageViewWatch(requireContext(), binding.ivDialImage, icon);
    }

    /**
     * Read only on a confirm click, so it may be set after the dialog is shown.
     */
    public void setOnPopupClickListener(OnPopupClickListener l) {
        mOnPopupClickListener = l;
    }

    public interface OnPopupClickListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
