package app.main.ticket.camera.source;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;

import camera.barcode.detection.FrameProcessor;
import tw.norbelix.ticket.common.camera.GraphicOverlay;
import vision.frame.FrameMetadata;

/**
 * The back camera as a frame source: shows its preview on a surface and hands each preview frame
 * (NV21) to the frame processor, under processorLock so the processor can be swapped meanwhile.
 */
public final class ScanCameraSource {
    public final Object processorLock = new Object();
    public FrameProcessor frameProcessor;
    public final GraphicOverlay graphicOverlay;
    private final Activity activity;
    public Camera camera;

    public ScanCameraSource(Activity activity, GraphicOverlay graphicOverlay) {
        this.activity = activity;
        this.graphicOverlay = graphicOverlay;
    }

    /** Opens the camera and starts its preview on the surface; frames flow from then on. */
    public synchronized void start(SurfaceHolder holder) throws IOException {
        // A second start while the camera is open does nothing; call stop first to open it again.
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Camera 0 is used for both the info and open, so the rotation and facing match the opened
        // camera.
        Camera.getCameraInfo(0, info);
        int rotation = frameRotation(info);
        Camera opened = Camera.open(0);
        // The preview size is read once, so every frame's metadata carries the size in effect at
        // start.
        Camera.Size size = opened.getParameters().getPreviewSize();
        FrameMetadata metadata = new FrameMetadata(size.width, size.height, rotation, info.facing);
        // Rotation is in quarter turns, so 1 becomes 90 degrees.
        opened.setDisplayOrientation(rotation * 90);
        opened.setPreviewDisplay(holder);
        // This runs for every preview frame. The lock keeps the processor from being swapped or
        // stopped partway through a frame.
        opened.setPreviewCallback((data, source) -> {
            synchronized (processorLock) {
                if (frameProcessor != null) {
                    frameProcessor.process(ByteBuffer.wrap(data), metadata, graphicOverlay);
                }
            }
        });
        opened.startPreview();
        camera = opened;
    }

    /** Stops the preview and lets the camera go, so another app or a later start can open it. */
    public synchronized void stop() {
        if (camera != null) {
            // The callback is cleared first, so no frame reaches the processor once the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Stops the camera and the frame processor for good. */
    public void release() {
        // The lock is taken before stop, so no frame is being processed when the processor is
        // stopped and dropped.
        synchronized (processorLock) {
            stop();
            if (frameProcessor != null) {
                frameProcessor.stop();
                frameProcessor = null;
            }
        }
    }

    /** The frame's quarter turns (0 to 3) from the sensor's mounting and the screen's rotation. */
    private int frameRotation(Camera.CameraInfo info) {
        int degrees;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }
        // Back camera mounted at 90 on a screen at ROTATION_90 gives (90 - 90 + 360) % 360 = 0, so
        // 0. Front camera at 270 on an unrotated screen gives 270, so 3.
        int angle = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (info.orientation + degrees) % 360
                : (info.orientation - degrees + 360) % 360;
        return angle / 90;
    }
}
