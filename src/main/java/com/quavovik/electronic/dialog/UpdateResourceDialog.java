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
import com.quavovik.electronic.databinding.DialogUpdateResourceBinding;

/**
 * Not cancelable progress of a file transfer to the watch: title (e.g. "file 1 of 3"), the file
 * name, a bar with its percentage and an optional tip. updateView may run before show.
 */
public class UpdateResourceDialog extends BaseDialogFragment {

    private Builder builder;
    private DialogUpdateResourceBinding binding;

    private UpdateResourceDialog(Builder builder) {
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
        binding.tvUpdateResTitle.setText(builder.title);
        binding.tvUpdateResName.setText(builder.name);
        binding.pbUpdateResProgress.setMax(100);
        binding.pbUpdateResProgress.setProgress(progress);
        binding.tvUpdateResProgress.setText(progress + "%");
        binding.tvUpdateResTips.setText(builder.tips);
        binding.tvUpdateResTips.setVisibility(builder.tips == null ? View.GONE : View.VISIBLE);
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
        binding = DialogUpdateResourceBinding.inflate(inflater, container, false);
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
        private String title;
        private String name;
        private int progress;
        private String tips;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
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

        public UpdateResourceDialog create() {
            return new UpdateResourceDialog(this);
        }
    }
}
