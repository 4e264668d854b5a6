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

import r.b.k.r_2;

import s.c.a.b.i.g.k4;
import s.c.a.b.i.g.k5;
import s.c.a.b.i.g.n4;
import s.c.a.b.i.g.o5;
import s.c.a.b.i.g.q4;
import s.c.a.b.i.g.s4;
import s.c.a.b.n.e0;
import s.c.a.b.n.j;

import tw.norbelix.ticket.common.camera.GraphicOverlay;

import vision.frame.FrameMetadata;

import y.r.c.h;

/**
 * Holds at most one frame in detection and one waiting. Frames that arrive during detection
 * overwrite the waiting one, so only the newest is kept.
 */
public abstract class FrameProcessorBase<T> implements FrameProcessor {

    public ByteBuffer pendingData;
    public FrameMetadata pendingMetadata;

    public ByteBuffer processingData;
    public FrameMetadata processingMetadata;

    @Override
    public synchronized void process(ByteBuffer data,
                                     FrameMetadata frameMetadata,
                                     GraphicOverlay graphicOverlay) {
        pendingData = data;
        pendingMetadata = frameMetadata;

        // Detection starts here only when nothing is in flight. Otherwise the success listener
        // picks this frame up through processPendingFrame.
        if (processingData == null && processingMetadata == null) {
            processPendingFrame(graphicOverlay);
        }
    }

    /**
     * Turns the NV21 frame into a rotated bitmap, wraps the buffer for the detector and starts
     * detection. Success and failure listeners are attached to the resulting task.
     */
    public final void detectBarcodes(ByteBuffer data, FrameMetadata frameMetadata,
                                     GraphicOverlay graphicOverlay) {
        r_2.i(true);
        r_2.k(frameMetadata.width > 0, "Image buffer width should be positive.");
        r_2.k(frameMetadata.height > 0, "Image buffer height should be positive.");
        // Rotation is a quarter-turn index from 0 to 3. It is mapped to degrees further down.
        r_2.i(frameMetadata.rotation == 0 || frameMetadata.rotation == 1
                || frameMetadata.rotation == 2 || frameMetadata.rotation == 3);

        // Format 17 is ImageFormat.NV21, matching the YuvImage built below.
        s.c.c.r.b.e.b imageMetadata = new s.c.c.r.b.e.b(frameMetadata.width,
                frameMetadata.height, frameMetadata.rotation, 17, null);

        h.b(imageMetadata, "FirebaseVisionImageMetad\u2026ion)\n            .build()");

        if (data == null) {
            h.f("data");
            throw null;
        }
        ((Buffer) data).rewind();
        // After the rewind, this copies limit() bytes starting from index 0.
        byte[] imgBuffer = new byte[data.limit()];
        data.get(imgBuffer, 0, imgBuffer.length);

        Bitmap bmp = null;
        // The bitmap is best effort. Any failure is logged and bmp stays null, while detection
        // still runs on the raw buffer.
        try {
            YuvImage image = new YuvImage(imgBuffer, ImageFormat.NV21, frameMetadata.width, frameMetadata.height, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // JPEG quality 80 of 100. The JPEG round trip is what turns the NV21 bytes into a
            // Bitmap.
            image.compressToJpeg(new Rect(0, 0, frameMetadata.width, frameMetadata.height), 80, os);
            Bitmap tmp = BitmapFactory.decodeByteArray(os.toByteArray(), 0, os.size());
            os.close();
            h.b(tmp, "bmp");
            // Rotate to the camera orientation and mirror frames from a non-zero facing
            int rotation = frameMetadata.rotation;
            int cameraFacing = frameMetadata.cameraFacing;
            Matrix matrix = new Matrix();
            // Maps the index to degrees: 1 is 90, 2 is 180, 3 is 270, anything else is 0.
            matrix.postRotate(rotation != 1 ? rotation != 2 ? rotation != 3 ? 0 : 270 : 180 : 90);
            if (cameraFacing != 0) {
                // Horizontal mirror, applied after the rotation.
                matrix.postScale(-1.0F, 1.0F);
            }
            bmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), matrix, true);
            h.b(bmp, "Bitmap.createBitmap(\n   \u2026       true\n            )");
        } catch (Exception e) {
            s.e.a.e.c(e, "Error: " + e.getMessage());
            bmp = null;
        }

        s.c.c.r.b.e.a image = new s.c.c.r.b.e.a(data, imageMetadata);
        h.b(image, "FirebaseVisionImage.fromByteBuffer(data, metadata)");
        BarcodeScanningProcessor scanner = (BarcodeScanningProcessor) this;
        k5 detector = (s.c.c.r.b.c.b) scanner.detectorLazy.getValue();

