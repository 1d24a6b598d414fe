/*
 * locationService, set before the view is created, picks between the settings mode and the
 * permission mode. It decides the title, the button text and what the main button does. The
 * buttons close the dialog and then act on the request themselves. Back or an outside tap reaches
 * onCancel, which also cancels the request. Every use of request checks for null.
 */
package com.quavovik.electronic.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavovik.electronic.R;
import com.quavovik.electronic.databinding.DialogRequireGpsBinding;

import permissions.dispatcher.PermissionRequest;

/**
 * Explains why scanning for the watch needs location. With setLocationService(true) it offers to
 * open the system's location settings; otherwise it carries the pending permission request and
 * proceeds with it (allow) or cancels it (not now, back, outside tap).
 */
public class RequireGPSDialog extends BindingDialog<DialogRequireGpsBinding> {

    /**
     * Only this view type gets the content text set; other types keep the layout's text.
     */
    public static final int VIEW_TYPE_DEVICE = 0;

    private final int viewType;
    private final PermissionRequest request;
    /**
     * Read only in onViewCreated, so setLocationService must come before the view is created.
     */
    private boolean locationService;

    public RequireGPSDialog(int viewType, PermissionRequest request) {
        super(0.85f, Gravity.CENTER);
        this.viewType = viewType;
        this.request = request;
    }

    public void setLocationService(boolean locationService) {
        this.locationService = locationService;
    }

    @Override
    protected DialogRequireGpsBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return DialogRequireGpsBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvDialogGpsTitle.setText(locationService ? R.string.gps_service_title : R.string.pem_location);
        if (viewType == VIEW_TYPE_DEVICE) {
            binding.tvDialogGpsContent.setText(locationService ? R.string.gps_service_device_tips : R.string.pem_location_tips);
        }
        binding.btnGpsChoseRequire.setText(locationService ? R.string.go_setting : R.string.allow);
        // Only one action button is used here.
        binding.btnGpsChoseSport.setVisibility(View.GONE);
        binding.tvDialogGpsNoMovement.setOnClickListener(v -> {
            dismiss();
            // Closes first, then cancels the pending permission request.
            if (request != null) request.cancel();
        });
        binding.btnGpsChoseRequire.setOnClickListener(v -> {
            dismiss();
            if (locationService) {
                // If no activity handles the settings intent, a toast with the tips text is shown
                // instead.
                try {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    showToast(getString(R.string.gps_service_device_tips));
                }
            } else if (request != null) {
                // Permission mode continues the pending request; in settings mode the request is
                // left alone.
                request.proceed();
            }
        });
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (request != null) request.cancel();
    }
}
