/*
 * Builds an upgrade prompt from a Builder's texts and hands taps on its two buttons to one
 * listener. The Builder is filled first, then create passes it to BuilderDialog, and bindView
 * copies its title, content and button labels into the views. onViewCreated then hides the version
 * line and wires both clicks. The listener is read when the tap happens, so setting it after show
 * still takes effect.
 */
package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.databinding.DialogUpgradeDescBinding;

/**
 * Asks whether to install an upgrade: title, description and two buttons (left declines, right
 * starts). A forced upgrade is built not cancelable. updateView replaces the texts, also before
 * the dialog is shown.
 */
public class UpgradeDescDialog extends BuilderDialog<UpgradeDescDialog.Builder, DialogUpgradeDescBinding> {

    /**
     * Null until setOnUpgradeDescListener is called; a tap with no listener set does nothing in
     * this class.
     */
    private OnUpgradeDescListener mOnUpgradeDescListener;

    private UpgradeDescDialog(Builder builder) {
        super(builder);
        // Taken from the builder when the dialog is built; the builder defaults to true, so only
        // calling setCancelable(false) on the builder makes the dialog non-cancelable.
        setCancelable(builder.cancelable);
    }

    public void setOnUpgradeDescListener(OnUpgradeDescListener listener) {
        mOnUpgradeDescListener = listener;
    }

    @Override
    protected DialogUpgradeDescBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogUpgradeDescBinding.inflate(inflater, container, false);
    }

    @Override
    protected void bindView(DialogUpgradeDescBinding binding, Builder builder) {
        binding.tvUpgradeDescTitle.setText(builder.title);
        binding.tvUpgradeDescContent.setText(builder.content);
        // An empty or null label leaves the layout's own button text in place instead of blanking
        // the button; the same holds for the right button.
        if (!TextUtils.isEmpty(builder.leftText)) binding.tvUpgradeDescLeft.setText(builder.leftText);
        if (!TextUtils.isEmpty(builder.rightText)) binding.tvUpgradeDescRight.setText(builder.rightText);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden on every view creation, since bindView never puts text into the version line.
        binding.tvUpgradeDescVersion.setVisibility(View.GONE);
        // Neither click handler dismisses the dialog itself; closing it is left to the listener.
        binding.tvUpgradeDescLeft.setOnClickListener(v -> {
            if (mOnUpgradeDescListener != null) mOnUpgradeDescListener.onLeftClick();
        });
        binding.tvUpgradeDescRight.setOnClickListener(v -> {
            if (mOnUpgradeDescListener != null) mOnUpgradeDescListener.onRightClick();
        });
    }

    public interface OnUpgradeDescListener {
        void onLeftClick();

        void onRightClick();
    }

    public static class Builder {
        private String title;
        private String content;
        private boolean cancelable = true;
        private String leftText;
        private String rightText;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public UpgradeDescDialog create() {
            return new UpgradeDescDialog(this);
        }
    }
}
