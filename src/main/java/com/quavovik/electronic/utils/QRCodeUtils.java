/*
 * Renders text as a QR code bitmap of the requested size using ZXing. It returns null for empty
 * text, non-positive sizes or an encoding failure.
 */
package com.quavovik.electronic.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtils {

    public static Bitmap createQRCode(String mContent, int widthPix, int heightPix) {
        try {
            if (TextUtils.isEmpty(mContent) || widthPix <= 0 || heightPix <= 0) {
                return null;
            }
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // Level H is ZXing's strongest error correction, so the code survives the most damage.
            // The margin is a two-module quiet zone.
            hints.put(EncodeHintType.ERROR_CORRECTION,
                    ErrorCorrectionLevel.H); // 设置默认纠错级别
            hints.put(EncodeHintType.MARGIN, 2);
            String createContent = mContent;
            QRCodeWriter writer = new QRCodeWriter();
            // 参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度，设置参数
            BitMatrix matrix = writer.encode(createContent, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            int width = widthPix;
            int height = heightPix;
            // Pixels are stored row by row: with width 200, point x 3, y 2 lands at 2 * 200 + 3 =
            // 403, matching the stride passed to setPixels.
            int[] colorPixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        colorPixels[y * width + x] = Color.BLACK;
                    } else {
                        // Light modules get the fixed colour from this hex string instead of pure
                        // white; it is parsed again for each pixel.
                        colorPixels[y * width + x] = Color.parseColor("#fff8f8f8");
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(colorPixels, 0, width,
                    0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
