// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.interfaces.watch;

public interface OnUpdateResourceCallback {
    void onStart(String filePath, int totalFile);

    void onProgress(int index, String filePath, float progress);

    void onStop(String newFirmwarePath);

    void onError(int code, String msg);
}
