/*
 * Callback that receives the raw text of each accepted barcode.
 */
package camera.barcode.detection;

public interface BarcodeListener {

    void onBarcode(String barcode);
}
