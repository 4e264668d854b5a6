package tw.norbelix.ticket.common.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view drawn over the camera preview; the scan screen draws nothing on it and only clears it
 * when the frame processor changes.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        // Unlike invalidate, postInvalidate may be called from threads other than the UI thread.
        postInvalidate();
    }
}
