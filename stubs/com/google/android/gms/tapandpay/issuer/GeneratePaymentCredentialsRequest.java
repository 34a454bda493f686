// Stands for com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsRequest.
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsRequest {
    private final String walletId;
    private final String stableHardwareId;
    private final String serverSessionId;
    private final String tokenRequestorId;
    private final boolean googleOpaquePaymentCardRequested;

    public GeneratePaymentCredentialsRequest(String walletId, String stableHardwareId, String serverSessionId,
            String tokenRequestorId, boolean googleOpaquePaymentCardRequested) {
        this.walletId = walletId;
        this.stableHardwareId = stableHardwareId;
        this.serverSessionId = serverSessionId;
        this.tokenRequestorId = tokenRequestorId;
        this.googleOpaquePaymentCardRequested = googleOpaquePaymentCardRequested;
    }

    public String getWalletId() {
        return walletId;
    }

    public String getStableHardwareId() {
        return stableHardwareId;
    }

    public String getServerSessionId() {
        return serverSessionId;
    }

    public String getTokenRequestorId() {
        return tokenRequestorId;
    }

    public boolean getGoogleOpaquePaymentCardRequested() {
        return googleOpaquePaymentCardRequested;
    }
}
