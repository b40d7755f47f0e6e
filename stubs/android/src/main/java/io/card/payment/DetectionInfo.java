// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): what a frame showed (here never a card).
package io.card.payment;

public class DetectionInfo {
    private final CreditCard card;

    public DetectionInfo() { this(null); }

    public DetectionInfo(CreditCard card) { this.card = card; }

    public boolean predicted() { return card != null; }

    public CreditCard creditCard() { return card != null ? card : new CreditCard(); }
}
