/*
 * Listens for network state changes from the shared network state manager and shows a tip dialog
 * on the top activity while the network is unavailable, dismissing it when the network returns.
 * The dialog is built lazily, kept in one field and discarded on every dismiss.
 */
package com.quavovik.electronic.service;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.jieli.component.ActivityManager;
import com.quavovik.electronic.R;
import com.quavovik.electronic.api.TmApiManager;
import com.quavovik.electronic.api.net.NetWorkStateModel;
import com.quavovik.electronic.api.net.NetworkStateManager;
import com.quavovik.electronic.dialog.FinderDialog;

/**
 * 网络状态检测
 */
public class NetStateCheckService implements NetworkStateManager.Listener {
    private FinderDialog mFinderDialog;

    public NetStateCheckService() {
        TmApiManager.getInstance().getNetworkStateManager().registerListener(this);
    }

    @Override
    public void onNetworkStateChange(NetWorkStateModel state) {
        if (state.isAvailable()) {
            dismissDialog();
        } else {
            showTipDialog();
        }
    }

    /**
     * Skips when there is no live top activity. The isShow check keeps repeated offline events
     * from showing a second copy, and only a FragmentActivity can host the dialog; on any other
     * activity it is built but not shown.
     */
    private void showTipDialog() {
        Activity activity = ActivityManager.getInstance().getTopActivity();
        if (activity == null || activity.isDestroyed()) return;
        if (mFinderDialog == null) {
            mFinderDialog = new FinderDialog(activity, activity.getString(R.string.tip_check_net));
            mFinderDialog.setOnPopupClickListener(new FinderDialog.OnPopupClickListener() {
                @Override
                public void onCancelClick() {
                    dismissDialog();
                }

                @Override
                public void onConfirmClick() {
                    dismissDialog();
                }
            });
        }
        if (mFinderDialog.isShow()) return;
        if (activity instanceof FragmentActivity) {
            mFinderDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "FinderDialog");
        }
    }

    private void dismissDialog() {
        if (mFinderDialog != null) {
            if (mFinderDialog.isShow()) {
                mFinderDialog.dismiss();
            }
            // Dropping the reference means the next show builds a new dialog tied to whichever
            // activity is then on top.
            mFinderDialog = null;
        }
    }
}
