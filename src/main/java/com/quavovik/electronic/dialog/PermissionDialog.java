/*
 * Explains why a runtime permission is needed and lets the user either skip or continue. With a
 * PermissionsDispatcher PermissionRequest, continuing resumes that request. Without one,
 * continuing opens this app's system settings page, and the description is filled with the
 * permission_system_set string. A custom title and content set through the setters replace the
 * generated text. The whole view is built in onCreateView, and only when a dialog exists.
 */
package com.quavovik.electronic.dialog;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.quavovik.electronic.R;
import com.quavovik.electronic.base.BaseDialogFragment;

import java.io.Serializable;

import permissions.dispatcher.PermissionRequest;

public class PermissionDialog extends BaseDialogFragment {

    TextView tvDialogTitle;
    TextView tvDialogContent;
    private String permission;
    /**
     * Null switches both the message argument and the continue action to the settings path.
     */
    private PermissionRequest request;
    private String title;
    private String content;


    public PermissionDialog() {
    }

    public PermissionDialog(String permission, PermissionRequest request) {
        this.permission = permission;
        this.request = request;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a dialog, the base class's view is returned and none of the setup below happens.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0,0,0,0);
                WindowManager.LayoutParams lp = window.getAttributes();
                // 90 percent of the screen width, centered; for example, 1080 px becomes 972 px
                // through Math.round.
                lp.width = Math.round(0.9f * getScreenWidth());
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            View view = inflater.inflate(R.layout.dialog_permission, container, false);
            tvDialogTitle = view.findViewById(R.id.tv_dialog_permission_title);
            tvDialogContent = view.findViewById(R.id.tv_dialog_permission_content);
            Button btnChoseNoRequire = view.findViewById(R.id.btn_chose_no_require);
            Button btnChoseRequire = view.findViewById(R.id.btn_chose_require);

            // Without a permission (no-arg constructor) only the custom title/content are shown
            if (permission != null) {
                // The permission string picks a description. Its format argument is empty when a
                // request exists and the permission_system_set string otherwise. A permission not
                // listed keeps the layout's default text.
                switch (permission) {
                    case Manifest.permission.CAMERA:
                        tvDialogContent.setText(request != null ?
                                getString(R.string.permission_describe_camera, "") :
                                getString(R.string.permission_describe_camera, getString(R.string.permission_system_set)));
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                    // Storage and the three media read permissions share one description.
                    case Manifest.permission.READ_MEDIA_IMAGES:
                    case Manifest.permission.READ_MEDIA_AUDIO:
                    case Manifest.permission.READ_MEDIA_VIDEO:
                        tvDialogContent.setText(request != null ?
                                getString(R.string.permission_describe_external_storage, "") :
                                getString(R.string.permission_describe_external_storage, getString(R.string.permission_system_set)));
                        break;
                    case Manifest.permission.READ_CONTACTS:
                        tvDialogContent.setText(request != null ?
                                getString(R.string.permission_describe_contacts, "") :
                                getString(R.string.permission_describe_contacts, getString(R.string.permission_system_set)));
                        break;
                    case Manifest.permission.BLUETOOTH_SCAN:
                    // Both Bluetooth permissions share one description.
                    case Manifest.permission.BLUETOOTH_CONNECT:
                        tvDialogContent.setText(request != null ?
                                getString(R.string.permission_describe_bluetooth, "") :
                                getString(R.string.permission_describe_bluetooth, getString(R.string.permission_system_set)));
                        break;

                }
            }

            // Applied after the switch, so a non-empty title or content overrides the permission
            // text. The setters must run before the view is created.
            if (!TextUtils.isEmpty(title)) {
                tvDialogTitle.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                tvDialogContent.setText(content);
            }


            // Only closes the dialog.
            btnChoseNoRequire.setOnClickListener(view1 -> {
                PermissionDialog.this.dismiss();
            });

            btnChoseRequire.setOnClickListener(view1 -> {
                if (request != null) {
                    // Hands control back to the pending permission request so that the system
                    // request can go ahead.
                    request.proceed();
                } else {
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI with this app's name makes the settings screen open this app's
                    // details page.
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    PermissionDialog.this.startActivity(intent);
                }
                // The dialog is dismissed in both branches, after the action starts.
                PermissionDialog.this.dismiss();
            });
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        // Shown only if set before onCreateView runs; an empty string keeps the generated text.
        this.content = content;
    }

    public static class Builder implements Serializable {

    }
}
