// Stands for the Tap and Pay library's Parcelable.Creator of GetEnvironmentRequest (one string, field 1).
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzf implements Parcelable.Creator<GetEnvironmentRequest> {
    @Override
    public GetEnvironmentRequest createFromParcel(Parcel parcel) {
        return new GetEnvironmentRequest(readString(parcel));
    }

    /** Reads an object whose one field, 1, is a string (the issuer requests with one id). */
    static String readString(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 1) {
                value = SafeParcelReader.f(header, parcel);
            } else {
                SafeParcelReader.s(header, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return value;
    }

    @Override
    public GetEnvironmentRequest[] newArray(int size) {
        return new GetEnvironmentRequest[size];
    }
}