        // Build (once) the frame that backs the vision image
        r_2.u(image, "FirebaseVisionImage can not be null");
        s.c.a.b.o.b frame;
        synchronized (image) {
            r_2.k(true, "Can't restrict to bitmap-only and NV21 byte buffer-only");
            if (image.d == null) {
                s.c.a.b.o.b newFrame = new s.c.a.b.o.b(null);
                if (image.b != null) {
                    ByteBuffer imageData = image.b;
                    int imageWidth = image.c.a;
                    int imageHeight = image.c.b;
                    int imageFormat = image.c.d;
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
                    newFrame.b = imageData;
                    s.c.a.b.o.b.a newFrameProperties = newFrame.a;
                    newFrameProperties.a = imageWidth;
                    newFrameProperties.b = imageHeight;
                    newFrameProperties.e = frameFormat;
                    int imageRotation = image.c.c;
                    int frameRotation;
                    // Any rotation outside 0 to 3 throws.
                    switch (imageRotation) {
                        case 0:
                            frameRotation = 0;
                            break;
                        case 1:
                            frameRotation = 1;
                            break;
                        case 2:
                            frameRotation = 2;
                            break;
                        case 3:
                            frameRotation = 3;
                            break;
                        default:
                            throw new IllegalArgumentException(new StringBuilder(29)
                                    .append("Invalid rotation: ").append(imageRotation).toString());
                    }
                    newFrame.a.d = frameRotation;
                } else {
                    // Without a buffer, the frame takes its size from the image's bitmap.
                    Bitmap imageBitmap = image.c();
                    int width = imageBitmap.getWidth();
                    int height = imageBitmap.getHeight();
                    newFrame.c = imageBitmap;
                    s.c.a.b.o.b.a newFrameProperties = newFrame.a;
                    newFrameProperties.a = width;
                    newFrameProperties.b = height;
                }
                newFrame.a.c = image.f;
                // Either a buffer or a bitmap must be set, or building the frame fails.
                if (newFrame.b == null && newFrame.c == null) {
                    throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
                }
                image.d = newFrame;
            }
            frame = image.d;
        }

        s.c.a.b.o.b.a frameProperties = frame.a;
        s.c.a.b.n.h task;
        // A frame under 32 pixels on either side skips the detector. It gets a task built from an
        // error with code 3; for example, 640x20 is rejected.
        if (frameProperties.a >= 32 && frameProperties.b >= 32) {
            q4 taskManager = detector.f;
            k4 operation = detector.e;
            o5 input = new o5(image, frame);
            // Task submission is serialized on the task manager.
            synchronized (taskManager) {
                r_2.u(operation, "Operation can not be null");
                r_2.u(input, "Input can not be null");
                q4.b.b("MLTaskManager", "Execute task");
                s.c.c.r.b.c.d.d barcodeOperation = (s.c.c.r.b.c.d.d) operation;
                taskManager.a.a(barcodeOperation);
                task = n4.c().a(new s4(taskManager, barcodeOperation, operation, input));
            }
        } else {
            task = s.c.a.b.e.r.d.s(new s.c.c.r.a.a("Image width and height should be at least 32!", 3));
        }
        h.b(task, "detector.detectInImage(image)");

        // The success listener is what moves on to the next waiting frame.
        DetectionSuccessListener onSuccessListener = new DetectionSuccessListener<>(
                this, bmp, frameMetadata, graphicOverlay);
        e0 detectionTask = (e0) task;
        detectionTask.d(j.a, onSuccessListener);
        DetectionFailureListener listener = new DetectionFailureListener(this);
        detectionTask.c(j.a, listener);
    }

    /**
     * Moves the waiting frame into the processing slot and clears the waiting one. If nothing was
     * waiting, both processing fields become null, so the next process() call starts detection
     * directly.
     */
    public final void processPendingFrame(GraphicOverlay graphicOverlay) {
        // This uses the same lock as process(), so no frame can be queued between the swap and the
        // null check. Detection itself is asynchronous, so the lock only covers setup.
        synchronized (this) {
            processingData = pendingData;
            processingMetadata = pendingMetadata;
            pendingData = null;
            pendingMetadata = null;
            if (processingData != null && processingMetadata != null) {
                ByteBuffer data = processingData;
                if (data != null) {
                    FrameMetadata frameMetadata = processingMetadata;
                    if (frameMetadata != null) {
                        detectBarcodes(data, frameMetadata, graphicOverlay);
                    } else {
                        h.e();
                        throw null;
                    }
                } else {
                    h.e();
                    throw null;
                }
            }
        }
    }

}
