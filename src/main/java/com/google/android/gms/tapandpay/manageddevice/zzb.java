/*
 * A parcelable with no fields. Every zzb equals every other, and hashCode returns a constant 0 to
 * match. writeToParcel emits only the opening and closing calls around an empty body, and zzc
 * reads it back.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractParcelableBase;
import unnamed.SafeParcelWriter;

public final class zzb extends AbstractParcelableBase {
    public static final Parcelable.Creator<zzb> CREATOR = new zzc();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof zzb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        SafeParcelWriter.p(SafeParcelWriter.o(20293, parcel), parcel);
    }
}
