package camera.barcode.detection;

import android.graphics.Bitmap;

import java.util.List;

import tw.norbelix.ticket.common.camera.GraphicOverlay;

import vision.frame.FrameMetadata;

import y.r.c.h;

/**
 * Called with a detection result. It forwards each format-256 value, then starts the frame that
 * arrived in the meantime.
 */
public final class DetectionSuccessListener<TResult> implements s.c.a.b.n.e {
    public final FrameProcessorBase processor;
    public final Bitmap bitmap;
    public final FrameMetadata frameMetadata;
    public final GraphicOverlay graphicOverlay;

    @Override
    public final void d(Object result) {
        FrameMetadata frameMetadata = this.frameMetadata;
        if (frameMetadata == null) {
            h.e();
            throw null;
        }
        BarcodeScanningProcessor scanner = (BarcodeScanningProcessor) processor;
        List<s.c.c.r.b.c.a> barcodes = (List<s.c.c.r.b.c.a>) result;
        if (barcodes == null) {
            h.f("barcodes");
            throw null;
        }
        if (graphicOverlay == null) {
            h.f("graphicOverlay");
            throw null;
        }
        for (s.c.c.r.b.c.a barcode : barcodes) {
            int barcodeFormat = barcode.a_5.c();
            // Formats above 4096, and zero, become -1, so only a reported 256 reaches the
            // listener.
            if (barcodeFormat > 4096 || barcodeFormat == 0) {
                barcodeFormat = -1;
            }
            if (barcodeFormat == 256) {
                BarcodeListener listener = scanner.detectorListener;
                if (listener != null) {
                    listener.onBarcode(barcode.a_5.b());
                }
            }
        }
        // This runs even when no barcode was found. Without it, processingData stays set and later
        // frames only queue.
        processor.processPendingFrame(graphicOverlay);
    }

    public DetectionSuccessListener(FrameProcessorBase processor, Bitmap bitmap, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
        this.processor = processor;
        this.bitmap = bitmap;
        this.frameMetadata = frameMetadata;
        this.graphicOverlay = graphicOverlay;
    }
}
