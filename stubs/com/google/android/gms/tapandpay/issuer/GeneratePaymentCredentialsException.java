// Stands for com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsException.
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsException extends Exception {
    private final int errorCode;

    public GeneratePaymentCredentialsException(int errorCode) {
        super("payment credentials not generated (" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
