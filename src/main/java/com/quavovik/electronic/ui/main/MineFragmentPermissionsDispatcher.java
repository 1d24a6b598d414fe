/*
 * Checks runtime permissions before MineFragment's photo pickers and routes the results back to
 * it. Each check method calls the picker directly when the permission is held; otherwise it has
 * the fragment request it with a fixed code. onRequestPermissionsResult maps that code back and
 * runs the picker on a grant. Only the READ_MEDIA_IMAGES path shows a rationale first and reports
 * denial or never-ask-again. Camera and legacy storage denials end with no callback.
 */
package com.quavovik.electronic.ui.main;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
  /**
   * Codes 10, 11 and 12 must stay distinct, because onRequestPermissionsResult tells the three
   * flows apart by code alone.
   */
  private static final int REQUEST_CHOOSEPHOTOBYCAMERA = 10;

  private static final String[] PERMISSION_CHOOSEPHOTOBYCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_CHOOSEPHOTOFROMALBUM = 11;

  private static final String[] PERMISSION_CHOOSEPHOTOFROMALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE"};

  private static final int REQUEST_CHOOSEPHOTOFROMALBUMBY33 = 12;

  private static final String[] PERMISSION_CHOOSEPHOTOFROMALBUMBY33 = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  private MineFragmentPermissionsDispatcher() {
  }

  static void choosePhotoByCameraWithPermissionCheck(MineFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHOOSEPHOTOBYCAMERA)) {
      target.choosePhotoByCamera();
    } else {
      target.requestPermissions(PERMISSION_CHOOSEPHOTOBYCAMERA, REQUEST_CHOOSEPHOTOBYCAMERA);
    }
  }

  static void choosePhotoFromAlbumBy33WithPermissionCheck(MineFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHOOSEPHOTOFROMALBUMBY33)) {
      target.choosePhotoFromAlbumBy33();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOFROMALBUMBY33)) {
      target.showRelationForExternalStoragePermissionBy33(new MineFragmentChoosePhotoFromAlbumBy33PermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_CHOOSEPHOTOFROMALBUMBY33, REQUEST_CHOOSEPHOTOFROMALBUMBY33);
    }
  }

  static void choosePhotoFromAlbumWithPermissionCheck(MineFragment target) {
    FragmentActivity activity = target.requireActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_CHOOSEPHOTOFROMALBUM)) {
      target.choosePhotoFromAlbum();
    } else {
      target.requestPermissions(PERMISSION_CHOOSEPHOTOFROMALBUM, REQUEST_CHOOSEPHOTOFROMALBUM);
    }
  }

  static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CHOOSEPHOTOBYCAMERA:
      // The picker runs only when verifyPermissions accepts the grant results.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePhotoByCamera();
      }
      break;
      case REQUEST_CHOOSEPHOTOFROMALBUM:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePhotoFromAlbum();
      }
      break;
      case REQUEST_CHOOSEPHOTOFROMALBUMBY33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.choosePhotoFromAlbumBy33();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CHOOSEPHOTOFROMALBUMBY33)) {
        target.onExternalStorageNeverAskAgainBy33();
      } else {
        target.onExternalStorageDeniedBy33();
      }
      break;
      default:
      break;
    }
  }

  /**
   * Holds the fragment weakly, so a pending rationale dialog does not keep it alive. Both methods
   * do nothing once the fragment has been collected.
   */
  private static final class MineFragmentChoosePhotoFromAlbumBy33PermissionRequest implements PermissionRequest {
    private final WeakReference<MineFragment> weakTarget;

    private MineFragmentChoosePhotoFromAlbumBy33PermissionRequest(MineFragment target) {
      this.weakTarget = new WeakReference<MineFragment>(target);
    }

    @Override
    public void proceed() {
      MineFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_CHOOSEPHOTOFROMALBUMBY33, REQUEST_CHOOSEPHOTOFROMALBUMBY33);
    }

    @Override
    public void cancel() {
      MineFragment target = weakTarget.get();
      if (target == null) return;
      target.onExternalStorageDeniedBy33();
    }
  }
}
