/*
 * Chained helper that owns one zzn created at construction. zza forwards a byte array and zzb
 * forwards a ManagedDeviceInfo to zzn's methods of the same names, each returning this so calls
 * can be chained, and zzc returns that zzn.
 */
package com.google.android.gms.tapandpay.manageddevice;

public final class zzm {
    private final zzn zza;

    public final zzm zza(byte[] bytes) {
        this.zza.zza(bytes);
        return this;
    }

    public final zzm zzb(ManagedDeviceInfo managedDeviceInfo) {
        this.zza.zzb(managedDeviceInfo);
        return this;
    }

    public final zzn zzc() {
        return this.zza;
    }

    public zzm() {
        this.zza = new zzn(null);
    }
}
