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
import com.quavovik.electronic.databinding.DialogChoosePhotoBinding;

/**
 * Bottom sheet: take a photo with the camera or pick one from the album. Every choice goes to the
 * listener, which closes the dialog itself.
 */
public class ChoosePhotoDialog extends BaseDialogFragment {

    private OnChoosePhotoListener mOnChoosePhotoListener;

    public void setOnChoosePhotoListener(OnChoosePhotoListener listener) {
        mOnChoosePhotoListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = requireDialog().getWindow();
        if (window != null) {
            requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getScreenWidth();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        return DialogChoosePhotoBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogChoosePhotoBinding binding = DialogChoosePhotoBinding.bind(view);
        View.OnClickListener takePhoto = v -> {
            if (mOnChoosePhotoListener != null) mOnChoosePhotoListener.onTakePhoto();
        };
        View.OnClickListener album = v -> {
            if (mOnChoosePhotoListener != null) mOnChoosePhotoListener.onSelectFromAlbum();
        };
        binding.ivTakePhoto.setOnClickListener(takePhoto);
        binding.tvTakePhoto.setOnClickListener(takePhoto);
        binding.tvDialogChoosePhotoTakePhoto.setOnClickListener(takePhoto);
        binding.ivTakeAlbum.setOnClickListener(album);
        binding.tvTakeAlbum.setOnClickListener(album);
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
