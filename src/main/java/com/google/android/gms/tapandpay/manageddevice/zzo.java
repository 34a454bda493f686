package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.SafeParcelReader;

public final class zzo implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(final Parcel in) {
		int validateObjectHeader = SafeParcelReader.validateObjectHeader(in);
		byte[] payload = null;
		ManagedDeviceInfo deviceInfo = null;
		while (in.dataPosition() < validateObjectHeader) {
			int readHeader = in.readInt();
			switch ((char) readHeader) {
			    case '\u0001':
				payload = SafeParcelReader.createByteArray(readHeader, in);
				break;
			    case '\u0002':
				deviceInfo = (ManagedDeviceInfo) SafeParcelReader.createParcelable(in, readHeader, ManagedDeviceInfo.CREATOR);
				break;
			    default:
				SafeParcelReader.skipUnknownField(readHeader, in);
				break;
			}
		}
		SafeParcelReader.ensureAtEnd(validateObjectHeader, in);
		return new zzn(payload, deviceInfo);
	}

	@Override
	public final Object[] newArray(final int size) {
		return new zzn[size];
	}
}
