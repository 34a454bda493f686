// Stands for com.google.android.gms.tapandpay.issuer.PushTokenizeResult, the parcelable extra
// "extra_push_tokenize_result" of the wallet's activity result.
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class PushTokenizeResult implements Parcelable {
    private final List<TokenizationOutcome> outcomes;

    public PushTokenizeResult(List<TokenizationOutcome> outcomes) {
        this.outcomes = outcomes;
    }

    public List<TokenizationOutcome> getTokenizationOutcomes() {
        return outcomes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(outcomes);
    }

    public static final Creator<PushTokenizeResult> CREATOR = new Creator<PushTokenizeResult>() {
        @Override
        public PushTokenizeResult createFromParcel(Parcel in) {
            return new PushTokenizeResult(in.createTypedArrayList(TokenizationOutcome.CREATOR));
        }

        @Override
        public PushTokenizeResult[] newArray(int size) {
            return new PushTokenizeResult[size];
        }
    };
}
