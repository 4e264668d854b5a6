package camera.barcode.detection;

import y.r.c.h;

/**
 * Logs a failed detection task. The exception must not be null.
 */
public final class DetectionFailureListener implements s.c.a.b.n.d {
    public final FrameProcessorBase processor;

    @Override
    public final void c(Exception e) {
        if (e == null) {
            h.f("e");
            throw null;
        }
        s.e.a.e.b("Barcode detection failed " + e);
    }

    public DetectionFailureListener(FrameProcessorBase processor) {
        this.processor = processor;
    }
}
