// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): hands out the payments client.
package com.google.android.gms.wallet;

import android.content.Context;

public final class Wallet {
    private Wallet() {}

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        // This client never contacts Google Play services, which the library's client queries for
        // readiness and payment.
        return new PaymentsClient(context, options);
    }

    public static final class WalletOptions {
        public final int environment;
        public final int theme;

        private WalletOptions(Builder b) {
            environment = b.environment;
            theme = b.theme;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_TEST;
            private int theme = WalletConstants.THEME_LIGHT;

            public Builder setEnvironment(int environment) { this.environment = environment; return this; }

            public Builder setTheme(int theme) { this.theme = theme; return this; }

            public WalletOptions build() { return new WalletOptions(this); }
        }
    }
}
