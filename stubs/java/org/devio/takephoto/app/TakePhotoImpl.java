// Stand-in for TakePhoto (org.devio.takephoto), written for this app: only what it calls.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * TakePhoto for a fragment: starts the camera (ACTION_IMAGE_CAPTURE) or the image picker
 * (ACTION_GET_CONTENT) from the fragment, and turns the result the fragment forwards into files.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_CAPTURE = 0x7301;
    private static final int REQUEST_PICK = 0x7302;

    private final Fragment fragment;
    private final TakeResultListener listener;
    /** Where the image must end up (a file: Uri), or null to keep the picked files in the cache. */
    private Uri outputUri;
    private int limit = 1;
    private CropOptions cropOptions;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        outputUri = outPutUri;
        limit = 1;
        cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri target = "file".equals(outPutUri.getScheme())
                ? shareable(fragment.requireContext(), new File(outPutUri.getPath())) : outPutUri;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        outputUri = outPutUri;
        limit = 1;
        cropOptions = options;
        start(pickIntent(false), REQUEST_PICK);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        outputUri = null;
        this.limit = Math.max(1, limit);
        cropOptions = options;
        start(pickIntent(this.limit > 1), REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAPTURE) {
                File file = toFile(outputUri, null);
                if (!file.exists() || file.length() == 0) {
                    throw new IOException("no photo was taken");
                }
                images.add(new TImage(file.getAbsolutePath()));
            } else {
                List<Uri> picked = pickedUris(data);
                if (picked.isEmpty()) {
                    throw new IOException("no image was picked");
                }
                // EXTRA_ALLOW_MULTIPLE does not make the system picker stop at limit, so any
                // images picked past it are silently dropped here. TakePhoto's own multi-image
                // picker instead caps the selection while the user is choosing.
                for (int i = 0; i < picked.size() && i < limit; i++) {
                    File target = outputUri != null ? new File(outputUri.getPath()) : null;
                    images.add(new TImage(toFile(picked.get(i), target).getAbsolutePath()));
                }
            }
        } catch (IOException | SecurityException e) {
            listener.takeFail(new TResult(images), e.getMessage());
            return;
        }
        listener.takeSuccess(new TResult(images));
    }

    private void start(Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(new TResult(new ArrayList<>()), "no app can do this: " + intent.getAction());
        }
    }

    private static Intent pickIntent(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (multiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * The file of uri. With a target, the image is copied there; without one, a file: Uri is used
     * as it is and any other Uri is copied into the cache.
     */
    private File toFile(Uri uri, File target) throws IOException {
        Context context = fragment.requireContext();
        boolean isFile = "file".equals(uri.getScheme());
        if (isFile && (target == null || target.getAbsolutePath().equals(new File(uri.getPath()).getAbsolutePath()))) {
            return new File(uri.getPath());
        }
        if (target == null) {
            File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File dir = new File(cache, "takephoto");
            dir.mkdirs();
            target = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    /** A content: Uri of the app's FileProvider for file when it has one, so the camera may write. */
    private static Uri shareable(Context context, File file) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        return FileProvider.getUriForFile(context, provider.authority, file);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            // No FileProvider covers the file: the plain file Uri is used.
        }
        return Uri.fromFile(file);
    }
}
