// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): the overlay over the preview, a plain view that outlines the guide frame.
package io.card.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import io.card.payment.interfaces.CardIOCameraControl;

public class OverlayView extends View {
    private final CardIOCameraControl control;
    private final boolean showTorch;
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect guide;
    private int rotation;
    private Rect cameraPreviewRect;
    private DetectionInfo detectionInfo;
    private CreditCard detectedCard;
    private Bitmap bitmap;
    private boolean useCardIOLogo;
    private boolean hideCardIOLogo;

    public OverlayView(Context context, CardIOCameraControl control, AttributeSet attrs, boolean showTorch, int color) {
        super(context, attrs);
        this.control = control;
        this.showTorch = showTorch;
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(4f);
        guidePaint.setColor(color);
    }

    public void setUseCardIOLogo(boolean useCardIOLogo) { this.useCardIOLogo = useCardIOLogo; }

    public void setHideCardIOLogo(boolean hideCardIOLogo) { this.hideCardIOLogo = hideCardIOLogo; }

    public void setGuideColor(int color) { guidePaint.setColor(color); invalidate(); }

    public void setGuideAndRotation(Rect guide, int rotation, int cornerRadius) {
        this.guide = guide;
        this.rotation = rotation;
        invalidate();
    }

    public void setCameraPreviewRect(Rect rect) { this.cameraPreviewRect = rect; }

    public void setDetectionInfo(DetectionInfo detectionInfo) { this.detectionInfo = detectionInfo; }

    public void setDetectedCard(CreditCard card) { this.detectedCard = card; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }

    /** Nothing is ever detected, so the overlay never shows a card and never animates. */
    public boolean isAnimating() { return false; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the guide rectangle is drawn, without the torch button, logo or detected card that
        // card.io draws.
        if (guide != null) canvas.drawRect(guide, guidePaint);
    }
}
