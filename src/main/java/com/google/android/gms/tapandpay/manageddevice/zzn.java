/*
 * A parcelable value holding a byte array and a ManagedDeviceInfo, written as a safe-parcel object
 * with fields 1 and 2 and read back by zzo. equals compares the array by content, so two instances
 * with equal bytes and equal info are equal, and hashCode uses the same two parts.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

import unnamed.AbstractParcelableBase;
import unnamed.SafeParcelWriter;

public final class zzn extends AbstractParcelableBase {
	public static final Parcelable.Creator<zzn> CREATOR = new zzo();
	private byte[] zza;
	private ManagedDeviceInfo zzb;

	public zzn(final byte[] payload, final ManagedDeviceInfo deviceInfo) {
		this.zza = payload;
		this.zzb = deviceInfo;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj instanceof zzn) {
			final zzn other = (zzn) obj;
			return Arrays.equals(zza, other.zza) && Objects.equals(zzb, other.zzb);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(Arrays.hashCode(zza), zzb);
	}

	@Override
	public final void writeToParcel(final Parcel out, final int flags) {
		final int offset$iv = SafeParcelWriter.beginObjectHeader(20293, out);
		// These field numbers must match the cases read in zzo.createFromParcel.
		SafeParcelWriter.writeByteArray(out, 1, zza);
		SafeParcelWriter.writeParcelable(out, 2, zzb, flags);
		SafeParcelWriter.finishObjectHeader(offset$iv, out);
	}

	public final void zza(final byte[] payload) {
		this.zza = payload;
	}

	public final void zzb(final ManagedDeviceInfo deviceInfo) {
		this.zzb = deviceInfo;
	}

	// Creates an empty instance; the argument is ignored.
	public zzn(final byte[] ignored) {
	}

	// Not meant to be called.
	private zzn() {
		throw null;
	}
}
