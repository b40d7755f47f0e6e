// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): a scanner that never recognizes a card.
package io.card.payment;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import io.card.payment.interfaces.CardScanRecognition;

/**
 * Takes every call and scans nothing: resumeScanning reports success so the scan screen opens, but no
 * frame ever reaches the recognition callback and takePicture never calls back.
 */
public class CardScanner {
    public int mPreviewWidth = 640;
    public int mPreviewHeight = 480;

    private final CardScanRecognition recognition;
    private final boolean autoFocus;
    private int frameOrientation;
    private boolean scanExpiry;
    private boolean scanning;

    public CardScanner(CardScanRecognition recognition, int frameOrientation, boolean autoFocus) {
        this.recognition = recognition;
        this.frameOrientation = frameOrientation;
        this.autoFocus = autoFocus;
    }

    public CardScanner(CardScanRecognition recognition, int frameOrientation) {
        this(recognition, frameOrientation, true);
    }

    /**
     * Always true here, whereas card.io checks that its native recognizer loaded for this CPU.
     */
    public static boolean processorSupported() {
        return true;
    }

    public void setScanExpiry(boolean scanExpiry) { this.scanExpiry = scanExpiry; }

    public void prepareScanner() {}

    public boolean resumeScanning(SurfaceHolder holder) {
        scanning = true;
        return true;
    }

    public void pauseScanning() { scanning = false; }

    public void endScanning() { scanning = false; }

    public boolean isScanning() { return scanning; }

    public int getRotationalOffset() { return 0; }

    public void setDeviceOrientation(int frameOrientation) { this.frameOrientation = frameOrientation; }

    public void takePicture(Camera.PictureCallback callback) {}

    public void triggerAutoFocus(boolean isManualFocus) {}

    /** A card-shaped (85.6 x 54 mm) frame, 90% of the width, centred in a w x h surface. */
    public Rect getGuideFrame(int width, int height) {
        int w = width * 9 / 10;
        int h = Math.round(w * 54f / 85.6f);
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
