/*
 * Creator for zzb. createFromParcel reads each field header up to the end position returned by
 * validateObjectHeader and hands it to SafeParcelReader.s without storing anything. It then calls
 * k and returns a new empty zzb.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzc implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzb[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            SafeParcelReader.s(parcel.readInt(), parcel);
        }
        SafeParcelReader.k(validateObjectHeader, parcel);
        return new zzb();
    }
}
