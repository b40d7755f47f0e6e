// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): a payment's token.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
    private final String token;

    PaymentMethodToken(String token) { this.token = token; }

    public String getToken() { return token; }
}
