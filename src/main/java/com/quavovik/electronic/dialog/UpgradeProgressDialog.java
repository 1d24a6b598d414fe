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
import com.quavovik.electronic.databinding.DialogUpgradeProgressBinding;

/**
 * Not cancelable progress of an upgrade: the current step as title, a bar with its percentage and
 * a warning line. Width is a fraction of the screen width. updateView may run before show.
 */
public class UpgradeProgressDialog extends BaseDialogFragment {

    private Builder builder;
    private DialogUpgradeProgressBinding binding;

    private UpgradeProgressDialog(Builder builder) {
        this.builder = builder;
        setCancelable(false);
    }

    public Builder getBuilder() {
        return builder;
    }

    public void updateView(Builder builder) {
        this.builder = builder;
        if (binding == null) return;
        int progress = Math.max(0, Math.min(100, builder.progress));
        binding.tvUpgradeProgressTitle.setText(builder.progressText);
        binding.pbUpgradeProgress.setMax(100);
        binding.pbUpgradeProgress.setProgress(progress);
        binding.tvUpgradeProgress.setText(progress + "%");
        binding.tvUpgradeProgressTips.setText(builder.tips);
        binding.tvUpgradeProgressTips.setVisibility(builder.tips == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = requireDialog().getWindow();
        if (window != null) {
            requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = Math.round(getScreenWidth() * builder.width);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        binding = DialogUpgradeProgressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateView(builder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public static class Builder {
        private float width = 0.85f;
        private String progressText;
        private int progress;
        private String tips;

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public UpgradeProgressDialog create() {
            return new UpgradeProgressDialog(this);
        }
    }
}
