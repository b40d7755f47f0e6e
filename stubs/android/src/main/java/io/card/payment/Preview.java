// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): the camera preview, a frame holding a SurfaceView that no camera draws into.
package io.card.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class Preview extends FrameLayout {
    private final SurfaceView surfaceView;
    private final int previewWidth;
    private final int previewHeight;

    public Preview(Context context, AttributeSet attrs, int previewWidth, int previewHeight) {
        super(context, attrs);
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        surfaceView = new SurfaceView(context);
        // Fills the frame, whereas card.io sizes the surface to the preview's aspect ratio.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() { return surfaceView; }

    public SurfaceHolder getSurfaceHolder() { return surfaceView.getHolder(); }
}
