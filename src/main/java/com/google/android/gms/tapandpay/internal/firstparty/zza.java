package com.google.android.gms.tapandpay.internal.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.jc6;

public final class zza implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields are read until the parcel reaches the end position returned here.
        int validateObjectHeader = jc6.u(parcel);
        // Stays null if field 1 never appears; if it appears more than once, the last value wins.
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // Only field id 1 (the integrator id) is read; other fields are skipped.
            if ((65535 & readHeader) != 1) {
                jc6.s(readHeader, parcel);
            } else {
                str = jc6.f(readHeader, parcel);
            }
        }
        jc6.k(validateObjectHeader, parcel);
        return new GetLinkingTokenRequest(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new com.google.android.gms.tapandpay.internal.firstparty.GetLinkingTokenRequest[i];
    }
}
