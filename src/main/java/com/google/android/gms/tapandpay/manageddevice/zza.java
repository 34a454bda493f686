/*
 * Creates one empty zzb at construction and returns that same instance from zza.
 */
package com.google.android.gms.tapandpay.manageddevice;

public final class zza {
    private final zzb zza;

    public final zzb zza() {
        return this.zza;
    }

    public zza() {
        this.zza = new zzb();
    }
}
