// Stands for com.google.android.gms.tapandpay.issuer.ViewTokenRequest.
package com.google.android.gms.tapandpay.issuer;

public final class ViewTokenRequest {
    private String issuerTokenId;
    private int tokenServiceProvider;

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public static final class Builder {
        private final ViewTokenRequest request = new ViewTokenRequest();

        public Builder setIssuerTokenId(String issuerTokenId) {
            request.issuerTokenId = issuerTokenId;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            request.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        public ViewTokenRequest build() {
            return request;
        }
    }
}
