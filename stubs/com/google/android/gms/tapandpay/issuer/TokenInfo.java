// Stands for com.google.android.gms.tapandpay.issuer.TokenInfo (a SafeParcelable: fields 1 to 4).
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TokenInfo implements Parcelable {
    public static final Creator<TokenInfo> CREATOR = new Creator<TokenInfo>() {
        @Override
        public TokenInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            String lastFour = null;
            int provider = 0;
            int state = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1: id = SafeParcelReader.createString(parcel, header); break;
                    case 2: provider = SafeParcelReader.readInt(parcel, header); break;
                    case 3: lastFour = SafeParcelReader.createString(parcel, header); break;
                    case 4: state = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new TokenInfo(id, provider, lastFour, state);
        }

        @Override
        public TokenInfo[] newArray(int size) {
            return new TokenInfo[size];
        }
    };

    private final String issuerTokenId;
    private final int tokenServiceProvider;
    private final String fpanLastFour;
    private final int tokenState;

    public TokenInfo(String issuerTokenId, int tokenServiceProvider, String fpanLastFour, int tokenState) {
        this.issuerTokenId = issuerTokenId;
        this.tokenServiceProvider = tokenServiceProvider;
        this.fpanLastFour = fpanLastFour;
        this.tokenState = tokenState;
    }

    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public int getTokenState() {
        return tokenState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, issuerTokenId, false);
        SafeParcelWriter.writeInt(parcel, 2, tokenServiceProvider);
        SafeParcelWriter.writeString(parcel, 3, fpanLastFour, false);
        SafeParcelWriter.writeInt(parcel, 4, tokenState);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
