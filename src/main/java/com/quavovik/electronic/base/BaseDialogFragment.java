package com.quavovik.electronic.base;

import android.content.Context;
import android.content.DialogInterface;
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

    /** Shown and not dismissed yet (it is added only once the manager runs its transactions). */
    private boolean showing;

    /**
     * True from show() until the dialog is dismissed.
     */
    public boolean isShow() {
        return showing || isAdded() && !isRemoving() && !isDetached();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        if (isShow() || manager.isStateSaved() || manager.isDestroyed()) return;
        super.show(manager, tag);
        showing = true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void dismiss() {
        if (!isShow()) return;
        showing = false;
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
