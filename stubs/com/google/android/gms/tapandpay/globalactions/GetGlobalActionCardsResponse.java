// Stands for the Tap and Pay library's globalactions.GetGlobalActionCardsResponse, a result its service callbacks receive.
package com.google.android.gms.tapandpay.globalactions;

import unnamed.EmptySafeParcel;

public final class GetGlobalActionCardsResponse extends EmptySafeParcel {
    public static final Creator<GetGlobalActionCardsResponse> CREATOR = new Creator<>(GetGlobalActionCardsResponse::new);
}
