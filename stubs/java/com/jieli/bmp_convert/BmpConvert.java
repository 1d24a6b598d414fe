// Stand-in for Jieli bmp_convert, written from the app's calls: only what it uses.
package com.jieli.bmp_convert;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Converts a picture into the watch's raw format: width and height (2 bytes each), then each
 * pixel as RGB565 (flag 0) or ARGB8888 (any other flag), big-endian.
 */
public class BmpConvert {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Thread worker;

    public void bitmapConvert(int flag, String inPath, String outPath, OnConvertListener listener) {
        listener.onStart(inPath);
        worker = new Thread(() -> {
            boolean ok = convert(flag, inPath, outPath);
            handler.post(() -> listener.onStop(ok, outPath));
        });
        worker.start();
    }

    private static boolean convert(int flag, String inPath, String outPath) {
        Bitmap bmp = BitmapFactory.decodeFile(inPath);
        if (bmp == null) return false;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(outPath))) {
            out.writeShort(bmp.getWidth());
            out.writeShort(bmp.getHeight());
            for (int y = 0; y < bmp.getHeight(); y++) {
                for (int x = 0; x < bmp.getWidth(); x++) {
                    int c = bmp.getPixel(x, y);
                    if (flag == 0) out.writeShort(((c >> 8) & 0xF800) | ((c >> 5) & 0x7E0) | ((c >> 3) & 0x1F));
                    else out.writeInt(c);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void release() {
        if (worker != null) worker.interrupt();
    }
}
