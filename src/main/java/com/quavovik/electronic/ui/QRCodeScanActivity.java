/*
 * Camera scan screen built on BaseCameraScanActivity. The library passes frames to QrCodeAnalyzer
 * and calls onScanResultCallback when one decodes. That first result stops analysis, is placed in
 * the result intent, and closes the activity.
 */
package com.quavovik.electronic.ui;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.BaseCameraScanActivity;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.FrameMetadata;
import com.king.camera.scan.analyze.Analyzer;

import java.nio.ByteBuffer;

/**
 * Scans a QR code with the camera and returns its text as CameraScan.SCAN_RESULT (RESULT_OK).
 */
public class QRCodeScanActivity extends BaseCameraScanActivity<Result> {

    @Override
    public void initCameraScan(@NonNull CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        // Beeps and vibrates when a scan succeeds.
        cameraScan.setPlayBeep(true).setVibrate(true);
    }

    @Override
    public Analyzer<Result> createAnalyzer() {
        return new QrCodeAnalyzer();
    }

    @Override
    public void onScanResultCallback(@NonNull AnalyzeResult<Result> result) {
        // Switched off first, so no further frames are analyzed while the activity finishes.
        getCameraScan().setAnalyzeImage(false);
        Intent data = new Intent();
        data.putExtra(CameraScan.SCAN_RESULT, result.getResult().getText());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Decodes the luminance plane of each camera frame with ZXing's QR code reader.
     */
    private static class QrCodeAnalyzer implements Analyzer<Result> {
        private final QRCodeReader mReader = new QRCodeReader();

        @Override
        public void analyze(@NonNull ImageProxy imageProxy, @NonNull OnAnalyzeListener<Result> listener) {
            int width = imageProxy.getWidth();
            int height = imageProxy.getHeight();
            // Plane 0 of a YUV_420_888 frame is luminance, which is all ZXing needs; the chroma
            // planes are ignored.
            ImageProxy.PlaneProxy plane = imageProxy.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            int rowStride = plane.getRowStride();
            // A tightly packed buffer of width × height bytes, one byte per pixel.
            byte[] luminance = new byte[width * height];
            // Rows in the plane can be padded, so each row is copied from its own offset. For
            // example, with width 640 and row stride 704, row 2 starts at byte 1408 of the buffer
            // and at index 1280 of luminance.
            for (int row = 0; row < height; row++) {
                buffer.position(row * rowStride);
                buffer.get(luminance, row * width, width);
            }
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height,
                        0, 0, width, height, false);
                Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
                // The frame is decoded unrotated; the rotation in degrees only travels along in
                // the metadata.
                FrameMetadata metadata = new FrameMetadata(width, height, imageProxy.getImageInfo().getRotationDegrees());
                // Reports the packed luminance copy, not the camera buffer.
                listener.onSuccess(new AnalyzeResult<>(luminance, android.graphics.ImageFormat.YUV_420_888, metadata, result));
            } catch (Exception e) {
                // Frames with no code land here too, because ZXing throws NotFoundException for
                // them.
                listener.onFailure(e);
            } finally {
                // Runs after every frame, whether it succeeded or failed, so no reader state
                // carries over to the next frame.
                mReader.reset();
            }
        }
    }
}
