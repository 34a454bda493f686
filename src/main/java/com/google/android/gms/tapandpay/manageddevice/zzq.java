/*
 * A parcelable wrapper around one ManagedDeviceInfo, written as safe-parcel field 1 and rebuilt by
 * zzr; equality and hash depend on that info alone. The byte[] constructor leaves the info null,
 * and zzp then fills it through zza.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.AbstractParcelableBase;
import unnamed.SafeParcelWriter;

public final class zzq extends AbstractParcelableBase {
	public static final Parcelable.Creator<zzq> CREATOR = new zzr();
	private ManagedDeviceInfo zza;

	public zzq(final ManagedDeviceInfo deviceInfo) {
		this.zza = deviceInfo;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj instanceof zzq) {
			final zzq other = (zzq) obj;
			return Objects.equals(zza, other.zza);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(zza);
	}

	@Override
	public final void writeToParcel(final Parcel out, final int flags) {
		final int offset$iv = SafeParcelWriter.beginObjectHeader(20293, out);
		// Field number 1 must match the case that zzr reads.
		SafeParcelWriter.writeParcelable(out, 1, zza, flags);
		SafeParcelWriter.finishObjectHeader(offset$iv, out);
	}

	public final void zza(final ManagedDeviceInfo deviceInfo) {
		this.zza = deviceInfo;
	}

	// Not meant to be called.
	private zzq() {
		throw null;
	}

	// Creates an empty instance; the argument is ignored.
	public zzq(final byte[] ignored) {
	}
}
