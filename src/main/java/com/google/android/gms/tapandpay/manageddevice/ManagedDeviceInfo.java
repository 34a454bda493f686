/*
 * Describes one managed device with eight strings, an int hardware shortcut code and a connected
 * flag, and moves it across a parcel. The ten-argument constructor is what zzk calls after reading
 * a parcel. Builder instead starts from an empty instance and sets fields through the zz-prefixed
 * setters. writeToParcel numbers the fields 1 to 10 in constructor parameter order, and zzk
 * switches on those ids, so adding or reordering a field means changing both sides together.
 * equals and hashCode cover all ten fields.
 */
package com.google.android.gms.tapandpay.manageddevice;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

import unnamed.AbstractParcelableBase;
import unnamed.SafeParcelWriter;

public final class ManagedDeviceInfo extends AbstractParcelableBase {
    public static final Parcelable.Creator<ManagedDeviceInfo> CREATOR = new zzk();
    /**
     * Fields are declared out of order. zza through zzg hold, in turn, device id, hardware device
     * id, secure element id, fab key, display name, device model and manufacturer; zzh holds the
     * shortcut code, zzi the connected flag and zzj the OS version.
     */
    private String zza;
    private String zzf;
    private String zze;
    private String zzd;
    private String zzb;
    private int zzh;
    private boolean zzi;
    private String zzg;
    private String zzj;
    private String zzc;

