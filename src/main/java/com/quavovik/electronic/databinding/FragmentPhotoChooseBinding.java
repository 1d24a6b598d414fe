package com.quavovik.electronic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavovik.electronic.R;

/**
 * View binding for {@code R.layout.fragment_photo_choose}.
 * <p>
 * To get an instance of the binding class, see the static {@code inflate}
 * methods. To bind an already-inflated view, see the static {@code bind} methods.
 */
public final class FragmentPhotoChooseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds only the root; this binding exposes no child views.
     */
    private FragmentPhotoChooseBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoChooseBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null root is rejected here, with the parameter
        // name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new FragmentPhotoChooseBinding((FrameLayout) rootView);
    }
}
