package com.quavovik.electronic.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavovik.electronic.databinding.DialogUpdateResourceBinding;

/**
 * Not cancelable progress of a file transfer to the watch: title (e.g. "file 1 of 3"), the file
 * name, a bar with its percentage and an optional tip. updateView may run before show.
 */
public class UpdateResourceDialog extends BuilderDialog<UpdateResourceDialog.Builder, DialogUpdateResourceBinding> {

    private UpdateResourceDialog(Builder builder) {
        super(builder);
        setCancelable(false);
    }

    @Override
    protected DialogUpdateResourceBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogUpdateResourceBinding.inflate(inflater, container, false);
    }

    @Override
    protected void bindView(DialogUpdateResourceBinding binding, Builder builder) {
        binding.tvUpdateResTitle.setText(builder.title);
        binding.tvUpdateResName.setText(builder.name);
        builder.showProgress(binding.pbUpdateResProgress, binding.tvUpdateResProgress, binding.tvUpdateResTips);
    }

    public static class Builder extends ProgressBuilder<Builder> {
        private String title;
        private String name;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public UpdateResourceDialog create() {
            return new UpdateResourceDialog(this);
        }
    }
}
