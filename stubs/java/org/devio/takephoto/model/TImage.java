// Stand-in for TakePhoto (org.devio.takephoto), written for this app: only what it calls.
package org.devio.takephoto.model;

/** One image got by TakePhoto: the absolute path of its file. */
public class TImage {

    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getOriginalPath() {
        return path;
    }

    /** Images are not compressed, so this is the original path. */
    public String getCompressPath() {
        return path;
    }
}
