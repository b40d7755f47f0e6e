// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): the scan activity's theme and secure-window helpers.
package io.card.payment.ui;

import android.app.Activity;
import android.view.WindowManager;

public final class ActivityHelper {
    private ActivityHelper() {}

    /** Keeps the activity's own theme. */
    public static void setActivityTheme(Activity activity, boolean useApplicationTheme) {}

    /** Card numbers are on screen: screenshots and recents thumbnails are blocked. */
    public static void setFlagSecure(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
