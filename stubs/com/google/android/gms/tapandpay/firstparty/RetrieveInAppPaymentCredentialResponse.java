// Stands for the Tap and Pay library's firstparty.RetrieveInAppPaymentCredentialResponse, a result its service callbacks receive.
package com.google.android.gms.tapandpay.firstparty;

import unnamed.EmptySafeParcel;

public final class RetrieveInAppPaymentCredentialResponse extends EmptySafeParcel {
    public static final Creator<RetrieveInAppPaymentCredentialResponse> CREATOR = new Creator<>(RetrieveInAppPaymentCredentialResponse::new);
}
