/*
 * Base for dialogs built from a ViewBinding. Subclasses supply inflate. onCreateView passes the
 * window width and gravity to DialogWindow.setUp before inflating, and onStart applies them again
 * through DialogWindow.size. The width is the screen width times getWidthRatio(), rounded; for
 * example, 1080 px at 0.8 gives 864 px. binding is non-null only from onCreateView to
 * onDestroyView.
 */
package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quavovik.electronic.base.BaseDialogFragment;

/**
 * Dialog fragment showing the binding VB (set from onCreateView to onDestroyView) in a window set up
 * by DialogWindow: the full screen width at the bottom unless the constructor says otherwise.
 */
public abstract class BindingDialog<VB extends ViewBinding> extends BaseDialogFragment {

    protected VB binding;
    private final float widthRatio;
    private final int gravity;

    protected BindingDialog() {
        this(1f, Gravity.BOTTOM);
    }

    protected BindingDialog(float widthRatio, int gravity) {
        this.widthRatio = widthRatio;
        this.gravity = gravity;
    }

    protected abstract VB inflate(LayoutInflater inflater, ViewGroup container);

    /**
     * Subclasses can override this and getGravity to compute the values instead of fixing them in
     * the constructor.
     */
    protected float getWidthRatio() {
        return widthRatio;
    }

    protected int getGravity() {
        return gravity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireDialog throws if no dialog exists; DialogFragment has created it by the time
        // onCreateView runs.
        DialogWindow.setUp(requireDialog(), Math.round(getScreenWidth() * getWidthRatio()), getGravity());
        binding = inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is checked because Dialog.getWindow may return null.
        if (requireDialog().getWindow() != null) {
            DialogWindow.size(requireDialog().getWindow(), Math.round(getScreenWidth() * getWidthRatio()), getGravity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old views; subclasses must not use it after this
        // point.
        binding = null;
    }
}
