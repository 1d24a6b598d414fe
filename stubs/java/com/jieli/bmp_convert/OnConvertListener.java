// Stand-in for Jieli bmp_convert, written from the app's calls: only what it uses.
package com.jieli.bmp_convert;

public interface OnConvertListener {
    void onStart(String path);

    void onStop(boolean result, String output);
}
