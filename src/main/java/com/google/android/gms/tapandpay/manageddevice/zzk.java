/*
 * Creator for ManagedDeviceInfo. It starts every value at null, 0 or false and walks the field
 * headers up to the end position returned by validateObjectHeader. Each id from 1 to 10 goes into
 * its matching local, and all ten are passed to the constructor in the order writeToParcel uses.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzk implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ManagedDeviceInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Locals keep these defaults when their field is missing. A parcel without field 9 yields
        // a device that reads as not connected, and one without field 8 yields shortcut 0.
        boolean z = false;
        String deviceId = null;
        String hardwareDeviceId = null;
        String secureElementId = null;
        String fabKey = null;
        String displayName = null;
        String deviceModel = null;
        String manufacturer = null;
        String osVersion = null;
        int hardwareShortcut = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits as the field id; for example, an id of 4
            // fills fabKey. Ids outside 1 to 10 go to s without touching any local, and a repeated
            // id overwrites the earlier value.
            switch (65535 & readInt) {
                case 1:
                    deviceId = SafeParcelReader.f(readInt, parcel);
                    break;
                case 2:
                    hardwareDeviceId = SafeParcelReader.f(readInt, parcel);
                    break;
                case 3:
                    secureElementId = SafeParcelReader.f(readInt, parcel);
                    break;
                case 4:
                    fabKey = SafeParcelReader.f(readInt, parcel);
                    break;
                case 5:
                    displayName = SafeParcelReader.f(readInt, parcel);
                    break;
                case 6:
                    deviceModel = SafeParcelReader.f(readInt, parcel);
                    break;
                case 7:
                    manufacturer = SafeParcelReader.f(readInt, parcel);
                    break;
                case 8:
                    hardwareShortcut = SafeParcelReader.o(readInt, parcel);
                    break;
                case 9:
                    z = SafeParcelReader.l(readInt, parcel);
                    break;
                case 10:
                    osVersion = SafeParcelReader.f(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.s(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.k(validateObjectHeader, parcel);
        // The argument order must match the constructor. Since the strings are all String,
        // swapping two locals here would compile and silently swap those fields.
        return new ManagedDeviceInfo(deviceId, hardwareDeviceId, secureElementId, fabKey, displayName, deviceModel, manufacturer, hardwareShortcut, z, osVersion);
    }
}
