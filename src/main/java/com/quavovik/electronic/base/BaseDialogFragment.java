package com.quavovik.electronic.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment that knows whether it is showing, ignores a second show and gives the screen
 * size its subclasses size their window with.
 */
public class BaseDialogFragment extends DialogFragment {

    protected final String TAG = getClass().getSimpleName();

    /** show() was called and its transaction has not added the fragment yet. */
    private boolean showPending;

    /**
     * True from show() until the dialog is dismissed.
     */
    public boolean isShow() {
        return showPending || isAdded() && !isRemoving() && !isDetached();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (isShow() || manager.isStateSaved() || manager.isDestroyed()) return;
        showPending = true;
        super.show(manager, tag);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        showPending = false;
    }

    @Override
    public void dismiss() {
        if (!isAdded()) return;
        if (getParentFragmentManager().isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }

    protected int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    protected int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    private DisplayMetrics getDisplayMetrics() {
        return requireContext().getResources().getDisplayMetrics();
    }

    protected void showToast(String text) {
        Context context = getContext();
        if (context == null || TextUtils.isEmpty(text)) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
