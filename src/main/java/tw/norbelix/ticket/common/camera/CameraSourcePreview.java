/*
 * Hosts a full-size SurfaceView and starts the ScanCameraSource on its holder once two things are
 * true: a source was handed in through start(), and the surface exists. start() and
 * surfaceCreated() each call startIfReady(), so either may come first.
 */
package tw.norbelix.ticket.common.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

import app.main.ticket.camera.source.ScanCameraSource;

/**
 * Shows a camera source's preview on its surface; the source starts once both it and the surface
 * are there.
 */
public class CameraSourcePreview extends FrameLayout implements SurfaceHolder.Callback {
    public ScanCameraSource cameraSource;
    private final SurfaceView surfaceView;
    /**
     * Set and cleared by the holder callbacks; destroying the surface does not stop the source,
     * and a later surfaceCreated() starts the same source again.
     */
    private boolean surfaceAvailable;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(ScanCameraSource source) {
        cameraSource = source;
        startIfReady();
    }

    private void startIfReady() {
        if (cameraSource == null || !surfaceAvailable) {
            return;
        }
        try {
            cameraSource.start(surfaceView.getHolder());
        } catch (IOException | RuntimeException e) {
            com.orhanobut.logger.Logger.e(e, "Could not start camera source.");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceAvailable = true;
        startIfReady();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceAvailable = false;
    }
}
