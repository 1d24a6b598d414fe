/*
 * Centered at 85% of the screen width. The listener set by setOnDeleteAccountrDialogListener
 * receives both button taps. Only cancel has a fallback, closing the dialog when no listener is
 * set.
 */
package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.databinding.DialogDeleteAccountBinding;

/**
 * Warns what deleting the account removes and asks to confirm. Both buttons only report to the
 * listener, which closes the dialog (on confirm only once the deletion succeeded).
 */
public class DeleteAccountDialog extends BindingDialog<DialogDeleteAccountBinding> {

    /**
     * Read at click time; may be null.
     */
    private OnDeleteAccountrDialogListener mListener;

    public DeleteAccountDialog() {
        super(0.85f, Gravity.CENTER);
    }

    public void setOnDeleteAccountrDialogListener(OnDeleteAccountrDialogListener listener) {
        mListener = listener;
    }

    @Override
    protected DialogDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogDeleteAccountBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvConfirm.setOnClickListener(v -> {
            // Confirm never closes the dialog here; without a listener the tap does nothing.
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
