// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): a card's number, holder and expiry.
package io.card.payment;

public class CreditCard {
    public String cardNumber;
    public String cardholderName;
    public int expiryMonth;
    public int expiryYear;

    public CreditCard() {}

    public CreditCard(String cardNumber, int expiryMonth, int expiryYear, String cardholderName) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cardholderName = cardholderName;
    }
}
