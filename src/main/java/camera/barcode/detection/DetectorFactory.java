/*
 * Zero-argument Kotlin function object that builds a barcode detector limited to the QR format;
 * each processor's lazy delegate calls it once.
 */
package camera.barcode.detection;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetectorFactory extends Lambda<FirebaseVisionBarcodeDetector> implements kotlin.jvm.functions.Function0<FirebaseVisionBarcodeDetector> {

    /**
     * Shared singleton that holds no state; each invoke makes a new detector.
     */
    public static final DetectorFactory INSTANCE = new DetectorFactory();

    public DetectorFactory() {
        // 0 is the lambda's arity.
        super(0);
    }

    @Override
    public FirebaseVisionBarcodeDetector invoke() {
        // 256 selects the QR code format
        FirebaseVisionBarcodeDetectorOptions options = new FirebaseVisionBarcodeDetectorOptions.Builder().setBarcodeFormats(FirebaseVisionBarcode.FORMAT_QR_CODE).build();
        // Throws if the builder returned null; the string is only the error message.
        Intrinsics.checkExpressionValueIsNotNull(options, "FirebaseVisionBarcodeDet\u2026ODE)\n            .build()");
        return FirebaseVision.getInstance().getVisionBarcodeDetector(options);
    }
}
