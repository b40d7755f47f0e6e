// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): how the token would be made.
package com.google.android.gms.wallet;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentMethodTokenizationParameters {
    public int tokenizationType;
    /**
     * The library returns parameters as a Bundle from getParameters; this stub keeps a public map.
     */
    public final Map<String, String> parameters = new LinkedHashMap<>();

    private PaymentMethodTokenizationParameters() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final PaymentMethodTokenizationParameters p = new PaymentMethodTokenizationParameters();

        public Builder setPaymentMethodTokenizationType(int type) { p.tokenizationType = type; return this; }

        public Builder addParameter(String name, String value) { p.parameters.put(name, value); return this; }

        public PaymentMethodTokenizationParameters build() { return p; }
    }
}
