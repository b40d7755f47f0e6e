// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): the scan activity; the app only takes its class name.
package io.card.payment;

/**
 * Unlike card.io's, this is no Activity, so an intent naming it cannot start it.
 */
public final class CardIOActivity {
    private CardIOActivity() {}
}
