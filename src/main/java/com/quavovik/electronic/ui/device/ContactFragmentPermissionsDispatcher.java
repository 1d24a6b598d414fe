/*
 * Runs the fragment's toAddContactFragment only once READ_CONTACTS is granted. The check method
 * runs the action at once when the permission is already held. Otherwise it either hands the
 * fragment a request object so it can show a rationale, or it asks the system directly under
 * request code 0. The fragment must forward its permission result into onRequestPermissionsResult,
 * which runs the action on a grant or calls onLocationNeverAskAgain when the system will no longer
 * offer a rationale.
 */
package com.quavovik.electronic.ui.device;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContactFragmentPermissionsDispatcher {

    /**
     * Held in an array because both PermissionUtils and requestPermissions take arrays of
     * permission names.
     */
    private static final String[] PERMISSION_TOADDCONTACTFRAGMENT = new String[]{"android.permission.READ_CONTACTS"};

    /**
     * Ties each request made here to onRequestPermissionsResult, which ignores any other code.
     */
    private static final int REQUEST_TOADDCONTACTFRAGMENT = 0;

    private ContactFragmentPermissionsDispatcher() {
    }

    static void toAddContactFragmentWithPermissionCheck(ContactFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_TOADDCONTACTFRAGMENT)) {
            target.toAddContactFragment();
        } else {
            // Only reached after a denial; this is true when the user refused earlier but did not
            // choose to stop being asked.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOADDCONTACTFRAGMENT)) {
                target.showRelationForLocationPermission(new ContactFragmentToAddContactFragmentPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_TOADDCONTACTFRAGMENT, REQUEST_TOADDCONTACTFRAGMENT);
            }
        }
    }

    static void onRequestPermissionsResult(ContactFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_TOADDCONTACTFRAGMENT) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.toAddContactFragment();
            } else {
                // A denial with no rationale available means the user will not be asked again, so
                // the never-ask-again hook runs; a plain denial does nothing.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_TOADDCONTACTFRAGMENT)) {
                    target.onLocationNeverAskAgain();
                }
            }
        }
    }

    private final static class ContactFragmentToAddContactFragmentPermissionRequest implements PermissionRequest {
        /**
         * Weak so that a pending rationale does not keep a destroyed fragment alive.
         */
        private final WeakReference<ContactFragment> weakTarget;

        private ContactFragmentToAddContactFragmentPermissionRequest(ContactFragment target) {
            weakTarget = new WeakReference<ContactFragment>(target);
        }

        @Override
        public void proceed() {
            ContactFragment target = weakTarget.get();
            // The fragment was collected while the rationale showed, so the request is dropped.
            if (target == null) {
                return;
            }
            // Uses the same request code as the direct path, so the result is routed through
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_TOADDCONTACTFRAGMENT, REQUEST_TOADDCONTACTFRAGMENT);
        }

        @Override
        public void cancel() {
        }
    }
}
