/*
 * Holds a title, a subtitle and an icon Bitmap, and moves them across a parcel as fields 1, 2 and
 * 3, the ids that zzl reads back. zzl uses the three-argument constructor, while Builder fills an
 * empty instance through the zzb, zzd and zzf setters. equals and hashCode use all three values.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import unnamed.AbstractParcelableBase;
import unnamed.SafeParcelWriter;

public final class ManagedDeviceWalletAssets extends AbstractParcelableBase {
    public static final Parcelable.Creator<ManagedDeviceWalletAssets> CREATOR = new zzl();
    /**
     * Field names are out of order: zza is the title, zzb the subtitle and zzc the icon.
     */
    private Bitmap zzc;
    private String zzb;
    private String zza;

    public ManagedDeviceWalletAssets(String title, String subtitle, Bitmap bitmap) {
        this.zza = title;
        this.zzb = subtitle;
        this.zzc = bitmap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagedDeviceWalletAssets)) {
            return false;
        }
        ManagedDeviceWalletAssets managedDeviceWalletAssets = (ManagedDeviceWalletAssets) obj;
        // The icon is compared with Objects.equals, which leaves the decision to Bitmap's own
        // equals. Null on both sides counts as equal.
        return Objects.equals(this.zza, managedDeviceWalletAssets.zza) && Objects.equals(this.zzb, managedDeviceWalletAssets.zzb) && Objects.equals(this.zzc, managedDeviceWalletAssets.zzc);
    }

    public Bitmap getIconImage() {
        return this.zzc;
    }

    public String getSubtitle() {
        return this.zzb;
    }

    public String getTitle() {
        return this.zza;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.zza, this.zzb, this.zzc);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.o(20293, parcel);
        SafeParcelWriter.i(parcel, 1, getTitle());
        SafeParcelWriter.i(parcel, 2, getSubtitle());
        // The bitmap is written as a nested parcelable, with the caller's flags i passed through;
        // zzl rebuilds it with Bitmap.CREATOR.
        SafeParcelWriter.h(parcel, 3, getIconImage(), i);
        SafeParcelWriter.p(beginObjectHeader, parcel);
    }

    public final String zza() {
        return this.zza;
    }

    public final void zzb(String str) {
        this.zza = str;
    }

    public final String zzc() {
        return this.zzb;
    }

    public final void zzd(String str) {
        this.zzb = str;
    }

    public final Bitmap zze() {
        return this.zzc;
    }

    public final void zzf(Bitmap bitmap) {
        this.zzc = bitmap;
    }

    private ManagedDeviceWalletAssets() {
        throw null;
    }

    // Creates an empty instance for the builder to fill in.
    public ManagedDeviceWalletAssets(byte[] bytes) {
    }

    public static final class Builder {
        private final ManagedDeviceWalletAssets zza;

        /**
         * Unset fields stay null until the setters are called.
         */
        public Builder() {
            this.zza = new ManagedDeviceWalletAssets(null);
        }

        /**
         * Copies the three references into a new instance. The Bitmap object itself is shared with
         * the source, not duplicated.
         */
        public Builder(ManagedDeviceWalletAssets managedDeviceWalletAssets) {
            this.zza = new ManagedDeviceWalletAssets(null);
            this.zza.zzb(managedDeviceWalletAssets.zza());
            this.zza.zzd(managedDeviceWalletAssets.zzc());
            this.zza.zzf(managedDeviceWalletAssets.zze());
        }

        /**
         * Returns the builder's own instance, so setters called after build still change it.
         */
        public ManagedDeviceWalletAssets build() {
            return this.zza;
        }

        public Builder setIconImage(Bitmap bitmap) {
            this.zza.zzf(bitmap);
            return this;
        }

        public Builder setSubtitle(String str) {
            this.zza.zzd(str);
            return this;
        }

        public Builder setTitle(String str) {
            this.zza.zzb(str);
            return this;
        }
    }
}
