package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.databinding.DialogSyncBinding;

/**
 * Spinner over a watch picture while data is synchronised with the watch. The title line follows
 * the steps through updateTitle; the flag says whether the user may close it.
 */
public class SyncDialog extends BindingDialog<DialogSyncBinding> {

    private String title;

    public SyncDialog(boolean cancelable) {
        super(0.8f, Gravity.CENTER);
        setCancelable(cancelable);
    }

    public void updateTitle(String title) {
        this.title = title;
        if (binding != null && title != null) {
            binding.tvTitle.setText(title);
        }
    }

    @Override
    protected DialogSyncBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogSyncBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle(title);
    }
}
