package com.quavovik.electronic.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavovik.electronic.databinding.DialogUpgradeProgressBinding;

/**
 * Not cancelable progress of an upgrade: the current step as title, a bar with its percentage and
 * a warning line. Width is a fraction of the screen width. updateView may run before show.
 */
public class UpgradeProgressDialog extends BuilderDialog<UpgradeProgressDialog.Builder, DialogUpgradeProgressBinding> {

    private UpgradeProgressDialog(Builder builder) {
        super(builder);
        setCancelable(false);
    }

    @Override
    protected DialogUpgradeProgressBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogUpgradeProgressBinding.inflate(inflater, container, false);
    }

    @Override
    protected void bindView(DialogUpgradeProgressBinding binding, Builder builder) {
        binding.tvUpgradeProgressTitle.setText(builder.progressText);
        builder.showProgress(binding.pbUpgradeProgress, binding.tvUpgradeProgress, binding.tvUpgradeProgressTips);
    }

    @Override
    protected float getWidthRatio() {
        return builder.width;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public static class Builder extends ProgressBuilder<Builder> {
        private float width = 0.85f;
        private String progressText;

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        public UpgradeProgressDialog create() {
            return new UpgradeProgressDialog(this);
        }
    }
}
