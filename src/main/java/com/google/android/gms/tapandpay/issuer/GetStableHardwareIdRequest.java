package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;

import unnamed.lc6;

public final class GetStableHardwareIdRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetStableHardwareIdRequest> CREATOR = new zzh();

    /**
     * build() hands back the one instance this builder holds, so later setters also modify
     * requests that were already returned.
     */
    public static final class Builder {
        private final GetStableHardwareIdRequest zza = new GetStableHardwareIdRequest();

        public Builder() {
        }

        /**
         * Copies only the wallet id, which is the sole field.
         */
        public Builder(GetStableHardwareIdRequest getStableHardwareIdRequest) {
            this.zza.zzb(getStableHardwareIdRequest.zza());
        }

        public GetStableHardwareIdRequest build() {
            return this.zza;
        }

        public Builder setWalletId(String str) {
            this.zza.zzb(str);
            return this;
        }
    }

    private String zza;

    public GetStableHardwareIdRequest(String zza) {
        this.zza = zza;
    }

    /**
     * Equality and hash depend only on the wallet id; two null ids count as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetStableHardwareIdRequest) {
            GetStableHardwareIdRequest getStableHardwareIdRequest = (GetStableHardwareIdRequest) object;
            return Objects.equals(this.zza, getStableHardwareIdRequest.zza);
        }
        return false;
    }

    public String getWalletId() {
        return this.zza;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.zza);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The wallet id is written as field 1, and the reading side has to use the same id.
        int objectHeader = lc6.o(20293, parcel);
        lc6.i(parcel, 1, getWalletId());
        lc6.p(objectHeader, parcel);
    }

    private GetStableHardwareIdRequest() {
    }

    public final String zza() {
        return this.zza;
    }

    public final void zzb(String str) {
        this.zza = str;
    }
}
