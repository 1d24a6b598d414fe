/*
 * Builder collects the options, and create passes them to the private constructor. cancel is
 * applied right away. The other fields are read only in onViewCreated, so Builder setters called
 * after create but before the view exists still show. The single button hands resultCode to the
 * listener, or closes the dialog when none is set.
 */
package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.databinding.DialogResultBinding;

/**
 * Shows the outcome of an operation: an image, one line of text and one button. The button reports
 * the result code the dialog was built with (1 is success by the callers' convention).
 */
public class ResultDialog extends BindingDialog<DialogResultBinding> {

    private final Builder builder;
    private OnResultListener mOnResultListener;

    private ResultDialog(Builder builder) {
        super(0.8f, Gravity.CENTER);
        this.builder = builder;
        // Taken from the builder once, at construction; cancel defaults to true.
        setCancelable(builder.cancel);
    }

    public void setOnResultListener(OnResultListener listener) {
        mOnResultListener = listener;
    }

    @Override
    protected DialogResultBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogResultBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An imgId of 0 means no image, and the image view is hidden.
        if (builder.imgId != 0) {
            binding.ivResultImg.setImageResource(builder.imgId);
        } else {
            binding.ivResultImg.setVisibility(View.GONE);
        }
        binding.tvResult.setText(builder.result);
        // A null or empty btnText keeps the layout's own button text.
        if (!TextUtils.isEmpty(builder.btnText)) {
            binding.tvResultBtn.setText(builder.btnText);
        }
        binding.tvResultBtn.setOnClickListener(v -> {
            if (mOnResultListener != null) {
                // The listener decides when to close the dialog.
                mOnResultListener.onResult(builder.resultCode);
            } else {
                dismiss();
            }
        });
    }

    public interface OnResultListener {
        void onResult(int resultCode);
    }

    public static class Builder {
        private boolean cancel = true;
        /**
         * Defaults to 0 when setResultCode is not called.
         */
        private int resultCode;
        private int imgId;
        private String result;
        private String btnText;

        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setResultCode(int resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder setImgId(int imgId) {
            this.imgId = imgId;
            return this;
        }

        public Builder setResult(String result) {
            this.result = result;
            return this;
        }

        public Builder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        /**
         * The only way to get a ResultDialog, since its constructor is private.
         */
        public ResultDialog create() {
            return new ResultDialog(this);
        }
    }
}
