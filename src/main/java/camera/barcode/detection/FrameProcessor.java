package camera.barcode.detection;

import java.nio.ByteBuffer;

import tw.norbelix.ticket.common.camera.GraphicOverlay;

import vision.frame.FrameMetadata;

public interface FrameProcessor {
    /**
     * Hands a frame over for detection. If newer frames arrive first, it may be dropped.
     */
    void process(
            ByteBuffer data, FrameMetadata frameMetadata,
            GraphicOverlay graphicOverlay);

    // Stop the underlying machine learning model and release resources.
    void stop();
}
