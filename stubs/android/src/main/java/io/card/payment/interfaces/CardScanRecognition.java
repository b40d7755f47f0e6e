// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): what the scanner reports while it scans (the stand-in scanner reports nothing).
package io.card.payment.interfaces;

import android.graphics.Bitmap;
import io.card.payment.DetectionInfo;

public interface CardScanRecognition {
    void onFirstFrame(int orientation);

    void onEdgeUpdate(DetectionInfo detectionInfo);

    void onCardDetected(Bitmap bitmap, DetectionInfo detectionInfo);

    void onNewUnsuccessfullAttempt(int numberOfAttempts);

    void triggerAutoFocus();
}
