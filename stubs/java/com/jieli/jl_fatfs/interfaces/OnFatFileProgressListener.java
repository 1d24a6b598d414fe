// Stand-in for Jieli jl_fatfs, written from the app's calls: only what it uses.
package com.jieli.jl_fatfs.interfaces;

/** Progress of a watch file operation; onStop(0) on success. */
public interface OnFatFileProgressListener {
    void onStart(String filePath);

    void onProgress(float progress);

    void onStop(int result);
}
