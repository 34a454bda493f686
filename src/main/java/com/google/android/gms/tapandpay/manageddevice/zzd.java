/*
 * Chained helper that owns one zze: zza sets that zze's ManagedDeviceInfo and returns this, and
 * zzb returns the same zze.
 */
package com.google.android.gms.tapandpay.manageddevice;

public final class zzd {
    private final zze zza;

    public final zzd zza(ManagedDeviceInfo managedDeviceInfo) {
        this.zza.zza(managedDeviceInfo);
        return this;
    }

    public final zze zzb() {
        return this.zza;
    }

    public zzd() {
        this.zza = new zze((byte[]) null);
    }
}
