// Stands for com.google.android.gms.tapandpay.issuer.PushTokenizeRequest.
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {
    private int network;
    private int tokenServiceProvider;
    private String displayName;
    private String lastDigits;
    private UserAddress userAddress;
    private PaymentCredentialsGenerator paymentCredentialsGenerator;
    private PushTokenizeExtraOptions extraOptions;

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public PaymentCredentialsGenerator getPaymentCredentialsGenerator() {
        return paymentCredentialsGenerator;
    }

    public static final class Builder {
        private final PushTokenizeRequest request = new PushTokenizeRequest();

        public Builder setNetwork(int network) {
            request.network = network;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            request.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            request.displayName = displayName;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            request.lastDigits = lastDigits;
            return this;
        }

        public Builder setUserAddress(UserAddress userAddress) {
            request.userAddress = userAddress;
            return this;
        }

        public Builder setPaymentCredentialsGenerator(PaymentCredentialsGenerator generator) {
            request.paymentCredentialsGenerator = generator;
            return this;
        }

        public Builder setPushTokenizeExtraOptions(PushTokenizeExtraOptions options) {
            request.extraOptions = options;
            return this;
        }

        public PushTokenizeRequest build() {
            return request;
        }
    }
}
