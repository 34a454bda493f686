// Stands for com.google.android.gms.tapandpay.TapAndPay (Tap and Pay is not served here), with
// the Google Pay wallet it talks to: the tokens the wallet holds, kept for the process.
package com.google.android.gms.tapandpay;

import android.content.Context;

import com.google.android.gms.tapandpay.issuer.TokenInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TapAndPay {
    public static final int TOKEN_STATE_UNTOKENIZED = 1;
    public static final int TOKEN_STATE_ACTIVE = 5;

    /** The wallet's tokens. */
    public static final List<TokenInfo> tokens = new CopyOnWriteArrayList<>();

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }
}
