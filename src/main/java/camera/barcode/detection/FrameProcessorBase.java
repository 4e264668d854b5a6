/*
 * Feeds camera frames to the barcode detector one at a time, keeping at most one frame waiting.
 * process stores the newest frame in the pending slots and starts it only when the processing
 * slots are empty. processPendingFrame moves pending to processing and calls detectBarcodes, whose
 * asynchronous task ends in the success or failure listener, and both listeners call
 * processPendingFrame again. Non-null processing slots therefore mean a detection is in flight,
 * and finding no pending frame at that point clears them.
 */
package camera.barcode.detection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;
import com.orhanobut.logger.Logger;

import tw.norbelix.ticket.common.camera.GraphicOverlay;

import vision.frame.FrameMetadata;

import kotlin.jvm.internal.Intrinsics;

public abstract class FrameProcessorBase<T> implements FrameProcessor {

    /**
     * Latest frame not yet handed to the detector; a newer frame overwrites it, so older waiting
     * frames are dropped.
     */
    public ByteBuffer pendingData;
    public FrameMetadata pendingMetadata;

    /**
     * Frame currently under detection; both null means the detector is idle.
     */
    public ByteBuffer processingData;
    public FrameMetadata processingMetadata;

    @Override
    public synchronized void process(ByteBuffer data,
                                     FrameMetadata frameMetadata,
                                     GraphicOverlay graphicOverlay) {
        // Example: frames A, B and C arrive while A is being detected; B is replaced by C, and
        // when A finishes C is scanned while B never is.
        pendingData = data;
        pendingMetadata = frameMetadata;

        if (processingData == null && processingMetadata == null) {
            processPendingFrame(graphicOverlay);
        }
    }

    public final void detectBarcodes(ByteBuffer data, FrameMetadata frameMetadata,
                                     GraphicOverlay graphicOverlay) {

        // Firebase gets the raw NV21 bytes along with the frame's size and rotation code.
        FirebaseVisionImageMetadata imageMetadata = new FirebaseVisionImageMetadata.Builder().setWidth(frameMetadata.width)
                .setHeight(frameMetadata.height).setRotation(frameMetadata.rotation).setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21).build();

        Intrinsics.checkExpressionValueIsNotNull(imageMetadata, "FirebaseVisionImageMetad\u2026ion)\n            .build()");

        if (data == null) {
            Intrinsics.checkNotNullParameter(null, "data");
            throw null;
        }
        ((Buffer) data).rewind();
        byte[] imgBuffer = new byte[data.limit()];
        data.get(imgBuffer, 0, imgBuffer.length);

        Bitmap bmp = null;
        try {
            YuvImage image = new YuvImage(imgBuffer, ImageFormat.NV21, frameMetadata.width, frameMetadata.height, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Encodes the full frame as a quality-80 JPEG, which is then decoded back into a
            // bitmap.
            image.compressToJpeg(new Rect(0, 0, frameMetadata.width, frameMetadata.height), 80, os);
            Bitmap tmp = BitmapFactory.decodeByteArray(os.toByteArray(), 0, os.size());
            os.close();
            Intrinsics.checkExpressionValueIsNotNull(tmp, "bmp");
            // Rotate to the camera orientation and mirror frames from a non-zero facing
            int rotation = frameMetadata.rotation;
            int cameraFacing = frameMetadata.cameraFacing;
            Matrix matrix = new Matrix();
            // Rotation codes 1, 2 and 3 map to 90, 180 and 270 degrees; any other value gives 0.
            matrix.postRotate(rotation != 1 ? rotation != 2 ? rotation != 3 ? 0 : 270 : 180 : 90);
            if (cameraFacing != 0) {
                matrix.postScale(-1.0F, 1.0F);
            }
            bmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), matrix, true);
            Intrinsics.checkExpressionValueIsNotNull(bmp, "Bitmap.createBitmap(\n   \u2026       true\n            )");
        } catch (Exception e) {
            Logger.e(e, "Error: " + e.getMessage());
            bmp = null;
        }

        FirebaseVisionImage image = FirebaseVisionImage.fromByteBuffer(data, imageMetadata);
        Intrinsics.checkExpressionValueIsNotNull(image, "FirebaseVisionImage.fromByteBuffer(data, metadata)");
        BarcodeScanningProcessor scanner = (BarcodeScanningProcessor) this;
        FirebaseVisionBarcodeDetector detector = scanner.detectorLazy.getValue();
        Task task = detector.detectInImage(image);
        Intrinsics.checkExpressionValueIsNotNull(task, "detector.detectInImage(image)");

        // The success and failure listeners are what move on to the next waiting frame.
        DetectionSuccessListener onSuccessListener = new DetectionSuccessListener<>(
                this, bmp, frameMetadata, graphicOverlay);
        // Both callbacks are posted to the main thread, so processPendingFrame is re-entered
        // there.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
        DetectionFailureListener listener = new DetectionFailureListener(this, graphicOverlay);
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public final void processPendingFrame(GraphicOverlay graphicOverlay) {
        // Locks the same monitor as process, so a frame arriving on another thread cannot slip in
        // between the swap and the check.
        synchronized (this) {
            processingData = pendingData;
            processingMetadata = pendingMetadata;
            // Clearing pending here means that if nothing was waiting, the processing slots also
            // end up null and the next process call starts detection directly.
            pendingData = null;
            pendingMetadata = null;
            if (processingData != null && processingMetadata != null) {
                ByteBuffer data = processingData;
                if (data != null) {
                    FrameMetadata frameMetadata = processingMetadata;
                    if (frameMetadata != null) {
                        detectBarcodes(data, frameMetadata, graphicOverlay);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }

}
