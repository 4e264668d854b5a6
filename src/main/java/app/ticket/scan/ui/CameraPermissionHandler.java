package app.ticket.scan.ui;

import app.ids.ViewIds;
import tw.norbelix.ticket.common.camera.CameraSourcePreview;

/**
 * With the camera permission granted, sets up the camera source and its barcode processor and
 * starts it in the preview.
 */
public final class CameraPermissionHandler<T> implements io.reactivex.functions.Consumer<T> {
    public final ScanFragment fragment;

    public CameraPermissionHandler(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(T granted) {
        // Null or false means a refused permission, and nothing is started.
        if (!Boolean.TRUE.equals(granted)) {
            return;
        }
        // The camera source is built before the preview is started with it.
        ScanFragment.startCameraSource(fragment);
        ((CameraSourcePreview) fragment.findCachedView(ViewIds.firePreview)).start(fragment.scanner);
    }
}
