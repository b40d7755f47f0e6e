// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): a payment's result (never produced here).
package com.google.android.gms.wallet;

import android.content.Intent;
import androidx.annotation.Nullable;

public final class PaymentData {
    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) { this.paymentMethodToken = paymentMethodToken; }

    /** No payment is ever made, so no intent carries payment data. */
    @Nullable
    public static PaymentData getFromIntent(Intent data) { return null; }

    @Nullable
    public PaymentMethodToken getPaymentMethodToken() { return paymentMethodToken; }
}
