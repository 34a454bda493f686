/*
 * Carries the answer to whether a managed device is supported: a boolean flag plus an int reason
 * code, with known reason values listed in ManagedDeviceUnsupportedReason. The two-argument
 * constructor is what zzj calls when reading a parcel. Builder instead starts from an empty
 * instance and fills it through the zzb and zzd setters. writeToParcel stores the flag as field 1
 * and the reason as field 2, the same ids zzj matches when reading back, so the two sides must
 * change together.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

import unnamed.AbstractParcelableBase;
import unnamed.SafeParcelWriter;

public final class IsManagedDeviceSupportedResponse extends AbstractParcelableBase {
    public static final Parcelable.Creator<IsManagedDeviceSupportedResponse> CREATOR = new zzj();
    private boolean zza;
    private int zzb;

    public IsManagedDeviceSupportedResponse(boolean z, int i) {
        this.zza = z;
        this.zzb = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsManagedDeviceSupportedResponse)) {
            return false;
        }
        IsManagedDeviceSupportedResponse isManagedDeviceSupportedResponse = (IsManagedDeviceSupportedResponse) obj;
        // Compares both fields by value, so two separately built responses with the same flag and
        // reason are equal; hashCode hashes the same two fields to stay consistent with this.
        return Boolean.valueOf(this.zza).equals(Boolean.valueOf(isManagedDeviceSupportedResponse.zza)) && Integer.valueOf(this.zzb).equals(Integer.valueOf(isManagedDeviceSupportedResponse.zzb));
    }

    public boolean getIsManagedDeviceSupported() {
        return this.zza;
    }

    public int getUnsupportedReason() {
        return this.zzb;
    }

    @Override
    public int hashCode() {
        return Objects.hash(Boolean.valueOf(this.zza), Integer.valueOf(this.zzb));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.o(20293, parcel);
        boolean isManagedDeviceSupported = getIsManagedDeviceSupported();
        SafeParcelWriter.n(parcel, 1, 4);
        // The boolean goes out as an int, 1 for true and 0 for false, which zzj reads back for
        // field 1 through SafeParcelReader.l.
        parcel.writeInt(isManagedDeviceSupported ? 1 : 0);
        int unsupportedReason = getUnsupportedReason();
        SafeParcelWriter.n(parcel, 2, 4);
        // The reason is written as given, with no check against ManagedDeviceUnsupportedReason, so
        // any int round-trips.
        parcel.writeInt(unsupportedReason);
        SafeParcelWriter.p(beginObjectHeader, parcel);
    }

    /**
     * Package accessors and setters used by Builder. zzb and zzd change the instance in place,
     * which also changes its hashCode.
     */
    public final boolean zza() {
        return this.zza;
    }

    public final void zzb(boolean z) {
        this.zza = z;
    }

    public final int zzc() {
        return this.zzb;
    }

    public final void zzd(int i) {
        this.zzb = i;
    }

    private IsManagedDeviceSupportedResponse() {
        throw null;
    }

    // Creates an empty instance for the builder to fill in.
    public IsManagedDeviceSupportedResponse(byte[] bytes) {
    }

    public static final class Builder {
        private final IsManagedDeviceSupportedResponse zza;

        /**
         * The empty instance keeps Java defaults until set: flag false and reason 0.
         */
        public Builder() {
            this.zza = new IsManagedDeviceSupportedResponse(null);
        }

        /**
         * Copies both values into a fresh instance, so setters on this builder leave the source
         * response unchanged.
         */
        public Builder(IsManagedDeviceSupportedResponse isManagedDeviceSupportedResponse) {
            this.zza = new IsManagedDeviceSupportedResponse(null);
            this.zza.zzb(isManagedDeviceSupportedResponse.zza());
            this.zza.zzd(isManagedDeviceSupportedResponse.zzc());
        }

        /**
         * Returns the builder's own instance on every call, not a copy, so setter calls made after
         * build still change the returned object.
         */
        public IsManagedDeviceSupportedResponse build() {
            return this.zza;
        }

        public Builder setIsManagedDeviceSupported(boolean z) {
            this.zza.zzb(z);
            return this;
        }

        public Builder setUnsupportedReason(int i) {
            this.zza.zzd(i);
            return this;
        }
    }

    /**
     * Source retention only: the constants document the reason codes but nothing checks them at
     * run time; 0 is also what an unset reason holds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ManagedDeviceUnsupportedReason {
        public static final int MANAGED_DEVICE_NOT_ROLLED_OUT = 2;
        public static final int MANAGED_DEVICE_RESTRICTED_REGION = 1;
        public static final int MANAGED_DEVICE_UNSUPPORTED_REASON_UNKNOWN = 0;
    }
}
