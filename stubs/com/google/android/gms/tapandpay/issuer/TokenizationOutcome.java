// Stands for com.google.android.gms.tapandpay.issuer.TokenizationOutcome.
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenizationOutcome implements Parcelable {
    private final boolean tokenResult;
    private final int tokenStatus;

    public TokenizationOutcome(boolean tokenResult, int tokenStatus) {
        this.tokenResult = tokenResult;
        this.tokenStatus = tokenStatus;
    }

    public boolean getTokenResult() {
        return tokenResult;
    }

    public int getTokenStatus() {
        return tokenStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tokenResult ? 1 : 0);
        dest.writeInt(tokenStatus);
    }

    public static final Creator<TokenizationOutcome> CREATOR = new Creator<TokenizationOutcome>() {
        @Override
        public TokenizationOutcome createFromParcel(Parcel in) {
            return new TokenizationOutcome(in.readInt() != 0, in.readInt());
        }

        @Override
        public TokenizationOutcome[] newArray(int size) {
            return new TokenizationOutcome[size];
        }
    };
}
