/*
 * Progress callback for a file: start and progress are keyed by file path, and stop carries a code
 * and a message.
 */
package com.quavovik.electronic.asyntask;

public interface OnWatchProgressListener {
    void onStart(String filePath);

    void onStop(int code, String message);

    void onProgress(String filePath, float progress);
}
