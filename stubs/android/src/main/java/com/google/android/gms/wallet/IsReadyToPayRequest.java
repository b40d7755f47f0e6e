// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): the readiness question.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IsReadyToPayRequest {
    private final List<Integer> allowedPaymentMethods;

    private IsReadyToPayRequest(List<Integer> methods) { allowedPaymentMethods = methods; }

    public static Builder newBuilder() { return new Builder(); }

    public List<Integer> getAllowedPaymentMethods() { return new ArrayList<>(allowedPaymentMethods); }

    public static final class Builder {
        private final List<Integer> methods = new ArrayList<>();

        public Builder addAllowedPaymentMethods(Collection<Integer> methods) { this.methods.addAll(methods); return this; }

        public IsReadyToPayRequest build() { return new IsReadyToPayRequest(new ArrayList<>(methods)); }
    }
}
