// Stands for com.google.android.gms.tapandpay.issuer.TokenInfo.
package com.google.android.gms.tapandpay.issuer;

public final class TokenInfo {
    private final String issuerTokenId;
    private final int tokenServiceProvider;
    private final String fpanLastFour;
    private final int tokenState;

    public TokenInfo(String issuerTokenId, int tokenServiceProvider, String fpanLastFour, int tokenState) {
        this.issuerTokenId = issuerTokenId;
        this.tokenServiceProvider = tokenServiceProvider;
        this.fpanLastFour = fpanLastFour;
        this.tokenState = tokenState;
    }

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public int getTokenState() {
        return tokenState;
    }
}
