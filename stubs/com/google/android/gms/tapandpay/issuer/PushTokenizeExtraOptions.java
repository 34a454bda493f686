// Stands for com.google.android.gms.tapandpay.issuer.PushTokenizeExtraOptions.
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeExtraOptions {
    private boolean bounceProvisioned;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final PushTokenizeExtraOptions options = new PushTokenizeExtraOptions();

        public Builder setIsBounceProvisioned(boolean bounceProvisioned) {
            options.bounceProvisioned = bounceProvisioned;
            return this;
        }

        public PushTokenizeExtraOptions build() {
            return options;
        }
    }
}
