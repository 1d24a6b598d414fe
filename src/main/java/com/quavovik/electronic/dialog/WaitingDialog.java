package com.quavovik.electronic.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.quavovik.electronic.base.BaseDialogFragment;
import com.quavovik.electronic.databinding.DialogWaitingBinding;

/**
 * Small centred spinner with a "please wait" line, shown while a request or a watch operation
 * runs. The flag says whether back or a tap outside may close it.
 */
public class WaitingDialog extends BaseDialogFragment {

    public WaitingDialog() {
        this(true);
    }

    public WaitingDialog(boolean cancelable) {
        setCancelable(cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWindow.setUp(requireDialog(), WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        return DialogWaitingBinding.inflate(inflater, container, false).getRoot();
    }
}
