/*
 * onViewCreated wires the views to two shared click handlers and a cancel handler. The dialog
 * never closes itself while a listener is set. Without one, taps on the photo and album choices do
 * nothing, and only cancel closes the dialog.
 */
package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.databinding.DialogChoosePhotoBinding;

/**
 * Bottom sheet: take a photo with the camera or pick one from the album. Every choice goes to the
 * listener, which closes the dialog itself.
 */
public class ChoosePhotoDialog extends BindingDialog<DialogChoosePhotoBinding> {

    /**
     * Read at click time, so it may be set after the dialog is shown.
     */
    private OnChoosePhotoListener mOnChoosePhotoListener;

    public void setOnChoosePhotoListener(OnChoosePhotoListener listener) {
        mOnChoosePhotoListener = listener;
    }

    @Override
    protected DialogChoosePhotoBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogChoosePhotoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One handler for the icon and its texts, so any of them reports the same choice.
        View.OnClickListener takePhoto = v -> {
            if (mOnChoosePhotoListener != null) mOnChoosePhotoListener.onTakePhoto();
        };
        View.OnClickListener album = v -> {
            if (mOnChoosePhotoListener != null) mOnChoosePhotoListener.onSelectFromAlbum();
        };
        binding.ivTakePhoto.setOnClickListener(takePhoto);
        binding.tvTakePhoto.setOnClickListener(takePhoto);
        // A third text also counts as taking a photo.
        binding.tvDialogChoosePhotoTakePhoto.setOnClickListener(takePhoto);
        binding.ivTakeAlbum.setOnClickListener(album);
        binding.tvTakeAlbum.setOnClickListener(album);
        // Cancel falls back to closing the dialog itself when no listener is set.
        binding.btnDialogChoosePhotoCancel.setOnClickListener(v -> {
            if (mOnChoosePhotoListener != null) {
                mOnChoosePhotoListener.onCancel();
            } else {
                dismiss();
            }
        });
    }

    public interface OnChoosePhotoListener {
        void onTakePhoto();

        void onSelectFromAlbum();

        void onCancel();
    }
}
