// Stands for the Tap and Pay library's issuer.TokenStatus, a result its service callbacks receive.
package com.google.android.gms.tapandpay.issuer;

import unnamed.EmptySafeParcel;

public final class TokenStatus extends EmptySafeParcel {
    public static final Creator<TokenStatus> CREATOR = new Creator<>(TokenStatus::new);
}
