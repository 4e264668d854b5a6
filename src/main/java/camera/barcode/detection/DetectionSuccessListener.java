/*
 * Success callback for one detection task: it filters the detected barcodes by format, forwards
 * matching raw values to the processor's listener, then starts the next waiting frame. It is
 * registered on the main thread, so the listener is called there.
 */
package camera.barcode.detection;

import android.graphics.Bitmap;

import java.util.List;

import tw.norbelix.ticket.common.camera.GraphicOverlay;

import vision.frame.FrameMetadata;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import kotlin.jvm.internal.Intrinsics;

public final class DetectionSuccessListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener<List<FirebaseVisionBarcode>> {
    public final FrameProcessorBase processor;
    public final Bitmap bitmap;
    public final FrameMetadata frameMetadata;
    public final GraphicOverlay graphicOverlay;

    @Override
    public final void onSuccess(List<FirebaseVisionBarcode> barcodes) {
        FrameMetadata frameMetadata = this.frameMetadata;
        // Null metadata, barcodes or overlay each throw before any barcode is reported.
        if (frameMetadata == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The cast assumes the owning processor is a BarcodeScanningProcessor.
        BarcodeScanningProcessor scanner = (BarcodeScanningProcessor) processor;
        if (barcodes == null) {
            Intrinsics.checkNotNullParameter(null, "barcodes");
            throw null;
        }
        if (graphicOverlay == null) {
            Intrinsics.checkNotNullParameter(null, "graphicOverlay");
            throw null;
        }
        for (FirebaseVisionBarcode barcode : barcodes) {
            int barcodeFormat = barcode.getFormat();
            // Zero or anything above 4096 is mapped to -1; for example, 8192 becomes -1 and is
            // skipped.
            if (barcodeFormat > 4096 || barcodeFormat == 0) {
                barcodeFormat = -1;
            }
            // Only format 256, the value the detector options request, is reported; other formats
            // are ignored.
            if (barcodeFormat == 256) {
                BarcodeListener listener = scanner.detectorListener;
                if (listener != null) {
                    listener.onBarcode(barcode.getRawValue());
                }
            }
        }
        // Runs after the loop whether or not anything matched, freeing the processor for the next
        // frame.
        processor.processPendingFrame(graphicOverlay);
    }

    public DetectionSuccessListener(FrameProcessorBase processor, Bitmap bitmap, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
        this.processor = processor;
        this.bitmap = bitmap;
        this.frameMetadata = frameMetadata;
        this.graphicOverlay = graphicOverlay;
    }
}
