package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;

import unnamed.lc6;

public final class GetEnvironmentRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetEnvironmentRequest> CREATOR = new zzf();

    /**
     * build() returns the same instance every time, so calling setWalletId after build() also
     * changes requests already built.
     */
    public static final class Builder {
        private final GetEnvironmentRequest zza = new GetEnvironmentRequest();

        public Builder() {
        }

        /**
         * Copies only the wallet id, which is the sole field.
         */
        public Builder(GetEnvironmentRequest getEnvironmentRequest) {
            this.zza.zzb(getEnvironmentRequest.zza());
        }

        public GetEnvironmentRequest build() {
            return this.zza;
        }

        public Builder setWalletId(String str) {
            this.zza.zzb(str);
            return this;
        }
    }

    private String zza;

    public GetEnvironmentRequest(String zza) {
        this.zza = zza;
    }

    /**
     * Equality and hash use only the wallet id, and null ids compare equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetEnvironmentRequest) {
            GetEnvironmentRequest otherGetEnvironmentRequest = (GetEnvironmentRequest) object;
            return Objects.equals(this.zza, otherGetEnvironmentRequest.zza);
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
        // The wallet id goes out as field 1, matching the field id the creator must read.
        int objectHeader = lc6.o(20293, parcel);
        lc6.i(parcel, 1, getWalletId());
        lc6.p(objectHeader, parcel);
    }

    private GetEnvironmentRequest() {
    }

    public final String zza() {
        return this.zza;
    }

    public final void zzb(String str) {
        this.zza = str;
    }
}
