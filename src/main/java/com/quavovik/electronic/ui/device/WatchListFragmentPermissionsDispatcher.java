/*
 * Routes WatchListFragment's three photo actions through Android runtime-permission checks. Each
 * *WithPermissionCheck method runs the fragment's action at once if the permission is already
 * held; otherwise it asks the system using that action's request code. The fragment must pass its
 * own onRequestPermissionsResult on to the static onRequestPermissionsResult here, which maps the
 * code back to the action or to the fragment's denial handlers. Only the camera path has a
 * rationale step: a PermissionRequest lets the fragment's rationale UI either re-issue the request
 * or report a denial.
 */
package com.quavovik.electronic.ui.device;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WatchListFragmentPermissionsDispatcher {
    /**
     * Each permission array is used both to check or request the permission and, for camera and
     * album, to ask again about the rationale when a result arrives.
     */
    private static final String[] PERMISSION_CHOOSEPHOTOBYCAMERA = new String[] {"android.permission.CAMERA"};

    private static final String[] PERMISSION_CHOOSEPHOTOFROMALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_CHOOSEPHOTOFROMALBUMBY33 = new String[] {"android.permission.READ_MEDIA_IMAGES"};

    /**
     * These request codes are what onRequestPermissionsResult switches on, so they must stay
     * distinct from each other and from any other request the fragment makes.
     */
    private static final int REQUEST_CHOOSEPHOTOBYCAMERA = 3;

    private static final int REQUEST_CHOOSEPHOTOFROMALBUM = 4;

    private static final int REQUEST_CHOOSEPHOTOFROMALBUMBY33 = 5;

    private WatchListFragmentPermissionsDispatcher() {
    }

    /**
     * The rationale check returns true after an earlier denial that the user did not make
     * permanent, so the fragment can explain the need before the system dialog appears again.
     */
    static void choosePhotoByCameraWithPermissionCheck(@NonNull WatchListFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
            target.choosePhotoByCamera();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
                target.showRelationForCamera(new WatchListFragmentChoosePhotoByCameraPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_CHOOSEPHOTOBYCAMERA, REQUEST_CHOOSEPHOTOBYCAMERA);
            }
        }
    }

    /**
     * Requests READ_MEDIA_IMAGES without a rationale step, and its result branch calls nothing on
     * denial.
     */
    static void choosePhotoFromAlbumBy33WithPermissionCheck(@NonNull WatchListFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHOOSEPHOTOFROMALBUMBY33)) {
            target.choosePhotoFromAlbumBy33();
        } else {
            target.requestPermissions(PERMISSION_CHOOSEPHOTOFROMALBUMBY33, REQUEST_CHOOSEPHOTOFROMALBUMBY33);
        }
    }

    static void choosePhotoFromAlbumWithPermissionCheck(@NonNull WatchListFragment target) {
        FragmentActivity activity = target.requireActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHOOSEPHOTOFROMALBUM)) {
            target.choosePhotoFromAlbum();
        } else {
            target.requestPermissions(PERMISSION_CHOOSEPHOTOFROMALBUM, REQUEST_CHOOSEPHOTOFROMALBUM);
        }
    }

    /**
     * verifyPermissions checks that every entry in grantResults is granted. After a denial, a
     * false rationale check means the system will no longer prompt, so the never-ask-again handler
     * runs instead of the plain denied one.
     */
    static void onRequestPermissionsResult(@NonNull WatchListFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHOOSEPHOTOBYCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.choosePhotoByCamera();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            case REQUEST_CHOOSEPHOTOFROMALBUM:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.choosePhotoFromAlbum();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOFROMALBUM)) {
                        target.choosePhotoFromAlbumNeverAskAgain();
                    } else {
                        target.choosePhotoFromAlbumDenied();
                    }
                }
                break;
            case REQUEST_CHOOSEPHOTOFROMALBUMBY33:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.choosePhotoFromAlbumBy33();
                }
                break;
            // Codes not issued here fall through without effect, so the fragment can forward every
            // permission result.
            default:
                break;
        }
    }

    /**
     * Handed to showRelationForCamera. It holds the fragment only weakly, so a pending rationale
     * UI does not keep it alive; once the fragment is collected, proceed and cancel do nothing.
     */
    private static final class WatchListFragmentChoosePhotoByCameraPermissionRequest implements PermissionRequest {
        private final WeakReference<WatchListFragment> weakTarget;

        private WatchListFragmentChoosePhotoByCameraPermissionRequest(WatchListFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            WatchListFragment target = weakTarget.get();
            if (target != null) {
                // Re-issues the request with the same camera code, so the answer lands in the
                // camera branch of onRequestPermissionsResult.
                target.requestPermissions(WatchListFragmentPermissionsDispatcher.PERMISSION_CHOOSEPHOTOBYCAMERA, WatchListFragmentPermissionsDispatcher.REQUEST_CHOOSEPHOTOBYCAMERA);
            }
        }

        @Override
        public void cancel() {
            WatchListFragment target = weakTarget.get();
            if (target != null) {
                // Declining the rationale is reported as an ordinary denial, not as
                // never-ask-again.
                target.onCameraDenied();
            }
        }
    }
}
