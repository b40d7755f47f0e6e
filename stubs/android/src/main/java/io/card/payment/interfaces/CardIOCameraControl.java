// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): the overlay's controls.
package io.card.payment.interfaces;

public interface CardIOCameraControl {
    void onBackPressed();

    void toggleFlash();
}
