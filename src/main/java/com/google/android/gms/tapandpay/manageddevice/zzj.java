/*
 * Creator for IsManagedDeviceSupportedResponse. It reads field 1 as the flag and field 2 as the
 * reason, then builds the object with the two-argument constructor.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzj implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new IsManagedDeviceSupportedResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // Example: a header whose low 16 bits are 2 sets the reason through o. Ids other than
            // 1 and 2 go to s, and a field that never appears leaves its local at false or 0.
            int fieldId = readInt & 65535;
            if (fieldId == 1) {
                z = SafeParcelReader.l(readInt, parcel);
            } else if (fieldId != 2) {
                SafeParcelReader.s(readInt, parcel);
            } else {
                i = SafeParcelReader.o(readInt, parcel);
            }
        }
        SafeParcelReader.k(validateObjectHeader, parcel);
        return new IsManagedDeviceSupportedResponse(z, i);
    }
}