    /**
     * Parameter i is the hardware shortcut code and z is the connected flag. No argument is
     * checked, so nulls and unknown shortcut codes are stored as given.
     */
    public ManagedDeviceInfo(String deviceId, String hardwareDeviceId, String secureElementId, String fabKey, String displayName, String deviceModel, String manufacturer, int i, boolean z, String osVersion) {
        this.zza = deviceId;
        this.zzb = hardwareDeviceId;
        this.zzc = secureElementId;
        this.zzd = fabKey;
        this.zze = displayName;
        this.zzf = deviceModel;
        this.zzg = manufacturer;
        this.zzh = i;
        this.zzi = z;
        this.zzj = osVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManagedDeviceInfo)) {
            return false;
        }
        ManagedDeviceInfo managedDeviceInfo = (ManagedDeviceInfo) obj;
        // Objects.equals lets any string field be null on either side, and two nulls compare
        // equal; the int and boolean are compared by value.
        return Objects.equals(this.zza, managedDeviceInfo.zza) && Objects.equals(this.zzb, managedDeviceInfo.zzb) && Objects.equals(this.zzc, managedDeviceInfo.zzc) && Objects.equals(this.zzd, managedDeviceInfo.zzd) && Objects.equals(this.zze, managedDeviceInfo.zze) && Objects.equals(this.zzf, managedDeviceInfo.zzf) && Objects.equals(this.zzg, managedDeviceInfo.zzg) && Integer.valueOf(this.zzh).equals(Integer.valueOf(managedDeviceInfo.zzh)) && Boolean.valueOf(this.zzi).equals(Boolean.valueOf(managedDeviceInfo.zzi)) && Objects.equals(this.zzj, managedDeviceInfo.zzj);
    }

    public String getDeviceId() {
        return this.zza;
    }

    public String getDeviceModel() {
        return this.zzf;
    }

    public String getDisplayName() {
        return this.zze;
    }

    public String getFabKey() {
        return this.zzd;
    }

    public String getHardwareDeviceId() {
        return this.zzb;
    }

    /**
     * Returns the raw int. Compare it with the HardwareShortcut constants, but values outside 0 to
     * 2 can arrive from a parcel or a setter.
     */
    public int getHardwareShortcut() {
        return this.zzh;
    }

    public boolean getIsConnected() {
        return this.zzi;
    }

    public String getManufacturer() {
        return this.zzg;
    }

    public String getOsVersion() {
        return this.zzj;
    }

    public String getSecureElementId() {
        return this.zzc;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects hash alike; changing a
        // field through a setter changes the hash.
        return Objects.hash(this.zza, this.zzb, this.zzc, this.zzd, this.zze, this.zzf, this.zzg, Integer.valueOf(this.zzh), Boolean.valueOf(this.zzi), this.zzj);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.o(20293, parcel);
        // Strings go out with ids 1 to 7, in the same order as the constructor parameters; zzk
        // maps each id back to the matching local.
        SafeParcelWriter.i(parcel, 1, getDeviceId());
        SafeParcelWriter.i(parcel, 2, getHardwareDeviceId());
        SafeParcelWriter.i(parcel, 3, getSecureElementId());
        SafeParcelWriter.i(parcel, 4, getFabKey());
        SafeParcelWriter.i(parcel, 5, getDisplayName());
        SafeParcelWriter.i(parcel, 6, getDeviceModel());
        SafeParcelWriter.i(parcel, 7, getManufacturer());
        int hardwareShortcut = getHardwareShortcut();
        // Fields 8 and 9 are each written as a single int, with the connected flag encoded as 1 or
        // 0.
        SafeParcelWriter.n(parcel, 8, 4);
        parcel.writeInt(hardwareShortcut);
        boolean isConnected = getIsConnected();
        SafeParcelWriter.n(parcel, 9, 4);
        parcel.writeInt(isConnected ? 1 : 0);
        SafeParcelWriter.i(parcel, 10, getOsVersion());
        SafeParcelWriter.p(beginObjectHeader, parcel);
    }

    /**
     * Accessor and setter pairs used by Builder. Each pair reaches one field, but the method names
     * do not match the field names: zzb sets field zza, zzd sets field zzb, and so on through zzt,
     * which sets zzj.
     */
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

    public final String zze() {
        return this.zzc;
    }

    public final void zzf(String str) {
        this.zzc = str;
    }

    public final String zzg() {
        return this.zzd;
    }

    public final void zzh(String str) {
        this.zzd = str;
    }

    public final String zzi() {
        return this.zze;
    }

    public final void zzj(String str) {
        this.zze = str;
    }

    public final String zzk() {
        return this.zzf;
    }

    public final void zzl(String str) {
        this.zzf = str;
    }

    public final String zzm() {
        return this.zzg;
    }

    public final void zzn(String str) {
        this.zzg = str;
    }

    public final int zzo() {
        return this.zzh;
    }

    public final void zzp(int i) {
        this.zzh = i;
    }

    public final boolean zzq() {
        return this.zzi;
    }

    public final void zzr(boolean z) {
        this.zzi = z;
    }

    public final String zzs() {
        return this.zzj;
    }

    public final void zzt(String str) {
        this.zzj = str;
    }

    private ManagedDeviceInfo() {
        throw null;
    }

    // Creates an empty instance for the builder to fill in.
    public ManagedDeviceInfo(byte[] bytes) {
    }

    public static final class Builder {
        private final ManagedDeviceInfo zza;

        /**
         * Starts from the empty constructor, so unset strings stay null, the shortcut stays 0 and
         * the connected flag stays false.
         */
        public Builder() {
            this.zza = new ManagedDeviceInfo(null);
        }

        /**
         * Copies all ten values into a new instance, so later setters on this builder leave the
         * source object unchanged.
         */
        public Builder(ManagedDeviceInfo managedDeviceInfo) {
            this.zza = new ManagedDeviceInfo(null);
            this.zza.zzb(managedDeviceInfo.zza());
            this.zza.zzd(managedDeviceInfo.zzc());
            this.zza.zzf(managedDeviceInfo.zze());
            this.zza.zzh(managedDeviceInfo.zzg());
            this.zza.zzj(managedDeviceInfo.zzi());
            this.zza.zzl(managedDeviceInfo.zzk());
            this.zza.zzn(managedDeviceInfo.zzm());
            this.zza.zzp(managedDeviceInfo.zzo());
            this.zza.zzr(managedDeviceInfo.zzq());
            this.zza.zzt(managedDeviceInfo.zzs());
        }

        /**
         * Hands back the builder's own instance each time. Two build calls return the same object,
         * and setters called afterwards still change it.
         */
        public ManagedDeviceInfo build() {
            return this.zza;
        }

        public Builder setDeviceId(String str) {
            this.zza.zzb(str);
            return this;
        }

        public Builder setDeviceModel(String str) {
            this.zza.zzl(str);
            return this;
        }

        public Builder setDisplayName(String str) {
            this.zza.zzj(str);
            return this;
        }

        public Builder setFabKey(String str) {
            this.zza.zzh(str);
            return this;
        }

        public Builder setHardwareDeviceId(String str) {
            this.zza.zzd(str);
            return this;
        }

        public Builder setHardwareShortcut(int i) {
            this.zza.zzp(i);
            return this;
        }

        public Builder setIsConnected(boolean z) {
            this.zza.zzr(z);
            return this;
        }

        public Builder setManufacturer(String str) {
            this.zza.zzn(str);
            return this;
        }

        public Builder setOsVersion(String str) {
            this.zza.zzt(str);
            return this;
        }

        public Builder setSecureElementId(String str) {
            this.zza.zzf(str);
            return this;
        }
    }

    /**
     * Source-retention constants for the int shortcut field. The code neither checks nor maps
     * them, so any int round-trips through the parcel.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HardwareShortcut {
        public static final int HARDWARE_SHORTCUT_DOUBLE_TAP_CROWN = 2;
        public static final int HARDWARE_SHORTCUT_GESTURE = 1;
        public static final int HARDWARE_SHORTCUT_NONE = 0;
    }
}
