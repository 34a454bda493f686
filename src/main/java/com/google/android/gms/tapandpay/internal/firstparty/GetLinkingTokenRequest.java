package com.google.android.gms.tapandpay.internal.firstparty;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.Objects;

import unnamed.lc6;

public final class GetLinkingTokenRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetLinkingTokenRequest> CREATOR = new zza();

    private String zza;

    /**
     * Equality and hash use only the integrator id, so two requests with null ids are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetLinkingTokenRequest) {
            GetLinkingTokenRequest otherGetLinkingTokenRequest = (GetLinkingTokenRequest) object;
            return Objects.equals(zza, otherGetLinkingTokenRequest.zza);
        }
        return false;
    }

    public String getIntegratorId() {
        return zza;
    }

    @Override
    public int hashCode() {
        return Objects.hash(zza);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The id is written as field 1; this must stay in step with the field id that
        // zza.createFromParcel reads.
        int headerPos = lc6.o(20293, parcel);
        lc6.i(parcel, 1, getIntegratorId());
        lc6.p(headerPos, parcel);
    }

    private GetLinkingTokenRequest() {
    }

    public GetLinkingTokenRequest(String str) {
        this.zza = str;
    }
}
