/*
 * Wraps a single ManagedDeviceInfo so it can be parceled as field 1 of its own object. zzf reads
 * it back through the public constructor, and zzd fills an empty instance through zza.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.AbstractParcelableBase;
import unnamed.SafeParcelWriter;

public final class zze extends AbstractParcelableBase {
    public static final Parcelable.Creator<zze> CREATOR = new zzf();
    private ManagedDeviceInfo zza;

    public zze(ManagedDeviceInfo managedDeviceInfo) {
        this.zza = managedDeviceInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zze)) {
            return false;
        }
        // Equality delegates to the wrapped info, so wrappers of equal infos are equal, and two
        // wrappers that both hold null are also equal.
        return Objects.equals(this.zza, ((zze) obj).zza);
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped info, matching equals.
        return Objects.hash(this.zza);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.o(20293, parcel);
        // The info goes in as field 1 with the caller's flags passed through; zzf looks for that
        // id and decodes it with ManagedDeviceInfo.CREATOR.
        SafeParcelWriter.h(parcel, 1, this.zza, i);
        SafeParcelWriter.p(beginObjectHeader, parcel);
    }

    public final void zza(ManagedDeviceInfo managedDeviceInfo) {
        this.zza = managedDeviceInfo;
    }

    private zze() {
        throw null;
    }

    // Creates an empty instance for the builder to fill in.
    public zze(byte[] bytes) {
    }
}
