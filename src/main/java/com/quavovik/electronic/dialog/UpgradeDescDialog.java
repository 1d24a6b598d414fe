package com.quavovik.electronic.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogUpgradeDescBinding;

/**
 * Asks whether to install an upgrade: title, description and two buttons (left declines, right
 * starts). A forced upgrade is built not cancelable. updateView replaces the texts, also before
 * the dialog is shown.
 */
public class UpgradeDescDialog extends BaseDialogFragment {

    private Builder builder;
    private DialogUpgradeDescBinding binding;
    private OnUpgradeDescListener mOnUpgradeDescListener;

    private UpgradeDescDialog(Builder builder) {
        this.builder = builder;
        setCancelable(builder.cancelable);
    }

    public Builder getBuilder() {
        return builder;
    }

    public void setOnUpgradeDescListener(OnUpgradeDescListener listener) {
        mOnUpgradeDescListener = listener;
    }

    public void updateView(Builder builder) {
        this.builder = builder;
        if (binding == null) return;
        binding.tvUpgradeDescTitle.setText(builder.title);
        binding.tvUpgradeDescContent.setText(builder.content);
        if (!TextUtils.isEmpty(builder.leftText)) binding.tvUpgradeDescLeft.setText(builder.leftText);
        if (!TextUtils.isEmpty(builder.rightText)) binding.tvUpgradeDescRight.setText(builder.rightText);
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
        binding = DialogUpgradeDescBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvUpgradeDescVersion.setVisibility(View.GONE);
        updateView(builder);
        binding.tvUpgradeDescLeft.setOnClickListener(v -> {
            if (mOnUpgradeDescListener != null) mOnUpgradeDescListener.onLeftClick();
        });
        binding.tvUpgradeDescRight.setOnClickListener(v -> {
            if (mOnUpgradeDescListener != null) mOnUpgradeDescListener.onRightClick();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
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
