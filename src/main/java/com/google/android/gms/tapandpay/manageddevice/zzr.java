package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzr implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel in) {
		int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
		ManagedDeviceInfo deviceInfo = null;
		while (in.dataPosition() < validateObjectHeader) {
			int readHeader = in.readInt();
			switch ((char) readHeader) {
			    case '\u0001':
				deviceInfo = (ManagedDeviceInfo) SafeParcelReader.createParcelable(in, readHeader, ManagedDeviceInfo.CREATOR);
				break;
			    default:
				SafeParcelReader.skipUnknownField(readHeader, in);
				break;
			}
		}
		SafeParcelReader.ensureAtEnd(validateObjectHeader, in);
		return new zzq(deviceInfo);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new zzq[size];
	}
}
