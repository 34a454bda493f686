package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;

import unnamed.lc6;

public final class ListTokensRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListTokensRequest> CREATOR = new zzl();

    /**
     * Every build() returns the same object, so a setWalletId call after build() changes that
     * earlier request too.
     */
    public static final class Builder {
        private final ListTokensRequest zza = new ListTokensRequest();

        public Builder() {
        }

        /**
         * Only the wallet id exists to copy.
         */
        public Builder(ListTokensRequest listTokensRequest) {
            this.zza.zzb(listTokensRequest.zza());
        }

        public ListTokensRequest build() {
            return this.zza;
        }

        public Builder setWalletId(String str) {
            this.zza.zzb(str);
            return this;
        }
    }

    private String zza;

    public ListTokensRequest(String zza) {
        this.zza = zza;
    }

    /**
     * Compares wallet ids only, and null equals null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ListTokensRequest) {
            ListTokensRequest listTokensRequest = (ListTokensRequest) object;
            return Objects.equals(this.zza, listTokensRequest.zza);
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
        // Field 1 holds the wallet id; the creator must read the same id.
        int objectHeader = lc6.o(20293, parcel);
        lc6.i(parcel, 1, getWalletId());
        lc6.p(objectHeader, parcel);
    }

    private ListTokensRequest() {
    }

    public final String zza() {
        return this.zza;
    }

    public final void zzb(String str) {
        this.zza = str;
    }
}
