/*
 * Runs three DeviceFragment actions behind runtime permission checks: reconnecting a history
 * record, the Bluetooth step and the camera step. Each check method calls the fragment directly
 * when every permission in its group is granted; otherwise it stores a pending request in a static
 * slot and has the fragment request the group under code 0, 1 or 2. The fragment must pass its
 * permission result to onRequestPermissionsResult, which grants the request, reports denial or
 * never-ask-again, and then empties the slot. Pending requests hold the fragment weakly and do
 * nothing once it has been collected.
 */
package com.quavovik.electronic.ui.main;

import androidx.fragment.app.FragmentActivity;

import com.quavovik.electronic.ui.bean.DeviceRecord;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class DeviceFragmentPermissionsDispatcher {

    /**
     * Each group's code matches the literal passed to requestPermissions and checked in
     * onRequestPermissionsResult: 0 for location, 1 for Bluetooth, 2 for the camera.
     */
    private static final int REQUEST_RECONNECTHISTORY = 0;

    private static final String[] PERMISSION_RECONNECTHISTORY = new String[]{
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * One slot per group, so a second check before the result arrives overwrites the first, and
     * only the latest action and record run on grant.
     */
    private static GrantableRequest PENDING_RECONNECTHISTORY;

    private static final int REQUEST_REQUESTBTPERMISSION = 1;

    private static final String[] PERMISSION_REQUESTBTPERMISSION = new String[]{
            "android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_CONNECT"};

    private static GrantableRequest PENDING_REQUESTBTPERMISSION;

    private static final int REQUEST_REQUESTCAMERA = 2;

    private static final String[] PERMISSION_REQUESTCAMERA = new String[]{
            "android.permission.VIBRATE",
            "android.permission.CAMERA"};

    private static GrantableRequest PENDING_REQUESTCAMERA;

    private DeviceFragmentPermissionsDispatcher() {
    }

    static void reconnectHistoryWithPermissionCheck(DeviceFragment target, int action, DeviceRecord deviceRecord) {
        // requireActivity throws if the fragment is not attached, so checks must run while it is
        // in an activity.
        FragmentActivity activity = target.requireActivity();
        String[] permissions = PERMISSION_RECONNECTHISTORY;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.reconnectHistory(action, deviceRecord);
        } else {
            // The action and record are kept so that grant can replay this exact call once both
            // location permissions are allowed.
            PENDING_RECONNECTHISTORY = new DeviceFragmentReconnectHistoryPermissionRequest(target, action, deviceRecord);
            target.requestPermissions(permissions, 0);
        }
    }

    static void requestCameraWithPermissionCheck(DeviceFragment target, int action) {
        FragmentActivity activity = target.requireActivity();
        String[] permissions = PERMISSION_REQUESTCAMERA;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.requestCamera(action);
        } else {
            PENDING_REQUESTCAMERA = new DeviceFragmentRequestCameraPermissionRequest(target, action);
            target.requestPermissions(permissions, 2);
        }
    }

    static void requestBtPermissionWithPermissionCheck(DeviceFragment target, int action, DeviceRecord deviceRecord) {
        FragmentActivity activity = target.requireActivity();
        String[] permissions = PERMISSION_REQUESTBTPERMISSION;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            target.requestBtPermission(action, deviceRecord);
        } else {
            PENDING_REQUESTBTPERMISSION = new DeviceFragmentRequestBtPermissionPermissionRequest(target, action, deviceRecord);
            // Only the Bluetooth group offers a rationale: when one is due, the fragment gets the
            // pending request and chooses, through proceed or cancel, whether to ask again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
                target.showRelationForBtPermission(PENDING_REQUESTBTPERMISSION);
            } else {
                target.requestPermissions(permissions, 1);
            }
        }
    }

    static void onRequestPermissionsResult(DeviceFragment target, int requestCode, int[] grantResults) {
        // Each branch follows the same steps for its own group, keyed by the code the request was
        // sent with; any other code is ignored.
        if (requestCode == 0) {
            // verifyPermissions passes only when every result is granted; an empty result array
            // does not count as granted.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest grantableRequest = PENDING_RECONNECTHISTORY;
                if (grantableRequest != null) {
                    grantableRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECONNECTHISTORY)) {
                target.onReconnectHistoryNeverAskAgain();
            } else {
                target.onReconnectHistoryDenied();
            }
            // Cleared whatever the outcome, so a later result with this code finds no request and
            // grants nothing.
            PENDING_RECONNECTHISTORY = null;
        } else if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest grantableRequest = PENDING_REQUESTBTPERMISSION;
                if (grantableRequest != null) {
                    grantableRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTBTPERMISSION)) {
                target.onBtNeverAskAgain();
            } else {
                target.onBtDenied();
            }
            PENDING_REQUESTBTPERMISSION = null;
        } else if (requestCode == 2) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                GrantableRequest grantableRequest = PENDING_REQUESTCAMERA;
                if (grantableRequest != null) {
                    grantableRequest.grant();
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERA)) {
                target.requestCameraNeverAsk();
            } else {
                target.requestCameraDenied();
            }
            PENDING_REQUESTCAMERA = null;
        }
    }

    /**
     * 请求蓝牙权限
     */
    private static final class DeviceFragmentRequestBtPermissionPermissionRequest implements GrantableRequest {

        /**
         * Held weakly so a request left in a static slot does not keep a destroyed fragment in
         * memory.
         */
        private final WeakReference<DeviceFragment> weakTarget;
        private final int action;
        private final DeviceRecord deviceRecord;

        private DeviceFragmentRequestBtPermissionPermissionRequest(DeviceFragment target, int action, DeviceRecord deviceRecord) {
            this.weakTarget = new WeakReference<>(target);
            this.action = action;
            this.deviceRecord = deviceRecord;
        }

        @Override
        public void proceed() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            mTarget.requestPermissions(PERMISSION_REQUESTBTPERMISSION,1);
        }

        @Override
        public void cancel() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            mTarget.onBtDenied();
        }

        @Override
        public void grant() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            // Runs the deferred call with the action and record saved when the check failed.
            mTarget.requestBtPermission(action,deviceRecord);
        }
    }

    /**
     * 请求相机权限
     */
    private static final class DeviceFragmentRequestCameraPermissionRequest implements GrantableRequest {

        private final WeakReference<DeviceFragment> weakTarget;
        private final int action;

        private DeviceFragmentRequestCameraPermissionRequest(DeviceFragment target, int action) {
            this.weakTarget = new WeakReference<>(target);
            this.action = action;
        }

        @Override
        public void proceed() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            // Asks for the camera group again under code 2 so its result reaches the camera
            // branch.
            mTarget.requestPermissions(PERMISSION_REQUESTCAMERA,2);
        }

        @Override
        public void cancel() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            mTarget.requestCameraDenied();
        }

        @Override
        public void grant() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            // Runs the deferred camera step with the action saved at check time.
            mTarget.requestCamera(action);
        }
    }

    /**
     * 请求重连历史记录权限
     */
    private static final class DeviceFragmentReconnectHistoryPermissionRequest implements GrantableRequest {

        private final WeakReference<DeviceFragment> weakTarget;
        private final int action;
        private final DeviceRecord deviceRecord;

        private DeviceFragmentReconnectHistoryPermissionRequest(DeviceFragment target, int action, DeviceRecord deviceRecord) {
            this.weakTarget = new WeakReference<>(target);
            this.action = action;
            this.deviceRecord = deviceRecord;
        }

        @Override
        public void proceed() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            mTarget.requestPermissions(PERMISSION_RECONNECTHISTORY,0);
        }

        @Override
        public void cancel() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            // A declined retry for the location group is reported as an ordinary denial, not as
            // never-ask-again.
            mTarget.onReconnectHistoryDenied();
        }

        @Override
        public void grant() {
            DeviceFragment mTarget = weakTarget.get();
            if (mTarget == null) {
                return;
            }
            // Replays reconnectHistory with the saved action and record once both location
            // permissions are granted.
            mTarget.reconnectHistory(action,deviceRecord);
        }
    }
}
