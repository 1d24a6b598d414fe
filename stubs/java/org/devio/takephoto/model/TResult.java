// Stand-in for TakePhoto (org.devio.takephoto), written for this app: only what it calls.
package org.devio.takephoto.model;

import java.util.ArrayList;

/** The images of one take, in the order they were picked; empty on failure. */
public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
