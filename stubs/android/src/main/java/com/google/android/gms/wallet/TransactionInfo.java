// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): the sum to pay.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    /**
     * The library's TransactionInfo exposes these through getters; here they are public fields.
     */
    public int totalPriceStatus;
    public String totalPrice;
    public String currencyCode;

    private TransactionInfo() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final TransactionInfo info = new TransactionInfo();

        public Builder setTotalPriceStatus(int status) { info.totalPriceStatus = status; return this; }

        public Builder setTotalPrice(String price) { info.totalPrice = price; return this; }

        public Builder setCurrencyCode(String code) { info.currencyCode = code; return this; }

        public TransactionInfo build() { return info; }
    }
}
