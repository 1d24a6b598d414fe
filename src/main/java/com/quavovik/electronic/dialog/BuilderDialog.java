package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog shown from a Builder B through a binding VB. updateView keeps the builder and shows it
 * once the view exists, so it may run before show. Centered, 85% of the screen width by default.
 */
public abstract class BuilderDialog<B, VB extends ViewBinding> extends BindingDialog<VB> {

    protected B builder;

    protected BuilderDialog(B builder) {
        super(0.85f, Gravity.CENTER);
        this.builder = builder;
    }

    public B getBuilder() {
        return builder;
    }

    public void updateView(B builder) {
        this.builder = builder;
        if (binding != null) bindView(binding, builder);
    }

    protected abstract void bindView(VB binding, B builder);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateView(builder);
    }

    /** Builder part of a progress dialog: a percent and an optional tips line. */
    public abstract static class ProgressBuilder<T extends ProgressBuilder<T>> {
        private int progress;
        private String tips;

        @SuppressWarnings("unchecked")
        public T setProgress(int progress) {
            this.progress = progress;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setTips(String tips) {
            this.tips = tips;
            return (T) this;
        }

        /** Progress clamped to 0..100 on the bar and as "n%"; the tips line is hidden while null. */
        void showProgress(ProgressBar bar, TextView percent, TextView tipsView) {
            int value = Math.max(0, Math.min(100, progress));
            bar.setMax(100);
            bar.setProgress(value);
            percent.setText(value + "%");
            tipsView.setText(tips);
            tipsView.setVisibility(tips == null ? View.GONE : View.VISIBLE);
        }
    }
}
