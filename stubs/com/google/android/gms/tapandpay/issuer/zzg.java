// Stands for the Tap and Pay library's Parcelable.Creator of GetProvisionButtonRequest (the
// display mode, an int in field 1).
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzg implements Parcelable.Creator<GetProvisionButtonRequest> {
    @Override
    public GetProvisionButtonRequest createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int displayMode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 1) {
                displayMode = SafeParcelReader.o(header, parcel);
            } else {
                SafeParcelReader.s(header, parcel);
            }
        }
        SafeParcelReader.k(end, parcel);
        return new GetProvisionButtonRequest(displayMode);
    }

    @Override
    public GetProvisionButtonRequest[] newArray(int size) {
        return new GetProvisionButtonRequest[size];
    }
}
