/*
 * Gates scanQrcode on the VIBRATE and CAMERA permissions. If both are already held it scans at
 * once; otherwise it asks for them under its own request code. PetFriendFragment forwards the
 * answer back here, which then scans or routes to the denied or never-ask handler.
 */
package com.quavovik.electronic.ui.pet;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import permissions.dispatcher.PermissionUtils;

final class PetFriendFragmentPermissionsDispatcher {

  private static final String[] PERMISSION_SCANQRCODE = new String[] {"android.permission.VIBRATE", "android.permission.CAMERA"};

  private static final int REQUEST_SCANQRCODE = 13;

  private PetFriendFragmentPermissionsDispatcher() {
  }

  static void scanQrcodeWithPermissionCheck(@NonNull PetFriendFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_SCANQRCODE)) {
      target.scanQrcode();
    } else {
      target.requestPermissions(PERMISSION_SCANQRCODE, REQUEST_SCANQRCODE);
    }
  }

  static void onRequestPermissionsResult(@NonNull PetFriendFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SCANQRCODE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.scanQrcode();
        } else {
        // After a refusal, a false rationale answer means the system will not prompt again, so the
        // never-ask path is taken. A true answer takes the plain denied path.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SCANQRCODE)) {
            target.scanQrcodeNeverAsk();
          } else {
            target.scanQrcodeDenied();
          }
        }
      break;
      default:
        break;
    }
  }
}
