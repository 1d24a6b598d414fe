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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogDeleteAccountBinding;

/**
 * Warns what deleting the account removes and asks to confirm. Both buttons only report to the
 * listener, which closes the dialog (on confirm only once the deletion succeeded).
 */
public class DeleteAccountDialog extends BaseDialogFragment {

    private OnDeleteAccountrDialogListener mListener;

    public void setOnDeleteAccountrDialogListener(OnDeleteAccountrDialogListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = requireDialog().getWindow();
        if (window != null) {
            requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = Math.round(getScreenWidth() * 0.85f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        return DialogDeleteAccountBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogDeleteAccountBinding binding = DialogDeleteAccountBinding.bind(view);
        binding.tvConfirm.setOnClickListener(v -> {
            if (mListener != null) mListener.onConfirm();
        });
        binding.tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancel();
            } else {
                dismiss();
            }
        });
    }

    public interface OnDeleteAccountrDialogListener {
        void onConfirm();

        void onCancel();
    }
}
