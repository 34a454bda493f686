// Stands for com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsResponse.
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsResponse {
    private byte[] opaquePaymentCard;
    private byte[] googleOpaquePaymentCard;

    public byte[] getOpaquePaymentCard() {
        return opaquePaymentCard;
    }

    public byte[] getGoogleOpaquePaymentCard() {
        return googleOpaquePaymentCard;
    }

    public static final class Builder {
        private final GeneratePaymentCredentialsResponse response = new GeneratePaymentCredentialsResponse();

        public Builder setOpaquePaymentCard(byte[] card) {
            response.opaquePaymentCard = card;
            return this;
        }

        public Builder setGoogleOpaquePaymentCard(byte[] card) {
            response.googleOpaquePaymentCard = card;
            return this;
        }

        public GeneratePaymentCredentialsResponse build() {
            return response;
        }
    }
}
