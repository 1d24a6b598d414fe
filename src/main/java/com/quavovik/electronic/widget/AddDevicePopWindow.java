/*
 * Builds a focusable popup from the dialog_pop_menu layout and turns a tap on either item into a
 * number for the listener. The caller sets the listener and then calls showPopupWindow with an
 * anchor view. The listener decides what the choice does, and it can close the menu through
 * dismissPopupWindow.
 */
package com.quavovik.electronic.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quavovik.electronic.databinding.DialogPopMenuBinding;

/**
 * Drop-down menu under the toolbar's add button (layout dialog_pop_menu): "scan QR code" reports
 * 1, "add device" reports 2. Tapping outside closes it.
 */
public class AddDevicePopWindow {
    private static final int TYPE_SCAN_QR = 1;
    private static final int TYPE_ADD_DEVICE = 2;

    private final PopupWindow popupWindow;
    private OnAddDevicePopWindowListener listener;

    public AddDevicePopWindow(Context context) {
        DialogPopMenuBinding binding = DialogPopMenuBinding.inflate(LayoutInflater.from(context));
        // The final true makes the window focusable, so it takes key events such as Back while it
        // is open.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.tvPopMenuScanQr.setOnClickListener(v -> select(TYPE_SCAN_QR));
        binding.tvPopMenuAddDevice.setOnClickListener(v -> select(TYPE_ADD_DEVICE));
    }

    /**
     * With a listener set, the menu stays open after a tap until the caller dismisses it; without
     * one, the tap only closes it.
     */
    private void select(int type) {
        if (listener != null) {
            listener.onSelect(type);
        } else {
            dismissPopupWindow();
        }
    }

    public void setOnAddDevicePopWindowListener(OnAddDevicePopWindowListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Opens below the anchor, right edges aligned.
     */
    public void showPopupWindow(View anchor) {
        View content = popupWindow.getContentView();
        // Measuring with UNSPECIFIED gives the content's natural width before the window is shown,
        // when getWidth would still be 0. Example: an anchor 48 px wide and a menu 160 px wide
        // give an x offset of -112, so the menu's right edge lines up with the anchor's right
        // edge.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchor, anchor.getWidth() - content.getMeasuredWidth(), 0);
    }

    public void dismissPopupWindow() {
        popupWindow.dismiss();
    }

    public interface OnAddDevicePopWindowListener {
        void onSelect(int type);
    }
}
