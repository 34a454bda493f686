/*
 * Chained helper that owns one zzh: zza sets that zzh's ManagedDeviceInfo and returns this, and
 * zzb returns the same zzh.
 */
package com.google.android.gms.tapandpay.manageddevice;

public final class zzg {
    private final zzh zza;

    public final zzg zza(ManagedDeviceInfo managedDeviceInfo) {
        this.zza.zza(managedDeviceInfo);
        return this;
    }

    public final zzh zzb() {
        return this.zza;
    }

    public zzg() {
        this.zza = new zzh((byte[]) null);
    }
}
