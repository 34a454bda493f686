package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import unnamed.lc6;

public class GetProvisionButtonRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetProvisionButtonRequest> CREATOR = new zzg();

    /**
     * If setDisplayMode is never called, the built request carries display mode 0.
     */
    public static class Builder {
        private int zza;

        public GetProvisionButtonRequest build() {
            return new GetProvisionButtonRequest(this.zza);
        }

        public Builder setDisplayMode(int i) {
            this.zza = i;
            return this;
        }
    }

    /**
     * Never changes after construction. There is no equals or hashCode, so two requests are equal
     * only if they are the same object.
     */
    final int zza;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int objectHeader = lc6.o(20293, parcel);
        // Header for field 1, followed by its 4-byte int value.
        lc6.n(parcel, 1, 4);
        parcel.writeInt(this.zza);
        lc6.p(objectHeader, parcel);
    }

    public GetProvisionButtonRequest(int i) {
        this.zza = i;
    }
}
