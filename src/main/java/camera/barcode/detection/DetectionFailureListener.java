package camera.barcode.detection;

import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs a failed detection task. The exception must not be null.
 */
public final class DetectionFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final FrameProcessorBase processor;

    @Override
    public final void onFailure(Exception e) {
        if (e == null) {
            Intrinsics.checkNotNullParameter(null, "e");
            throw null;
        }
        Logger.e("Barcode detection failed " + e);
    }

    public DetectionFailureListener(FrameProcessorBase processor) {
        this.processor = processor;
    }
}
