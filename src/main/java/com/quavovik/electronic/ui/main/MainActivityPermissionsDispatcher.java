/*
 * Wraps the runtime permission checks for two MainActivity features: the QR scan, which needs
 * VIBRATE and CAMERA, and the notification request, which needs POST_NOTIFICATIONS. Each
 * WithPermissionCheck method calls the activity method directly when every permission is held, and
 * otherwise asks the system using that feature's request code. onRequestPermissionsResult then
 * routes the answer back by request code, so MainActivity must forward its own result callback
 * here.
 */
package com.quavovik.electronic.ui.main;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SCANQRCODE = new String[]{"android.permission.VIBRATE", "android.permission.CAMERA"};

  /**
   * Request codes 5 and 4 must stay distinct, since onRequestPermissionsResult picks the branch by
   * code alone.
   */
  private static final int REQUEST_SCANQRCODE = 5;

  private MainActivityPermissionsDispatcher() {
  }

  static void scanQrcodeWithPermissionCheck(@NonNull MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SCANQRCODE)) {
      target.scanQrcode();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SCANQRCODE, REQUEST_SCANQRCODE);
    }
  }

  private static final int REQUEST_REQUESTNOTIFICATIONPERMISSIONGRANT = 4;

  private static final String[] PERMISSION_REQUESTNOTIFICATIONPERMISSIONGRANT = new String[]{"android.permission.POST_NOTIFICATIONS"};

  static void requestNotificationPermissionGrantWithPermissionCheck(@NonNull MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTNOTIFICATIONPERMISSIONGRANT)) {
      target.requestNotificationPermissionGrant();
    } else {
      // When the system advises a rationale, the activity gets a PermissionRequest it can resume
      // or abandon instead of an immediate dialog; the scan path has no such step.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTNOTIFICATIONPERMISSIONGRANT)) {
        target.requestNotificationPermissionShowRationale(new MainActivityRequestNotificationPermissionGrantPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_REQUESTNOTIFICATIONPERMISSIONGRANT, REQUEST_REQUESTNOTIFICATIONPERMISSIONGRANT);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTNOTIFICATIONPERMISSIONGRANT:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.requestNotificationPermissionGrant();
      } else {
        // A denial with no rationale to show is treated as never ask again, and any other denial
        // as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTNOTIFICATIONPERMISSIONGRANT)) {
          target.requestNotificationPermissionNeverAsk();
        } else {
          target.requestNotificationPermissionDenied();
        }
      }
      break;
      case REQUEST_SCANQRCODE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.scanQrcode();
      } else {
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

  private static final class MainActivityRequestNotificationPermissionGrantPermissionRequest implements PermissionRequest {
    /**
     * Weak reference so a pending rationale does not keep the activity alive; proceed and cancel
     * do nothing once the activity has been collected.
     */
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityRequestNotificationPermissionGrantPermissionRequest(@NonNull MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      // Proceeding reissues the same request code, so the answer lands in the notification branch
      // of onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTNOTIFICATIONPERMISSIONGRANT, REQUEST_REQUESTNOTIFICATIONPERMISSIONGRANT);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.requestNotificationPermissionDenied();
    }
  }
}
