// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): raised when the camera can't be reached (never, here).
package io.card.payment;

public class CameraUnavailableException extends RuntimeException {
    public CameraUnavailableException() {}

    public CameraUnavailableException(String message) { super(message); }
}
