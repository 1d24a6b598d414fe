/*
 * Checks and requests the photo-picking permissions for WatchCustomizeFragment and routes the
 * answer to its callbacks. choosePhotoWithPermissionCheck either calls choosePhoto at once or
 * requests the permissions under code 6. onRequestPermissionsResult then maps the answer for that
 * code to choosePhoto, choosePhotoNeverAsk or choosePhotoDenied.
 */
package com.quavovik.electronic.ui.device;

import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class WatchCustomizeFragmentPermissionsDispatcher {
    private static final int REQUEST_CHOOSEPHOTO = 6;

    private static final String[] PERMISSION_CHOOSEPHOTO = new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};


    private WatchCustomizeFragmentPermissionsDispatcher() {
    }

    static void choosePhotoWithPermissionCheck(WatchCustomizeFragment target) {
        FragmentActivity requireActivity = target.requireActivity();
        String[] strArr = PERMISSION_CHOOSEPHOTO;
        // choosePhoto runs only when every listed permission is already held.
        if (PermissionUtils.hasSelfPermissions(requireActivity, strArr)) {
            target.choosePhoto();
        } else {
            target.requestPermissions(strArr, 6);
        }
    }

    static void onRequestPermissionsResult(WatchCustomizeFragment target, int requestCode, int[] grantResults) {
        if (requestCode != 6) {
            return;
        }
        // If a permission was refused and no rationale may be shown, the user has stopped further
        // requests, so the never-ask callback runs.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.choosePhoto();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTO)) {
            target.choosePhotoNeverAsk();
        } else {
            target.choosePhotoDenied();
        }
    }
}
