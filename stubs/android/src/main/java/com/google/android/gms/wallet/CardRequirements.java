// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): the cards accepted.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    /**
     * The library's CardRequirements exposes these through getters such as getAllowedCardNetworks;
     * this stub has public fields instead.
     */
    public final List<Integer> allowedCardNetworks = new ArrayList<>();
    public boolean allowPrepaidCards;
    public boolean billingAddressRequired;
    public int billingAddressFormat;

    private CardRequirements() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final CardRequirements r = new CardRequirements();

        public Builder addAllowedCardNetworks(Collection<Integer> networks) { r.allowedCardNetworks.addAll(networks); return this; }

        public Builder setAllowPrepaidCards(boolean allow) { r.allowPrepaidCards = allow; return this; }

        public Builder setBillingAddressRequired(boolean required) { r.billingAddressRequired = required; return this; }

        public Builder setBillingAddressFormat(int format) { r.billingAddressFormat = format; return this; }

        public CardRequirements build() { return r; }
    }
}
