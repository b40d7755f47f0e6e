// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): device checks (the "camera" is always there, it just never sees a card).
package io.card.payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class Util {
    private Util() {}

    /** No manifest problem to report. */
    public static String manifestHasConfigChange(ResolveInfo resolveInfo, Class<?> activityClass) { return null; }

    public static void logNativeMemoryStats() {}

    public static boolean hardwareSupported() throws CameraUnavailableException { return true; }

    /**
     * Always false, where card.io asks the package manager for a flash.
     */
    public static boolean deviceSupportsTorch(Context context) { return false; }

    /** No card image is ever captured, so nothing is written. */
    public static void writeCapturedCardImageIfNecessary(Intent origIntent, Intent dataIntent, OverlayView overlay) {}
}
