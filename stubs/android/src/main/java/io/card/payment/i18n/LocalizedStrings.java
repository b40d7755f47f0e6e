// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): the messages, in English only.
package io.card.payment.i18n;

import android.content.Intent;

public final class LocalizedStrings {
    private LocalizedStrings() {}

    /**
     * Ignores the intent's language, so the text stays English.
     */
    public static void setLanguage(Intent intent) {}

    public static String getString(StringKey key) {
        switch (key) {
            case ERROR_NO_DEVICE_SUPPORT: return "This device cannot use the camera to read card numbers.";
            case ERROR_CAMERA_CONNECT_FAIL: return "Card scanner unavailable.";
            case ERROR_CAMERA_UNEXPECTED_FAIL:
            default: return "The device encountered an unexpected error opening the camera.";
        }
    }
}
