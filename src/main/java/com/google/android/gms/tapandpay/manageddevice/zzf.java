/*
 * Creator for zze. It scans field headers up to the end position returned by validateObjectHeader,
 * keeps only field 1 and decodes it as a ManagedDeviceInfo.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzf implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zze[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ManagedDeviceInfo managedDeviceInfo = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header are the field id. Any other id goes to s, so if field
            // 1 never appears the result wraps null; if it appears twice, the later one wins.
            if ((readInt & '\uffff') != 1) {
                SafeParcelReader.s(readInt, parcel);
            } else {
                managedDeviceInfo = (ManagedDeviceInfo) SafeParcelReader.createParcelable(parcel, readInt, ManagedDeviceInfo.CREATOR);
            }
        }
        SafeParcelReader.k(validateObjectHeader, parcel);
        return new zze(managedDeviceInfo);
    }
}
