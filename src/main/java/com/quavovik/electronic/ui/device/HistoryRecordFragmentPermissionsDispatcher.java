/*
 * Checks runtime permissions for HistoryRecordFragment and routes the outcome back to it.
 * Reconnect needs the two location permissions under request code 6, and the Bluetooth step needs
 * scan and connect under code 7. Each check calls the fragment method at once when all permissions
 * are held; otherwise it shows a rationale or asks the system. onRequestPermissionsResult later
 * resumes the flow or reports the denial. For the Bluetooth flow, the chosen action waits in a
 * static pending request until its result arrives.
 */
package com.quavovik.electronic.ui.device;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class HistoryRecordFragmentPermissionsDispatcher {
  /**
   * onRequestPermissionsResult tells the two flows apart by these request codes, so the codes must
   * differ.
   */
  private static final int REQUEST_RECONNECTHISTORY = 6;

  private static final int REQUEST_REQUESTBTPERMISSION = 7;

  private static final String[] PERMISSION_RECONNECTHISTORY = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final String[] PERMISSION_REQUESTBTPERMISSION = new String[] {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};

  /**
   * Holds the Bluetooth request between asking and the result, so a grant can resume the saved
   * action; every code-7 result clears it.
   */
  private static GrantableRequest PENDING_REQUESTBTPERMISSION;

  private HistoryRecordFragmentPermissionsDispatcher() {
  }

  /**
   * Nothing is stored on this path, because reconnectHistory takes no arguments and the result
   * handler can call it directly.
   */
  static void reconnectHistoryWithPermissionCheck(HistoryRecordFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_RECONNECTHISTORY)) {
      target.reconnectHistory();
    } else  if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
      target.showRelationForLocationPermission(new HistoryRecordFragmentReconnectHistoryPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_RECONNECTHISTORY, REQUEST_RECONNECTHISTORY);
    }
  }

  static void requestBtPermissionWithPermissionCheck(HistoryRecordFragment target, int action) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_REQUESTBTPERMISSION)) {
      target.requestBtPermission(action);
    } else {
      // Stored before both branches, so a grant that follows the rationale path can still find the
      // saved action.
      PENDING_REQUESTBTPERMISSION = new HistoryRecordFragmentRequestBtPermissionPermissionRequest(target, action);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
        target.showRelationForBtPermission(PENDING_REQUESTBTPERMISSION);
      } else {
        target.requestPermissions(PERMISSION_REQUESTBTPERMISSION, REQUEST_REQUESTBTPERMISSION);
      }
    }
  }

  static void onRequestPermissionsResult(HistoryRecordFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_RECONNECTHISTORY:
      // A denial with no rationale left to show is treated as never-ask-again; any other denial is
      // reported as a plain denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.reconnectHistory();
      } else  if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
        target.onLocationNeverAskAgain();
      } else {
        target.onLocationDenied();
      }
      break;
      case REQUEST_REQUESTBTPERMISSION:
      // A grant resumes through the pending request, whose grant calls requestBtPermission with
      // the saved action; a null pending request makes the grant a no-op.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_REQUESTBTPERMISSION != null) {
          PENDING_REQUESTBTPERMISSION.grant();
        }
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
        target.onBtNeverAskAgain();
      } else {
        target.onBtDenied();
      }
      PENDING_REQUESTBTPERMISSION = null;
      break;
      default:
      break;
    }
  }

  /**
   * Holds the fragment weakly so a pending rationale does not keep a destroyed fragment alive;
   * once the fragment has been collected, each callback does nothing.
   */
  private static final class HistoryRecordFragmentReconnectHistoryPermissionRequest implements PermissionRequest {
    private final WeakReference<HistoryRecordFragment> weakTarget;

    private HistoryRecordFragmentReconnectHistoryPermissionRequest(HistoryRecordFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      HistoryRecordFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(HistoryRecordFragmentPermissionsDispatcher.PERMISSION_RECONNECTHISTORY, REQUEST_RECONNECTHISTORY);
    }

    @Override
    public void cancel() {
      HistoryRecordFragment target = weakTarget.get();
      if (target == null) return;
      target.onLocationDenied();
    }
  }

  /**
   * Works like the location request but also carries the action, so grant can hand that action
   * back to the fragment.
   */
  private static final class HistoryRecordFragmentRequestBtPermissionPermissionRequest implements GrantableRequest {
    private final WeakReference<HistoryRecordFragment> weakTarget;

    private final int action;

    private HistoryRecordFragmentRequestBtPermissionPermissionRequest(HistoryRecordFragment target, int action) {
      this.weakTarget = new WeakReference<>(target);
      this.action = action;
    }

    @Override
    public void proceed() {
      HistoryRecordFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(HistoryRecordFragmentPermissionsDispatcher.PERMISSION_REQUESTBTPERMISSION, REQUEST_REQUESTBTPERMISSION);
    }

    @Override
    public void cancel() {
      HistoryRecordFragment target = weakTarget.get();
      if (target == null) return;
      target.onBtDenied();
    }

    @Override
    public void grant() {
      HistoryRecordFragment target = weakTarget.get();
      if (target == null) return;
      target.requestBtPermission(action);
    }
  }
}
