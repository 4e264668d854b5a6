/*
 * Frame processor that scans frames for barcodes and passes each hit to a listener. The detector
 * is built lazily by the shared factory the first time it is needed, the inherited frame pipeline
 * fetches it through detectorLazy, and stop closes it.
 */
package camera.barcode.detection;

import java.io.IOException;
import java.util.List;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class BarcodeScanningProcessor extends FrameProcessorBase<List<? extends FirebaseVisionBarcode>> {

    public static final kotlin.reflect.KProperty[] delegatedProperties;

    /**
     * Read by the success listener; may be null, in which case detected barcodes are dropped.
     */
    public final BarcodeListener detectorListener;

    public final kotlin.Lazy<FirebaseVisionBarcodeDetector> detectorLazy = kotlin.LazyKt.lazy(DetectorFactory.INSTANCE);

    static {
        PropertyReference1Impl detectorProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BarcodeScanningProcessor.class), "detector",
                "getDetector()Lcom/google/firebase/ml/vision/barcode/FirebaseVisionBarcodeDetector;");
        Reflection.property1(detectorProperty);
        delegatedProperties = new kotlin.reflect.KProperty[] { detectorProperty };
    }

    public BarcodeScanningProcessor(BarcodeListener detectorHandler) {
        super();
        detectorListener = detectorHandler;
    }

    @Override
    public void stop() {
        try {
            // getValue builds the detector if no frame has needed it yet, so stop closes a freshly
            // made one if no frame was ever scanned.
            detectorLazy.getValue().close();
        } catch (IOException e) {
            Logger.e("Exception thrown while trying to close Barcode Detector: " + e);
        } catch (Exception e2) {
            String e2Message = e2.getMessage();
            // Falls back to a fixed message when the exception carries none.
            Logger.e(e2Message == null ? "\u672a\u9810\u671f\u932f\u8aa4" : e2Message);
        }
    }

}
