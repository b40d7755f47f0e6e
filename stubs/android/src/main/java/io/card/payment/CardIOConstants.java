// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): the result codes and vibration pattern.
package io.card.payment;

import android.app.Activity;

public final class CardIOConstants {
    private CardIOConstants() {}

    public static final int RESULT_CARD_INFO = Activity.RESULT_FIRST_USER + 100;
    public static final int RESULT_ENTRY_CANCELED = Activity.RESULT_FIRST_USER + 101;
    public static final int RESULT_SCAN_NOT_AVAILABLE = Activity.RESULT_FIRST_USER + 102;
    public static final int RESULT_SCAN_SUPPRESSED = Activity.RESULT_FIRST_USER + 103;
    public static final long[] VIBRATE_PATTERN = {0, 70, 10, 40};
}
