// Stand-in for TakePhoto (org.devio.takephoto), written for this app: only what it calls.
package org.devio.takephoto.uitl;

import android.content.Context;

import java.io.File;

/** File locations of TakePhoto. */
public class TUriParse {

    private TUriParse() {
    }

    /**
     * The directory that TImage paths are relative to. They are absolute paths, so this is the
     * file-system root: new File(getFileRoot(context), image.getOriginalPath()) is the image.
     */
    public static String getFileRoot(Context context) {
        return File.separator;
    }
}
