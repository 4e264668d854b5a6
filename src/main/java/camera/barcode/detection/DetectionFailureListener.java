/*
 * Failure callback for one detection task, run on the main thread where the frame processor
 * registers it; it logs the exception and releases the processor for the next frame.
 */
package camera.barcode.detection;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import tw.norbelix.ticket.common.camera.GraphicOverlay;

public final class DetectionFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final FrameProcessorBase processor;
    public final GraphicOverlay graphicOverlay;

    @Override
    public final void onFailure(Exception e) {
        // A null exception fails the Kotlin null check, which throws.
        if (e == null) {
            Intrinsics.checkNotNullParameter(null, "e");
            throw null;
        }
        Logger.e("Barcode detection failed " + e);
        // Like a success, a failure moves on to the frame that waits; otherwise scanning stops.
        processor.processPendingFrame(graphicOverlay);
    }

    public DetectionFailureListener(FrameProcessorBase processor, GraphicOverlay graphicOverlay) {
        this.processor = processor;
        this.graphicOverlay = graphicOverlay;
    }
}
