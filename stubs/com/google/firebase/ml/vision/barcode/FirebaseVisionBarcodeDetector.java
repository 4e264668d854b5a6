// Stand-in for Firebase ML Vision's barcode detector (no registry serves it): takes an NV21 (or
// YV12) image buffer the way the library does, and decodes its QR code with ZXing core on a
// background thread, answering a play-services Task.
package com.google.firebase.ml.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseVisionBarcodeDetector implements Closeable {
    private static final Executor DETECTION = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "barcode-detection");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<DecodeHintType, Object> HINTS = Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private final FirebaseVisionBarcodeDetectorOptions options;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        if (image == null) {
            throw new NullPointerException("FirebaseVisionImage can not be null");
        }
        ByteBuffer imageData = image.getByteBuffer();
        int imageWidth = image.getMetadata().getWidth();
        int imageHeight = image.getMetadata().getHeight();
        int imageFormat = image.getMetadata().getFormat();
        int frameFormat;
        // Only 17 and 842094169 pass through. Any other format becomes 0 and is
        // rejected below.
        if (imageFormat != 17) {
            if (imageFormat != 842094169) {
                frameFormat = 0;
            } else {
                frameFormat = 842094169;
            }
        } else {
            frameFormat = 17;
        }
        if (imageData == null) {
            throw new IllegalArgumentException("Null image data supplied.");
        }
        // Requires at least one byte per pixel. For example, 640x480 needs a capacity
        // of at least 307200.
        if (imageData.capacity() < imageWidth * imageHeight) {
            throw new IllegalArgumentException("Invalid image data size.");
        }
        if (frameFormat != 16 && frameFormat != 17 && frameFormat != 842094169) {
            throw new IllegalArgumentException(new StringBuilder(37).append("Unsupported image format: ")
                    .append(frameFormat).toString());
        }
        // A frame under 32 pixels on either side skips the detector. It gets a task built from an
        // error with code 3; for example, 640x20 is rejected.
        if (imageWidth < 32 || imageHeight < 32) {
            return Tasks.forException(new FirebaseMLException("Image width and height should be at least 32!"));
        }
        // Both NV21 and YV12 start with the full-size luminance plane, which is all ZXing reads.
        byte[] luminance = new byte[imageWidth * imageHeight];
        ByteBuffer copy = imageData.duplicate();
        copy.rewind();
        copy.get(luminance);
        return Tasks.call(DETECTION, () -> decode(luminance, imageWidth, imageHeight));
    }

    private List<FirebaseVisionBarcode> decode(byte[] luminance, int width, int height) {
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        // Only QR codes are sought, at most one per frame, unlike Firebase ML Vision, which finds
        // every format in the mask and every barcode in the frame.
        if ((options.formats & FirebaseVisionBarcode.FORMAT_QR_CODE) == 0) {
            return barcodes;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS);
            barcodes.add(new FirebaseVisionBarcode(FirebaseVisionBarcode.FORMAT_QR_CODE, result.getText()));
        } catch (ReaderException noCode) {
            // No readable QR code in this frame: an empty list, as the library answers.
        }
        return barcodes;
    }

    /** ZXing holds nothing between frames, so there is nothing to release. */
    @Override
    public void close() throws IOException {
    }
}
