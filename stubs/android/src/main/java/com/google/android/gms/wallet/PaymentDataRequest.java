// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): the payment request.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PaymentDataRequest {
    /**
     * The library's PaymentDataRequest exposes these settings through getters such as
     * getTransactionInfo and isPhoneNumberRequired; this stub has public fields instead.
     */
    public boolean phoneNumberRequired;
    public boolean emailRequired;
    public boolean shippingAddressRequired;
    public boolean uiRequired;
    public TransactionInfo transactionInfo;
    public final List<Integer> allowedPaymentMethods = new ArrayList<>();
    public CardRequirements cardRequirements;
    public PaymentMethodTokenizationParameters tokenizationParameters;

    private PaymentDataRequest() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final PaymentDataRequest r = new PaymentDataRequest();

        public Builder setPhoneNumberRequired(boolean b) { r.phoneNumberRequired = b; return this; }

        public Builder setEmailRequired(boolean b) { r.emailRequired = b; return this; }

        public Builder setShippingAddressRequired(boolean b) { r.shippingAddressRequired = b; return this; }

        public Builder setTransactionInfo(TransactionInfo info) { r.transactionInfo = info; return this; }

        public Builder addAllowedPaymentMethods(Collection<Integer> methods) { r.allowedPaymentMethods.addAll(methods); return this; }

        public Builder setCardRequirements(CardRequirements requirements) { r.cardRequirements = requirements; return this; }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters p) { r.tokenizationParameters = p; return this; }

        public Builder setUiRequired(boolean b) { r.uiRequired = b; return this; }

        public PaymentDataRequest build() { return r; }
    }
}
