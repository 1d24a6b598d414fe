/*
 * Progress callback for a file: start and progress are keyed by file path, and stop carries an int
 * status.
 */
package com.quavovik.electronic.asyntask;

public interface OnIllustratedFileProgressListener {

    void onStart(String filePath);

    void onStop(int status);

    void onProgress(String filePath, float progress);
}
