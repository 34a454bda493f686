/*
 * A builder that wraps an empty zzq, sets its ManagedDeviceInfo through chained zza calls, and
 * returns the same instance from zzb.
 */
package com.google.android.gms.tapandpay.manageddevice;

public final class zzp {
	private final zzq zza;

	public zzp() {
		zza = new zzq((byte[]) null);
	}

	public final zzp zza(final ManagedDeviceInfo deviceInfo) {
		zza.zza(deviceInfo);
		return this;
	}

	public final zzq zzb() {
		return zza;
	}
}
