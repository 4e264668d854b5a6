package camera.barcode.detection;

import r.b.k.r_2;

import s.c.a.b.i.g.u4;

import y.r.c.h;
import y.r.c.i;

/**
 * Supplies the barcode detector. It is restricted to format 256, the only format the success
 * listener forwards.
 */
public final class DetectorFactory extends i implements y.r.b.a<s.c.c.r.b.c.b> {

    public static final DetectorFactory INSTANCE = new DetectorFactory();

    public DetectorFactory() {
        super(0);
    }

    @Override
    public s.c.c.r.b.c.b invoke() {
        // 256 selects the QR code format
        s.c.c.r.b.c.c options = new s.c.c.r.b.c.c(256, null);
        h.b(options, "FirebaseVisionBarcodeDet\u2026ODE)\n            .build()");
        u4 visionContext = s.c.c.r.b.a.a().a;
        r_2.u(options, "Please provide a valid FirebaseVisionBarcodeDetectorOptions");
        return s.c.c.r.b.c.b.a(visionContext, options);
    }
}
