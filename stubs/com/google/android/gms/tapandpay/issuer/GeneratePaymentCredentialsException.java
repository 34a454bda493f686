// Stands for com.google.android.gms.tapandpay.issuer.GeneratePaymentCredentialsException.
package com.google.android.gms.tapandpay.issuer;

public final class GeneratePaymentCredentialsException extends Exception {
    public GeneratePaymentCredentialsException(int errorCode) {
        super("payment credentials not generated (" + errorCode + ")");
    }
}
