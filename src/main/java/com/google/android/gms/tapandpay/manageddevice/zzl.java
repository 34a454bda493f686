/*
 * Creator for ManagedDeviceWalletAssets. It reads the title from field 1, the subtitle from field
 * 2 and the icon from field 3, then builds the object with the three-argument constructor.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzl implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ManagedDeviceWalletAssets[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        Bitmap bitmap = null;
        String title = null;
        String subtitle = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits give the field id, and ids other than 1 to 3 go to s. A field that
            // never appears stays null, so a parcel without field 3 produces assets with no icon.
            int i = 65535 & readInt;
            if (i == 1) {
                title = SafeParcelReader.f(readInt, parcel);
            } else if (i == 2) {
                subtitle = SafeParcelReader.f(readInt, parcel);
            } else if (i != 3) {
                SafeParcelReader.s(readInt, parcel);
            } else {
                // The icon is rebuilt through Bitmap.CREATOR, matching the nested write in
                // ManagedDeviceWalletAssets.writeToParcel.
                bitmap = (Bitmap) SafeParcelReader.createParcelable(parcel, readInt, Bitmap.CREATOR);
            }
        }
        SafeParcelReader.k(validateObjectHeader, parcel);
        return new ManagedDeviceWalletAssets(title, subtitle, bitmap);
    }
}
