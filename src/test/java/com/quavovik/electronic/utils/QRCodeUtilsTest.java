/*
 * Checks under Robolectric that QRCodeUtils.createQRCode draws a 230x230 bitmap that ZXing's
 * QRCodeReader decodes back to the exact payload, and that it returns null for empty content or a
 * zero width.
 */
package com.quavovik.electronic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friend QR code that PetFriendFragment shows reads back as the payload it was made from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // WatchApplication is not in the build yet
public class QRCodeUtilsTest {

    @Test
    public void friendCodeReadsBack() throws Exception {
        String payload = "AF={\"k1\":2,\"k2\":\"11:22:33:44:55:66\",\"k3\":\"1001\",\"k4\":\"\",\"k5\":\"\"}";
        Bitmap bitmap = QRCodeUtils.createQRCode(payload, 230, 230);
        int[] pixels = new int[230 * 230];
        // With a stride of 230, the pixels are copied row by row as ARGB ints, which is the layout
        // RGBLuminanceSource expects for the same width and height.
        bitmap.getPixels(pixels, 0, 230, 0, 0, 230, 230);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(230, 230, pixels)));
        // decode throws if it finds no code, and the declared throws Exception makes that a test
        // failure.
        assertEquals(payload, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void noCodeForEmptyContentOrSize() {
        assertNull(QRCodeUtils.createQRCode("", 230, 230));
        assertNull(QRCodeUtils.createQRCode("x", 0, 230));
    }
}
