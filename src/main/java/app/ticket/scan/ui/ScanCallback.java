package app.ticket.scan.ui;

import camera.barcode.detection.BarcodeListener;

/**
 * Receives the text of each QR code the barcode processor reads from the camera.
 */
public interface ScanCallback extends BarcodeListener {

    void onCodeScanned(String qrcode);

    @Override
    default void onBarcode(String barcode) {
        // Every barcode is passed on unchanged, without filtering.
        onCodeScanned(barcode);
    }
}
