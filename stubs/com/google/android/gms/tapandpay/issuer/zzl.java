// Stands for the Tap and Pay library's Parcelable.Creator of ListTokensRequest (one string, field 1).
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzl implements Parcelable.Creator<ListTokensRequest> {
    @Override
    public ListTokensRequest createFromParcel(Parcel parcel) {
        return new ListTokensRequest(zzf.readString(parcel));
    }

    @Override
    public ListTokensRequest[] newArray(int size) {
        return new ListTokensRequest[size];
    }
}
