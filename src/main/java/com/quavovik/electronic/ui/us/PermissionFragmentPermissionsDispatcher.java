/*
 * Puts seven feature actions of a PermissionFragment behind Android runtime permissions, using the
 * PermissionsDispatcher library helpers. Each WithPermissionCheck method runs its action at once
 * when its whole permission group is held. Otherwise it hands the fragment a rationale request
 * object, or asks the system directly under that group's request code. The fragment must pass its
 * permission results to onRequestPermissionsResult, which matches the code to a group and calls
 * the action, the never-ask-again handler or the denied handler. The nested request classes hold
 * the fragment only through a WeakReference.
 */
package com.quavovik.electronic.ui.us;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionFragmentPermissionsDispatcher {
  /**
   * Request codes 13 to 19 link each system result back to its group, so they must stay distinct.
   * onRequestPermissionsResult switches on them, and a code that matches none reaches the default
   * branch and is ignored.
   */
  private static final int REQUEST_OPENBT = 13;

  private static final int REQUEST_OPENCALLPHONE = 14;

  private static final int REQUEST_OPENCAMERA = 15;

  private static final int REQUEST_OPENCONTACTS = 16;

  private static final int REQUEST_OPENGPS = 17;

  private static final int REQUEST_OPENSTORAGE = 18;

  private static final int REQUEST_OPENSTORAGE33 = 19;

  /**
   * The check, the rationale test and the request each take the whole array, so this
   * three-permission group is granted or refused as one unit, and openBt runs only when all of it
   * is held.
   */
  private static final String[] PERMISSION_OPENBT = new String[] {"android.permission.BLUETOOTH_ADMIN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};

  private static final String[] PERMISSION_OPENCALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private static final String[] PERMISSION_OPENCAMERA = new String[] {"android.permission.CAMERA"};

  private static final String[] PERMISSION_OPENCONTACTS = new String[] {"android.permission.READ_CONTACTS"};

  /**
   * Fine and coarse location are checked together, so holding only one of them still counts as not
   * granted.
   */
  private static final String[] PERMISSION_OPENGPS = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

  private static final String[] PERMISSION_OPENSTORAGE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * This group is separate from the storage group above, with its own request code, handlers and
   * request class; the caller chooses which of the two entry points to use.
   */
  private static final String[] PERMISSION_OPENSTORAGE33 = new String[] {"android.permission.READ_MEDIA_IMAGES"};

  /**
   * Only static methods and nested classes live here, so the class is never instantiated.
   */
  private PermissionFragmentPermissionsDispatcher() {
  }

  /**
   * An example of the camera flow: if CAMERA is held, openCamera runs right away. If the user
   * refused it before and Android wants an explanation shown, showRelationForCamera gets a request
   * object. Otherwise the system dialog is opened with code 15. requireActivity throws when the
   * fragment is not attached, so call this only while attached.
   */
  static void openCameraWithPermissionCheck(@NonNull PermissionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENCAMERA)) {
      target.openCamera();
    } else {
      // On this branch nothing is requested yet. The fragment shows its explanation and must later
      // call proceed, which sends the same request, or cancel, which calls onCameraDenied.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
        target.showRelationForCamera(new PermissionFragmentOpenCameraPermissionRequest(target));
      } else {
        // The answer arrives asynchronously through the fragment's onRequestPermissionsResult,
        // which has to forward code 15 here for openCamera or a handler to run.
        target.requestPermissions(PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
      }
    }
  }

  /**
   * Same three-way flow as the camera check, using the two-permission storage group and code 18.
   */
  static void openStorageWithPermissionCheck(@NonNull PermissionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENSTORAGE)) {
      target.openStorage();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENSTORAGE)) {
        target.showRelationForStorage(new PermissionFragmentOpenStoragePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OPENSTORAGE, REQUEST_OPENSTORAGE);
      }
    }
  }

  /**
   * Same flow, using the single-permission storage33 group and code 19.
   */
  static void openStorage33WithPermissionCheck(@NonNull PermissionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENSTORAGE33)) {
      target.openStorage33();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENSTORAGE33)) {
        target.showRelationForStorage33(new PermissionFragmentOpenStorage33PermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OPENSTORAGE33, REQUEST_OPENSTORAGE33);
      }
    }
  }

  /**
   * Same flow for location. Both location permissions must already be held for openGPS to run
   * directly.
   */
  static void openGPSWithPermissionCheck(@NonNull PermissionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENGPS)) {
      target.openGPS();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENGPS)) {
        target.showRelationForGPS(new PermissionFragmentOpenGPSPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OPENGPS, REQUEST_OPENGPS);
      }
    }
  }

  /**
   * Same flow for reading contacts, with code 16.
   */
  static void openContactsWithPermissionCheck(@NonNull PermissionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENCONTACTS)) {
      target.openContacts();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCONTACTS)) {
        target.showRelationForContacts(new PermissionFragmentOpenContactsPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OPENCONTACTS, REQUEST_OPENCONTACTS);
      }
    }
  }

  /**
   * Same flow for placing calls, with code 14.
   */
  static void openCallPhoneWithPermissionCheck(@NonNull PermissionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENCALLPHONE)) {
      target.openCallPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCALLPHONE)) {
        target.showRelationForCallPhone(new PermissionFragmentOpenCallPhonePermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OPENCALLPHONE, REQUEST_OPENCALLPHONE);
      }
    }
  }

  /**
   * Same flow for the Bluetooth group, with code 13.
   */
  static void openBtWithPermissionCheck(@NonNull PermissionFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_OPENBT)) {
      target.openBt();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENBT)) {
        target.showRelationForBt(new PermissionFragmentOpenBtPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_OPENBT, REQUEST_OPENBT);
      }
    }
  }

  /**
   * Only the request code and the grant results come in. Each case tests the grants with
   * verifyPermissions, which passes only when every entry is granted, and re-reads its own
   * constant array for the rationale test.
   */
  static void onRequestPermissionsResult(@NonNull PermissionFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_OPENBT:
      // On success the action runs straight from the result callback, the same as the direct path
      // in openBtWithPermissionCheck.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openBt();
      } else {
          // After a refusal, Android reports no rationale needed once the user has chosen not to
          // be asked again, so false leads to onBtNeverAskAgain and true to onBtDenied. For
          // example, one plain deny gives onBtDenied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENBT)) {
            target.onBtNeverAskAgain();
          } else {
            target.onBtDenied();
        }
      }
        break;
      case REQUEST_OPENCALLPHONE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCallPhone();
      } else {
          // Same refused-versus-never-ask split as the Bluetooth case, for the call permission.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCALLPHONE)) {
            target.onCallPhoneNeverAskAgain();
          } else {
            target.onCallPhoneDenied();
        }
      }
        break;
      case REQUEST_OPENCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
      } else {
          // A plain camera refusal goes to onCameraDenied, and one the user blocked from further
          // prompts goes to onCameraNeverAskAgain.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            target.onCameraNeverAskAgain();
          } else {
            target.onCameraDenied();
        }
      }
        break;
      case REQUEST_OPENCONTACTS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openContacts();
      } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCONTACTS)) {
            target.onContactsNeverAskAgain();
          } else {
            target.onContactsDenied();
        }
      }
        break;
      case REQUEST_OPENGPS:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openGPS();
      } else {
          // Because both location permissions are tested together, this branch sees the pair, not
          // each permission on its own.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENGPS)) {
            target.onGPSNeverAskAgain();
          } else {
            target.onGPSDenied();
        }
      }
        break;
      case REQUEST_OPENSTORAGE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openStorage();
      } else {
          // Same split for the storage group.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENSTORAGE)) {
            target.onStorageNeverAskAgain();
          } else {
            target.onStorageDenied();
        }
      }
        break;
      case REQUEST_OPENSTORAGE33:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openStorage33();
      } else {
          // Same split for the storage33 group.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENSTORAGE33)) {
            target.onStorage33NeverAskAgain();
          } else {
            target.onStorage33Denied();
        }
      }
        break;
      // Codes from any other request the fragment makes end up here and cause no action.
      default:
        break;
    }
  }

  /**
   * The object handed to showRelationForBt; proceed and cancel apply only to the Bluetooth group.
   */
  private static final class PermissionFragmentOpenBtPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so this object never keeps the fragment reachable while a rationale is
     * pending.
     */
    private final WeakReference<PermissionFragment> weakTarget;

    private PermissionFragmentOpenBtPermissionRequest(PermissionFragment target) {
      this.weakTarget = new WeakReference<PermissionFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionFragment target = weakTarget.get();
      // If the fragment has already been collected, proceed does nothing and no callback follows.
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENBT, REQUEST_OPENBT);
    }

    @Override
    public void cancel() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      // Cancelling a rationale reports a plain denial, never never-ask-again, because the system
      // prompt was never shown.
      target.onBtDenied();
    }
  }

  private static final class PermissionFragmentOpenCallPhonePermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionFragment> weakTarget;

    private PermissionFragmentOpenCallPhonePermissionRequest(PermissionFragment target) {
      this.weakTarget = new WeakReference<PermissionFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      // Sends the system request again with the original call-phone code, so the result comes back
      // through the matching switch case.
      target.requestPermissions(PERMISSION_OPENCALLPHONE, REQUEST_OPENCALLPHONE);
    }

    @Override
    public void cancel() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      target.onCallPhoneDenied();
    }
  }

  private static final class PermissionFragmentOpenContactsPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionFragment> weakTarget;

    private PermissionFragmentOpenContactsPermissionRequest(PermissionFragment target) {
      this.weakTarget = new WeakReference<PermissionFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionFragment target = weakTarget.get();
      // A missing fragment stops here quietly, so callers get no signal either way.
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENCONTACTS, REQUEST_OPENCONTACTS);
    }

    @Override
    public void cancel() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      target.onContactsDenied();
    }
  }

  private static final class PermissionFragmentOpenGPSPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionFragment> weakTarget;

    private PermissionFragmentOpenGPSPermissionRequest(PermissionFragment target) {
      this.weakTarget = new WeakReference<PermissionFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENGPS, REQUEST_OPENGPS);
    }

    @Override
    public void cancel() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      // The user turning down the location explanation ends in onGPSDenied.
      target.onGPSDenied();
    }
  }

  private static final class PermissionFragmentOpenStorage33PermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionFragment> weakTarget;

    private PermissionFragmentOpenStorage33PermissionRequest(PermissionFragment target) {
      this.weakTarget = new WeakReference<PermissionFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      // Requests the storage33 group with code 19, the same pair its check method uses.
      target.requestPermissions(PERMISSION_OPENSTORAGE33, REQUEST_OPENSTORAGE33);
    }

    @Override
    public void cancel() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      target.onStorage33Denied();
    }
  }

  private static final class PermissionFragmentOpenStoragePermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionFragment> weakTarget;

    private PermissionFragmentOpenStoragePermissionRequest(PermissionFragment target) {
      this.weakTarget = new WeakReference<PermissionFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_OPENSTORAGE, REQUEST_OPENSTORAGE);
    }

    @Override
    public void cancel() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      // Cancel calls only onStorageDenied, never the storage33 handler.
      target.onStorageDenied();
    }
  }

  private static final class PermissionFragmentOpenCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionFragment> weakTarget;

    private PermissionFragmentOpenCameraPermissionRequest(PermissionFragment target) {
      this.weakTarget = new WeakReference<PermissionFragment>(target);
    }

    @Override
    public void proceed() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      // Proceed sends exactly the request the check method would have sent directly.
      target.requestPermissions(PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
    }

    @Override
    public void cancel() {
      PermissionFragment target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
