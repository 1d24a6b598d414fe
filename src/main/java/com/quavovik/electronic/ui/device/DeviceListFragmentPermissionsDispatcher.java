/*
 * Runs two DeviceListFragment methods, checkLocationPermission and toQrScanFragment, only once
 * their runtime permissions are held, using the PermissionsDispatcher PermissionUtils. Each
 * WithPermissionCheck method calls its target method at once when every listed permission is
 * already granted, and otherwise requests them under its own request code. The fragment must
 * forward its permission results to onRequestPermissionsResult. That method then calls the
 * matching target method only if every permission was granted, and a denial does nothing.
 */
package com.quavovik.electronic.ui.device;

import permissions.dispatcher.PermissionUtils;

final class DeviceListFragmentPermissionsDispatcher {
  /**
   * The request codes tie each request to its branch in onRequestPermissionsResult, so the two
   * must stay distinct.
   */
  private static final int REQUEST_CHECKLOCATIONPERMISSION = 4;

  private static final int REQUEST_TOQRSCANFRAGMENT = 5;

  private static final String[] PERMISSION_CHECKLOCATIONPERMISSION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final String[] PERMISSION_TOQRSCANFRAGMENT = new String[] {"android.permission.CAMERA"};

  private DeviceListFragmentPermissionsDispatcher() {
  }

  static void checkLocationPermissionWithPermissionCheck(DeviceListFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_CHECKLOCATIONPERMISSION)) {
      target.checkLocationPermission();
    } else {
        target.requestPermissions(PERMISSION_CHECKLOCATIONPERMISSION, REQUEST_CHECKLOCATIONPERMISSION);
    }
  }

  static void toQrScanFragmentWithPermissionCheck(DeviceListFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOQRSCANFRAGMENT)) {
      target.toQrScanFragment();
    } else {
        target.requestPermissions(PERMISSION_TOQRSCANFRAGMENT, REQUEST_TOQRSCANFRAGMENT);
    }
  }

  static void onRequestPermissionsResult(DeviceListFragment target, int requestCode,
      int[] grantResults) {
    // Any other request code is ignored, so results for requests made elsewhere pass through
    // harmlessly.
    switch (requestCode) {
      case REQUEST_CHECKLOCATIONPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.checkLocationPermission();
        }
        break;
      case REQUEST_TOQRSCANFRAGMENT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.toQrScanFragment();
        }
        break;
      default:
          break;
    }
  }
}
