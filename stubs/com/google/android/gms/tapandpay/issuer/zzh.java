// Stands for the Tap and Pay library's Parcelable.Creator of GetStableHardwareIdRequest (one string, field 1).
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzh implements Parcelable.Creator<GetStableHardwareIdRequest> {
    @Override
    public GetStableHardwareIdRequest createFromParcel(Parcel parcel) {
        return new GetStableHardwareIdRequest(zzf.readString(parcel));
    }

    @Override
    public GetStableHardwareIdRequest[] newArray(int size) {
        return new GetStableHardwareIdRequest[size];
    }
}
