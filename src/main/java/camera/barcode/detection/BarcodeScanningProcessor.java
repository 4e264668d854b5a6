package camera.barcode.detection;

import java.io.IOException;
import java.util.List;

import y.r.c.k;
import y.r.c.o;

/**
 * Forwards detected barcodes to the listener. The detector comes from detectorLazy and is only
 * read through getValue().
 */
public final class BarcodeScanningProcessor extends FrameProcessorBase<List<? extends s.c.c.r.b.c.a>> {

    public static final y.t.e[] delegatedProperties;

    public final BarcodeListener detectorListener;

    public final y.c detectorLazy = v.a.u.a.Z(DetectorFactory.INSTANCE);

    static {
        k detectorProperty = new k(o.a(BarcodeScanningProcessor.class), "detector",
                "getDetector()Lcom/google/firebase/ml/vision/barcode/FirebaseVisionBarcodeDetector;");
        o.b(detectorProperty);
        delegatedProperties = new y.t.e[] { detectorProperty };
    }

    public BarcodeScanningProcessor(BarcodeListener detectorHandler) {
        super();
        detectorListener = detectorHandler;
    }

    @Override
    public void stop() {
        try {
            ((s.c.c.r.b.c.b) detectorLazy.getValue()).close();
        } catch (IOException e) {
            s.e.a.e.b("Exception thrown while trying to close Barcode Detector: " + e);
        } catch (Exception e2) {
            String e2Message = e2.getMessage();
            s.e.a.e.b(e2Message == null ? "\u672a\u9810\u671f\u932f\u8aa4" : e2Message);
        }
    }

}
