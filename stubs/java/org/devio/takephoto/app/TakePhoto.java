// Stand-in for TakePhoto (org.devio.takephoto), written for this app: only what it calls.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

/**
 * Gets an image file from the camera or the gallery and hands its path to a
 * {@link TakeResultListener}. The owner forwards its onActivityResult here. Crop options are
 * accepted, but the image is passed on uncropped.
 */
public interface TakePhoto {

    /** Takes a photo with the camera into outPutUri (a file: Uri). */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /** Picks one image from the gallery and copies it to outPutUri (a file: Uri). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Picks up to limit images from the gallery; each is copied into a private cache file. */
    void onPickMultipleWithCrop(int limit, CropOptions options);

    /** The owner's onActivityResult, forwarded; results of other requests are ignored. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
